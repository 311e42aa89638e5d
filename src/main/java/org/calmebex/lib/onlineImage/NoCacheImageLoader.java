package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.calmebex.lib.util.MaterialServer;

/**
 * Fetches an image by URL every time, keeping nothing; the bitmap reaches the callback on the
 * main thread and load itself always returns null.
 */
public class NoCacheImageLoader {

	public interface LoadCallback {
		void onLoaded(Bitmap bitmap);

		void onError(Exception ex);
	}

	public Bitmap load(Context context, final String url, final LoadCallback callback) {
		ImageLoader.executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				Exception error = null;
				try {
					byte[] data = MaterialServer.fetch(url);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						error = new IOException("not an image: " + url);
					}
				} catch (IOException e) {
					error = e;
				}
				final Bitmap result = bitmap;
				final Exception failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (callback == null) {
							return;
						}
						if (result != null) {
							callback.onLoaded(result);
						} else {
							callback.onError(failure);
						}
					}
				});
			}
		});
		return null;
	}
}
