/*
 * Robolectric tests with native graphics that run ThemeActivity on the Travel magazine. start
 * writes the magazine XML into a temporary folder and starts the editor with a StickerItem
 * pointing there. addPhoto writes banded PNGs and inserts them as Camera rows in the media store.
 * Photos are then picked from the editor's grid, and page renders the result bitmap share would
 * save so its pixel colours can be checked. Other tests cover the toolbar tools, the template
 * strip, the magazine library result, stickers, rotation, back and volume keys, camera results,
 * sharing and the text editor's length cut. The activity and magView fields are set by start, so
 * every helper that reads them needs start to have run.
 */
package photoeditor.photocollage.collageframepro.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galmetra.libfilter.filterbar.SquareUIFilterView;
import com.galmetra.libmag.mag.view.MagTextEditor;
import com.galmetra.libmag.mag.view.MagToolBar;
import com.galmetra.libmag.mag.view.MagView;
import com.galmetra.libmag.mag.view.PhotoCollageView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.calmebex.MainLooper;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;
import photoeditor.photocollage.collageframepro.material.ui.Magazines;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import stubs.server.MaterialServerStub;

/**
 * The editor on the Travel page (600 x 800, two slots side by side on blue) with two photos of the
 * Camera album picked into its slots: the first red on its left half and green on its right, the
 * second yellow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeActivityTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are assigned only in start and read by every other helper.
     */
    private ThemeActivity activity;
    private MagView magView;

    private void addPhoto(String name, long taken, int left, int right) throws Exception {
        // The default photo is 40 pixels wide with two bands, so each band is 20 pixels.
        addPhoto(name, taken, 40, left, right);
    }

    /** A photo width x 40 of upright bands of equal width, left to right. */
    private void addPhoto(String name, long taken, int width, int... bands) throws Exception {
        File file = dir.newFile(name);
        Bitmap photo = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < bands.length; i++) {
            Canvas band = new Canvas(photo);
            // Band i covers width*i/n to width*(i+1)/n with integer division. For width 120 and
            // three bands that is 0-40, 40-80 and 80-120. A new Canvas per band keeps each clip
            // from narrowing the next one.
            band.clipRect(width * i / bands.length, 0, width * (i + 1) / bands.length, 40);
            band.drawColor(bands[i]);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("bucket_id", "camera");
        row.put("bucket_display_name", "Camera");
        // The tests expect the grid to list the larger datetaken first. a.png (2) sits at position
        // 0 and fills the left slot, b.png (1) sits at position 1, and the camera photo (3) comes
        // newest.
        row.put("datetaken", taken);
        row.put("orientation", 0);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Opens the editor on Travel and picks the album's first photos in the picker it shows. */
    private void open(int picks) throws Exception {
        showPicker();
        pick(0, 100);
        // Only one or two picks are supported; any other count picks just the first photo.
        if (picks == 2) {
            pick(1, 425);
        }
    }

    /** Opens the editor on Travel with two photos in the album, shown in its picker. */
    private void showPicker() throws Exception {
        MediaRows.install();
        addPhoto("a.png", 2, Color.RED, Color.GREEN);
        addPhoto("b.png", 1, Color.YELLOW, Color.YELLOW);
        start();
        // The grid is polled until it exists and shows both inserted photos.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.gridView) != null
                && ((GridView) activity.findViewById(R.id.gridView)).getChildCount() == 2);
        settle();
    }

    /** Opens the editor on Travel, with whatever photos the media store lists. */
    private void start() throws Exception {
        File travel = dir.newFolder("travel");
        // The Travel magazine is read from PuzzleInfo.xml in a cache-type resource folder, so the
        // test writes it there before starting the editor.
        Files.write(new File(travel, "PuzzleInfo.xml").toPath(), Magazines.TRAVEL.getBytes("UTF-8"));
        StickerItem magazine = new StickerItem();
        magazine.setSourceType(ResourceItem.ImageSourceType.CACHE);
        magazine.setResourcePath(travel.getPath());
        Intent intent = new Intent(app, ThemeActivity.class).putExtra("magres", magazine);
        activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        magView = activity.findViewById(R.id.mag_view);
    }

    private void pick(int position, final int slotX) throws Exception {
        GridView grid = activity.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(position), position, position);
        // An empty slot renders exact Color.GRAY. Waiting until the pixel at the slot's x and row
        // 400 changes means the picked photo has been drawn there.
        MainLooper.idleUntil(() -> page().getPixel(slotX, 400) != Color.GRAY);
    }

    /** The page as share saves it, once the slots show their photos instead of placeholders. */
    private Bitmap page() {
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Each pass draws the slot view into a throwaway 1-pixel bitmap and then runs 500 ms of
        // main-looper tasks. Whatever the drawing posts gets to run before the result bitmap is
        // taken.
        for (int i = 0; i < 6; i++) {
            magView.getDrawView().draw(new Canvas(frame));
            settle();
        }
        return magView.getResultBitmap();
    }

    private static void settle() {
        // Advances the main looper's clock by 500 ms, running every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift <= 24; shift += 8) {
            assertTrue(Integer.toHexString(actual) + " is not " + Integer.toHexString(expected),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= 8);
        }
    }

    private static boolean hasColor(Bitmap page, Rect area, int color) {
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                // Exact match, so only pixels drawn in the pure colour count.
                if (page.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private View tool() {
        ViewGroup tools = activity.findViewById(R.id.fl_tool);
        // The tool frame is expected to hold exactly one tool at a time.
        assertEquals(1, tools.getChildCount());
        return tools.getChildAt(0);
    }

    /** Taps the middle of a slot on the screen. */
    private void tapSlot(int index) {
        PhotoCollageView drawView = magView.getDrawView();
        Rect slot = drawView.getSlotRect(index);
        int[] at = new int[2];
        drawView.getLocationInWindow(at);
        // Slot rectangles are in the draw view's own coordinates, so the view's position in the
        // window is added to turn them into the coordinates the decor view dispatches from.
        float x = at[0] + slot.centerX();
        float y = at[1] + slot.centerY();
        View screen = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap, not a drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A key pressed and released, as the window hands it to the screen. */
    private void press(int key) {
        View screen = activity.getWindow().getDecorView();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        settle();
    }

    @Test
    public void picturesPickedFromTheMediaStoreFillTheSlots() throws Exception {
        open(2);
        Bitmap page = page();
        // On the 600 x 800 page, (20, 20) is the blue background. x 100 and 250 fall on the red
        // and green halves of the first slot's photo, and x 425 on the yellow second photo.
        assertColor(Color.BLUE, page.getPixel(20, 20));
        assertColor(Color.RED, page.getPixel(100, 400));
        assertColor(Color.GREEN, page.getPixel(250, 400));
        assertColor(Color.YELLOW, page.getPixel(425, 400));
    }

    @Test
    public void aPhotoPickedWhileTheFirstStillLoadsFillsTheNextSlot() throws Exception {
        showPicker();
        GridView grid = activity.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The second photo is clicked before the first has loaded. It must still go to the second
        // slot, not replace the first.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        MainLooper.idleUntil(() -> page().getPixel(425, 400) != Color.GRAY);
        assertColor(Color.RED, page().getPixel(100, 400));
        assertColor(Color.YELLOW, page().getPixel(425, 400));
    }

    @Test
    public void eachToolChangesThePage() throws Exception {
        open(2);
        activity.findViewById(R.id.vNext).performClick();
        tapSlot(0);
        // Next and then a tap on a slot bring up the photo toolbar.
        assertTrue(tool() instanceof MagToolBar);

        activity.findViewById(R.id.mag_mirror).performClick();
        // Mirroring swaps the photo's halves, so green is now left and red right.
        assertColor(Color.GREEN, page().getPixel(100, 400));
        assertColor(Color.RED, page().getPixel(250, 400));
        // Mirroring again restores the photo before rotating. Rotated, red stands above (row 200)
        // and green below (row 600).
        activity.findViewById(R.id.mag_mirror).performClick();
        activity.findViewById(R.id.mag_rotate).performClick();
        assertColor(Color.RED, page().getPixel(175, 200));
        assertColor(Color.GREEN, page().getPixel(175, 600));

        activity.findViewById(R.id.mag_filter).performClick();
        assertTrue(tool() instanceof SquareUIFilterView);

        // the template strip: the second built-in magazine, one round slot in a frame, 1024 square
        activity.findViewById(R.id.btn_theme).performClick();
        final RecyclerView strip = activity.findViewById(R.id.list);
        MainLooper.idleUntil(() -> strip.getAdapter().getItemCount() == 2);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Bitmap round = page();
        // The round template is 1024 pixels square.
        assertEquals(1024, round.getHeight());
        assertColor(0xFF0E5A60, round.getPixel(130, 130));
        assertColor(Color.RED, round.getPixel(300, 512));

        // the library, opened for a result, hands back the first built-in magazine: its overlay,
        // the diamond of its second slot (left empty, as one photo is picked) and its title
        Magazines.serveList(server);
        activity.findViewById(R.id.lib).performClick();
        ShadowActivity.IntentForResult lib = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MagMaterialLib.class.getName(), lib.intent.getComponent().getClassName());
        final Activity library = Robolectric.buildActivity(MagMaterialLib.class, lib.intent).setup().get();
        final RecyclerView list = library.findViewById(R.id.fm_rv);
        // The library fills from the served magazine list and is expected to show six rows. Row 2
        // is the first built-in magazine.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(library.isFinishing());
        // The library's result is fed back as though the editor received it.
        shadowOf(activity).receiveResult(lib.intent, Activity.RESULT_OK, shadowOf(library).getResultIntent());
        settle();
        Bitmap sunshine = page();
        assertEquals(1280, sunshine.getHeight());
        assertColor(0xFFE53935, sunshine.getPixel(964, 1220));
        // outside the diamond that shapes the empty second slot
        assertColor(0xFFF4E1C1, sunshine.getPixel(540, 200));
        // Exact gray inside the diamond shows the second slot stays empty, since only one photo
        // was picked.
        assertColor(Color.GRAY, sunshine.getPixel(754, 700));
        assertTrue("the title is drawn", hasColor(sunshine, new Rect(40, 40, 984, 140), 0xFF6A1B9A));

        activity.findViewById(R.id.btn_sticker).performClick();
        settle();
        ViewGroup pager = tool().findViewById(R.id.view_pager);
        // The first GridView page of the sticker pager gets one click on item 0, and the loop
        // breaks there, so exactly one sticker is added.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                ((GridView) pager.getChildAt(i)).performItemClick(null, 0, 0);
                break;
            }
        }
        settle();
        assertEquals(1, magView.getSfcView_faces().getStickersCount());
    }

    @Test
    public void aWidePhotoTurnedAQuarterStandsWholeInItsSlot() throws Exception {
        MediaRows.install();
        // A 120 x 40 photo in three 40-pixel bands, red, yellow and green, much wider than tall.
        addPhoto("wide.png", 2, 120, Color.RED, Color.YELLOW, Color.GREEN);
        start();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.gridView) != null
                && ((GridView) activity.findViewById(R.id.gridView)).getChildCount() == 1);
        settle();
        pick(0, 100);
        activity.findViewById(R.id.vNext).performClick();
        tapSlot(0);
        activity.findViewById(R.id.mag_rotate).performClick();
        // turned clockwise, the red third stands on top and the green one at the bottom
        Bitmap page = page();
        assertColor(Color.RED, page.getPixel(175, 150));
        assertColor(Color.YELLOW, page.getPixel(175, 400));
        assertColor(Color.GREEN, page.getPixel(175, 650));
    }

    @Test
    public void withNoPhotosOnTheDeviceCleanLeavesThePickerAndTheEmptyPage() throws Exception {
        MediaRows.install();
        start();
        // past the 300 ms after which the picker gets the page's two slots
        settle();
        activity.findViewById(R.id.iv_clean).performClick();
        // Clean shows the photo picker, and the page's first slot still shows the gray
        // placeholder.
        assertTrue(tool() instanceof PhotoSelectView);
        assertColor(Color.GRAY, page().getPixel(100, 400));
    }

    @Test
    public void aVolumeKeyClosesNothingWhileBackClosesThePickerThenAsksBeforeLeaving() throws Exception {
        open(1);
        // A volume key must leave the picker open.
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(tool() instanceof PhotoSelectView);
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_tool)).getChildCount());
        // The latest dialog is kept so the volume key below can be shown to open no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertSame(before, ShadowDialog.getLatestDialog());
        // With the picker already closed, back opens the exit dialog instead of finishing the
        // activity.
        press(KeyEvent.KEYCODE_BACK);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(activity.getString(R.string.com_back_message),
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoTakenWithTheCameraFillsTheNextSlot() throws Exception {
        // a mounted card, DCIM on it
        File storage = dir.newFolder("storage");
        // External storage is mounted on a temporary folder, so the camera intent has somewhere to
        // point.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        open(1);
        activity.findViewById(R.id.iv_take_cream).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera's new photo, as the media store lists it once scanned
        addPhoto("camera.png", 3, Color.CYAN, Color.CYAN);
        // The result carries no data. The test expects the cyan photo, the newest row in the media
        // store, to fill the second slot.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MainLooper.idleUntil(() -> page().getPixel(425, 400) != Color.GRAY);
        assertColor(Color.CYAN, page().getPixel(425, 400));
    }

    @Test
    public void shareSavesThePageAsAJpegAndOpensTheShareScreen() throws Exception {
        open(2);
        activity.findViewById(R.id.vNext).performClick();
        // The page is rendered once first, so the photos are drawn before share saves it.
        page();
        activity.findViewById(R.id.vShare).performClick();
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("share_uri");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header: the type must be JPEG and the size must be 600
        // x 800, the page's own size.
        BitmapFactory.decodeFile(path, size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(600, size.outWidth);
        assertEquals(800, size.outHeight);
        assertColor(Color.RED, BitmapFactory.decodeFile(path).getPixel(100, 400));
    }

    @Test
    public void thePageTextEditorTakesATextIntoItsInputCutToItsLength() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MagTextEditor editor = new MagTextEditor(host) {};
        host.setContentView(editor);
        editor.setMaxLengh(6);
        editor.setMagText("Travel diary");
        EditText input = (EditText) editor.getChildAt(0);
        // With a maximum of 6, "Travel diary" is cut to its first six characters, and the input
        // takes focus.
        assertEquals("Travel", input.getText().toString());
        assertTrue(input.hasFocus());
    }
}
