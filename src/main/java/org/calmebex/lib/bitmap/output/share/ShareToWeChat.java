/*
 * Both public methods call one private share, and they differ only in the WeChat activity class
 * they name, so the picture opens on that screen and not in a chooser.
 */
package org.calmebex.lib.bitmap.output.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.calmebex.lib.R;
import org.calmebex.lib.appinfo.StorePackages;

/**
 * Sends a picture to WeChat, to a friend or to the Moments timeline, through WeChat's own share
 * screens.
 */
public class ShareToWeChat {

    public static void shareToFriend(Activity activity, Uri uri, String text) {
        share(activity, "com.tencent.mm.ui.tools.ShareImgUI", uri, text);
    }

    public static void shareToMoments(Activity activity, Uri uri, String text) {
        share(activity, "com.tencent.mm.ui.tools.ShareToTimeLineUI", uri, text);
    }

    /**
     * Only here does the caller's text go into the send intent; the component then pins the intent
     * to the named class inside StorePackages.wechatPackage, and ShareToApp.send gets the
     * WeChat-specific warning.
     */
    private static void share(Activity activity, String screen, Uri uri, String text) {
        Intent intent = ShareToApp.sendIntent("image/jpeg", "", text, uri);
        intent.setComponent(new ComponentName(StorePackages.wechatPackage, screen));
        ShareToApp.send(activity, StorePackages.wechatPackage, intent, R.string.warning_weichat_no_installed);
    }
}
