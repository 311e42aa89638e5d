/*
 * Draws the source into a new ARGB_8888 bitmap of the same size through a ColorMatrixColorFilter
 * with saturation 0, which gives the grey copy. The source is recycled afterwards only if the
 * caller asks.
 */
package org.calmebex.lib.filter.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour conversions of a whole bitmap on the CPU.
 */
public class ColorUtil {

    /**
     * Returns a greyscale copy of src (luminance weights of the saturation matrix), alpha kept.
     * recycleSrc recycles src once the copy is made.
     */
    public static Bitmap convert(Bitmap src, boolean recycleSrc) {
        // A null or recycled source comes back as it is and recycleSrc is ignored, so the result
        // may be the argument itself.
        if (src == null || src.isRecycled()) {
            return src;
        }
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        // Drawn at (0, 0) with no scaling, so the copy matches the source pixel for pixel.
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }
}
