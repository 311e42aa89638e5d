/*
 * Runs the template collage screen through the CollageScreen helpers with native graphics. Each
 * test opens it, uses its bars, and renders the TemplateView to check pixels. Exporting keeps what
 * the export hook receives, so OK can be checked by the bitmap it hands over. The tests cover the
 * default template and export, each bar's setting, stickers and text, and a start with no photos.
 */
package org.cyvirix.libcommoncollage.activity;

import static org.calmebex.Screens.assertPixel;
import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.CollageScreen;
import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.calmebex.lib.resource.ColorResource;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.ColorProvider;
import org.cyvirix.libcommoncollage.widget.label.ISInstaTextView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;

/**
 * The common collage screen as its intent starts it, with the uris of two photos in the media
 * store (red with a yellow right half, and green). Its first template for two photos puts them side
 * by side.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Common_Collage_TemplateCollageActivityTest
        extends CollageScreen<Common_Collage_TemplateCollageActivityTest.Exporting, TemplateView> {

    /** The screen as a library user subclasses it, keeping what the export hook is handed. */
    public static class Exporting extends Common_Collage_TemplateCollageActivity {
        /**
         * Null until the hook runs; the test reads it after tapping OK.
         */
        Bitmap exported;

        @Override
        public void onCollageExported(Bitmap bitmap) {
            exported = bitmap;
        }
    }

    public Common_Collage_TemplateCollageActivityTest() {
        // Passing the subclass makes activity an Exporting, so its exported field can be read.
        super(Exporting.class);
    }

    private Bitmap render() {
        // The pixel coordinates checked on a render are in this 300-pixel drawing.
        return Screens.render(collage, 300);
    }

    @Test
    public void showsThePhotosAndExportsTheCollageToItsHook() throws Exception {
        open(Color.RED, Color.GREEN);
        // The first template for two photos is chosen without any tap.
        assertEquals(new TemplateCollageProvider(app, 2).getCollageItem(0).getName(), collage.currentTemplate.getName());
        // the template panel opens by default
        assertNotNull(view(R.id.hrzTemplate));
        Bitmap shown = render();
        // x 50 falls in the red half of the left photo and x 225 in the green right photo, at mid
        // height.
        assertPixel(Color.RED, shown, 50, 150);
        assertPixel(Color.GREEN, shown, 225, 150);

        click(R.id.vOk);
        assertNotNull(activity.exported);
        // The export is 960 wide, and 720,480 lies in the right photo, so it is green.
        assertEquals(960, activity.exported.getWidth());
        assertPixel(Color.GREEN, activity.exported, 720, 480);
    }

    @Test
    public void barsChangeTheTemplateBorderBackgroundFilterAndSpacing() throws Exception {
        open(Color.RED, Color.GREEN);
        choose(R.id.hrzTemplate, 1);
        assertEquals(new TemplateCollageProvider(app, 2).getCollageItem(1).getName(), collage.currentTemplate.getName());

        // a border frame, and "ori" takes it off
        click(R.id.ly_frame);
        choose(R.id.hrzBorder, 1);
        // Index 1 is the frame named "border1"; index 0 takes the frame off again.
        assertEquals("border1", collage.getBorderResource(app).getName());
        choose(R.id.hrzBorder, 0);
        assertNull(collage.getBorderResource(app));

        // a colour, a blurred photo and none as the background, seen at the outer border
        click(R.id.ly_bg);
        click(R.id.img_background_color);
        choose(R.id.hrzBackgroundColor, 3);
        int color = ((ColorResource) new ColorProvider(app).getRes(3)).getColor();
        // Pixel 1,1 lies in the outer border, where the background shows.
        assertPixel(color, render(), 1, 1);
        click(R.id.img_background_blur);
        choose(R.id.hrzBackgroundBlur, 0);
        int blurred = render().getPixel(1, 1);
        // The bounds allow for blur smoothing the pixel, and the pixel's hex value becomes the
        // failure message.
        assertTrue(Integer.toHexString(blurred), Color.red(blurred) > 200 && Color.blue(blurred) < 60);
        click(R.id.img_background_none);
        // With no background the border is white.
        assertPixel(Color.WHITE, render(), 1, 1);

        // a filter for all photos
        click(R.id.ly_filter);
        ((AdapterView<?>) ((ViewGroup) view(R.id.hrzFilter)).getChildAt(0)).performItemClick(null, 1, 1);
        // The filter row is the first child of hrzFilter and is tapped as an adapter view at index
        // 1.
        assertEquals(new FilterList(app).getRes(1).getName(), collage.getCurrentFilterResCopy().getName());

        // the sliders set twice their value as the space and the outer border, the corner in dp
        click(R.id.ly_adjust);
        ((SeekBar) view(R.id.innerSeekBar)).setProgress(6);
        ((SeekBar) view(R.id.outterSeekBar)).setProgress(4);
        assertEquals(12, collage.getInnerWidth());
        assertEquals(8, collage.getOuterWidth());
        click(R.id.ly_shadow);
        ((SeekBar) view(R.id.cornerSeekBar)).setProgress(5);
        // Unlike the two sliders above, the corner radius takes the slider's value unchanged: 5
        // gives 5.
        assertEquals(5, collage.getRadius());
    }

    @Test
    public void chosenStickersAndATextGoOnTheCollage() throws Exception {
        open(Color.RED, Color.GREEN);
        click(R.id.ly_sticker);
        // The sticker panel is the first child of highbarlayout; its pager's first page is a grid
        // of stickers.
        ViewGroup panel = (ViewGroup) ((ViewGroup) view(R.id.highbarlayout)).getChildAt(0);
        GridView page = (GridView) ((ViewPager) panel.findViewById(R.id.pager)).getChildAt(0);
        page.performItemClick(null, 0, 0);
        page.performItemClick(null, 1, 1);
        // The panel title counts the stickers tapped so far, here 2.
        assertEquals(app.getString(R.string.common_collage_selected_sticker_number, 2),
                ((TextView) panel.findViewById(R.id.tx_title)).getText().toString());
        panel.findViewById(R.id.vOk).performClick();
        // Idling lets the stickers chosen in the panel be added before the count is read.
        Screens.idle();
        assertEquals(2, collage.getStickerCount());
        // OK closes the panel by emptying highbarlayout.
        assertEquals(0, ((ViewGroup) view(R.id.highbarlayout)).getChildCount());

        click(R.id.ly_text);
        ISInstaTextView text = (ISInstaTextView) view(R.id.instaTextView);
        // The text bar starts editing at once, so the input is ready without another tap.
        assertTrue(text.isEditing());
        ((EditText) view(R.id.st_text_edit_input)).setText("Hello");
        click(R.id.st_text_btn_done);
        // Done adds the typed text as one sticker on the text layer.
        assertEquals(1, text.getShowTextView().getStickerCount());
    }

    @Test
    public void startedWithoutPhotosItSaysSoAndShowsNoCollage() throws Exception {
        start();
        // Started without photo uris, the screen only toasts, so the test waits for that toast.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Image is not exist!", ShadowToast.getTextOfLatestToast());
        // the loading dialog is gone
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("process"));
        // No template is applied when there are no photos.
        assertNull(((TemplateView) view(R.id.templateView)).currentTemplate);
    }
}
