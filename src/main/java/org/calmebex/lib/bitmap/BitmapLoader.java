/*
 * Static helpers that turn assets, drawable resources, files and content uris into bitmaps, mostly
 * reducing them by powers of two while decoding. File and uri loads first read the bounds with
 * inJustDecodeBounds. sampleFor or decodeBitmap then picks inSampleSize from those bounds before a
 * second, real decode. Out-of-memory errors are caught and give null, and load moves the uri
 * decode off the main thread.
 */
package org.calmebex.lib.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.callback.BitmapCallback;

/**
 * Decodes bitmaps from the assets, the drawable resources and files; every method gives null
 * when the image is missing or cannot be decoded.
 */
public class BitmapLoader {

    /** An image from the assets. */
    public static Bitmap loadBitmap(Resources res, String assetPath) {
        // A sample size of 1 decodes at full size.
        return loadBitmap(res, assetPath, 1);
    }

    /** An image from the assets, decoded at 1/sampleSize of its size. */
    public static Bitmap loadBitmap(Resources res, String assetPath, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return loadBitmap(res, assetPath, options);
    }

    /** An image from the assets, decoded with the given options. */
    public static Bitmap loadBitmap(Resources res, String assetPath, BitmapFactory.Options options) {
        // A null resources object or path gives null at once, before any asset is opened.
        if (res == null || assetPath == null) {
            return null;
        }
        try {
            InputStream in = res.getAssets().open(assetPath);
            // The inner finally closes the stream whether decoding returns or throws.
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * An image file, decoded at the largest power-of-two reduction that keeps its shorter side at
     * least size pixels; a size of 0 decodes it whole.
     */
    public static Bitmap loadBitmap(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Fills only outWidth and outHeight; the returned value is no bitmap and is ignored.
        BitmapFactory.decodeFile(path, options);
        sampleFor(options, size);
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Turns options that hold a picture's bounds into options that decode it at the largest
     * power-of-two reduction keeping its shorter side at least size pixels.
     */
    static void sampleFor(BitmapFactory.Options options, int size) {
        // Example: 4000 x 3000 with size 700 gives side 3000. 3000 / 2 = 1500 and 3000 / 4 = 750
        // still reach 700, but 3000 / 8 = 375 does not, so inSampleSize ends at 4 and the shorter
        // side decodes to 750.
        int side = Math.min(options.outWidth, options.outHeight);
        // Turned off here so the same options can be passed straight to the real decode.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (size > 0 && side / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
    }

    /**
     * Decodes the picture at the uri on a worker thread as BitmapUtils.loadBitmap does, and hands
     * it (null when it cannot be read) to the callback on the main thread.
     */
    public static void load(final Context context, final Uri uri, final int size, final BitmapCallback callback) {
        // Each call starts its own thread. The callback must not be null, since it is called on
        // the main thread in every case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.loadBitmap(context, uri, size);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapReady(bitmap);
                    }
                });
            }
        }).start();
    }

    public static Bitmap load(Resources res, String assetPath) {
        return loadBitmap(res, assetPath);
    }

    public static Bitmap loadFromAsset(Resources res, String assetPath) {
        return loadBitmap(res, assetPath);
    }

    public static Bitmap loadFromContext(Context context, String assetPath) {
        return loadBitmap(context.getResources(), assetPath);
    }

    /** A drawable resource by its id. */
    public static Bitmap decodeResource(Resources res, int id) {
        try {
            return BitmapFactory.decodeResource(res, id);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** A drawable resource of the app by its name; null when there is none of that name. */
    public static Bitmap loadFromResources(Resources res, String name) {
        int id = res.getIdentifier(name, "drawable", "photoeditor.photocollage.collageframepro");
        // getIdentifier gives 0 for an unknown name, which maps to null instead of a failed
        // decode.
        return id == 0 ? null : decodeResource(res, id);
    }

    /** The turn in degrees that an EXIF orientation value stands for. */
    public static float exifOrientationToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                // Normal, undefined and all other orientation values give 0.
                return 0;
        }
    }

    /** The media store's orientation of a content uri, 0 when it has none. */
    public static int getOrientation(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // An empty result, such as a uri with no media store row, gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Reads only the bounds of the image in the stream, and closes it. */
    public static BitmapFactory.Options readBitmapOptions(InputStream in) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            // The stream is closed even on failure, so the real decode needs a freshly opened
            // stream.
            in.close();
        }
        return options;
    }

    /**
     * Decodes the stream whose bounds the options hold, halved as often as it stays at least
     * width x height.
     */
    public static Bitmap decodeBitmap(InputStream in, BitmapFactory.Options options, int width, int height) {
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Both sides must stay at least the target, and a zero or negative target skips halving.
        // Example: 4000 x 3000 toward 1000 x 1000 halves once. 4000 / 4 = 1000 still fits, but
        // 3000 / 4 = 750 is too short, so it decodes at 2000 x 1500.
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
