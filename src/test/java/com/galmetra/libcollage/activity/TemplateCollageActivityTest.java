/*
 * Starts the collage activity through the CollageScreen helpers with two solid photos and drives
 * its bars by clicks, list picks and slider moves. It then checks the TemplateView, either by
 * rendering it 300 pixels wide and reading pixels or through its getters. The Sharing subclass
 * keeps the bitmap handed to the share hook so that a test can wait for it. A start with no photos
 * must end on a toast and a collage with no template.
 */
package com.galmetra.libcollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.galmetra.libcollage.template.TemplateBuilder;

import org.calmebex.CollageScreen;
import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;

/**
 * libcollage's collage screen as its intent starts it, with the uris of two photos in the media
 * store (red with a yellow right half, and green). Its first template for two photos puts them side
 * by side inside an outer border, where the background shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateCollageActivityTest extends CollageScreen<TemplateCollageActivityTest.Sharing, TemplateView> {

    /** The screen as a library user subclasses it, keeping what the share hook is handed. */
    public static class Sharing extends TemplateCollageActivity {
        /**
         * Stays null until onShareComplete runs; the share test polls for it on the main looper.
         */
        Bitmap shared;

        @Override
        public void onShareComplete(Bitmap shareBitmap) {
            shared = shareBitmap;
        }
    }

    public TemplateCollageActivityTest() {
        // The base class launches the Sharing subclass, so that test code can read
        // activity.shared.
        super(Sharing.class);
    }

    private Bitmap render() {
        return Screens.render(collage, 300);
    }

    private int background() {
        // (1,1) lies in the outer border, where only the background shows.
        return render().getPixel(1, 1);
    }

    private static void assertPixel(int color, int pixel) {
        // Hex strings make a colour mismatch readable in the failure message.
        assertEquals(Integer.toHexString(color), Integer.toHexString(pixel));
    }

    @Test
    public void showsThePhotosChangesTemplateAndSharesTheCollageToItsHook() throws Exception {
        open(Color.RED, Color.GREEN);
        // The screen is expected to start on the first two-photo template in the TemplateBuilder
        // list.
        assertEquals(new TemplateBuilder(app, 2).getItemAt(0).getName(), collage.currentTemplate.getName());
        Bitmap shown = render();
        // x 40 is in the left part of the first photo, so it shows that photo's red half.
        assertPixel(Color.RED, shown.getPixel(40, 150));
        assertPixel(Color.GREEN, shown.getPixel(225, 150));

        // the template bar is open from the start
        choose(R.id.templateList, 1);
        assertEquals(new TemplateBuilder(app, 2).getItemAt(1).getName(), collage.currentTemplate.getName());

        click(R.id.ly_share_container);
        // Sharing finishes later on the main looper, so the test waits until the hook has stored a
        // bitmap.
        MainLooper.idleUntil(() -> activity.shared != null);
        // a phone shares at the middle size
        assertEquals(600, activity.shared.getWidth());
    }

    @Test
    public void backgroundBarsPutColoursImagesGradientsAndBlurBehindThePhotos() throws Exception {
        open(Color.RED, Color.GREEN);
        click(R.id.ly_bg);
        // Background group 1 is plain black and group 3 an image whose colour comes from the named
        // asset.
        choose(R.id.horizontalListView1, 1);
        assertPixel(Color.BLACK, background());
        choose(R.id.horizontalListView1, 3);
        assertPixel(assetColor("common_bg/basic/basic_61.jpg"), background());
        // "Color" opens the colour strip
        choose(R.id.horizontalListView1, 2);
        assertEquals(View.VISIBLE, view(R.id.color_layout).getVisibility());
        choose(R.id.horizontalListView2, 0);
        assertPixel(app.getResources().getColor(R.color.collage_bg_fresh1), background());

        // the common bar: a gradient, turned in hue by its slider
        click(R.id.ly_common);
        click(R.id.item_gradient);
        choose(R.id.horizontalGradientListView, 0);
        int start = app.getResources().getColor(R.color.collage_bg_gradient_1_1);
        int gradient = background();
        // The pixel near the corner must be within 8 of the gradient's start colour in red and
        // blue; it need not match exactly.
        assertTrue(Integer.toHexString(gradient), Math.abs(Color.red(gradient) - Color.red(start)) < 8
                && Math.abs(Color.blue(gradient) - Color.blue(start)) < 8);
        ((SeekBar) view(R.id.seekbar_gradient)).setProgress(270);
        // Moving the hue slider to 270 must change the pixel away from the first gradient reading.
        assertNotEquals(Integer.toHexString(gradient), gradient, background());

        // blur puts the first photo blurred behind; reset brings white back
        click(R.id.item_blur);
        int blurred = background();
        // Blurring the red and yellow first photo leaves a high red and a low blue in the
        // background.
        assertTrue(Integer.toHexString(blurred), Color.red(blurred) > 200 && Color.blue(blurred) < 60);
        click(R.id.item_reset);
        assertPixel(Color.WHITE, background());

        // shadow darkens the gap round the photos; the ratio goes to 3:4
        int gap = render().getPixel(150, 5);
        click(R.id.item_shadow);
        assertTrue(Color.red(render().getPixel(150, 5)) < Color.red(gap));
        click(R.id.item_scale);
        // At 3:4 a 300-wide render is 400 pixels high.
        assertEquals(400, render().getHeight());
    }

    @Test
    public void frameAdjustPhotoEditStickerAndLabelBarsWork() throws Exception {
        open(Color.RED, Color.GREEN);
        click(R.id.ly_frame);
        choose(R.id.frameList, 2);
        assertEquals("border2", collage.getBorderResource(app).getName());

        click(R.id.ly_adjust);
        ((SeekBar) view(R.id.seekbar_outer)).setProgress(4);
        // Progress 4 on the outer slider gives an outer width of 8.
        assertEquals(8, collage.getOuterWidth());
        ((SeekBar) view(R.id.seekbar_rotation)).setProgress(25);
        // Progress 25 on the rotation slider gives 10 degrees; the slider is then set back to 15.
        assertEquals(10, collage.getRotaitonDegree());
        ((SeekBar) view(R.id.seekbar_rotation)).setProgress(15);

        // a tapped photo opens the photo bar, which mirrors it and filters it
        Screens.tap(collage, collage.getWidth() / 4, collage.getHeight() / 2);
        assertEquals(1, ((ViewGroup) view(R.id.ly_photoeditor)).getChildCount());
        click(R.id.item_reversal);
        // Mirroring swaps the first photo's halves, so x 40 now shows the yellow.
        assertPixel(Color.YELLOW, render().getPixel(40, 150));
        click(R.id.item_filter);
        assertEquals(View.VISIBLE, view(R.id.viewSelectorFilter).getVisibility());
        click(R.id.hide_filter);
        // Hiding the filter empties the photo editor container again.
        assertEquals(0, ((ViewGroup) view(R.id.ly_photoeditor)).getChildCount());

        click(R.id.ly_sticker);
        ViewPager pager = (ViewPager) view(R.id.pager);
        GridView page = (GridView) pager.getChildAt(0);
        page.performItemClick(null, 0, 0);
        // Idling lets the sticker's addition finish before it is counted.
        Screens.idle();
        assertEquals(1, collage.getStickerCount());

        click(R.id.ly_label);
        BMInstaTextView text = (BMInstaTextView) view(R.id.instaTextView);
        assertTrue(text.isEditing());
        ((EditText) view(R.id.st_text_edit_input)).setText("Hello");
        click(R.id.st_text_btn_done);
        // The typed text becomes one sticker on the text view.
        assertEquals(1, text.getShowTextView().getStickerCount());
        // the labels: libcollage's list, whose Text button hides it and opens a new text in the
        // 15th font
        click(R.id.ly_label);
        click(R.id.st_text_btn_label);
        View labels = view(R.id.content_layout);
        assertTrue(labels.isShown());
        click(R.id.btn_label_text);
        assertFalse(labels.isShown());
        assertTrue(text.isEditing());
    }

    @Test
    public void startedWithoutPhotosItSaysSoAndShowsNoCollage() throws Exception {
        start();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image is not exist!", ShadowToast.getTextOfLatestToast());
        // the loading dialog is gone
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("process"));
        // The collage view still has no template.
        assertNull(((TemplateView) view(R.id.templateView)).currentTemplate);
    }
}
