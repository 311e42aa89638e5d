/*
 * Static helpers for screen tests. Every input helper performs a click, an item click or a touch
 * and then calls idle, so the next assertion sees the screen after posted work and animations.
 * render takes a collage bitmap through its callback. The colour helpers compare ARGB ints channel
 * by channel.
 */
package org.calmebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import photoeditor.photocollage.collageframepro.hometask.HomeActivity;

/** For tests that drive a screen: a tap on a view or a list item, then the screen's animations run out. */
public final class Screens {

    private Screens() {
    }

    /** Home as the launcher starts it, not yet created. */
    public static ActivityController<HomeActivity> home() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent from the package manager, the same intent a launcher
        // would send.
        return Robolectric.buildActivity(HomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper a second on, so that posted work and animations finish. */
    public static void idle() {
        // idleFor moves the looper clock on by a second and runs every task that falls due in that
        // time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void choose(Activity activity, int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }

    /** A finger put down on the view at x, y and lifted there. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, so the touch counts as a tap and not as a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The collage as its view renders it, width pixels wide. */
    public static Bitmap render(TemplateView collage, int width) {
        // The one-element array lets the lambda store the bitmap; it is read right after the call,
        // so it holds a value only if createCollageBitmap called back before returning, and
        // otherwise it is null.
        final Bitmap[] result = new Bitmap[1];
        collage.createCollageBitmap(width, bitmap -> result[0] = bitmap);
        return result[0];
    }

    /** The colours are the same but for a little of each channel, as a JPEG keeps them. */
    public static void assertColor(int expected, int actual) {
        // Allows up to 10 per channel; for example 0xFF808080 against 0xFF8A7F80 differs by 10, 1
        // and 0 and passes.
        assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected), distance(expected, actual) <= 10);
    }

    /** The largest difference of the two colours in one channel. */
    public static int distance(int a, int b) {
        int most = 0;
        // Shifts of 0, 8, 16 and 24 pick out blue, green, red and alpha; the mask removes the sign
        // bits that >> carries into the alpha byte.
        for (int shift = 0; shift <= 24; shift += 8) {
            most = Math.max(most, Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)));
        }
        return most;
    }

    public static void assertPixel(int color, Bitmap bitmap, int x, int y) {
        // Comparing hex strings gives a readable failure message; the match must be exact, with no
        // tolerance.
        assertEquals("pixel " + x + "," + y, Integer.toHexString(color), Integer.toHexString(bitmap.getPixel(x, y)));
    }
}
