/*
 * Renders a picture-in-picture effect as an Android View. A GPU-filtered copy of a source bitmap
 * is drawn into a movable rectangle, cut out by a mask bitmap, and laid over a square, view-width,
 * triple-Gaussian-blurred copy of the same source, with an overlay bitmap drawn on top. setBitmaps
 * prepares the front and background images and must run after layout, because it scales the
 * background by viewWidth. setMaskBitmaps supplies the mask and overlay, and nothing is drawn
 * until both calls have happened. setCropRect must also run before drags or pinches, since
 * moveCropRect and zoomCropRect compare against cropRect.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.filter.gpu.adjust.GaussianBlurFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * 画中画 view: a filtered front image, masked and drawn over a blurred background
 */
public class EffectPIPView extends View {
    /**
     * View Width
     */
    private int viewWidth;
    /**
     * View Height
     */
    private int viewHeight;
    /**
     * Bitmap Width
     */
    private int bitmapWidth;
    /**
     * Bitmap Height
     */
    private int bitmapHeight;
    /**
     * Masked front image, reused between draws
     */
    Bitmap compositeBitmap;
    /**
     * Brush
     */
    private Paint paint;
    /**
     * Passed to GPUFilterHelper whenever a filter is created.
     */
    private Context context;
    /**
     * Untouched copy of the source, so every front filter starts from the unfiltered pixels.
     */
    private Bitmap frontOri_bitmap;
    /**
     * Unblurred square, view-width copy of the background; applyBlurFilter and setIntensity
     * re-blur from it so the blur never stacks.
     */
    private Bitmap blurOri_bitmap;
    /**
     * Foreground Map Source
     */
    private Rect frontSrcRect;
    /**
     * Foreground Map Drawing Areas
     */
    private RectF frontDstRect;
    /**
     * Foreground painted as filtered
     */
    private Bitmap frontFilteredBitmap;
    /**
     * Fallback filter used wherever frontFilterType or blurFilterType is still null.
     */
    private GPUFilterType defaultFilterType;
    /**
     * Colour filter appended after the three blurs on the background.
     */
    private GPUFilterType blurFilterType;
    /**
     * Filter applied to the front image; when null, setBitmaps uses defaultFilterType.
     */
    private GPUFilterType frontFilterType;
    /**
     * Multiplier on the blur sizes, from 0.5 to 1.5 via setIntensity; setBitmaps leaves it out of
     * its blur sizes.
     */
    private float filterIntensity = 1.0f;
    /**
     * Blur factor
     */
    private float blurScale = 1.5f;
    /**
     * Mask source area
     */
    private Rect maskSrcRect;
    /**
     * Mask drawing area
     */
    private RectF maskDstRect;
    /**
     * Foreground Mask Map
     */
    private Bitmap maskBitmap;
    /**
     * Blurred background
     */
    private Bitmap blurredBitmap;
    /**
     * Overlay_Map
     */
    private Bitmap overlayBitmap;
    /**
     * Crop area
     */
    private RectF cropRect;
    /**
     * Edges of the rectangle that the filtered front is drawn into, in view pixels; setCropRect
     * sets them, and drags and pinches move and scale them.
     */
    private float rectLeft = 0f;
    private float rectTop = 0f;
    private float rectRight = 0F;
    private float rectBottom = 0F;
    /**
     * Multi-touch operation
     */
    protected int touchMode = 0;
    // Finger movement
    protected float lastDistance;
    /**
     * Angle in degrees between the first two pointers, recorded on pointer down and on each pinch
     * move.
     */
    protected float lastAngle;
    /**
     * Finger position at the previous drag step; drag deltas are measured from here.
     */
    protected PointF lastPoint = new PointF();
    protected PointF midPoint = new PointF();
    protected PointF currentPoint = new PointF();

