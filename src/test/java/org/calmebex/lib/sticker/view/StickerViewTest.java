/*
 * Feeds synthetic MotionEvents to a StickerView and checks how 100 x 100 pixel stickers move,
 * turn, scale and hide. A one-finger drag moves the touched sticker, and two fingers turn and
 * pinch it. The bottom-right button turns and scales by dragging around the centre, and the
 * top-left button hides the sticker. At mdpi one dp is one pixel, so screen and event coordinates
 * agree.
 */
package org.calmebex.lib.sticker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.draw.StickerItem;
import org.calmebex.lib.sticker.gesture.StickerController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A 100-pixel sticker centred on (450, 430) of an 800 x 1280 mdpi screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class StickerViewTest {

    private StickerView view;
    /**
     * Event clock; each touch adds 50 ms and gestures add a further second, so every event is
     * later than the one before.
     */
    private long time;

    @Before
    public void setUp() {
        view = new StickerView();
        view.setController(new StickerController(RuntimeEnvironment.getApplication()));
        // The view gets its controller and is enabled before any sticker is added or touched.
        view.enable();
    }

    private StickerItem place(float x, float y) {
        StickerDrawable drawable = new StickerDrawable(500);
        drawable.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        StickerItem item = new StickerItem(drawable, x, y);
        view.addSticker(item);
        return item;
    }

    /** Sends one event; points are x, y pairs, one per finger down. */
    private void touch(int action, float... points) {
        // Each x, y pair becomes one pointer whose id is its index, so pointer 1 is always the
        // second finger.
        int count = points.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 50;
        // Down time 0, no meta or button state, precision 1 and no flags; the event is recycled
        // right after handling, so the view must not keep it.
        MotionEvent e = MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.handleTouch(e);
        e.recycle();
    }

    /** One finger goes down at the first point, moves through the second to the third and lifts. */
    private void drag(float x0, float y0, float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * Pointer actions carry the pointer index in their upper bits, so these mean the second
     * pointer, index 1, going down or up.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    private static float[] topLeft(StickerItem item) {
        float[] p = new float[]{0, 0};
        // Maps the bitmap's local origin through the item's matrix, giving the screen position of
        // its top-left corner after turn and scale.
        item.updateMatrix().mapPoints(p);
        return p;
    }

    @Test
    public void dragTwoFingerTurnAndPinchMoveTheTouchedSticker() {
        StickerItem item = place(400, 400);

        // one finger drags it 50 right and 30 down
        drag(400, 400, 420, 410, 450, 430);
        // The finger started on the sticker, so it became selected and its centre moved with the
        // finger from (400, 400) to (450, 430).
        assertSame(item, view.getSelected());
        assertEquals(450, item.x, 0.01);
        assertEquals(430, item.y, 0.01);

        // two fingers turn a quarter clockwise around their middle (520, 430)
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 420, 430);
        touch(SECOND_DOWN, 420, 430, 620, 430);
        touch(MotionEvent.ACTION_MOVE, 520, 330, 520, 530);
        touch(SECOND_UP, 520, 330, 520, 530);
        touch(MotionEvent.ACTION_UP, 520, 330);
        // Fingers at (420, 430) and (620, 430) end at (520, 330) and (520, 530): the line between
        // them turns from pointing right to pointing down, 90 degrees on a y-down screen, and
        // stays 200 long, so the scale stays 1.
        assertEquals(90, item.getDrawable().rotation, 0.01);
        assertEquals(1, item.getDrawable().scale, 0.001);
        // The centre stays at (450, 430), so the top-left offset (-50, -50) turned 90 degrees
        // becomes (50, -50), giving (500, 380).
        float[] corner = topLeft(item);
        assertEquals(500, corner[0], 0.01);
        assertEquals(380, corner[1], 0.01);

        // a pinch opens from 300 to 400 pixels once it has started
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 420, 430);
        touch(SECOND_DOWN, 420, 430, 620, 430);
        touch(MotionEvent.ACTION_MOVE, 370, 430, 670, 430);
        touch(MotionEvent.ACTION_MOVE, 320, 430, 720, 430);
        touch(SECOND_UP, 320, 430, 720, 430);
        touch(MotionEvent.ACTION_UP, 320, 430);
        // The fingers go 200, 300, then 400 apart; the scale is 400 / 300 = 4/3, measured from the
        // first move, and the centre x stays 450.
        assertEquals(4 / 3f, item.getDrawable().scale, 0.01);
        assertEquals(90, item.getDrawable().rotation, 0.5);
        assertEquals(450, item.x, 0.01);
        corner = topLeft(item);
        // The turned corner offset (50, -50) scaled by 4/3 is about (66.7, -66.7), so the corner
        // lands near (516.7, 363.3).
        assertEquals(450 + 200 / 3f, corner[0], 0.5);
        assertEquals(430 - 200 / 3f, corner[1], 0.5);
    }

    @Test
    public void cornerButtonsTurnAndScaleOrTakeTheStickerOff() {
        StickerItem item = place(450, 430);
        // A tap on the centre selects the sticker so its corner buttons respond.
        touch(MotionEvent.ACTION_DOWN, 450, 430);
        touch(MotionEvent.ACTION_UP, 450, 430);

        // the transform button (bottom right) follows the finger around the centre
        time += 1000;
        // (500, 480) is the bottom-right corner, offset (50, 50) from the centre; moving to (350,
        // 530) makes it (-100, 100), turned 90 degrees and twice as long, hence rotation 90 and
        // scale 2 with the centre unmoved.
        touch(MotionEvent.ACTION_DOWN, 500, 480);
        touch(MotionEvent.ACTION_MOVE, 350, 530);
        touch(MotionEvent.ACTION_UP, 350, 530);
        assertEquals(90, item.getDrawable().rotation, 0.01);
        assertEquals(2, item.getDrawable().scale, 0.001);
        assertEquals(450, item.x, 0.01);

        // the action button sits on the turned top-left corner and hides the sticker
        float[] corner = topLeft(item);
        time += 1000;
        // With scale 2 and rotation 90 the top-left offset (-100, -100) becomes (100, -100), so
        // the tap lands at (550, 330).
        touch(MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertFalse(item.visible);
        // The hidden sticker no longer answers a hit test at its centre.
        assertNull(view.findStickerAt(450, 430));
    }

    @Test
    public void topmostStickerIsTakenAndLockedOrMissedOnesStay() {
        StickerItem below = place(450, 430);
        StickerItem above = place(480, 430);

        // (470, 430) lies inside both stickers, which span x 400 to 500 and 430 to 530; the one
        // added later is on top and takes the touch, moving by 20, 20 to (500, 450).
        drag(470, 430, 480, 440, 490, 450);
        assertSame(above, view.getSelected());
        assertEquals(500, above.x, 0.01);
        assertEquals(450, below.x, 0.01);

        // a touch on empty space selects nothing, so nothing moves
        time += 1000;
        drag(100, 100, 120, 120, 140, 140);
        assertNull(view.getSelected());
        assertEquals(500, above.x, 0.01);

        // stickers no longer editable keep their place
        view.setEditableStickers(false);
        time += 1000;
        // The touch still selects the sticker under it, but the drag no longer moves it.
        drag(500, 450, 520, 470, 540, 490);
        assertSame(above, view.getSelected());
        assertEquals(500, above.x, 0.01);
        assertEquals(450, above.y, 0.01);
    }
}
