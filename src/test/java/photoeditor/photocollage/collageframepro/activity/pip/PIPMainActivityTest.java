package photoeditor.photocollage.collageframepro.activity.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.calmebex.MainLooper;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;

import stubs.server.MaterialServerStub;

/**
 * The PIP editor as home reaches it: "pip" opens the photo picker with function 5, the picked
 * photo (200 x 100, red left and blue right half) opens PIPMainActivity. The frames list holds the
 * four built-in frames and the one the collage server lists (number 4: a green ring round a
 * window from 100 to 512 of the 612 square).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PIPMainActivityTest {

    private static final String LIST = "https://s1.collage-server.example/public/PhotoGalmeTra/getPip";
    private static final String FILES = "http://s1.collage-server.example/pip/";

    @Rule
    public MaterialServerStub server = new MaterialServerStub();
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PIPMainActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Serves the list with one frame (number 4) and its icon, mask and ring in the 153 square. */
    private void serveFrames() throws Exception {
        server.put(LIST, ("{\"status\":1,\"pip\":[{\"icon\":\"" + FILES + "icon\",\"frame\":\"" + FILES
                + "frame\",\"mask\":\"" + FILES + "mask\",\"total\":4,\"ext\":\"png\"}],\"coordinate\":[{},{},{},"
                + "{\"x1\":100,\"y1\":100,\"x2\":512,\"y2\":512}]}").getBytes("UTF-8"));
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.GREEN);
        server.put(FILES + "icon4.png", png(icon));
        Bitmap mask = Bitmap.createBitmap(153, 153, Bitmap.Config.ARGB_8888);
        new Canvas(mask).drawRect(25, 25, 128, 128, fill(Color.WHITE));
        server.put(FILES + "mask4.png", png(mask));
        Bitmap ring = Bitmap.createBitmap(153, 153, Bitmap.Config.ARGB_8888);
        Paint green = fill(Color.GREEN);
        green.setStyle(Paint.Style.STROKE);
        green.setStrokeWidth(4);
        new Canvas(ring).drawRect(23, 23, 130, 130, green);
        server.put(FILES + "frame4.png", png(ring));
    }

    private static Paint fill(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    /** A photo in the media store, all of one colour or (0) red left and blue right. */
    private File photo(String album, int color) throws Exception {
        File file = new File(MediaRows.addPhoto(dir.getRoot(), album, System.nanoTime()));
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.RED : color);
        if (color == 0) {
            new Canvas(bitmap).drawRect(100, 0, 200, 100, fill(Color.BLUE));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the photo with function 5 and opens the PIP editor on it, as the picker started it. */
    private PIPMainActivity open() throws Exception {
        MediaRows.install();
        File photo = photo("Camera", 0);
        Activity picker = MediaRows.pickFirstPhoto(SinglePhotoSelectorActivity.class,
                new Intent().putExtra("function", 5).putExtra("pip_index", 2));
        assertNotEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(PIPMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), started.getParcelableExtra("uri"));
        assertEquals(2, started.getIntExtra("pip_index", 0));
        controller = Robolectric.buildActivity(PIPMainActivity.class, started).setup();
        final PIPMainActivity pip = controller.get();
        MainLooper.idleUntil(() -> view(pip).getFrontOri_bitmap() != null);
        settle();
        return pip;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static EffectPIPView view(Activity pip) {
        return (EffectPIPView) pip.findViewById(R.id.effect_pip);
    }

    private static AdapterView<?> frames(Activity pip) {
        return (AdapterView<?>) pip.findViewById(R.id.pip_list);
    }

    /** The colour of the picture at (x, y) of the 612 square. */
    private static int at(Activity pip, int x, int y) {
        Bitmap picture = view(pip).captureBitmap();
        return picture.getPixel(x * picture.getWidth() / 612, y * picture.getHeight() / 612);
    }

    /** Where a built-in frame's ring crosses the middle row, in the 612 square. */
    private int ring(String frame) {
        Bitmap overlay = BitmapLoader.loadBitmap(app.getResources(), frame);
        int x = 0;
        while (Color.alpha(overlay.getPixel(x, 76)) == 0) {
            x++;
        }
        return (x + 1) * 612 / 153;
    }

    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift <= 24; shift += 8) {
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 10);
        }
    }

    /**
     * Function 5 opens the editor on the picked photo with the frame home asked for; the list
     * holds the built-in frames and the served one, and a chosen frame lays its ring round its
     * window in place of the last.
     */
    @Test
    public void framesFromAssetsAndServerFrameThePhoto() throws Exception {
        serveFrames();
        final PIPMainActivity pip = open();
        MainLooper.idleUntil(() -> frames(pip).getAdapter().getCount() == 5);
        int frame2 = BitmapLoader.loadBitmap(app.getResources(), "pip/frame2.png").getPixel(ring("pip/frame2.png") * 153 / 612 - 1, 76);
        assertColor(frame2, at(pip, ring("pip/frame2.png"), 306));

        frames(pip).performItemClick(null, 1, 1);
        int frame1 = BitmapLoader.loadBitmap(app.getResources(), "pip/frame1.png").getPixel(ring("pip/frame1.png") * 153 / 612 - 1, 76);
        assertColor(frame1, at(pip, ring("pip/frame1.png"), 306));
        assertNotEquals(frame2, at(pip, ring("pip/frame2.png"), 306));

        frames(pip).performItemClick(null, 4, 4);
        MainLooper.idleUntil(() -> pip.findViewById(R.id.splash_hint).getVisibility() == View.GONE);
        assertColor(Color.GREEN, at(pip, 96, 306));
    }

    /** Without the server's list the frames are the built-in ones, and the failure is told. */
    @Test
    public void aFailingListLeavesTheBuiltInFrames() throws Exception {
        final PIPMainActivity pip = open();
        MainLooper.idleUntil(() -> "source load failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, frames(pip).getAdapter().getCount());
    }

    /**
     * The filter tab lists the front filters and hands a tapped one to the picture, the blur
     * slider the blur strength (the GPU does not render on the JVM: the picture stays drawn as
     * it was); the thumbnail picks another photo through the picker's result 2.
     */
    @Test
    public void filterBlurAndANewPhoto() throws Exception {
        final PIPMainActivity pip = open();
        int before = at(pip, 306, 306);
        pip.findViewById(R.id.pip_filter_tab_container).performClick();
        settle();
        ViewGroup filters = (ViewGroup) ((ViewGroup) pip.findViewById(R.id.filter_container)).getChildAt(0);
        assertTrue(filters instanceof PIPFilterView);
        ((ViewGroup) filters.findViewById(R.id.filter_group_classic)).getChildAt(0).performClick();
        settle();
        AdapterView<?> classic = (AdapterView<?>) filters.findViewById(R.id.hrzlvFilter);
        assertEquals(8, classic.getAdapter().getCount());
        classic.performItemClick(null, 2, 2);
        assertColor(before, at(pip, 306, 306));

        pip.findViewById(R.id.pip_module_iv).performClick();
        SeekBar blur = (SeekBar) pip.findViewById(R.id.pip_blur_seek_bar);
        assertEquals(View.VISIBLE, blur.getVisibility());
        blur.setProgress(80);
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertColor(before, at(pip, 306, 306));

        photo("Camera", Color.GREEN);
        pip.findViewById(R.id.img_icon).performClick();
        ShadowActivity.IntentForResult repick = shadowOf(pip).getNextStartedActivityForResult();
        assertEquals(SinglePhotoSelectorActivity.class.getName(), repick.intent.getComponent().getClassName());
        Activity picker = MediaRows.pickFirstPhoto(SinglePhotoSelectorActivity.class, repick.intent);
        assertEquals(2, shadowOf(picker).getResultCode());
        shadowOf(pip).receiveResult(repick.intent, 2, shadowOf(picker).getResultIntent());
        MainLooper.idleUntil(() -> at(pip, 306, 306) != before);
    }

    /** Share saves the picture as a JPEG and opens ShareActivity with its path. */
    @Test
    public void shareSavesTheJpegAndOpensTheShareScreen() throws Exception {
        final PIPMainActivity pip = open();
        pip.findViewById(R.id.square_share).performClick();
        MainLooper.idleUntil(() -> shadowOf(pip).peekNextStartedActivity() != null);
        Intent share = shadowOf(pip).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("share_uri").endsWith(".jpg"));
        assertTrue(new File(share.getStringExtra("share_uri")).length() > 0);
    }
}
