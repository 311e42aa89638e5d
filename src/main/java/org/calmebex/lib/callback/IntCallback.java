/*
 * Callback that reports one int result, passed as index.
 */
package org.calmebex.lib.callback;

public interface IntCallback {
	void onIntResult(int index);
}
