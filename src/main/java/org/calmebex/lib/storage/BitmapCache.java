/*
 * Static helpers that name a PNG file in java.io.tmpdir after a key and then write, read or delete
 * it. put and get must be given the same name.
 */
package org.calmebex.lib.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps kept as files in the temporary folder (on Android the app's cache folder), by name: a
 * bitmap put under a key stays readable after the caller recycles it, and each get decodes a new
 * copy that the caller owns.
 */
public class BitmapCache {

	/**
	 * Keeps the bitmap under the name, replacing what the name held: writes it as NAME.png and
	 * returns its path, or null when nothing was written.
	 */
	public static String put(String name, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		File file = file(name);
		try {
			// Opening the stream empties any file already under the name, which is how put
			// replaces it.
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality argument of 100 has no effect.
				if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					return null;
				}
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** A new copy of the bitmap kept under the key, or null when there is none. */
	public static Bitmap get(String key) {
		File file = key == null ? null : file(key);
		// Every call decodes the whole file at full size into a new bitmap.
		return file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public static void removeBitmap(String key) {
		file(key).delete();
	}

	private static File file(String name) {
		return new File(System.getProperty("java.io.tmpdir"), name + ".png");
	}
}
