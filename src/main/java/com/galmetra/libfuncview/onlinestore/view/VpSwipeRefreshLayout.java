/*
 * Pull-to-refresh container that stops intercepting once a gesture turns horizontal, so a
 * horizontally scrolling child such as a pager keeps the swipe. A down event records the start
 * point and clears the flag. Each move checks the offset against the system touch slop, and up or
 * cancel resets the flag.
 */
package com.galmetra.libfuncview.onlinestore.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float initialY;

    private float initialX;

    private final int touchSlop;

    private boolean isDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the scaled minimum distance before a movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                initialX = ev.getX();
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if(!isDragging){
                    final float currentY = ev.getY();
                    final float currentX = ev.getX();
                    final float deltaY = Math.abs(currentY - initialY);
                    final float deltaX = Math.abs(currentX - initialX);
                    // A horizontal drag is left to the child view
                    if (deltaX > touchSlop && deltaX > deltaY) {
                        isDragging = true;
                        return result;
                    }
                }else{
                    // Once the flag is set, the rest of the gesture is never intercepted and the
                    // superclass check is skipped.
                    return result;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }

        // Down events, vertical moves and up events go to SwipeRefreshLayout's own pull detection.
        result = super.onInterceptTouchEvent(ev);
        return result;
    }
}
