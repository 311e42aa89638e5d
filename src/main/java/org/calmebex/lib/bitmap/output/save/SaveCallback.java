/*
 * Called on the main thread from ImageSaver's onPostExecute, with exactly one of the two methods
 * per save.
 */
package org.calmebex.lib.bitmap.output.save;

import android.net.Uri;

/**
 * Hears, on the main thread, how an ImageSaver save ended.
 */
public interface SaveCallback {

    /** The picture is written at path and listed in the media store under uri. */
    void onSaved(String path, Uri uri);

    void onSaveFailed(Exception e);
}
