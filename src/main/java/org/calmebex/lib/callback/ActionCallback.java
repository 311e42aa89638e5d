/*
 * Callback with no arguments that an implementer runs when notified.
 */
package org.calmebex.lib.callback;

public interface ActionCallback {
	void onTriggered();
}
