/*
 * Robolectric tests that drive the sticker material library against a stub server rule serving the
 * pack list and zip files. openLibrary serves the list, builds the library for a result and loops
 * the main thread until it lists six rows. row scrolls to a position so its holder is bound. Tests
 * then click a row, take the intent the library started, and build the detail screen from it. They
 * click its button to download and apply, then check the unpacked files, the result codes, the
 * stored preference and the toast on failure. The library controller is a field shared with
 * closeLibrary, so each test has to open the library first.
 */
package photoeditor.photocollage.collageframepro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.libstickercollage.stickervertical.StickerPacks;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;

import org.calmebex.MainLooper;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;
import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class StickerLibraryTest {

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openLibrary and destroyed by closeLibrary. A test that never opens the library would
     * leave it null when closeLibrary runs.
     */
    private ActivityController<MaterialLibraryActivitySub> controller;

    /** Closed, the library stops watching the catalog, which outlives each test. */
    @After
    public void closeLibrary() {
        controller.destroy();
    }

    /** The library as home and the editors open it, once it lists the served packs. */
    private MaterialLibraryActivitySub openLibrary() throws Exception {
        // The list is served before the activity is set up, so it is already in place for whatever
        // the activity requests while starting.
        StickerPacks.serveList(server);
        // The for_result extra is expected to travel on to the detail screen the library starts.
        Intent intent = new Intent(app, MaterialLibraryActivitySub.class).putExtra("for_result", true);
        controller = Robolectric.buildActivity(MaterialLibraryActivitySub.class, intent).setup();
        final MaterialLibraryActivitySub library = controller.get();
        // Six rows are expected: group headers such as "Cute" and "Premium" mixed with packs such
        // as "Hearts", "Broken" and the 20-coin pack.
        MainLooper.idleUntil(() -> list(library) != null && list(library).getAdapter().getItemCount() == 6);
        return library;
    }

    private static RecyclerView list(Activity library) {
        return (RecyclerView) library.findViewById(R.id.fm_rv);
    }

    private static View row(Activity library, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        // Scrolling and then idling the main looper lays the row out first, so the itemView
        // dereference has a holder.
        list(library).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(library).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void download(final TextView button, String after) throws Exception {
        button.performClick();
        // The main looper runs until the button is visible again, which ends each download,
        // whether it succeeds or fails. Its text then shows the outcome: "Apply" after success,
        // "Download" after a failure.
        MainLooper.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(after, button.getText().toString());
    }

    @Test
    public void aPackOpenedFromTheLibraryDownloadsAndIsHandedBackAsApplied() throws Exception {
        MaterialLibraryActivitySub library = openLibrary();
        assertEquals("Cute", text(row(library, 1), R.id.group_name));
        assertEquals("Hearts", text(row(library, 2), R.id.sticker_g_name));
        assertEquals("Free", text(row(library, 2), R.id.item_tv_hint));
        assertEquals("Broken", text(row(library, 3), R.id.sticker_g_name));
        assertEquals("Premium", text(row(library, 4), R.id.group_name));
        assertEquals("20", text(row(library, 5), R.id.txt_bgres_coins));

        row(library, 2).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(StickerMaterialDetailSubActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertTrue(opened.intent.getBooleanExtra("for_result", false));

        // The zip is served with nine entries before the detail screen is built, and the unpacked
        // folder is later expected to hold exactly nine files.
        server.put(StickerPacks.HOST + "sticker/hearts.zip", StickerPacks.zip(9));
        Activity detail = Robolectric.buildActivity(StickerMaterialDetailSubActivity.class, opened.intent).setup().get();
        TextView button = (TextView) detail.findViewById(R.id.sticker_detail_button);
        assertEquals("Download", button.getText().toString());
        download(button, "Apply");
        StickerMaterial hearts = StickerCatalog.getInstance().findSticker("hearts");
        assertEquals(9, StickerLoader.getUnpackedDir(app, hearts).list().length);

        // The second click applies the downloaded pack. The detail screen finishes with result
        // code 1638 and stores the pack's name under key_smd_apply in the sp_smd preferences.
        button.performClick();
        assertTrue(detail.isFinishing());
        assertEquals(1638, shadowOf(detail).getResultCode());
        assertEquals("Hearts", PreferenceUtils.getString(app, "sp_smd", "key_smd_apply"));

        // the pack crosses to the library, and on to the caller, as a parcel does
        Parcel parcel = Parcel.obtain();
        shadowOf(detail).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The parcelled result is handed back with the same request intent. The library then
        // finishes with the same 1638 code and passes the pack on as a serializable extra under
        // for_result, whose name and id must survive the parcel round trip.
        shadowOf(library).receiveResult(opened.intent, 1638, Intent.CREATOR.createFromParcel(parcel));
        assertTrue(library.isFinishing());
        assertEquals(1638, shadowOf(library).getResultCode());
        StickerMaterial applied = (StickerMaterial) shadowOf(library).getResultIntent().getSerializableExtra("for_result");
        assertEquals("Hearts", applied.getName());
        assertEquals("hearts", applied.getUniqueId());
    }

    @Test
    public void aBrokenZipIsReportedAndThePackStaysToDownload() throws Exception {
        Activity detail = downloadThatFails("not a zip".getBytes("UTF-8"));
        StickerMaterial broken = StickerCatalog.getInstance().findSticker("broken");
        // A failed download must leave neither the unpacked folder nor the downloaded broken.zip,
        // so the pack stays downloadable.
        assertFalse(StickerLoader.getUnpackedDir(app, broken).exists());
        assertFalse(new File(StickerLoader.getStickerDir(app), "broken.zip").exists());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aZipThatBreaksOffIsReportedAndThePackStaysToDownload() throws Exception {
        byte[] whole = StickerPacks.zip(1);
        // Only the first quarter of a valid one-entry zip is served, which gives an archive cut
        // off partway through.
        downloadThatFails(Arrays.copyOf(whole, whole.length / 4));
        assertFalse(StickerLoader.getUnpackedDir(app, StickerCatalog.getInstance().findSticker("broken")).exists());
    }

    /** Downloads the "broken" pack, served as zip, from its detail screen, which reports the failure. */
    private Activity downloadThatFails(byte[] zip) throws Exception {
        MaterialLibraryActivitySub library = openLibrary();
        server.put(StickerPacks.HOST + "sticker/broken.zip", zip);
        row(library, 3).performClick();
        Intent opened = shadowOf(library).getNextStartedActivityForResult().intent;
        Activity detail = Robolectric.buildActivity(StickerMaterialDetailSubActivity.class, opened).setup().get();

        // After a failure the button shows "Download" again instead of "Apply".
        download((TextView) detail.findViewById(R.id.sticker_detail_button), "Download");
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        return detail;
    }

    @Test
    public void aCoinPackDownloadsOnlyOnceBought() throws Exception {
        MaterialLibraryActivitySub library = openLibrary();
        row(library, 5).performClick();
        Intent opened = shadowOf(library).getNextStartedActivityForResult().intent;
        // the app's library opens its coin screen (SMakerCoinsActTest); the module's own, the pack's page
        assertEquals(SMakerCoinsAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("sticker", opened.getStringExtra("coin_material"));

        // Retargeting the same intent to the module's detail screen shows the pack's page. While
        // the pack is unbought, its button reads "20 coins" and is disabled.
        opened.setClass(app, StickerMaterialDetailActivity.class);
        Activity detail = Robolectric.buildActivity(StickerMaterialDetailActivity.class, opened).setup().get();
        TextView button = (TextView) detail.findViewById(R.id.sticker_detail_button);
        assertEquals("20 coins", button.getText().toString());
        assertFalse(button.isEnabled());

        // bought, the pack opens from home as a hot item does and downloads
        StickerMaterial gold = StickerCatalog.getInstance().findSticker("gold");
        // Marking the pack purchased through StickerLoader is what lets the detail screen below
        // download it.
        new StickerLoader(app).setPurchased(app, gold, true);
        server.put(StickerPacks.HOST + "sticker/gold.zip", StickerPacks.zip(3));
        // This intent carries the pack under the sticker extra and no for_result extra. Applying
        // then ends with RESULT_OK instead of the 1638 the library flow returns.
        Intent fromHome = new Intent(app, StickerMaterialDetailSubActivity.class).putExtra("sticker", gold);
        detail = Robolectric.buildActivity(StickerMaterialDetailSubActivity.class, fromHome).setup().get();
        button = (TextView) detail.findViewById(R.id.sticker_detail_button);
        download(button, "Apply");
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
