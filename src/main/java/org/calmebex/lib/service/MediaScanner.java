/*
 * Asynchronous wrapper around LegacyMediaLoader.scan, kept as a replaceable singleton: init builds
 * a new instance and getInstance returns it, or null before init and after release.
 */
package org.calmebex.lib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Scans the media store on a worker thread and hands the result to its listener on the main
 * thread. Screens share one instance: init, getInstance, then release once the result is in.
 */
public class MediaScanner {
    private static MediaScanner instance;

    private final LegacyMediaLoader loader;
    private LoadListener listener;

    public MediaScanner(Context context, MediaConfig config) {
        // The application context keeps the shared instance from holding on to a screen.
        loader = new LegacyMediaLoader(context.getApplicationContext(), config);
    }

    public static synchronized void init(Context context, MediaConfig config) {
        instance = new MediaScanner(context, config);
    }

    public static synchronized MediaScanner getInstance() {
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts a new thread and scans again. Results of overlapping calls arrive in the
     * order their scans finish.
     */
    public void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaResult result = loader.scan();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the result arrives on the main thread. A
                        // listener set or cleared after load but before delivery therefore decides
                        // who gets the result, and a null result still reaches it.
                        if (listener != null) {
                            listener.onLoaded(result);
                        }
                    }
                });
            }
        }, "MediaScanner").start();
    }
}
