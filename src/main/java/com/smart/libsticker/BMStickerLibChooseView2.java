/*
 * Inflates a selector layout and fills its ly_container with two BMSticker2IconItemView children
 * of equal weight, then gives the container a minimum width of 100dp.
 */
package com.smart.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smart.libsticker.sticker2.BMSticker2IconItemView;

import org.calmebex.lib.util.DisplayUtils;

public class BMStickerLibChooseView2 extends FrameLayout {
    private LinearLayout container;

    public BMStickerLibChooseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.st_view_selector_sticker, this, true);
        container = (LinearLayout) findViewById(R.id.ly_container);
        BMSticker2IconItemView sticker2IconItemView = new BMSticker2IconItemView(getContext());
        // MATCH_PARENT with weight 1.0 on both children splits the container's space along its
        // orientation evenly between them.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
        container.addView(sticker2IconItemView,layoutParams2);
        BMSticker2IconItemView sticker2IconItemView2 = new BMSticker2IconItemView(getContext());
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
        container.addView(sticker2IconItemView2,layoutParams22);
        container.setMinimumWidth(DisplayUtils.floatDpToPx(getContext(), 100.0f));
    }

}
