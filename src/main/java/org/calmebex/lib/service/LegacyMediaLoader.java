/*
 * Synchronous media-store scan. scan queries every image row in the configured order, turns each
 * row into a BMImageMediaItem and collects the items into per-album lists. load runs the scan on
 * the caller's thread and hands the result, null included, to the listener. MediaScanner reuses
 * scan from its worker thread.
 */
package org.calmebex.lib.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the photos of the media store on the calling thread and groups them by album.
 */
public class LegacyMediaLoader {
    /**
     * The scan reads cursor columns by position, so indexes 0 to 4 follow this array's order.
     */
    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN};

    private final Context context;
    private final MediaConfig config;
    private LoadListener listener;

    public LegacyMediaLoader(Context context, MediaConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public void load() {
        MediaResult result = scan();
        if (listener != null) {
            listener.onLoaded(result);
        }
    }

    /**
     * Albums come in the order of their first photo; null when the store holds no photo or cannot
     * be read.
     */
    MediaResult scan() {
        Map<String, List<BMImageMediaItem>> albums = new LinkedHashMap<String, List<BMImageMediaItem>>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    COLUMNS, null, null, config.sortOrder);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows without a file path are skipped, so every item has a path.
                if (path == null) {
                    continue;
                }
                String bucket = cursor.getString(2);
                // Albums are keyed by bucket id rather than display name, so two folders with the
                // same name stay apart. The LinkedHashMap keeps the first-seen order.
                List<BMImageMediaItem> album = albums.get(bucket);
                if (album == null) {
                    album = new ArrayList<BMImageMediaItem>();
                    albums.put(bucket, album);
                }
                album.add(new BMImageMediaItem(cursor.getString(0), path, cursor.getString(3),
                        cursor.getLong(4)));
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty map becomes null rather than an empty result, including when every row lacked a
        // path.
        return albums.isEmpty() ? null
                : new MediaResult(new ArrayList<List<BMImageMediaItem>>(albums.values()));
    }
}
