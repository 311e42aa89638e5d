/*
 * Keeps three parallel lists for the photos, all by the same index: pieces (what the photo layer
 * moves and draws), originals (the unfiltered pictures) and uris. setPhotos fills them, and
 * layoutPieces places the pieces by a catalog template. The filter and flip methods swap the
 * bitmap a piece shows, always working from its original and freeing the copy they replace. onDraw
 * paints the background, the photo layer and the foreground, and the frame and sticker child views
 * are drawn after it. createResultBitmap renders all of that plus the text layer into one bitmap,
 * and touches go to the photo layer, whose selection comes back through the StickerListener
 * callbacks.
 */
package com.galmetra.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galmetra.libfreecollage.activity.TemplateFreeCollageActivity.BgRatio;
import com.galmetra.libfreecollage.data.CollageTemplateCatalog;
import com.galmetra.libfreecollage.data.ItemList;
import com.galmetra.libfreecollage.data.ItemPosition;
import com.galmetra.libfreecollage.model.BackgroundItem;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.border.resource.StickerFrame;
import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.draw.StickerItem;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
import org.calmebex.lib.sticker.gesture.StickerController;
import org.calmebex.lib.sticker.gesture.StickerListener;
import org.calmebex.lib.sticker.view.StickerView;
import org.cyvirix.libcommoncollage.frame.render.FrameResource;

/**
 * The scrapbook canvas. From the bottom up it draws the background, the photos lying freely on it
 * (each can be dragged, turned and pinched, and wears the chosen border), the background's
 * foreground, the frame around the whole canvas and the sticker layer. The photos are placed by a
 * template of the catalog: a cell's point in a 306-unit square gives the photo's centre, its
 * offsetX the turn in radians and its offsetY the photo's longer side in half canvas widths.
 */
public class FreeView extends FrameLayout implements StickerListener {

    /** Told when a photo is tapped, and when a tap misses every photo. */
    public interface OnPhotosListener {
        /**
         * Gets a copy of the picture the piece shows, filter included, and the uri at the same
         * index, or null when fewer uris than photos were given.
         */
        void onPhotoSelected(Bitmap bitmap, Uri uri);

        /**
         * Called from onDoubleTap.
         */
        void onPhotoUnselected();
    }

    /**
     * Receives the composed bitmap from createResultBitmap on the calling thread, before that
     * method returns.
     */
    public interface OnResultBitmapListener {
        void onResultBitmap(Bitmap bitmap);
    }

    /**
     * Side of the square template space; cell points are divided by it and multiplied by the
     * canvas size.
     */
    private static final float TEMPLATE_SIZE = 306f;

    public int imageCount;

    /**
     * Not a child view, so onDraw and onTouchEvent drive it by hand.
     */
    private final StickerView photoLayer = new StickerView();
    /**
     * Holds the selected piece, which setFilter and flip act on.
     */
    private final StickerController controller;
    private final FramesViewProcess frameView;
    private final StStickerCanvasView sfcView_faces;
    private final CollageTemplateCatalog catalog = new CollageTemplateCatalog();

    /**
     * pieces, originals and uris share indices, so every method that adds or removes must keep
     * them in step.
     */
    private final List<StickerItem> pieces = new ArrayList<>();
    /**
     * Filters start from these, so effects never stack; only flip replaces one.
     */
    private final List<Bitmap> originals = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    private OnPhotosListener photosListener;
    private BMShowTextStickerView textLayer;

