/*
 * Static entry points for rating. show builds a RateDialog2 for the given activity, while rateApp
 * and openMarket both open this app's own store page by its package name.
 */
package photoeditor.photocollage.collageframepro.rate;

import android.app.Activity;
import android.content.Context;

import org.calmebex.lib.market.MarketIntents;

/**
 * The app's rating: the star dialog (RateDialog2), and the app's page in the store, which rating
 * and updating both open.
 */
public class RateDialog {

    /** Shows the star dialog: five stars lead to the store page, fewer to the feedback mail. */
    public static void show(Activity activity) {
        new RateDialog2(activity).show();
    }

    public static void rateApp(Context context) {
        // Uses the running app's package name, so a build with another application id opens that
        // listing.
        MarketIntents.openStorePage(context, context.getPackageName());
    }

    public static void openMarket(Context context) {
        MarketIntents.openStorePage(context, context.getPackageName());
    }
}
