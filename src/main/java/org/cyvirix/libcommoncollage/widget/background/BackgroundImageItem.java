/*
 * Background image item that names its picture by a path and loads it through BitmapCache, keyed
 * by that path.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.graphics.Bitmap;

import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.resource.ResourceItem;

/**
 * Item for image of background group of common collage
 * 
 * 
 */
public class BackgroundImageItem extends ResourceItem {

    protected String path;

    public BackgroundImageItem() {
    }

    public void setPath(String p) {
        path = p;
    }

    public String getPath() {
        return path;
    }

    @Override
    public Bitmap loadBitmap() {
        // The path must be set first; no decoding happens here, only the cache lookup.
        return BitmapCache.get(path);
    }

}
