/*
 * Builds a frame bitmap from the eight pieces of a CollageTemplate and reports the frame's margins
 * in the picture's own pixel units. createCollage calls renderCollage and retries with sizeFactor
 * 1, 2 and 4 when a render runs out of memory. renderCollage sizes the output from computeScale
 * and draws the four corners scaled by a layout factor. It then fills each side between its
 * corners with a strip built by tileVertically or tileHorizontally. The renderer recycles every
 * piece and strip right after drawing it, so it owns each bitmap the template getters return.
 */
package com.galmetra.collage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.galmetra.libsquare.SquareSettings;

public class CollageRenderer {
    /**
     * Side of the reference square, in the same units as the template margins. computeScale,
     * renderCollage's layout factor and the margin conversion in createCollage all read it, so
     * changing it moves all three.
     */
    static int baseSize = 2048;

    /**
     * Fits a w x h picture into the reference square minus the margins, taking the smaller axis
     * factor so both sides fit. Example: baseSize 2048, left = right = 100, top = bottom = 50, w =
     * 1000, h = 500 gives 1848/1000 = 1.848 and 1948/500 = 3.896, so 1.848. A zero w or h gives a
     * non-finite float instead of an exception.
     */
    protected static float computeScale(int w, int h, CollageTemplate collageTemplate) {
        float wScale = ((float) (baseSize - collageTemplate.getLeft()
                - collageTemplate.getRight())) / (float) w;
        float hScale = ((float) (baseSize - collageTemplate.getTop()
                - collageTemplate.getBottom())) / (float) h;
        if (wScale < hScale) {
            return wScale;
        } else {
            return hScale;
        }
    }

