package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.text.ShadowTextRenderer;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class ISInstaTextView extends BMInstaTextView {

    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a blank text with the second typeface from the list, so that list needs at least two
     * entries; Done puts it on the text layer.
     */
    @Override
    public void addText() {
        ShadowTextRenderer textRenderer = new ShadowTextRenderer(getContext(), "");
        textRenderer.setTypeface((Typeface) getTfList().get(1));
        textRenderer.setGapSize(1);
        textRenderer.setMaxLines(33);
        startEdit(textRenderer, true);
    }

    /**
     * Adds the text to the show view, which init has built.
     */
    public void addText(ShadowTextRenderer textRenderer) {
        showTextView.addText(textRenderer);
    }

    /** The text layer of this view is libsquare's, which takes picture stickers too. */
    @Override
    public int getLayoutView() {
        return R.layout.pc_square_insta_text_view_pro;
    }

    @Override
    public BMListLabelView createListLabelView() {
        return new ISBMListLabelView(getContext(), null);
    }
}
