/*
 * Checks the share screen under Robolectric. Each test writes a small JPEG to the app's external
 * files dir and opens the screen with that path in the "share_uri" extra. Taps on the screen's
 * buttons are read back as the intents the shadow activity records. One test registers five
 * packages so that each fixed slot sends the photo to its own package, the "more" slot wraps the
 * same send in a chooser, and back finishes the screen. The other test registers nothing and
 * expects the not-installed toast instead of a launch.
 */
package photoeditor.photocollage.collageframepro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photocollage.collageframepro.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private Application app;
    private File photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh 60 by 40 JPEG is written before each test, so the ImageView's intrinsic size can
        // prove that this file was decoded.
        photo = new File(app.getExternalFilesDir(null), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private ShareActivity open() {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("share_uri", photo.getPath());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Only a bare PackageInfo carrying the name is registered with the shadow package manager; no
     * activities are declared for it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The result is null when the click started nothing, which the not-installed test relies on.
     */
    private static Intent tap(ShareActivity activity, int slot) {
        activity.findViewById(slot).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every send must carry the photo as a file Uri with JPEG type; a null package means no target
     * app is fixed.
     */
    private void assertSends(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals("image/jpeg", intent.getType());
        assertEquals(Uri.fromFile(photo), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void showsTheSavedPhotoAndEachButtonSendsItToItsApp() {
        // The order matters: entry i is paired with slot i of the slots array in the loop below.
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.twitter.android", "com.whatsapp",
                "com.android.email"};
        for (String app : apps) {
            install(app);
        }
        ShareActivity activity = open();
        Drawable shown = ((ImageView) activity.findViewById(R.id.img_share_photo)).getDrawable();
        assertEquals(60, shown.getIntrinsicWidth());
        assertEquals(40, shown.getIntrinsicHeight());

        int[] slots = {R.id.ly_share_1, R.id.ly_share_2, R.id.ly_share_3, R.id.ly_share_4, R.id.ly_share_5};
        for (int i = 0; i < slots.length; i++) {
            assertSends(tap(activity, slots[i]), apps[i]);
        }
        Intent chooser = tap(activity, R.id.ly_share_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send in EXTRA_INTENT, and that intent names no package.
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSends(any, null);

        activity.findViewById(R.id.share_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAppThatIsNotInstalledIsNamedInAToast() {
        ShareActivity activity = open();
        // With nothing installed, slot 1 starts no activity, and the latest toast must be the
        // not-installed warning.
        assertNull(tap(activity, R.id.ly_share_1));
        assertEquals(app.getString(R.string.warning_no_installed), ShadowToast.getTextOfLatestToast());
    }
}
