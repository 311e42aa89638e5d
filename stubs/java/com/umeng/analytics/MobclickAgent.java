/*
 * Each call is one EventReporter report, not Umeng's own session and event tracking.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

import org.calmebex.lib.util.EventReporter;

/**
 * Stand-in for Umeng's analytics agent (no registry serves it): the pages and events the app
 * reports go on to EventReporter.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
        EventReporter.report("page_resume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EventReporter.report("page_pause", context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        EventReporter.report(eventId, "");
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        EventReporter.report(eventId, map + " " + value);
    }
}
