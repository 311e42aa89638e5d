/*
 * Draws a nine-piece frame from a BorderSet onto a transparent bitmap the size of the target
 * image: four corners and four tiled edges. Each piece's size is its asset's pixel size divided by
 * the scale that fits the image into a fixed 2048-pixel canvas less the set's margins, so piece
 * sizes follow the image's size relative to that canvas. Corners are drawn first because each
 * edge's length is the gap their scaled sizes leave. Each edge is tiled to a whole number of
 * repeats near that gap and then stretched into it. Each decoded bitmap is recycled right after it
 * is drawn.
 */
package com.galmetra.libcollage.frame.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BorderRenderer {
	
	/**
	 * Reference side length in pixels; computeScale measures the image against this minus the
	 * border margins.
	 */
	static int canvasSize = 2048;
	
	/**
	 * Returns the smaller of the width and height ratios so the whole image fits: with no margins,
	 * a 1024x512 image gives 2048/1024 = 2.0 and 2048/512 = 4.0, so 2.0 is returned.
	 */
	protected static float computeScale(int width, int height, BorderSet border)
	{
		float scaleW = (float)(canvasSize - border.getLeftMargin() - border.getRightMargin()) / (float)width;
		float scaleH = (float)(canvasSize - border.getTopMargin() - border.getBottomMargin()) / (float)height;

		return scaleW < scaleH ? scaleW : scaleH;
	}

	protected static void drawBorder(Context context, int imgWidth, int imgHeight, BorderSet border, int borderWidth, Canvas canvas)
	{
		// Inverse of the fit scale, used to size every piece; with the 2.0 above it is 0.5, so a
		// 100-pixel corner asset covers 50 pixels.
		float sacle = 1.0f / computeScale(imgWidth, imgHeight, border);
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		// Every getter must return a bitmap; a null one throws NullPointerException, which this
		// try does not catch. An OutOfMemoryError stops drawing and leaves the pieces already
		// drawn on the canvas.
		try
		{
			Bitmap bmp_top_left = border.getTopLeftBitmap();
			int w_top_left = scaleSize(bmp_top_left.getWidth(), sacle);
			int h_top_left = scaleSize(bmp_top_left.getHeight(), sacle);
			// The top-left corner goes at the origin; the other corners are anchored to the far
			// sides by subtracting their scaled size from imgWidth or imgHeight.
			canvas.drawBitmap(bmp_top_left, null, new Rect(0, 0, 0 + w_top_left, 0 + h_top_left), paint);
			bmp_top_left.recycle();
			
			Bitmap bmp_bottom_left = border.getBottomLeftBitmap();
			int w_bottom_left = scaleSize(bmp_bottom_left.getWidth(), sacle);
			int h_bottom_left = scaleSize(bmp_bottom_left.getHeight(), sacle);
			canvas.drawBitmap(bmp_bottom_left, null, new Rect(0, imgHeight - h_bottom_left, 0 + w_bottom_left, imgHeight - h_bottom_left + h_bottom_left), null);
			bmp_bottom_left.recycle();
			
			Bitmap bmp_top_right = border.getTopRightBitmap();
			int w_top_right = scaleSize(bmp_top_right.getWidth(), sacle);
			int h_top_right = scaleSize(bmp_top_right.getHeight(), sacle);
			canvas.drawBitmap(bmp_top_right, null, new Rect(imgWidth - w_top_right, 0, imgWidth - w_top_right + w_top_right, 0 + h_top_right), null);
			bmp_top_right.recycle();
			
			Bitmap bmp_bottom_right = border.getBottomRightBitmap();
			int w_bottom_right = scaleSize(bmp_bottom_right.getWidth(), sacle);
			int h_bottom_right = scaleSize(bmp_bottom_right.getHeight(), sacle);
			canvas.drawBitmap(bmp_bottom_right, null, new Rect(imgWidth - w_bottom_right, imgHeight - h_bottom_right, imgWidth - w_bottom_right + w_bottom_right, imgHeight - h_bottom_right + h_bottom_right), null);
			bmp_bottom_right.recycle();
			
			Bitmap bmp_left = border.getLeftBitmap();
			int w_left = scaleSize(bmp_left.getWidth(), sacle);
			int h_left = scaleSize(bmp_left.getHeight(), sacle);
			
			// The left edge fills the vertical gap between the top-left and bottom-left corners;
			// it is skipped when the corners meet or overlap.
			int leftHeight = imgHeight - h_top_left - h_bottom_left;
			if (leftHeight > 0)
			{
				// need tile
				Bitmap bmp_left_n = tileVertically(bmp_left, leftHeight, w_left, h_left);
				// tileVertically always allocates a new bitmap, so this compares unequal and the
				// source is recycled.
				if (bmp_left_n != bmp_left)
					bmp_left.recycle();
				
				// The tiled strip, whose height is a whole number of tiles, is stretched into
				// exactly leftHeight pixels.
				canvas.drawBitmap(bmp_left_n, null, new Rect(0, h_top_left, 0 + w_left, h_top_left + leftHeight), null);
				bmp_left_n.recycle();
			}
			
			Bitmap bmp_top = border.getTopBitmap();
			int h_top = scaleSize(bmp_top.getHeight(), sacle);
			int w_top = scaleSize(bmp_top.getWidth(), sacle);
			
			// The top and bottom edges span the width left between their two corners, with the
			// same skip when that width is not positive.
			int widthTop = imgWidth - w_top_left - w_top_right;
			if (widthTop > 0)
			{
				Bitmap bmp_top_n = tileHorizontally(bmp_top, widthTop, w_top, h_top);
				if (bmp_top_n != bmp_top)
					bmp_top.recycle();
				
				canvas.drawBitmap(bmp_top_n, null, new Rect(w_top_left, 0, w_top_left + widthTop, 0 + h_top), null);
				bmp_top_n.recycle();
			}
			
			Bitmap bmp_right = border.getRightBitmap();
			int w_right = scaleSize(bmp_right.getWidth(), sacle);
			int h_right = scaleSize(bmp_right.getHeight(), sacle);
			
			int rightHeight = imgHeight - h_top_right - h_bottom_right;
			if (rightHeight > 0)
			{
				// need tile
				Bitmap bmp_right_n = tileVertically(bmp_right, rightHeight, w_right, h_right);
				if (bmp_right_n != bmp_right)
					bmp_right.recycle();
				
				canvas.drawBitmap(bmp_right_n, null, new Rect(imgWidth - w_right, h_top_right, imgWidth - w_right + w_right, h_top_right + rightHeight), null);
				bmp_right_n.recycle();
			}
			
			Bitmap bmp_bottom = border.getBottomBitmap();
			int w_bottom = scaleSize(bmp_bottom.getWidth(), sacle);
			int h_bottom = scaleSize(bmp_bottom.getHeight(), sacle);
			
			int widthBottom = imgWidth - w_bottom_left - w_bottom_right;
			// The bottom edge sits flush with the image's lower side, using its own scaled height.
			int top = imgHeight - h_bottom;
			if (widthBottom > 0)
			{
				Bitmap bmp_bottom_n = tileHorizontally(bmp_bottom, widthBottom, w_bottom, h_bottom);
				if (bmp_bottom_n != bmp_bottom)
					bmp_bottom.recycle();
				
				canvas.drawBitmap(bmp_bottom_n, null, new Rect(w_bottom_left, top, w_bottom_left + widthBottom, top + h_bottom), null);
				bmp_bottom_n.recycle();
			}
		}
		catch(OutOfMemoryError e)
		{
		}
	}
	
	/**
	 * Allocates a transparent ARGB_8888 bitmap of the image size and draws the border into it;
	 * returns null if that allocation runs out of memory.
	 */
	public static Bitmap createBorderBitmap(Context context, int imgWidth, int imgHeight, BorderSet border, Canvas canvas)
	{
		Bitmap bmpBorder = null;
		try
		{
			bmpBorder = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
			Canvas canvasBorder = new Canvas(bmpBorder);
			
			drawBorder(context, imgWidth, imgHeight, border, 1, canvasBorder);
		}
		catch(OutOfMemoryError e)
		{
			bmpBorder = null;
		}
		
		return bmpBorder;
	}
	
	/**
	 * Builds a strip width pixels wide by repeating bmp downward, each copy scaled to width x
	 * height. The tile count is finalHeight/height rounded to the nearest whole, with ties going
	 * down: for height 100, a gap of 280 gives 3 tiles (300 pixels) and 250 gives 2 (200 pixels).
	 * height must be non-zero or the division throws.
	 */
	private static Bitmap tileVertically(Bitmap bmp, int finalHeight, int width, int height)
	{
		int n = finalHeight / height;
		int num = finalHeight % height == 0 ? 0 : 1;
	    if (num > 0)
	    {
	    	// round up only when the next multiple is closer
	    	if ((n + 1) * height - finalHeight < finalHeight - n * height)
	    		num = 1;
	    	else
	    		num = 0;
	    }
	    
		n += num;
		int tempHeight = n * height;
		// When the count rounds to 0, for a gap of at most half a tile, the strip keeps
		// finalHeight and one stretched copy fills it.
		if (tempHeight > 0)
			finalHeight = tempHeight;
		
		Bitmap dest = Bitmap.createBitmap(width, finalHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		
		Rect rcSrc = new Rect(0, 0, width, height);
		Rect rcDest = new Rect(0, 0, width, finalHeight);
		
		if (n == 0)
		{
			canvas.drawBitmap(bmp, null, rcDest, null);
		}
		else
		{
			for(int i = 0; i < n; i++)
			{
				// rcSrc serves as each tile's destination rectangle and moves down by one tile
				// height per pass.
				canvas.drawBitmap(bmp, null, rcSrc, null);
				rcSrc.top += height;
				rcSrc.bottom += height;
			}
		}
		
		return dest;
	}
	
	/**
	 * Horizontal counterpart of tileVertically: the same rounding of finalWidth/width to whole
	 * tiles, laid left to right at height pixels tall.
	 */
	private static Bitmap tileHorizontally(Bitmap bmp, int finalWidth, int width, int height)
	{
		int n = finalWidth / width;
		int num = finalWidth % width == 0 ? 0 : 1;
	    if (num > 0)
	    {
	    	// round up only when the next multiple is closer
	    	if ((n + 1) * width - finalWidth < finalWidth - n * width)
	    		num = 1;
	    	else
	    		num = 0;
	    }
	    
		n += num;
		int tempWidth = n * width;
		if (tempWidth > 0)
			finalWidth = tempWidth;
		
		Bitmap dest = Bitmap.createBitmap(finalWidth, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);
		
		Rect rcSrc = new Rect(0, 0, width, height);
		Rect rcDest = new Rect(0, 0, finalWidth, height);
		
		if (n == 0)
		{
			canvas.drawBitmap(bmp, null, rcDest, null);
		}
		else
		{
			for(int i = 0; i < n; i++)
			{
				canvas.drawBitmap(bmp, null, rcSrc, null);
				rcSrc.left += width;
				rcSrc.right += width;
			}
		}
		
		return dest;
	}
	
	/**
	 * Multiplies, then rounds to nearest with halves going up: 25 x 0.5 = 12.5 truncates to 12,
	 * and the 0.5 remainder bumps it to 13.
	 */
	private static int scaleSize(int value, float scale)
	{
		int n = (int) (value * scale);
		if (Math.abs(value * scale - n) >= 0.5)
			n++;
		
		return n;
	}
}
