/*
 * Value object for one media-store photo that can also find its own file and decode a scaled-down
 * bitmap of it. The loaders fill the id, path, album and date from a cursor row. getThumbnail
 * reads the path field and, only when it is null, fills it through getImagePath from the row id
 * before decoding.
 */
package org.calmebex.lib.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One photo of the device's media store: its row id, file path and album (bucket).
 */
public class BMImageMediaItem {
    private String imgId;
    private String path;
    private String albumName;
    /**
     * DATE_TAKEN as read from the store, in milliseconds since the epoch.
     */
    private long dateTaken;

    public BMImageMediaItem(String imgId, String path, String albumName, long dateTaken) {
        this.imgId = imgId;
        this.path = path;
        this.albumName = albumName;
        this.dateTaken = dateTaken;
    }

    public String getImgId() {
        return imgId;
    }

    public String getPath() {
        return path;
    }

    /** The path the thumbnail loader keys its cache by: the photo's file. */
    public String getServPath() {
        return path;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getBucketName() {
        return getAlbumName();
    }

    public long getDateTaken() {
        return dateTaken;
    }

    /** The photo's row in the media store, which the photo loaders read its file and turn from. */
    public Uri getUri() {
        // With no id there is no row to point at, so the result is null; otherwise the id becomes
        // the last path segment of the external images table.
        return imgId == null ? null : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId);
    }

    /**
     * Looks the file path of the media-store row id up, keeps it and returns it; null when the row
     * is gone.
     */
    public String getImagePath(ContentResolver resolver, String id) {
        if (resolver == null || id == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DATA, the only column asked for. The first match is kept in the path
                // field, so later calls to getThumbnail reuse it without querying again.
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Any runtime failure of the provider query yields null rather than reaching the
            // caller.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Decodes the photo sampled down by powers of two while its shorter side stays at least
     * reqWidth; null when the file cannot be decoded.
     */
    public Bitmap getThumbnail(Context context, int reqWidth, Bitmap.Config config) {
        String file = path != null ? path : getImagePath(context.getContentResolver(), imgId);
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size: with inJustDecodeBounds it allocates no pixels and
        // fills outWidth and outHeight. These are -1 when the file can't be decoded, so the side
        // <= 0 check stops there.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        int side = Math.min(options.outWidth, options.outHeight);
        if (side <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles while the halved side still reaches reqWidth. Side 4000 with reqWidth 500 gives
        // 2, 4, then 8 (4000 / 8 = 500) and stops before 16 (250), so the decoded shorter side is
        // 500. A reqWidth of 0 or less keeps 1, the full size.
        while (reqWidth > 0 && side / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        try {
            return BitmapFactory.decodeFile(file, options);
        } catch (OutOfMemoryError e) {
            // Running out of memory on a large decode is reported as null, like any other failure.
            return null;
        }
    }
}
