/*
 * Adds an alpha setting to a filter resource; it starts fully opaque at 100 and keeps whatever
 * setAlpha gives it.
 */
package com.galmetra.libfilter.filterbar;

import org.calmebex.instafilter.res.FilterRes;

/**
 * A filter bar item shown at a fixed alpha (0..100).
 */
public class FilterBarItem extends FilterRes {

    private int alpha = 100;

    public int getAlpha() {
        return alpha;
    }

    /**
     * There is no range check, so values outside 0..100 are stored unchanged.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
