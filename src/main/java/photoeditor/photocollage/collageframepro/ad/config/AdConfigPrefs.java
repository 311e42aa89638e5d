/*
 * Holds one shared instance that answers the app's ad and update questions: shouldShowAd returns
 * false for every position, and the update and ad-rate getters read string values from
 * RemoteConfigManager, with the defaults given here.
 */
package photoeditor.photocollage.collageframepro.ad.config;

import android.content.Context;

/**
 * Stand-in for the app's ad and update settings (ads are not part of this build): every ad switch
 * answers "no ad", and the update and ad-rate settings are read through RemoteConfigManager, which
 * answers the defaults below: no update offered and an ad rate of 0.
 */
public class AdConfigPrefs {

    private static final AdConfigPrefs instance = new AdConfigPrefs();

    public static AdConfigPrefs getInstance() {
        return instance;
    }

    public boolean shouldShowAd(Context context, String position) {
        // The context and position are ignored, so the answer never depends on them.
        return false;
    }

    /** The update dialog shows on every flag-th start; "0" never. */
    public String getUpdateFlag(Context context) {
        return RemoteConfigManager.getInstance(context).getString("update_flag", "0");
    }

    /** The newest version code; the dialog offers an update only to versions below it. */
    public int getUpdateVersion(Context context) {
        // The string is parsed as a decimal int; the default "0" gives 0, which no installed
        // version code is below.
        return Integer.parseInt(RemoteConfigManager.getInstance(context).getString("update_version", "0"));
    }

    public String getUpdateInfo(Context context) {
        return RemoteConfigManager.getInstance(context).getString("update_info", "");
    }

    /** The percentage of slot-machine results followed by an ad. */
    public String getOabAdRate(Context context) {
        return RemoteConfigManager.getInstance(context).getString("oab_ad_rate", "0");
    }
}
