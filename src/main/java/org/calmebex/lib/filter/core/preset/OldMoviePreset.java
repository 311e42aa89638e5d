/*
 * Runs the bitmap through ColorUtil.convert, screen-blends a spot texture over it to lighten, then
 * multiplies an old-movie texture onto the result to darken. Each step takes the previous output,
 * so the order fixes the final image. The two-argument apply uses art/moviespot.jpg and
 * art/oldmovie.jpg.
 */
package org.calmebex.lib.filter.core.preset;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;
import org.calmebex.lib.filter.core.util.ColorUtil;

public class OldMoviePreset {
	
	public static Bitmap apply(Resources res, Bitmap bitmap, String spotImageName, String oldMovieImageName) {
		Bitmap result = bitmap;
		result = ColorUtil.convert(result, false);
		// add spot
		Bitmap bmpSpot = BitmapLoader.load(res, spotImageName);
		result = BlendUtil.blend(result, bmpSpot, PorterDuff.Mode.SCREEN, true);
		// add old movie
		Bitmap bmpOldMovie = BitmapLoader.load(res, oldMovieImageName);
		result = BlendUtil.blend(result, bmpOldMovie, PorterDuff.Mode.MULTIPLY, true);
		return result;
	}
	
	public static Bitmap apply(Resources res, Bitmap bitmap) {
		return apply(res, bitmap, "art/moviespot.jpg", "art/oldmovie.jpg");
	}
	
}
