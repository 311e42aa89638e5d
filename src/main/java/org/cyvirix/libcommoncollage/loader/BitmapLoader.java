/*
 * Decodes a list of media content URIs into bitmaps on a background thread and hands the results
 * back through a callback. The static entry point builds a loader, attaches the callback and
 * starts it. Each URI is resolved through the content resolver to a file path and a stored
 * orientation, then decoded with the given sample size and rotated upright. The finished list is
 * posted to a handler bound to the thread that created the loader, so that thread needs a looper.
 */
package org.cyvirix.libcommoncollage.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BitmapLoader {

    public interface Callback {

        void onLoadStarted();

        void onError();

        void onLoaded(List<Bitmap> bitmapList);
    }

    private Context context;

    private List<Uri> uris;

    private int sampleSize;

    private Callback callback;

    /**
     * Handler() binds to the creating thread's looper, so constructing the loader on a thread
     * without one throws.
     */
    private final Handler handler = new Handler();

    public static void load(Context context, List<Uri> uris, int sampleSize, Callback callback){
        BitmapLoader bitmapLoader = new BitmapLoader(context, uris, sampleSize);
        bitmapLoader.setCallback(callback);
        bitmapLoader.startLoading();
    }

    public BitmapLoader(Context context, List<Uri> uris, int sampleSize) {
        this.context = context;
        this.uris = uris;
        this.sampleSize = sampleSize;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onLoadStarted and onError run on the worker thread, not the handler thread, so callers must not
     * touch views in them.
     */
    public void startLoading() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(callback != null){
                        callback.onLoadStarted();
                    }
                    final List<Bitmap> loaded = new ArrayList<Bitmap>();
                    // URIs that yield no bitmap or a recycled one are dropped, so the delivered
                    // list can be shorter than the input while keeping input order.
                    for(Uri uri : uris){
                        Bitmap bitmap = loadBitmap(uri);
                        if(bitmap != null && !bitmap.isRecycled()){
                            loaded.add(bitmap);
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback != null){
                                callback.onLoaded(loaded);
                            }
                        }
                    });
                }catch (Exception e){
                    // Any exception aborts the whole batch, and bitmaps decoded before it are not
                    // delivered.
                    if(callback != null){
                        callback.onError();
                    }
                }
            }
        });
        thread.start();
    }

    private Bitmap loadBitmap(Uri uri){
        Bitmap bitmap = null;
        String path = null;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        String orientation = null;
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        // Columns absent from the query result give index -1, which is treated as a missing value.
        int dataIndex = cursor.getColumnIndex("_data");
        path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
        int orientationIndex = cursor.getColumnIndex("orientation");
        orientation = orientationIndex >= 0 ? cursor.getString(orientationIndex) : null;
        cursor.close();
        if (path == null) {
            return null;
        }
        bitmap = org.calmebex.lib.bitmap.BitmapLoader.loadBitmap(path, sampleSize);
        int orientationInt = 0;
        // An empty or absent orientation means no rotation. Otherwise the text is parsed as
        // degrees, so "90" turns the image a quarter turn clockwise and swaps width and height.
        // Non-numeric text throws and ends in onError.
        if(orientation == null || "".equals(orientation)){
            orientationInt = 0;
        }else{
            orientationInt = Integer.parseInt(orientation);
        }
        if (orientationInt != 0) {
            final Matrix matrix = new Matrix();
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            matrix.setRotate(orientationInt);
            final Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // createBitmap may return the same object when no transform is needed, so the original
            // is recycled only when a new bitmap replaced it.
            if (bitmap != temp && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = temp;
        }
        return bitmap;
    }
}
