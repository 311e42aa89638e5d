/*
 * Applies a filter to a bitmap off the main thread as an AsyncTask. start builds a task, stores
 * its inputs through setArgs and executes it. doInBackground then runs the filter on a worker
 * thread, and onPostExecute hands the result to the callback on the main thread.
 */
package org.calmebex.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * 滤镜Task
 */
public class BitmapFilterTask extends AsyncTask<String, Integer, Bitmap> {

    private GPUImageFilter filter;
    private BitmapCallback callback;

    private Bitmap bitmap;

    protected Bitmap applyFilter(final String... params) {
        return BitmapFilterUtils.processBitmapDefault(bitmap, filter);
    }

    protected void deliverResult(Bitmap _bitmap) {
        if (callback != null) {
            // The source reference is dropped only when a callback exists; with no callback the
            // task keeps the bitmap and the filtered result goes nowhere.
            bitmap = null;
            callback.onBitmapReady(_bitmap);
        }
    }

    @Override
    protected Bitmap doInBackground(final String... params) {
        return applyFilter(params);
    }

    @Override
    protected void onPostExecute(final Bitmap result) {
        deliverResult(result);
    }

    public static void start(Bitmap _bitmap, GPUImageFilter _filter, BitmapCallback _callback) {
        BitmapFilterTask task = new BitmapFilterTask();
        // setArgs must run before execute, because doInBackground reads these fields on the worker
        // thread and ignores the params array.
        task.setArgs(_bitmap, _filter, _callback);
        task.execute();
    }

    public void setArgs(Bitmap _bitmap, GPUImageFilter _filter, BitmapCallback callback) {
        this.bitmap = _bitmap;
        this.filter = _filter;
        this.callback = callback;
    }

}
