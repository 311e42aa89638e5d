/*
 * Process-wide reference count that guards the shared BitmapLoader. Both methods lock on the
 * class, so counting from several threads stays consistent.
 */
package org.calmebex.lib.service;

import org.calmebex.lib.imageloader.BitmapLoader;

/**
 * Counts the screens that show media thumbnails; when the last one lets go, the thumbnail
 * loader's threads and cache are freed.
 */
public class MediaLoader {
    private static int holders = 0;

    public static synchronized void acquire() {
        holders++;
    }

    public static synchronized void release() {
        // A release without a matching acquire leaves the count at zero and destroys nothing.
        if (holders > 0 && --holders == 0) {
            BitmapLoader.getInstance().destroy();
        }
    }
}
