package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.text.ShadowTextRenderer;

public class ISInstaTextView extends BMInstaTextView {

    public ISInstaTextView(Context context) {
        super(context);
    }

    public ISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a blank text with the second typeface from the list, so that list needs at least two
     * entries. The add button is hidden while editing.
     */
    @Override
    public void addNewText() {
        ShadowTextRenderer textRenderer = new ShadowTextRenderer(getContext(), "");
        textRenderer.setTypeface((Typeface) getTfList().get(1));
        textRenderer.setGapSize(1);
        textRenderer.setMaxLines(33);
        addTextButton.setVisibility(View.INVISIBLE);
        editText(textRenderer);
    }

    /**
     * Creates the text views on demand, then adds the text to the existing show view.
     */
    @Override
    public void addText(ShadowTextRenderer textRenderer) {
        // The text views are created lazily. Without this, adding a text before they exist would
        // dereference a null showTextView.
        if (editTextView == null || showTextView == null) {
            initTextViews();
        }
        showTextView.addText(textRenderer);
        // Clears the add flag after the text is placed, so the show view stops treating the next
        // action as an add.
        showTextView.setAddFlag(false);
    }
}
