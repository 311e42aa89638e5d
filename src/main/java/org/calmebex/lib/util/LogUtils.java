/*
 * Wraps android.util.Log behind a static switch that starts off: log and debug print only after
 * setDebug(true).
 */
package org.calmebex.lib.util;

import android.util.Log;

/**
 * Log output that can be switched off; errors are always logged.
 */
public class LogUtils {

    /**
     * Static, so one setting holds for the whole process.
     */
    private static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
