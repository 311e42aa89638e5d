package org.calmebex.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.SysRecommend.R;

/**
 * Builds the app's own progress dialog: a spinning image over a message.
 */
public class DialogFactory {

	public static Dialog createProgressDialog(Context context, String message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		Dialog dialog = new Dialog(context, R.style.Custom_Progress);
		dialog.setContentView(R.layout.st_progress_custom);
		TextView messageView = (TextView) dialog.findViewById(R.id.message);
		messageView.setText(message);
		ImageView spinner = (ImageView) dialog.findViewById(R.id.spinnerImageView);
		((AnimationDrawable) spinner.getBackground()).start();
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}
}
