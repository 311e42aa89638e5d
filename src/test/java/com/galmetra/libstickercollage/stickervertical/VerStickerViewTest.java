/*
 * Robolectric test of the vertical sticker panel. The server rule serves the online list and the
 * catalog loads its three packs. Hearts is made to look downloaded by writing nine PNGs into its
 * unpacked folder, and is stored as the pack applied last. The panel built afterwards is read
 * through its tab list and pager, and taps on grids and a download button reach the listener,
 * which fills chosen and requested.
 */
package com.galmetra.libstickercollage.stickervertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import org.calmebex.MainLooper;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libstickercollage.R;
import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class VerStickerViewTest {

    /**
     * JUnit creates the rule afresh for each test, so the list is put on it before the catalog's
     * init asks for it.
     */
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the listener's onStickersSelected; tap clears it before each click.
     */
    private final List<ResourceItem> chosen = new ArrayList<>();
    private StickerMaterial requested;

    /** The grid the pager shows for a page: the one whose first sticker has the given icon. */
    private static GridView grid(ViewPager pager, String firstIcon) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof GridView
                    && ((ResourceItem) ((GridView) page).getAdapter().getItem(0)).getIconFileName().equals(firstIcon)) {
                return (GridView) page;
            }
        }
        throw new AssertionError("no page of " + firstIcon);
    }

    private Bitmap tap(GridView grid, int position) {
        chosen.clear();
        // The click passes a null view and uses the position as id, and exactly one sticker must
        // reach the listener.
        grid.performItemClick(null, position, position);
        assertEquals(1, chosen.size());
        // The bitmap is kept only if the callback runs before getImageBitmap returns; the
        // one-element array lets the anonymous callback store it.
        final Bitmap[] image = new Bitmap[1];
        ((ImageResource) chosen.get(0)).getImageBitmap(app, new ImageResource.ImageCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                image[0] = bitmap;
            }

            @Override
            public void onImageLoadFailed() {
            }
        });
        assertNotNull(image[0]);
        return image[0];
    }

    @Test
    public void panelShowsTheBuiltInAndDownloadedPacksAndHandsOnATappedSticker() throws Exception {
        StickerPacks.serveList(server);
        StickerCatalog.getInstance().init(app);
        // init loads in the background, and waiting for three materials means Hearts, Broken and
        // Gold have all arrived.
        MainLooper.idleUntil(() -> StickerCatalog.getInstance().getMaterials().size() == 3);
        StickerMaterial hearts = StickerCatalog.getInstance().findSticker("hearts");
        File pack = StickerLoader.getUnpackedDir(app, hearts);
        pack.mkdirs();
        // Sticker n is written in colour 0xFF000000 + n, so one pixel later tells which file was
        // shown.
        for (int n = 1; n <= 9; n++) {
            Files.write(new File(pack, n + ".png").toPath(), StickerPacks.png(0xFF000000 + n));
        }
        // the pack the detail screen applied last
        PreferenceUtils.putString(app, "sp_smd", "key_smd_apply", "Hearts");

        // The panel is built only after the catalog, the files and the stored pack name are in
        // place, so its first load sees all three.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VerStickerView panel = new VerStickerView(host, false);
        host.setContentView(panel);
        panel.setOnStickerNewChooseListener(new VerStickerView.OnStickerChooseListener() {
            @Override
            public void onStickersSelected(List<ResourceItem> stickers) {
                chosen.addAll(stickers);
            }

            @Override
            public void onConfirmed() {
            }

            @Override
            public void onSureClicked() {
            }

            @Override
            public void onStoreRequested() {
            }

            @Override
            public void onStickerDownloadRequested(StickerMaterial sticker) {
                requested = sticker;
            }
        });
        final StWBHorizontalListView tabs = (StWBHorizontalListView) panel.findViewById(R.id.HorizontalListView);
        // Six tabs: the three built-in groups, then the three online packs in the served order.
        MainLooper.idleUntil(() -> tabs.getAdapter().getCount() == 6);
        ListAdapter groups = tabs.getAdapter();
        String[] names = {"Smile", "Love", "Party", "Hearts", "Broken", "Gold"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((ResourceItem) groups.getItem(i)).getName());
        }

        // built-in packs take a page each, Hearts' nine stickers two, the packs to download one each
        ViewPager pager = (ViewPager) panel.findViewById(R.id.view_pager);
        // Seven pages: one each for the three built-in packs, two for Hearts' nine stickers, and
        // one each for Broken and Gold.
        assertEquals(7, pager.getAdapter().getCount());
        // Advances the clock 300 ms so the panel's move to the pack applied last can run; page 3
        // is Hearts' first page, after the three built-in ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, pager.getCurrentItem());
        GridView heartsPage = grid(pager, new File(pack, "1.png").getPath());
        // Hearts' first page holds 8 of its 9 stickers; position 2 is 3.png, so its bitmap has
        // colour 0xFF000003.
        assertEquals(8, heartsPage.getCount());
        assertEquals(0xFF000003, tap(heartsPage, 2).getPixel(0, 0));

        // Tab 1, Love, moves the pager to page 1, whose first sticker has the asset
        // sticker/5/1.png as both icon and image.
        tabs.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        tap(grid(pager, "sticker/5/1.png"), 0);
        assertEquals("sticker/5/1.png", ((ImageResource) chosen.get(0)).getImageFileName());

        // a pack still to download offers its download instead
        tabs.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 4 is Broken, still to download; its page is not a grid but a card with the pack's
        // name and a download button. Every non-grid page is expected to hold rec_name, and the
        // click on Broken's rec_download hands its material to onStickerDownloadRequested.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (!(page instanceof GridView) && ((TextView) page.findViewById(R.id.rec_name)).getText().toString().equals("Broken")) {
                page.findViewById(R.id.rec_download).performClick();
            }
        }
        assertEquals("broken", requested.getUniqueId());
    }
}
