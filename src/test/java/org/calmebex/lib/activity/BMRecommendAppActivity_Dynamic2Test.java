package org.calmebex.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    private static final String APPS = "{\"data\":["
            + "{\"beRecAppName\":\"First\",\"beRecAppPackageName\":\"com.example.first\",\"appText\":\"One\"},"
            + "{\"beRecAppName\":\"Second\",\"beRecAppPackageName\":\"com.example.second\",\"appText\":\"Two\","
            + "\"iconPath\":\"http://s1.materials.example/rec/icon.png\"}]}";
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private BMRecommendAppActivity_Dynamic2 launch(String json, String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMRecommendAppActivity_Dynamic2.class)
                .putExtra("popItemJson", json).putExtra("popIndex", index);
        return Robolectric.buildActivity(BMRecommendAppActivity_Dynamic2.class, intent).setup().get();
    }

    @Test
    public void showsThePickedAppWithItsIconAndTapOpensItsStorePage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        server.put("http://s1.materials.example/rec/icon.png", png.toByteArray());

        BMRecommendAppActivity_Dynamic2 activity = launch(APPS, "1");
        assertEquals("Second", ((TextView) activity.findViewById(R.id.appName)).getText().toString());
        assertEquals("Two", ((TextView) activity.findViewById(R.id.txt_Desc)).getText().toString());
        final ImageView icon = (ImageView) activity.findViewById(R.id.img_icon);
        MainLooper.idleUntil(() -> icon.getDrawable() != null);

        activity.findViewById(R.id.rl_rec_content).performClick();
        assertEquals("market://details?id=com.example.second",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAnAppToShow() {
        assertTrue(launch(null, null).isFinishing());
        assertTrue(launch(APPS, "5").isFinishing());
        assertTrue(launch("{\"data\":[]}", "0").isFinishing());
        BMRecommendAppActivity_Dynamic2 first = launch(APPS, "x");
        assertFalse(first.isFinishing());
        assertEquals("First", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        first.findViewById(R.id.btn_close).performClick();
        assertTrue(first.isFinishing());
    }
}
