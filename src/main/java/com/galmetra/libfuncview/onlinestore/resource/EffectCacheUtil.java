/*
 * Two helpers for the store's local files: whether external storage is mounted for reading and
 * writing, and writing a bitmap out as a PNG file after creating its folders.
 */
package com.galmetra.libfuncview.onlinestore.resource;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The store's local cache: where it may write, and icons kept as files.
 */
public class EffectCacheUtil {

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Writes the bitmap to the path as a PNG; a missing bitmap or path writes nothing. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return;
        }
        File file = new File(path);
        // Creates any missing parent folders; an existing file at the path is overwritten.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closed in finally, so a failed compress still releases the file.
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
