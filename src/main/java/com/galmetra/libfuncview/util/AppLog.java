/*
 * Debug logging switched by one public static flag; while it is off, log does nothing.
 */
package com.galmetra.libfuncview.util;

import android.util.Log;

/**
 * Debug log of the function views, written only while debug is on.
 */
public class AppLog {

    /**
     * Off by default and shared by every caller.
     */
    public static boolean debug = false;

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