    /**
     * DST_IN cuts the front image by the mask's alpha, and SRC_ATOP paints that cut-out only where
     * the background already has pixels.
     */
    private Xfermode dstInXfermode;
    private Xfermode srcAtopXfermode;
    private PorterDuff.Mode dstInMode;
    private PorterDuff.Mode srcAtopMode;
    private Resources resources;
    private float cropRatio = 960f;
    /**
     * Both constructors set up the shared paint and the transfer modes; no bitmaps exist until
     * setBitmaps runs.
     */
    public EffectPIPView(Context context) {
        super(context);
        this.context = context;
        resources = getResources();
        initPaint();
        initXfermodes();
    }

    public EffectPIPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = getResources();
        initPaint();
        initXfermodes();
    }

    /**
     * Only stores the fallback; it takes effect on the next setBitmaps, setIntensity or
     * applyBlurFilter, not immediately.
     */
    public void setFilterType(GPUFilterType filterType) {
        defaultFilterType = filterType;
    }

    /**
     * Centre-crops to a squareSize square after scaling the shorter side to squareSize; returns
     * null on bad input or failure, and returns the source itself when it is smaller than the
     * square.
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int squareSize) {
        if (srcBitmap == null || squareSize <= 0) {
            return null;
        }

        Bitmap resultBitmap = null;

        int originWidth = srcBitmap.getWidth();
        int originHeight = srcBitmap.getHeight();

        // Too small to crop: returned unchanged
        if (originWidth < squareSize || originHeight < squareSize) {
            return srcBitmap;
        }

        // Example: 1200x800 with squareSize 800 gives longerEdge 960000, divided by 800 is 1200,
        // so the scaled size is 1200x800; 600x900 with squareSize 600 gives 600x900.
        int longerEdge = squareSize * Math.max(originWidth, originHeight);
        int shorterEdge = Math.min(originWidth, originHeight);
        int scaledWidth = originWidth > originHeight ? longerEdge / shorterEdge : squareSize;
        int scaledHeight = originWidth > originHeight ? squareSize : longerEdge / shorterEdge;

        Bitmap scaledBitmap;

        try {
            scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, scaledHeight, true);
        } catch (Exception e) {
            return null;
        }

        // Centres the crop: for 1200x800 into 800 this gives x offset 200 and y offset 0.
        int xTopLeft = (scaledWidth - squareSize) / 2;
        int yTopLeft = (scaledHeight - squareSize) / 2;

        try {
            resultBitmap = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, squareSize, squareSize);
            // The intermediate scaled bitmap is released once the crop has been copied out.
            scaledBitmap.recycle();
        } catch (Exception e) {
            return null;
        }

        return resultBitmap;
    }

    /**
     * Linear interpolation by percent: 0 gives a, 100 gives b, and 50 gives the midpoint.
     */
    public static float lerp(int percent, float a, float b) {
        return a + (b - a) * percent / 100.0f;
    }

    /**
     * Re-filters the untouched front copy synchronously with a single filter and redraws; it does
     * nothing before setBitmaps or after recycleAll.
     */
    public void applyFrontFilter(final GPUFilterType filter) {
        if (frontOri_bitmap != null && !frontOri_bitmap.isRecycled()) {
            frontFilterType = filter;
            GPUImageFilter curFilter = GPUFilterHelper.createFilter(context, this.frontFilterType);
            FilterGroup filterGroup = new FilterGroup(new ArrayList<GPUImageFilter>());
            filterGroup.addFilter(curFilter);
            frontFilteredBitmap = GPUFilterHelper.processBitmap(frontOri_bitmap, filterGroup);
            invalidate();
        }

    }

    /**
     * Apply background filter
     */
    public void applyBlurFilter(final GPUFilterType filter) {
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurFilterType = filter;
            // Blur strength grows with the background width: at 1080 pixels wide, blurScale is
            // 1080/640 = 1.6875.
            blurScale = blurredBitmap.getWidth() / 640.0f;

            GPUImageFilter curFilter = GPUFilterHelper.createFilter(context, blurFilterType);
            GaussianBlurFilter blurFilter = new GaussianBlurFilter();
            // Texel size is one pixel of the background square, which setBitmaps left in
            // bitmapWidth and bitmapHeight.
            blurFilter.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            // With blurScale 1.6875 and intensity 1.0, the three passes get blur sizes 9.45, 6.075
            // and 3.88.
            blurFilter.setBlurSize(5.6f * blurScale * filterIntensity);

            GaussianBlurFilter blurFilter2 = new GaussianBlurFilter();
            blurFilter2.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter2.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter2.setBlurSize(3.6f * blurScale * filterIntensity);

            GaussianBlurFilter blurFilter3 = new GaussianBlurFilter();
            blurFilter3.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter3.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter3.setBlurSize(2.3f * blurScale * filterIntensity);

            // The three blurs run first and the colour filter last, so the colour filter works on
            // the already-blurred image.
            FilterGroup filterGroup = new FilterGroup(new ArrayList<GPUImageFilter>());
            filterGroup.addFilter(blurFilter);
            filterGroup.addFilter(blurFilter2);
            filterGroup.addFilter(blurFilter3);
            filterGroup.addFilter(curFilter);

            // The old background stays drawn until onBitmapReady delivers its replacement, and is
            // released there.
            // Filters blurOri_bitmap, the unblurred square copy, so repeated calls do not compound
            // the blur.
            GPUFilterHelper.processBitmapAsyncKeep(blurOri_bitmap, filterGroup, new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    Bitmap previous = blurredBitmap;
                    blurredBitmap = bitmap;
                    // Releases the old background only if the helper returned a new bitmap, so the
                    // one now being drawn is never recycled.
                    if (previous != null && previous != bitmap && !previous.isRecycled()) {
                        previous.recycle();
                    }
                    invalidate();
                }
            });


        }


    }

    /**
     * Sets the blur intensity as a percentage
     */
    public void setIntensity(int value) {
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            // Maps the percentage onto 0.5 to 1.5: 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5,
            // which then scales all three blur sizes.
            filterIntensity = lerp(value, 0.5f, 1.5f);
            blurScale = blurredBitmap.getWidth() / 640.0f;
            GPUImageFilter curFilter = null;
            // Uses the chosen background filter if there is one, otherwise the default, matching
            // what setBitmaps chose.
            if (blurFilterType != null) {
                curFilter = GPUFilterHelper.createFilter(context, blurFilterType);
            } else {
                curFilter = GPUFilterHelper.createFilter(context, defaultFilterType);
            }
            GaussianBlurFilter blurFilter = new GaussianBlurFilter();
            blurFilter.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter.setBlurSize(5.6f * blurScale * filterIntensity);

            GaussianBlurFilter blurFilter2 = new GaussianBlurFilter();
            blurFilter2.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter2.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter2.setBlurSize(3.6f * blurScale * filterIntensity);

            GaussianBlurFilter blurFilter3 = new GaussianBlurFilter();
            blurFilter3.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter3.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter3.setBlurSize(2.3f * blurScale * filterIntensity);

            FilterGroup filterGroup = new FilterGroup(new ArrayList<GPUImageFilter>());
            filterGroup.addFilter(blurFilter);
            filterGroup.addFilter(blurFilter2);
            filterGroup.addFilter(blurFilter3);
            filterGroup.addFilter(curFilter);

            // Unlike applyBlurFilter, this runs synchronously, so the old background can be
            // released before its replacement is built from blurOri_bitmap.
            if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }

            blurredBitmap = GPUFilterHelper.processBitmap(blurOri_bitmap, filterGroup);
            invalidate();
        }


    }

    /**
     * Takes ownership in effect: it keeps mutable copies and recycles the bitmaps passed in, so
     * the caller must not use them afterwards.
     */
    public void setMaskBitmaps(Bitmap maskBitmap, Bitmap overlayBitmap) {
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
        }
        this.maskBitmap = null;
        if (this.overlayBitmap != null && !this.overlayBitmap.isRecycled()) {
            this.overlayBitmap.recycle();
        }
        this.overlayBitmap = null;

        this.maskBitmap = maskBitmap.copy(maskBitmap.getConfig(), true);
        this.overlayBitmap = overlayBitmap.copy(overlayBitmap.getConfig(), true);
        if (maskBitmap != null && !maskBitmap.isRecycled())
            maskBitmap.recycle();
        if (overlayBitmap != null && !overlayBitmap.isRecycled())
            overlayBitmap.recycle();
        invalidate();
    }

    /**
     * Builds all image state from one source: a front copy to filter, and a background that is
     * centre-cropped to a square, scaled to the view width, saved unblurred, then blurred. The
     * view must already have its size.
     */
    public void setBitmaps(Bitmap bitmap) {
        if (frontOri_bitmap != null && !frontOri_bitmap.isRecycled()) {
            frontOri_bitmap.recycle();
        }
        frontOri_bitmap = null;

        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();

        }
        blurredBitmap = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // Two independent copies, because the background is cropped and scaled while the front
            // keeps its full size.
            frontOri_bitmap = bitmap.copy(bitmap.getConfig(), true);
            blurredBitmap = bitmap.copy(bitmap.getConfig(), true);
            blurScale = 1.5f;
            bitmapWidth = frontOri_bitmap.getWidth();
            bitmapHeight = frontOri_bitmap.getHeight();

            // Crops to a square whose side is the shorter edge, so 1200x800 becomes 800x800.
            Bitmap bm = null;
            if (bitmapWidth > bitmapHeight) {
                bm = scaleBitmap(blurredBitmap, bitmapHeight);
            } else {
                bm = scaleBitmap(blurredBitmap, bitmapWidth);
            }
            if (blurredBitmap != null && !blurredBitmap.isRecycled() && blurredBitmap != bm) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }
            blurredBitmap = bm;

            // Scales the square to the view width: an 800 square in a 1080-wide view uses scale
            // 1.35 and becomes 1080x1080.
            float scale = (float) viewWidth / blurredBitmap.getWidth();
            bitmapWidth = blurredBitmap.getWidth();
            bitmapHeight = blurredBitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bm = Bitmap.createBitmap(blurredBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

            if (blurredBitmap != null && !blurredBitmap.isRecycled() && blurredBitmap != bm) {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }
            blurredBitmap = bm;
            bitmapWidth = blurredBitmap.getWidth();
            bitmapHeight = blurredBitmap.getHeight();
            // Keeps this unblurred copy as the base for later re-blurs.
            blurOri_bitmap = blurredBitmap.copy(blurredBitmap.getConfig(), true);
            blurScale = blurredBitmap.getWidth() / 640.0f;
            GPUImageFilter curFilter = null;
            // The front gets only its own filter, falling back to the default type.
            if (frontFilterType == null) {
                curFilter = GPUFilterHelper.createFilter(context, defaultFilterType);
            } else {
                curFilter = GPUFilterHelper.createFilter(context, frontFilterType);
            }
            FilterGroup filterGroup = new FilterGroup(new ArrayList<GPUImageFilter>());
            filterGroup.addFilter(curFilter);
            frontFilteredBitmap = GPUFilterHelper.processBitmap(frontOri_bitmap, filterGroup);

            GaussianBlurFilter blurFilter = new GaussianBlurFilter();
            blurFilter.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            // These sizes leave out filterIntensity, so a fresh image starts at the 1.0 strength
            // until setIntensity or applyBlurFilter runs.
            blurFilter.setBlurSize(5.6f * blurScale);

            GaussianBlurFilter blurFilter2 = new GaussianBlurFilter();
            blurFilter2.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter2.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter2.setBlurSize(3.6f * blurScale);

            GaussianBlurFilter blurFilter3 = new GaussianBlurFilter();
            blurFilter3.setTexelWidth(1.0f / (bitmapWidth * 1.0f));
            blurFilter3.setTexelHeight(1.0f / (bitmapHeight * 1.0f));
            blurFilter3.setBlurSize(2.3f * blurScale);

            if (blurFilterType == null) {
                curFilter = GPUFilterHelper.createFilter(context, defaultFilterType);
            } else {
                curFilter = GPUFilterHelper.createFilter(context, blurFilterType);
            }
            FilterGroup filterGroup2 = new FilterGroup(new ArrayList<GPUImageFilter>());
            filterGroup2.addFilter(blurFilter);
            filterGroup2.addFilter(blurFilter2);
            filterGroup2.addFilter(blurFilter3);
            filterGroup2.addFilter(curFilter);

            blurredBitmap = GPUFilterHelper.processBitmap(blurredBitmap, filterGroup2);

            invalidate();
        }
    }

    /**
     * Creates the Xfermode objects once, so drawing can switch between them without allocating.
     */
    private void initXfermodes() {
        dstInMode = PorterDuff.Mode.DST_IN;
        srcAtopMode = PorterDuff.Mode.SRC_ATOP;
        dstInXfermode = new PorterDuffXfermode(dstInMode);
        srcAtopXfermode = new PorterDuffXfermode(srcAtopMode);
    }

    /**
     * Brush Initialization
     */
    private void initPaint() {
        // One paint is shared by every draw step, so its transfer mode is reset to null after each
        // masked step.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onDraw(Canvas canvas) {
        // All drawing goes through drawComposite, which captureBitmap also uses.
        drawComposite(canvas);
    }

    /**
     * Draws nothing until the filtered front, the mask and the overlay all exist; the front is
     * built on compositeBitmap and the result goes onto the canvas.
     */
    private void drawComposite(Canvas canvas) {
        if (frontFilteredBitmap != null && maskBitmap != null && overlayBitmap != null) {
            frontSrcRect = new Rect(0, 0, frontFilteredBitmap.getWidth(), frontFilteredBitmap.getHeight());
            frontDstRect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            maskSrcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            // Mask and overlay always cover a viewWidth-sized square at the top-left, whatever
            // their pixel size.
            maskDstRect = new RectF(0, 0, viewWidth, viewWidth);
            // Created once at the view size current at first draw, then reused on later frames.
            if (compositeBitmap == null || compositeBitmap.isRecycled()) {
                compositeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, android.graphics.Bitmap.Config.ARGB_8888);
            }
            Canvas tempCanvas = new Canvas(compositeBitmap);
            // Draws into an offscreen layer, so SRC_ATOP blends only against the blurred
            // background and not against what is already on screen.
            int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, paint, Canvas.ALL_SAVE_FLAG);
            tempCanvas.drawBitmap(frontFilteredBitmap, frontSrcRect, frontDstRect, paint);
            // DST_IN keeps the front pixels only where the mask is opaque, scaled by the mask's
            // alpha.
            paint.setXfermode(dstInXfermode);
            tempCanvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, paint);
            paint.setXfermode(null);
            canvas.drawBitmap(blurredBitmap, 0, 0, paint);
            // SRC_ATOP places the masked front only over pixels the background has drawn.
            paint.setXfermode(srcAtopXfermode);
            canvas.drawBitmap(compositeBitmap, 0, 0, paint);
            paint.setXfermode(null);
            // The overlay reuses the mask's source and destination rectangles, so it is expected
            // to match the mask's size.
            canvas.drawBitmap(overlayBitmap, maskSrcRect, maskDstRect, paint);
            canvas.restoreToCount(sc);
        }
    }

    /**
     * Renders the same composite into a new ARGB bitmap of the view size; it needs a laid-out view
     * and returns a transparent image if any input is missing.
     */
    public Bitmap captureBitmap() {
        Bitmap tempBitmap = Bitmap.createBitmap(viewWidth, viewHeight, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        drawComposite(tempCanvas);
        return tempBitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the size that setBitmaps, drawComposite and captureBitmap depend on.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the default measurement; the view size comes from its layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Scales the rectangle in place about its own centre: a 200-wide rect from 100 to 300 scaled
     * by 1.1 becomes 90 to 310.
     */
    public void scaleRect(float scale, RectF rect) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, rect.centerX(), rect.centerY());
        matrix.mapRect(rect);
    }

    /**
     * Stores the crop window and fits a front rectangle with aspect rW:rH that covers it, centred
     * on it, so one axis fits exactly and the other overhangs.
     */
    public void setCropRect(float rL, float rT, float rR, float rB, float rW, float rH, float ratio) {
        cropRatio = ratio;
        cropRect = new RectF(rL, rT, rR, rB);
        RectF rect = new RectF(rL, rT, rR, rB);
        // Landscape image: first tries matching the crop height and widening to the image aspect,
        // centred horizontally.
        if (rW > rH) {
            float bW = (rect.bottom - rect.top) * rW / rH;
            rectLeft = (rect.centerX() - (bW / 2f));
            rectTop = (rect.top);
            rectRight = (bW / 2f + (rect.centerX()));
            rectBottom = (rect.bottom);
            float bcW = rect.right - rect.left;
            float bcH = rect.bottom - rect.top;
            float bri = rH / rW;
            bW = (rect.bottom - rect.top) * (rW / rH);
            Log.i("EffectPIPView", "bW:" + bW);
            // If that width is narrower than the crop, it matches the width instead: for a 400x200
            // crop and a 3:2 image, 300 < 400, so the height becomes 400 x 2/3 = 266.67, spanning
            // -33.33 to 233.33 around centre 100.
            if (bW < rect.right - rect.left) {
                //宽比较短
                bW = (rect.right - rect.left) * bri;
                rectLeft = (rect.left);
                rectTop = (rect.centerY() - (bW / 2f));
                rectRight = (rect.right);
                rectBottom = (rect.centerY() + (bW / 2f));
            }
        } else {
            // Portrait or square image: first matches the crop width and extends the height to the
            // image aspect, centred vertically.
            float bH = (rect.right - rect.left) * rH / rW;
            rectLeft = rect.left;
            rectTop = rect.centerY() - (bH / 2f);
            rectRight = rect.right;
            rectBottom = (bH / 2f + rect.centerY());

            float bcW = rect.right - rect.left;
            float bcH = rect.bottom - rect.top;
            float bri = rW / rH;
            bH = (rect.right - rect.left) * (rH / rW);
            // If that height is too short, bH is reused to hold a width: the crop height times
            // rW/rH, centred horizontally, with the height matching the crop.
            if (bH < rect.bottom - rect.top) {
                //高比较短
                bH = (rect.bottom - rect.top) * bri;
                rectLeft = (rect.centerX() - (bH / 2f));
                rectTop = (rect.top);
                rectRight = (bH / 2f + (rect.centerX()));
                rectBottom = (rect.bottom);
            }
        }
        invalidate();
    }

    public Bitmap getBlurOri_bitmap() {
        return blurOri_bitmap;
    }

    /**
     * Holds the given bitmap itself, without copying it or releasing the old one, and recycleAll
     * will later recycle it.
     */
    public void setBlurOri_bitmap(Bitmap blurOri_bitmap) {
        this.blurOri_bitmap = blurOri_bitmap;
    }

    public Bitmap getFrontOri_bitmap() {
        return frontOri_bitmap;
    }

    public void setFrontOri_bitmap(Bitmap frontOri_bitmap) {
        this.frontOri_bitmap = frontOri_bitmap;
    }

    /**
     * Moves the front rectangle by half the finger delta, one axis at a time, and only while it
     * still strictly encloses the crop window on that axis. An axis that fits exactly after
     * setCropRect cannot move until a pinch enlarges it.
     */
    public void moveCropRect(float dx, float dy) {
        boolean invaildate = false;
        // Example: dx of 20 shifts both edges by 10, but only if the left edge stays left of the
        // crop's left edge and the right edge stays right of the crop's right edge.
        if (cropRect.left > rectLeft + (dx / 2f) && cropRect.right < rectRight + (dx / 2f)) {
            rectLeft += (dx / 2f);
            rectRight += (dx / 2f);
            invaildate = true;
        }
        if (cropRect.top > rectTop + (dy / 2f) && cropRect.bottom < rectBottom + (dy / 2f)) {
            rectTop += (dy / 2f);
            rectBottom += (dy / 2f);
            invaildate = true;

        }

        if (invaildate)
            invalidate();
    }

    /**
     * Scales the front rectangle about its centre and keeps the result only if it still strictly
     * encloses the crop window on all four sides, so zooming out stops before the crop shows an
     * edge.
     */
    public void zoomCropRect(float scaleSize) {
        RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        scaleRect(scaleSize, rect);
        if (cropRect.left > rect.left && cropRect.right < rect.right && cropRect.top > rect.top && cropRect.bottom < rect.bottom) {

            rectLeft = (rect.left);
            rectTop = (rect.top);
            rectRight = (rect.right);
            rectBottom = (rect.bottom);
            invalidate();

        }


    }

    /**
     * Distance between the first two pointers; callers need at least two pointers down.
     */
    private double pointerSpacing(MotionEvent event) {
        float dX = event.getX(0) - event.getX(1);
        float dY = event.getY(0) - event.getY(1);
        return Math.sqrt((double) (dX * dX + dY * dY));
    }

    private void pointerMidpoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * Angle of the line from the second pointer to the first, in degrees from -180 to 180.
     */
    private float pointerAngle(MotionEvent event) {
        double xDifference = event.getX(0) - event.getX(1);
        double yDifference = event.getY(0) - event.getY(1);
        double radians = Math.atan2(yDifference, xDifference);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // touchMode is 0 when idle, 1 for a one-finger drag, 2 just after a pinch finger
            // lifts, and 3 for a pinch.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_DOWN:
                    currentPoint.x = event.getX();
                    currentPoint.y = event.getY();
                    touchMode = 1;
                    lastPoint.set(currentPoint.x, currentPoint.y);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Mode 2 makes the next move re-anchor lastPoint to the remaining finger
                    // instead of jumping by the gap between the fingers.
                    touchMode = 2;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Re-anchors the drag point when the new pointer takes index 0.
                    if (event.getActionIndex() < 1)
                        lastPoint.set(currentPoint.x, currentPoint.y);

                    // Baseline spacing, so the first pinch move scales relative to where the
                    // fingers started.
                    lastDistance = (float) pointerSpacing(event);
                    lastAngle = (float) pointerAngle(event);
                    touchMode = 3;
                    pointerMidpoint(midPoint, event);

                    break;

                case MotionEvent.ACTION_MOVE:
                    currentPoint.x = event.getX();
                    currentPoint.y = event.getY();
                    float dX = currentPoint.x - lastPoint.x;
                    float dY = currentPoint.y - lastPoint.y;
                    if (touchMode == 1) {
                        moveCropRect(dX, dY);
                        lastPoint.set(currentPoint.x, currentPoint.y);
                    }
                    // First move after a finger lifts: resumes dragging from the current position
                    // without moving the rectangle.
                    if (touchMode == 2) {
                        touchMode = 1;
                        lastPoint.set(currentPoint.x, currentPoint.y);
                    }
                    if (touchMode == 3) {
                        float pointerDistance = (float) pointerSpacing(event);
                        pointerMidpoint(midPoint, event);
                        // Scales by the change in spacing since the last move: fingers going from
                        // 200 to 220 pixels apart zoom by 1.1.
                        float scaleFactor = (pointerDistance / lastDistance);
                        zoomCropRect(scaleFactor);

                        lastDistance = pointerDistance;

                        float pointerAngle = pointerAngle(event);
                        float angleDelta = pointerAngle - lastAngle;
                        lastAngle = pointerAngle;
                    }
                    break;
            }
        } catch (Exception e) {
        }

        // Consumes every touch event; exceptions in the gesture code, such as a missing cropRect,
        // are swallowed, so that gesture simply does nothing.
        return true;
    }

    /**
     * Releases every bitmap the view holds but keeps the references, so it should run only once
     * the view will no longer draw.
     */
    public void recycleAll() {
        recycleBitmap(frontFilteredBitmap);
        recycleBitmap(maskBitmap);
        recycleBitmap(blurredBitmap);
        recycleBitmap(overlayBitmap);
        recycleBitmap(compositeBitmap);
        recycleBitmap(blurOri_bitmap);
        recycleBitmap(frontOri_bitmap);
    }

    /**
     * Skips null and already-recycled bitmaps, so it can be called repeatedly.
     */
    private void recycleBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
    }

}
