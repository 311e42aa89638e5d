package org.calmebex.lib.rate;

import android.content.Context;

import org.calmebex.lib.feedback.Feedback;
import org.calmebex.lib.market.MarketIntents;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.rate.dialog.RateDialog;

/**
 * Rate Dialog Managment
 * 
 * Like-> 
 *      Like(Rate) or NotLike(feedback)-> Rate or Feedback 
 *      -> Rated Or Latered Or Feedbacked -> Rated Done
 *      
 */
public class RateManager {

	/**
	 * Not read anywhere in this class.
	 */
	private static int launchThreshold = 5;
	private static RateDialog dialog = null;

	/**
	 * Shows the dialog at its first question; the one shown before is closed.
	 */
	public static void show(Context context, Feedback feedback, boolean rateFirst) {
		dismiss();
		dialog = new RateDialog(context, feedback, rateFirst);
		dialog.show();
	}

	/**
	 * Safe to call repeatedly; the static reference is cleared even when no dialog is showing.
	 */
	public static void dismiss() {
		if (dialog != null) {
			dialog.cancel();
		}
		dialog = null;
	}

	public static void markLiked(Context context) {
		PreferenceUtils.putString(context, "rate", "liked", "true");
	}

	public static void markNotLiked(Context context) {
		PreferenceUtils.putString(context, "rate", "notLiked", "true");
	}

	/**
	 * Stores the flag before leaving for the store, so the rating counts even if the store launch
	 * fails silently.
	 */
	public static void markRated(Context context) {
		PreferenceUtils.putString(context, "rate", "rated", "true");
		MarketIntents.openStorePage(context, context.getPackageName());
		dismiss();
	}

	/**
	 * feedback must be non-null or this throws after the flag is already saved.
	 */
	public static void markFeedbacked(Context context, Feedback feedback) {
		PreferenceUtils.putString(context, "rate", "feedbacked", "true");
		feedback.startFeedback();
		dismiss();
	}

	public static void markLater(Context context) {
		PreferenceUtils.putString(context, "rate", "latered", "true");
		dismiss();
	}

}
