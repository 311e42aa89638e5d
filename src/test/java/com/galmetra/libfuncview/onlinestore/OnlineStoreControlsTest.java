/*
 * Tests the store page and adapters against the effect list that StoreFixture serves; EffectStore
 * reads it fresh through the server rule before each test. The first test takes an effect through
 * download, unzip and apply on a group page. The first tap downloads; the second sets result 64 on
 * the activity and saves the path to preferences. The second test builds each adapter over the
 * store's groups and checks rows, labels and what each click reports. Everything reported goes
 * into one chosen list, whose indexes follow the order of the clicks.
 */
package com.galmetra.libfuncview.onlinestore;

import static com.galmetra.libfuncview.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.libfuncview.Lists;
import com.galmetra.libfuncview.StoreFixture;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libfuncview.onlinestore.adapter.BottomBarAdapter;
import com.galmetra.libfuncview.onlinestore.adapter.DownloadAdapter;
import com.galmetra.libfuncview.onlinestore.adapter.StoreListAdapter;
import com.galmetra.libfuncview.onlinestore.adapter.StoreStyle3Adapter;
import com.galmetra.libfuncview.onlinestore.view.OnlineStoreEffectD2View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calmebex.MainLooper;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoeditor.photocollage.collageframepro.libfuncview.R;
import stubs.server.MaterialServerStub;

/** The other store controls over what EffectStore holds: library controls no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStoreControlsTest {

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();
    private List<StoreCategory> groups;

    @Before
    public void serveTheStore() throws Exception {
        StoreFixture.serve(server, context);
        // Group 0 is Film, holding film1 and film2, and group 1 is Sketch.
        groups = EffectStore.getInstance().getCategories();
    }

    @Test
    public void aGroupPageDownloadsAnEffectAndUsesItWithResult64() throws Exception {
        OnlineStoreEffectD2View page = new OnlineStoreEffectD2View(context, groups.get(0));
        List<String> back = new ArrayList<>();
        page.setOnOnlineStoreEffectD2ViewCallBack(() -> back.add("back"));
        // The page title comes from the group's first effect, film1, which heads the page.
        assertEquals("Film one", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        Lists.layout(grid);
        // the first effect heads the page, the grid holds the others
        assertEquals(1, grid.getChildCount());
        View download = grid.getChildAt(0).findViewById(R.id.ly_download);
        assertFalse(download.isSelected());

        StoreResource film2 = groups.get(0).getItems().get(1);
        // This tap starts film2's download. The looper is pumped until the selected state on
        // ly_download marks that it has finished.
        grid.getChildAt(0).findViewById(R.id.ly_download_container).performClick();
        MainLooper.idleUntil(download::isSelected);
        // After download the zip is unpacked into the effect's local path, and the zip file is
        // removed.
        assertTrue(new File(film2.getLocalPath(), "filter.acv").isFile());
        assertFalse(new File(film2.getLocalPath() + ".zip").exists());

        // A tap on an effect that is already downloaded applies it. It sets result code 64 with
        // the path in the item_res extra and stores the same path in preferences.
        grid.getChildAt(0).findViewById(R.id.ly_download_container).performClick();
        assertEquals(64, shadowOf(context).getResultCode());
        assertEquals(film2.getLocalPath(), shadowOf(context).getResultIntent().getStringExtra("item_res"));
        assertEquals(film2.getLocalPath(), PreferenceUtils.getString(context, "effect_ol_store_apply", "contentfilepath"));
        page.findViewById(R.id.btn_back).performClick();
        assertEquals(Arrays.asList("back"), back);
    }

    @Test
    public void theListsShowTheGroupsAndEffectsAndReportTheChosenOne() {
        StoreStyle3Adapter groupList = new StoreStyle3Adapter(context, groups);
        List<Object> chosen = new ArrayList<>();
        groupList.setListener((view, position, group) -> chosen.add(group));
        RecyclerView rows = Lists.show(context, groupList);
        // One row per group. The bottom divider is hidden on the last row.
        assertEquals(2, rows.getChildCount());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.bottom_line).getVisibility());
        rows.getChildAt(1).performClick();
        assertSame(groups.get(1), chosen.get(0));

        // mkdirs creates filter.acv as a folder under film1's path. The adapter accepts this, so
        // film1 shows Downloaded without any download.
        new File(groups.get(0).getItems().get(0).getLocalPath(), "filter.acv").mkdirs();
        StoreListAdapter effectList = new StoreListAdapter(context, groups.get(0));
        effectList.setListener((view, position, effect) -> chosen.add(effect));
        rows = Lists.show(context, effectList);
        assertEquals("Downloaded", text(rows.getChildAt(0), R.id.txt_download));
        assertEquals("Download", text(rows.getChildAt(1), R.id.txt_download));
        rows.getChildAt(1).performClick();
        // StoreListAdapter reports the StoreResource itself, so chosen[1] is film2.
        assertSame(groups.get(0).getItems().get(1), chosen.get(1));

        // the numbered item icons of one effect, as many as its icon count
        DownloadAdapter items = new DownloadAdapter(context, groups.get(0).getItems().get(0));
        items.setListener(chosen::add);
        rows = Lists.show(context, items);
        // The list is switched to a four-column grid and laid out again, so the icon cells are
        // bound as a grid.
        rows.setLayoutManager(new GridLayoutManager(context, 4));
        Lists.layout(rows);
        // There are two cells, matching film1's icon_num of 2.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Lists.layout(rows);
        // DownloadAdapter reports the cell index, so the second cell gives 1.
        assertEquals(1, chosen.get(2));
        // After the layout the tapped cell's name gets a solid colour background, which marks the
        // selection.
        assertEquals(0xff00df84, ((ColorDrawable) rows.getChildAt(1).findViewById(R.id.text_name).getBackground()).getColor());

        ResourceItem color = new ResourceItem();
        // These icon names are asset paths that the bar loads for its rows.
        color.setIconFileName("bgstyle1/colorbg/icon.png");
        color.setShowText("Color");
        ResourceItem gradient = new ResourceItem();
        gradient.setIconFileName("bgstyle1/gradientbg/icon.png");
        gradient.setShowText("Gradient");
        BottomBarAdapter bar = new BottomBarAdapter(context, Arrays.asList(color, gradient));
        bar.setListener(chosen::add);
        rows = Lists.show(context, bar);
        assertEquals("Gradient", text(rows.getChildAt(1), R.id.text_name));
        rows.getChildAt(1).performClick();
        // BottomBarAdapter also reports the index, so the second row gives 1.
        assertEquals(1, chosen.get(3));
    }
}
