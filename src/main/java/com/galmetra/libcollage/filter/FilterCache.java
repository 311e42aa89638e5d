package com.galmetra.libcollage.filter;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Filtered copies of a photo by filter name, kept while a filter bar shows them; release recycles
 * them.
 */
public class FilterCache {

    private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public void release() {
        for (Bitmap bitmap : bitmaps.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }
}
