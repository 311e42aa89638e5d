/*
 * Callback that reports an index together with its new selection state.
 */
package org.calmebex.lib.callback;

public interface IndexToggleCallback {
	void onIndexToggled(int index,boolean selected);
}
