/*
 * Offers one shared instance whose stopWatching accepts an activity and does nothing with it, so
 * callers may call it at any point.
 */
package photoeditor.photocollage.collageframepro.ad;

import android.app.Activity;

/**
 * Stand-in for the ad shown when the user leaves the app with the home key (ads are not part of
 * this build): there is no ad, so nothing watches the home key.
 */
public class HomeKeyAdUtil {

    private static final HomeKeyAdUtil instance = new HomeKeyAdUtil();

    public static HomeKeyAdUtil getInstance() {
        return instance;
    }

    public void stopWatching(Activity activity) {
    }
}
