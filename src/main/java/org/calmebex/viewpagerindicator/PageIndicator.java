/*
 * An implementation is bound to a pager first, then told of explicit page jumps and of adapter
 * changes.
 */
package org.calmebex.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a ViewPager is current.
 */
public interface PageIndicator {

    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int item);

    void notifyDataSetChanged();
}
