/*
 * Screen-blends a spot texture over the bitmap, then multiplies an old-paper texture onto that.
 * There is no ColorUtil step, so the input's colours go straight into the blends. The two-argument
 * apply uses art/spot.jpg and art/oldpaper2.jpg.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;

public class SpotPreset {

	public static Bitmap apply(Resources res, Bitmap bitmap, String spotImageName, String oldPaperImageName) {
		Bitmap result = bitmap;
		// add spot
		Bitmap bmpSpot = BitmapLoader.load(res, spotImageName);
		result = BlendUtil.blend(result, bmpSpot, PorterDuff.Mode.SCREEN, false);
		// add old paper
		Bitmap bmpOldPaper = BitmapLoader.load(res, oldPaperImageName);
		result = BlendUtil.blend(result, bmpOldPaper, PorterDuff.Mode.MULTIPLY, true);
		return result;
	}
	
	public static Bitmap apply(Resources res, Bitmap bitmap) {
		return apply(res, bitmap, "art/spot.jpg", "art/oldpaper2.jpg");
	}
	
}
