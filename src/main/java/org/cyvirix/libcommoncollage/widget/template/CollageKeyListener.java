/*
 * Callback receiving a key code with its KeyEvent; returns a boolean.
 */
package org.cyvirix.libcommoncollage.widget.template;

import android.view.KeyEvent;

/**
 * 按键事件回调
 */
public interface CollageKeyListener {

	public boolean onKey(int keyCode, KeyEvent event);
}
