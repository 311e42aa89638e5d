/*
 * Reports two-finger rotation on top of TwoPointerGestureHandler, which supplies the span fields
 * and isOutsideEdge. A second pointer going down snapshots the event. The rotating flag, taken
 * from isOutsideEdge, holds back the listener until it turns false; then onRotate decides whether
 * the detector goes active. While active, moves with steady pressure call onRotateBegin, and a
 * true result advances the snapshot. A pointer lifting or a cancel calls onRotateEnd unless
 * rotating is still set, then resets.
 */
package org.calmebex.lib.sticker.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector extends TwoPointerGestureHandler {

	public interface RotateListener {
		boolean onRotateBegin(RotateGestureDetector detector);
		boolean onRotate(RotateGestureDetector detector);
		void onRotateEnd(RotateGestureDetector detector);
	}

	public static class SimpleRotateListener implements RotateListener {
		@Override
		public boolean onRotateBegin(RotateGestureDetector detector) {
			return false;
		}

		@Override
		public boolean onRotate(RotateGestureDetector detector) {
			return true;
		}

		@Override
		public void onRotateEnd(RotateGestureDetector detector) {
			// Do nothing.
		}
	}

	private final RotateListener listener;
	private boolean rotating;

	public RotateGestureDetector(Context context, RotateListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onIdleAction(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_POINTER_DOWN:
				reset();
				previousEvent = MotionEvent.obtain(event);
				timeDelta = 0;

				updateEventState(event);
				rotating = isOutsideEdge(event);

				if (!rotating) {
					inProgress = listener.onRotate(this);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (rotating) {
					rotating = isOutsideEdge(event);
					if (!rotating) {
						inProgress = listener.onRotate(this);
					}
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				if (!rotating) {
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActiveAction(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_MOVE:
				updateEventState(event);
				final boolean update = currentPressure / previousPressure > 0.67f;
				if (update && listener.onRotateBegin(this)) {
					previousEvent.recycle();
					previousEvent = MotionEvent.obtain(event);
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				updateEventState(event);

				if (!rotating) {
					listener.onRotateEnd(this);
				}
				reset();
				break;

			case MotionEvent.ACTION_CANCEL:
				if (!rotating) {
					listener.onRotateEnd(this);
				}
				reset();
				break;

			default:
				break;
		}
	}

	@Override
	protected void reset() {
		super.reset();
		// Cleared so the next gesture does not start in the held-back state.
		rotating = false;
	}

	public float getRotation() {
		// Previous span angle minus current, in degrees: span (1,0) then (0,1) gives 0 - 90 = -90.
		// The result is not wrapped, so angles 179 then -179 yield 358.
		return (float) ((Math.atan2(prevSpanY, prevSpanX) - Math.atan2(spanY, spanX)) * 180 / Math.PI);
	}

}
