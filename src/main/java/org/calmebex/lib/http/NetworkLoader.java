package org.calmebex.lib.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.calmebex.lib.util.MaterialServer;

/**
 * Fetches a URL's text (UTF-8) on a worker thread, through MaterialServer, and hands it or the
 * failure to the listener on the main thread.
 */
public class NetworkLoader {

    public interface ResponseListener {
        void onError(Exception e);

        void onResponse(String response);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void get(final String url, final ResponseListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                Exception error = null;
                try {
                    response = new String(MaterialServer.fetch(url), "UTF-8");
                } catch (Exception e) {
                    error = e;
                }
                final String result = response;
                final Exception failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            listener.onError(failure);
                        } else {
                            listener.onResponse(result);
                        }
                    }
                });
            }
        });
    }
}
