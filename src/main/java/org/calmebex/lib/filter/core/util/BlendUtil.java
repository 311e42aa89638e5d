/*
 * Copies the source into a mutable ARGB_8888 bitmap, then draws the layer over the copy's full
 * bounds with a Porter-Duff transfer mode and bitmap filtering. The source is recycled afterwards
 * only if the caller asks.
 */
package org.calmebex.lib.filter.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Blends a layer over a bitmap on the CPU, with the layer stretched to the bitmap's size.
 */
public class BlendUtil {

    /**
     * Returns a new bitmap: src with the layer drawn over it in the given mode (SCREEN only
     * lightens, MULTIPLY only darkens). recycleSrc recycles src once the result is made. A
     * missing layer leaves src as the result, not recycled.
     */
    public static Bitmap blend(Bitmap src, Bitmap layer, PorterDuff.Mode mode, boolean recycleSrc) {
        // A recycled source is also returned unchanged, with recycleSrc ignored, so the result may
        // be the very bitmap passed in.
        if (src == null || src.isRecycled() || layer == null || layer.isRecycled()) {
            return src;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // FILTER_BITMAP_FLAG smooths the layer when it is stretched to a size other than its own.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(layer, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        // Recycling comes last because src must stay valid until the copy and the draw are done.
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }
}