    /**
     * The caller owns the returned bitmap. All eight template pieces must load, since their
     * bitmaps are used without null checks. On OutOfMemoryError the partly drawn result is
     * recycled and the error rethrown, so createCollage can retry smaller.
     */
    protected static Bitmap renderCollage(Context context, int w, int h,
                                          CollageTemplate collageTemplate, int sizeFactor) {
        // The default long side is half the reference square, 1024 with baseSize 2048. With
        // SquareSettings.enabled it is divided again by sizeFactor, and a positive size override
        // replaces both.
        int layoutMaxSize = baseSize / 2;
        if (SquareSettings.enabled) {
            layoutMaxSize = baseSize / 2 / sizeFactor;
        }
        if (collageTemplate.getSizeOverride() > 0) {
            layoutMaxSize = collageTemplate.getSizeOverride();
        }
        // Doubled so that at sizeFactor 1 the short side below is halved, like the default long
        // side.
        sizeFactor = sizeFactor * 2;
        float scale = computeScale(w, h, collageTemplate);
        int resw = 0;
        int resh = 0;

        // The longer side gets layoutMaxSize, and the shorter side is the scaled picture plus its
        // two margins, divided by sizeFactor. With the computeScale example and sizeFactor 1 (now
        // 2): resw = 1024, resh = (500 * 1.848 + 50 + 50) / 2 = 512. A square picture takes the
        // else branch.
        if (w > h) {
            resw = layoutMaxSize;
            resh = (int) ((h * scale + collageTemplate.getTop() + collageTemplate
                    .getBottom()) / sizeFactor);

        } else {
            resw = (int) ((w * scale + collageTemplate.getLeft() + collageTemplate
                    .getRight()) / sizeFactor);
            resh = layoutMaxSize;
        }

        // Factor applied to each piece's pixel size, 1024 / 2048 = 0.5 by default. With a size
        // override, layoutMaxSize equals the override, so the factor is 1 and pieces keep their
        // own size.
        float layout_scale = (float) layoutMaxSize / baseSize;
        if (collageTemplate.getSizeOverride() > 0) {
            layout_scale = (float) layoutMaxSize / collageTemplate.getSizeOverride();
        }

        Bitmap result = Bitmap.createBitmap(
                resw,
                resh,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint screenPaint = new Paint();
        try {
            int edgeWidth = 0;
            int edgeHeight = 0;
            //====top left
            Bitmap topLeft = collageTemplate.getTopLeftBitmap();
            int topLeftWidth = scaleAndRound(topLeft.getWidth(), layout_scale);
            int topLeftHeight = scaleAndRound(topLeft.getHeight(), layout_scale);
            Rect topLeft_rec = new Rect(0, 0, topLeftWidth, topLeftHeight);
            canvas.drawBitmap(topLeft, null, topLeft_rec, screenPaint);
            topLeft.recycle();
            //======bottom left
            Bitmap bottomLeft = collageTemplate.getBottomLeftBitmap();
            int bottomLeftWidth = scaleAndRound(bottomLeft.getWidth(), layout_scale);
            int bottomLeftHeight = scaleAndRound(bottomLeft.getHeight(), layout_scale);
            Rect bottomLeft_rec = new Rect(0, (resh - bottomLeftHeight), bottomLeftWidth, (resh - bottomLeftHeight) + bottomLeftHeight);
            canvas.drawBitmap(bottomLeft, null, bottomLeft_rec, null);
            bottomLeft.recycle();

            //=====top right
            Bitmap topRight = collageTemplate.getTopRightBitmap();
            int topRightHeight = scaleAndRound(topRight.getHeight(), layout_scale);
            int topRightWidth = scaleAndRound(topRight.getWidth(), layout_scale);
            Rect topRight_rect = new Rect((resw - topRightWidth), 0, (resw - topRightWidth) + topRightWidth, 0 + topRightHeight);
            canvas.drawBitmap(topRight, null, topRight_rect, null);
            topRight.recycle();

            //=====bottom right
            Bitmap bottomRight = collageTemplate.getBottomRightBitmap();
            int bottomRightWidth = scaleAndRound(bottomRight.getWidth(), layout_scale);
            int bottomRightHeight = scaleAndRound(bottomRight.getHeight(), layout_scale);
            Rect bottomRight_rect = new Rect(resw - bottomRightWidth, resh - bottomRightHeight, (resw - bottomRightWidth) + bottomRightWidth, (resh - bottomRightHeight) + bottomRightHeight);
            canvas.drawBitmap(bottomRight, null, bottomRight_rect, null);
            bottomRight.recycle();
            //==========left edge
            Bitmap leftEdge = collageTemplate.getLeftEdgeBitmap();
            edgeWidth = scaleAndRound(leftEdge.getWidth(), layout_scale);
            edgeHeight = scaleAndRound(leftEdge.getHeight(), layout_scale);
            // The left strip fills the height between the top-left and bottom-left corners. If the
            // corners meet or overlap, no strip is drawn.
            int wantedlength = resh - topLeftHeight - bottomLeftHeight;
            if (wantedlength > 0) {
                Bitmap v_tile = tileVertically(leftEdge, wantedlength, edgeWidth, edgeHeight);
                // The source is recycled only when the strip is a separate bitmap, so nothing
                // still to be drawn is recycled first.
                if (v_tile != leftEdge) {
                    leftEdge.recycle();
                }
                // The strip holds whole tiles, so it may be a few pixels off wantedlength. Drawing
                // it into this rect stretches it to fit exactly.
                Rect lefttile_rect = new Rect(0, topLeftHeight, edgeWidth, topLeftHeight + wantedlength);
                canvas.drawBitmap(v_tile, null, lefttile_rect, null);
                v_tile.recycle();
            }
            //===========top edge
            Bitmap topEdge = collageTemplate.getTopEdgeBitmap();
            edgeHeight = scaleAndRound(topEdge.getHeight(), layout_scale);
            edgeWidth = scaleAndRound(topEdge.getWidth(), layout_scale);
            wantedlength = resw - topLeftWidth - topRightWidth;
            if (wantedlength > 0) {
                Bitmap h_tile = tileHorizontally(topEdge, wantedlength, edgeWidth, edgeHeight);
                if (h_tile != topEdge) {
                    topEdge.recycle();
                }
                Rect toptile_rec = new Rect(topLeftWidth, 0, topLeftWidth + wantedlength, 0 + edgeHeight);
                canvas.drawBitmap(h_tile, null, toptile_rec, null);
                h_tile.recycle();
            }
            //=======right edge
            Bitmap rightEdge = collageTemplate.getRightEdgeBitmap();
            edgeWidth = scaleAndRound(rightEdge.getWidth(), layout_scale);
            edgeHeight = scaleAndRound(rightEdge.getHeight(), layout_scale);
            wantedlength = resh - topRightHeight - bottomRightHeight;
            if (wantedlength > 0) {
                Bitmap v_tile = tileVertically(rightEdge, wantedlength, edgeWidth, edgeHeight);
                if (v_tile != rightEdge) {
                    rightEdge.recycle();
                }
                // The strip is right-aligned by the right edge piece's own scaled width, which can
                // differ from the right corners' widths.
                Rect righttile_rect = new Rect(resw - edgeWidth, topRightHeight, (resw - edgeWidth) + edgeWidth, topRightHeight + wantedlength);
                canvas.drawBitmap(v_tile, null, righttile_rect, null);
                v_tile.recycle();
            }

            //==========bottom edge
            Bitmap bottomEdge = collageTemplate.getBottomEdgeBitmap();
            edgeWidth = scaleAndRound(bottomEdge.getWidth(), layout_scale);
            edgeHeight = scaleAndRound(bottomEdge.getHeight(), layout_scale);
            wantedlength = resw - bottomLeftWidth - bottomRightWidth;
            if (wantedlength > 0) {
                Bitmap h_tile = tileHorizontally(bottomEdge, wantedlength, edgeWidth, edgeHeight);
                if (h_tile != bottomEdge) {
                    bottomEdge.recycle();
                }
                Rect bottomtile_rect = new Rect(bottomLeftWidth, resh - edgeHeight, bottomLeftWidth + wantedlength, (resh - edgeHeight) + edgeHeight);
                canvas.drawBitmap(h_tile, null, bottomtile_rect, null);
                h_tile.recycle();
            }

        } catch (OutOfMemoryError ex) {
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            throw ex;
        }
        return result;
    }

    /**
     * Tries full size first, then sizeFactor 2 and 4 after each OutOfMemoryError. A bitmap is
     * assigned only when a render returns, so if all three attempts fail, the CollageResult
     * carries a null bitmap.
     */
    public static CollageResult createCollage(Context context, int w, int h,
                                              CollageTemplate collageTemplate) {

        Bitmap bitmap = null;
        try {
            bitmap = renderCollage(context, w, h, collageTemplate, 1);
        } catch (OutOfMemoryError er) {
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = renderCollage(context, w, h, collageTemplate, 2);
            } catch (OutOfMemoryError er2) {
                try {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = renderCollage(context, w, h, collageTemplate, 4);
                } catch (OutOfMemoryError er3) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }

            }
        }

