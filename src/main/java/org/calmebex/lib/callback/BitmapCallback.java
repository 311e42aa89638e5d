/*
 * Callback that hands a single Bitmap to its implementer.
 */
package org.calmebex.lib.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapReady(Bitmap bitmap);
}
