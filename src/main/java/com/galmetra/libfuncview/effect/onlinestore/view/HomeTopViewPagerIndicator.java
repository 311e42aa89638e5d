/*
 * Draws a row of small dash indicators for a pager, one child view per page, and marks one of them
 * as selected. The layout is inflated in the constructor, so container exists before any other
 * method runs. setViewCount must come before setSelected, because selection indexes into the
 * children it creates. The selected look comes only from each view's selected state and the
 * bg_indicator background.
 */
package com.galmetra.libfuncview.effect.onlinestore.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class HomeTopViewPagerIndicator extends FrameLayout {
    private ViewGroup container;

    public HomeTopViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pc_indicator_home_top_viewpager_pro, this, true);
        container = (ViewGroup) findViewById(R.id.indicator_container);
    }

    /**
     * Rebuilds the indicators from scratch, so calling it again replaces the old dots rather than
     * appending to them.
     */
    public void setViewCount(int count) {
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            View v = new View(getContext());
            // Each dot is 6dp wide and 2dp tall, with 5dp margins on both sides, so adjacent dots
            // sit 10dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 6.0F), DisplayUtils.dpToPx(getContext(), 2.0F));
            params.leftMargin = DisplayUtils.dpToPx(getContext(), 5.0F);
            params.rightMargin = DisplayUtils.dpToPx(getContext(), 5.0F);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            v.setBackgroundResource(R.drawable.bg_indicator);
            container.addView(v, params);
            // This runs on every iteration and leaves the first dot selected. With a count of 0 it
            // never runs, and no dot is selected.
            setSelected(0);
        }
    }

    public void setSelected(int index) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(false);
        }
        // index must lie between 0 and the child count minus one. Otherwise getChildAt returns
        // null and this call throws.
        container.getChildAt(index).setSelected(true);
    }
}
