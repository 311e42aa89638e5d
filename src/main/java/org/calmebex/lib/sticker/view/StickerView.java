/*
 * Keeps an ordered list of sticker items, where list order is the paint order and the reverse of
 * hit-test order, so the last item is drawn on top and found first. On a first-finger down,
 * touches go to the controller's action or transform buttons before any sticker selection. Every
 * event is then fed to a lazily built GestureDetector and finally to the controller, whose result
 * is returned. The selected field is kept in step with the controller's selected item, so
 * selection listeners fire only on a change. Drawing and bitmap capture reuse one layered pass of
 * background, stickers, controller and overlay, gated by the enabled flag.
 */
package org.calmebex.lib.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.LinkedList;
import java.util.List;

import org.calmebex.lib.border.resource.StickerFrame;
import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.draw.StickerItem;
import org.calmebex.lib.sticker.gesture.StickerController;
import org.calmebex.lib.sticker.gesture.StickerListener;
import org.calmebex.lib.sticker.gesture.TiledBackground;

/**
 * 贴纸界面 View
 *
 */
public class StickerView {
    protected GestureDetector     gestureDetector;
    protected StickerController   controller;
    protected TiledBackground     background;
    protected BitmapDrawable      overlay;
    protected StickerListener     listener;
    /**
     * Gates all layers in draw; when false, draw only clears the canvas.
     */
    protected boolean             enabled;
    /**
     * Last sticker reported as selected, compared in handleTouch so onStickerSelected is not
     * repeated for the same sticker.
     */
    protected StickerItem         selected;
    protected StickerFrame        viewport;
    /**
     * Mutations lock on this list; addSticker casts it to LinkedList, so it must stay that type.
     */
    protected List<StickerItem>   stickers;

    public StickerView() {
        super();
        stickers = new LinkedList<StickerItem>();
    }

    public void addSticker(StickerItem sticker) {
        synchronized (stickers) {
            ((LinkedList<StickerItem>) stickers).addLast(sticker);
        }
    }

