/*
 * Screen-blends a blot texture over the bitmap, which lightens it, then multiplies a kraft texture
 * onto that result, which darkens it. The two modes do not commute, so swapping the steps changes
 * the look. The two-argument apply supplies art/blot.jpg and art/kraft.jpg.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;

public class KraftPreset {

	public static Bitmap apply(Resources res, Bitmap bitmap, String blotImageName, String kraftImageName) {
		Bitmap result = bitmap;
		// add blot
		Bitmap bmpBlot = BitmapLoader.load(res, blotImageName);
		result = BlendUtil.blend(result, bmpBlot, PorterDuff.Mode.SCREEN, false);
		// add kraft
		Bitmap bmpKraft = BitmapLoader.load(res, kraftImageName);
		result = BlendUtil.blend(result, bmpKraft, PorterDuff.Mode.MULTIPLY, true);
		return result;
	}

	public static Bitmap apply(Resources res, Bitmap bitmap) {
		return apply(res, bitmap, "art/blot.jpg", "art/kraft.jpg");
	}
	
}
