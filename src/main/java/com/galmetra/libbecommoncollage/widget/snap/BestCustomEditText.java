/*
 * An EditText that treats the Back key as handled, both in the pre-IME hook and in onKeyDown, and
 * passes other keys on to the standard handling.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BestCustomEditText extends EditText {

    public BestCustomEditText(Context context) {
        super(context);
    }

    public BestCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Returning true without calling super reports every key event as handled before the input
        // method gets it.
        return true;
    }

}
