/*
 * Runs a filter on a bitmap once through a fresh FilterExecutor, whose single-thread pool is
 * created, given its inputs and started, then shut down from inside the result callback.
 */
package org.calmebex.lib.filter.gpu;

import android.graphics.Bitmap;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

public class BitmapFilterRunner {

    public static void runFilter(Bitmap bitmap, GPUImageFilter filter, final BitmapCallback callback) {
        final FilterExecutor executor = new FilterExecutor();
        executor.prepare();
        executor.setInputs(bitmap, filter, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap result) {
                // The pool is shut down here, before the result is passed on, so the worker thread
                // is released even when the caller passed no callback.
                executor.finish();
                if (callback != null) {
                    callback.onBitmapReady(result);
                }
            }
        });

        executor.submit();
    }

}
