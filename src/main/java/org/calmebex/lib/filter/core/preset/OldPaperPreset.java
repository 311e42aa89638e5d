/*
 * Runs the bitmap through ColorUtil.convert, screen-blends a pencil texture over it, then
 * multiplies an old-paper texture onto the result. Both textures are loaded in turn into the same
 * local. The two-argument apply passes art/oldpaper.jpg and art/pencil.jpg, paper first to match
 * the parameter order.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;
import org.calmebex.lib.filter.core.util.ColorUtil;

public class OldPaperPreset {

	public static Bitmap apply(Resources res, Bitmap bitmap, String oldPaperImageName, String pencilImageName) {
		Bitmap result = bitmap;
		result = ColorUtil.convert(result, false);
		Bitmap bmpFilter = BitmapLoader.load(res, pencilImageName);
		result = BlendUtil.blend(result, bmpFilter, PorterDuff.Mode.SCREEN, true);
		bmpFilter = BitmapLoader.load(res, oldPaperImageName);
		result = BlendUtil.blend(result, bmpFilter, PorterDuff.Mode.MULTIPLY, true);
		return result;
	}
	
	public static Bitmap apply(Resources res, Bitmap bitmap) {
		return apply(res, bitmap, "art/oldpaper.jpg", "art/pencil.jpg");
	}
	
}
