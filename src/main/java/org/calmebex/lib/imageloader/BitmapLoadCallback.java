/*
 * Callback that delivers a loaded Bitmap and the image id it belongs to.
 */
package org.calmebex.lib.imageloader;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
	public void onBitmapLoaded(Bitmap bmp,String imgId);
}