    /**
     * A BitmapDrawable is cut to the canvas proportions; any other drawable is stretched over the
     * canvas.
     */
    private Drawable background;
    private BackgroundItem currentBackground;
    private BackgroundItem currentForeground;
    /**
     * Already scaled to the canvas size when set, so onDraw draws it at 0,0 without scaling.
     */
    private Bitmap foreground;
    /**
     * Kept so pieces made later by setPhotos wear the same border.
     */
    private StickerFrame borderRes;
    /**
     * Picks which of the templates for the photo count layoutPieces uses; a value out of range
     * falls back to the first.
     */
    private int composeIndex;

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the background and photos would
        // never be painted.
        setWillNotDraw(false);
        controller = new StickerController(context);
        photoLayer.setController(controller);
        photoLayer.setListener(this);
        photoLayer.enable();
        frameView = new FramesViewProcess(context);
        // Added before the sticker view, so the frame lies under the stickers, and both lie over
        // what onDraw paints.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sfcView_faces = new StStickerCanvasView(context);
        addView(sfcView_faces, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewFreePhotoEditorBarOnClickListener(OnPhotosListener listener) {
        this.photosListener = listener;
    }

    /** The size the photos are loaded at; they come to setPhotos at it, so nothing is kept. */
    public void setCropSize(int cropSize) {
    }

    /** The sticker layer over the photos. */
    public StStickerCanvasView getSfcView_faces() {
        return sfcView_faces;
    }

    /** The text layer laid over this canvas, drawn into the result too. */
    public void setTextLayer(BMShowTextStickerView textLayer) {
        this.textLayer = textLayer;
    }

    /** Makes a piece for each photo, on top of one another until layoutPieces places them. */
    public void setPhotos(List<Bitmap> bitmaps, List<Uri> uris) {
        clearPhotos();
        // A copy, so later changes to the caller's list can't shift uris against pieces.
        this.uris = new ArrayList<>(uris);
        for (Bitmap bitmap : bitmaps) {
            originals.add(bitmap);
            StickerDrawable drawable = new StickerDrawable(true, 0);
            drawable.strokeColor = Color.WHITE;
            drawable.setFrame(borderRes);
            show(drawable, bitmap);
            StickerItem piece = new StickerItem(drawable, 0, 0);
            pieces.add(piece);
            photoLayer.addSticker(piece);
        }
        invalidate();
    }

    /**
     * Sizes the drawable to the bitmap in pixels; the scale in layoutPieces is worked out from
     * these sizes.
     */
    private static void show(StickerDrawable drawable, Bitmap bitmap) {
        drawable.setBitmap(bitmap);
        drawable.width = bitmap.getWidth();
        drawable.height = bitmap.getHeight();
    }

    public int getStickerFreeCount() {
        return pieces.size();
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    public void setComposeIndex(int composeIndex) {
        this.composeIndex = composeIndex;
    }

    /** Drops the selection and brings back every piece taken off the canvas. */
    public void resetPieces() {
        // Clears the selected piece and also hides the selection box.
        controller.setSelectedItem(null);
        controller.visible = false;
        for (StickerItem piece : pieces) {
            piece.visible = true;
            // Removing and adding again puts every piece back on the layer in list order,
            // including any that were taken off.
            photoLayer.removeSticker(piece);
            photoLayer.addSticker(piece);
        }
    }

    /** Places the pieces by the current template for their number, on a width by height canvas. */
    public void layoutPieces(int width, int height) {
        // A square canvas takes the 1:1 templates and any other shape the 4:3 ones; the chosen
        // template needs one cell per piece.
        List<ItemList> templates = catalog.getTemplatesByCellCount(width == height
                ? CollageTemplateCatalog.ComposeType.COMPOSE_11 : CollageTemplateCatalog.ComposeType.COMPOSE_43, pieces.size());
        // With no template for this photo count, the pieces stay where they are.
        if (templates.isEmpty()) {
            return;
        }
        ItemList template = templates.get(composeIndex < templates.size() ? composeIndex : 0);
        for (int i = 0; i < pieces.size(); i++) {
            ItemPosition cell = template.items.get(i);
            StickerItem piece = pieces.get(i);
            StickerDrawable drawable = piece.getDrawable();
            // Example: on a 612 by 612 canvas, a cell at (153, 102) puts the centre at (306, 204).
            piece.x = cell.position.x * width / TEMPLATE_SIZE;
            piece.y = cell.position.y * height / TEMPLATE_SIZE;
            // An offsetX of 0.5 gives about 28.6 degrees.
            drawable.rotation = (float) Math.toDegrees(cell.offsetX);
            // The longer side becomes offsetY half widths: with offsetY 1, a 612 wide canvas and a
            // 1000 by 800 photo, the scale is 306 / 1000 = 0.306, so the long side is 306 pixels.
            drawable.scale = cell.offsetY * width / 2f / Math.max(drawable.getWidth(), drawable.getHeight());
        }
        invalidate();
    }

    public BackgroundItem getCurrentBackground(Context context) {
        return currentBackground;
    }

    public BackgroundItem getCurrentForeground(Context context) {
        return currentForeground;
    }

    /** Lays the item's image over the whole canvas, cut to its proportions. */
    public void applyBackground(BackgroundItem item, BgRatio ratio) {
        currentBackground = item;
        Bitmap bitmap = item.getLocalImageBitmap();
        // An item without an image leaves the background empty rather than keeping the old one.
        background = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    /** Lays the item's foreground over the photos at width by height; BG_NOFG or no item takes it off. */
    public void applyForeground(BackgroundItem item, int width, int height, BgRatio ratio) {
        currentForeground = item;
        // Cleared first, so a failed load or a BG_NOFG ratio takes off the old foreground.
        foreground = null;
        // A zero size, as before layout, also leaves no foreground, since createScaledBitmap needs
        // positive sizes.
        if (item != null && ratio != BgRatio.BG_NOFG && width > 0 && height > 0) {
            Bitmap bitmap = BitmapLoader.loadBitmap(getResources(), item.getForegroundPath());
            if (bitmap != null) {
                foreground = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        invalidate();
    }

    /** A blurred picture as the background, as the blur panel makes it. */
    public void setBlurBackground(Drawable drawable, Bitmap bitmap) {
        background = drawable;
        invalidate();
    }

    /** The frame around the whole canvas; null takes it off. */
    public void applyFrame(FrameResource frame) {
        // getWidth is 0 before layout, so a positive size from the layout params is taken first.
        frameView.width = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
        frameView.height = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
        frameView.setResource(frame);
    }

    public void refresh() {
        invalidate();
        // The sticker view is a child and has to be redrawn on its own.
        sfcView_faces.invalidate();
    }

    /** The border every photo wears; null or "ori" for none. */
    public StickerFrame getBorderResCopy() {
        return borderRes;
    }

    public void setStickerBorderRes(StickerFrame frame) {
        borderRes = frame;
        for (StickerItem piece : pieces) {
            piece.getDrawable().setFrame(frame);
        }
        invalidate();
    }

    /** Shows every photo through the filter. */
    public void setFilterAll(FilterRes filter) {
        for (int i = 0; i < pieces.size(); i++) {
            applyFilter(i, filter);
        }
        invalidate();
    }

    /** Shows the selected photo through the filter. */
    public void setFilter(FilterRes filter) {
        // A null selection, or a selected sticker that is not a photo, gives -1 and does nothing.
        int index = pieces.indexOf(controller.getSelectedItem());
        if (index >= 0) {
            applyFilter(index, filter);
            invalidate();
        }
    }

    /**
     * Filters the original, not the shown picture, so a second filter replaces the first instead
     * of adding to it.
     */
    private void applyFilter(int index, FilterRes filter) {
        StickerDrawable drawable = pieces.get(index).getDrawable();
        Bitmap shown = drawable.getBitmap();
        Bitmap filtered = GPUFilterHelper.applyGpuFilter(getContext(), originals.get(index), filter.getFilterType());
        show(drawable, filtered);
        // The old shown picture is freed only when it is a copy: neither the original nor the very
        // bitmap the filter returned.
        if (shown != filtered && shown != originals.get(index)) {
            shown.recycle();
        }
    }

    /** Mirrors the selected photo: 0 left to right, 180 top to bottom. */
    public void flip(float degrees) {
        int index = pieces.indexOf(controller.getSelectedItem());
        if (index < 0) {
            return;
        }
        Matrix mirror = new Matrix();
        // Only 0 mirrors left to right; any other value mirrors top to bottom.
        if (degrees == 0) {
            mirror.setScale(-1, 1);
        } else {
            mirror.setScale(1, -1);
        }
        Bitmap original = originals.get(index);
        Bitmap flipped = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), mirror, true);
        // The mirrored picture becomes the original, so later filters start from the flipped
        // photo.
        originals.set(index, flipped);
        StickerDrawable drawable = pieces.get(index).getDrawable();
        Bitmap shown = drawable.getBitmap();
        // An unfiltered piece just shows the new original; a filtered one gets its shown copy
        // mirrored too, which keeps the filter without running it again.
        show(drawable, shown == original ? flipped
                : Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), mirror, true));
        // The replaced filtered copy is freed; the old original is not recycled here.
        if (shown != original) {
            shown.recycle();
        }
        invalidate();
    }

    /** Puts a sticker on the sticker layer, a quarter of the canvas wide, near its top left. */
    public void addSticker(Bitmap bitmap) {
        StickerDrawable drawable = new StickerDrawable(getWidth());
        drawable.setBitmap(bitmap);
        Matrix scale = new Matrix();
        // Example: on an 800 pixel wide canvas, a 400 pixel sticker gets factor 0.5, so it is 200
        // wide and sits 100 in from the left and an eighth of the height down.
        float factor = getWidth() / 4f / drawable.getWidth();
        scale.setScale(factor, factor);
        Matrix translate = new Matrix();
        translate.setTranslate(getWidth() / 8f, getHeight() / 8f);
        sfcView_faces.addSticker(drawable, new Matrix(), translate, scale);
    }

    public void clearStickers() {
        sfcView_faces.clearStickers();
    }

    /** Takes the photos off and frees their pictures. */
    public void clearPhotos() {
        controller.setSelectedItem(null);
        photoLayer.clearStickers();
        for (int i = 0; i < pieces.size(); i++) {
            Bitmap shown = pieces.get(i).getDrawable().getBitmap();
            // Pictures that are still the original are not recycled here; only copies made by
            // filter or flip are.
            if (shown != null && shown != originals.get(i)) {
                shown.recycle();
            }
        }
        pieces.clear();
        originals.clear();
    }

    public void release() {
        background = null;
        foreground = null;
        frameView.clear();
    }

    /** The canvas without the selection, size pixels wide, handed to the listener at once. */
    public void createResultBitmap(int size, OnResultBitmapListener listener) {
        // Hides the selection box so it is not drawn into the result; it stays hidden afterwards.
        controller.visible = false;
        // Example: a 540 by 720 view asked for 1080 gives scale 2 and a 1080 by 1440 result.
        float scale = size / (float) getWidth();
        Bitmap result = Bitmap.createBitmap(size, Math.round(getHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        // Paints onDraw and then the frame and sticker children, all under the scale.
        draw(canvas);
        if (textLayer != null) {
            // Drawn under the same scale, over everything else.
            textLayer.draw(canvas);
        }
        listener.onResultBitmap(result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            // A bitmap is cut to the canvas proportions rather than stretched.
            if (background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap() != null) {
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                canvas.drawBitmap(bitmap, cropTo(bitmap, getWidth(), getHeight()), new Rect(0, 0, getWidth(), getHeight()), null);
            } else {
                background.setBounds(0, 0, getWidth(), getHeight());
                background.draw(canvas);
            }
        }
        // the photo layer clears what it draws on, so it gets a layer of its own
        int layer = canvas.saveLayer(null, null);
        photoLayer.draw(canvas);
        canvas.restoreToCount(layer);
        if (foreground != null) {
            canvas.drawBitmap(foreground, 0, 0, null);
        }
    }

    /** The middle part of the bitmap in the proportions of width by height. */
    private static Rect cropTo(Bitmap bitmap, int width, int height) {
        // Before layout there is no shape to match, and a null source rectangle makes drawBitmap
        // use the whole bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Takes the largest rectangle of the canvas shape that fits: a 1000 by 500 bitmap on a 400
        // by 400 canvas gives ratio 1.25, so a 500 by 500 part from (250, 0).
        float ratio = Math.min(bitmap.getWidth() / (float) width, bitmap.getHeight() / (float) height);
        int w = Math.round(width * ratio);
        int h = Math.round(height * ratio);
        int left = (bitmap.getWidth() - w) / 2;
        int top = (bitmap.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = photoLayer.handleTouch(event);
        invalidate();
        // Claiming ACTION_DOWN keeps the rest of the gesture coming here, even when the photo
        // layer ignores the down.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onStickerSelected(StickerDrawable sticker) {
        // The piece's index also picks the uri.
        for (int i = 0; i < pieces.size(); i++) {
            if (pieces.get(i).getDrawable() == sticker && photosListener != null) {
                Bitmap shown = sticker.getBitmap();
                // A copy, so the listener can keep or free it without touching what the piece
                // shows.
                photosListener.onPhotoSelected(shown.copy(shown.getConfig(), false), i < uris.size() ? uris.get(i) : null);
            }
        }
    }

    @Override
    public void onDoubleTap() {
        if (photosListener != null) {
            photosListener.onPhotoUnselected();
        }
    }

    @Override
    public void onStickerDeselected(StickerDrawable sticker) {
    }

    @Override
    public void onTouchBegin() {
    }

    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onClear() {
    }
}
