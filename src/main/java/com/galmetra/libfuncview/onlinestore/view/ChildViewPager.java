/*
 * Keeps an enclosing scrolling parent from taking horizontal swipes on this pager, while still
 * letting vertical drags and outward swipes at either end reach the parent. Every event first
 * blocks parent interception. A down event resets the movement totals, and each move event decides
 * again from the path travelled, the starting x and the current page.
 */
package com.galmetra.libfuncview.onlinestore.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galmetra.libfuncview.util.AppLog;

public class ChildViewPager extends ViewPager {
	public ChildViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}


	private float startX;
	
	private float totalDx;
	
	private float totalDy;

	private float lastX;

	private float lastY;

	private float downX;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// This is set on every event, including down, so the parent cannot intercept before a move
		// has been judged.
		getParent().requestDisallowInterceptTouchEvent(true);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			AppLog.log("touch", "ACTION_DOWN");
			totalDx = 0;
			totalDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			downX = ev.getX();

			startX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float x_move = ev.getX();
			float y_move = ev.getY();
			// Absolute step lengths are summed, so back-and-forth jitter still counts toward the
			// total.
			totalDx += (Math.abs(x_move - lastX));
			totalDy += (Math.abs(y_move - lastY));
			lastX = x_move;
			lastY = y_move;
			// A touch that starts at an x below 100, or a path that is mostly vertical, goes to
			// the parent.
			if (startX < 100 ||totalDx < totalDy) {
				getParent().requestDisallowInterceptTouchEvent(false);
			} else {
				// On the first page only a leftward swipe stays with the pager; on the last page
				// only a rightward one does.
				if (getCurrentItem() == 0) {
					if (x_move < downX) {
						getParent().requestDisallowInterceptTouchEvent(true);
					} else {
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				} else if (getCurrentItem() == getAdapter().getCount() - 1) {
					if (x_move > downX) {
						getParent().requestDisallowInterceptTouchEvent(true);
					} else {
						getParent().requestDisallowInterceptTouchEvent(false);
					}
				} else {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
