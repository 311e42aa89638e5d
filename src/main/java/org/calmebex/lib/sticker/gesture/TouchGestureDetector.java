/*
 * Base for the gesture detectors. onTouchEvent masks the action and sends it to onIdleAction or
 * onActiveAction depending on inProgress, which subclasses set. Subclasses keep previousEvent as
 * the snapshot. updateEventState copies the incoming event into currentEvent and derives the time
 * gap and both pressures from the pair.
 */
package org.calmebex.lib.sticker.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {
	protected final Context context;

	protected MotionEvent previousEvent;
	protected MotionEvent currentEvent;
	protected boolean inProgress;
	protected float currentPressure;
	protected float previousPressure;
	protected long timeDelta;

	public TouchGestureDetector(Context context) {
		this.context = context;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index bits, so a second finger's down arrives as plain
		// ACTION_POINTER_DOWN.
		final int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (!inProgress) {
			onIdleAction(action, event);
		} else {
			onActiveAction(action, event);
		}
		return true;
	}

	protected abstract void onIdleAction(int action, MotionEvent event);

	protected abstract void onActiveAction(int action, MotionEvent event);

	protected void updateEventState(MotionEvent event) {
		final MotionEvent previous = previousEvent;
		// Nothing is updated until a subclass has stored a snapshot in previousEvent.
		if (event == null || previous == null) {
			return;
		}

		if (currentEvent != null) {
			currentEvent.recycle();
			currentEvent = null;
		}

		currentEvent = MotionEvent.obtain(event);
		timeDelta = event.getEventTime() - previous.getEventTime();
		currentPressure = event.getPressure(event.getActionIndex());
		previousPressure = previous.getPressure(previous.getActionIndex());
	}

	protected void reset() {
		if (previousEvent != null) {
			previousEvent.recycle();
			previousEvent = null;
		}
		if (currentEvent != null) {
			currentEvent.recycle();
			currentEvent = null;
		}
		inProgress = false;
	}
}
