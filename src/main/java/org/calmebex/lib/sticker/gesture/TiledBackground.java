/*
 * Paints a background over the set width and height. With no bitmap it uses a solid color;
 * otherwise the bitmap is either repeated across the area or copied unscaled from its top-left
 * corner. maxWidth only grows, through setWidth, and each draw recomputes maxHeight from the
 * height-to-width ratio.
 */
package org.calmebex.lib.sticker.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class TiledBackground {
	private int maxWidth = 640;
	private int maxHeight = 640;
	private int width,height;
	public Bitmap bitmap;
	private Paint paint;
	public int color;
	private boolean tile = false;
	
	public TiledBackground(Bitmap bitmap){
		this.bitmap = bitmap; 
		paint = new Paint(); 
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}
	public void setColor(int color){
		this.color = color;
	}
	public void draw(Canvas canvas){
		// Nothing is drawn until setWidth and setHeight have both given positive sizes.
		if (width>0 && height>0){
			// Width 320 and height 480 with maxWidth 640 give (int)(1.5 * 640) = 960, replacing
			// any value setHeight raised.
			maxHeight = (int)(height/(float)width*maxWidth);
			if (this.bitmap==null) {
				Rect srcRect = new Rect(0,0,width,height);
				canvas.drawColor(this.color);
			} else{
				if (tile){
					BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
					bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
					bitmapDrawable.setDither(true);
					bitmapDrawable.setBounds(new Rect(0,0,width,height));		
					bitmapDrawable.draw(canvas);	
				}else {
					Rect srcRect = new Rect(0,0,width,height);
					Rect dstRect = new Rect(0,0,width,height);
					// Source and destination match, so pixels map one to one with no scaling.
					canvas.drawBitmap(this.bitmap, srcRect, dstRect,paint);
				}
			}		
		}
	}
	public int getWidth(){
		return this.width;
	}
	public void setWidth(int width){
		this.width = width;
		if (this.width>maxWidth){
			maxWidth = this.width;
		}
	}
	public int getHeight(){
		return this.height;
	}
	public void setHeight(int height){
		this.height = height;
		if (this.height>maxHeight){
			maxHeight = this.height;
		}
	}
	public int getMaxWidth(){
		return this.maxWidth;
	}
	public int getMaxHeight(){
		return this.maxHeight;
	}
	public void setTile(boolean flag){
		this.tile = flag;
	}
}