        // Dividing by the fit factor turns the margins from reference-square units into the
        // picture's pixels. With left 100 and scale 1.848 that is (int) 54.11 = 54, because the
        // cast truncates.
        float scale = computeScale(w, h, collageTemplate);
        int relativeLeft = (int) (collageTemplate.getLeft() / scale);
        int relativeTop = (int) (collageTemplate.getTop() / scale);
        int relativeRight = (int) (collageTemplate.getRight() / scale);
        int relativeBottom = (int) (collageTemplate.getBottom() / scale);

        return new CollageResult(bitmap, relativeLeft, relativeTop,
                relativeRight, relativeBottom);
    }

    /**
     * Builds a strip w wide from whole copies of the piece, each drawn into w x h. The copy count
     * is whichever multiple of h lies nearer wantedlength. Example: wantedlength 100 and h 30 give
     * 3 copies (off by 10) over 4 (off by 20), so the strip is 90 tall. A tie, such as 45 with h
     * 30, keeps the lower count. When the nearer count is 0, as with 10 and h 30, one copy is
     * squeezed into the full length. h must be non-zero, or the division throws
     * ArithmeticException.
     */
    private static Bitmap tileVertically(Bitmap bitmap, int wantedlength, int w, int h) {
        int repeat = 0;
        int sum = 0;
        repeat = wantedlength / h;

        if ((wantedlength % h) != 0) {
            if (((repeat + 1) * h - wantedlength) < (wantedlength - (repeat * h))) {
                repeat += 1;
            }
        }
        sum = repeat * h;
        if (sum > 0) {
            wantedlength = sum;
        }
        Bitmap result = Bitmap.createBitmap(w, wantedlength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect fromRect = new Rect(0, 0, w, h);
        Rect toRect = new Rect(0, 0, w, wantedlength);
        if (repeat == 0) {
            canvas.drawBitmap(bitmap, null, toRect, null);
        } else {
            for (int i = 0; i < repeat; i++) {
                canvas.drawBitmap(bitmap, null, fromRect, null);
                // Moves the destination down by one tile for the next copy.
                fromRect.top += h;
                fromRect.bottom += h;
            }
        }

        return result;
    }

    /**
     * Same rounding and drawing as tileVertically, along x with w as the tile length; w must be
     * non-zero.
     */
    private static Bitmap tileHorizontally(Bitmap bitmap, int wantedlength,
                                           int w, int h) {
        int repeat = 0, sum;
        repeat = wantedlength / w;

        if ((wantedlength % w) != 0) {
            if (((repeat + 1) * w - wantedlength) < (wantedlength - (repeat * w))) {
                repeat += 1;
            }

        }
        sum = repeat * w;
        if (sum > 0) {
            wantedlength = sum;
        }
        Bitmap result = Bitmap
                .createBitmap(wantedlength, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect fromRect = new Rect(0, 0, w, h);
        Rect toRect = new Rect(0, 0, wantedlength, h);
        if (repeat == 0) {
            canvas.drawBitmap(bitmap, null, toRect, null);
        } else {
            for (int i = 0; i < repeat; i++) {
                canvas.drawBitmap(bitmap, null, fromRect, null);
                fromRect.left += w;
                fromRect.right += w;
            }
        }

        return result;
    }

    /**
     * Rounds value * scale to the nearest int, with halves going up for non-negative products: 7 *
     * 0.5 = 3.5 becomes 4, and 9 * 0.25 = 2.25 becomes 2.
     */
    private static int scaleAndRound(int value, float scale) {
        int result = (int) (value * scale);
        if (Math.abs((value * scale) - result) >= 0.5f) {
            result += 1;
        }
        return result;
    }
}
