/*
 * Static helpers that hand control to other apps: checking whether a package is installed,
 * starting a named activity in another package, and opening a store listing. All three take their
 * context from GalmeTraApplication.getAppContext(), so they work only after the application's
 * onCreate has stored it. That context is an application context rather than an activity, so each
 * launch adds FLAG_ACTIVITY_NEW_TASK.
 */
package photoeditor.photocollage.collageframepro.application;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppLauncher {

   public static boolean isPackageInstalled(String packageName) {
      boolean mouCameraInstalled = false;

      Context context = GalmeTraApplication.getAppContext();
      // A null or empty name skips the lookup and reports false.
      if(packageName != null && !"".equals(packageName)) {
         try {
            // The lookup throws NameNotFoundException when the package is absent, which leaves the
            // result false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            mouCameraInstalled = true;
         } catch (PackageManager.NameNotFoundException e) {
         }
      }
      return mouCameraInstalled;
   }

   public static void startComponent(String packageName, String className) {
      Context context = GalmeTraApplication.getAppContext();
      Intent intent = new Intent();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ComponentName componentName = new ComponentName(packageName, className);
      intent.setComponent(componentName);
      intent.setAction(Intent.ACTION_VIEW);
      // There is no catch here, so a component that does not exist raises
      // ActivityNotFoundException in the caller.
      context.startActivity(intent);
   }

   public static void openInMarket(String packageName) {
      Context context = GalmeTraApplication.getAppContext();
      try {
         String url = "market://details?id=" + packageName;
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setData(Uri.parse(url));
         context.startActivity(intent);
      } catch (ActivityNotFoundException anfe) {
         context.startActivity(new Intent(Intent.ACTION_VIEW,
                 Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
