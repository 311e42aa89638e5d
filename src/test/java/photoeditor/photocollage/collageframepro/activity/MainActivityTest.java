/*
 * Exercises the collage editor through its panels, rendering the collage to a bitmap and reading
 * pixels to see what changed. The fields app, dir, activity, controller and collage, and the
 * helpers open, showCollage, click, choose, view and assetColor, come from CollageScreen. This
 * class adds confirm, which closes the open panel; render, which draws at 306 pixels; and middle,
 * which turns a cell's corners into a pixel to sample. Each test opens the editor first, then
 * clicks, chooses and confirms in the order a user would.
 */
package photoeditor.photocollage.collageframepro.activity;

import static org.calmebex.Screens.assertColor;
import static org.calmebex.Screens.assertPixel;
import static org.calmebex.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.view.CommonCollageView;
import com.galmetra.libbecommoncollage.widget.snap.BestSnapMainLayout;
import com.galmetra.libsquare.widget.label.ISInstaTextView;

import org.calmebex.CollageScreen;
import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.photocollage.collageframepro.R;

/**
 * The grid collage editor as home starts it: MainActivity with the uris of three photos (red,
 * green, blue; the red one has a yellow right half) in the media store. The collage is 288 pixels
 * square on the test screen; its first template for three photos, g3_5, has the first photo in
 * the left half and the others above each other on the right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends CollageScreen<MainActivity, CommonCollageView> {

    public MainActivityTest() {
        super(MainActivity.class);
    }

    /** The open panel's confirm button. */
    private void confirm() {
        ((ViewGroup) view(R.id.ly_sub_function)).findViewById(R.id.ly_confirm).performClick();
        // Lets what the click set going finish before the caller looks at the screen again.
        idle();
    }

    private Bitmap render() {
        // At 306 pixels wide, each render pixel covers ten units of the 3060 template square,
        // which middle and assertGap rely on.
        return Screens.render(collage, 306);
    }

    /** Cell i's middle (the mean of its corners) on a 306 pixel wide render, in tenths of the 3060 square. */
    private int[] middle(int i) {
        // Read from the template the collage shows now, so after a template change the middles
        // follow the new cells.
        CollageTemplate cell = collage.currentTemplate.getCollageTemplates().get(i);
        int x = 0;
        int y = 0;
        for (Vertex vertex : cell.getVertices()) {
            x += vertex.position.x;
            y += vertex.position.y;
        }
        int n = cell.getVertices().size();
        // The sums are divided by the corner count and then by 10, both in integer division. For
        // example, a cell from x 0 to 1530 averages 765 and lands on pixel 76.
        return new int[]{x / n / 10, y / n / 10};
    }

    /** Between g3_5's left photo and the right column. */
    private void assertGap(int color) {
        // Column 153 is the middle of the 306 render, on the line between the left photo and the
        // right column, and row 76 is a quarter of the way down. The tests read this pixel to see
        // what colour the background shows.
        assertPixel(color, render(), 153, 76);
    }

    /** From home's Collage: three of four photos chosen in the picker show in their cells and are saved. */
    @Test
    public void photosChosenFromHomeShowInTheFirstTemplateAndAreSavedForSharing() throws Exception {
        MediaRows.install();
        Map<String, Integer> colors = new HashMap<String, Integer>();
        for (int color : new int[]{Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN}) {
            // Each row's uri string is the key to its colour, so the photos the picker returns can
            // be checked cell by cell whatever their order.
            colors.put(MediaRows.addPhoto(app, dir.newFile(), color), color);
        }
        // Gives the intent home builds from its Collage entry with three photos picked; its uris
        // extra lists the photos in the order the cells take them.
        Intent chosen = MediaRows.pickFromHome(R.id.collage, 3);
        List<String> uris = chosen.getStringArrayListExtra("uris");
        // The activity is built here from that intent instead of through open, so the test sees
        // what home's extras do.
        controller = Robolectric.buildActivity(MainActivity.class, chosen).setup();
        activity = controller.get();
        showCollage();
        // The editor starts on the provider's first template for the photo count.
        assertEquals(new TemplateCollageProvider(app, 3).getCollageItem(0).getName(), collage.currentTemplate.getName());
        Bitmap shown = render();
        for (int i = 0; i < 3; i++) {
            assertPixel(colors.get(uris.get(i)), shown, middle(i)[0], middle(i)[1]);
        }

        click(R.id.main_save);
        ShadowActivity shadow = shadowOf(activity);
        // Saving does not start the share screen at once, so the looper is run until that start
        // has been recorded.
        MainLooper.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // share_uri holds a file path, which decodeFile reads directly; options picks up the type
        // of what was written.
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("share_uri"), options);
        assertEquals("image/jpeg", options.outMimeType);
        // a phone saves at the middle quality, 600 pixels wide, in the collage's proportions
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        for (int i = 0; i < 3; i++) {
            // Scales the 306 pixel sample points to the 600 pixel saved image; for example, 76 *
            // 600 / 306 = 149.
            assertColor(colors.get(uris.get(i)), saved.getPixel(middle(i)[0] * 600 / 306, middle(i)[1] * 600 / 306));
        }
    }

    @Test
    public void templateAdjustRatioFrameAndFilterPanelsChangeTheCollage() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        click(R.id.ly_template);
        // The open panel hides the top bar until confirm brings it back.
        assertEquals(View.GONE, view(R.id.main_top_bar).getVisibility());
        // Position 1 is the provider's second template for three photos.
        choose(R.id.hrzTemplate, 1);
        assertEquals(new TemplateCollageProvider(app, 3).getCollageItem(1).getName(), collage.currentTemplate.getName());
        confirm();
        assertEquals(View.VISIBLE, view(R.id.main_top_bar).getVisibility());
        // Confirm also empties the area the panel sat in.
        assertEquals(0, ((ViewGroup) view(R.id.ly_sub_function)).getChildCount());

        // adjust: the sliders set twice their value as the inner and outer border, the corner in dp
        click(R.id.ly_adjust);
        ((SeekBar) view(R.id.seekbar_inner)).setProgress(6);
        ((SeekBar) view(R.id.seekbar_outer)).setProgress(4);
        ((SeekBar) view(R.id.seekbar_corner)).setProgress(5);
        // Moving on to ly_shadow is what the asserts below read: the slider values 6, 4 and 5 come
        // out as 12, 8 and 5, and the shadow icon shows as selected.
        click(R.id.ly_shadow);
        assertEquals(12, collage.getInnerWidth());
        assertEquals(8, collage.getOuterWidth());
        assertEquals(5, collage.getRadius());
        assertTrue(CollageSettings.isSmallScreen());
        assertTrue(view(R.id.img_shadow).isSelected());
        confirm();
        // cancel puts back what the panel found
        click(R.id.ly_adjust);
        ((SeekBar) view(R.id.seekbar_inner)).setProgress(15);
        click(R.id.ly_shadow);
        ((ViewGroup) view(R.id.ly_sub_function)).findViewById(R.id.layout_close).performClick();
        idle();
        // Progress 15 would have given 30; the 12 set before the panel opened still holds.
        assertEquals(12, collage.getInnerWidth());
        assertTrue(CollageSettings.isSmallScreen());

        // ratio 1:2 in the 288 pixels of height: the collage becomes 144 x 288
        click(R.id.ly_scale);
        choose(R.id.hrzTemplate, 1);
        confirm();
        final Bitmap[] saved = new Bitmap[1];
        // The asserts read saved straight after this call, so the render reaches the listener
        // before renderCollage returns.
        collage.renderCollage(600, new TemplateView.BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                saved[0] = bitmap;
            }
        });
        // 600 is the width asked for, and at 1:2 the height doubles to 1200.
        assertEquals(1200, saved[0].getHeight());

        // the first frame after "none" lies round the collage
        click(R.id.ly_frame);
        choose(R.id.hrzTemplate, 1);
        // Position 0 of the frame list is none, so position 1 is border1.
        assertEquals("border1", collage.getBorderResource(app).getName());
        // Column 2 lies in the frame's left edge, so its pixel takes the colour of the frame's
        // left piece, l.png.
        assertPixel(assetColor("border/border1/l.png"), render(), 2, 300);
        confirm();

        // a filter of the bar goes on every photo
        click(R.id.ly_filter);
        ViewGroup groups = (ViewGroup) view(R.id.ly_filter_groups);
        ((ViewGroup) groups.getChildAt(2)).getChildAt(0).performClick();
        idle();
        AdapterView<?> vintage = (AdapterView<?>) groups.getChildAt(2).findViewById(R.id.hrzlvFilter);
        // Item 2 of that group is V3, which the collage then holds as its current filter.
        vintage.performItemClick(vintage.getChildAt(2), 2, 2);
        assertEquals("V3", collage.getCurrentFilterResCopy().getName());
        confirm();
    }

    @Test
    public void backgroundAndBlurPanelsSetTheBackground() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        click(R.id.ly_bg);
        // a colour of the colour list
        click(R.id.img_background_color);
        // Item 3 of the colour list is grey, 119 in each channel.
        choose(R.id.hrzBackgroundColor, 3);
        int grey = Color.rgb(119, 119, 119);
        assertEquals(grey, ((ColorResource) collage.getBackgroundResource(app)).getColor());
        // With a colour set as the background, the gap between the cells shows that colour.
        assertGap(grey);
        click(R.id.ly_background_back);
        // the second photo blurred
        click(R.id.img_background_blur);
        choose(R.id.hrzBackgroundBlur, 1);
        // Position 1 is the second photo, the green one, so the gap turns green.
        assertGap(Color.GREEN);
        click(R.id.ly_background_back);
        // the first picture of group 5
        click(R.id.img_background_image5);
        choose(R.id.hrzBackgroundImage, 0);
        // The gap must match the colour assetColor reads from the group's first picture.
        assertGap(assetColor("common_bg/bg5/bg_main_1.png"));
        click(R.id.ly_background_back);
        // a picture from the gallery: the blue photo's file
        click(R.id.img_background_add);
        File blue = dir.newFile();
        MediaRows.addPhoto(app, blue, Color.BLUE);
        ShadowActivity shadow = shadowOf(activity);
        // The add button started a pick for a result; the test answers it with the blue file's
        // uri, as a gallery would.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blue)));
        idle();
        assertGap(Color.BLUE);
        confirm();

        // the blur panel: none, the photos, then a picture to pick; the third photo blurred
        click(R.id.ly_blur);
        // Position 3 is the blue photo, counting none as 0.
        choose(R.id.function_area, 3);
        assertGap(Color.BLUE);
        choose(R.id.function_area, 0);
        // Choosing none leaves the collage with no background resource at all.
        assertNull(collage.getBackgroundResource(app));
        confirm();
    }

    @Test
    public void stickerTextAndSnapGoOnTheCollage() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        click(R.id.ly_sticker);
        assertEquals(View.GONE, view(R.id.main_top_bar).getVisibility());
        final ViewPager pager = (ViewPager) view(R.id.view_pager);
        // The pager fills its pages later, so the test waits for the first one to appear.
        MainLooper.idleUntil(() -> pager.getChildCount() > 0);
        GridView page = (GridView) pager.getChildAt(0);
        // Item 0 of the first page puts one sticker on the collage.
        page.performItemClick(null, 0, 0);
        idle();
        assertEquals(1, collage.getStickerCount());
        // "more" opens the app's sticker library, whose result reloads the panel's stickers
        click(R.id.btn_addmore);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult library = shadow.getNextStartedActivityForResult();
        assertEquals(MaterialLibraryActivitySub.class.getName(), library.intent.getComponent().getClassName());
        // The library is started for a result and is told so through the for_result extra.
        assertTrue(library.intent.getBooleanExtra("for_result", false));
        Object pages = pager.getAdapter();
        // The test answers with result code 1638, and the panel responds by giving the pager a new
        // adapter.
        shadow.receiveResult(library.intent, 1638, new Intent());
        idle();
        // pages is the adapter from before the result, compared by identity.
        assertFalse(pages == pager.getAdapter());
        // fl_sure closes the sticker panel: its area empties and the top bar shows again.
        click(R.id.fl_sure);
        assertEquals(0, ((ViewGroup) view(R.id.ly_sticker_function)).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.main_top_bar).getVisibility());

        // a text
        click(R.id.ly_text);
        ISInstaTextView text = (ISInstaTextView) view(R.id.show_text_view);
        // The text panel opens in editing mode, with its input ready for typing.
        assertTrue(text.isEditing());
        ((EditText) view(R.id.st_text_edit_input)).setText("Hello");
        click(R.id.st_text_btn_done);
        // Done turns the typed text into one sticker on the text view's layer.
        assertEquals(1, text.getShowTextView().getStickerCount());

        // a snap caption in the first frame
        click(R.id.ly_snap);
        // The snap panel is put into ly_tag_function as its only child.
        assertEquals(1, ((ViewGroup) view(R.id.ly_tag_function)).getChildCount());
        EditText caption = (EditText) view(R.id.edit_tag_text);
        assertEquals(View.VISIBLE, caption.getVisibility());
        caption.setText("Summer");
        // Position 1 of the frame list, which is frame1 below.
        choose(R.id.snap_frame_list, 1);
        click(R.id.snap_done);
        ViewGroup snaps = (ViewGroup) view(R.id.drag_snap_view);
        assertEquals(1, snaps.getChildCount());
        BestSnapMainLayout strip = (BestSnapMainLayout) snaps.getChildAt(0);
        assertEquals("Summer", strip.label.getText().toString());
        assertEquals("frame1", strip.frameConfig.getName());
        assertTrue(strip.hasImage);
        // After done, the panel is removed, the caption field hides and the snap prompt shows.
        assertEquals(0, ((ViewGroup) view(R.id.ly_tag_function)).getChildCount());
        assertEquals(View.INVISIBLE, caption.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_snap_prompt).getVisibility());
    }

    @Test
    public void aTappedPhotoOpensItsEditBar() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        // Samples 30 render pixels either side of the first cell's middle: the left one on the red
        // half of the first photo, the right one on its yellow half.
        int[] red = {middle(0)[0] - 30, middle(0)[1]};
        int[] yellow = {middle(0)[0] + 30, middle(0)[1]};
        // the first photo, in the left half of the 288 pixel view
        Screens.tap(collage, 72, 144);
        ViewGroup editor = (ViewGroup) view(R.id.ly_photoeditor);
        // The tap puts the photo's edit bar in ly_photoeditor as its only child.
        assertEquals(1, editor.getChildCount());
        editor.findViewById(R.id.edit_mirror_h).performClick();
        Bitmap shown = render();
        // After a horizontal mirror the halves swap, so yellow shows where red was.
        assertPixel(Color.YELLOW, shown, red[0], red[1]);
        assertPixel(Color.RED, shown, yellow[0], yellow[1]);
        // A second mirror puts the photo back as it was before the turn.
        editor.findViewById(R.id.edit_mirror_h).performClick();
        // a quarter turn to the right takes the red half up, a flip then down
        editor.findViewById(R.id.edit_turn_right).performClick();
        shown = render();
        // Samples 20 render pixels above and below the cell's middle.
        assertPixel(Color.RED, shown, middle(0)[0], middle(0)[1] - 20);
        assertPixel(Color.YELLOW, shown, middle(0)[0], middle(0)[1] + 20);
        editor.findViewById(R.id.edit_mirror_v).performClick();
        shown = render();
        assertPixel(Color.YELLOW, shown, middle(0)[0], middle(0)[1] - 20);
        // The second cell still shows green, so the edits touched only the tapped photo.
        assertPixel(Color.GREEN, shown, middle(1)[0], middle(1)[1]);
        // its filter bar gives the filter to this photo alone
        editor.findViewById(R.id.edit_filter).performClick();
        idle();
        ViewGroup filterBar = (ViewGroup) editor.findViewById(R.id.ly_filter_bar);
        assertEquals(1, filterBar.getChildCount());
        ViewGroup groups = (ViewGroup) filterBar.findViewById(R.id.ly_filter_groups);
        ((ViewGroup) groups.getChildAt(2)).getChildAt(0).performClick();
        idle();
        AdapterView<?> vintage = (AdapterView<?>) groups.getChildAt(2).findViewById(R.id.hrzlvFilter);
        // Item 1 of the vintage group on this bar.
        vintage.performItemClick(vintage.getChildAt(1), 1, 1);
        // The collage-wide filter stays unset, which shows the filter went to the photo and not to
        // the collage.
        assertNull(collage.getCurrentFilterResCopy());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        open(Color.RED, Color.GREEN, Color.BLUE);
        // Back does not finish the screen at once; it opens a dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        // The toolbar's back button opens the same dialog, and its positive button finishes the
        // activity.
        click(R.id.main_back);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
