package org.calmebex.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.calmebex.lib.util.MaterialServer;

/**
 * Fetches an image from a URL on a background thread and reports it on the main thread.
 */
public class ImageLoader {

	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageLoadFailed(Exception e);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Always returns null: the bitmap arrives through the callback.
	 */
	public Bitmap loadBitmap(Context context, final String url, final ImageLoadCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				Exception error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(MaterialServer.resolve(url)).openConnection();
					InputStream in = conn.getInputStream();
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
						conn.disconnect();
					}
					if (bitmap == null) {
						error = new Exception("not an image: " + url);
					}
				} catch (Exception e) {
					error = e;
				}
				final Bitmap result = bitmap;
				final Exception failure = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							callback.onImageLoadFailed(failure);
						} else {
							callback.onImageLoaded(result);
						}
					}
				});
			}
		}).start();
		return null;
	}
}
