/*
 * Drives the effect store screen against MaterialServerStub, whose put registers bytes for a url.
 * StoreFixture.serve puts the effect list and its files on the server, and open builds the screen
 * from an intent that carries the extras home would set. Each test then waits on the main looper
 * until the network work shows. The tests cover listing and downloading from the filter entry,
 * downloading from a home item, a failed download, and one whose zip is cut short. close ends each
 * screen's lifecycle after its test.
 */
package photoeditor.photocollage.collageframepro.activity;

import static com.galmetra.libfuncview.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galmetra.libfuncview.Lists;
import com.galmetra.libfuncview.StoreFixture;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import org.calmebex.MainLooper;
import org.calmebex.Zips;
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

import photoeditor.photocollage.collageframepro.R;
import stubs.server.MaterialServerStub;

/** The effect store as home opens it (HomeTaskPresenter's extras), over a served effect list. */
@RunWith(RobolectricTestRunner.class)
public class OLSEffectActivitySubTest {

    /**
     * Declared as a JUnit rule, so it wraps each test.
     */
    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so that close can reach the screen after each test.
     */
    private ActivityController<OLSEffectActivitySub> controller;

    @Test
    public void fromTheFilterEntryItListsDownloadsAndHandsBackAnEffect() throws Exception {
        StoreFixture.serve(server, app);
        // effect_home_more is passed as the string "true", not as a boolean.
        Activity store = open(new Intent().putExtra("effect_home_more", "true"));
        RecyclerView list = store.findViewById(R.id.recyclerview);
        // Row 0 holds the banner pager with one page; rows 1, 2, 4 and 5 are read below.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // Called after each change to the list so that getChildAt returns rows for the current
        // items.
        Lists.layout(list);
        assertEquals(1, ((android.support.v4.view.ViewPager) list.getChildAt(0).findViewById(R.id.viewpager))
                .getAdapter().getCount());
        assertEquals("Film", text(list.getChildAt(1), R.id.txt_title));
        assertEquals("Film one", text(list.getChildAt(2), R.id.text_name));
        assertEquals("Download", text(list.getChildAt(2), R.id.txt_download));
        assertEquals("Sketch", text(list.getChildAt(4), R.id.txt_title));
        assertEquals("Sketch one", text(list.getChildAt(5), R.id.text_name));

        // Tapping the effect row switches the list to that effect's page, which has four items.
        list.getChildAt(2).performClick();
        // the effect's page: its banner, its name and, once fetched, its two preview icons
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        Lists.layout(list);
        assertEquals("Film one", text(list.getChildAt(1), R.id.txt_title));
        TextView button = store.findViewById(R.id.txt_download);
        button.performClick();
        // The button's text turns to Use once the zip has been fetched and unpacked.
        MainLooper.idleUntil(() -> "Use".equals(button.getText().toString()));
        File folder = new File(app.getFilesDir(), "effect_store/film1");
        assertTrue(new File(folder, "filter.acv").isFile());
        // The zip itself is not left beside the unpacked folder.
        assertFalse(new File(folder.getPath() + ".zip").exists());

        store.findViewById(R.id.btn_back).performClick();
        Lists.layout(list);
        // Back returns to the list, where the same effect now reads Downloaded.
        assertEquals("Downloaded", text(list.getChildAt(2), R.id.txt_download));
        list.getChildAt(2).performClick();
        button.performClick();
        ShadowActivity shadow = shadowOf(store);
        // From the filter entry, the used effect goes back with result code 113 and the
        // StoreResource under effect_home_select.
        assertEquals(113, shadow.getResultCode());
        StoreResource used = (StoreResource) shadow.getResultIntent().getSerializableExtra("effect_home_select");
        assertEquals("film1", used.getName());
        assertTrue(store.isFinishing());
    }

    @Test
    public void forAHomeItemItShowsThatEffectAndAnswersOkOnceItIsUsed() throws Exception {
        // film2 is opened straight on its page through effect_home_select, the same key the filter
        // entry answers with.
        Activity store = downloadOnTheEffectPage("film2");
        TextView button = store.findViewById(R.id.txt_download);
        MainLooper.idleUntil(() -> "Use".equals(button.getText().toString()));
        button.performClick();
        // From a home item the answer is RESULT_OK, not the filter entry's 113.
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertTrue(new File(app.getFilesDir(), "effect_store/film2/filter.acv").isFile());
    }

    @Test
    public void aFailedDownloadIsToldAndLeavesTheEffectToDownload() throws Exception {
        // The test expects sketch1's download to fail as StoreFixture serves it.
        Activity store = downloadOnTheEffectPage("sketch1");
        TextView button = store.findViewById(R.id.txt_download);
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.download_failure), ShadowToast.getTextOfLatestToast());
        assertEquals("Download", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        // No folder is left for an effect whose download failed.
        assertFalse(new File(app.getFilesDir(), "effect_store/sketch1").exists());
        store.findViewById(R.id.btn_back).performClick();
        // Back from a page opened for a home item closes the store instead of returning to a list.
        assertTrue(store.isFinishing());
    }

    @Test
    public void aBrokenOffDownloadIsToldAndNothingOfItIsKept() throws Exception {
        // the download breaks off inside the second file: filter.acv comes whole, icon.png only in part
        byte[] noise = new byte[4096];
        // The fixed seed gives the same noise on every run.
        new Random(1).nextBytes(noise);
        byte[] whole = Zips.zip(noise, "filter.acv", "icon.png");
        // Arrays.copyOf keeps the first three quarters of the zip's bytes, and that shortened zip
        // is what the server gives for sketch1.
        server.put(StoreFixture.HOST + "zip/sketch1.zip", Arrays.copyOf(whole, whole.length * 3 / 4));
        Activity store = downloadOnTheEffectPage("sketch1");
        TextView button = store.findViewById(R.id.txt_download);
        // The button shows again once the broken download is over.
        MainLooper.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.download_failure), ShadowToast.getTextOfLatestToast());
        assertEquals("Download", button.getText().toString());
        // Even the filter.acv that arrived whole is gone: a partial download leaves no folder.
        assertFalse(new File(app.getFilesDir(), "effect_store/sketch1").exists());
    }

    private Activity open(Intent intent) {
        // setClass adds the component to an intent that so far carries only extras.
        intent.setClass(app, OLSEffectActivitySub.class);
        controller = Robolectric.buildActivity(OLSEffectActivitySub.class, intent).setup();
        return controller.get();
    }

    /** The store stops watching EffectStore, which outlives the test. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Opens the store on an effect of the served list, as home does for its items; taps download. */
    private Activity downloadOnTheEffectPage(String id) throws Exception {
        StoreFixture.serve(server, app);
        // The id is looked up in EffectStore after serve has run, so the served list is in place
        // for the lookup.
        StoreResource effect = EffectStore.getInstance().findResource(id);
        Activity store = open(new Intent().putExtra("effect_home_select", effect));
        // The tap comes at once, with nothing waited for; callers wait on the button or on a toast
        // to see the outcome.
        store.findViewById(R.id.txt_download).performClick();
        return store;
    }
}
