package org.cyvirix.libcommoncollage.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import org.calmebex.instatextview.labelview.BMListLabelView;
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
     * Supplies this package's label list instead of the base one.
     */
    @Override
    public BMListLabelView createListLabelView() {
        return new ISListLabelView(getContext());
    }

    @Override
    public void initDefaultText() {
        ShadowTextRenderer renderItem = new ShadowTextRenderer(getContext(), "");
        renderItem.setTypeface((Typeface) getTfList().get(14));
        renderItem.setFontIndex(14);
        renderItem.setColorIndex(33);

        // The preview view is hidden before the item is added.
        showTextView.setVisibility(View.INVISIBLE);
        addText(renderItem);
    }

    /**
     * 编辑已有文字，编辑控件尚未创建时先创建
     */
    @Override
    public void editText(ShadowTextRenderer shadowTextRenderer) {
        // The edit controls are built lazily; both must exist before setTextItem, otherwise
        // initEditViews creates them first.
        if (editLayout != null && editTextView != null) {
            editTextView.setTextItem(shadowTextRenderer);
            // A false add flag marks this as editing an existing item, not adding a new one.
            editTextView.setAddFlag(false);
        } else {
            initEditViews();
            editTextView.setTextItem(shadowTextRenderer);
            editTextView.setAddFlag(false);
        }
    }
}
