/*
 * Robolectric test of the sticker bar and the sticker library view inside BMMainActivity. The main
 * looper is idled after setup and after a group pick so that posted loading and page changes
 * finish. The test checks the names and order in the group list, picks a group to move the pager,
 * and taps grid cells in both views. Both views report a chosen sticker through listeners that
 * append to the shared chosen list. tapped clears that list, checks that exactly one sticker
 * arrived, and returns the sticker's image file name.
 */
package com.smart.libsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.smart.libsticker.sticker.BMStickerBarView;
import com.smart.libsticker.sticker.StickerLibrary;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BMMainActivityTest {

    /**
     * Filled by the listeners of both views and cleared by tapped before each tap.
     */
    private final List<ResourceItem> chosen = new ArrayList<>();

    /**
     * Searches the pager's child views rather than indexing them, matching each tag by reference
     * against the enum constant; fails the test when no page carries that tag.
     */
    private static GridView page(ViewPager pager, StickerLibrary.StickerType type) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getTag() == type) {
                return (GridView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of " + type);
    }

    private String tapped(GridView grid, int position) {
        chosen.clear();
        // A null view with id equal to position is enough for a listener that reads only the
        // position.
        grid.performItemClick(null, position, position);
        assertEquals(1, chosen.size());
        return ((ImageResource) chosen.get(0)).getImageFileName();
    }

    @Test
    public void stickerBarsShowTheirStickersAndHandBackTheTappedOne() {
        BMMainActivity activity = Robolectric.buildActivity(BMMainActivity.class).setup().get();
        // Runs work the activity posted during setup, so the bar's lists are filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        BMStickerBarView bar = (BMStickerBarView) activity.findViewById(R.id.sticker_bar_view);
        bar.setOnStickerChooseListener(new BMStickerBarView.OnStickerChooseListener() {
            @Override
            public void onStickerChosen(ResourceItem sticker) {
                chosen.add(sticker);
            }

            @Override
            public void onCloseClicked() {
            }
        });
        StWBHorizontalListView groups = (StWBHorizontalListView) bar.findViewById(R.id.group_horizontalListView);
        ListAdapter adapter = groups.getAdapter();
        // Expected group names in adapter order; both the count and every position must match.
        String[] names = {"Face U", "emoji", "heart", "Smile", "Love", "Party"};
        assertEquals(names.length, adapter.getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((ResourceItem) adapter.getItem(i)).getName());
        }
        // Child 3 is the fourth laid-out group cell; a non-null drawable shows that its icon was
        // loaded.
        assertNotNull(((ImageView) groups.getChildAt(3).findViewById(R.id.sticker_item_image)).getDrawable());

        ViewPager pager = (ViewPager) bar.findViewById(R.id.pager);
        // Picking group 4, Love, moves the pager to page 4 once the looper has run.
        groups.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        // The fifth group's page is the one tagged STICKER5.
        GridView grid = page(pager, StickerLibrary.StickerType.STICKER5);
        assertEquals(8, grid.getCount());
        assertNotNull(((ImageView) grid.getChildAt(2).findViewById(R.id.img_icon)).getDrawable());
        // Cell positions map to file numbers one higher: position 2 gives 3.png here, and
        // positions 1 and 0 in the library below give 2.png and 1.png.
        assertEquals("sticker/5/3.png", tapped(grid, 2));

        BMStickerLibChooseView library = (BMStickerLibChooseView) activity.findViewById(R.id.sticker_lib_choose_view);
        library.setOnStickerChooseListener(new BMStickerLibChooseView.OnStickerChooseListener() {
            @Override
            public void onBack() {
            }

            @Override
            public void onStickerChosen(ResourceItem sticker) {
                chosen.add(sticker);
            }
        });
        GridView libraryGrid = (GridView) library.findViewById(R.id.sticker_gridView);
        assertEquals("sticker/1/2.png", tapped(libraryGrid, 1));
        // Switching the library to group 3 refills the same GridView, so the next tap on position
        // 0 yields a group 3 sticker.
        library.findViewById(R.id.img_imoji_3).performClick();
        assertEquals("sticker/3/1.png", tapped(libraryGrid, 0));
    }
}
