/*
 * Posts a Runnable to the main looper so it runs on the UI thread, whichever thread calls.
 */
package photoeditor.photocollage.collageframepro.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {


   public static void runOnMainThread(Runnable action) {
      // The action is always queued, even when the caller is already on the main thread.
      new Handler(Looper.getMainLooper()).post(action);
   }
}
