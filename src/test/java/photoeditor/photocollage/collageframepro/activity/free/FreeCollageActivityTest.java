/*
 * Exercises the free-collage editor on the JVM with native graphics. Before each test, three solid
 * PNGs are inserted as media rows, with the first given a red right half, and the static level and
 * background state are reset. The editor is opened with their uris and waits until all three
 * photos are on the FreeView. Checks draw the FreeView into a bitmap and read pixels: photo
 * colours at template cells scaled from a 306-unit grid, the background at a corner, or a count of
 * exact-colour pixels. Each tap is followed by settle, so slide animations finish first.
 */
package photoeditor.photocollage.collageframepro.activity.free;

import static org.calmebex.Screens.assertColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.galmetra.libfreecollage.Application.LevelHolder;
import com.galmetra.libfreecollage.activity.BgSelectionState;
import com.galmetra.libfreecollage.data.CollageTemplateCatalog;
import com.galmetra.libfreecollage.data.ItemList;
import com.galmetra.libfreecollage.filter.ViewSelectorFilterAll;
import com.galmetra.libfreecollage.view.FreeView;
import com.galmetra.libfreecollage.view.ViewBgImageBg;
import com.galmetra.libfreecollage.widget.free.FreeBlurBar;
import com.galmetra.libfreecollage.widget.free.FreeBorderStyleBar;
import com.galmetra.libfreecollage.widget.free.FreePhotoEditorBarView;
import com.galmetra.libfreecollage.widget.free.FreePlateStyleBar;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.calmebex.MainLooper;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageActivityTest {

    /** The three photos' colours; the first photo's right half is red. */
    private static final int[] COLORS = {0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF};

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * setUp fills this in COLORS order, so uris.get(i) is photo i.
     */
    private final ArrayList<String> uris = new ArrayList<>();

    private Uri addPhoto(String name, int color) throws Exception {
        File file = dir.newFile(name);
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // The empty-list check runs before the uri is added, so only the first photo gets the red
        // half.
        if (uris.isEmpty()) {
            Canvas right = new Canvas(photo);
            // Clipping to x 100..200 limits drawColor to the right half of the 200 by 150 photo.
            right.clipRect(100, 0, 200, 150);
            right.drawColor(Color.RED);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only _data and orientation are inserted; the content Uri returned by insert is what the
        // editor is given.
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("orientation", 0);
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Before
    public void setUp() throws Exception {
        MediaRows.install();
        for (int i = 0; i < COLORS.length; i++) {
            uris.add(addPhoto(i + ".png", COLORS[i]).toString());
        }
        // These values are static and persist across tests in the same process, so they are set
        // back to 0 before each one.
        LevelHolder.setLevel(0);
        BgSelectionState.selectedIndex = 0;
        BgSelectionState.savedIndex = 0;
    }

    private FreeCollageActivity open(String from) throws Exception {
        Intent intent = new Intent(app, FreeCollageActivity.class).putStringArrayListExtra("uris", uris);
        intent.putExtra("from", from);
        FreeCollageActivity activity = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        final FreeView canvas = activity.findViewById(R.id.freeView);
        // Waits until the FreeView's count reaches 3, one for each photo in the intent.
        MainLooper.idleUntil(() -> canvas.getStickerFreeCount() == 3);
        settle();
        return activity;
    }

    /** Lets the bars' slide animations end. */
    private static void settle() {
        // Advances the main looper's clock by 600 ms and runs everything that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static Bitmap draw(FreeView canvas) {
        // Drawing into an off-screen bitmap of the view's size gives exact pixels to assert on.
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        return shown;
    }

    /** The colour of scrapbook background number n (its JPEG is one colour). */
    private int background(int n) {
        // In a one-colour image any pixel works, but (32, 32) requires the image to be at least 33
        // pixels each way.
        return BitmapLoader.loadBitmap(app.getResources(), "scrapbook/bg/" + n + ".jpg").getPixel(32, 32);
    }

    /** Where the catalog's 1:1 template for three photos puts photo i on the canvas. */
    private static Point cell(FreeView canvas, int template, int i) {
        // Template positions lie on a 306-unit square and are scaled to the canvas. On a 612-pixel
        // square canvas, position (153, 102) becomes (306, 204). Multiplying before dividing keeps
        // integer precision.
        ItemList cells = new CollageTemplateCatalog().getTemplatesByCellCount(CollageTemplateCatalog.ComposeType.COMPOSE_11, 3).get(template);
        Point p = cells.items.get(i).position;
        return new Point(p.x * canvas.getWidth() / 306, p.y * canvas.getHeight() / 306);
    }

    private static void assertPhotosAt(FreeView canvas, int template) {
        Bitmap shown = draw(canvas);
        // Starts at 1 because photo 0's cell point lies between its yellow and red halves, as the
        // edit-bar test shows by checking 20 pixels to either side.
        for (int i = 1; i < COLORS.length; i++) {
            Point p = cell(canvas, template, i);
            assertColor(COLORS[i], shown.getPixel(p.x, p.y));
        }
    }

    private static View panel(FreeCollageActivity activity, int container) {
        ViewGroup bar = activity.findViewById(container);
        // Exactly one child is required, so a leftover panel in the container fails the test
        // instead of being returned.
        assertEquals(1, bar.getChildCount());
        return bar.getChildAt(0);
    }

    /** Taps the tool bar's item and returns the one panel it opened in the container. */
    private static View openPanel(FreeCollageActivity activity, int item, int container) {
        activity.findViewById(item).performClick();
        settle();
        return panel(activity, container);
    }

    private static void choose(View panel, int list, int position) {
        AdapterView<?> items = panel.findViewById(list);
        // Passes a null view and uses the position as the id; the list's item-click listener
        // receives it as it would a real tap.
        items.performItemClick(null, position, position);
        settle();
    }

    /**
     * Matching is exact, with no tolerance, so blended pixels of a similar hue are not counted.
     * Callers only test for zero or for a lower bound.
     */
    private static int count(Bitmap shown, int color) {
        int found = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                if (shown.getPixel(x, y) == color) {
                    found++;
                }
            }
        }
        return found;
    }

    /** A tap at (x, y) of the view, given to the screen's window as a finger would give it. */
    private static void tap(FreeCollageActivity activity, View view, float x, float y) {
        int[] at = new int[2];
        // The view's offset in the window converts view coordinates into window coordinates,
        // because the events enter at the decor view and are routed down from there.
        view.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // UP follows DOWN 50 ms later at the same point, so no movement is reported between them.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        settle();
    }

    /** From home's Scrapbook: the four photos chosen in the picker lie on the canvas. */
    @Test
    public void photosChosenFromHomeLieOnTheCanvas() throws Exception {
        // A fourth photo, green, is added before the picker helper selects four photos from home's
        // scrapbook entry.
        addPhoto("3.png", Color.GREEN);
        Intent chosen = MediaRows.pickFromHome(R.id.scrapbook, 4);
        FreeView canvas = Robolectric.buildActivity(FreeCollageActivity.class, chosen).setup().get().findViewById(R.id.freeView);
        MainLooper.idleUntil(() -> canvas.getStickerFreeCount() == 4);
        settle();
        Bitmap shown = draw(canvas);
        // The first photo is found by its red half; the other three by their own colours.
        for (int color : new int[]{Color.RED, COLORS[1], COLORS[2], Color.GREEN}) {
            assertTrue(Integer.toHexString(color), count(shown, color) > 0);
        }
    }

    /**
     * From a home item: the photos lie on the canvas by the first template over that level's
     * background, and the background panel is open on it; a background chosen there replaces it.
     */
    @Test
    public void fromHomeThePhotosLieOverTheLevelsBackgroundAndItsPanelChangesIt() throws Exception {
        // Level 2 with selectedIndex 2 shows background asset 3. The checks map index n to asset
        // n+1: choosing 6 later gives asset 7, and the default 0 gives asset 1.
        LevelHolder.setLevel(2);
        BgSelectionState.selectedIndex = 2;
        FreeCollageActivity activity = open("home");
        FreeView canvas = activity.findViewById(R.id.freeView);
        assertPhotosAt(canvas, 0);
        // Pixel (2, 2) is in the canvas corner, outside every photo, so it shows the background.
        assertColor(background(3), draw(canvas).getPixel(2, 2));

        // Opened from home, the background panel is already present with no tap, which is why
        // panel is used here instead of openPanel.
        View backgrounds = panel(activity, R.id.bottom_toolbar_second);
        assertTrue(backgrounds instanceof ViewBgImageBg);
        assertEquals(11, ((AdapterView<?>) backgrounds.findViewById(R.id.imageBgList)).getAdapter().getCount());
        choose(backgrounds, R.id.imageBgList, 6);
        assertColor(background(7), draw(canvas).getPixel(2, 2));
        assertEquals(6, BgSelectionState.selectedIndex);
    }

    /** The layout panel lists the templates for three photos and lays them out by the chosen one; so does the random button. */
    @Test
    public void layoutPanelAndRandomButtonLayThePhotosOutAgain() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        // Opened without "home", the second tool bar starts empty.
        assertTrue(((ViewGroup) activity.findViewById(R.id.bottom_toolbar_second)).getChildCount() == 0);

        View plates = openPanel(activity, R.id.item_layout, R.id.bottom_toolbar_second);
        assertTrue(plates instanceof FreePlateStyleBar);
        assertEquals(6, ((AdapterView<?>) plates.findViewById(R.id.plateStyleList)).getAdapter().getCount());
        choose(plates, R.id.plateStyleList, 3);
        assertEquals(3, canvas.getComposeIndex());
        assertPhotosAt(canvas, 3);

        activity.findViewById(R.id.btnRandom).performClick();
        // The random layout must move off template 3, and the photos are then checked at whichever
        // template it chose.
        assertNotEquals(3, canvas.getComposeIndex());
        assertPhotosAt(canvas, canvas.getComposeIndex());
    }

    /** The blur panel lays the first photo, blurred, behind the photos instead of the background. */
    @Test
    public void blurPanelPutsTheFirstPhotoBlurredBehind() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        // With no "from" value, the default index 0 shows background asset 1.
        assertColor(background(1), draw(canvas).getPixel(2, 2));

        assertTrue(openPanel(activity, R.id.item_blur, R.id.bottom_toolbar_second) instanceof FreeBlurBar);
        Bitmap shown = draw(canvas);
        // the blur mixes the photo's yellow and red halves
        int behind = shown.getPixel(shown.getWidth() / 2, 2);
        assertEquals(0xFF, Color.red(behind));
        assertTrue(Color.green(behind) > 0x20 && Color.green(behind) < 0xF0);
        assertEquals(0, Color.blue(behind), 8);
    }

    /** A sticker tapped in the sticker panel goes on the canvas's sticker layer. */
    @Test
    public void stickerPanelPutsTheTappedStickerOnTheCanvas() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        View stickers = openPanel(activity, R.id.item_sticker, R.id.highbarlayout);
        assertTrue(stickers instanceof VerStickerView);
        ViewGroup pager = stickers.findViewById(R.id.view_pager);
        GridView page = null;
        // The sticker page is the first GridView among the pager's children; any other children
        // are skipped.
        for (int i = 0; i < pager.getChildCount() && page == null; i++) {
            if (pager.getChildAt(i) instanceof GridView) {
                page = (GridView) pager.getChildAt(i);
            }
        }
        assertNotNull(page);
        page.performItemClick(null, 0, 0);
        settle();
        // The sticker is counted on the layer returned by getSfcView_faces.
        assertEquals(1, canvas.getSfcView_faces().getStickersCount());
    }

    /** The ratio button turns the canvas from 1:1 into 4:5 (width to height) and back. */
    @Test
    public void ratioButtonTogglesTheCanvasBetweenSquareAndFourByFive() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        assertEquals(canvas.getWidth(), canvas.getHeight());

        activity.findViewById(R.id.item_ratio).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.bt_item_ratio).isSelected());
        // 4:5 means height equals width times 1.25, so a width of 600 gives 750, with 1 pixel
        // allowed for rounding. The background is checked 3 pixels above the new bottom edge.
        assertEquals(canvas.getWidth() * 1.25, canvas.getHeight(), 1);
        assertColor(background(1), draw(canvas).getPixel(2, canvas.getHeight() - 3));

        activity.findViewById(R.id.item_ratio).performClick();
        settle();
        assertFalse(activity.findViewById(R.id.bt_item_ratio).isSelected());
        assertEquals(canvas.getWidth(), canvas.getHeight());
    }

    /** The frame panel puts the chosen border round every photo; "ori" takes it off again. */
    @Test
    public void framePanelPutsTheChosenBorderRoundThePhotos() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        // The top-left pixel of border2's left piece serves as the marker colour, and no canvas
        // pixel may match it before a frame is chosen.
        int border = BitmapLoader.loadBitmap(app.getResources(), "free/border/border2/l.png").getPixel(0, 0);
        assertEquals(0, count(draw(canvas), border));

        View frames = openPanel(activity, R.id.item_frame, R.id.bottom_toolbar_second);
        assertTrue(frames instanceof FreeBorderStyleBar);
        assertEquals(4, ((AdapterView<?>) frames.findViewById(R.id.plateStyleList)).getAdapter().getCount());
        choose(frames, R.id.plateStyleList, 2);
        // More than 100 marker pixels must appear, and BgSelectionState.savedIndex must now hold
        // the chosen position 2.
        assertTrue(count(draw(canvas), border) > 100);
        assertEquals(2, BgSelectionState.savedIndex);

        choose(frames, R.id.plateStyleList, 0);
        // The count must fall back to exactly 0, so the border has to be gone rather than covered.
        assertEquals(0, count(draw(canvas), border));
    }

    /**
     * The filter panel lists the filters and runs every photo through the chosen one; the GPU
     * does not render on the JVM, so the photos come back as they were.
     */
    @Test
    public void filterPanelRunsThePhotosThroughTheChosenFilter() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        View filters = openPanel(activity, R.id.item_filter, R.id.bottom_toolbar_second);
        assertTrue(filters instanceof ViewSelectorFilterAll);
        // Twenty-three filters are listed. After choosing one, the photos must still match
        // template 0's cells in their original colours.
        assertEquals(23, ((AdapterView<?>) filters.findViewById(R.id.horizontalListView2)).getAdapter().getCount());
        choose(filters, R.id.horizontalListView2, 5);
        assertPhotosAt(canvas, 0);
    }

    /** Tapping a photo opens its edit bar, whose buttons mirror that photo. */
    @Test
    public void tappingAPhotoOpensItsEditBar() throws Exception {
        FreeCollageActivity activity = open(null);
        FreeView canvas = activity.findViewById(R.id.freeView);
        Point first = cell(canvas, 0, 0);
        // Photo 0's cell point splits its halves: 20 pixels left is yellow and 20 pixels right is
        // red, so a mirror shows up as the two sides swapping.
        assertColor(COLORS[0], draw(canvas).getPixel(first.x - 20, first.y));
        assertColor(Color.RED, draw(canvas).getPixel(first.x + 20, first.y));

        // The tap lands on photo 0's yellow side and is routed through the window, as a finger's
        // would be.
        tap(activity, canvas, first.x - 20, first.y);
        View bar = panel(activity, R.id.bottom_toolbar_second);
        assertTrue(bar instanceof FreePhotoEditorBarView);
        bar.findViewById(R.id.item_reversal).performClick();
        assertColor(Color.RED, draw(canvas).getPixel(first.x - 20, first.y));
        assertColor(COLORS[0], draw(canvas).getPixel(first.x + 20, first.y));
    }

    /** Share saves the canvas as a JPEG at the output size and hands its path to ShareActivity. */
    @Test
    public void shareSavesTheJpegAndOpensTheShareScreen() throws Exception {
        final FreeCollageActivity activity = open(null);
        activity.findViewById(R.id.ly_share_container).performClick();
        // The wait polls until a start is recorded. peek leaves that start in place for
        // getNextStartedActivity to take.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("share_uri");
        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header, giving the type and the 600 by 600 output size
        // without decoding the pixels.
        BitmapFactory.decodeFile(path, size);
        assertEquals("image/jpeg", size.outMimeType);
        assertEquals(600, size.outWidth);
        assertEquals(600, size.outHeight);
    }

    /** Back, with no panel open, asks before leaving. */
    @Test
    public void backShowsTheExitDialog() throws Exception {
        FreeCollageActivity activity = open(null);
        // A full press is sent, down and then up, as a hardware key would send it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.com_back_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog only asks the question, so the activity must still be running.
        assertFalse(activity.isFinishing());
    }
}
