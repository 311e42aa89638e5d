/*
 * Caches a URL's text in SharedPreferences under the URL itself, with its expiry time under the
 * URL plus "#expires". loadOrRequest serves the cache while it is fresh, or else calls request.
 * request fetches on a background thread, stores the text and expiry, then tells the single
 * callback. cacheState is shared between the two: loadOrRequest sets it before request runs, and
 * request reads it on failure to choose between the old text and onFailed.
 */
package com.galmetra.libstickercollage.stickervertical.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;

import org.calmebex.lib.util.MaterialServer;

import java.io.IOException;

/**
 * Fetches a JSON list from a material server and keeps the last answer, with the time until which
 * it counts as fresh, in the "remote_config" preferences.
 */
public class RemoteConfigLoader {

    public interface LoadCallback {
        /** The text fetched, or the cached text when the fetch failed and a cache was announced. */
        void onLoaded(String text);

        /** The fetched text differs from the cached one. */
        default void onChanged() {
        }

        /** Nothing could be fetched and there is no cache to fall back on. */
        default void onFailed() {
        }
    }

    private final SharedPreferences prefs;
    private LoadCallback callback;
    /**
     * Written on the caller's thread and read on the background thread, so a failed fetch sees
     * whatever was set last.
     */
    private int cacheState = 0;

    public RemoteConfigLoader(Context context) {
        prefs = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /** True when nothing is cached for the URL or its lifetime has run out. */
    public boolean isExpired(Context context, String url) {
        // With no entry, the default of 0 makes any current time expired, so a URL never fetched
        // always counts as expired.
        return System.currentTimeMillis() >= prefs.getLong(url + "#expires", 0L);
    }

    public boolean hasCache(Context context, String url) {
        return prefs.getString(url, null) != null;
    }

    public boolean isCacheAvailable(Context context, String url) {
        return hasCache(context, url);
    }

    public String getCache(String url) {
        return prefs.getString(url, null);
    }

    public String readCache(String url) {
        return getCache(url);
    }

    /** 1 when a cached copy exists to fall back on if the next request fails, 0 when not. */
    public void setCacheState(String url, int state) {
        cacheState = state;
    }

    public void load(String url, int state) {
        setCacheState(url, state);
    }

    /**
     * Fetches the URL in the background and caches the answer for lifetime milliseconds; the
     * callback hears of the result on the background thread.
     */
    public void request(Context context, final String url, final long lifetime) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The old text is read before the fetch so it can be compared with the new text,
                // or served if the fetch fails.
                String old = getCache(url);
                String text;
                try {
                    text = new String(MaterialServer.fetch(url), "UTF-8");
                } catch (IOException e) {
                    if (callback != null) {
                        // Falls back only when a cache was announced with state 1 and text is
                        // still stored; otherwise the callback gets onFailed.
                        if (cacheState == 1 && old != null) {
                            callback.onLoaded(old);
                        } else {
                            callback.onFailed();
                        }
                    }
                    return;
                }
                // Stores text and expiry together: with a lifetime of 86400000, the copy stays
                // fresh for one day from this moment.
                prefs.edit().putString(url, text)
                        .putLong(url + "#expires", System.currentTimeMillis() + lifetime).commit();
                if (callback != null) {
                    callback.onLoaded(text);
                    // On a first fetch, old is null, so onChanged always follows onLoaded.
                    if (!text.equals(old)) {
                        callback.onChanged();
                    }
                }
            }
        });
    }

    /**
     * Hands the cached text to the callback while it is fresh; else fetches the URL again for
     * lifetime milliseconds, falling back on the cache if the fetch fails.
     */
    public void loadOrRequest(Context context, String url, long lifetime) {
        // A callback must be set first, since the fresh branch calls it directly, on the calling
        // thread rather than in the background.
        if (isExpired(context, url)) {
            setCacheState(url, hasCache(context, url) ? 1 : 0);
            request(context, url, lifetime);
        } else {
            callback.onLoaded(getCache(url));
        }
    }

    public void load(Context context, String url, long lifetime) {
        request(context, url, lifetime);
    }

    public void setCacheDuration(Context context, String url, long lifetime) {
        request(context, url, lifetime);
    }

}
