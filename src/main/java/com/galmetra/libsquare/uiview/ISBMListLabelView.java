/*
 * Label list view whose label button, once the view is built, clicks the back button and then asks
 * the attached text view to start a new text.
 */
package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.calmebex.instatextview.labelview.BMListLabelView;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class ISBMListLabelView extends BMListLabelView {
    public ISBMListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearSelection();
    }

    private void clearSelection() {
        // This replaces the label button's click handler. It relies on contentView being set by
        // the super constructor, since the lookup runs during construction.
        contentView.findViewById(R.id.btn_label_label).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentView != null) {
                    View backButton = contentView.findViewById(R.id.button_back);
                    if (backButton != null) {
                        // Back is clicked before addText is called. If no back button is found,
                        // the tap does nothing at all, and no text is started.
                        backButton.performClick();
                        if (instaTextView != null)
                            instaTextView.addText();
                    }
                }
            }
        });
    }
}
