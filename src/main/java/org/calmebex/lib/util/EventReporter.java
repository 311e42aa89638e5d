/*
 * Writes each event with its value to the log at info level under the tag EventReporter, as
 * "event: value".
 */
package org.calmebex.lib.util;

import android.util.Log;

/**
 * Stand-in for the analytics service the app reports its events to (not part of this build): the
 * events go to the log.
 */
public class EventReporter {

    public static void report(String event, String value) {
        Log.i("EventReporter", event + ": " + value);
    }
}
