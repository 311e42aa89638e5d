/*
 * Runs the bitmap through ColorUtil.convert, then screen-blends a pencil texture and a colour
 * texture over it in turn, each loaded by asset path. The two-argument apply uses
 * art/colorpencil.jpg and art/pencil.jpg, passed colour first and pencil second to match the
 * parameter order.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;
import org.calmebex.lib.filter.core.util.ColorUtil;

public class ColorPencilPreset {

	public static Bitmap apply(Resources res, Bitmap bitmap, String colorImageName, String pencilImageName) {
		Bitmap result = bitmap;
		result = ColorUtil.convert(result, false);
		Bitmap bmpFilter = BitmapLoader.load(res, pencilImageName);
		result = BlendUtil.blend(result, bmpFilter, PorterDuff.Mode.SCREEN, true);
		bmpFilter = BitmapLoader.load(res, colorImageName);
		result = BlendUtil.blend(result, bmpFilter, PorterDuff.Mode.SCREEN, true);
		return result;
	}
	
	public static Bitmap apply(Resources res, Bitmap bitmap) {
		return apply(res, bitmap, "art/colorpencil.jpg", "art/pencil.jpg");
	}
	
}
