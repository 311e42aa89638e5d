/*
 * Callback that takes a key code with its KeyEvent and returns a boolean result.
 */
package com.galmetra.libfreecollage.widget;

import android.view.KeyEvent;

public interface KeyEventListener
{
	public boolean onKey(int keyCode, KeyEvent event);
}
