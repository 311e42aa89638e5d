/*
 * Runs the app under Robolectric and dumps the launcher screen's view tree to standard output.
 * start finds the screen through the package's launch intent, runs the main looper for two
 * seconds, then walks the decor view with print. It asserts nothing, so it passes unless startup
 * throws.
 */
package photoeditor.photocollage.collageframepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: Robolectric creates the Application from the manifest, then the
 * manifest's launcher screen (HomeActivity) from its launch intent, gives it two seconds to load,
 * prints each visible view of the screen (its class, id name and text) and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (onCreate finished)");
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and the
        // next line would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher screen: " + launch.getComponent().getClassName());
        // The class is loaded by the name in the intent, so the test never names the screen. setup
        // takes the screen through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity screen = controller.get();
        // Twenty rounds of 100 ms make the two seconds. The sleep lets other threads run in real
        // time, and idleFor moves the paused main looper's clock on and runs what has been posted
        // to it.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        print(screen.getWindow().getDecorView(), "");
        // Runs the rest of the lifecycle, so the screen is destroyed before the test ends.
        controller.pause().stop().destroy();
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry; such an id prints
            // in hex instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Each child prints two spaces deeper than its parent, so the indentation shows the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
