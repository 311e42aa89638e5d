/*
 * Static helpers shared across screens: a screen-size test, a confirm-before-exit dialog, styled
 * snackbars, and a record of the version name the app was first installed with. Each showSnackbar
 * overload builds a Snackbar, attaches the optional callback and passes it to styleSnackbar, which
 * styles it and shows it, so callers never call show themselves. saveFirstInstallVersion relies on
 * getFirstInstallVersion to tell whether a value is already stored. Both read and write the same
 * preference file and key, so they must change together.
 */
package photoeditor.photocollage.collageframepro;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;

public class AppUtils {

    public static boolean isSmallScreen(Context context){
        // 宽度判断无效，始终返回 false
        if (DisplayUtils.getScreenWidthDp(context) <= 450) {
        }
        return false;
    }

    /**
     * Asks for confirmation before leaving. The positive button dismisses the dialog and then
     * finishes the given activity. The negative button only dismisses the dialog, so the activity
     * stays on screen.
     */
    public static void showExitDialog(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.com_back_title)
                .setMessage(R.string.com_back_message)
                .setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Builds and shows the same confirmation dialog as the overload above, with the same button
     * behaviour.
     */
    public static void showExitDialog(final Activity activity, final GalmeTraApplication application) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.com_back_title)
                .setMessage(R.string.com_back_message)
                .setPositiveButton(R.string.com_back_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.com_back_canel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Delegates with a null callback, which the four-argument overload treats as no callback.
     */
    public static void showSnackbar(@NonNull View view, int resId, int duration){
        showSnackbar(view, resId, duration, null);
    }

    /**
     * The callback is attached before styleSnackbar shows the bar, so it receives this snackbar's
     * shown and dismissed events.
     */
    public static void showSnackbar(@NonNull View view, int resId, int duration, Snackbar.Callback callback) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        if (callback != null){
            snackbar.addCallback(callback);
        }
        styleSnackbar(snackbar);
    }

    public static void showSnackbar(@NonNull View view, @NonNull CharSequence sequence, int duration, Snackbar.Callback callback){
        Snackbar snackbar = Snackbar.make(view, sequence, duration);
        if (callback != null){
            snackbar.addCallback(callback);
        }
        styleSnackbar(snackbar);
    }

    /**
     * Casts the snackbar's view to SnackbarLayout, swaps its background for the gradient drawable
     * and makes the message text white. show comes last, so the bar appears already styled.
     */
    private static void styleSnackbar(Snackbar snackbar){
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundResource(R.drawable.bg_gradient_bar);
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        snackbar.show();
    }

    /**
     * 保存app的首次安装版本号名
     */
    public static void saveFirstInstallVersion(Context context) {
        float firstInstallVersionName = AppUtils.getFirstInstallVersion(context);
        // 第一次启动app
        if (firstInstallVersionName <= 0.0F) {
            try {
                // The name comes from the running package's own info, so the recorded value is
                // whatever version runs on the first call. Later calls find it stored and keep it,
                // even after upgrades.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                PreferenceUtils.saveString(context, "first_install", "version_name", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取app的首次安装版本号名
     */
    public static float getFirstInstallVersion(Context context) {
        String versionName = PreferenceUtils.getString(context, "first_install", "version_name");
        // A missing or empty value yields 0. Otherwise the name up to its second dot is parsed as
        // a float, so "1.2" gives 1.2f and "1.2.3" also gives 1.2f.
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        int firstDot = versionName.indexOf('.');
        int secondDot = firstDot < 0 ? -1 : versionName.indexOf('.', firstDot + 1);
        // Float.parseFloat throws NumberFormatException for a name that is not numeric up to its
        // second dot, such as "1.2-beta". That exception reaches the caller, including
        // saveFirstInstallVersion.
        return Float.parseFloat(secondDot < 0 ? versionName : versionName.substring(0, secondDot));
    }
}
