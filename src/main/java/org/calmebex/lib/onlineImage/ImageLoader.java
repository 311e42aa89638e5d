/*
 * Resolves a URL to a file in the cache folder; a readable cached file is decoded on the calling
 * thread, and anything else goes to fetch, which downloads, decodes and caches on a shared pool of
 * three threads and posts the result to the main looper. loadImage's return value and the callback
 * are the two ways a bitmap comes back, and loadBitmap folds them into the callback alone.
 */
package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.calmebex.lib.util.MaterialServer;

/**
 * Loads images by URL and keeps each downloaded file in the app's cache folder. An image already
 * in the cache is decoded and returned at once; otherwise the call returns null and the image
 * reaches the callback on the main thread once it has been fetched. Every call decodes a bitmap
 * of its own, so a caller may recycle what it was given.
 */
public class ImageLoader {

	public interface ImageLoadCallback {
		void onImageLoaded(Bitmap bitmap);

		void onImageLoadFailed(Exception e);
	}

	/**
	 * Static, so all instances share the three threads; further requests wait in the queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private static ImageLoader instance;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * sampleSize goes to inSampleSize, so 2 decodes at half width and height; the same value
	 * applies to the cached and fetched paths.
	 */
	public Bitmap loadImage(Context context, final String url, final ImageLoadCallback callback, final int sampleSize) {
		// The name is the URL's hashCode in hex: a hash of -1 gives ffffffff.img.
		final File file = new File(new File(context.getCacheDir(), "online_image"), Integer.toHexString(url.hashCode()) + ".img");
		if (file.exists()) {
			Bitmap bitmap = decode(file, sampleSize);
			// A file that fails to decode is treated as missing and fetched again.
			if (bitmap != null) {
				return bitmap;
			}
		}
		fetch(url, sampleSize, file, callback);
		return null;
	}

	public Bitmap loadImage(Context context, String url, ImageLoadCallback callback) {
		return loadImage(context, url, callback, 1);
	}

	public Bitmap load(Context context, String url, ImageLoadCallback callback) {
		return loadImage(context, url, callback, 1);
	}

	/** As BMNetImageView takes it: a cached image reaches the callback too, and null is returned. */
	public Bitmap loadBitmap(Context context, String url, ImageLoadCallback callback) {
		// A cached bitmap is reported synchronously, before this returns; a fetched one arrives
		// later on the main thread.
		Bitmap bitmap = loadImage(context, url, callback, 1);
		if (bitmap != null) {
			callback.onImageLoaded(bitmap);
		}
		return null;
	}

	/**
	 * Fetches and decodes the image in the background, keeps its file as cacheFile when one is
	 * given, and reports to the callback on the main thread.
	 */
	void fetch(final String url, final int sampleSize, final File cacheFile, final ImageLoadCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				Exception error = null;
				try {
					byte[] data = MaterialServer.fetch(url);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize;
					// Decoded before writing, so bytes that do not decode are never cached and
					// come back as a failure.
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					if (bitmap == null) {
						throw new IOException("not an image: " + url);
					}
					if (cacheFile != null) {
						// written aside and renamed, so a load of the same URL never reads half a file
						cacheFile.getParentFile().mkdirs();
						File part = File.createTempFile("part", null, cacheFile.getParentFile());
						FileOutputStream out = new FileOutputStream(part);
						try {
							out.write(data);
						} finally {
							out.close();
						}
						// If the rename fails the part file is removed and the bitmap is still
						// delivered, only uncached.
						if (!part.renameTo(cacheFile)) {
							part.delete();
						}
					}
				} catch (IOException e) {
					error = e;
				}
				final Bitmap result = bitmap;
				final Exception failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// A null callback still lets the download fill the cache; nothing is
						// reported.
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
	}

	private static Bitmap decode(File file, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}
}
