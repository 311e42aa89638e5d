/*
 * Produces one collage cell: a bitmap of the requested size in which the source image, scaled to
 * cover the cell and centered, is painted only inside a path. When a mask is set, it is also
 * painted only where the mask is opaque. The source is supplied as a clamped bitmap shader on the
 * shared paint, so filling the path is what draws the image. setSource and setPath must be called
 * before renderBitmap.
 */
package org.cyvirix.libcommoncollage.mask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

public class MaskRenderer {

	private Paint paint = null;
	private Bitmap sourceBitmap = null;
	private Bitmap maskBitmap = null;
	private Matrix inverseMatrix;
	private Matrix transformMatrix;
	private Path path;
	
	/**
	 * Upper bound on how far computeFitMatrix may enlarge the source.
	 */
	private float maxScale = 8f;
	private Shader shader = null;
	
	private Boolean hasBorder = false;
	
	/** XferMode for masking */
	private final PorterDuffXfermode maskXfermode;
	
	public MaskRenderer(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	}

	public Bitmap renderBitmap(int width, int height) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The shader's local matrix maps the source into the cell, so the fill shows the image
			// fitted to width × height.
			Matrix scale = new Matrix(computeFitMatrix(width, height));
			if(shader != null)
				shader.setLocalMatrix(scale);
			
			float scaleX = 1;
			float scaleY = 1;
			Path pathCopy = new Path(path);
			if (pathCopy != null) {	
				if (maskBitmap == null) {
					if (hasBorder) {
						// With a border and no mask, the path shrinks by 6 pixels per side and
						// shifts 6 pixels in. For example, width 200 gives scale 188/200 = 0.94,
						// covering x from 6 to 194.
						scaleX = (width - 6 * 2) * 1.0f / width;
						scaleY = (height - 6 * 2) * 1.0f / height;
						
						transformMatrix = new Matrix();
						transformMatrix.postScale(scaleX, scaleY);
						transformMatrix.postTranslate(6, 6);
						pathCopy.transform(transformMatrix);
						canvas.drawPath(pathCopy, paint);
						
						transformMatrix = new Matrix();
						transformMatrix.postTranslate(-6, -6);
						pathCopy.transform(transformMatrix);
					} else {
						canvas.drawPath(pathCopy, paint);
						scaleX = 1;
						scaleY = 1;
					}
				} else {
					canvas.drawPath(pathCopy, paint);
					// DST_IN keeps already drawn pixels only where the mask has alpha, cutting the
					// filled path down to the mask shape, which is stretched over the whole cell.
					paint.setXfermode(maskXfermode);
					Rect r = new Rect();
					r.top = 0;
					r.left = 0;
					r.bottom = height;
					r.right = width;
					paint.setMaskFilter(null);
					paint.setPathEffect(null);
					canvas.drawBitmap(maskBitmap, null, r, paint);
					// Cleared so later draws with this shared paint are not masked again.
					paint.setXfermode(null);
					scaleX = 1;
					scaleY = 1;
				}
				
				if (hasBorder) {
					inverseMatrix = new Matrix();
					inverseMatrix.postScale(1 / scaleX, 1 / scaleY);
					pathCopy.transform(inverseMatrix);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}

        return bitmap;
	}
	
	private Matrix computeFitMatrix(int targetWidth, int targetHeight) {
		Matrix matrix = new Matrix();
		float w = sourceBitmap.getWidth();
		float h = sourceBitmap.getHeight();
		
		matrix.reset();
		// Takes the larger capped ratio so the image covers the target. For example, 100×50 into
		// 300×300 gives ratios 3 and 6, scale 6, and translation (-150, 0).
		float r = Math.max(Math.min(targetWidth / w, maxScale), Math.min(targetHeight / h, maxScale));
		matrix.postScale(r, r);
		matrix.postTranslate((targetWidth - w * r) / 2.0f, (targetHeight - h * r) / 2.0f);
		return matrix;
	}

	public void setSource(Bitmap sourceBitmap) {
		// Null or recycled input is ignored, keeping the previous source and shader.
		if (sourceBitmap == null || sourceBitmap.isRecycled())
			return;
		this.sourceBitmap = sourceBitmap;
		this.shader = createShader(sourceBitmap);
		paint.setShader(shader);
	}
	
	private Shader createShader(Bitmap bitmap) {
		return bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}
	
	public void setHasBorder(boolean hasBorder) {
		this.hasBorder = hasBorder;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public void setMask(Bitmap mask) {
		// The renderer owns its mask: a replaced mask is recycled, so callers must not reuse it,
		// while passing the same mask again keeps it.
		if (maskBitmap != mask) {
			if (maskBitmap != null && !maskBitmap.isRecycled()) {
				maskBitmap.recycle();
				maskBitmap = null;
			}
		}
		this.maskBitmap = mask;
	}

}
