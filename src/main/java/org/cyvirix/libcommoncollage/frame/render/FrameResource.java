/*
 * Describes one frame: asset paths for four corner and four edge images, margins, a frame type and
 * an enabled flag. It also holds the scaled edge thicknesses that FrameRenderer.drawFrame writes
 * back. Each bitmap getter decodes its asset anew through loadAssetBitmap on every call and
 * returns null when its path is unset, so the caller owns the result; FrameRenderer recycles each
 * one after drawing it.
 */
package org.cyvirix.libcommoncollage.frame.render;

import android.content.Context;
import android.graphics.Bitmap;

public class FrameResource extends AssetFrameResource
{
	/**
	 * This context is used by the bitmap getters to open assets.
	 */
	private Context context;
	public FrameResource(Context context){
		this.context = context;
	}
	
    private String topEdgePath;

    private String rightEdgePath;

    private String leftEdgePath;

    private String topLeftPath;

    private String bottomLeftPath;

    private String topRightPath;

    private String bottomRightPath;

    private String bottomEdgePath;

    /**
     * The margins are subtracted from FrameRenderer's 1024 base size when the scale is computed;
     * they default to 0.
     */
    private int marginLeft;

    private int marginTop;

    private int marginRight;

    private int marginBottom;

    /**
     * The edge thicknesses are in scaled pixels and stay 0 until drawFrame or a caller sets them.
     */
    private int topEdgeLength;

    private int leftEdgeLength;

    private int rightEdgeLength;

    private int bottomEdgeLength;

    private FrameType frameType;

    /**
     * The flag starts off false and is only changed through setEnabled.
     */
    private boolean enabled = false;
    
    public enum FrameType {
		/**图片*/
    	IMAGE,
		/**九宫格*/
		NINE,
	}
    public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
    
    public void setTopEdgeLength(int topEdgeLength)
    {
        this.topEdgeLength = topEdgeLength;
    }

    public int getTopEdgeLength()
    {
        return topEdgeLength;
    }

    public void setLeftEdgeLength(int leftEdgeLength)
    {
        this.leftEdgeLength = leftEdgeLength;
    }

    public int getLeftEdgeLength()
    {
        return leftEdgeLength;
    }

    public void setRightEdgeLength(int rightEdgeLength)
    {
        this.rightEdgeLength = rightEdgeLength;
    }

    public int getRightEdgeLength()
    {
        return rightEdgeLength;
    }

    public void setBottomEdgeLength(int bottomEdgeLength)
    {
        this.bottomEdgeLength = bottomEdgeLength;
    }

    public int getBottomEdgeLength()
    {
        return bottomEdgeLength;
    }

    /**
     * This bitmap is null when the path is unset or the asset cannot be opened or decoded.
     */
    public Bitmap getBottomEdgeBitmap()
    {
        return bottomEdgePath != null ? loadAssetBitmap(context,bottomEdgePath) : null;
    }

    public Bitmap getLeftEdgeBitmap()
    {
        return leftEdgePath != null ? loadAssetBitmap(context,leftEdgePath) : null;
    }

    public Bitmap getTopEdgeBitmap()
    {
        return topEdgePath != null ? loadAssetBitmap(context,topEdgePath) : null;
    }

    public Bitmap getRightEdgeBitmap()
    {
        return rightEdgePath != null ? loadAssetBitmap(context,rightEdgePath) : null;
    }

    public Bitmap getTopLeftBitmap()
    {
        return topLeftPath != null ? loadAssetBitmap(context,topLeftPath) : null;
    }

    public Bitmap getBottomLeftBitmap()
    {
        return bottomLeftPath != null ? loadAssetBitmap(context,bottomLeftPath) : null;
    }

    public Bitmap getTopRightBitmap()
    {
        return topRightPath != null ? loadAssetBitmap(context,topRightPath) : null;
    }

    public Bitmap getBottomRightBitmap()
    {
        return bottomRightPath != null ? loadAssetBitmap(context,bottomRightPath) : null;
    }

    /**
     * Setting any path to null makes the matching bitmap getter return null.
     */
    public String getTopEdgePath()
    {
        return topEdgePath;
    }

    public void setTopEdgePath(String topEdgePath)
    {
        this.topEdgePath = topEdgePath;
    }

    public String getRightEdgePath()
    {
        return rightEdgePath;
    }

    public void setRightEdgePath(String rightEdgePath)
    {
        this.rightEdgePath = rightEdgePath;
    }

    public String getLeftEdgePath()
    {
        return leftEdgePath;
    }

    public void setLeftEdgePath(String leftEdgePath)
    {
        this.leftEdgePath = leftEdgePath;
    }

    public String getTopLeftPath()
    {
        return topLeftPath;
    }

    public void setTopLeftPath(String topLeftPath)
    {
        this.topLeftPath = topLeftPath;
    }

    public String getBottomLeftPath()
    {
        return bottomLeftPath;
    }

    public void setBottomLeftPath(String bottomLeftPath)
    {
        this.bottomLeftPath = bottomLeftPath;
    }

    public String getTopRightPath()
    {
        return topRightPath;
    }

    public void setTopRightPath(String topRightPath)
    {
        this.topRightPath = topRightPath;
    }

    public String getBottomRightPath()
    {
        return bottomRightPath;
    }

    public void setBottomRightPath(String bottomRightPath)
    {
        this.bottomRightPath = bottomRightPath;
    }

    public String getBottomEdgePath()
    {
        return bottomEdgePath;
    }

    public void setBottomEdgePath(String bottomEdgePath)
    {
        this.bottomEdgePath = bottomEdgePath;
    }

    public int getMarginLeft()
    {
        return marginLeft;
    }

    public int getMarginTop()
    {
        return marginTop;
    }

    public int getMarginRight()
    {
        return marginRight;
    }

    public int getMarginBottom()
    {
        return marginBottom;
    }

    public void setFrameType(FrameType frameType)
    {
        this.frameType = frameType;
    }

    public FrameType getFrameType()
    {
        return frameType;
    }

    @Override
    public Bitmap getIconBitmap()
    {
        return super.getIconBitmap();
    }

}
