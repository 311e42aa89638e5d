/*
 * Turns touch events into a drag. ACTION_DOWN snapshots the event, and each later move averages
 * all pointer positions into a centroid and measures how far it moved from the snapshot. While
 * idle, a move asks listener.onDrag whether to go active. While active, moves whose pressure has
 * not dropped sharply call onDragBegin, and a true result advances the snapshot. Up or cancel
 * calls onDragEnd and resets.
 */
package org.calmebex.lib.sticker.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class DragGestureDetector extends TouchGestureDetector {
	/**
	 * Delta used when the pointer count changes; getTranslation may hand back this same shared
	 * instance.
	 */
	private static final PointF ZERO = new PointF();

	public interface DragListener {
		boolean onDragBegin(DragGestureDetector detector);
		boolean onDrag(DragGestureDetector detector);
		void onDragEnd(DragGestureDetector detector);
	}

	public static class SimpleDragListener implements DragListener {

		@Override
		public boolean onDragBegin(DragGestureDetector detector) {
			return false;
		}

		@Override
		public boolean onDrag(DragGestureDetector detector) {
			return true;
		}

		@Override
		public void onDragEnd(DragGestureDetector detector) {
			// Do nothing.
		}
	}


	private final DragListener listener;
	private PointF translation = new PointF();
	private PointF currentFocus;
	private PointF previousFocus;
	private PointF delta = new PointF();

	public DragGestureDetector(Context context, DragListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onIdleAction(int action, MotionEvent event) {
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				reset();
				previousEvent = MotionEvent.obtain(event);
				timeDelta = 0;

				updateEventState(event);
				break;

			case MotionEvent.ACTION_MOVE:
				inProgress = listener.onDrag(this);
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

				// Pressure 0.5 after 0.8 gives 0.625, so the snapshot is kept and the next delta
				// spans both moves.
				final boolean update = currentPressure / previousPressure > 0.67f;
				if (update && listener.onDragBegin(this)) {
					if (previousEvent != null) {
						previousEvent.recycle();
					}
					previousEvent = MotionEvent.obtain(event);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				listener.onDragEnd(this);
				reset();
				break;

			default:
				break;
		}
	}

	@Override
	protected void updateEventState(MotionEvent event) {
		if (event == null || previousEvent == null) {
			return;
		}
		super.updateEventState(event);
		final MotionEvent previous = previousEvent;

		currentFocus = computeCentroid(event);

		previousFocus = computeCentroid(previous);

		// A finger landing at (200,100) beside one at (100,100) moves the centroid to (150,100);
		// reporting ZERO here keeps that jump out of the drag.
		final boolean pointcerCountChanged = previous.getPointerCount() != event.getPointerCount();
		delta = pointcerCountChanged ? ZERO : new PointF(currentFocus.x - previousFocus.x,
				currentFocus.y - previousFocus.y);
		translation.x += delta.x;
		translation.y += delta.y;
	}

	private PointF computeCentroid(MotionEvent event) {
		if (event == null) {
			return new PointF(0, 0);
		}
		final int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;

		for (int i = 0; i < pointerCount; ++i) {
			x += event.getX(i);
			y += event.getY(i);
		}

		return new PointF(x / pointerCount, y / pointerCount);
	}

	/**
	 * Returns the last step's delta, not the summed translation field.
	 */
	public PointF getTranslation() {
		return this.delta;
	}
}
