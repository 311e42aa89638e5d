/*
 * Filters one bitmap on a single-thread ExecutorService and posts the result back through a
 * Handler. Calls must go prepare, setInputs, then submit; calling submit before prepare
 * dereferences a null executor. finish and shutdown stop new work, but a task already queued still
 * runs and still posts its result.
 */
package org.calmebex.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

public class FilterExecutor {

    /**
     * new Handler() binds to the Looper of the thread that constructs this object, so that thread
     * must have a Looper, and every result is delivered on it.
     */
    private final Handler handler = new Handler();

    private ExecutorService executor;

    private Bitmap source;
    private GPUImageFilter filter;
    private BitmapCallback callback;

    public void finish() {
        shutdown();
    }

    public void prepare() {
        // Calling prepare again shuts the previous pool down before replacing it, so each instance
        // keeps at most one open pool.
        if (executor != null) {
            shutdown();
        }
        executor = Executors.newFixedThreadPool(1);
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void setInputs(Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
        this.source = bitmap;
        this.filter = filter;
        this.callback = callback;
    }

    public void submit() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = BitmapFilterUtils.processBitmapDefault(source, filter);
                // deliver on the thread that created this executor
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            source = null;
                            callback.onBitmapReady(result);
                        }
                    }
                });
            }
        });
    }

}
