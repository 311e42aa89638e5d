/*
 * Specializes BMInstaTextView by supplying its own layout resource and an ISListLabelView as its
 * label list, through overridden factory methods.
 */
package com.galmetra.libfreecollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.instatextview.textview.BMInstaTextView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ISInstaTextView extends BMInstaTextView {
    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BMListLabelView createListLabelView() {
        // Each call builds a new list view bound to this view's context.
        return new ISListLabelView(getContext());
    }

    @Override
    public int getLayoutView() {
        return R.layout.pc_insta_text_view_pro;
    }

}
