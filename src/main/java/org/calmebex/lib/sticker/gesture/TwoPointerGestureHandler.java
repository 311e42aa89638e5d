/*
 * Tracks the geometry of a two-finger touch for subclasses. Each update records the signed x and y
 * distance from pointer 0 to pointer 1, for both the previous and the current event, so a subclass
 * can compare the old and new spans. It also offers a check for whether either pointer lies within
 * the system edge slop of the display edges.
 */
package org.calmebex.lib.sticker.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Parent class for handling gestures with two pointers.
 *
 */
public abstract class TwoPointerGestureHandler extends TouchGestureDetector {

	/**
	 * Signed spans from pointer 0 to pointer 1; for example, pointers at x 100 and x 400 give
	 * spanX 300.
	 */
	protected float spanX, spanY;
	protected float prevSpanY, prevSpanX;
	private float anchorX, anchorY;
	private float maxX, maxY;

	/**
	 * Scaled system edge slop in pixels, used as the margin on all four display edges.
	 */
	private final float edgeSlop;

	public TwoPointerGestureHandler(final Context context) {
		super(context);
		final ViewConfiguration config = ViewConfiguration.get(context);
		edgeSlop = config.getScaledEdgeSlop();
	}

	@Override
	protected void updateEventState(MotionEvent event) {
		super.updateEventState(event);

		// References all required points from the prev- and current motion event
		final MotionEvent prevEvent = previousEvent;
		// Both this event and the previous one must carry at least two pointers, because index 1
		// is read unconditionally.
		final float pX = prevEvent.getX(0);
		final float pY = prevEvent.getY(0);
		final float pX2 = prevEvent.getX(1);
		final float pY2 = prevEvent.getY(1);

		anchorX = -1;
		anchorY = -1;

		prevSpanX = pX2 - pX;
		prevSpanY = pY2 - pY;

		final float cX = event.getX(0);
		final float cY = event.getY(0);
		final float cX2 = event.getX(1);
		final float cY2 = event.getY(1);

		spanX = cX2 - cX;
		spanY = cY2 - cY;
	}

	/*
	 * Utility functions
	 */
	protected static float getPointerOffsetX(final MotionEvent event, final int pointerIndex) {
		// Raw minus local x of the first pointer gives the view-to-screen shift; for example, raw
		// 300 and local 100 give 200, so a pointer 1 at local 50 maps to screen 250.
		final float rawX = event.getRawX() - event.getX();
		return pointerIndex < event.getPointerCount() ? rawX + event.getX(pointerIndex) : 0;
	}

	protected static float getPointerOffsetY(final MotionEvent event, final int pointerIndex) {
		final float rawY = event.getRawY() - event.getY();
		return pointerIndex < event.getPointerCount() ? rawY + event.getY(pointerIndex) : 0;
	}

	protected boolean isOutsideEdge(MotionEvent event) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		maxX = metrics.widthPixels - edgeSlop;
		maxY = metrics.heightPixels - edgeSlop;

		final float minX = edgeSlop;
		final float minY = edgeSlop;
		final float maxX = this.maxX;
		final float maxY = this.maxY;

		final float rawX = event.getRawX();
		final float rawY = event.getRawY();
		// Pointer 1 falls back to 0 when it is absent, which counts as an edge hit whenever
		// edgeSlop is positive.
		final float pointerOffsetX = getPointerOffsetX(event, 1);
		final float pointerOffsetY = getPointerOffsetY(event, 1);

		final boolean edgeEvent1 = rawX < minX || rawY < minY || rawX > maxX || rawY > maxY;
		final boolean edgeEvent2 = pointerOffsetX < minX || pointerOffsetY < minY || pointerOffsetX > maxX || pointerOffsetY > maxY;

		if (edgeEvent1 && edgeEvent2)
			return true;

		// True when either pointer is within edgeSlop of an edge; for example, with width 1080 and
		// slop 24, a raw x of 1060 exceeds maxX 1056.
		return edgeEvent1 || edgeEvent2;
	}

	@Override
	protected abstract void onIdleAction(final int motionAction, final MotionEvent event);

	@Override
	protected abstract void onActiveAction(final int motionAction, final MotionEvent event);

}
