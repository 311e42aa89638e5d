/*
 * Runs the clip screen end to end under Robolectric with native graphics, so drawing onto bitmaps
 * gives real pixels the assertions can read. The test writes a solid red 200x100 PNG, starts the
 * screen on that file's URI and waits until the view has placed the photo. It then traces a
 * triangle with synthetic touches and taps the share container. Finally it reads the cut-out that
 * the screen leaves in the bitmap cache under "p_s_c_p".
 */
package photoeditor.photocollage.collageframepro.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.calmebex.MainLooper;
import org.calmebex.lib.storage.BitmapCache;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.widget.ClipPathView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Builds one event stamped with the current uptime as both its down time and event time, with
     * meta state 0, and hands it to the view's dispatch, so the view handles it as it would a
     * finger.
     */
    private static void touch(ClipPathView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A triangle drawn over the red photo's left part comes back, as the screen's result, cut out
     * of the photo: red inside, clear beyond its slanted side, scaled to at most 160 pixels.
     */
    @Test
    public void aDrawnPathReturnsTheCutOut() throws Exception {
        File file = dir.newFile("photo.png");
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears the cache key first, so a bitmap left by an earlier test cannot satisfy the
        // assertions below.
        BitmapCache.removeBitmap("p_s_c_p");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipActivity.class)
                .putExtra("isFromPattern", Uri.fromFile(file));
        final ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, intent).setup().get();
        final ClipPathView view = (ClipPathView) clip.findViewById(R.id.clip_view);
        // Touches are placed relative to where the photo is shown, so the test waits until the
        // drawable has non-empty bounds; before layout those bounds would be empty and every touch
        // would miss.
        MainLooper.idleUntil(() -> view.getImageDrawable() != null && !view.getImageDrawable().getBounds().isEmpty());

        Rect shown = view.getImageDrawable().getBounds();
        // Square inset by 10 pixels inside the shown photo, with side = shown height - 20; for
        // example, a 0..400 by 0..200 display gives corners (10,10) to (190,190), which lie over
        // the photo's left part.
        float left = shown.left + 10;
        float top = shown.top + 10;
        float side = shown.height() - 20;
        // Path: top-left, then diagonally to bottom-right, then back left to bottom-left; the
        // slanted side runs from top-left to bottom-right, so the triangle holds the lower-left
        // half of the square.
        touch(view, MotionEvent.ACTION_DOWN, left, top);
        touch(view, MotionEvent.ACTION_MOVE, left + side, top + side);
        touch(view, MotionEvent.ACTION_MOVE, left, top + side);
        touch(view, MotionEvent.ACTION_UP, left, top + side);
        clip.findViewById(R.id.ly_share_container).performClick();

        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Bitmap cut = BitmapCache.get("p_s_c_p");
        assertTrue(Math.max(cut.getWidth(), cut.getHeight()) <= 160);
        // A quarter across and three quarters down lies in the triangle's lower-left corner, so
        // that pixel keeps the photo's red.
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 4, cut.getHeight() * 3 / 4));
        // The pixel near the top-right corner is above the slanted side, outside the path, so its
        // alpha is 0.
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 2, 1)));
    }
}
