/*
 * Holds the asset paths of an eight-piece border (four corners, four edges) plus four margins, and
 * decodes each piece on demand through BorderBase.loadBitmap. BorderRenderer reads the pieces and
 * margins to draw a frame.
 */
package com.galmetra.libcollage.frame.border;

import android.content.Context;
import android.graphics.Bitmap;

public class BorderSet extends BorderBase
{
	/**
	 * Context whose assets the paths are resolved against.
	 */
	private Context context;
	
	/**
	 * Asset-relative paths; a null path makes the matching getter return null without touching the
	 * assets.
	 */
	private String topPath;
	private String bottomPath;
	private String leftPath;
	private String rightPath;
	private String topLeftPath;
	private String topRightPath;
	private String bottomLeftPath;
	private String bottomRightPath;
	
	/**
	 * Nothing in this class assigns the margins, so they keep their default 0 and computeScale
	 * subtracts nothing from its canvas size.
	 */
	private int leftMargin;
	private int topMargin;
	private int rightMargin;
	private int bottomMargin;
	
	public BorderSet(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Each getter decodes a fresh bitmap on every call, so the caller owns it and must recycle it,
	 * as BorderRenderer does. A getter also returns null if its asset fails to open.
	 */
	public Bitmap getBottomBitmap()
	{
		if (bottomPath != null)
			return loadBitmap(context, bottomPath);
		return null;
	}
	
	public Bitmap getTopBitmap()
	{
		if (topPath != null)
			return loadBitmap(context, topPath);
		return null;
	}
	
	public Bitmap getLeftBitmap()
	{
		if (leftPath != null)
			return loadBitmap(context, leftPath);
		return null;
	}
	
	public Bitmap getRightBitmap()
	{
		if (rightPath != null)
			return loadBitmap(context, rightPath);
		return null;
	}
	
	public Bitmap getTopLeftBitmap()
	{
		if (topLeftPath != null)
			return loadBitmap(context, topLeftPath);
		return null;
	}
	
	public Bitmap getBottomLeftBitmap()
	{
		if (bottomLeftPath != null)
			return loadBitmap(context, bottomLeftPath);
		return null;
	}
	public Bitmap getTopRightBitmap()
	{
		if (topRightPath != null)
			return loadBitmap(context, topRightPath);
		return null;
	}
	
	public Bitmap getBottomRightBitmap()
	{
		if (bottomRightPath != null)
			return loadBitmap(context, bottomRightPath);
		return null;
	}
	
	public void setLeftPath(String path)
	{
		this.leftPath = path;
	}
	
	public void setRightPath(String path)
	{
		this.rightPath = path;
	}
	
	public void setTopPath(String path)
	{
		this.topPath = path;
	}
	
	public void setTopLeftPath(String path)
	{
		this.topLeftPath = path;
	}
	
	public void setBottomLeftPath(String path)
	{
		this.bottomLeftPath = path;
	}
	
	public void setTopRightPath(String path)
	{
		this.topRightPath = path;
	}
	
	public void setBottomRightPath(String path)
	{
		this.bottomRightPath = path;
	}
	
	public void setBottomPath(String path)
	{
		this.bottomPath = path;
	}
	
	public int getLeftMargin()
	{
		return leftMargin;
	}
	
	public int getTopMargin()
	{
		return topMargin;
	}
	
	public int getRightMargin()
	{
		return rightMargin;
	}
	
	public int getBottomMargin()
	{
		return bottomMargin;
	}
}
