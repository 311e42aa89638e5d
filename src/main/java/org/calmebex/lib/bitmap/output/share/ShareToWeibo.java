/*
 * Sends an image URI to the Weibo package through ShareToApp.shareImage, with empty strings for
 * both text arguments.
 */
package org.calmebex.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.calmebex.lib.appinfo.StorePackages;

public class ShareToWeibo {

    public static void share(Activity activity, Uri uri) {
        ShareToApp.shareImage(activity, StorePackages.weiboPackage, "", "", uri);
    }
}
