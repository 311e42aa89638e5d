/*
 * Decodes a magazine image file from a storage path, optionally downsampled.
 */
package com.galmetra.libmag.mag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads the images of a downloaded magazine from storage.
 */
public class MagImageLoader {

    /** The image file at path decoded at 1/sampleSize of its size; null when missing or unreadable. */
    public static Bitmap loadSdcardBitmap(Context context, String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A value of 2 decodes half the width and height, a quarter of the pixels; 1 keeps the
        // full size.
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
