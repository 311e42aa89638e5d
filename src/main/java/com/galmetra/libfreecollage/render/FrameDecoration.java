/*
 * Holds the asset paths for a frame's four corners and four edges, plus its four margins, and
 * turns each path into a freshly decoded bitmap on request. Paths are set through the setters.
 * Each getter returns null when its path was never set or the asset could not be loaded. Otherwise
 * it returns a new bitmap per call that the caller owns, which is why CollageRenderer can recycle
 * each one after drawing.
 */
package com.galmetra.libfreecollage.render;

import android.content.Context;
import android.graphics.Bitmap;

public class FrameDecoration extends AssetResource {

    /**
     * Kept separately from the ImageResource context; the getters pass this one to loadBitmap.
     */
    private Context context;

    /**
     * Pixel insets read by CollageRenderer.computeScale. A larger margin lowers the scale factor
     * and so enlarges the drawn frame images.
     */
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;

    private String bottomEdge;
    private String topEdge;
    private String leftEdge;
    private String rightEdge;

    private String topLeft;
    private String bottomLeft;
    private String topRight;
    private String bottomRight;

    public FrameDecoration(Context context) {
        this.context = context;
    }

    /**
     * Loads from assets on every call, so repeated calls decode the image again. The other seven
     * getters follow the same pattern.
     */
    public Bitmap getBottomEdge() {
        Bitmap bm = null;
        if (bottomEdge != null) {
            bm = loadBitmap(context, bottomEdge);
        }
        return bm;
    }


    public Bitmap getTopEdge() {
        Bitmap bm = null;
        if (topEdge != null) {
            bm = loadBitmap(context, topEdge);
        }
        return bm;
    }

    public Bitmap getLeftEdge() {
        Bitmap bm = null;
        if (leftEdge != null) {
            bm = loadBitmap(context, leftEdge);
        }
        return bm;
    }

    public Bitmap getRightEdge() {
        Bitmap bm = null;
        if (rightEdge != null) {
            bm = loadBitmap(context, rightEdge);
        }
        return bm;
    }

    public Bitmap getTopLeft() {
        Bitmap bm = null;
        if (topLeft != null) {
            bm = loadBitmap(context, topLeft);
        }
        return bm;
    }

    public Bitmap getBottomLeft() {
        Bitmap bm = null;
        if (bottomLeft != null) {
            bm = loadBitmap(context, bottomLeft);
        }
        return bm;
    }

    public Bitmap getTopRight() {
        Bitmap bm = null;
        if (topRight != null) {
            bm = loadBitmap(context, topRight);
        }
        return bm;
    }

    public Bitmap getBottomRight() {
        Bitmap bm = null;
        if (bottomRight != null) {
            bm = loadBitmap(context, bottomRight);
        }
        return bm;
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

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }
}
