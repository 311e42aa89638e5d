package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.calmebex.lib.util.MaterialServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into a file cache: an image fetched before comes back at once, otherwise
 * it is fetched in the background and handed to the callback on the main thread.
 */
public class ImageLoader {

	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageLoadFailed(Exception ex);
	}

	private static ImageLoader instance;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/** The cached image decoded at 1/sampleSize, or null while it is being fetched. */
	public Bitmap loadImage(Context context, final String url, final ImageLoadCallback callback, final int sampleSize) {
		final File file = new File(new File(context.getCacheDir(), "onlineimage"), Integer.toHexString(url.hashCode()));
		if (file.exists()) {
			return decode(file, sampleSize);
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				Exception error = null;
				try {
					download(url, file);
					bitmap = decode(file, sampleSize);
					if (bitmap == null) {
						file.delete();
						error = new IOException("not an image: " + url);
					}
				} catch (IOException e) {
					error = e;
				}
				final Bitmap result = bitmap;
				final Exception failure = error;
				handler.post(new Runnable() {
					public void run() {
						if (callback == null) {
							return;
						}
						if (result != null) {
							callback.onImageLoaded(result);
						} else {
							callback.onImageLoadFailed(failure);
						}
					}
				});
			}
		});
		return null;
	}

	private static Bitmap decode(File file, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	private static void download(String url, File file) throws IOException {
		file.getParentFile().mkdirs();
		File part = new File(file.getPath() + ".part");
		HttpURLConnection conn = (HttpURLConnection) new URL(MaterialServer.resolve(url)).openConnection();
		conn.setConnectTimeout(5000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
		if (!part.renameTo(file)) {
			throw new IOException("cannot write " + file);
		}
	}
}
