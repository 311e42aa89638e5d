/*
 * Touch and drawing logic for the selection of one sticker view. On a down, onTouchEvent first
 * checks the two corner buttons. It then either runs the transform-button drag itself or feeds the
 * event to the drag, rotate and pinch detectors, which change only the selected, unlocked item.
 * draw uses the same corner positions as the hit tests, and the inherited visible flag gates both.
 */
package org.calmebex.lib.sticker.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.draw.StickerItem;
import org.calmebex.lib.util.DisplayUtils;

/**
 * Moves the selected sticker of a StickerView: one finger drags it, two fingers turn it and pinch
 * it. While visible it outlines the selection with two buttons on its corners: the action button
 * (top left) takes the sticker off the view, the transform button (bottom right) turns and scales
 * it around its centre as it is dragged.
 */
public class StickerController extends StickerState {

    private final Context context;
    private StickerItem selectedItem;

    private final DragGestureDetector dragDetector;
    private final RotateGestureDetector rotateDetector;
    private final ScaleGestureDetector scaleDetector;

    /** From the sticker's centre to the finger on the transform button; null when not held. */
    private Vector2D handleVector;

    /**
     * Used both as the size of the drawn circles and as the hit radius of the corner buttons.
     */
    private final float buttonRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerController(Context context) {
        this.context = context;
        buttonRadius = DisplayUtils.dip2px(context, 12);
        visible = false;

        dragDetector = new DragGestureDetector(context, new DragGestureDetector.SimpleDragListener() {
            @Override
            public boolean onDragBegin(DragGestureDetector detector) {
                // Each detector callback applies only the change since its previous event, so the
                // changes build up over the gesture.
                StickerItem item = movableItem();
                if (item != null) {
                    PointF delta = detector.getTranslation();
                    item.x += delta.x;
                    item.y += delta.y;
                }
                return true;
            }
        });
        rotateDetector = new RotateGestureDetector(context, new RotateGestureDetector.SimpleRotateListener() {
            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                StickerItem item = movableItem();
                if (item != null) {
                    // getRotation is counter-clockwise on screen, the drawable's rotation clockwise
                    item.getDrawable().rotation -= detector.getRotation();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                StickerItem item = movableItem();
                if (item != null) {
                    // The factor is relative to the previous event: pinching from 100 to 110 and
                    // then to 121 px multiplies the scale by 1.1 twice.
                    item.getDrawable().scale *= detector.getScaleFactor();
                }
                return true;
            }
        });
        // a double tap and drag would scale, where one finger must drag
        scaleDetector.setQuickScaleEnabled(false);
    }

    public Context getContext() {
        return context;
    }

    public StickerItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(StickerItem item) {
        this.selectedItem = item;
    }

    private StickerItem movableItem() {
        // A locked sticker can still be selected and taken off with the action button, but no
        // gesture moves, turns or scales it.
        if (selectedItem == null || selectedItem.getDrawable().isLocked()) {
            return null;
        }
        return selectedItem;
    }

    /** The selected sticker's corner in view pixels: 0 top left, 1 bottom right. */
    private float[] corner(int which) {
        StickerDrawable d = selectedItem.getDrawable();
        float[] p = which == 0 ? new float[]{0, 0} : new float[]{d.getWidth(), d.getHeight()};
        selectedItem.updateMatrix().mapPoints(p);
        return p;
    }

    private boolean isOnCorner(int which, int x, int y) {
        if (!visible || selectedItem == null || !selectedItem.visible) {
            return false;
        }
        float[] p = corner(which);
        // Example: a corner at (100, 100) and a touch at (110, 120) are 22.4 px apart, which is a
        // hit only when the radius is at least 22.4.
        return Math.hypot(x - p[0], y - p[1]) <= buttonRadius;
    }

    public boolean isOnActionButton(int x, int y) {
        return isOnCorner(0, x, y);
    }

    public boolean isOnTransformButton(int x, int y) {
        return isOnCorner(1, x, y);
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts outside transform mode, even if the previous one ended
            // without an up.
            handleVector = null;
            // The action button is tested first, so it wins on a sticker small enough for both
            // circles to overlap. Hiding the item is all that happens here; StStickerCanvasView
            // removes hidden items after the touch.
            if (isOnActionButton((int) event.getX(), (int) event.getY())) {
                selectedItem.visible = false;
                selectedItem = null;
                visible = false;
                return true;
            }
            if (isOnTransformButton((int) event.getX(), (int) event.getY())) {
                handleVector = new Vector2D(event.getX() - selectedItem.x, event.getY() - selectedItem.y);
                return true;
            }
        }

        // While the transform button is held, every event of the gesture stays in this branch and
        // the detectors never see it.
        if (handleVector != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                StickerItem item = movableItem();
                if (item != null) {
                    Vector2D v = new Vector2D(event.getX() - item.x, event.getY() - item.y);
                    StickerDrawable d = item.getDrawable();
                    d.rotation += (float) Math.toDegrees(v.angleDifference(handleVector));
                    // The scale follows the ratio of finger distances from the centre: from (60,
                    // 80), which is 100 px, to (90, 120), which is 150 px, it is multiplied by
                    // 1.5. A zero starting distance skips the scaling.
                    double from = Math.hypot(handleVector.getX(), handleVector.getY());
                    if (from > 0) {
                        d.scale *= (float) (Math.hypot(v.getX(), v.getY()) / from);
                    }
                    // The new vector becomes the base, so each move applies only its own
                    // increment.
                    handleVector = v;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handleVector = null;
            }
            return true;
        }

        dragDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        // The detectors' own results are ignored; the event counts as used whenever a sticker is
        // selected.
        return selectedItem != null;
    }

    /** Outlines the selected sticker and draws its two buttons. */
    public void draw(Canvas canvas) {
        if (!visible || selectedItem == null || !selectedItem.visible) {
            return;
        }
        StickerDrawable d = selectedItem.getDrawable();
        // Corners go top left, top right, bottom right, bottom left, so the path traces the turned
        // rectangle. Points 0 and 2 are corner(0) and corner(1), where the buttons sit.
        float[] p = new float[]{0, 0, d.getWidth(), 0, d.getWidth(), d.getHeight(), 0, d.getHeight()};
        selectedItem.updateMatrix().mapPoints(p);
        Path outline = new Path();
        outline.moveTo(p[0], p[1]);
        outline.lineTo(p[2], p[3]);
        outline.lineTo(p[4], p[5]);
        outline.lineTo(p[6], p[7]);
        outline.close();
        // One paint is shared by stroke and fill, so each part sets its style and colour again.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawPath(outline, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(p[0], p[1], buttonRadius, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(p[4], p[5], buttonRadius, paint);
    }
}
