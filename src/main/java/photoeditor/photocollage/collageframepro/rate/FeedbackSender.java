/*
 * Opens the user's mail app on a feedback message addressed through a mailto URI. The subject and
 * body are prefilled from the app name, the installed version name, the Android release and the
 * device model. The body ends with an empty suggestion section for the user to fill in.
 */
package photoeditor.photocollage.collageframepro.rate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import photoeditor.photocollage.collageframepro.R;

public class FeedbackSender {
    private Context context;
    private String appName;
    private String email;

    /**
     * Takes an Activity so that startActivity runs from an activity context. The app name is read
     * once here and reused for both subject and body.
     */
    public FeedbackSender(Activity context) {
        this.context = context;

        appName = context.getResources().getString(R.string.app_name);

        email = "mailto:"+"feedback"+"@mail.example";
    }

    public void sendFeedback() {
        sendEmail();
    }

    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "for "+appName);

        intent.putExtra(Intent.EXTRA_TEXT,
                "App Name: " + appName + " android\n" +
                        "App Version:" + getAppVersion(context) + "\n" +
                        "System Version:" + Build.VERSION.RELEASE + "\n" +
                        "Phone:" + Build.MODEL + "\n\n" +
                        "Your Suggestion:\n");
        // Throws ActivityNotFoundException when no app handles mailto. Nothing here catches it, so
        // the caller has to.
        context.startActivity(intent);
    }

    private String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the lookup fails, and string concatenation then writes "null" into the
        // body.
        return packageInfo == null ? null : packageInfo.versionName;
    }
}
