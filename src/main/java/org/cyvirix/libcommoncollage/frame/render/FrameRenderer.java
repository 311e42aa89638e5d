/*
 * Builds a nine-grid frame bitmap. createFrameBitmap allocates a transparent ARGB_8888 bitmap of
 * the target size, and drawFrame paints it in a fixed order: the four corner images at the
 * corners, then the left, top, right and bottom edge images tiled into the gaps between them.
 * Every piece is scaled by the inverse of computeScale, and each edge's scaled thickness is
 * written back into the FrameResource as a side effect. An OutOfMemoryError ends drawing quietly,
 * leaving the pieces drawn so far.
 */
package org.cyvirix.libcommoncollage.frame.render;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 九宫框生成类
 */
public class FrameRenderer
{
    /**
     * Reference size in pixels that the resource margins are measured against.
     */
    static int baseSize = 1024;
    /** 计算缩放尺寸 */
    protected static float computeScale(int width, int height, FrameResource res)
    {
        // Per axis, this is the base span left inside the margins divided by the target size, and
        // the smaller ratio is returned. E.g. width 512, height 256, no margins: 1024/512 = 2 and
        // 1024/256 = 4, so the result is 2.
        float h = baseSize - res.getMarginLeft() - res.getMarginRight();
        float scaleh = h / (float) width;
        float v = baseSize - res.getMarginTop() - res.getMarginBottom();
        float scalev = v / (float) height;
        
        if (scaleh < scalev)
        {
            return scaleh;
        }
        else
        {
            return scalev;
        }
    }
    
    /** 绘制边框 */
    protected static void drawFrame(android.content.Context context, int width,
            int height, FrameResource res, int borderWidth, Canvas canvas)
    {
        // Inverting gives the factor applied to each piece's pixel size. A computeScale of 2
        // becomes 0.5, so a 100 px corner is drawn 50 px wide.
        float scale = 1.0f / computeScale(width, height, res);
       

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // If an OutOfMemoryError occurs at any step, the remaining pieces are skipped and whatever
        // is already on the canvas stays.
        try
        {
            Bitmap bmp0 = res.getTopLeftBitmap();
            int w0 = scaleRound(bmp0.getWidth(), scale);
            int h0 = scaleRound(bmp0.getHeight(), scale);
            // Only this corner is drawn with the anti-aliased paint; the other pieces pass a null
            // paint.
            canvas.drawBitmap(bmp0, null, new Rect(0, 0, w0, h0), paint);
            // Each getter decodes a fresh bitmap, so each one is recycled as soon as it has been
            // drawn.
            bmp0.recycle();
            Bitmap bmp1 = res.getBottomLeftBitmap();
            int w1 = scaleRound(bmp1.getWidth(), scale);
            int h1 = scaleRound(bmp1.getHeight(), scale);
            canvas.drawBitmap(bmp1, null, new Rect(0, height - h1, 0 + w1,
                    (height - h1) + h1), null);
            bmp1.recycle();
            Bitmap bmp2 = res.getTopRightBitmap();
            int w2 = scaleRound(bmp2.getWidth(), scale);
            int h2 = scaleRound(bmp2.getHeight(), scale);
            canvas.drawBitmap(bmp2, null, new Rect(width - w2, 0, width
                    - w2 + w2, 0 + h2), null);
            bmp2.recycle();
            Bitmap bmp3 = res.getBottomRightBitmap();
            int w3 = scaleRound(bmp3.getWidth(), scale);
            int h3 = scaleRound(bmp3.getHeight(), scale);
            canvas.drawBitmap(bmp3, null, new Rect(width - w3,
                    height - h3, width - w3 + w3, (height - h3) + h3),
                    null);
            bmp3.recycle();
            Bitmap ba = res.getLeftEdgeBitmap();
            int wa = scaleRound(ba.getWidth(), scale);
            int ha = scaleRound(ba.getHeight(), scale);
            // The scaled thickness is stored on the resource, so the resource's edge lengths
            // reflect the last drawFrame call.
            res.setLeftEdgeLength(wa);
            // Vertical gap between the top-left and bottom-left corners; the edge is drawn only
            // when this is positive.
            int w8 = height - h0 - h1;
            if (w8 > 0)
            {
                Bitmap bmp = tileVertically(ba, w8, wa, ha);
                if (bmp != ba)
                {
                    ba.recycle();
                }
                // The destination is the exact gap height, so a tiled strip that was rounded to a
                // whole number of tiles is stretched or squashed to fit.
                Rect rct = new Rect(0, h0, wa + 0,
                        w8 + h0);
                canvas.drawBitmap(bmp, null, rct, null);
                bmp.recycle();
            }
            Bitmap bb = res.getTopEdgeBitmap();
            int hb = scaleRound(bb.getHeight(), scale);
            int wb = scaleRound(bb.getWidth(), scale);
            res.setTopEdgeLength(hb);
            // Horizontal gap between the top-left and top-right corners.
            int h8 = width - w0 - w2;
            if (h8 > 0)
            {
                Bitmap bmp = tileHorizontally(bb, h8, wb, hb);
                if (bmp != bb)
                {
                    bb.recycle();
                }
                canvas.drawBitmap(bmp, null, new Rect(w0, 0, h8 + w0,
                        hb + 0), null);
                bmp.recycle();
            }
            Bitmap bc = res.getRightEdgeBitmap();
            int wc = scaleRound(bc.getWidth(), scale);
            int hc = scaleRound(bc.getHeight(), scale);
            res.setRightEdgeLength(wc);
            int w9 = height - h2 - h3;
            // The right edge sits flush against the right side of the target.
            int hx = width - wc;
            if (w9 > 0)
            {
                Bitmap bmp = tileVertically(bc, w9, wc, hc);
                if (bmp != bc)
                {
                    bc.recycle();
                }
                canvas.drawBitmap(bmp, null, new Rect(hx, h2, hx + wc,
                        w9 + h2), null);
                bmp.recycle();
            }
            
            Bitmap bd = res.getBottomEdgeBitmap();
            int wd = scaleRound(bd.getWidth(), scale);
            int hd = scaleRound(bd.getHeight(), scale);
            res.setBottomEdgeLength(hd);
            int h9 = width - w1 - w3;
            // The bottom edge sits flush against the bottom of the target.
            int yd = height - hd;
            if (h9 > 0)
            {
                Bitmap bmp = tileHorizontally(bd, h9, wd, hd);
                if (bmp != bd)
                {
                    bd.recycle();
                }
                canvas.drawBitmap(bmp, null, new Rect(w1, yd, h9 + w1, hd
                        + yd), null);
                bmp.recycle();
            }
        }
        catch (OutOfMemoryError o)
        {
        }
    }

