/*
 * Decides whether to show an update prompt and shows it, driven by remote settings from
 * AdConfigPrefs and a launch counter kept in the "sp_update" preferences. incrementInAppCount
 * bumps the counter and showUpdateDialog reads it, so how often callers increment sets how often
 * the prompt can appear. The dialog appears only when a nonzero interval flag divides the counter
 * and the installed versionCode is below the configured update version. Its button opens the store
 * through RateDialog.
 */
package photoeditor.photocollage.collageframepro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.ad.config.AdConfigPrefs;
import photoeditor.photocollage.collageframepro.rate.RateDialog;

public class UpdateHelper {

   private static final String IN_APP_COUNT = "in_app_count";

   public static void showUpdateDialog(final Context context) {

      int flag = 0;

      // A missing or non-numeric flag falls back to 0, which disables the prompt.
      try {
         flag = Integer.valueOf(AdConfigPrefs.getInstance().getUpdateFlag(context));
      } catch (Exception e) {
         flag = 0;
      }

      if (0 == flag) {
         return;
      }
      // Shows only on every flag-th count: with flag 3, counts 0, 3 and 6 pass and count 4
      // returns.
      if (getInAppCount(context) % flag != 0) {
         return;
      }
      // The app is already at or above the advertised version, so there is nothing to update to.
      if (getVersionCode(context) >= AdConfigPrefs.getInstance().getUpdateVersion(context)) {
         return;
      }

      final AlertDialog dialog = new AlertDialog.Builder(context).create();
      View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_update_pro, null);
      TextView content = (TextView)view.findViewById(R.id.text_update_info);
      // The remote text is parsed as HTML; if that throws, the bundled update_info string is shown
      // instead.
      try {
         content.setText(Html.fromHtml(AdConfigPrefs.getInstance().getUpdateInfo(context)));
      } catch (Exception e) {
         content.setText(context.getResources().getString(R.string.update_info));
      }

      View updateButton = view.findViewById(R.id.button_update);
      updateButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            try {
               // Any exception from opening the store is swallowed and leaves the dialog open.
               RateDialog.openMarket(context);
               if(dialog!=null){
                  dialog.cancel();
               }
            } catch (Exception e) {
            }


         }
      });

      // Tapping the content view anywhere outside the button also dismisses the dialog.
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(dialog!=null){
               dialog.cancel();
            }
         }
      });


      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();

      // Window attributes are adjusted after show(): a 0.6 dim behind a centred dialog with a
      // transparent background, so only the inflated view shows.
      Window window = dialog.getWindow();
      if (window != null) {
         WindowManager.LayoutParams layoutParams = window.getAttributes();
         layoutParams.dimAmount = 0.6f;
         layoutParams.gravity = Gravity.CENTER;
         dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

      // The custom view replaces the AlertDialog's own layout and is set last, after the window
      // has been styled.
      dialog.setContentView(view);

   }

   private static int getVersionCode(Context context) {
      PackageManager manager = context.getPackageManager();
      // Defaults to 1 if the app's own package info cannot be found.
      int version = 1;
      try {
         version = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }
      return version;
   }

   public static void incrementInAppCount(Context context) {

      int currentCount = getInAppCount(context);
      currentCount += 1;
      SharedPreferences sharedPreferences = context.getSharedPreferences("sp_update", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt(IN_APP_COUNT, currentCount);
      // commit() writes synchronously, so the new count is stored before the method returns.
      editor.commit();
   }

   public static int getInAppCount(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("sp_update", Context.MODE_PRIVATE);
      // A counter never incremented reads as 0, which passes any nonzero flag in showUpdateDialog.
      return sharedPreferences.getInt(IN_APP_COUNT, 0);
   }
}
