/*
 * Builds and renders one magazine page from a Puzzle. The constructor stacks the photo view and
 * the sticker layer in an inner page frame. applyMagData stores the puzzle, and layoutPage sizes
 * that frame to the largest fit at the page's proportions, then rebuilds the background and the
 * text boxes; it runs again whenever the view's size changes. Photos flow from setSourceBitmaps
 * through applyFilter into a list the photo view reads directly, and slot taps and swaps come back
 * from that view through the listener. getResultBitmap draws every layer again at the puzzle's own
 * size.
 */
package com.galmetra.libmag.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.galmetra.libmag.mag.MagImageLoader;
import com.galmetra.libmag.mag.model.FrameRect;
import com.galmetra.libmag.mag.model.Puzzle;
import com.galmetra.libmag.mag.model.TextPuzzlePiece;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
import org.calmebex.lib.storage.ImageSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One magazine page: the Puzzle's photo slots, frames and overlays (PhotoCollageView) on its
 * background, its texts (MagTextLayout) and a sticker layer, fitted into this view at the page's
 * proportions and centred.
 */
public class MagView extends FrameLayout implements PhotoCollageView.OnDrawViewListener {

    public interface ContentChangeListener {
        /** A slot was tapped; isFace tells whether it holds a photo. */
        void onPhotoSelected(boolean isFace, int position, Rect rect);

        /**
         * Sent by applyMagData only when reset is true.
         */
        void onContentReset();

        /**
         * Sent only when both positions are in range and the photos were swapped.
         */
        void onPhotoSwapped(int fromPosition, int toPosition);

        /** The page now takes w x h pixels on the screen. */
        void onContentSizeChanged(int w, int h);
    }

    /**
     * Child order inside it: the photo view at index 0, the text boxes from index 1, and the
     * sticker layer last.
     */
    private final FrameLayout pageView;
    private final PhotoCollageView drawView;
    private final StStickerCanvasView sfcView_faces;
    private final List<MagTextLayout> textLayouts = new ArrayList<MagTextLayout>();
    /** Layers over the page (the text layer) that the rendered page takes in too. */
    private final List<View> stickerCallbacks = new ArrayList<View>();
    private ContentChangeListener listener;
    private Puzzle puzzle;
    /**
     * The caller's list, held rather than copied; swaps change it in place.
     */
    private List<Bitmap> sourceBitmaps = new ArrayList<Bitmap>();
    /** The photos as shown: the sources with the filter for all applied. */
    private final List<Bitmap> shownBitmaps = new ArrayList<Bitmap>();
    private FilterRes filter;

