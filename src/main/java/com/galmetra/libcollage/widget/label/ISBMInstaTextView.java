/*
 * Adapts the base insta text view to this app: its label list is an ISBMListLabelView, a default
 * text starts with a preset typeface, gap size and line limit, and added text goes straight to the
 * edit label view, which is created first when missing.
 */
package com.galmetra.libcollage.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.text.ShadowTextRenderer;

public class ISBMInstaTextView extends BMInstaTextView {

    public ISBMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BMListLabelView createListLabelView() {
        return new ISBMListLabelView(getContext());
    }

    @Override
    public void addDefaultText() {
        ShadowTextRenderer tvs = new ShadowTextRenderer(getContext(),"");

      tvs.setTypeface((Typeface) getTfList().get(14));
         tvs.setGapSize(14);
        tvs.setMaxLines(33);

        showTextView.setVisibility(INVISIBLE);
        editText(tvs);
    }

    @Override
    public void addText(ShadowTextRenderer tvs) {
        // If either view is missing, initLabelViews runs first so that editLabelView can be
        // dereferenced below.
        if(listLabelView == null || editLabelView == null)
        {
            initLabelViews();
        }

        editLabelView.showEditLabel(tvs);
    }

}
