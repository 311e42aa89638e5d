/*
 * Keeps one lazily created instance behind a synchronized getter; refreshConfig does nothing, and
 * getString returns whatever default the caller passes.
 */
package photoeditor.photocollage.collageframepro.ad.config;

import android.content.Context;

/**
 * Stand-in for the remote config service (not part of this build): refreshing fetches nothing,
 * so the app keeps its built-in defaults.
 */
public class RemoteConfigManager {

    private static RemoteConfigManager instance;

    private RemoteConfigManager() {
    }

    /**
     * Synchronized so that two threads asking at the same moment still get the same instance; the
     * context is not used.
     */
    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public void refreshConfig() {
    }

    /** The remote value under key; nothing is fetched, so it is the default the caller gives. */
    public String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
