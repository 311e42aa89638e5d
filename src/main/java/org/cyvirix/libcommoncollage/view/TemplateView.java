/*
 * Holds the photos, the chosen template and all collage settings, and renders them into
 * collageBitmap. dispatchDraw stretches that bitmap over the view, adds the selection outline, and
 * then lets the child sticker layer draw on top. Most setters end in invalidateCollage, which
 * frees and redraws the bitmap at collageWidth x collageHeight; setBackgroundResource,
 * setBorderResource and setHueValue only store state and need a later invalidateCollage or
 * refreshGradient. setTemplate has to run with a non-zero size before anything shows. Per-photo
 * edits apply only to the selected photo and are always rebuilt from its untouched source.
 */
package org.cyvirix.libcommoncollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
import org.cyvirix.libcommoncollage.frame.render.FrameRenderer;
import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import org.cyvirix.libcommoncollage.mask.MaskRenderer;

import com.galmetra.libcollage.widget.gradient.HueFilter;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * The grid collage: the photos laid into the cells of a template (photo i in cell i, cut to the
 * cell's polygon, its mask and the corner radius), over a background colour, image or drawable,
 * under an optional border frame, with the sticker layer on top. Cells are CollageTemplate polygons in a
 * 3060 square; the outer border and the space between cells are kept in pixels of the collage
 * size that setTemplate gives, so a render at another width scales them with the rest. A cell
 * without a photo, or whose photo is missing or recycled, shows the background.
 */
public class TemplateView extends FrameLayout {

    /** A tap on a photo selects it; a tap beside every photo clears the selection. */
    public interface TemplateViewListener {
        void onItemSelected();

        void onSelectionCleared();
    }

    public interface StickerListener {
        void onLastStickerRemoved();
    }

    public interface BitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /** The screens that show the collage register as this; it asks nothing of them. */
    public interface FilterClickListener {
    }

    /** One photo with its own edits: filter, and its quarter turns and mirrorings in the order made. */
    private static class Photo {
        /**
         * The bitmap handed in by loadImages; this view never recycles it.
         */
        Bitmap source;
        /**
         * What gets drawn: the source itself when there is no filter and no turn, otherwise a
         * bitmap this view owns and frees on the next update.
         */
        Bitmap shown;
        FilterRes filter;
        /**
         * Turns and mirrorings build up here and are applied after the filter, to a fresh copy
         * each time.
         */
        final Matrix turns = new Matrix();
    }

    /**
     * Only stored for others to read; drawing uses photos.
     */
    public List<Bitmap> bitmaps;
    public int imageCount;
    public CollageItem currentTemplate;
    public TemplateViewListener templateViewListener;
    public StickerListener stickerListener;
    /**
     * The collage's own pixel size from setTemplate; border widths, corner radius and shadow size
     * are in these pixels and are scaled when rendering at another width.
     */
    protected int collageWidth;
    protected int collageHeight;

    private final List<Photo> photos = new ArrayList<Photo>();
    private final StStickerCanvasView stickerCanvas;
    private BMShowTextStickerView textView;
    private View container;
    private FilterRes allFilter;

    /**
     * -1 means no selection; a new template resets it.
     */
    private int selectedIndex = -1;
    private int innerWidth;
    private int outerWidth;
    /**
     * Once a width comes from setCollageBorder, new templates stop overwriting it.
     */
    private boolean innerSet;
    private boolean outerSet;
    private int radius;
    private int rotationDegree;
    private boolean shadow;
    private int shadowSize = 10;

    private ResourceItem backgroundResource;
    private int backgroundColor = Color.WHITE;
    private Bitmap backgroundBitmap;
    private Drawable backgroundDrawable;
    private float hue;
    private FrameResource borderResource;

    /** The collage at its own size, drawn under the children. */
    private Bitmap collageBitmap;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4);
        selectionPaint.setColor(0xFF1E88E5);
        stickerCanvas = new StStickerCanvasView(context);
        stickerCanvas.setId(R.id.img_facial);
        // Sticker removals are passed on to stickerListener when one is set.
        stickerCanvas.setOnStickerRemovedListener(new StStickerCanvasView.OnStickerRemovedListener() {
            @Override
            public void onStickerRemoved() {
                if (stickerListener != null) {
                    stickerListener.onLastStickerRemoved();
                }
            }
        });
        addView(stickerCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the collage out on the template at height x width pixels; a null template keeps the
     * current one at the new size. Until the borders are set by hand they take the template's.
     */
    public void setTemplate(CollageItem template, int height, int width) {
        // A null template only resizes and keeps the selection; a new template clears it because
        // the cell indices may no longer match.
        if (template != null) {
            currentTemplate = template;
            selectedIndex = -1;
        }
        collageHeight = height;
        collageWidth = width;
        if (currentTemplate != null) {
            // A template with space 8 sets innerWidth to 8 only until setCollageBorder has set it;
            // after that the hand-set value survives template changes.
            if (!innerSet) {
                innerWidth = currentTemplate.getSpace();
            }
            if (!outerSet) {
                outerWidth = currentTemplate.getBorderWidth();
            }
        }
        invalidateCollage();
    }

    /** The photos as loaded, which the background and blur choosers read. */
    public void setBitmapList(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /** Puts photo i into cell i with no edits, and redraws when refresh is set. */
    public void loadImages(List<Bitmap> images, boolean refresh) {
        // The previous photos' edited bitmaps are freed; their sources are not.
        releasePhotos();
        for (Bitmap image : images) {
            Photo photo = new Photo();
            photo.source = image;
            // New photos start with the all-photos filter, if any, and no turns.
            photo.filter = allFilter;
            updatePhoto(photo);
            photos.add(photo);
        }
        // Without refresh the old collageBitmap keeps showing until a later call renders again.
        if (refresh) {
            invalidateCollage();
        }
    }

    /** Clears the selection without telling the listener. */
    public void cancelSelection() {
        selectedIndex = -1;
        invalidate();
    }

    /**
     * The space between cells and the outer border in pixels; -1 leaves one as it is. The first
     * value is the slider's position, which the widths are made from.
     */
    public void setCollageBorder(int value, int inner, int outer) {
        // Any negative value is ignored, along with its hand-set flag.
        if (inner >= 0) {
            innerWidth = inner;
            innerSet = true;
        }
        if (outer >= 0) {
            outerWidth = outer;
            outerSet = true;
        }
        invalidateCollage();
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    /** True once the outer border has been set by hand. */
    public boolean getOutterHasSetting() {
        return outerSet;
    }

    /** Rounds the cells' corners by this many pixels. */
    public void setCollageRadius(int radius) {
        this.radius = radius;
        invalidateCollage();
    }

    public int getRadius() {
        return radius;
    }

    public void setShadow(boolean enabled) {
        setShadow(enabled, shadowSize);
    }

    /** A shadow of size pixels around every photo, or none. */
    public void setShadow(boolean enabled, int size) {
        shadow = enabled;
        shadowSize = size;
        invalidateCollage();
    }

    /** Turns the cells, with their photos, by degrees around the collage's centre. */
    public void setRotationDegree(int degree) {
        rotationDegree = degree;
        invalidateCollage();
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    /** Turns the selected photo by degrees (a multiple of 90). */
    public void rotateImage(int degree) {
        Photo photo = selectedPhoto();
        if (photo != null) {
            // postRotate adds to earlier edits, so a turn after a mirror turns the mirrored photo;
            // updatePhoto then rebuilds shown from the source.
            photo.turns.postRotate(degree);
            updatePhoto(photo);
            invalidateCollage();
        }
    }

    /** Mirrors the selected photo: -180 left to right, 0 top to bottom. */
    public void mirrorImage(int degree) {
        Photo photo = selectedPhoto();
        if (photo != null) {
            // -180 gives scale (-1, 1), a left-right flip; every other value gives (1, -1), a
            // top-bottom flip.
            photo.turns.postScale(degree == -180 ? -1 : 1, degree == -180 ? 1 : -1);
            updatePhoto(photo);
            invalidateCollage();
        }
    }

    /** The filter for the selected photo. */
    public void setFilter(FilterRes filter) {
        // Does nothing without a selection; this photo keeps the filter until the next
        // setAllFilter.
        Photo photo = selectedPhoto();
        if (photo != null) {
            photo.filter = filter;
            updatePhoto(photo);
            invalidateCollage();
        }
    }

    /** One filter for every photo. */
    public void setAllFilter(FilterRes filter) {
        // Stored so that photos loaded later start with it too; it overrides each photo's own
        // filter.
        allFilter = filter;
        for (Photo photo : photos) {
            photo.filter = filter;
            updatePhoto(photo);
        }
        invalidateCollage();
    }

    /** A copy of the filter for every photo, or null when none is set. */
    public FilterRes getCurrentFilterResCopy() {
        if (allFilter == null) {
            return null;
        }
        // Only the context, name and filter type go into the new instance.
        FilterRes copy = new FilterRes();
        copy.setContext(allFilter.getContext());
        copy.setName(allFilter.getName());
        copy.setFilterType(allFilter.getFilterType());
        return copy;
    }

    /**
     * The background: a colour resource's colour, an image resource's image (tiled when its scale
     * type is TITLE, else stretched), or any other resource's picture; null gives plain white.
     */
    public void setBackgroundResource(ResourceItem resource) {
        // The old background is dropped first, so only one of colour, bitmap and drawable is
        // active; the stored bitmap is recycled here. Nothing is redrawn until invalidateCollage.
        backgroundResource = resource;
        backgroundDrawable = null;
        recycle(backgroundBitmap);
        backgroundBitmap = null;
        backgroundColor = Color.WHITE;
        if (resource instanceof ColorResource) {
            backgroundColor = ((ColorResource) resource).getColor();
        } else if (resource instanceof ImageResource) {
            backgroundBitmap = ((ImageResource) resource).getLocalImageBitmap();
        } else if (resource != null) {
            // Any other non-null resource falls back to its loaded bitmap, which drawCollage
            // stretches.
            backgroundBitmap = resource.loadBitmap();
        }
    }

    /** A drawable over the whole collage as the background: a gradient, or a blurred photo. */
    public void setViewGradientBackground(Drawable drawable) {
        // Clearing first also resets the colour to white, which shows through transparent parts of
        // the drawable.
        setBackgroundResource(null);
        backgroundDrawable = drawable;
        invalidateCollage();
    }

    /** The hue turn in degrees (-180 to 180) that refreshGradient gives the drawable background. */
    public void setHueValue(float hue) {
        this.hue = hue;
    }

    public void refreshGradient() {
        if (backgroundDrawable != null) {
            // Built from the stored hue each time and replaces any earlier filter rather than
            // adding to it.
            backgroundDrawable.setColorFilter(HueFilter.createHueFilter(hue));
            invalidateCollage();
        }
    }

    public ResourceItem getBackgroundResource(Context context) {
        return backgroundResource;
    }

    /** Back to the plain white background. */
    public void clearBackground() {
        setBackgroundResource(null);
        invalidateCollage();
    }

    /** The border frame drawn over the collage; null takes it off. */
    public void setBorderResource(FrameResource resource) {
        // Takes effect on the next invalidateCollage; nothing is redrawn here.
        borderResource = resource;
    }

    public FrameResource getBorderResource(Context context) {
        return borderResource;
    }

    /** Nothing of the collage calls a FilterClickListener back, so the view keeps none. */
    public void setFilterOnClickListener(FilterClickListener listener) {
    }

    /** The sticker layer, which the text layer is given too. */
    public StStickerCanvasView getSfcView_faces() {
        return stickerCanvas;
    }

    /**
     * Adds a sticker a quarter of the layer wide, in the middle; each of several added together is
     * moved further down and right, so that they do not cover each other.
     */
    public void addSticker(Bitmap bitmap, boolean multiple) {
        // Uses the layer's laid-out size, so this must run after layout; a width of 0 gives the
        // sticker a scale of 0.
        int width = stickerCanvas.getWidth();
        int height = stickerCanvas.getHeight();
        StickerDrawable drawable = new StickerDrawable(width);
        drawable.setBitmap(bitmap);
        // A 1080-wide layer and a 540-wide sticker give a scale of 0.5, so the sticker appears 270
        // wide.
        float scale = width / 4f / drawable.getWidth();
        // The offset repeats every four stickers: on a 1080-wide layer with 5 stickers already
        // present, 5 % 4 = 1, so it moves 90 pixels down and right.
        float step = multiple ? width / 12f * (stickerCanvas.getStickersCount() % 4) : 0;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix translate = new Matrix();
        translate.postTranslate((width - drawable.getWidth() * scale) / 2 + step,
                (height - drawable.getHeight() * scale) / 2 + step);
        stickerCanvas.addSticker(drawable, new Matrix(), translate, scaleMatrix);
    }

    public int getStickerCount() {
        return stickerCanvas.getStickersCount();
    }

    public void clearStickers() {
        stickerCanvas.clearStickers();
    }

    /** The text layer, drawn into the rendered collage. */
    public void setTextView(BMShowTextStickerView textView) {
        this.textView = textView;
    }

    /** The layout that holds this view, which the panels move out of their way. */
    public void setContainer(View container) {
        this.container = container;
    }

    public View getContainer() {
        return container;
    }

    /**
     * Renders the collage (background, photos, border frame and texts) width pixels wide, its
     * height in the collage's proportion.
     */
    public void createCollageBitmap(int width, BitmapListener listener) {
        // Keeps the collage's aspect ratio, rounded: a 1000 x 1500 collage rendered 720 wide is
        // 1080 tall. collageWidth must be non-zero.
        int height = (int) (width * ((float) collageHeight / collageWidth) + 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawCollage(canvas, width, height);
        if (textView != null && textView.getWidth() > 0 && textView.getHeight() > 0) {
            canvas.save();
            // The text layer has its on-screen size, so it is scaled by render size over its own
            // size, separately for each axis.
            canvas.scale((float) width / textView.getWidth(), (float) height / textView.getHeight());
            textView.draw(canvas);
            canvas.restore();
        }
        // Called synchronously, before this method returns.
        listener.onBitmapReady(bitmap);
    }

    /** The rendered collage with the sticker layer over it. */
    public void exportBitmap(int width, final BitmapListener listener) {
        createCollageBitmap(width, new BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // The sticker layer's bitmap is stretched over the whole render and recycled right
                // after it is drawn.
                Bitmap stickers = stickerCanvas.getResultBitmap();
                new Canvas(bitmap).drawBitmap(stickers, null,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
                stickers.recycle();
                listener.onBitmapReady(bitmap);
            }
        });
    }

    /** Renders the collage again for the screen, after any change to what it shows. */
    public void invalidateCollage() {
        // The old render is freed before a new one is made, so at most one exists; without a
        // template or a size nothing is rendered, and dispatchDraw then draws only the children.
        recycle(collageBitmap);
        collageBitmap = null;
        if (currentTemplate != null && collageWidth > 0 && collageHeight > 0) {
            collageBitmap = Bitmap.createBitmap(collageWidth, collageHeight, Bitmap.Config.ARGB_8888);
            drawCollage(new Canvas(collageBitmap), collageWidth, collageHeight);
        }
        invalidate();
    }

    /** Frees the bitmaps this view made: edited photos, background and the rendered collage. */
    public void release() {
        releasePhotos();
        recycle(backgroundBitmap);
        backgroundBitmap = null;
        recycle(collageBitmap);
        collageBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Stretched to the view, so a view with another aspect ratio distorts the render rather
        // than letterboxing it.
        if (collageBitmap != null && !collageBitmap.isRecycled()) {
            canvas.drawBitmap(collageBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
            if (selectedIndex >= 0) {
                canvas.save();
                // The outline is drawn in collage coordinates with the same rotation drawCollage
                // uses, so it sits on the cell; the 4-pixel stroke is scaled along with it.
                canvas.scale((float) getWidth() / collageWidth, (float) getHeight() / collageHeight);
                canvas.rotate(rotationDegree, collageWidth / 2f, collageHeight / 2f);
                Path path = cellPath(selectedIndex, collageWidth, collageHeight);
                if (path != null) {
                    canvas.drawPath(path, selectionPaint);
                }
                canvas.restore();
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap counts, with down and up less than 20 pixels apart on both axes; drags are
        // ignored but still consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
            // A tap on the background, or on a cell past the loaded photos, clears the selection.
            selectedIndex = cellAt(event.getX(), event.getY());
            invalidate();
            if (templateViewListener != null) {
                if (selectedIndex >= 0) {
                    templateViewListener.onItemSelected();
                } else {
                    templateViewListener.onSelectionCleared();
                }
            }
        }
        // Always true, so the down is consumed and the up is delivered here.
        return true;
    }

    /** The topmost cell with a photo under the view point, or -1. */
    private int cellAt(float x, float y) {
        if (currentTemplate == null || getWidth() == 0 || getHeight() == 0) {
            return -1;
        }
        // The view point is scaled to collage pixels, then turned back by -rotationDegree about
        // the centre to undo drawCollage's rotation; in a 540-wide view of a 1080-wide collage, x
        // 100 becomes 200.
        float[] p = {x * collageWidth / getWidth(), y * collageHeight / getHeight()};
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-rotationDegree, collageWidth / 2f, collageHeight / 2f);
        unrotate.mapPoints(p);
        List<Integer> order = drawOrder();
        // Walking the draw order backwards finds the cell drawn on top where cells overlap.
        for (int k = order.size() - 1; k >= 0; k--) {
            int i = order.get(k);
            Path path = cellPath(i, collageWidth, collageHeight);
            if (path != null && i < photos.size()) {
                Region region = new Region();
                // A Region made from the path, clipped to the whole collage, gives an integer
                // point test.
                region.setPath(path, new Region(0, 0, collageWidth, collageHeight));
                if (region.contains((int) p[0], (int) p[1])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The cells in the order they are drawn: the overlays over the others. */
    private List<Integer> drawOrder() {
        List<CollageTemplate> cells = currentTemplate.getCollageTemplates();
        List<Integer> order = new ArrayList<Integer>();
        // Two passes: cells whose getEditable is false come first, then those where it is true,
        // each in template order; flags [true, false, true] give the order 1, 0, 2.
        for (int pass = 0; pass < 2 && cells != null; pass++) {
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i).getEditable() == (pass == 1)) {
                    order.add(i);
                }
            }
        }
        return order;
    }

    /** Cell i's outline on a width x height collage, with the borders and the corner radius. */
    private Path cellPath(int i, int width, int height) {
        CollageTemplate cell = currentTemplate.getCollageTemplates().get(i);
        // Borders are in collage pixels but the template works in a 3060 square, so they are
        // multiplied by 3060 / collageWidth; a 20-pixel border on a 1020-wide collage becomes 60
        // units.
        float units = 3060f / collageWidth;
        // These setters change the template's cell object on every call, so every path built after
        // that uses the current widths.
        cell.setOffset((int) (outerWidth * units + 0.5f));
        // The inner width is halved before it becomes the spacing: inner 10 on a 1020-wide collage
        // gives 15 units.
        cell.setSpacing((int) (innerWidth * units / 2 + 0.5f));
        float scale = (float) width / 3060;
        Path path = cell.buildPath(scale, scale, 0, 0, (float) height / width);
        if (path != null && radius > 0) {
            Paint corner = new Paint();
            // The radius is in collage pixels and is scaled to the render width; getFillPath turns
            // the corner effect into a plain path for clipping and for hit tests.
            corner.setPathEffect(new CornerPathEffect(radius * (float) width / collageWidth));
            Path rounded = new Path();
            corner.getFillPath(path, rounded);
            path = rounded;
        }
        return path;
    }

    private void drawCollage(Canvas canvas, int width, int height) {
        if (backgroundDrawable != null) {
            // The colour goes first so it shows through transparent areas of the drawable.
            canvas.drawColor(backgroundColor);
            backgroundDrawable.setBounds(0, 0, width, height);
            backgroundDrawable.draw(canvas);
        } else if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (backgroundResource instanceof ImageResource
                    && ((ImageResource) backgroundResource).getScaleType() == ImageResource.ScaleType.TITLE) {
                // REPEAT tiles the bitmap at its own size from the top left.
                paint.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(0, 0, width, height, paint);
            } else {
                canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, width, height), paint);
            }
        } else {
            canvas.drawColor(backgroundColor);
        }
        // With no template only the background is rendered, without the border frame.
        if (currentTemplate == null || currentTemplate.getCollageTemplates() == null) {
            return;
        }
        canvas.save();
        // Cells and photos turn with the canvas; the background and the border frame stay upright
        // because they are drawn outside this save.
        canvas.rotate(rotationDegree, width / 2f, height / 2f);
        Paint cellPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (shadow) {
            // The shadow size is in collage pixels and is scaled to the render width; it falls
            // around each cell bitmap.
            cellPaint.setShadowLayer(shadowSize * (float) width / collageWidth, 0, 0, 0x99000000);
        }
        for (int i : drawOrder()) {
            Bitmap photo = i < photos.size() ? photos.get(i).shown : null;
            Path path = cellPath(i, width, height);
            if (photo == null || photo.isRecycled() || path == null) {
                continue;
            }
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Rect rect = new Rect();
            bounds.roundOut(rect);
            // The path is moved to the origin of its rounded-out bounds so MaskRenderer renders
            // only that box, and the result goes back at rect.left and rect.top; bounds of 10.4 to
            // 200.6 become a 191-wide rect starting at 10.
            path.offset(-rect.left, -rect.top);
            MaskRenderer renderer = new MaskRenderer();
            renderer.setSource(photo);
            renderer.setPath(path);
            renderer.setMask(currentTemplate.getCollageTemplates().get(i).getMask(getContext()));
            Bitmap cell = renderer.renderBitmap(rect.width(), rect.height());
            renderer.setMask(null);
            if (cell != null) {
                canvas.drawBitmap(cell, rect.left, rect.top, cellPaint);
                // Each cell bitmap is freed right after drawing, so only one exists at a time.
                cell.recycle();
            }
        }
        canvas.restore();
        if (borderResource != null) {
            // Made at the render size and drawn unrotated over the cells.
            Bitmap frame = FrameRenderer.createFrameBitmap(getContext(), width, height, borderResource, null);
            if (frame != null) {
                canvas.drawBitmap(frame, 0, 0, null);
                frame.recycle();
            }
        }
    }

    private Photo selectedPhoto() {
        return selectedIndex >= 0 && selectedIndex < photos.size() ? photos.get(selectedIndex) : null;
    }

    /** Makes the photo as shown from its source: filtered, then turned and mirrored. */
    private void updatePhoto(Photo photo) {
        // Any earlier edited bitmap is freed first, never the source.
        if (photo.shown != photo.source) {
            recycle(photo.shown);
        }
        photo.shown = photo.source;
        if (photo.source == null || photo.source.isRecycled()) {
            return;
        }
        Bitmap filtered = photo.source;
        // NOFILTER counts as no filter, so the source is used as it is.
        if (photo.filter != null && photo.filter.getFilterType() != GPUFilterType.NOFILTER) {
            filtered = GPUFilterHelper.applyGpuFilter(getContext(), photo.source, photo.filter.getFilterType());
        }
        if (!photo.turns.isIdentity()) {
            // createBitmap applies the built-up matrix with filtering; it may return filtered
            // itself, which the recycle below checks for.
            Bitmap turned = Bitmap.createBitmap(filtered, 0, 0, filtered.getWidth(), filtered.getHeight(), photo.turns, true);
            // The filtered copy is freed once turned, unless it is the source or came back
            // unchanged.
            if (filtered != photo.source && filtered != turned) {
                filtered.recycle();
            }
            filtered = turned;
        }
        photo.shown = filtered;
    }

    private void releasePhotos() {
        for (Photo photo : photos) {
            if (photo.shown != photo.source) {
                recycle(photo.shown);
            }
        }
        photos.clear();
    }

    private static void recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are ignored, so this can be called on any stored
        // field.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
