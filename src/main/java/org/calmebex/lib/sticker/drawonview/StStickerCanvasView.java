/*
 * Bridges StickerView into the Android view system: drawing goes through onDraw and touches
 * through onTouchEvent. The other methods change the stickers and then invalidate, so the next
 * frame shows them. After each touch the view sweeps out stickers the controller has hidden, which
 * is how a removal by the action button reaches the listener.
 */
package org.calmebex.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.draw.StickerItem;
import org.calmebex.lib.sticker.gesture.StickerController;
import org.calmebex.lib.sticker.view.StickerView;

/**
 * The sticker layer laid over a collage: a StickerView shown and touched as a view. A touch that
 * misses every sticker passes on to the views underneath; a sticker taken off with its action
 * button leaves the layer and is reported to the listener.
 */
public class StStickerCanvasView extends View {

    /** Told each time a sticker is taken off the layer. */
    public interface OnStickerRemovedListener {
        void onStickerRemoved();
    }

    private final StickerView stickerView = new StickerView();
    private OnStickerRemovedListener removedListener;

    public StStickerCanvasView(Context context) {
        this(context, null);
    }

    public StStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The controller is created here with this view's context; it drives selection, moving and
        // the corner buttons.
        stickerView.setController(new StickerController(context));
        stickerView.enable();
    }

    public void setOnStickerRemovedListener(OnStickerRemovedListener listener) {
        this.removedListener = listener;
    }

    /**
     * Adds a sticker whose drawable is scaled, turned and then placed with its top left at the
     * translation, as the three matrices give them.
     */
    public void addSticker(StickerDrawable drawable, Matrix rotate, Matrix translate, Matrix scale) {
        float[] r = new float[9];
        float[] t = new float[9];
        float[] s = new float[9];
        rotate.getValues(r);
        translate.getValues(t);
        scale.getValues(s);
        // The scale is written before the centre is computed, since the centre uses it.
        drawable.scale = s[Matrix.MSCALE_X];
        // For a pure rotation by t, MSCALE_X holds cos t and MSKEW_Y holds sin t, so atan2 gives t
        // in degrees, from -180 to 180. For 30 degrees, sin is 0.5 and cos is 0.866, which gives
        // back 30.
        drawable.rotation = (float) Math.toDegrees(Math.atan2(r[Matrix.MSKEW_Y], r[Matrix.MSCALE_X]));
        // The item is placed by its centre: a 200 x 100 drawable at scale 0.5 translated to (40,
        // 60) is centred on (40 + 50, 60 + 25) = (90, 85).
        stickerView.addSticker(new StickerItem(drawable,
                t[Matrix.MTRANS_X] + drawable.getWidth() * drawable.scale / 2,
                t[Matrix.MTRANS_Y] + drawable.getHeight() * drawable.scale / 2));
        invalidate();
    }

    public int getStickersCount() {
        return stickerView.getStickerCount();
    }

    /** Shows the stickers again after they were changed. */
    public void updateStickers() {
        invalidate();
    }

    /** Drops the selection, so no sticker shows its frame and buttons. */
    public void cancelSelectedSticker() {
        stickerView.clearDragState();
        invalidate();
    }

    /** Takes every sticker off and frees their bitmaps. */
    public void clearStickers() {
        stickerView.releaseStickers();
        invalidate();
    }

    /** The stickers alone, without the selection frame, on a new bitmap of this view's size. */
    public Bitmap getResultBitmap() {
        // Dropping the selection first keeps the frame and buttons out of the image; the selection
        // stays dropped afterwards.
        stickerView.clearDragState();
        // Before layout the width or height is 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the sticker view clears what it draws on, so it gets a layer of its own
        int layer = canvas.saveLayer(null, null);
        stickerView.draw(canvas);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickerView.getStickerCount() == 0) {
            // With no sticker the touch is refused, so the views below get the gesture.
            return false;
        }
        boolean handled = stickerView.handleTouch(event);
        // The loop walks a copy, since removeSticker changes the list being walked. The listener
        // is told once per removed sticker.
        for (StickerItem item : stickerView.getStickers().toArray(new StickerItem[0])) {
            if (!item.visible) {
                stickerView.removeSticker(item);
                if (removedListener != null) {
                    removedListener.onStickerRemoved();
                }
            }
        }
        invalidate();
        return handled;
    }
}
