/*
 * Runs each fetch on a new named thread, decodes the bytes as UTF-8 and posts exactly one of
 * onSuccess or onFailure to the main looper.
 */
package org.calmebex.lib.http;

import android.os.Handler;
import android.os.Looper;

import org.calmebex.lib.util.MaterialServer;

/**
 * Fetches a text from a material server (through the material.server setting, see MaterialServer)
 * on a thread of its own, and hands the answer or the failure to the callback on the main thread.
 */
public class NetworkLoader {

    public interface Callback {
        void onFailure(Exception e);

        void onSuccess(String response);
    }

    public static void loadAsync(final String url, final Callback callback) {
        // Bound to the main looper, so the post lands on the main thread whichever thread calls.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                Exception error = null;
                // Any exception, from the fetch or from decoding, is caught here and reported as
                // the failure.
                try {
                    response = new String(MaterialServer.fetch(url), "UTF-8");
                } catch (Exception e) {
                    error = e;
                }
                // Final copies for the posted Runnable; exactly one of them is set.
                final String text = response;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFailure(failure);
                        } else {
                            callback.onSuccess(text);
                        }
                    }
                });
            }
        }, "NetworkLoader").start();
    }
}