    public void setViewport(StickerFrame viewport) {
        this.viewport = viewport;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void removeSticker(StickerItem sticker) {
        synchronized (stickers) {
            stickers.remove(sticker);
        }
    }

    /**
     * Only stickers that are currently editable are changed, so passing false leaves them
     * non-editable, and a later call with true skips them.
     */
    public void setEditableStickers(boolean isTouchReleased) {
        if (stickers != null) {
            synchronized (stickers) {
                if (stickers.size() > 0) {
                    StickerItem item;
                    for (int i = 0; i < stickers.size(); i++) {
                        item = stickers.get(i);
                        if (item.getDrawable().isEditable()) {
                            item.getDrawable().setEditable(isTouchReleased);
                        }
                    }
                }
            }
        }
    }

    public void enable() {
        synchronized (this) {
            enabled = true;
        }
    }

    public void disable() {
        synchronized (this) {
            enabled = false;
        }
    }

    /**
     * 释放使用到的贴纸图片
     */
    public void releaseStickers() {
        // Only editable drawables are released, but the list is cleared of every sticker
        // afterwards.
        if (stickers != null) {
            if (stickers.size() > 0) {
                StickerItem item;
                for (int i = 0; i < stickers.size(); i++) {
                    item = stickers.get(i);
                    if (item.getDrawable().isEditable()) {
                        item.getDrawable().release();
                    }
                }
            }
            synchronized (stickers) {
                stickers.clear();
            }
        }
    }

    public void clearStickers() {
        synchronized (stickers) {
            stickers.clear();
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Counts the stickers whose drawable is not editable.
     */
    public int countInactive() {
        int length = 0;
        if (stickers != null && stickers.size() > 0) {
            for (int i = 0; i < stickers.size(); i++) {
                if (!stickers.get(i).getDrawable().isEditable()) {
                    length++;
                }
            }
        }
        return length;
    }

    public void setBackgroundLayer(TiledBackground background) {
        this.background = background;
    }

    public void setOverlay(BitmapDrawable overlay) {
        this.overlay = overlay;
    }

    public void setController(StickerController controller) {
        this.controller = controller;

        // The detector is built once, using the first controller's context; later controllers
        // reuse it.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this.controller.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap moves the hit sticker to the end of the list, which brings it to the
                    // top; for example, tapping A in [A, B, C] gives [B, C, A].
                    StickerItem sticker = StickerView.this.pickStickerAt(e.getX(), e.getY());

                    if (sticker != null) {
                        removeSticker(sticker);
                        addSticker(sticker);
                    }
                    return true;

                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {
                    if (listener != null) {
                        listener.onTouchEnd();
                    }
                    return true;

                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    return false;

                }

                @Override
                public boolean onDown(MotionEvent e) {
                    // Runs after handleTouch has already processed the same ACTION_DOWN, because
                    // handleTouch feeds the detector afterwards.
                    StickerItem sticker = StickerView.this.findStickerAt(e.getX(), e.getY());

                    if (sticker != null) {
                        if (listener != null) {
                            listener.onStickerDeselected(sticker.getDrawable());
                        }

                    } else if (listener != null) {
                        listener.onDoubleTap();
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (listener != null) {
                        listener.onClear();
                    }
                    return false;
                }

            });

        }
    }

    public void removeSelected() {
        // Removal follows the controller's selection rather than the selected field, then clears
        // both.
        StickerItem sticker = controller.getSelectedItem();

        if (sticker != null) {
            synchronized (stickers) {
                stickers.remove(sticker);
            }
            // The controller's selection and the selected field are both cleared.
            controller.setSelectedItem(null);
            selected = null;
        }
    }

    public StickerDrawable getSelectedModel() {
        StickerDrawable result = null;
        StickerItem sticker = controller.getSelectedItem();
        if (sticker != null) {
            result = sticker.getDrawable();
        }
        return result;
    }

    public void clearDragState() {
        if (controller != null) {
            controller.visible = false;
        }
    }

    public void selectById(int id) {
        if (stickers != null) {
            synchronized (stickers) {
                StickerItem item = null;
                if (stickers.size() > 0) {
                    // If no id matches, item is reset after the loop, and nothing gets selected.
                    for (int i = 0; i < stickers.size(); i++) {
                        item = stickers.get(i);
                        if (item != null) {
                            // The loop stops at the first sticker with the matching id, so with
                            // duplicate ids the earliest one in the list wins.
                            if (item.getDrawable().id == id) {
                                break;
                            }
                        }
                    }
                    if (item != null && item.getDrawable().id != id) {
                        item = null;
                    }
                }

                // Selection happens only when a controller is set; otherwise nothing changes, even
                // if the id matched.
                if (item != null) {
                    if (controller != null) {
                        controller.setSelectedItem(item);
                        controller.visible = true;
                        selected = item;
                    }
                }
            }
        }
    }

    public void moveSelected(int x, int y) {
        StickerItem sticker = controller.getSelectedItem();

        // Locked stickers keep their position.
        if (sticker != null && !sticker.getDrawable().isLocked()) {
            sticker.x = x;
            sticker.y = y;
        }
    }

    public StickerItem findStickerAt(float x, float y) {
        // Searches from the end, so the topmost visible sticker that contains the point wins;
        // invisible stickers are skipped, and no listener is told.
        int i = getStickerCount() - 1;
        StickerItem sticker;

        while (i >= 0) {
            sticker = stickers.get(i);

            if (sticker.visible && sticker.contains(x, y)) {
                return sticker;
            }

            i--;
        }
        return null;
    }

    public StickerItem pickStickerAt(float x, float y) {
        // 1. Iterate through all stickers, returning sticker if
        // sticker.contains(x, y)

        int i = getStickerCount() - 1;
        StickerItem sticker;

        // Uses the same top-down search as findStickerAt, but also reports the hit to the listener
        // as selected.
        while (i >= 0) {
            sticker = stickers.get(i);
            if (sticker.visible && sticker.contains(x, y)) {
                if (listener != null) {
                    listener.onStickerSelected(sticker.getDrawable());
                }

                return sticker;
            }
            i--;
        }

        // 2. No sticker found, return null
        return null;
    }

    public boolean handleTouch(MotionEvent e) {
        // getAction equals ACTION_DOWN only for the first finger down, so later fingers skip the
        // selection logic.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Buttons are tested before stickers, so a button drawn over a sticker takes the
            // touch.
            if (controller.isOnActionButton((int) e.getX(), (int) e.getY())) {
                if (listener != null) {
                    listener.onTouchEnd();
                }
                return controller.onTouchEvent(e);

            } else if (controller.isOnTransformButton((int) e.getX(), (int) e.getY())) {
                if (listener != null) {
                    listener.onTouchBegin();
                }
                return controller.onTouchEvent(e);

            } else {
                // Check sticker
                StickerItem sticker = findStickerAt(e.getX(), e.getY());

                if (sticker != null) {
                    // 1. Sticker found, mark as selected sticker
                    controller.visible = true;
                    if (selected != sticker) {
                        selected = sticker;
                        if (listener != null) {
                            listener.onStickerSelected(sticker.getDrawable());
                        }
                    }
                    controller.setSelectedItem(sticker);

                } else {
                    // 2. Sticker not found, mark as unselected
                    controller.setSelectedItem(null);
                    selected = null;
                    if (listener != null) {
                        listener.onDoubleTap();
                    }
                }
            }
        }

        // Every event, not only downs, reaches the gesture detector and then the controller.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }

        return controller.onTouchEvent(e);
    }

    public void draw(Canvas canvas) {
        // Clearing with a transparent color erases the previous frame, so a disabled view renders
        // fully transparent.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

        if (enabled) {
            if (background != null) {
                background.draw(canvas);
            }

            synchronized (stickers) {
                if (stickers != null) {
                    StickerItem item;
                    // Index order is paint order, so later stickers cover earlier ones.
                    for (int i = 0; i < stickers.size(); i++) {
                        item = stickers.get(i);
                        if (item != null && item.visible) {
                            item.draw(canvas);
                        }
                    }
                }
            }

            // Controller decorations are painted above the stickers, and the overlay above
            // everything else.
            if (controller != null) {
                controller.draw(canvas);
            }

            if (overlay != null) {
                overlay.draw(canvas);
            }
        }
    }

    public void setSize(int width, int height) {
        // Only the background is resized; without a background this does nothing.
        if (background != null) {
            background.setWidth(width);
            background.setHeight(height);
        }
    }

    public Bitmap captureBitmap() {
        // Hides the controller so its decorations stay out of the capture; it is not made visible
        // again afterwards.
        if (controller != null && controller.visible) {
            controller.visible = false;
        }

        int finalW = background.getMaxWidth();
        int finalH = background.getMaxHeight();

        // Scales the current layout up to the background's maximum size; for example, a max width
        // of 2000 over a width of 1000 gives a scaleX of 2.
        float scaleX = (float) finalW / (float) background.getWidth();
        float scaleY = (float) finalH / (float) background.getHeight();

        Bitmap cap = Bitmap.createBitmap(finalW, finalH, Bitmap.Config.ARGB_8888);

        Canvas g = new Canvas(cap);
        g.scale(scaleX, scaleY);
        // Uses the same draw pass, so a disabled view yields a fully transparent bitmap, and
        // background must be non-null here.
        this.draw(g);

        return cap;
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public StickerItem getSelected() {
        return selected;
    }
}
