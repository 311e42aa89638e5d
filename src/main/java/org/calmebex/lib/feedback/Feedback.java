/*
 * Reads the app label from the package manager and the version name from AppVersionUtil, then
 * launches an ACTION_SENDTO mail intent to the stored address with both in the subject and body.
 */
package org.calmebex.lib.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.calmebex.lib.util.AppVersionUtil;

/**
 * Starts the user's feedback: a mail to the app's feedback address, its subject naming the app
 * and its body the app version and the device.
 */
public class Feedback {
	private Context context;
	private String address;

	public Feedback(Context context, String address) {
		this.context = context;
		this.address = address;
	}

	public void startFeedback() {
		String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
		String version = AppVersionUtil.getVersionName(context);
		// ACTION_SENDTO with a mailto URI lets only mail handlers answer.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, "for " + appName);
		intent.putExtra(Intent.EXTRA_TEXT, "App Version:" + version + "\nSystem Version:"
				+ Build.VERSION.RELEASE + "\nPhone:" + Build.MODEL + "\n\n");
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// If no app handles mailto, startActivity throws ActivityNotFoundException, and nothing
		// here catches it.
		context.startActivity(intent);
	}
}
