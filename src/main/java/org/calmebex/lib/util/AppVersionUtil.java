/*
 * Reads the app's own version name through PackageManager and always returns a string.
 */
package org.calmebex.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /** The installed version name, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 request no extra package data; only versionName is needed.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
