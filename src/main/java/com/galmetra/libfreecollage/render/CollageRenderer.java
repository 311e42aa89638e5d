/*
 * Draws a scaled picture frame onto a new bitmap of the requested size. renderCollage allocates
 * the bitmap and hands its canvas to drawDecorations. drawDecorations loads the four corner and
 * four edge images from a FrameDecoration and resizes each by the inverse of computeScale. It
 * draws the corners first and then fills each side between its two corners with a strip built by
 * tileVertically or tileHorizontally. Corner sizes must be known before the edges, because each
 * edge length is the side length minus its two corners. Corner images and tiled strips are
 * recycled right after they are drawn.
 */
package com.galmetra.libfreecollage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CollageRenderer {

    /**
     * Side length, in pixels, of the reference square the frame is fitted against. computeScale
     * subtracts the margins from it.
     */
    static int canvasSize = 2048;

    /**
     * Returns the larger factor that still fits a width by height area into canvasSize once the
     * margins on each axis are removed. Example: margins of 24 on every side, width 1000 and
     * height 500 give scaleH 2000/1000 = 2.0 and scaleV 2000/500 = 4.0, so the result is 2.0.
     */
    protected static float computeScale(int width, int height, FrameDecoration frameDecoration) {
        float scale;
        float scaleH = (float) (canvasSize - frameDecoration.getLeftMargin() - frameDecoration.getRightMargin()) / (float) width;
        float scaleV = (float) (canvasSize - frameDecoration.getTopMargin() - frameDecoration.getBottomMargin()) / (float) height;
        scale = scaleH < scaleV ? scaleH : scaleV;
        return scale;
    }


    protected static void drawDecorations(Context ctx, int width, int height, FrameDecoration frameDecoration, int count, Canvas newCanvas) {
        // Frame images are scaled by the inverse factor. With the result 2.0 above, each image is
        // drawn at half its pixel size.
        float it = 1 / computeScale(width, height, frameDecoration);
        Canvas dstCanvas = newCanvas;
        Rect regin;
        Rect dstRegin;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // An OutOfMemoryError anywhere in this block ends the drawing, and whatever was drawn
        // before it stays on the canvas.
        try {
            Bitmap leftTopCorner = frameDecoration.getTopLeft();
            int curW = scaleDimension(leftTopCorner.getWidth(), it);
            int curH = scaleDimension(leftTopCorner.getHeight(), it);
            // The corner sizes are kept because the edge lengths below subtract them.
            int leftTopW = curW;
            int leftTopH = curH;
            regin = new Rect(0, 0, curW, curH);
            dstCanvas.drawBitmap(leftTopCorner, null, regin, paint);
            leftTopCorner.recycle();

            Bitmap leftBottomConner = frameDecoration.getBottomLeft();
            curW = scaleDimension(leftBottomConner.getWidth(), it);
            curH = scaleDimension(leftBottomConner.getHeight(), it);
            int leftBottomW = curW;
            int leftBottomH = curH;
            // Anchored to the bottom-left: the top is height - curH, and the bottom works out to
            // height.
            regin = new Rect(0, height - curH, 0 + curW, height - curH + curH);
            dstCanvas.drawBitmap(leftBottomConner, null, regin, null);
            leftBottomConner.recycle();


            Bitmap rightTopConner = frameDecoration.getTopRight();
            curW = scaleDimension(rightTopConner.getWidth(), it);
            curH = scaleDimension(rightTopConner.getHeight(), it);
            int rightTopW = curW;
            int rightTopH = curH;
            int ox = width - curW;
            int oy = 0;
            regin = new Rect(ox, oy, ox + curW, 0 + curH);
            dstCanvas.drawBitmap(rightTopConner, null, regin, null);
            rightTopConner.recycle();

            Bitmap rightBottomConner = frameDecoration.getBottomRight();
            curW = scaleDimension(rightBottomConner.getWidth(), it);
            curH = scaleDimension(rightBottomConner.getHeight(), it);
            int rightBottomW = curW;
            int rightBottomH = curH;
            ox = width - curW;
            oy = height - curH;
            regin = new Rect(ox, oy, ox + curW, oy + curH);
            dstCanvas.drawBitmap(rightBottomConner, null, regin, null);
            rightBottomConner.recycle();

            int curL = 0;
            int curR = 0;
            int curT = 0;
            Bitmap lEdge = frameDecoration.getLeftEdge();
            curW = scaleDimension(lEdge.getWidth(), it);
            curH = scaleDimension(lEdge.getHeight(), it);
            // The left edge fills the gap between the two left corners. With height 800 and
            // corners 30 and 40 tall, it is 730 long. Nothing is drawn when the corners meet or
            // overlap.
            curL = height - leftTopH - leftBottomH;
            if (curL > 0) {
                Bitmap leftExpandImg = tileVertically(lEdge, curL, curW, curH);
                // The tiled strip is a separate bitmap, so the source can be recycled as soon as
                // it has been copied.
                if (leftExpandImg != lEdge) {
                    lEdge.recycle();
                }

                // The strip is drawn into exactly curL pixels, so a strip rounded to whole tiles
                // is stretched or squeezed back to fit the gap.
                dstRegin = new Rect(0, leftTopH, curW + 0, curL + leftTopH);
                dstCanvas.drawBitmap(leftExpandImg, null, dstRegin, null);
                leftExpandImg.recycle();
            }

            Bitmap tEdge = frameDecoration.getTopEdge();
            curH = scaleDimension(tEdge.getHeight(), it);
            curW = scaleDimension(tEdge.getWidth(), it);
            // The top edge spans between the top-left and top-right corners, starting at x =
            // leftTopW.
            curT = width - leftTopW - rightTopW;
            if (curT > 0) {
                Bitmap leftExpandImg = tileHorizontally(tEdge, curT, curW, curH);
                if (leftExpandImg != tEdge) {
                    tEdge.recycle();
                }
                dstRegin = new Rect(leftTopW, 0, curT + leftTopW, curH + 0);
                dstCanvas.drawBitmap(leftExpandImg, null, dstRegin, null);
                leftExpandImg.recycle();
            }

            Bitmap rEdge = frameDecoration.getRightEdge();
            curW = scaleDimension(rEdge.getWidth(), it);
            curH = scaleDimension(rEdge.getHeight(), it);
            // The right edge uses the right-hand corners and sits flush with the right side at x =
            // width - curW.
            curR = height - rightTopH - rightBottomH;
            ox = width - curW;
            oy = 0;
            if (curR > 0) {
                Bitmap rightExpandImg = tileVertically(rEdge, curR, curW, curH);
                if (rightExpandImg != rEdge) {
                    rEdge.recycle();
                }
                dstRegin = new Rect(ox, oy + rightTopH, ox + curW, oy + rightTopH + curR);
                dstCanvas.drawBitmap(rightExpandImg, null, dstRegin, null);
                rightExpandImg.recycle();
            }

            Bitmap bEdge = frameDecoration.getBottomEdge();
            curW = scaleDimension(bEdge.getWidth(), it);
            curH = scaleDimension(bEdge.getHeight(), it);
            // The bottom edge uses the bottom corners' widths rather than the top ones, so the two
            // horizontal edges can differ in length.
            curT = width - leftBottomW - rightBottomW;
            ox = 0;
            // Placed so that its bottom touches height.
            oy = height - curH;
            if (curT > 0) {
                Bitmap bottomExpandImg = tileHorizontally(bEdge, curT, curW, curH);
                if (bottomExpandImg != bEdge) {
                    bEdge.recycle();
                }
                dstRegin = new Rect(ox + leftBottomW, oy, ox + leftBottomW + curT,
                        oy + curH);
                dstCanvas.drawBitmap(bottomExpandImg, null, dstRegin, null);
                bottomExpandImg.recycle();
            }

        } catch (OutOfMemoryError err) {

        }
    }

    /**
     * Returns a new width by height ARGB_8888 bitmap with the frame drawn on it, or null when
     * allocation runs out of memory. At 4 bytes per pixel, a 2048 by 2048 result takes 16 MiB. The
     * caller owns the returned bitmap.
     */
    public static Bitmap renderCollage(Context ctx, int width, int height, FrameDecoration frameDecoration, Canvas canvas) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas dstCanvas = new Canvas(bitmap);
            drawDecorations(ctx, width, height, frameDecoration, 1, dstCanvas);
        } catch (OutOfMemoryError oo) {
            bitmap = null;
        }

        return bitmap;
    }


    /**
     * Builds a curW-wide strip from whole copies of imgEdge stacked top to bottom, rounding the
     * copy count to the nearer whole number of curH-tall tiles. Example: curT 100 and curH 30 give
     * cnt 3 (more 20, less 10) and a 90-pixel strip. curT 110 gives cnt 4 (more 10, less 20) and a
     * 120-pixel strip. A tie keeps the smaller count.
     */
    private static Bitmap tileVertically(Bitmap imgEdge, int curT, int curW, int curH) {
        int cnt;
        cnt = curT / curH;
        if (curT % curH != 0) {
            // round to the nearer whole number of tiles
            int more = (cnt + 1) * curH - curT;
            int less = curT - cnt * curH;
            if (more < less) {
                cnt++;
            }
        }

        // rescale curT
        int tiled = cnt * curH;
        // tiled is zero only when cnt is zero, which happens when curT is at most half a tile. The
        // length is then kept as given, so the bitmap is not created with zero height.
        if (tiled > 0) {
            curT = tiled;
        }
        Bitmap dstImg = Bitmap.createBitmap(curW, curT, Bitmap.Config.ARGB_8888);
        Canvas dstCanvas = new Canvas(dstImg);
        Rect slotRect = new Rect(0, 0, curW, curH);
        Rect stretchRect = new Rect(0, 0, curW, curT);
        // Example: curT 10 and curH 30 keep cnt at 0, so one copy is squeezed into a 10-pixel
        // strip.
        if (cnt == 0) // shorter than one tile: stretch a single copy
        {
            dstCanvas.drawBitmap(imgEdge, null, stretchRect, null);
        } else {
            for (int i = 0; i < cnt; i++) {
                // Each copy is scaled into the next curH-tall slot, which slotRect tracks.
                dstCanvas.drawBitmap(imgEdge, null, slotRect, null);
                slotRect.top += curH;
                slotRect.bottom += curH;
            }
        }
        return dstImg;
    }

    /**
     * Uses the same rounding and tiling as tileVertically, but along the x axis. curW is the gap
     * length, curW1 and curH1 are the scaled tile size, and copies are placed left to right.
     * Example: a gap of 100 with a 30-wide tile gives 3 copies in a 90-wide strip.
     */
    private static Bitmap tileHorizontally(Bitmap imgCorner, int curW, int curW1,
                                           int curH1) {
        int cnt;
        cnt = curW / curW1;
        if (curW % curW1 != 0) {
            // round to the nearer whole number of tiles
            int more = (cnt + 1) * curW1 - curW;
            int less = curW - cnt * curW1;
            if (more < less) {
                cnt++;
            }
        }
        // rescale curW
        int tiled = cnt * curW1;
        if (tiled > 0) {
            curW = tiled;
        }
        Bitmap dstImg = Bitmap.createBitmap(curW, curH1, Bitmap.Config.ARGB_8888);
        Canvas dstCanvas = new Canvas(dstImg);
        Rect slotRect = new Rect(0, 0, curW1, curH1);
        Rect stretchRect = new Rect(0, 0, curW, curH1);
        if (cnt == 0) // shorter than one tile: stretch a single copy
        {
            dstCanvas.drawBitmap(imgCorner, null, stretchRect, null);
        } else {
            for (int i = 0; i < cnt; i++) {
                dstCanvas.drawBitmap(imgCorner, null, slotRect, null);
                // Steps the slot one tile width to the right for the next copy.
                slotRect.left += curW1;
                slotRect.right += curW1;
            }
        }
        return dstImg;
    }

    /**
     * Scales size by it and rounds half up: the cast truncates, and if the dropped fraction is at
     * least 0.5, one is added back. Example: 45 * 0.5 = 22.5 truncates to 22, the fraction is 0.5,
     * so the result is 23. 44 * 0.5 = 22.0 stays 22.
     */
    private static int scaleDimension(int size, float it) {
        int m = (int) (size * it);
        float ra = m - size * it;
        ra = Math.abs(ra);
        if (ra >= 0.5f) {
            m++;
        }
        return m;
    }
}
