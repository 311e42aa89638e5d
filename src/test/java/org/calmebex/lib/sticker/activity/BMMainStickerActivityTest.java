/*
 * Drives the sticker picker activity: a tab indicator over a view pager of sticker grids, one page
 * per group. Tests switch tabs and check the shown grid's size and its icons against the asset
 * images. They also check that tapping a sticker finishes the activity with its name and type,
 * that a recreated activity keeps its page, and that the back bar cancels.
 */
package org.calmebex.lib.sticker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.calmebex.instasticker.R;
import org.calmebex.viewpagerindicator.BMTabPageIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BMMainStickerActivityTest {

    private BMMainStickerActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMMainStickerActivity.class);
        BMMainStickerActivity activity =
                Robolectric.buildActivity(BMMainStickerActivity.class, intent).setup().get();
        // Idles the main looper so the pager's fragments are attached and their grids exist before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private GridView shownGrid(BMMainStickerActivity activity) {
        // Several page fragments can be attached at once; the current page is the one marked
        // visible to the user that also has a view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return (GridView) f.getView().findViewById(R.id.st_sticker_grid);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Returns the colour of the asset image's top-left pixel, used to match a grid cell's icon
     * with the asset it was loaded from; the stream is closed even if decoding fails.
     */
    private static int assetColour(String path) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        } finally {
            in.close();
        }
    }

    @Test
    public void tappedStickerOfATabGoesBackToTheCaller() throws Exception {
        BMMainStickerActivity activity = launch();

        BMTabPageIndicator tabs = (BMTabPageIndicator) activity.findViewById(R.id.indicator);
        // Three tabs, Emoji first, whose grid holds 20 stickers.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Emoji", tabs.getTabAt(0).getText());
        assertEquals("Heart", tabs.getTabAt(1).getText());
        assertEquals("Cute", tabs.getTabAt(2).getText());
        assertEquals(20, shownGrid(activity).getCount());

        // the Heart tab turns the pager to the heart grid
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Idling lets the page change settle before the pager and the shown grid are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        GridView grid = shownGrid(activity);
        assertEquals(24, grid.getCount());

        // Cell 3 is the fourth sticker, so its icon matches heart/icons/icon_4.png, while its
        // result name heart_0003 keeps the zero-based index.
        View cell = grid.getChildAt(3);
        Bitmap icon = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.img_icon)).getDrawable()).getBitmap();
        assertEquals(assetColour("heart/icons/icon_4.png"), icon.getPixel(0, 0));

        // Tapping the cell finishes with RESULT_OK and a result intent naming the sticker and
        // giving type "2" for the Heart page.
        grid.performItemClick(cell, 3, grid.getItemIdAtPosition(3));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("heart_0003", result.getStringExtra("stickerResName"));
        assertEquals("2", result.getStringExtra("stickerType"));
    }

    @Test
    public void aRotatedScreenStillShowsTheStickersOfItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMMainStickerActivity.class);
        ActivityController<BMMainStickerActivity> controller =
                Robolectric.buildActivity(BMMainStickerActivity.class, intent).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
        // Moving to page 1 before recreation makes it observable whether the page is kept.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a configuration change does; the pager
        // must come back on page 1 with the heart grid and its icons loaded again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
        GridView grid = shownGrid(controller.get());
        assertEquals(24, grid.getCount());
        Bitmap icon = ((BitmapDrawable) ((ImageView) grid.getChildAt(3).findViewById(R.id.img_icon)).getDrawable()).getBitmap();
        assertEquals(assetColour("heart/icons/icon_4.png"), icon.getPixel(0, 0));
    }

    @Test
    public void backBarFinishesWithoutAResult() {
        BMMainStickerActivity activity = launch();

        // The back bar finishes without setting a result, so the code stays RESULT_CANCELED.
        activity.findViewById(R.id.vTopBack).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
