package org.calmebex.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap helpers shared by the selectors.
 */
public class BitmapUtils {

    /** A filtered copy of the bitmap at width x height; null when there is nothing to scale. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
