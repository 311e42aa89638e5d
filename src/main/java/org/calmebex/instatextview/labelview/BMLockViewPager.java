/*
 * Adds a lockable swipe to ViewPager, starting locked so pages change only from code, while
 * setLockFlag(false) restores normal swiping.
 */
package org.calmebex.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BMLockViewPager extends ViewPager {
    private boolean lockFlag = true;

    public BMLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked, here and in onInterceptTouchEvent, leaves gestures to the
        // child pages instead of turning them into swipes.
        if (this.lockFlag) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.lockFlag) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setLockFlag(boolean locked) {
        this.lockFlag = locked;
    }
}
