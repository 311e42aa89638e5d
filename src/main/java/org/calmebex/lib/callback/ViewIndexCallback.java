/*
 * Callback that passes an index together with its matching View.
 */
package org.calmebex.lib.callback;

import android.view.View;

public interface ViewIndexCallback {
	void onViewIndexed(int index,View view);
}
