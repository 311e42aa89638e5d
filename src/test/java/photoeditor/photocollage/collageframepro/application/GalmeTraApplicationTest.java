/*
 * Checks what the application's onCreate sets up: the typeface list, observers on three stores,
 * the main-process check and the stored first-install version. One test reads a fresh start, and
 * the other reruns onCreate over a stored three-part version name.
 */
package photoeditor.photocollage.collageframepro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;

import org.calmebex.instatextview.font.FontManager;
import org.calmebex.instatextview.textview.StInstaTextView3;
import org.calmebex.lib.util.PreferenceUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import photoeditor.photocollage.collageframepro.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class GalmeTraApplicationTest {

    /** A process's first start: a sandbox of its own, as the stores' observers outlive a test within one. */
    @Test
    @Config(instrumentedPackages = "first.process")
    public void onCreateLoadsFontsAndRegistersTheHomeSources() {
        // Robolectric creates the manifest's application and runs its onCreate before each test.
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GalmeTraApplication);
        assertSame(app, GalmeTraApplication.getAppContext());

        // every font FontManager lists loads, the system default first
        assertEquals(new FontManager(app).getCount(), GalmeTraApplication.typefaceList.size());
        assertSame(Typeface.DEFAULT, GalmeTraApplication.typefaceList.get(0));
        assertSame(GalmeTraApplication.typefaceList, StInstaTextView3.getTfList());

        // banner and hot material sources wait on the stores; hot materials on StickerManager's
        // magazine list, which they read, instead of MagazineManager's
        assertEquals(2, StickerCatalog.getInstance().countObservers());
        assertEquals(1, MagazineManager.getInstance().countObservers());
        assertEquals(2, EffectStore.getInstance().countObservers());

        // the version of the first start is kept
        assertEquals(1.0f, AppUtils.getFirstInstallVersion(app), 0f);
        assertTrue(GalmeTraApplication.isMainProcess());
    }

    /** An earlier install of version 1.2.3 kept its name as a start keeps it; a later start reads 1.2. */
    @Test
    public void aStartAfterAFirstInstallOfAThreePartVersionReadsItsFirstTwoParts() {
        GalmeTraApplication app = (GalmeTraApplication) RuntimeEnvironment.getApplication();
        // Stored before a second onCreate, the way an earlier install left it.
        PreferenceUtils.saveString(app, "first_install", "version_name", "1.2.3");
        app.onCreate();
        // Only the first two parts are read, so 1.2.3 gives 1.2.
        assertEquals(1.2f, AppUtils.getFirstInstallVersion(app), 0f);
        // onCreate keeps the existing name rather than overwriting it.
        assertEquals("1.2.3", PreferenceUtils.getString(app, "first_install", "version_name"));
    }
}
