package org.calmebex.lib.storage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps kept as files in the temporary folder (on Android the app's cache folder).
 */
public class BitmapCache {

	/** Writes the bitmap as NAME.png and returns its path, or null when nothing was written. */
	public static String saveBitmap(String name, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		File file = new File(System.getProperty("java.io.tmpdir"), name + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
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
}
