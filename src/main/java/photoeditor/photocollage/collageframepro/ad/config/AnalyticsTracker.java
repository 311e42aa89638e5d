/*
 * Passes analytics events on to EventReporter through one shared instance; getInstance ignores its
 * context, and the constants name the pages that events are logged under.
 */
package photoeditor.photocollage.collageframepro.ad.config;

import android.content.Context;

import org.calmebex.lib.util.EventReporter;

/**
 * Stand-in for the app's analytics tracker (the analytics service is not part of this build): the
 * events go on to EventReporter, under the page names below.
 */
public class AnalyticsTracker {

    public static final String pageName = "page";
    public static final String homeActivityName = "home";
    public static final String collageActivityName = "collage";
    public static final String themeActivityName = "magazine";
    public static final String magazineLibName = "magazine_lib";
    public static final String pipActivityName = "pip";

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance(Context context) {
        return instance;
    }

    public void logEvent(String event, String value) {
        EventReporter.report(event, value);
    }

    public void logEventWithParam(String event, String param, String value) {
        // Joins the parameter and value into one string; for example, ("open", "page", "home")
        // reports "open" with "page=home".
        EventReporter.report(event, param + "=" + value);
    }
}
