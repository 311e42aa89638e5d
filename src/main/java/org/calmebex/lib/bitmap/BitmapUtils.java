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

    /** A filtered copy whose longer side is size, in the same proportions. */
    public static Bitmap scale(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        float ratio = size / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        return scale(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)));
    }
}
