/*
 * Exercises the online material stores against a stub server rule. serveMaterial puts a type's
 * list, icon and zip on the stub, and known writes a material's folder straight to disk. Each test
 * launches the sticker or background store, taps rows and polls the main looper until the list
 * fills or the download dialog closes. The asserts check the files under
 * online_material/<type>/<id>, the row count of each tab, and the toasts that
 * BMOnlineStickerStoreActivity raises for a failed list fetch, download or unzip. The last test
 * checks MaterialCache's staleness rule.
 */
package org.calmebex.lib.onlinestore;

import static org.calmebex.Zips.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.calmebex.lib.onlinestore.activity.BMOnlineBgStoreActivity;
import org.calmebex.lib.onlinestore.activity.BMOnlineStickerStoreActivity;
import org.calmebex.lib.onlinestore.manager.MaterialCache;
import org.calmebex.lib.onlinestore.resource.MaterialListProvider;
import org.calmebex.lib.onlinestore.widget.DownloadDialog;
import org.calmebex.MainLooper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class MaterialStoreTest {

    /**
     * Base of the icon and zip URLs written into each served list.
     */
    private static final String HOST = "https://s1.materials.example/";

    /**
     * Created anew for each test instance, so each test's URLs and bytes are its own.
     */
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void stickerStoreDownloadsAMaterialIntoItsFolder() throws Exception {
        // The zip holds a group icon and one folder 1 with its icon and main file; the served list
        // names the material Pack hearts.
        serveMaterial("sticker", "hearts", zip("group_icon.pdata", "1/icon.pdata", "1/main.jdata"));
        Activity store = Robolectric.buildActivity(BMOnlineStickerStoreActivity.class).setup().get();
        final ListView list = store.findViewById(R.id.activity_store_list_view);
        // The row appears only after refreshList's thread ends and showList runs again on the main
        // thread, so the test polls instead of idling once.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = firstRow(list);
        assertEquals("Pack hearts", ((TextView) row.findViewById(R.id.down_text)).getText().toString());
        final ImageView icon = row.findViewById(R.id.down_bg_img);
        // The row's icon is fetched from the served PNG asynchronously as well, so the test waits
        // until the image view has a drawable.
        MainLooper.idleUntil(() -> icon.getDrawable() != null);

        // downloadMaterial shows the DownloadDialog before it starts and dismisses it in onLoaded
        // or onLoadFailed, so the dialog closing marks the end of the download.
        row.findViewById(R.id.down_download_btn).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());
        MainLooper.idleUntil(() -> !dialog.isShowing());

        // The content is unzipped into a folder named after the id inside the material's folder,
        // and deleteZip removes the zip. showList then finds nothing left to download, so the tab
        // is empty and its message shows.
        File root = new File(app.getFilesDir(), "online_material/sticker/hearts");
        assertTrue(new File(root, "hearts/1/main.jdata").isFile());
        assertFalse(new File(root, "hearts.zip").exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, store.findViewById(R.id.message).getVisibility());
        // The downloaded tab lists the material through MaterialCache, which is then loaded and no
        // longer stale.
        store.findViewById(R.id.activity_store_exist_download).performClick();
        assertEquals(1, list.getAdapter().getCount());
        MaterialCache.loadMaterials(app, "sticker");
        assertEquals("hearts", MaterialCache.getMaterials("sticker").get(0).getUniqueName());
        assertFalse(MaterialCache.isStale("sticker"));
    }

    @Test
    public void bgStoreDownloadsABackgroundAndItsManagerDeletesIt() throws Exception {
        // The background store has its own list view; its row's btn_img downloads here and deletes
        // in manager mode.
        serveMaterial("background", "wood", zip("group_icon.pdata", "1/main.jdata"));
        Activity store = Robolectric.buildActivity(BMOnlineBgStoreActivity.class).setup().get();
        final ListView list = store.findViewById(R.id.bg_list_view);
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        firstRow(list).findViewById(R.id.btn_img).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        MainLooper.idleUntil(() -> !dialog.isShowing());
        File content = new File(app.getFilesDir(), "online_material/background/wood/wood");
        assertTrue(new File(content, "1/main.jdata").isFile());
        assertEquals(0, list.getAdapter().getCount());

        // Manager mode shows the delete drawable on the row button. Deleting removes the content
        // folder but leaves JSONInfo.txt beside it, and the row drops out of the list.
        store.findViewById(R.id.activity_store_manager).performClick();
        ImageView button = firstRow(list).findViewById(R.id.btn_img);
        assertEquals(R.drawable.st_img_bg_del, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertFalse(content.exists());
        assertTrue(new File(content.getParentFile(), "JSONInfo.txt").isFile());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aBrokenDownloadIsReportedAndLeavesNoFile() throws Exception {
        // With no zip served, the download fails and onLoadFailed toasts warning_failed_download.
        // Neither the zip nor a .part file may be left, and the material stays listed as not
        // downloaded.
        serveMaterial("sticker", "stars", null);
        ListView list = downloadTheOnlyStickerMaterial();

        assertEquals(app.getString(R.string.warning_failed_download), ShadowToast.getTextOfLatestToast());
        File root = new File(app.getFilesDir(), "online_material/sticker/stars");
        assertFalse(new File(root, "stars.zip").exists());
        assertFalse(new File(root, "stars.zip.part").exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aDownloadThatIsNoZipDoesNotCountAsDownloaded() throws Exception {
        // These bytes download but do not unzip, so onLoaded deletes the content and the zip. With
        // nothing downloaded it toasts download_failure, and the row stays.
        serveMaterial("sticker", "odd", "not a zip".getBytes("UTF-8"));
        ListView list = downloadTheOnlyStickerMaterial();

        assertEquals(app.getString(R.string.download_failure), ShadowToast.getTextOfLatestToast());
        File root = new File(app.getFilesDir(), "online_material/sticker/odd");
        assertFalse(new File(root, "odd").exists());
        assertFalse(new File(root, "odd.zip").exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aZipThatBreaksOffDoesNotCountAsDownloaded() throws Exception {
        // Half of a valid zip's bytes: the unzip breaks off, and what it left is deleted, giving
        // the same toast and leaving no content folder.
        byte[] whole = zip("group_icon.pdata", "1/icon.pdata", "1/main.jdata");
        serveMaterial("sticker", "cut", Arrays.copyOf(whole, whole.length / 2));
        ListView list = downloadTheOnlyStickerMaterial();

        assertEquals(app.getString(R.string.download_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), "online_material/sticker/cut/cut").exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void withoutTheServerListTheKnownMaterialsStillShow() throws Exception {
        // The material exists only on disk and no list is served, so the refresh fails and toasts
        // warning_failed_connectnet; the downloaded tab still lists the material from its folder.
        known("sticker", "local", true);
        Activity store = Robolectric.buildActivity(BMOnlineStickerStoreActivity.class).setup().get();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.warning_failed_connectnet), ShadowToast.getTextOfLatestToast());
        store.findViewById(R.id.activity_store_exist_download).performClick();
        ListView list = store.findViewById(R.id.activity_store_list_view);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void cacheKeepsTheDownloadedMaterialsAndFlagsTheRestAsStale() throws Exception {
        // An unknown type counts as stale. Loading keeps only the downloaded material, a and not
        // b, yet the type stays stale. After clearMaterials the cache returns null for the type
        // and it is stale again.
        assertTrue(MaterialCache.isStale("unknown"));
        known("cache", "a", true);
        known("cache", "b", false);
        MaterialCache.loadMaterials(app, "cache");
        assertEquals(1, MaterialCache.getMaterials("cache").size());
        assertEquals("a", MaterialCache.getMaterials("cache").get(0).getUniqueName());
        assertTrue(MaterialCache.isStale("cache"));
        MaterialCache.clearMaterials();
        assertNull(MaterialCache.getMaterials("cache"));
        assertTrue(MaterialCache.isStale("cache"));
    }

    /** Puts the type's list with one material, its icon and, unless null, its zip on the server. */
    private void serveMaterial(String type, String id, byte[] zip) throws IOException {
        // One group with one material whose name, icon URL and zip URL come from the id; for id
        // hearts this gives the name Pack hearts, the icon HOST icon/hearts.png and the zip HOST
        // zip/hearts.zip.
        String list = "{\"status\":1,\"data\":[{\"name\":\"group\",\"conf\":[{\"uniqid\":\"" + id
                + "\",\"sort_num\":1,\"material\":{\"name\":\"Pack " + id + "\",\"icon\":\"" + HOST + "icon/" + id
                + ".png\",\"data_zip\":\"" + HOST + "zip/" + id + ".zip\"}}]}]}";
        server.put(MaterialListProvider.getListUrl(type), list.getBytes("UTF-8"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.put(HOST + "icon/" + id + ".png", png.toByteArray());
        if (zip != null) {
            server.put(HOST + "zip/" + id + ".zip", zip);
        }
    }

    /** A material the type's folder knows, as a refreshed list leaves it, downloaded or not. */
    private void known(String type, String id, boolean downloaded) throws IOException {
        // A material is marked downloaded by its content folder, named after the id, holding a
        // subfolder 1; without it, only JSONInfo.txt is written.
        File root = new File(MaterialListProvider.getMaterialDir(app, type), id);
        root.mkdirs();
        if (downloaded) {
            new File(root, id + "/1").mkdirs();
        }
        Files.write(new File(root, "JSONInfo.txt").toPath(),
                ("{\"uniqid\":\"" + id + "\",\"material\":{\"name\":\"" + id + "\"}}").getBytes("UTF-8"));
    }

    /** Opens the sticker store, taps the download of its one material and waits for the end. */
    private ListView downloadTheOnlyStickerMaterial() throws InterruptedException {
        Activity store = Robolectric.buildActivity(BMOnlineStickerStoreActivity.class).setup().get();
        final ListView list = store.findViewById(R.id.activity_store_list_view);
        // Waits for the single row that the served list yields, then waits for the dialog to
        // close, which happens on both success and failure.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        firstRow(list).findViewById(R.id.down_download_btn).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        MainLooper.idleUntil(() -> !dialog.isShowing());
        return list;
    }


    /**
     * Measuring and laying out at 1080 by 1920 makes the ListView create its child rows; child 0
     * is then the first row, which here is the only one.
     */
    private static View firstRow(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
