/*
 * Tracks a once-a-day action with a timestamp stored as a string in named preferences:
 * isDailyCheckDue reports whether a day has passed and recordCheckTime stamps the current time.
 */
package photoeditor.photocollage.collageframepro.util;

import android.content.Context;

import org.calmebex.lib.util.PreferenceUtils;

public class DailyCheckHelper {
    public static boolean isDailyCheckDue(Context context, String prefName, String prefKey) {
        String lastCheckStr = PreferenceUtils.getValue(context, prefName, prefKey);
        long now = System.currentTimeMillis();
        // No stored time means the check has never run, so it is due.
        if (lastCheckStr != null) {
            long lastCheck = Long.valueOf(lastCheckStr);
            // 24*60*60*1000 is one day in milliseconds; a check recorded 23 hours ago gives false,
            // one 25 hours ago gives true.
            if (now - lastCheck < 24 * 60 * 60 * 1000) {
                return false;
            }
        }
        return true;
    }

    public static void recordCheckTime(Context context, String prefName, String prefKey) {
        long now = System.currentTimeMillis();
        PreferenceUtils.putValue(context, prefName, prefKey, String.valueOf(now));
    }
}
