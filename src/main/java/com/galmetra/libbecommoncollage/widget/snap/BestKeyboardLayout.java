/*
 * Relays size changes to one optional listener, reporting only changes of height from an earlier
 * non-zero height.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout that holds the snap caption's editor. The soft keyboard opening or closing changes
 * its height, and it tells its listener: shown is true when it got shorter.
 */
public class BestKeyboardLayout extends RelativeLayout {

    public interface KeyboardSizeListener {
        void onSizeChanged(boolean shown, int w, int h, int oldh);
    }

    private KeyboardSizeListener sizeListener;

    public BestKeyboardLayout(Context context) {
        super(context);
    }

    public BestKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(KeyboardSizeListener listener) {
        this.sizeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the first layout (from no size) is no keyboard
        if (sizeListener != null && oldh > 0 && h != oldh) {
            // Example: a height of 1200 that becomes 700 reports shown = true; going back from 700
            // to 1200 reports false.
            sizeListener.onSizeChanged(h < oldh, w, h, oldh);
        }
    }
}
