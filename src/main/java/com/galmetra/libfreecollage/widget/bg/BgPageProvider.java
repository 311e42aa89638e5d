/*
 * Gives a background group's page count from BgGroupSource and titles each page with its one-based
 * number.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.content.Context;

/**
 * The pages of one background group in the background bar: as many as BgGroupSource counted for
 * the group, each titled with its number.
 */
public class BgPageProvider {

    private final int type;

    public BgPageProvider(Context context, int type) {
        this.type = type;
    }

    public int getPageCount() {
        return BgGroupSource.getGroupCount(type);
    }

    public CharSequence getPageTitle(int position) {
        // Position 0 is titled 1.
        return String.valueOf(position + 1);
    }
}
