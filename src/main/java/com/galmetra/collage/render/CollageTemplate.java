/*
 * Holds the asset paths of a frame's eight pieces, four corners and four edges, plus its four
 * margins, for CollageRenderer. Each piece getter decodes its asset anew through loadBitmap on
 * every call, so the renderer can recycle what it gets without affecting later calls. A getter
 * returns null when its path was never set or the asset can't be read.
 */
package com.galmetra.collage.render;

import android.content.Context;
import android.graphics.Bitmap;

public class CollageTemplate extends ImageResource {

   private Context context;
   private String topLeft;
   private String bottomLeft;
   private String topRight;
   private String bottomRight;
   private String leftEdge;
   private String topEdge;
   private String rightEdge;
   private String bottomEdge;
   
   /**
    * Margins are in the units of CollageRenderer.baseSize. They all default to 0, in which case
    * the picture fills the whole reference square.
    */
   private int left = 0;
   private int top = 0;
   private int right = 0; 
   private int bottom = 0;
   /**
    * When positive, CollageRenderer uses this as the output's long side and draws the pieces at
    * their own pixel size; at 0 it is ignored.
    */
   private int sizeOverride = 0;

   public CollageTemplate(Context context) {
      this.context = context;
   }
   public int getSizeOverride() {
	return sizeOverride;
}
   
   public Bitmap getBottomEdgeBitmap() {
		if(bottomEdge!=null)
			return this.loadBitmap(context, bottomEdge);
		return null;
   }
   public Bitmap getTopEdgeBitmap() {
	   if(topEdge!=null)
			return this.loadBitmap(context, topEdge);
	   return null;
	   }
   public Bitmap getLeftEdgeBitmap() {
	   if(leftEdge!=null)
			return this.loadBitmap(context, leftEdge);
	   return null;
	   }
   public Bitmap getRightEdgeBitmap() {
	   if(rightEdge!=null)
			return this.loadBitmap(context, rightEdge);
	   return null;
   }
   public Bitmap getTopLeftBitmap() {
	   if(topLeft!=null)
			return this.loadBitmap(context, topLeft);
	   return null;
	   }
   public Bitmap getBottomLeftBitmap() {
	   if(bottomLeft!=null)
			return this.loadBitmap(context, bottomLeft);
	   return null;
	   }
  
   public Bitmap getTopRightBitmap() {
	   if(topRight!=null)
			return this.loadBitmap(context, topRight);
	   return null;
	   }
   public Bitmap getBottomRightBitmap() {
	   if(bottomRight!=null)
			return this.loadBitmap(context, bottomRight);
	   return null;
	   }
	public void setLeftEdge(String leftEdge) {
		this.leftEdge = leftEdge;
	}
	public void setRightEdge(String rightEdge) {
		this.rightEdge = rightEdge;
	}
	public void setTopEdge(String topEdge) {
		this.topEdge = topEdge;
	}
	public void setTopLeft(String topLeft) {
		this.topLeft = topLeft;
	}
	public void setBottomLeft(String bottomLeft) {
		this.bottomLeft = bottomLeft;
	}
	public void setTopRight(String topRight) {
		this.topRight = topRight;
	}
	public void setBottomRight(String bottomRight) {
		this.bottomRight = bottomRight;
	}
	
	public void setBottomEdge(String bottomEdge) {
		this.bottomEdge = bottomEdge;
	}
	public int getLeft() {
		return left;
	}
	public void setLeft(int left) {
		this.left = left;
	}
	public int getTop() {
		return top;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public int getRight() {
		return right;
	}
	public void setRight(int right) {
		this.right = right;
	}
	public int getBottom() {
		return bottom;
	}
	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
   
}
