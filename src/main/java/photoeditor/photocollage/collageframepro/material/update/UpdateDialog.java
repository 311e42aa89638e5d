/*
 * Builds and shows an AlertDialog on demand through one static call. Its positive button hands off
 * to RateDialog.openMarket, and its cancel button has no listener, so it only dismisses the
 * dialog.
 */
package photoeditor.photocollage.collageframepro.material.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.rate.RateDialog;

/**
 * Tells the user that a material needs another version of the app; Update opens the app's page
 * in the store.
 */
public class UpdateDialog {

    /**
     * The context must be able to host a dialog window, such as an Activity; the button listener
     * also keeps it for opening the store.
     */
    public static void show(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.update_material_info)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RateDialog.openMarket(context);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
