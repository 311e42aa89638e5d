/*
 * Adapts BMTabPageIndicator to the setters of a sliding tab strip: tabs scroll instead of being
 * squeezed, the indicator colour becomes the selected-tab indicator colour, and dividers are drawn
 * between the tabs.
 */
package org.calmebex.lib.sysphotoselector;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.calmebex.viewpagerindicator.BMTabPageIndicator;

/**
 * One scrollable tab per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * opens its page; the current tab is underlined and tabs are parted by thin dividers.
 */
public class StPagerSlidingTabStrip extends BMTabPageIndicator {

    public StPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public StPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public void setIndicatorColor(int color) {
        setSelectedTabIndicatorColor(color);
    }

    public void setDividerColor(int color) {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(color);
        // One pixel wide with no height of its own, so the divider takes the tab row's height
        // minus the divider padding.
        divider.setSize(1, 0);
        // Relies on the indicator's first child being the LinearLayout that holds the tabs.
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabs.setDividerDrawable(divider);
        // Trims each divider by 12 dp at top and bottom; at density 2 that is 24 pixels each end.
        tabs.setDividerPadding((int) (12 * getResources().getDisplayMetrics().density));
    }
}
