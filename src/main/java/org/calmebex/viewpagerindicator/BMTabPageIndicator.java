/*
 * Adds only a setViewPager entry point, handing the pager to TabLayout's setupWithViewPager, which
 * builds the tabs and keeps them in step with the pages.
 */
package org.calmebex.viewpagerindicator;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A row of tabs titled by a ViewPager's page titles; a tapped tab turns the pager to its page and
 * a turned page selects its tab.
 */
public class BMTabPageIndicator extends TabLayout {

    public BMTabPageIndicator(Context context) {
        super(context);
    }

    public BMTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
    }
}
