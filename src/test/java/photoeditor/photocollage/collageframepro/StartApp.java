package photoeditor.photocollage.collageframepro;

import android.app.Application;

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;

import org.calmebex.instatextview.font.FontManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;

/**
 * The README's start command: Robolectric creates the Application from the manifest and runs its
 * onCreate; this prints what the start set up and the manifest's launcher screen (HomeActivity, not
 * in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (onCreate finished)");
        System.out.println("typefaces loaded: " + GalmeTraApplication.typefaceList.size() + " of the "
                + new FontManager(app).getCount() + " fonts FontManager lists");
        System.out.println("observers: StickerCatalog " + StickerCatalog.getInstance().countObservers()
                + ", MagazineManager " + MagazineManager.getInstance().countObservers()
                + ", EffectStore " + EffectStore.getInstance().countObservers()
                + " (BannerDataSource and HotMaterialDataSource on each)");
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName();
        try {
            Class.forName(launcher);
            System.out.println("launcher screen: " + launcher);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher screen: " + launcher + " (in the manifest; not in the build yet)");
        }
    }
}
