/*
 * Multiplies a paper texture into the bitmap, runs the result through ColorUtil.convert with true
 * rather than the false the other presets pass, then screen-blends a pencil texture over it.
 * Unlike those presets, it returns null when the input or an intermediate result is null or
 * recycled, so callers must handle a null result.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;
import org.calmebex.lib.filter.core.util.ColorUtil;

public class PaperPencilPreset {

	public static Bitmap apply(Resources res, Bitmap bitmap, String paperImageName, String pencilImageName) {
		if(bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		Bitmap result = bitmap;
		// add paper
		Bitmap bmpPaper = BitmapLoader.load(res, paperImageName);
		result = BlendUtil.blend(result, bmpPaper, PorterDuff.Mode.MULTIPLY, false);
		if(result == null || result.isRecycled()) {
			return null;
		}
		result = ColorUtil.convert(result, true);
		// add pencil
		Bitmap bmpPencil = BitmapLoader.load(res, pencilImageName);
		if(result == null || result.isRecycled()) {
			return null;
		}
		result = BlendUtil.blend(result, bmpPencil, PorterDuff.Mode.SCREEN, true);
		return result;
	}
	
	public static Bitmap apply(Resources res, Bitmap bitmap) {
		if(bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		else {
			return apply(res, bitmap, "art/paper.jpg", "art/pencil.jpg");
		}
	}
	
}
