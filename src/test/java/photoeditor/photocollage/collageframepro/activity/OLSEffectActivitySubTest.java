package photoeditor.photocollage.collageframepro.activity;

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

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.calmebex.MainLooper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;
import stubs.server.MaterialServerStub;

/** The effect store as home opens it (HomeTaskPresenter's extras), over a served effect list. */
@RunWith(RobolectricTestRunner.class)
public class OLSEffectActivitySubTest {

    private static final String HOST = "https://s1.materials.example/";

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void fromTheFilterEntryItListsDownloadsAndHandsBackAnEffect() throws Exception {
        serveStore();
        Activity store = open(new Intent().putExtra("effect_home_more", "true"));
        RecyclerView list = store.findViewById(R.id.recyclerview);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        layout(list);
        assertEquals(1, ((android.support.v4.view.ViewPager) list.getChildAt(0).findViewById(R.id.viewpager))
                .getAdapter().getCount());
        assertEquals("Film", text(list.getChildAt(1), R.id.txt_title));
        assertEquals("Film one", text(list.getChildAt(2), R.id.text_name));
        assertEquals("Download", text(list.getChildAt(2), R.id.txt_download));
        assertEquals("Sketch", text(list.getChildAt(4), R.id.txt_title));
        assertEquals("Sketch one", text(list.getChildAt(5), R.id.text_name));

        list.getChildAt(2).performClick();
        // the effect's page: its banner, its name and, once fetched, its two preview icons
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        assertEquals("Film one", text(list.getChildAt(1), R.id.txt_title));
        TextView button = store.findViewById(R.id.txt_download);
        button.performClick();
        MainLooper.idleUntil(() -> "Use".equals(button.getText().toString()));
        File folder = new File(app.getFilesDir(), "effect_store/film1");
        assertTrue(new File(folder, "filter.acv").isFile());
        assertFalse(new File(folder.getPath() + ".zip").exists());

        store.findViewById(R.id.btn_back).performClick();
        layout(list);
        assertEquals("Downloaded", text(list.getChildAt(2), R.id.txt_download));
        list.getChildAt(2).performClick();
        button.performClick();
        ShadowActivity shadow = shadowOf(store);
        assertEquals(113, shadow.getResultCode());
        assertEquals("film1", ((StoreResource) shadow.getResultIntent().getSerializableExtra("effect_home_select")).getName());
        assertTrue(store.isFinishing());
    }

    @Test
    public void forAHomeItemItShowsThatEffectAndAnswersOkOnceItIsUsed() throws Exception {
        serveStore();
        Activity store = open(new Intent().putExtra("effect_home_select", loadedEffect("film2")));
        TextView button = store.findViewById(R.id.txt_download);
        button.performClick();
        MainLooper.idleUntil(() -> "Use".equals(button.getText().toString()));
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertTrue(new File(app.getFilesDir(), "effect_store/film2/filter.acv").isFile());
    }

    @Test
    public void aFailedDownloadIsToldAndLeavesTheEffectToDownload() throws Exception {
        serveStore();
        Activity store = open(new Intent().putExtra("effect_home_select", loadedEffect("sketch1")));
        TextView button = store.findViewById(R.id.txt_download);
        button.performClick();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.download_failure), ShadowToast.getTextOfLatestToast());
        assertEquals("Download", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(new File(app.getFilesDir(), "effect_store/sketch1").exists());
        store.findViewById(R.id.btn_back).performClick();
        assertTrue(store.isFinishing());
    }

    private Activity open(Intent intent) {
        intent.setClass(app, OLSEffectActivitySub.class);
        return Robolectric.buildActivity(OLSEffectActivitySub.class, intent).setup().get();
    }

    private StoreResource loadedEffect(String id) {
        return EffectStore.getInstance().findResource(id);
    }

    /**
     * Serves two groups of effects (the first a banner with previews, the last with no zip to
     * fetch) and waits until EffectStore has read them.
     */
    private void serveStore() throws IOException, InterruptedException {
        String list = "{\"status\":1,\"data\":[{\"name\":\"Film\",\"conf\":[" + effect("film1", "Film one", 1) + ","
                + effect("film2", "Film two", 0) + "]},{\"name\":\"Sketch\",\"conf\":["
                + effect("sketch1", "Sketch one", 0) + "]}]}";
        server.put(EffectStore.EFFECT_URL, list.getBytes("UTF-8"));
        server.put(HOST + "zip/film1.zip", zip("filter.acv", "icon.png"));
        server.put(HOST + "zip/film2.zip", zip("filter.acv"));
        server.put(HOST + "icons/film1.zip", zip("1.jdata", "2.jdata"));
        AtomicBoolean read = new AtomicBoolean();
        Observer observer = (store, data) -> read.set(true);
        EffectStore.getInstance().addObserver(observer);
        EffectStore.getInstance().init(app);
        MainLooper.idleUntil(read::get);
        EffectStore.getInstance().deleteObserver(observer);
    }

    private static String effect(String id, String name, int banner) {
        return "{\"uniqid\":\"" + id + "\",\"is_banner\":" + banner + ",\"material\":{\"name\":\"" + name
                + "\",\"icon\":\"" + HOST + "icon/" + id + ".png\",\"banner\":\"" + HOST + "banner/" + id
                + ".png\",\"data_zip\":\"" + HOST + "zip/" + id + ".zip\",\"icon_num\":\"2\",\"icon_zip\":\""
                + HOST + "icons/" + id + ".zip\"}}";
    }

    private static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (String name : names) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(name.getBytes("UTF-8"));
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
