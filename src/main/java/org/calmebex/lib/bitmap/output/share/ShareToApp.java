/*
 * Builds ACTION_SEND intents carrying a picture uri, subject and text, and starts them in one
 * named app after checking that it is installed.
 */
package org.calmebex.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.calmebex.lib.R;
import org.calmebex.lib.market.MarketIntents;

/**
 * Sends a picture to another app.
 */
public class ShareToApp {

    /**
     * Sends the image (a JPEG) to the app of the given package, with title as its subject and text
     * beside it; when that app is not installed, a toast says so.
     */
    public static void shareImage(Activity activity, String packageName, String title, String text, Uri uri) {
        send(activity, packageName, sendIntent("image/jpeg", title, text, uri), R.string.warning_no_installed);
    }

    /** Starts the intent in the app of the given package, or shows the warning when it is not installed. */
    static void send(Activity activity, String packageName, Intent intent, int notInstalledWarning) {
        // Checking first means startActivity is never called for a package that is missing; the
        // user sees the warning instead.
        if (!MarketIntents.isPackageInstalled(activity, packageName)) {
            Toast.makeText(activity, notInstalledWarning, Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage limits the intent to that one app instead of offering a chooser.
        activity.startActivity(intent.setPackage(packageName));
    }

    static Intent sendIntent(String type, String title, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // The uri goes in EXTRA_STREAM, so the receiving app must be able to read it.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
