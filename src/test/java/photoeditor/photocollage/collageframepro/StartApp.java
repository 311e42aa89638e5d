package photoeditor.photocollage.collageframepro;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;

/**
 * Starts the app under Robolectric, as the README's start command: the Application from the
 * manifest is created and its onCreate runs; then it prints what was set up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("typefaces: " + GalmeTraApplication.typefaceList.size());
        System.out.println("launcher screen: not in the build yet");
    }
}
