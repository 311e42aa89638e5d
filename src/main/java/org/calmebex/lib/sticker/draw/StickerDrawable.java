/*
 * Holds one sticker bitmap with a transform matrix and draws it onto a canvas in one of two modes
 * chosen at construction. In normal mode setBitmap shrinks the image to fit the base size. draw
 * then paints it as it is, or first fills its shape with a tiled texture or a solid colour. In
 * outline mode draw adds a stroked border, a frame built from corner and edge bitmaps, or, when
 * caching is on, a blurred shadow baked once into a cached bitmap. The drawable owns its bitmap
 * and cache and recycles them when they are replaced, when the cache is disabled and in release.
 */
package org.calmebex.lib.sticker.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import org.calmebex.lib.border.resource.StickerFrame;

public class StickerDrawable {

    /**
     * Side length, in frame-art pixels, that computeScale fits the frame's padded area against.
     */
    static int referenceSize = 1250;

    private StickerFrame frame;

    public int index;

    public int id;

    private boolean editable = true;

    protected int alpha = 255;

    public Matrix matrix;

    protected Paint paint;

    public float rotation;

    /**
     * Untransformed size of the outline rectangle that draw maps through matrix.
     */
    public float width;
    public float height;

    /**
     * Sets the outline stroke width in draw as scale / 2 + 1.
     */
    public float scale;

    public int naturalWidth;
    public int naturalHeight;

    /**
     * When true, getWidth and getHeight report naturalWidth and naturalHeight instead of the
     * bitmap's size.
     */
    protected boolean sizeOverridden;

    public float paddingX;
    public float paddingY;

    private Bitmap bitmap;
    private Bitmap textureBitmap;
    /**
     * Fully transparent means draw applies no colour fill.
     */
    private int backgroundColor = 0x00000000;
    private int styleId;

    private boolean outlineMode = false;

    public int strokeColor;
    private boolean showStroke = true;

    private boolean cacheEnabled = false;
    /**
     * Shadow version of bitmap that createShadow builds while cacheEnabled is true. It can be the
     * bitmap itself when createShadow returns its source, which is why every recycle of it checks
     * identity first.
     */
    Bitmap cachedBitmap;

    private int shadowColor = Color.BLACK;

    Paint strokePaint = new Paint();
    /**
     * Radius 10, the same amount createShadow pads each side by. OUTER draws the blur only outside
     * the shape's edge.
     */
    BlurMaskFilter blurFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
    Paint shadowPaint = new Paint();

    protected int baseWidth;
    protected int baseHeight;

    /**
     * Normal-mode constructor. base sets both baseWidth and baseHeight, the bounds that setBitmap
     * scales larger images down to.
     */
    public StickerDrawable(int base) {
        matrix = new Matrix();
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        index = 0;
        sizeOverridden = false;

        this.baseWidth = base;
        this.baseHeight = base;
    }

    /**
     * Outline-mode constructor when outlineMode is true. baseWidth and baseHeight stay 0 here, and
     * only the normal-mode branch of setBitmap reads them.
     */
    public StickerDrawable(boolean outlineMode, int styleId) {
        index = 0;
        sizeOverridden = false;
        matrix = new Matrix();
        paint = new Paint();

        this.outlineMode = outlineMode;

        this.showStroke = true;
        this.styleId = styleId;
    }

    public boolean isOutlineMode() {
        return outlineMode;
    }

