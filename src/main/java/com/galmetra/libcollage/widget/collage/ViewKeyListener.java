/*
 * A one-method callback through which a view receives a key code with its KeyEvent and returns a
 * boolean.
 */
package com.galmetra.libcollage.widget.collage;

import android.view.KeyEvent;

public interface ViewKeyListener {
	public boolean onKeyEvent(int keyCode, KeyEvent event);
}
