/*
 * Shares a picture or a video with the Instagram package. It builds the send intent itself so that
 * the MIME type can follow isVideo, then passes that intent to ShareToApp.send with the
 * not-installed warning.
 */
package org.calmebex.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.calmebex.lib.R;
import org.calmebex.lib.appinfo.StorePackages;

public class ShareToInstagram {

    /** Sends the picture, or the video when isVideo, to Instagram. */
    public static void share(Activity activity, Uri uri, boolean isVideo) {
        ShareToApp.send(activity, StorePackages.instagramPackage,
                ShareToApp.sendIntent(isVideo ? "video/*" : "image/jpeg", "", "", uri), R.string.warning_no_installed);
    }
}
