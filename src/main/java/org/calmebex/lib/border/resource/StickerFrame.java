/*
 * Holds the asset paths and paddings of a sticker border. setArt fills every field from one
 * folder, and the getters decode on demand through BitmapLoader, using the resources inherited
 * from ResourceItem. Nothing is cached, so each getter call decodes again; code that draws the
 * same frame many times should keep the bitmaps it gets.
 */
package org.calmebex.lib.border.resource;

import android.graphics.Bitmap;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;

/**
 * A border drawn around a sticker: four corners and four edges stored as asset paths, and the
 * padding the art leaves inside a referenceSize-wide sticker. Each getter decodes a new bitmap
 * that the caller owns and recycles; a path that is not set gives null.
 */
public class StickerFrame extends ResourceItem {

    /**
     * Paths made by plain string joining, so folder "frames/a" gives "frames/a/l-t.png"; they stay
     * null until setArt runs.
     */
    private String topLeftCorner;
    private String topRightCorner;
    private String bottomLeftCorner;
    private String bottomRightCorner;
    private String leftEdge;
    private String topEdge;
    private String rightEdge;
    private String bottomEdge;

    /**
     * Inset on each side of the art. setArt writes one value to all four, and they stay 0 if it is
     * never called.
     */
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;

    /**
     * Takes the eight pieces from one asset folder (l-t, r-t, l-b, r-b, l, t, r and b .png) and
     * the same padding on every side.
     */
    public void setArt(String folder, int padding) {
        topLeftCorner = folder + "/l-t.png";
        topRightCorner = folder + "/r-t.png";
        bottomLeftCorner = folder + "/l-b.png";
        bottomRightCorner = folder + "/r-b.png";
        leftEdge = folder + "/l.png";
        topEdge = folder + "/t.png";
        rightEdge = folder + "/r.png";
        bottomEdge = folder + "/b.png";
        leftPadding = padding;
        rightPadding = padding;
        topPadding = padding;
        bottomPadding = padding;
    }

    /**
     * Every getter goes through here with a fresh decode, so two calls for the same piece give two
     * separate bitmaps.
     */
    private Bitmap load(String assetPath) {
        return BitmapLoader.loadBitmap(getResources(), assetPath);
    }

    public Bitmap getTopLeftCorner() {
        return load(topLeftCorner);
    }

    public Bitmap getTopRightCorner() {
        return load(topRightCorner);
    }

    public Bitmap getBottomLeftCorner() {
        return load(bottomLeftCorner);
    }

    public Bitmap getBottomRightCorner() {
        return load(bottomRightCorner);
    }

    public Bitmap getLeftEdge() {
        return load(leftEdge);
    }

    public Bitmap getTopEdge() {
        return load(topEdge);
    }

    public Bitmap getRightEdge() {
        return load(rightEdge);
    }

    public Bitmap getBottomEdge() {
        return load(bottomEdge);
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }
}
