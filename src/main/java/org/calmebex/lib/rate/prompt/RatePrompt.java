/*
 * Keeps the state of an app-rating prompt in the apprate_prefs preferences: a first-launch time, a
 * launch count and a dont_show_again flag. It serves as the prompt dialog's click and cancel
 * listener: positive opens the app's market: listing and stops future prompts, negative only stops
 * them, and neutral or cancel restart the count from the current time. The text setters only store
 * strings.
 */
package org.calmebex.lib.rate.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class RatePrompt implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	private String title = null;
	private String message = null;
	private String positiveText = null;
	private String negativeText = null;
	private DialogInterface.OnClickListener clickListener = null;

	private AlertDialog.Builder dialogBuilder = null;

	private Activity activity;
	private SharedPreferences preferences;

	private long firstLaunchTime = 0;
	private long launchCount = 0;

	private boolean showPrompt = true;

	public RatePrompt(Activity activity) {
		this.activity = activity;
		// Mode 0 is MODE_PRIVATE, so only this app reads these preferences.
		preferences = activity.getSharedPreferences("apprate_prefs", 0);
	}

	/**
	 * Cancelling resets the launch count to zero and the first-launch time to now, so the prompt
	 * is put off, not turned off.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("date_firstlaunch", System.currentTimeMillis());
		editor.putLong("launch_count", 0);
		editor.commit();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		SharedPreferences.Editor editor = preferences.edit();
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// rate the app
			try {
				// Without a handler for market: links this throws ActivityNotFoundException, which
				// only shows a toast; dont_show_again is still set below.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
			}
			// don't show dialog again
			editor.putBoolean("dont_show_again", true);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			// don't show dialog again
			editor.putBoolean("dont_show_again", true);
			break;
		case DialogInterface.BUTTON_NEUTRAL:
			// set launch count to zero
			editor.putLong("date_firstlaunch", System.currentTimeMillis());
			editor.putLong("launch_count", 0);
			break;
		default:
			break;
		}
		// commit writes synchronously, so the saved choice is stored before the dialog closes and
		// before any extra listener runs.
		editor.commit();
		dialog.dismiss();

		// When clickListener is set, it gets the same click after the preferences are saved and
		// the dialog is dismissed.
		if (clickListener != null)
			clickListener.onClick(dialog, which);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveText(String positiveText) {
		this.positiveText = positiveText;
	}

	public void setNegativeText(String leaveText) {
		this.negativeText = leaveText;
	}
	
	/**
	 * Does the positive-button work without a dialog: it opens the listing, then sets
	 * dont_show_again even if the store could not be opened.
	 */
	public void openStoreAndStopPrompt(){
		SharedPreferences.Editor editor = preferences.edit();
			// rate the app
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(activity, "No Play Store installed on device", Toast.LENGTH_SHORT).show();
			}
			// don't show dialog again
			editor.putBoolean("dont_show_again", true);
		editor.commit();
		
	}

}
