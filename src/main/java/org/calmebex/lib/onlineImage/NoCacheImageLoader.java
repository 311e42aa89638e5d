/*
 * Passes the URL to the shared ImageLoader and turns its success and failure calls into
 * LoadCallback calls; with a null callback the fetch still starts but its result goes nowhere.
 */
package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Fetches an image by URL every time, keeping nothing; the bitmap reaches the callback on the
 * main thread and load itself always returns null.
 */
public class NoCacheImageLoader {

	public interface LoadCallback {
		void onLoaded(Bitmap bitmap);

		void onError(Exception ex);
	}

	public Bitmap load(Context context, String url, final LoadCallback callback) {
		ImageLoader.getInstance().fetch(url, 1, null, callback == null ? null : new ImageLoader.ImageLoadCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				callback.onLoaded(bitmap);
			}

			@Override
			public void onImageLoadFailed(Exception e) {
				callback.onError(e);
			}
		});
		// Callers get the bitmap only through onLoaded, because this return is null on every path.
		return null;
	}
}
