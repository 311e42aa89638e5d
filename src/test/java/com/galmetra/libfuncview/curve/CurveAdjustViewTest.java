/*
 * Exercises the tone curve bar: dragging points on its CurveView, switching channels and choosing
 * presets. After each step it reads back the lookup table held by the bar's GPU filter. level
 * reaches the private table field of LookupTableLoader by reflection, so each assertion checks the
 * filter built from the curves rather than the drawn curve. Setup gives the device an OpenGL ES 2
 * configuration before each bar is made, because the preview view requires it. Confirming hands
 * the finished bitmap to the bar's listener asynchronously.
 */
package com.galmetra.libfuncview.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmetra.libfuncview.res.BarViewControlListener;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.calmebex.MainLooper;
import org.calmebex.lib.filter.gpu.GPUImageView;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/** The tone curve bar: a library control no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class CurveAdjustViewTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each test builds its own 40 by 40 bitmap and passes it to the bar as the photo.
     */
    private final Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    private CurveAdjustView bar;

    /** The bar's preview is GPUImage's view, which asks the device for OpenGL ES 2. */
    @Before
    public void openTheBar() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so this value reads as
        // version 2.0.
        gles2.reqGlEsVersion = 0x20000;
        // This must happen before the bar is constructed, because the bar creates its GPU view in
        // the constructor.
        shadowOf((ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        bar = new CurveAdjustView(host, photo);
    }

    @Test
    public void draggingAPointBendsTheCurveAndTheFilterBuiltFromIt() throws Exception {
        FrameLayout container = bar.findViewById(R.id.ly_img_container);
        // The curve overlay is taken to be the container's second child.
        CurveView curve = (CurveView) container.getChildAt(1);
        // The layout width is used as the square's side, so side/2 is the middle of the curve on
        // both axes.
        float side = curve.getLayoutParams().width;
        // Before any drag the curve is the identity, so input 128 comes out as 128.
        assertEquals(128, level(0, 128));

        // Screen y grows downward, so dragging the middle point from side/2 up to side/4 raises
        // its output from half to three quarters. 128 then comes out at about 192.
        drag(curve, side / 2, side / 2, side / 4);
        // mid grey now comes out at about three quarters, on every channel
        assertEquals(192, level(0, 128), 2);
        assertEquals(192, level(2, 128), 2);

        // Choosing blue makes the next drag bend only the blue curve.
        bar.findViewById(R.id.ly_cBlue).performClick();
        // Dragging the middle down to three quarters of the side lowers blue's mid output to about
        // 64. Red keeps the 192 from the RGB drag, and the check only needs blue to sit more than
        // 40 below it.
        drag(curve, side / 2, side / 2, side * 3 / 4);
        assertEquals(192, level(0, 128), 2);
        assertTrue("blue is pulled down below the others", level(2, 128) < level(0, 128) - 40);

        AtomicReference<Bitmap> confirmed = new AtomicReference<>();
        bar.setBarViewControlListener(new BarViewControlListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                confirmed.set(bitmap);
            }

            @Override
            public void onFinished() {
            }
        });
        // Confirm delivers the bitmap asynchronously, so the looper is pumped until onBitmapReady
        // has fired.
        bar.findViewById(R.id.ly_confirm).performClick();
        MainLooper.idleUntil(() -> confirmed.get() != null);
    }

    @Test
    public void aPresetShowsItsNameAndReplacesTheCurves() throws Exception {
        host.setContentView(bar);
        RecyclerView presets = bar.findViewById(R.id.recyclerview);
        // The preset list is measured and laid out by hand at 2000 by 200 so its rows are bound.
        // The second row is the Bright preset.
        presets.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 2000, 200);
        View bright = presets.getChildAt(1);
        assertEquals("Bright", ((TextView) bright.findViewById(R.id.text_name)).getText().toString());
        assertEquals(View.GONE, bright.findViewById(R.id.ly_select).getVisibility());
        // Red is selected first, so the test can show that choosing a preset moves editing back to
        // the RGB curve.
        bar.findViewById(R.id.ly_cRed).performClick();
        bright.performClick();
        // Bright maps 128 to about 158 on the red channel.
        assertEquals(158, level(0, 128), 2);
        // a preset goes back to editing the RGB curve
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ly_cRgb_select).getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.ly_cRed_select).getVisibility());
    }

    private static void drag(View view, float x, float fromY, float toY) {
        // The times 0, 10 and 20 give an ordered down, move and up gesture. The single move takes
        // the point straight to toY.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The filter's output for an input level on a channel (0 red, 1 green, 2 blue). */
    private int level(int channel, int input) throws Exception {
        LookupTableLoader filter = (LookupTableLoader) ((GPUImageView) bar.findViewById(R.id.gpu_imageview)).getFilter();
        Field table = LookupTableLoader.class.getDeclaredField("table");
        table.setAccessible(true);
        // The table holds four bytes per input level, so the index is input*4+channel; for
        // example, 128 on blue reads byte 514. Masking with 0xFF turns the signed byte into 0 to
        // 255.
        return ((byte[]) table.get(filter))[input * 4 + channel] & 0xFF;
    }
}
