package org.calmebex.lib.util;

import android.util.Log;

/**
 * Reports an app event; the events go to the log.
 */
public class EventReporter {

    public static void report(String event, String value) {
        Log.i("EventReporter", event + ": " + value);
    }
}
