/*
 * Drives the recommend-app activity under Robolectric. Each launch passes a JSON list of apps and
 * an index as intent extras. The tests then check the name, text and images shown, what a tap
 * starts, and when the activity finishes by itself. PNG bytes are registered for the image URLs on
 * a MaterialServerStub rule. The images arrive after the activity has resumed, so the tests poll
 * the main looper with MainLooper.idleUntil.
 */
package org.calmebex.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.calmebex.SysRecommend.R;
import org.calmebex.MainLooper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class BMRecommendAppActivity_Dynamic2Test {
    /**
     * Only the second entry has iconPath and imagePath. Index "1" therefore exercises image
     * loading, while the first entry shows text only.
     */
    private static final String APPS = "{\"data\":["
            + "{\"beRecAppName\":\"First\",\"beRecAppPackageName\":\"com.example.first\",\"appText\":\"One\"},"
            + "{\"beRecAppName\":\"Second\",\"beRecAppPackageName\":\"com.example.second\",\"appText\":\"Two\","
            + "\"iconPath\":\"http://s1.materials.example/rec/icon.png\","
            + "\"imagePath\":\"http://s1.materials.example/rec/main.png\"}]}";
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    /**
     * Both extras are passed as strings and either may be null. setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private BMRecommendAppActivity_Dynamic2 launch(String json, String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMRecommendAppActivity_Dynamic2.class)
                .putExtra("popItemJson", json).putExtra("popIndex", index);
        return Robolectric.buildActivity(BMRecommendAppActivity_Dynamic2.class, intent).setup().get();
    }

    @Test
    public void showsThePickedAppWithItsIconAndTapOpensItsStorePage() throws Exception {
        // Only the icon is registered here, and the test waits for the icon alone.
        server.put("http://s1.materials.example/rec/icon.png", png(0));

        BMRecommendAppActivity_Dynamic2 activity = launch(APPS, "1");
        assertEquals("Second", ((TextView) activity.findViewById(R.id.appName)).getText().toString());
        assertEquals("Two", ((TextView) activity.findViewById(R.id.txt_Desc)).getText().toString());
        final ImageView icon = (ImageView) activity.findViewById(R.id.img_icon);
        // The drawable is polled for rather than asserted at once, because the icon is set after
        // launch returns.
        MainLooper.idleUntil(() -> icon.getDrawable() != null);

        activity.findViewById(R.id.rl_rec_content).performClick();
        assertEquals("market://details?id=com.example.second",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsItsIconAndPictureEachTimeItOpens() throws Exception {
        server.put("http://s1.materials.example/rec/icon.png", png(0xff3366cc));
        server.put("http://s1.materials.example/rec/main.png", png(0xffcc6633));
        // A second round, opened after the first was closed through btn_close, must also show both
        // images with their exact colours.
        for (int open = 0; open < 2; open++) {
            BMRecommendAppActivity_Dynamic2 activity = launch(APPS, "1");
            final ImageView icon = (ImageView) activity.findViewById(R.id.img_icon);
            final ImageView main = (ImageView) activity.findViewById(R.id.image_main);
            MainLooper.idleUntil(() -> pixel(icon) == 0xff3366cc && pixel(main) == 0xffcc6633);
            activity.findViewById(R.id.btn_close).performClick();
        }
    }

    /**
     * Encodes a 4x4 bitmap of one ARGB colour as lossless PNG, so the decoded top-left pixel
     * equals the colour, e.g. 0xff3366cc.
     */
    private static byte[] png(int color) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * Reads 0 while the view has no drawable yet, which never matches the opaque colours waited
     * for. It assumes the drawable is a BitmapDrawable.
     */
    private static int pixel(ImageView view) {
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void closesWithoutAnAppToShow() {
        // Null extras, index 5 in a two-entry list, and an empty data array each make the activity
        // finish during launch.
        assertTrue(launch(null, null).isFinishing());
        assertTrue(launch(APPS, "5").isFinishing());
        assertTrue(launch("{\"data\":[]}", "0").isFinishing());
        // A non-numeric index does not close the activity; it shows the first entry instead.
        BMRecommendAppActivity_Dynamic2 first = launch(APPS, "x");
        assertFalse(first.isFinishing());
        assertEquals("First", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        first.findViewById(R.id.btn_close).performClick();
        assertTrue(first.isFinishing());
    }
}
