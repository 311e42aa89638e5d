/*
 * Holds the number of stickers per page, one value shared by all groups.
 */
package com.galmetra.libfuncview.xlbsticker.stickerbar;

/**
 * Paging of the sticker bar: each page of a group shows pageSize stickers, two rows of four.
 */
public class StickerPager {

    public static int pageSize = 8;
}