    public void setCacheEnabled(boolean enabled) {
        // Read before the flag changes, so a cache that is the bitmap itself is kept.
        Bitmap bitmap = getBitmap();
        this.cacheEnabled = enabled;
        if (!this.cacheEnabled) {
            if (cachedBitmap != null) {
                if (cachedBitmap != bitmap && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
            }
            cachedBitmap = null;
        }
    }

    public int getStyleId() {
        return styleId;
    }

    /**
     * A null or recycled bitmap is ignored and the current one stays. Outline mode keeps the
     * bitmap at full size and drops a stale cache. Normal mode keeps an image smaller than the
     * base on both sides and otherwise scales it by the larger ratio.
     */
    public void setBitmap(Bitmap bitmap) {

        if (bitmap != null && !bitmap.isRecycled()) {

            if (outlineMode) {
                if (cachedBitmap != null) {
                    if (cachedBitmap != this.bitmap) {
                        if (!cachedBitmap.isRecycled()) {
                            cachedBitmap.recycle();
                            cachedBitmap = null;
                        }
                    }
                }

                this.bitmap = bitmap;
            } else {
                if (bitmap != null) {
                    // Either side reaching its base bound triggers scaling.
                    if (bitmap.getWidth() < baseWidth
                            && bitmap.getHeight() < baseHeight) {
                        this.bitmap = bitmap;
                    } else {
                        // With base 500 and a 1000 x 600 bitmap, the ratios are 2.0 and 1.2. The
                        // larger, 2.0, is used, giving 500 x 300 with the aspect ratio kept.
                        float i = (float) bitmap.getWidth() / baseWidth;
                        float j = (float) bitmap.getHeight() / baseHeight;
                        if (i > j) {
                            j = i;
                        }

                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap,
                                (int) (bitmap.getWidth() / j),
                                (int) (bitmap.getHeight() / j), false);
                        // The input is recycled once it is replaced, so callers must not use the
                        // bitmap they passed in. The identity check keeps it if scaling returned
                        // the same object.
                        if (bitmap != scaleBitmap) {
                            bitmap.recycle();
                        }
                        this.bitmap = scaleBitmap;
                    }
                }
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Bitmap width, or 0 without a bitmap, unless the size is overridden.
     */
    public int getWidth() {
        Bitmap bitmap = getBitmap();
        int w = (bitmap != null) ? bitmap.getWidth() : 0;
        return sizeOverridden ? naturalWidth : w;
    }

    public int getHeight() {
        Bitmap bitmap = getBitmap();
        int h = (bitmap != null) ? bitmap.getHeight() : 0;
        return sizeOverridden ? naturalHeight : h;
    }

    public void draw(Canvas canvas) {
        Bitmap bitmap = getBitmap();

        if (!outlineMode) {
            // Sets antialiasing and bitmap filtering on the canvas itself, and they stay in effect
            // for later draws on it.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            if (textureBitmap != null && !textureBitmap.isRecycled()) {
                // Texture fill makes a scratch bitmap of the sticker's size on each draw.
                // drawPaint with a default paint makes it opaque everywhere, so drawing the
                // sticker with SRC_IN copies it unchanged, alpha included. The texture, drawn with
                // SRC_IN again, lands only where the sticker has alpha, so it takes the sticker's
                // shape.
                Bitmap processedBitmap = Bitmap.createBitmap(
                        bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Rect rect = new Rect(0, 0, bitmap.getWidth(),
                        bitmap.getHeight());
                Canvas fillCanvas = new Canvas(processedBitmap);
                fillCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Paint processedPaint = new Paint();
                processedPaint.setAntiAlias(true);
                fillCanvas.drawPaint(processedPaint);
                processedPaint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.SRC_IN));

                fillCanvas.drawBitmap(bitmap, rect, rect, processedPaint);

                if (textureBitmap != null) {
                    BitmapShader mShader = null;
                    try {
                        // REPEAT tiles the texture in both directions when it is smaller than the
                        // sticker.
                        mShader = new BitmapShader(textureBitmap,
                                Shader.TileMode.REPEAT,
                                Shader.TileMode.REPEAT);
                        processedPaint.setShader(mShader);
                        fillCanvas.translate(0, 0);
                        fillCanvas.drawRect(new RectF(0, 0, bitmap
                                        .getWidth(), bitmap.getHeight()),
                                processedPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                canvas.drawBitmap(processedBitmap, matrix, paint);
            } else if (backgroundColor != 0x00000000) {
                Bitmap processedBitmap = Bitmap.createBitmap(
                        bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                try {
                    Rect rect = new Rect(0, 0, bitmap.getWidth(),
                            bitmap.getHeight());
                    Canvas fillCanvas = new Canvas(processedBitmap);
                    fillCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    Paint processedPaint = new Paint();
                    processedPaint.setAntiAlias(true);
                    fillCanvas.drawPaint(processedPaint);
                    processedPaint.setXfermode(new PorterDuffXfermode(
                            PorterDuff.Mode.SRC_IN));

                    fillCanvas.drawBitmap(bitmap, rect, rect, processedPaint);

                    processedPaint.setColor(backgroundColor);
                    fillCanvas.translate(0, 0);
                    fillCanvas.drawRect(new RectF(0, 0, bitmap
                            .getWidth(), bitmap.getHeight()), processedPaint);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                canvas.drawBitmap(processedBitmap, matrix, paint);
            } else {
                // Plain sticker, with no texture or colour set.
                if (bitmap != null && !bitmap.isRecycled()) {
                    canvas.drawBitmap(bitmap, matrix, paint);
                }
            }

        } else {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // Rectangle of width x height in sticker space, mapped to the screen by the same
            // matrix as the bitmap.
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
            path.close();

            path.transform(matrix);

            strokePaint.setAntiAlias(true);
            strokePaint.setFilterBitmap(true);

            // The stroke grows with the sticker's scale: scale 4 gives 4 / 2 + 1 = 3 pixels.
            float strokeWidth = scale / 2f + 1;
            int np = (int) (strokeWidth / 2f + 0.5f);
            float[] points = new float[]{0, 0, width, 0, width, height,
                    0, height};
            // Corners come out in the order top-left, top-right, bottom-right, bottom-left, and
            // the four drawLine calls below pair them as the rectangle's sides.
            matrix.mapPoints(points);

            // This locks on the bitmap only when there is one; with no bitmap nothing is drawn.
            if (bitmap != null) synchronized(bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Without caching, a cache left from an earlier cached draw is recycled here,
                    // unless it is the bitmap itself.
                    if (!cacheEnabled) {
                        if (cachedBitmap != null) {
                            if (cachedBitmap != bitmap) {
                                if (!cachedBitmap.isRecycled()) {
                                    cachedBitmap.recycle();
                                    cachedBitmap = null;
                                }
                            }
                        }

                        // A frame, when set, takes the place of the stroke border.
                        if (frame != null) {
                            canvas.drawBitmap(bitmap, matrix, paint);
                            drawFrame(bitmap.getWidth(), bitmap.getHeight(),
                                    frame, canvas, matrix);
                        } else {
                            strokePaint.setStyle(Paint.Style.STROKE);
                            strokePaint.setStrokeWidth(strokeWidth);
                            strokePaint.setColor(strokeColor);
                            // The stroked path goes under the bitmap and the four side lines are
                            // drawn again over it, so the full stroke width stays visible after
                            // the bitmap covers its inner half.
                            if (showStroke) {
                                canvas.drawPath(path, strokePaint);
                            }
                            canvas.drawBitmap(bitmap, matrix, paint);

                            if (showStroke) {
                                strokePaint.setStyle(Paint.Style.STROKE);
                                strokePaint.setStrokeWidth(strokeWidth);

                                canvas.drawLine(points[0], points[1],
                                        points[2], points[3], strokePaint);
                                canvas.drawLine(points[2], points[3],
                                        points[4], points[5], strokePaint);
                                canvas.drawLine(points[0], points[1],
                                        points[6], points[7], strokePaint);
                                canvas.drawLine(points[6], points[7],
                                        points[4], points[5], strokePaint);
                            }
                        }
                    } else {
                        // Built on the first cached draw and reused until the cache is dropped, so
                        // later changes to width, height or colour do not show until then.
                        if (cachedBitmap == null) {
                            cachedBitmap = createShadow(bitmap, bitmap.getWidth(),
                                    bitmap.getHeight(), blurFilter);
                        }

                        // The cache already contains the sticker, so the bitmap itself is not
                        // drawn again.
                        canvas.drawBitmap(cachedBitmap, matrix, paint);
                    }
                }
            }
        }

    }

    /**
     * Draws a frame around an sw x sh sticker: four corner bitmaps and four tiled edges, each
     * placed through a copy of the sticker's matrix. Every corner and edge bitmap taken from the
     * frame is recycled after drawing, so the frame must hand out bitmaps that are used nowhere
     * else. An OutOfMemoryError stops drawing at whichever piece it hit.
     */
    protected static void drawFrame(final int sw, final int sh,
                                    StickerFrame frame, Canvas canvas, Matrix matrix) {
        // Frame art is shrunk by the inverse of computeScale, whose notes give a worked value.
        float scale = 1 / computeScale(sw, sh, frame);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.FILTER_BITMAP_FLAG));
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);// 消除毛边
        try {
            Bitmap cornerTL = frame.getTopLeftCorner();
            float tlW = scaleDimension(cornerTL.getWidth(), scale);
            float tlH = scaleDimension(cornerTL.getHeight(), scale);
            Matrix m = new Matrix(matrix);
            // The top-left corner straddles the sticker's corner, with 40% of its scaled size
            // outside and 60% inside. A 100 x 100 corner at scale 0.5 becomes 50 x 50 and is
            // shifted by -20, -20.
            m.preTranslate(-tlW / 10f * 4, -tlH / 10f * 4);
            m.preScale(scale, scale);
            canvas.drawBitmap(cornerTL, m, p);
            cornerTL.recycle();

            Bitmap cornerBL = frame.getBottomLeftCorner();
            float blW = scaleDimension(cornerBL.getWidth(), scale);
            float blH = scaleDimension(cornerBL.getHeight(), scale);
            m = new Matrix(matrix);
            // Bottom-left: 40% hangs out to the left, and its top sits 60% of its height above the
            // bottom edge, so 40% hangs below.
            m.preTranslate(-blW / 10f * 4, sh - blH / 10f * 6);
            m.preScale(scale, scale);
            canvas.drawBitmap(cornerBL, m, null);
            cornerBL.recycle();

            Bitmap cornerTR = frame.getTopRightCorner();
            float trW = scaleDimension(cornerTR.getWidth(), scale);
            float trH = scaleDimension(cornerTR.getHeight(), scale);
            m = new Matrix(matrix);
            // The right corners mirror this, with 60% of their width inside the sticker's right
            // side at sw.
            m.preTranslate(sw - trW / 10f * 6, -trH / 10f * 4);
            m.preScale(scale, scale);
            canvas.drawBitmap(cornerTR, m, null);
            cornerTR.recycle();

            Bitmap cornerBR = frame.getBottomRightCorner();
            float brW = scaleDimension(cornerBR.getWidth(), scale);
            float brH = scaleDimension(cornerBR.getHeight(), scale);
            m = new Matrix(matrix);
            m.preTranslate(sw - brW / 10f * 6, sh - brH / 10f * 6);
            m.preScale(scale, scale);
            canvas.drawBitmap(cornerBR, m, null);
            cornerBR.recycle();

            // Edges span the space left between the two adjoining corners
            Bitmap edgeL = frame.getLeftEdge();
            float w = scaleDimension(edgeL.getWidth(), scale);
            float h = scaleDimension(edgeL.getHeight(), scale);
            // With sh 250 and both adjoining corners 50 tall, the left edge spans 250 - 30 - 30 =
            // 190 pixels, starting where the top-left corner's inner 60% ends.
            int len = (int) (sh - tlH / 10f * 6 - blH / 10f * 6);
            if (len > 0) {
                // Edges are not prescaled on the matrix, because tileVertical already draws the
                // art at the scaled width w and height h.
                Bitmap edgeLTile = tileVertical(edgeL, len, (int) w, (int) h);
                if (edgeLTile != edgeL) {
                    edgeL.recycle();
                }
                m = new Matrix(matrix);
                // Centred on the sticker's left side.
                m.preTranslate(-w / 2f, tlH / 10f * 6);
                canvas.drawBitmap(edgeLTile, m, null);
                edgeLTile.recycle();
            }

            Bitmap edgeU = frame.getTopEdge();
            h = scaleDimension(edgeU.getHeight(), scale);
            w = scaleDimension(edgeU.getWidth(), scale);
            len = (int) (sw - tlW / 10f * 6 - trW / 10f * 6);
            if (len > 0) {
                Bitmap edgeUTile = tileHorizontal(edgeU, len, (int) w,
                        (int) h);
                if (edgeUTile != edgeU) {
                    edgeU.recycle();
                }
                m = new Matrix(matrix);
                // Centred on the top side and nudged down half a pixel.
                m.preTranslate(tlW / 10f * 6 + 0,
                        0 - h / 2f + 0.5f);
                canvas.drawBitmap(edgeUTile, m, null);
                edgeUTile.recycle();
            }

            Bitmap edgeR = frame.getRightEdge();
            w = scaleDimension(edgeR.getWidth(), scale);
            h = scaleDimension(edgeR.getHeight(), scale);
            len = (int) (sh - trH / 10f * 6 - brH / 10f * 6);
            if (len > 0) {
                Bitmap edgeRTile = tileVertical(edgeR, len, (int) w, (int) h);
                if (edgeRTile != edgeR) {
                    edgeR.recycle();
                }
                m = new Matrix(matrix);
                m.preTranslate(sw - w / 2f, 0 + trH / 10f * 6);
                canvas.drawBitmap(edgeRTile, m, null);
                edgeRTile.recycle();
            }

            Bitmap edgeD = frame.getBottomEdge();
            w = scaleDimension(edgeD.getWidth(), scale);
            h = scaleDimension(edgeD.getHeight(), scale);
            len = (int) (sw - blW / 10f * 6 - brW / 10f * 6);
            if (len > 0) {
                Bitmap edgeDTile = tileHorizontal(edgeD, len, (int) w,
                        (int) h);
                if (edgeDTile != edgeD) {
                    edgeD.recycle();
                }
                m = new Matrix(matrix);
                m.preTranslate(blW / 10f * 6 + 0, sh - h / 2f);
                canvas.drawBitmap(edgeDTile, m, null);
                edgeDTile.recycle();
            }
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * Scale that fits the frame's inner area, the reference size less the paddings, to the
     * sticker, taking the smaller of the two axis ratios. With paddings of 125 on each side, sw
     * 500 and sh 250 give 1000 / 500 = 2 and 1000 / 250 = 4. The result is 2, so drawFrame draws
     * the frame art at 1/2.
     */
    protected static float computeScale(int sw, int sh, StickerFrame frame) {
        float scaleW = (referenceSize - frame.getLeftPadding() - frame.getRightPadding()) / (float) sw;
        float scaleH = (referenceSize - frame.getTopPadding() - frame.getBottomPadding()) / (float) sh;
        return scaleW < scaleH ? scaleW : scaleH;
    }

    private static float scaleDimension(int dim, float scale) {
        return dim * scale;
    }

    /**
     * Builds a strip width pixels wide and about tileLength tall from copies of toTile, each
     * stretched to width x height plus a share of the remainder. height must be at least 1, or the
     * integer division throws.
     */
    private static Bitmap tileVertical(Bitmap toTile, int tileLength,
                                       int width, int height) {
        float paddingDelta = 0;
        int count = tileLength / height;
        int tailLength = 0;
        if (tileLength % height != 0) {
            // With tileLength 190 and height 50: count is 3, partial is 0.8 and paddingDelta is
            // 0.8 * 50 / 3 ≈ 13.3. Three tiles of about 63.3 then fill 190, and the strip is 40 +
            // 150 + 2 = 192 tall. When count is 0 this float division gives infinity, which the
            // single-stretch branch below never reads.
            float partialAmount = tileLength * 1.0f / height - count;
            paddingDelta = partialAmount * height / count;
            tailLength = (int) (partialAmount * height) + count * height + 2;
        } else {
            tailLength = count * height;
        }
        if (tailLength <= 0) {
            tailLength = tileLength;
        }
        Bitmap result = Bitmap.createBitmap(width, tailLength,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.FILTER_BITMAP_FLAG));
        Rect src = new Rect(0, 0, width, height);

        Rect dst2 = new Rect(0, 0, width, tailLength);
        // An edge shorter than one tile gets the art squeezed once into the whole strip.
        if (count == 0) {
            canvas.drawBitmap(toTile, null, dst2, null);
        } else {
            RectF finalDst = new RectF(0, 0, width, height + paddingDelta);
            // Runs count + 1 times. The last tile starts at about tileLength and is mostly cut off
            // by the strip's end.
            for (int i = 0; i <= count; i++) {
                canvas.drawBitmap(toTile, null, finalDst, null);
                finalDst.top += (height + paddingDelta);
                finalDst.bottom += (height + paddingDelta);
            }
        }
        return result;
    }

    /**
     * Same as tileVertical but along the x axis, with width as the tile size being divided. width
     * must be at least 1.
     */
    private static Bitmap tileHorizontal(Bitmap toTile, int tileLength,
                                         int width, int height) {
        float paddingDelta = 0;
        int count = tileLength / width;
        int tailLength = 0;
        if (tileLength % width != 0) {
            float partialAmount = tileLength * 1.0f / width - count;
            tailLength = (int) (partialAmount * width) + count * width + 2;
            paddingDelta = partialAmount * width / count;
        } else {
            tailLength = count * width;
        }
        if (tailLength <= 0) {
            tailLength = tileLength;
        }
        Bitmap result = Bitmap.createBitmap(tailLength, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.FILTER_BITMAP_FLAG));
        Rect src = new Rect(0, 0, width, height);

        Rect dst2 = new Rect(0, 0, tailLength, height);
        if (count == 0) {
            canvas.drawBitmap(toTile, null, dst2, null);
        } else {
            RectF finalDst = new RectF(0, 0, width + paddingDelta, height);
            for (int i = 0; i <= count; i++) {
                canvas.drawBitmap(toTile, null, finalDst, null);
                finalDst.left += (width + paddingDelta);
                finalDst.right += (width + paddingDelta);
            }
        }

        return result;
    }

    /**
     * Builds a bitmap of src plus an outer blur in shadowColor, padded by 10 pixels on every side.
     * Returns src itself when the drawable's reported size is below 1, which is why cache
     * recycling checks identity.
     */
    public Bitmap createShadow(Bitmap src, int width, int height,
                               BlurMaskFilter blurFilter) {
        int textW = getWidth();
        int textH = getHeight();
        if (textW < 1 || textH < 1) {
            return src;
        }

        int shadowSpace = 1;
        float shadowRadius = 10;

        // 10 + 0.5 truncates to 10, so a 200 x 100 source gives a 220 x 120 result.
        int shadowPadding = (int) (shadowRadius * 1 + 0.5f);
        // 创建目标位图
        int outW = width + shadowPadding * 2;
        int outH = height + shadowPadding * 2;
        Bitmap out = Bitmap.createBitmap(outW, outH,
                Bitmap.Config.ARGB_8888);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setFilterBitmap(true);

        shadowPaint.setMaskFilter(blurFilter);
        shadowPaint.setColor(shadowColor);

        // 在目标位图上绘制区域内的源图像
        Canvas shadowCanvas = new Canvas(out);
        // These flags are set on the shared drawing paint and persist for later draws.
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // 创建投影
        int[] offsetXY = new int[]{src.getWidth() / 2, src.getHeight() / 2};
        // extractAlpha writes the mask's offset into offsetXY, replacing the starting values. With
        // the OUTER blur, the mask covers only the area around the shape.
        Bitmap shadow = src.extractAlpha(shadowPaint, offsetXY);

        // Cleared so the mask is not blurred a second time when it is drawn. The mask is then
        // drawn at 0, 0 after the sticker, and the sticker stays visible because the mask has no
        // coverage inside the shape.
        shadowPaint.setMaskFilter(null);
        // The sticker is drawn into (9, 9)-(width + 10, height + 10), which starts one pixel left
        // of and above the padding and is stretched by one pixel.
        shadowCanvas.drawBitmap(src, null, new RectF(shadowPadding
                - shadowSpace, shadowPadding - shadowSpace,
                width + shadowPadding, height + shadowPadding),
                paint);
        // 在下面绘制投影
        shadowCanvas.drawBitmap(shadow, 0, 0, shadowPaint);
        // The mask is needed only for this draw, so it is recycled straight away.
        if (shadow != src) {
            shadow.recycle();
        }
        shadow = null;

        return out;
    }

    public boolean isSizeOverridden() {
        return sizeOverridden;
    }

    /**
     * Recycles the cache unless it is the bitmap itself. In that case the reference is kept.
     */
    public void recycleCache() {
        if (cachedBitmap != null) {
            if (cachedBitmap != bitmap && !cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
                cachedBitmap = null;
            }
        }
    }

    public void setFrame(StickerFrame frame) {
        this.frame = frame;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** A sticker that is no longer editable keeps its place. */
    public boolean isLocked() {
        return !editable;
    }

    /** Recycles the shadow cache and the bitmap; the sticker draws nothing afterwards. */
    public void release() {
        recycleCache();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        cachedBitmap = null;
    }

}
