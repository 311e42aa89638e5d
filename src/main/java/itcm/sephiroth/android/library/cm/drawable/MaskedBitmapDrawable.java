/*
 * Wraps a bitmap, possibly null, as a Drawable whose intrinsic and minimum size equal the bitmap's
 * pixel size, or 0×0 for null. Drawing copies the whole bitmap at its own size from the canvas
 * origin, and alpha and color filter are applied through one shared paint.
 */
package itcm.sephiroth.android.library.cm.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws a bitmap at its own size.
 */
public class MaskedBitmapDrawable extends Drawable {

	private float defaultWidth = 100;
	private float defaultHeight = 100;
	
	protected Bitmap bitmap;
	protected Paint paint;
	protected int bitmapWidth;
	protected int bitmapHeight;
	protected Rect srcRect;
	protected RectF dstRect;
	
	protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	

	public MaskedBitmapDrawable(final Bitmap bitmap) {
		
		this.bitmap = bitmap;
		// A null bitmap leaves both dimensions at 0, so the source rectangle is empty and the
		// drawable reports zero size.
		if(this.bitmap != null){			
			bitmapWidth = this.bitmap.getWidth();
			bitmapHeight = this.bitmap.getHeight();
		}else{
			bitmapWidth = 0;
			bitmapHeight = 0;
		}
		
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
		srcRect = new Rect(0,0,bitmapWidth,bitmapHeight);
        dstRect = new RectF(0.5F, 0.5F, (float)bitmapWidth - 0.5F, (float)bitmapHeight - 0.5F);
		
	}

	@Override
	public void draw(final Canvas canvas) {
        // Skips drawing once the bitmap has been recycled, since drawing a recycled bitmap throws.
        if(bitmap != null && !bitmap.isRecycled())
		canvas.drawBitmap(bitmap, srcRect, srcRect, paint);
	}

	@Override
	public int getOpacity() {
		// -3 equals PixelFormat.TRANSLUCENT, telling callers the drawable may have partly
		// transparent pixels.
		return -3;
	}

	@Override
	public void setAlpha(final int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(final ColorFilter cf) {
		paint.setColorFilter(cf);
	}
	
	@Override
	public int getIntrinsicWidth() {
		return bitmapWidth;
	}


	@Override
	public int getIntrinsicHeight() {
		return bitmapHeight;
	}

	@Override
	public int getMinimumWidth() {
		return bitmapWidth;
	}

	@Override
	public int getMinimumHeight() {
		return bitmapHeight;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