    public MagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new FrameLayout(context);
        drawView = new PhotoCollageView(context);
        // The shown list is shared, so later filter changes reach the photo view without setting
        // the data again.
        drawView.setData(shownBitmaps);
        drawView.setOnDrawViewListener(this);
        sfcView_faces = new StStickerCanvasView(context);
        pageView.addView(drawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageView.addView(sfcView_faces, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts at 0 x 0 until layoutPage knows the puzzle's size.
        addView(pageView, new LayoutParams(0, 0, Gravity.CENTER));
    }

    public void setOnMagContentChangeListener(ContentChangeListener listener) {
        this.listener = listener;
    }

    public PhotoCollageView getDrawView() {
        return drawView;
    }

    /** The sticker layer over the page. */
    public StStickerCanvasView getSfcView_faces() {
        return sfcView_faces;
    }

    public void addStickerCallback(View layer) {
        stickerCallbacks.add(layer);
    }

    public void clearStickerCallbacks() {
        stickerCallbacks.clear();
    }

    /** The photos for the slots, in slot order; a null entry leaves its slot empty. */
    public void setSourceBitmaps(List<Bitmap> bitmaps, List<Uri> uris) {
        sourceBitmaps = bitmaps;
        applyFilter();
    }

    /** One filter for every photo. */
    public void setAllFilters(FilterRes filter) {
        this.filter = filter;
        applyFilter();
        drawView.invalidate();
    }

    private void applyFilter() {
        // Only filtered copies are recycled; a bitmap still in the source list belongs to the
        // caller and is left alone.
        for (Bitmap shown : shownBitmaps) {
            if (shown != null && !sourceBitmaps.contains(shown)) {
                shown.recycle();
            }
        }
        shownBitmaps.clear();
        for (Bitmap source : sourceBitmaps) {
            Bitmap shown = source;
            // With no filter or NOFILTER the source itself is shown and no copy is made; null
            // entries stay null, which keeps the slots aligned.
            if (source != null && filter != null && filter.getFilterType() != GPUFilterType.NOFILTER) {
                shown = GPUFilterHelper.applyGpuFilter(getContext(), source, filter.getFilterType());
            }
            shownBitmaps.add(shown);
        }
    }

    public void setAnmidrawIndex(int index) {
        drawView.setAnmidrawIndex(index);
    }

    /** Turns the photo of a slot by degrees. */
    public void moveDrawView(int degrees, int index) {
        drawView.rotate(degrees, index);
    }

    public void setMirror(int index) {
        drawView.setMirror(index);
    }

    /** Shows the page of the puzzle; reset also tells the listener that the content was reset. */
    public void applyMagData(Puzzle puzzle, boolean reset) {
        this.puzzle = puzzle;
        layoutPage();
        if (reset && listener != null) {
            listener.onContentReset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the page is laid out after the current layout pass, when the new size is
        // final and the child's new layout params can take effect.
        post(new Runnable() {
            @Override
            public void run() {
                layoutPage();
            }
        });
    }

    private void layoutPage() {
        // Waits until both the view and the puzzle have a non-zero size, which also keeps the
        // scale from dividing by zero.
        if (puzzle == null || getWidth() == 0 || getHeight() == 0 || puzzle.getWidth() == 0 || puzzle.getHeight() == 0) {
            return;
        }
        // Fits the page without distortion; for example, a 1080 x 1500 view and an 800 x 1200 page
        // give min(1.35, 1.25) = 1.25, a 1000 x 1500 page.
        float scale = Math.min((float) getWidth() / puzzle.getWidth(), (float) getHeight() / puzzle.getHeight());
        int width = (int) (puzzle.getWidth() * scale + 0.5f);
        int height = (int) (puzzle.getHeight() * scale + 0.5f);
        pageView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        drawView.setTemplate(puzzle, scale);
        drawView.setBackground(loadBackground());
        // Old text boxes are removed before new ones are made, so repeated layouts never stack
        // duplicates.
        for (MagTextLayout text : textLayouts) {
            pageView.removeView(text);
        }
        textLayouts.clear();
        for (TextPuzzlePiece piece : puzzle.getTextPuzzles()) {
            // A text piece with no frame is skipped, and only its first frame places it.
            if (piece.getFrameRects().isEmpty()) {
                continue;
            }
            FrameRect frame = piece.getFrameRects().get(0);
            LayoutParams params = new LayoutParams((int) (frame.width * scale + 0.5f), (int) (frame.height * scale + 0.5f));
            params.leftMargin = (int) (frame.left * scale + 0.5f);
            params.topMargin = (int) (frame.top * scale + 0.5f);
            MagTextLayout text = new MagTextLayout(getContext());
            text.setmTextPuzzlePiece(piece);
            text.setTextRect(new Rect(0, 0, params.width, params.height));
            // Inserted above the photo view and below the sticker layer, in puzzle order.
            pageView.addView(text, 1 + textLayouts.size(), params);
            textLayouts.add(text);
        }
        drawView.invalidate();
        if (listener != null) {
            listener.onContentSizeChanged(width, height);
        }
    }

    /** The page's background image (tiled when backgroundTile is "true"), else its colour. */
    private Drawable loadBackground() {
        Bitmap image = loadImage(puzzle.getBackgroundImagePath());
        if (image == null) {
            return new ColorDrawable(puzzle.getBackgroundColor());
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), image);
        // Only "true", in any letter case, tiles the image; anything else, null included,
        // stretches it.
        if (Boolean.parseBoolean(puzzle.getBackgroundTile())) {
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        return drawable;
    }

    /** An image of the magazine, from the assets or from its folder in storage. */
    private Bitmap loadImage(String path) {
        // An empty path means the page has no image, which falls back to the colour.
        if (path.length() == 0) {
            return null;
        }
        // Storage images join the folder and the file with a slash; asset paths are appended to
        // the description as they are.
        if (puzzle.getLogLevel() == ImageSource.SDCARD) {
            return MagImageLoader.loadSdcardBitmap(getContext(), puzzle.getDescription() + "/" + path, 1);
        }
        return BitmapLoader.loadBitmap(getResources(), puzzle.getDescription() + path);
    }

    /**
     * The page at the puzzle's own size: the photos, frames and overlays, then the texts, the
     * stickers and the layers over the page.
     */
    public Bitmap getResultBitmap() {
        // The page must be laid out first, because zoom divides by the photo view's width. For
        // example, a puzzle 800 wide over a 1000 px view gives 0.8, so a text box at left 250 is
        // drawn at 200.
        int width = puzzle.getWidth();
        int height = puzzle.getHeight();
        float zoom = (float) width / drawView.getWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Rect page = new Rect(0, 0, width, height);
        // The photo view's result is stretched to the full page and then recycled.
        Bitmap photos = drawView.getDrawResult();
        canvas.drawBitmap(photos, null, page, paint);
        photos.recycle();
        for (MagTextLayout text : textLayouts) {
            Bitmap textBitmap = text.renderBitmap(zoom);
            canvas.drawBitmap(textBitmap, text.getLeft() * zoom, text.getTop() * zoom, paint);
            textBitmap.recycle();
        }
        // The sticker pass is skipped when there are no stickers.
        if (sfcView_faces.getStickersCount() > 0) {
            Bitmap stickers = sfcView_faces.getResultBitmap();
            canvas.drawBitmap(stickers, null, page, paint);
            stickers.recycle();
        }
        for (View layer : stickerCallbacks) {
            if (layer.getWidth() > 0 && layer.getHeight() > 0) {
                canvas.save();
                // Each layer is scaled on each axis from its own size to the page, and skipped
                // while it has no size.
                canvas.scale((float) width / layer.getWidth(), (float) height / layer.getHeight());
                layer.draw(canvas);
                canvas.restore();
            }
        }
        return result;
    }

    @Override
    public void onSlotClicked(int position, Rect slotRect) {
        if (listener != null) {
            // A slot beyond the list, or one with a null photo, reports false.
            boolean isFace = position < shownBitmaps.size() && shownBitmaps.get(position) != null;
            listener.onPhotoSelected(isFace, position, slotRect);
        }
    }

    /** The photos change slots with their sources, whose list the caller keeps in step. */
    @Override
    public void onSlotSwapped(int srcPosition, int destPostion) {
        // Positions out of range are ignored, and the listener is not told.
        if (srcPosition < sourceBitmaps.size() && destPostion < sourceBitmaps.size()) {
            Collections.swap(sourceBitmaps, srcPosition, destPostion);
            // Both lists are swapped, so each shown photo stays paired with its source.
            Collections.swap(shownBitmaps, srcPosition, destPostion);
            if (listener != null) {
                listener.onPhotoSwapped(srcPosition, destPostion);
            }
        }
    }

    /** No watermark is put on the page, so there is none to delete. */
    @Override
    public void onDeleteClick() {
    }
}
