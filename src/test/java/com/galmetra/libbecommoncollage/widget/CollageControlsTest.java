/*
 * Drives the grid collage's standalone controls under Robolectric with native graphics. Each test
 * builds one control, hosts it in a plain activity and wires a listener that appends what it hears
 * to the shared list. It then fires taps or setter calls and compares that list with the expected
 * events, in order. JUnit makes a fresh instance, and so a fresh activity and list, for each test
 * method, so no event carries over between tests. One test checks the scaled bitmap loader on its
 * own, and the photo-edit test renders the collage to check pixels after a mirror.
 */
package com.galmetra.libbecommoncollage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libbecommoncollage.view.CommonCollageView;
import com.galmetra.libbecommoncollage.widget.blur.TemplateBlurBar;
import com.galmetra.libbecommoncollage.widget.collage.ViewTemplateFrame;
import com.galmetra.libbecommoncollage.widget.collage.ViewTemplateHorizonList;
import com.galmetra.libbecommoncollage.widget.filter.FilterPanel;
import com.galmetra.libbecommoncollage.widget.photoedit.TemplateViewEditBar;

import org.calmebex.Screens;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.resource.ResourceItem;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/** The grid collage's controls that no screen of the app hosts, each in a plain activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageControlsTest {

    /**
     * Built, created, started and resumed once per test instance; every control under test takes
     * it as context and is shown in it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Events in the order the listeners heard them; each assertEquals compares it with a list, so
     * both the entries and their order must match.
     */
    private final List<String> heard = new ArrayList<String>();

    /**
     * The fixed 320 by 120 frame and the idle of the main looper let the view lay out and its
     * adapters fill their rows before a tap is made.
     */
    private void show(View view) {
        activity.setContentView(view, new FrameLayout.LayoutParams(320, 120));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the adapter view's item click listener with no row view; the position is passed as the
     * id too.
     */
    private static void choose(View list, int position) {
        ((AdapterView<?>) list).performItemClick(null, position, position);
    }

    /**
     * The provider is built with 3 templates; a tap on position 2 must report exactly that item's
     * name once, and the listener also checks that an icon bitmap came with it.
     */
    @Test
    public void theTemplateStripHandsOnTheTappedTemplateWithItsIcon() {
        ViewTemplateHorizonList strip = new ViewTemplateHorizonList(activity, null);
        strip.setOnTemplateChangedListener(new ViewTemplateHorizonList.TemplateChangeListener() {
            @Override
            public void onTemplateChanged(Bitmap bitmap, ResourceItem item) {
                assertNotNull(bitmap);
                heard.add(item.getName());
            }
        });
        TemplateCollageProvider provider = new TemplateCollageProvider(activity, 3);
        strip.setManager(provider);
        show(strip);
        choose(strip.findViewById(R.id.templateList), 2);
        assertEquals(Arrays.asList(provider.getCollageItem(2).getName()), heard);
    }

    @Test
    public void theFrameStripHandsOnTheTappedFrameAndItsClose() {
        // The frame strip is built with a size argument of 100; the tap on position 3 is expected
        // to report the item named border3, and the close button then adds close after it.
        ViewTemplateFrame strip = new ViewTemplateFrame(activity, null, 100);
        strip.setOnTemplateFrameSeletorListener(new ViewTemplateFrame.TemplateFrameListener() {
            @Override
            public void onFrameSelected(ResourceItem item) {
                heard.add(item.getName());
            }

            @Override
            public void onClose() {
                heard.add("close");
            }
        });
        show(strip);
        choose(strip.findViewById(R.id.frameList), 3);
        strip.findViewById(R.id.layout_close).performClick();
        assertEquals(Arrays.asList("border3", "close"), heard);
    }

    @Test
    public void theBlurBarHandsOnItsSliderPickAndClose() {
        TemplateBlurBar bar = new TemplateBlurBar(activity, null);
        bar.setOnBlurBarChangedListener(new TemplateBlurBar.BlurBarListener() {
            @Override
            public void onCloseRequested() {
                heard.add("close");
            }

            @Override
            public void onSelectBackground() {
                heard.add("pick");
            }

            @Override
            public void onBlurChanged(int value) {
                heard.add("blur " + value);
            }
        });
        show(bar);
        // Setting the value in code is expected to notify the listener with blur 30, ahead of the
        // select and close buttons, which report in that order.
        bar.setBlurValue(30);
        bar.findViewById(R.id.btn_blur_bg_select).performClick();
        bar.findViewById(R.id.layout_close).performClick();
        assertEquals(Arrays.asList("blur 30", "pick", "close"), heard);
    }

    /** The background and blur bars load a picked picture at the collage's width and height. */
    @Test
    public void aPickedPictureIsLoadedAtTheAskedWidthAndHeight() throws Exception {
        // A 200 by 200 PNG is written to a temp file; loading it at 120 by 60 must return exactly
        // that size, so the loader does not keep the square's aspect ratio.
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        Bitmap loaded = CollageUtils.loadScaledBitmap(activity, Uri.fromFile(file), 120, 60);
        assertEquals(120, loaded.getWidth());
        assertEquals(60, loaded.getHeight());
    }

    @Test
    public void theFilterPanelGivesTheTappedFilterToTheSelectedPhoto() {
        // The anonymous subclass replaces setFilter so the filter the panel hands over is recorded
        // by name; position 2 of the panel's list is expected to carry the name F4.
        CommonCollageView collage = new CommonCollageView(activity) {
            @Override
            public void setFilter(FilterRes filter) {
                heard.add(filter.getName());
            }
        };
        FilterPanel panel = FilterPanel.getInstance(activity).setTemplateView(collage);
        show(panel);
        choose(panel.findViewById(R.id.hrzTemplate), 2);
        // Released before the check; the name was already recorded during the tap.
        panel.release();
        assertEquals(Arrays.asList("F4"), heard);
    }

    @Test
    public void thePhotoEditBarTurnsTheSelectedPhotoAndHandsOnCloseAndFilter() {
        // A vertical screen puts a 300 by 300 collage above a 300 by 80 edit bar, so both are laid
        // out together in the activity.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        CommonCollageView collage = new CommonCollageView(activity);
        screen.addView(collage, new LinearLayout.LayoutParams(300, 300));
        TemplateViewEditBar bar = new TemplateViewEditBar(activity, null);
        screen.addView(bar, new LinearLayout.LayoutParams(300, 80));
        activity.setContentView(screen);
        // one photo, red above green, in the one-cell template
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(photo).drawRect(0, 0, 80, 40, red);
        // The one-cell template fills the whole 300 by 300 collage; after the photo loads and the
        // looper idles, a tap at the centre selects that cell for the bar to act on.
        collage.setTemplate(new TemplateCollageProvider(activity, 1).getCollageItem(0), 300, 300);
        collage.loadImages(Arrays.asList(photo), true);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(collage, 150, 150);

        bar.setTemplateView(collage);
        bar.setOnPhotoEditBarListener(new TemplateViewEditBar.PhotoEditListener() {
            @Override
            public void onCloseClicked() {
                heard.add("close");
            }

            @Override
            public void onFilterClicked() {
                heard.add("filter");
            }
        });
        // The vertical mirror flips the selected photo: before it, red was the top half. So
        // afterwards the pixel at y 90, in the upper half, must be green, and the one at y 210
        // must be red.
        bar.findViewById(R.id.edit_mirror_v).performClick();
        Bitmap shown = Screens.render(collage, 300);
        assertEquals(Color.GREEN, shown.getPixel(150, 90));
        assertEquals(Color.RED, shown.getPixel(150, 210));
        // Filter and close only report to the listener, so the list must read filter then close.
        bar.findViewById(R.id.edit_filter).performClick();
        bar.findViewById(R.id.layout_close).performClick();
        assertEquals(Arrays.asList("filter", "close"), heard);
    }
}
