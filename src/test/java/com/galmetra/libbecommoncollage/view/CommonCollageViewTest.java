/*
 * Renders a CommonCollageView into a 600-pixel bitmap and checks single pixels to prove where each
 * photo lands and how templates, borders, corner radius, masks, stickers and tap-selected edits
 * change the picture. setUp gives the view a fixed 300 x 300 layout before every test. show() must
 * run before render(), because it sets the template, the bitmap list and the loaded images in that
 * order. Points handed to assertColors are in render pixels, twice the view's own, while taps and
 * border or radius values are in view units.
 */
package com.galmetra.libbecommoncollage.view;

import static org.calmebex.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.galmetra.libcollage.template.TemplateBuilder;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ColorResource;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Three solid photos in the three-photo templates g3_8 (two cells over one) and g3_7 (one over
 * two), on a 300 x 300 view, rendered 600 pixels wide with the sticker layer over them; two in
 * g2_n_1 (two cells meeting on a zigzag).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonCollageViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private CommonCollageView view;
    /**
     * Some tests replace this with a provider for two photos or one; template() searches whichever
     * provider is current, so the swap has to come before show().
     */
    private TemplateCollageProvider provider;
    private List<Bitmap> photos;

    @Before
    public void setUp() {
        // Measuring and laying out at exactly 300 gives the view its size before any template is
        // set, matching the 300 x 300 that show() passes to setTemplate.
        view = new CommonCollageView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        provider = new TemplateCollageProvider(context, 3);
        // The photo list has a fixed size; tests hand on subList views of it when a template has
        // fewer cells.
        photos = Arrays.asList(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE));
    }

    private static Bitmap solid(int color) {
        // The 80 x 60 photos have a different shape from every cell, yet a solid colour still
        // shows at each cell's centre however it is scaled.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Searches the current provider by name and fails with the missing name as the message, so a
     * renamed template shows up plainly.
     */
    private CollageItem template(String name) {
        for (int i = 0; i < provider.getCount(); i++) {
            if (name.equals(provider.getCollageItem(i).getName())) {
                return provider.getCollageItem(i);
            }
        }
        throw new AssertionError(name);
    }

    private void show(String template, List<Bitmap> images) {
        view.setTemplate(template(template), 300, 300);
        view.setBitmapList(images);
        view.loadImages(images, true);
    }

    /**
     * The callback result goes into an array because the anonymous listener can only capture a
     * final variable. The result is read right after renderCollage returns, so the listener must
     * already have been called; otherwise getWidth throws a NullPointerException.
     */
    private Bitmap render() {
        final Bitmap[] result = new Bitmap[1];
        view.renderCollage(600, new TemplateView.BitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                result[0] = bitmap;
            }
        });
        assertEquals(600, result[0].getWidth());
        assertEquals(600, result[0].getHeight());
        return result[0];
    }

    /**
     * xy holds x, y pairs and colors[i] is checked at pair i, so CENTRES with three colours checks
     * (150,150), (450,150) and (300,450). Comparing hex strings makes a failure print readable
     * colours, and xy needs at least twice as many entries as colors.
     */
    private static void assertColors(Bitmap bitmap, int[] xy, int... colors) {
        for (int i = 0; i < colors.length; i++) {
            assertEquals("pixel " + xy[2 * i] + "," + xy[2 * i + 1], Integer.toHexString(colors[i]),
                    Integer.toHexString(bitmap.getPixel(xy[2 * i], xy[2 * i + 1])));
        }
    }

    /** The centres of g3_8's cells: top left, top right, bottom. */
    private static final int[] CENTRES = {150, 150, 450, 150, 300, 450};

    @Test
    public void eachPhotoIsAtItsCellsCentreAndTheTemplateDecidesTheCells() {
        show("g3_8", photos);
        assertColors(render(), CENTRES, Color.RED, Color.GREEN, Color.BLUE);
        // g3_7 puts the first photo across the top, the others side by side below
        show("g3_7", photos);
        // The first two points are both in the top cell, so both are red.
        assertColors(render(), new int[]{150, 150, 450, 150, 150, 450, 450, 450},
                Color.RED, Color.RED, Color.GREEN, Color.BLUE);
        // a sticker, a quarter of the view wide in its middle, lies over the photos
        view.addSticker(solid(Color.YELLOW), false);
        // The render's centre (300,300) is inside the sticker, which spans 150 render pixels
        // around it; the other two points stay on their photos.
        assertColors(render(), new int[]{300, 300, 150, 150, 150, 450}, Color.YELLOW, Color.RED, Color.GREEN);
        // g2_n_1's two cells meet on one zigzag, the template's space apart all along it
        provider = new TemplateCollageProvider(context, 2);
        show("g2_n_1", photos.subList(0, 2));
        // At x 471 the first photo is above the zigzag, the gap is at y 300 and the second photo
        // is below.
        assertColors(render(), new int[]{471, 200, 471, 300, 471, 400}, Color.RED, Color.WHITE, Color.GREEN);
    }

    @Test
    public void borderWidthOpensGapsAndCornerRadiusRoundsTheCells() {
        show("g3_8", photos);
        // the template's own space, 20 pixels of the 300 (40 of the render), lies between the cells
        assertColors(render(), new int[]{300, 150, 300, 300}, Color.WHITE, Color.WHITE);
        view.setCollageBorder(0, 0, 0);
        // With all three values zero the cells touch: three pixels either side of the middle line
        // and even the corner (2,2) are already photo.
        assertColors(render(), new int[]{297, 150, 303, 150, 150, 303, 2, 2}, Color.RED, Color.GREEN, Color.BLUE, Color.RED);
        // an outer border of 10 (20 rendered) frames the collage
        view.setCollageBorder(5, -1, 10);
        // x 10 falls inside the 20-pixel frame and x 30 lies just past it.
        assertColors(render(), new int[]{10, 150, 30, 150}, Color.WHITE, Color.RED);
        // a corner radius of 30 (60 rendered) cuts the cells' corners, not their middles
        view.setCollageBorder(0, -1, 0);
        view.setCollageRadius(30);
        // (3,3) and (296,296) are the top-left cell's outer and inner corners, both cut away; its
        // centre keeps the photo.
        assertColors(render(), new int[]{3, 3, 296, 296, 150, 150}, Color.WHITE, Color.WHITE, Color.RED);
    }

    @Test
    public void aCellWithoutItsPhotoShowsTheBackground() {
        // two photos for three cells: the last cell stays empty
        show("g3_8", photos.subList(0, 2));
        assertColors(render(), CENTRES, Color.RED, Color.GREEN, Color.WHITE);
        // a missing photo and a recycled one leave their cells empty, the others stay
        Bitmap recycled = solid(Color.BLUE);
        recycled.recycle();
        // The list holds a null, a live photo and a recycled one, so one render covers both kinds
        // of unusable entry.
        show("g3_8", new ArrayList<Bitmap>(Arrays.asList(null, solid(Color.GREEN), recycled)));
        assertColors(render(), CENTRES, Color.WHITE, Color.GREEN, Color.WHITE);
        // the background is what shows there
        ColorResource black = new ColorResource();
        black.setColor(Color.BLACK);
        view.setBackgroundResource(black);
        // The collage is invalidated after the background change so that the next render draws the
        // new colour.
        view.invalidateCollage();
        assertColors(render(), CENTRES, Color.BLACK, Color.GREEN, Color.BLACK);
    }

    /** The heart template's mask, from the assets, cuts its one photo to a heart, in both libraries' lists. */
    @Test
    public void aMaskedCellShowsItsPhotoOnlyInsideTheMask() {
        // The first two points lie inside the heart and the last two outside it, all in render
        // pixels.
        int[] heart = {300, 300, 300, 380, 300, 500, 60, 540};
        provider = new TemplateCollageProvider(context, 1);
        show("g1_n_6", photos.subList(0, 1));
        assertColors(render(), heart, Color.RED, Color.RED, Color.WHITE, Color.WHITE);
        // The same template from the TemplateBuilder list is set without calling show(), so the
        // photo already loaded stays. If no item matches, setTemplate is skipped and the check
        // only repeats the earlier one.
        TemplateBuilder libcollage = new TemplateBuilder(context, 1);
        for (int i = 0; i < libcollage.getCount(); i++) {
            if ("g1_n_6".equals(libcollage.getItemAt(i).getName())) {
                view.setTemplate(libcollage.getItemAt(i), 300, 300);
            }
        }
        assertColors(render(), heart, Color.RED, Color.RED, Color.WHITE, Color.WHITE);
    }

    @Test
    public void aTappedPhotoIsTurnedAndMirroredAlone() {
        // the second photo is red above green
        Bitmap halves = solid(Color.GREEN);
        // Paints the top 30 of the photo's 60 rows red.
        new Canvas(halves).drawRect(0, 0, 80, 30, paint(Color.RED));
        show("g3_8", Arrays.asList(solid(Color.RED), halves, solid(Color.BLUE)));
        final List<String> told = new ArrayList<String>();
        view.templateViewListener = new TemplateView.TemplateViewListener() {
            @Override
            public void onItemSelected() {
                told.add("selected");
            }

            @Override
            public void onSelectionCleared() {
                told.add("cleared");
            }
        };
        // its cell's quarters: top left, top right, bottom left, bottom right
        int[] quarters = {400, 100, 500, 100, 400, 200, 500, 200};
        assertColors(render(), quarters, Color.RED, Color.RED, Color.GREEN, Color.GREEN);
        // View point (225,75) is render (450,150), the centre of the top-right cell, so the second
        // photo becomes the selected one.
        tap(view, 225, 75);
        // a quarter turn clockwise takes the red half to the right, the mirror back to the left
        view.rotateImage(90);
        assertColors(render(), quarters, Color.GREEN, Color.RED, Color.GREEN, Color.RED);
        view.mirrorImage(-180);
        assertColors(render(), quarters, Color.RED, Color.GREEN, Color.RED, Color.GREEN);
        // edits apply in the order made: the mirrored photo turned clockwise has its red half on top
        view.rotateImage(90);
        assertColors(render(), quarters, Color.RED, Color.RED, Color.GREEN, Color.GREEN);
        // The other cells keep their photos untouched by the edits.
        assertColors(render(), new int[]{150, 150, 300, 450}, Color.RED, Color.BLUE);
        // a tap between the photos clears the selection, and edits then change nothing
        tap(view, 150, 150);
        view.rotateImage(90);
        assertColors(render(), quarters, Color.RED, Color.RED, Color.GREEN, Color.GREEN);
        // Each listener call is logged once, in the order the taps made them.
        assertEquals(Arrays.asList("selected", "cleared"), told);
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
