/*
 * Robolectric tests of the editor reached through the photo picker. open checks that the picker
 * finishes and starts SquareActivitySub with the photo's Uri, builds that activity from the same
 * intent, and waits until the SquareView holds the picture. item taps a bottom-bar entry and
 * returns the bar put into square_bar_container, and choose taps an entry of a list inside a bar.
 * Results come from drawing views into bitmaps and sampling colours at fractions of the square, or
 * from decoding the file whose path the ShareActivity intent carries.
 */
package com.galmetra.snappic.activity;

import static org.calmebex.Screens.assertColor;
import static org.calmebex.Screens.distance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.galmetra.libfilter.sketch.SketchFilterGroup;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libsquare.uiview.ISInstaTextView;
import com.galmetra.libsquare.view.SquareView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.snappic.widget.CropBar;
import com.galmetra.stylesnappic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.calmebex.MainLooper;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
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

import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.SquareActivitySub;

/**
 * The single-photo editor as home reaches it: the photo picker, then the app's SquareActivitySub on
 * the picked photo, 200 x 100 pixels with a red left and a blue right half. The square is as wide
 * as the test screen; the whole photo lies across its middle on white at first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareActivityTest {

    /**
     * Holds the photo and any effect folder a test makes; each test gets a new folder.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    @Before
    public void setUp() throws Exception {
        MediaRows.install();
        // The picker's first photo is this file, and setUp then writes its content, so every open
        // loads the red and blue halves.
        photo = new File(MediaRows.addPhoto(dir.getRoot(), "Camera", 1000));
        Bitmap halves = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Canvas right = new Canvas(halves);
        // The canvas is clipped to x 100 to 200, so drawColor paints only the right half blue over
        // the red fill.
        right.clipRect(100, 0, 200, 100);
        right.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG keeps the two colours exact.
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private SquareActivity open(Intent extras) throws Exception {
        Activity picker = MediaRows.pickFirstPhoto(SinglePhotoSelectorActivity.class, extras);
        // The picker hands no RESULT_OK back; it finishes and starts the editor itself, which the
        // next checks confirm.
        assertTrue(picker.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(SquareActivitySub.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), started.getParcelableExtra("uri"));
        // The editor is built from the intent the picker started, so it receives the same uri
        // extra.
        final SquareActivity editor = Robolectric.buildActivity(SquareActivitySub.class, started).setup().get();
        // The picture loads asynchronously; the wait ends once the SquareView has one, and settle
        // then runs the work posted after it.
        MainLooper.idleUntil(() -> square(editor).getPicture() != null);
        settle();
        return editor;
    }

    /** The editor as home opens it: the launcher's home, Edit, and the first photo of the picker it starts. */
    private SquareActivity openFromHome() throws Exception {
        return open(MediaRows.pickerFromHome(R.id.single));
    }

    private static void settle() {
        // Runs the main looper's tasks due within the next 500 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SquareView square(Activity editor) {
        return (SquareView) editor.findViewById(R.id.square_view);
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, since createBitmap throws for a zero width or height.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /** The colour of the square at (x, y), as fractions of its side. */
    private static int at(Activity editor, float x, float y) {
        SquareView square = square(editor);
        // Fractions keep the checks free of screen size: on a side of 400, (0.25, 0.5) reads pixel
        // (100, 200). The 2:1 photo fits the width and covers the middle half, so y 0.5 lies on it
        // and y 0.1 above it.
        return draw(square).getPixel((int) (x * square.getWidth()), (int) (y * square.getHeight()));
    }

    /** Taps the bottom bar's item of that name and returns the bar it opened, if any. */
    private static View item(Activity editor, String name) {
        RecyclerView items = (RecyclerView) editor.findViewById(R.id.recycler_view);
        // The names follow the bar's item order, and position is an index into this array.
        String[] names = {"crop", "square", "background", "color", "pattern", "frame", "filter", "sticker", "text"};
        int position = Arrays.asList(names).indexOf(name);
        items.scrollToPosition(position);
        // Measuring and laying out after the scroll make the list bind the holder for position;
        // findViewHolderForAdapterPosition gives null for a position not bound.
        items.measure(View.MeasureSpec.makeMeasureSpec(items.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(items.getHeight(), View.MeasureSpec.EXACTLY));
        items.layout(items.getLeft(), items.getTop(), items.getRight(), items.getBottom());
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        ViewGroup bars = (ViewGroup) editor.findViewById(R.id.square_bar_container);
        // An item that opens no bar, such as text, leaves the container empty and gives null.
        return bars.getChildCount() == 0 ? null : bars.getChildAt(0);
    }

    /**
     * Taps with a null view and the position as id, then lets the bar's posted work run.
     */
    private static void choose(View bar, int list, int position) {
        ((AdapterView<?>) bar.findViewById(list)).performItemClick(null, position, position);
        settle();
    }

    /** The picked photo opens in the square; save writes it as a JPEG and opens ShareActivity with its path. */
    @Test
    public void thePickedPhotoOpensInTheSquareAndSaveSharesItsJpeg() throws Exception {
        SquareActivity editor = open(new Intent().putExtra("function", 1));
        // White above the photo, red in its left half and blue in its right.
        assertColor(Color.WHITE, at(editor, 0.5f, 0.1f));
        assertColor(Color.RED, at(editor, 0.25f, 0.5f));
        assertColor(Color.BLUE, at(editor, 0.75f, 0.5f));

        editor.findViewById(R.id.square_share).performClick();
        // Saving runs in the background; the wait ends when the editor has started an activity.
        MainLooper.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("share_uri");
        assertTrue(path.endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The JPEG is as wide as the square on screen, and its left quarter at mid height is red
        // like the photo.
        assertEquals(square(editor).getWidth(), saved.getWidth());
        assertColor(Color.RED, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
    }

    /** The square bar fills the square with the photo or mirrors it. */
    @Test
    public void theSquareBarFillsAndMirrors() throws Exception {
        SquareActivity editor = open(new Intent());
        View bar = item(editor, "square");
        // Fill stretches the photo over the whole square, so the band at y 0.1 now shows red on
        // the left and blue on the right.
        bar.findViewById(R.id.item_fill).performClick();
        assertColor(Color.RED, at(editor, 0.25f, 0.1f));
        assertColor(Color.BLUE, at(editor, 0.75f, 0.1f));
        bar.findViewById(R.id.item_square).performClick();
        // Back in square mode, the horizontal mirror brings white back above the photo and swaps
        // the halves, so the left quarter is blue.
        bar.findViewById(R.id.item_horizontal).performClick();
        assertColor(Color.WHITE, at(editor, 0.5f, 0.1f));
        assertColor(Color.BLUE, at(editor, 0.25f, 0.5f));
        bar.findViewById(R.id.item_right).performClick();
        // item_right leaves a picture 100 pixels wide, half of the photo's 200.
        assertEquals(100, square(editor).getPicture().getWidth());
    }

    /** The three background bars colour the square round the photo with a colour, gradient or picture. */
    @Test
    public void theBackgroundBarsChangeTheSquaresBackground() throws Exception {
        SquareActivity editor = open(new Intent());
        View background = item(editor, "background");
        background.findViewById(R.id.img_background_color).performClick();
        // Colour entry 3 paints the space round the photo something other than white.
        choose(background, R.id.hrzBackgroundColor, 3);
        int colour = at(editor, 0.5f, 0.1f);
        assertNotEquals(Color.WHITE, colour);
        // Back returns to the group list before picture group 5 is opened.
        background.findViewById(R.id.ly_background_back).performClick();
        background.findViewById(R.id.img_background_image5).performClick();
        choose(background, R.id.hrzBackgroundImage, 0);
        // The background is compared with pixel (4, 4) of the asset picture that the entry shows.
        int picture = BitmapLoader.loadBitmap(app.getResources(), "common_bg/bg5/bg_main_1.png").getPixel(4, 4);
        assertColor(picture, at(editor, 0.5f, 0.1f));
        background.findViewById(R.id.img_background_none).performClick();
        assertColor(Color.WHITE, at(editor, 0.5f, 0.1f));

        View colors = item(editor, "color");
        // Entry 1 of the colour bar is black; entry 7 is a gradient, so the two top corners
        // differ.
        choose(colors, R.id.hrzBackground, 1);
        assertColor(Color.BLACK, at(editor, 0.5f, 0.1f));
        choose(colors, R.id.hrzBackground, 7);
        assertNotEquals(at(editor, 0.05f, 0.02f), at(editor, 0.95f, 0.02f));

        View pattern = item(editor, "pattern");
        // Pattern group 3 opens the picture list imageBgList, and its close button removes that
        // list again.
        choose(pattern, R.id.bgList, 3);
        choose(pattern, R.id.imageBgList, 0);
        picture = BitmapLoader.loadBitmap(app.getResources(), "bg/image/3/3_1.jpg").getPixel(4, 4);
        assertColor(picture, at(editor, 0.5f, 0.1f));
        pattern.findViewById(R.id.btn_image_bg_close).performClick();
        assertNull(pattern.findViewById(R.id.imageBgList));
        // Pattern entry 0 brings the white background back.
        choose(pattern, R.id.bgList, 0);
        assertColor(Color.WHITE, at(editor, 0.5f, 0.1f));
    }

    /** Background groups 1 to 3 list their pictures; a tapped one lies behind the photo. */
    @Test
    public void backgroundGroupsOneToThreeShowTheirPicturesBehindThePhoto() throws Exception {
        SquareActivity editor = openFromHome();
        View background = item(editor, "background");
        int[] groups = {R.id.img_background_image1, R.id.img_background_image2, R.id.img_background_image3};
        // The list size of each group and the asset of its entry 1; the back button between groups
        // returns to the group list.
        int[] counts = {25, 23, 20};
        String[] pictures = {"bg1/basic_main_2.png", "bg2/bg_2.jpg", "bg3/bg_2.jpg"};
        for (int i = 0; i < 3; i++) {
            background.findViewById(groups[i]).performClick();
            assertEquals(counts[i], ((AdapterView<?>) background.findViewById(R.id.hrzBackgroundImage)).getAdapter().getCount());
            choose(background, R.id.hrzBackgroundImage, 1);
            int picture = BitmapLoader.loadBitmap(app.getResources(), "common_bg/" + pictures[i]).getPixel(4, 4);
            assertColor(picture, at(editor, 0.5f, 0.1f));
            background.findViewById(R.id.ly_background_back).performClick();
        }
    }

    /** Save writes the square as it shows, its picture background to the edges, the sticker and the text on it. */
    @Test
    public void saveWritesTheSquareWithItsStickerAndText() throws Exception {
        // Builds a square with a picture background, the first sticker and the text Hello, then
        // compares the saved JPEG with two drawings of it.
        SquareActivity editor = openFromHome();
        View background = item(editor, "background");
        background.findViewById(R.id.img_background_image5).performClick();
        choose(background, R.id.hrzBackgroundImage, 0);
        VerStickerView stickers = (VerStickerView) item(editor, "sticker");
        final ViewPager pager = (ViewPager) stickers.findViewById(R.id.view_pager);
        MainLooper.idleUntil(() -> pager.getChildCount() > 0);
        ((GridView) pager.getChildAt(0)).performItemClick(null, 0, 0);
        item(editor, "text");
        ((EditText) editor.findViewById(R.id.st_text_edit_input)).setText("Hello");
        editor.findViewById(R.id.st_text_btn_done).performClick();
        settle();
        // shown holds the sticker and text layers, bare only the SquareView under them, both at
        // the size of the square on screen.
        Bitmap shown = draw(editor.findViewById(R.id.square_layer));
        Bitmap bare = draw(square(editor));

        editor.findViewById(R.id.square_share).performClick();
        MainLooper.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("share_uri"));
        // The file is square, with a side as wide as the square on screen.
        int size = bare.getWidth();
        assertEquals(size, saved.getWidth());
        assertEquals(size, saved.getHeight());
        // The first and last rows match the bare square, so the picture background reaches both
        // edges of the file.
        for (int x = 0; x < size; x++) {
            assertColor(bare.getPixel(x, 0), saved.getPixel(x, 0));
            assertColor(bare.getPixel(x, size - 1), saved.getPixel(x, size - 1));
        }
        // where the sticker or the text changes the square much, the file is nearer to them than to the bare square
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int on = shown.getPixel(x, y), off = bare.getPixel(x, y), file = saved.getPixel(x, y);
                // Pixels where sticker or text differ from the bare square by at most 0x80 go
                // unchecked. Elsewhere the file must be nearer to the layered drawing than to the
                // bare one, which leaves room for JPEG loss.
                assertTrue(x + "," + y, distance(on, off) <= 0x80 || distance(file, on) < distance(file, off));
            }
        }
    }

    /** A frame lies over the square's edge; "none" takes it off again. */
    @Test
    public void theFrameBarPutsAFrameOverTheSquare() throws Exception {
        SquareActivity editor = open(new Intent());
        View frames = item(editor, "frame");
        // Frame 1 lies over the square; the point at 1.5/32 of the side below the top edge is
        // compared with pixel (16, 1) of the frame asset.
        choose(frames, R.id.hrzFrame, 1);
        int band = BitmapLoader.loadBitmap(app.getResources(), "frame/frame1.png").getPixel(16, 1);
        assertColor(band, at(editor, 0.5f, 1.5f / 32));
        // Entry 0 takes the frame off, and the white background shows there again.
        choose(frames, R.id.hrzFrame, 0);
        assertColor(Color.WHITE, at(editor, 0.5f, 1.5f / 32));
    }

    /**
     * A tapped filter of the filter bar is the photo's filter (the GPU does not render on the
     * JVM, so the photo shows as it was); cancel drops it and closes the bar.
     */
    @Test
    public void theFilterBarSetsThePhotosFilterAndCancelDropsIt() throws Exception {
        SquareActivity editor = open(new Intent());
        View filters = item(editor, "filter");
        // The third filter group is opened by a click on its first child before its list
        // hrzlvFilter is used.
        ViewGroup group = (ViewGroup) ((ViewGroup) filters.findViewById(
                R.id.ly_filter_groups)).getChildAt(2);
        group.getChildAt(0).performClick();
        settle();
        choose(group, R.id.hrzlvFilter, 2);
        assertTrue(editor.filter != null);
        // The GPU filter does not paint on the JVM, so the photo stays red and only editor.filter
        // shows the choice.
        assertColor(Color.RED, at(editor, 0.25f, 0.5f));
        filters.findViewById(R.id.btn_filter_cancel).performClick();
        // Cancel clears editor.filter and takes the bar out of the container.
        assertNull(editor.filter);
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.square_bar_container)).getChildCount());
    }

    /** The crop bar cuts the photo to the chosen ratio. */
    @Test
    public void theCropBarCutsThePhotoToTheChosenRatio() throws Exception {
        SquareActivity editor = open(new Intent());
        final CropBar crop = (CropBar) item(editor, "crop");
        // The confirm button gets its listener only once the bar is ready, so the test waits for
        // that first.
        MainLooper.idleUntil(() -> crop.findViewById(R.id.ly_confirm).hasOnClickListeners());
        RecyclerView ratios = (RecyclerView) crop.findViewById(R.id.recyclerview_ratio);
        // Ratio 3 gives a square, as the wait below shows by ending when the picture's width
        // equals its height.
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        crop.findViewById(R.id.ly_confirm).performClick();
        MainLooper.idleUntil(() -> square(editor).getPicture().getWidth() == square(editor).getPicture().getHeight());
        // The square crop now fills the square, so red reaches the top left and blue the bottom
        // right.
        assertColor(Color.RED, at(editor, 0.25f, 0.1f));
        assertColor(Color.BLUE, at(editor, 0.75f, 0.9f));
    }

    /**
     * A tapped sticker goes onto the sticker layer, a text typed in the text editor onto the
     * square; the label list starts a new text.
     */
    @Test
    public void stickersAndTextGoOntoTheSquare() throws Exception {
        SquareActivity editor = open(new Intent());
        VerStickerView stickers = (VerStickerView) item(editor, "sticker");
        final ViewPager pager = (ViewPager) stickers.findViewById(
                R.id.view_pager);
        MainLooper.idleUntil(() -> pager.getChildCount() > 0);
        GridView page = (GridView) pager.getChildAt(0);
        // Cell 0 of the first sticker page adds one sticker to the sticker canvas.
        page.performItemClick(null, 0, 0);
        settle();
        StStickerCanvasView layer = (StStickerCanvasView) editor.findViewById(R.id.square_sticker_canvas);
        assertEquals(1, layer.getStickersCount());

        View square = editor.findViewById(R.id.square_layer);
        Bitmap before = draw(square);
        // The text item opens no bar, since its editor lies in the activity itself; Done draws
        // Hello, so the layer no longer matches before.
        assertNull(item(editor, "text"));
        ((EditText) editor.findViewById(R.id.st_text_edit_input)).setText("Hello");
        editor.findViewById(R.id.st_text_btn_done).performClick();
        settle();
        assertFalse(before.sameAs(draw(square)));

        // the label list's label button leaves the list for a new text
        ISInstaTextView text = (ISInstaTextView) editor.findViewById(R.id.square_text_view);
        item(editor, "text");
        // The label button leaves text editing for the label list, and btn_label_label there
        // starts a new text.
        editor.findViewById(R.id.st_text_btn_label).performClick();
        assertFalse(text.isEditing());
        editor.findViewById(R.id.btn_label_label).performClick();
        assertTrue(text.isEditing());
    }

    /**
     * From home's hot items: a sticker pack opens with its sticker panel, the sketch and an
     * effect (its tone curve) with the photo through them.
     */
    @Test
    public void homeExtrasAreAppliedOnOpening() throws Exception {
        StickerMaterial pack = new StickerMaterial();
        pack.setName("Hearts");
        // Each open runs the picker again on the same photo; the sticker_home pack makes the
        // sticker panel the open bar.
        SquareActivity editor = open(new Intent().putExtra("sticker_home", pack));
        assertTrue(((ViewGroup) editor.findViewById(R.id.square_bar_container)).getChildAt(0) instanceof VerStickerView);

        editor = open(new Intent().putExtra("sketch_home", true));
        // sketch_home sets the sketch filter group as the photo's filter.
        assertTrue(editor.filter instanceof SketchFilterGroup);

        File effectDir = dir.newFolder("film1");
        // The effect folder gets filter.acv copied from the asset filter/a1.acv, and the effect
        // whose local path is that folder becomes a LookupTableLoader filter.
        try (FileOutputStream curve = new FileOutputStream(new File(effectDir, "filter.acv"))) {
            curve.write(app.getAssets().open("filter/a1.acv").readAllBytes());
        }
        StoreResource effect = new StoreResource();
        effect.setLocalPath(effectDir.getPath());
        editor = open(new Intent().putExtra("effect_home_select", effect));
        assertTrue(editor.filter instanceof LookupTableLoader);
    }
}
