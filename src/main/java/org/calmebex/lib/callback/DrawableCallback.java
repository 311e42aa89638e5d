/*
 * Callback that hands a finished GradientDrawable to its implementer.
 */
package org.calmebex.lib.callback;

import android.graphics.drawable.GradientDrawable;

public interface DrawableCallback {
	void onDrawableReady(GradientDrawable drawable);
}
