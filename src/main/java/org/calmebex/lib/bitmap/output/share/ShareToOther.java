/*
 * Builds a plain image/jpeg send intent through ShareToApp and wraps it in a chooser with no
 * title, so no package is targeted and the user picks the app.
 */
package org.calmebex.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers the picture to every app that takes it, through the system chooser.
 */
public class ShareToOther {

    public static void share(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(ShareToApp.sendIntent("image/jpeg", "", "", uri), null));
    }
}
