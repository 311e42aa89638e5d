/*
 * Wraps one ViewPager and moves it to a page index, animating the slide only when smooth is true.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.support.v4.view.ViewPager;

/**
 * Moves the sticker pager to a page, with or without the sliding animation.
 */
public class PageScroller {

    private final ViewPager viewPager;

    public PageScroller(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void scrollToPage(int page, boolean smooth) {
        viewPager.setCurrentItem(page, smooth);
    }
}
