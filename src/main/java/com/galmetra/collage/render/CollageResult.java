/*
 * Holds the result as immutable public fields, with no checks on the bitmap or the margins.
 */
package com.galmetra.collage.render;

import android.graphics.Bitmap;

/**
 * What CollageRenderer.createCollage makes: the frame bitmap (null when it could not be drawn) and
 * the frame's margins in pixels of the photo it is put around.
 */
public class CollageResult {

    public final Bitmap bitmap;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CollageResult(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
