/*
 * Robolectric test of the sticker bar's two adapters, each shown in a RecyclerView by Lists.show.
 * On the group tabs, a click reports the tab's position and moves the highlight background. A
 * sticker page binds one slice of a group's stickers into a fixed number of cells and reports only
 * the cells that hold a sticker.
 */
package com.galmetra.libfuncview.xlbsticker.stickerbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galmetra.libfuncview.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.cyvirix.libcommoncollage.sticker.StickerItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/** The sticker bar's group tabs and sticker pages: library controls no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class StickerBarTest {

    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theTabsShowTheGroupsAndAPageReportsTheChosenSticker() {
        StickerBarItem hearts = group(10);
        StickerBarItem stars = group(3);
        StickerGroupAdapter tabs = new StickerGroupAdapter(context, Arrays.asList(hearts, stars));
        List<Integer> groups = new ArrayList<>();
        tabs.setClickListener(groups::add);
        RecyclerView tabList = Lists.show(context, tabs);
        assertEquals(2, tabList.getChildCount());
        assertNotNull(((ImageView) tabList.getChildAt(1).findViewById(R.id.img_main_center)).getDrawable());
        // The first tab starts highlighted with this background; after the click on tab 1 the
        // highlight moves there and tab 0's background colour is 0.
        assertEquals(0xFF1A1B1B, background(tabList.getChildAt(0)));
        tabList.getChildAt(1).performClick();
        // Lays the list out again so the children read below show the state after the click.
        Lists.layout(tabList);
        assertEquals(Arrays.asList(1), groups);
        assertEquals(0xFF1A1B1B, background(tabList.getChildAt(1)));
        assertEquals(0, background(tabList.getChildAt(0)));

        // the second page of a group of ten holds its last two stickers
        hearts.setStyle(2);
        // Page index 1 starts right after the first page: its cell 1 holds sticker 9, the last of
        // ten, so cell 0 holds sticker 8 and the other cells up to StickerPager.pageSize are
        // empty.
        StickerGridAdapter page = new StickerGridAdapter(context, hearts, 1);
        List<ResourceItem> chosen = new ArrayList<>();
        page.setClickListener((position, item, isShopAction) -> chosen.add(item));
        RecyclerView grid = Lists.show(context, page);
        // Four columns replace whatever layout Lists.show set, and the next layout binds every
        // cell of the page.
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        Lists.layout(grid);
        assertEquals(StickerPager.pageSize, grid.getChildCount());
        // Style 2, set on the group above, gives the cells the colour style2_color1.
        assertEquals(context.getResources().getColor(R.color.style2_color1), background(grid.getChildAt(0)));
        assertNotNull(((ImageView) grid.getChildAt(1).findViewById(R.id.img_main)).getDrawable());
        grid.getChildAt(1).performClick();
        // Cell 2 lies past the group's last sticker, so its click adds nothing and only one choice
        // is recorded.
        grid.getChildAt(2).performClick();
        assertEquals(1, chosen.size());
        assertSame(hearts.getChildren().get(9), chosen.get(0));
    }

    /**
     * Builds a group of count stickers that all share the same asset icon and image, so only their
     * positions tell them apart.
     */
    private StickerBarItem group(int count) {
        StickerBarItem group = new StickerBarItem(context);
        for (int i = 0; i < count; i++) {
            StickerItem sticker = new StickerItem();
            sticker.setIconType(ResourceItem.ImageSourceType.ASSERT);
            sticker.setIconFileName("bgstyle1/colorbg/icon.png");
            sticker.setImageType(ResourceItem.ImageSourceType.ASSERT);
            sticker.setImageFileName("bgstyle1/gradientbg/icon.png");
            group.addChild(sticker);
        }
        return group;
    }

    /**
     * Reads a background that must be a ColorDrawable; any other drawable fails the cast.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