    /**
     * Returns a new width by height bitmap with the frame drawn through its own canvas, or null if
     * allocation runs out of memory. Areas not covered by frame pieces stay transparent.
     */
    public static Bitmap createFrameBitmap(android.content.Context context, int width,
                                           int height, FrameResource res, Canvas canvas)
    {
        Bitmap bm = null;
        try
        {
            bm = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            drawFrame(context, width,
                    height, res, 1, c);
        }
        catch (OutOfMemoryError o)
        {
            bm = null;
        }
        return bm;
    }


    
    /** 纵向平铺 */
    private static Bitmap tileVertically(Bitmap bm, int height, int i, int j)
    {
        // The gap is divided into tiles of height j and rounded to the nearest whole tile, with
        // exact halves rounding down. A gap of 260 with tile 100 gives 3 (40 short beats 60 over);
        // a gap of 250 gives 2.
        int num = height / j;
        if (height % j != 0
                && (num + 1) * j - height < height - j * num)
        {
            num++;
        }

        int h = num * j;
        // With zero tiles, as for a 40 px gap with 100 px tiles, the strip keeps the gap height
        // and the single tile is stretched into it below.
        if (h > 0)
        {
            height = h;
        }

        // i is the scaled tile width and j the scaled tile height; the strip is one tile wide.
        Bitmap bmp = Bitmap.createBitmap(i, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Rect src = new Rect(0, 0, i, j);
        Rect dst = new Rect(0, 0, i, height);
        if (num == 0)
        {
            canvas.drawBitmap(bm, null, dst, null);
        }
        else
        {
            for (int n = 0; n < num; n++)
            {
                // Because the source rectangle is null, the whole tile bitmap is scaled into this
                // moving rectangle, which serves as the destination.
                canvas.drawBitmap(bm, null, src, null);
                src.top += j;
                src.bottom += j;
            }
        }
        return bmp;
    }
    
    /** 水平方向平铺 */
    private static Bitmap tileHorizontally(Bitmap bm, int width, int i, int j)
    {
        // This mirrors tileVertically along the x axis: the tile count is rounded to the nearest
        // whole tile of width i.
        int num = width / i;
        if (width % i != 0
                && (num + 1) * i - width < width - i * num)
        {
            num++;
        }

        int w = num * i;
        if (w > 0)
        {
            width = w;
        }
        Bitmap bmp = Bitmap.createBitmap(width, j, Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Rect src = new Rect(0, 0, i, j);
        Rect dst = new Rect(0, 0, width, j);
        if (num == 0)
        {
            canvas.drawBitmap(bm, null, dst, null);
        }
        else
        {
            for (int n = 0; n < num; n++)
            {
                // Each tile is scaled into the moving rectangle, which then steps right by one
                // tile width.
                canvas.drawBitmap(bm, null, src, null);
                src.left += i;
                src.right += i;
            }
        }
        return bmp;
    }
    
    /**
     * 调整整数大小
     * */
    private static int scaleRound(int r, float s)
    {
        // Rounds half up for positive products: 101 × 0.5 = 50.5 truncates to 50, the difference
        // is 0.5, so the result is 51.
        float value = r * s;
        int roundValue = (int) (r * s);
        if (Math.abs(roundValue - value) >= 0.5f)
            return roundValue + 1;
        else
            return roundValue;
    }
}
