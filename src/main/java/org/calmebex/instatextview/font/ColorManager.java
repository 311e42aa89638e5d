/*
 * Reads the text colours once from a resource array into one shared instance and shows each colour
 * as an image resource. Every request for a colour's icon or fill makes a new 32 by 32 bitmap
 * filled with that colour.
 */
package org.calmebex.instatextview.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;

import org.calmebex.instatextview.R;
import org.calmebex.lib.resource.ImageResource;

import java.util.ArrayList;
import java.util.List;

/**
 * The text colours offered in the colour list, white first; each one gives its icon and its fill
 * as a small bitmap of that colour.
 */
public class ColorManager {

	/**
	 * One instance for the whole app, built on the first getInstance call.
	 */
	private static ColorManager instance;

	private final List<ColorRes> colors = new ArrayList<>();

	private ColorManager(Context context) {
		// The list follows the resource array's order, so its first entry is the first colour in
		// the list.
		TypedArray array = context.getResources().obtainTypedArray(R.array.st_text_colors);
		for (int i = 0; i < array.length(); i++) {
			// An entry that is not a colour gives 0, which is fully transparent.
			colors.add(new ColorRes(array.getColor(i, 0)));
		}
		// Hands the TypedArray back once it has been read, as its API requires.
		array.recycle();
	}

	public static ColorManager getInstance(Context context) {
		if (instance == null) {
			// Uses the application context, since the static instance outlives any activity; later
			// calls ignore the context they pass.
			instance = new ColorManager(context.getApplicationContext());
		}
		return instance;
	}

	public int getCount() {
		return colors.size();
	}

	public ImageResource getItem(int position) {
		// An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
		return colors.get(position);
	}

	/** A colour as a resource; every call gives a new bitmap, since the text view takes ownership. */
	private static class ColorRes extends ImageResource {
		private final int color;

		ColorRes(int color) {
			this.color = color;
		}

		@Override
		public Bitmap getIconBitmap() {
			return getLocalImageBitmap();
		}

		@Override
		public Bitmap getLocalImageBitmap() {
			// 32 × 32 pixels at 4 bytes each is 4096 bytes a call.
			Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(color);
			return bitmap;
		}
	}
}
