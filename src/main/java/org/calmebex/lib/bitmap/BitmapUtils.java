/*
 * Scales bitmaps and decodes content uris with BitmapLoader's bounds-first sampling, giving null
 * rather than throwing when the input is missing or unreadable.
 */
package org.calmebex.lib.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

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
        // Each side is kept at least 1 pixel. Example: 4000 x 10 scaled to 100 gives ratio 0.025,
        // so the height of 0.25 rounds to 0 and is raised to 1, giving 100 x 1.
        return scale(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)));
    }

    /**
     * The picture at the uri, decoded at the largest power-of-two reduction that keeps its shorter
     * side at least size pixels; null when it cannot be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int size) {
        try {
            // readBitmapOptions closes this first stream, so the pixels are read from a second one
            // opened on the same uri.
            BitmapFactory.Options options = BitmapLoader.readBitmapOptions(context.getContentResolver().openInputStream(uri));
            BitmapLoader.sampleFor(options, size);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
