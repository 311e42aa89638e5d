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
    public void addDefaultText() {
        ShadowTextRenderer renderItem = new ShadowTextRenderer(getContext(), "");
        renderItem.setTypeface((Typeface) getTfList().get(14));
        renderItem.setGapSize(14);
        renderItem.setMaxLines(33);

        // The preview view is hidden before the item is added.
        showTextView.setVisibility(View.INVISIBLE);
        addText(renderItem);
    }

    /**
     * 编辑已有文字，编辑控件尚未创建时先创建
     */
    @Override
    public void editText(ShadowTextRenderer shadowTextRenderer) {
        // The edit controls are built on first use; the add flag stays off, which marks this as
        // editing an existing item, not adding a new one.
        super.editText(shadowTextRenderer);
    }
}
