/*
 * Holds a data list, the selected index and moveLength, a sub-item offset. move turns pixel
 * distances into whole-item steps, wrapping the index round the list. smoothScrollDistance feeds
 * animated deltas into move and snaps to rest at the end, and scrollToPosition works out a
 * distance that ends exactly on the target item after at least two full turns. onDraw wraps
 * indices so the reel has no ends.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A reel of items that runs round without end: the selected item sits in the middle, with its
 * neighbours above and below it, and scrolling moves the reel by whole items. Subclasses draw the
 * items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        /** The reel has come to rest on the item at position. */
        void onSelected(ScrollPickerView picker, int position);
    }

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private int visibleItemCount = 3;
    private int itemWidth;
    private int itemHeight;
    private boolean disallowTouch = false;
    /** How far the reel has moved from the selected item's place, less than one item. */
    private float moveLength;
    /**
     * Only one animation runs at a time; a new scroll cancels the current one.
     */
    private ValueAnimator scroller;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the item at index of dataList; type is 0 for the middle item, -1 before it and 1
     * after it; offset is how far the reel has moved from rest, startPos where the item's slot
     * begins along the reel.
     */
    public abstract void drawItem(Canvas canvas, List<T> dataList, int index, int type, float offset,
                                  float startPos);

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        int itemSize = getItemSize();
        // This is the top of the middle slot: a height of 300 and an item size of 100 give 100.
        float middle = (getHeight() - itemSize) / 2f;
        // One extra item is drawn on each side so items scrolling in are drawn: 3 visible items
        // give side 2, so 5 items are drawn.
        int side = visibleItemCount / 2 + 1;
        for (int i = -side; i <= side; i++) {
            // Wraps negative indices: with count 5, selection 0 and i = -2, (-2 % 5 + 5) % 5 = 3.
            int index = ((selectedPosition + i) % count + count) % count;
            drawItem(canvas, data, index, Integer.signum(i), moveLength, middle + i * itemSize + moveLength);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disallowed, events are not handled; otherwise the default View handling
        // decides.
        return !disallowTouch && super.onTouchEvent(event);
    }

    /** Moves the reel by distance pixels; a negative distance brings the next items up. */
    private void move(float distance) {
        int itemSize = getItemSize();
        moveLength += distance;
        // The guard keeps the loops from running when there is no size or no data yet. Afterwards
        // moveLength lies in (-itemSize/2, itemSize/2]. Example: with itemSize 100, moveLength -30
        // and distance -40, the total is -70, so it becomes 30 and the selection moves on by one.
        if (itemSize > 0 && data.size() > 0) {
            while (moveLength <= -itemSize / 2f) {
                moveLength += itemSize;
                selectedPosition = (selectedPosition + 1) % data.size();
            }
            while (moveLength > itemSize / 2f) {
                moveLength -= itemSize;
                selectedPosition = (selectedPosition - 1 + data.size()) % data.size();
            }
        }
        invalidate();
    }

    /**
     * Spins the reel round at least twice and brings it to rest on position after duration
     * milliseconds, the items running up (or down), and then tells the listener.
     */
    public void scrollToPosition(int position, long duration, boolean scrollUp) {
        int count = data.size();
        if (count == 0) {
            return;
        }
        // steps is the forward (or backward) distance to the target with wrap-round: with count 5,
        // selection 1 and target 4, scrolling up gives 3 and scrolling down gives 2.
        int steps = scrollUp ? (position - selectedPosition + count) % count
                : (selectedPosition - position + count) % count;
        // Subtracting the current offset makes the reel end exactly on an item: with moveLength 0
        // and item size 100, scrolling up moves -1300 px, 13 items, so 1 + 13 = 14 and 14 mod 5 =
        // 4.
        float distance = (2 * count + steps) * getItemSize() - (scrollUp ? -moveLength : moveLength);
        smoothScrollDistance(scrollUp ? -distance : distance, duration, new DecelerateInterpolator(), true);
    }

    /**
     * Moves the reel by distance pixels over duration milliseconds; at rest, the listener hears of
     * the selected item when reportSelected is set.
     */
    public void smoothScrollDistance(final float distance, long duration, Interpolator interpolator,
                                     final boolean reportSelected) {
        if (scroller != null) {
            // Animator.cancel still calls onAnimationEnd, so the old animation snaps the reel and
            // may report its selection before the new one starts.
            scroller.cancel();
        }
        scroller = ValueAnimator.ofFloat(0, distance);
        scroller.setDuration(duration);
        scroller.setInterpolator(interpolator);
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // done is the total already applied, so each update moves only the change since the
            // last frame, and the interpolator sets the speed.
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                move(value - done);
                done = value;
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Adding -moveLength sets it to exactly 0, so no step fires and the reel rests on
                // selectedPosition.
                move(-moveLength);
                if (reportSelected && listener != null) {
                    listener.onSelected(ScrollPickerView.this, selectedPosition);
                }
            }
        });
        scroller.start();
    }

    public void setData(List<T> data) {
        // The list is kept by reference and the selection is not clamped; onDraw wraps it modulo
        // the size.
        this.data = data;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        moveLength = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        invalidate();
    }

    /** The size of one item's slot; unset (0), the view's height is shared by the visible items. */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        invalidate();
    }

    public int getItemWidth() {
        return itemWidth > 0 ? itemWidth : getWidth();
    }

    public int getItemHeight() {
        // Without a set height, 300 px and 3 visible items give 100 px; visibleItemCount must then
        // be above 0.
        return itemHeight > 0 ? itemHeight : getHeight() / visibleItemCount;
    }

    /** The item's length along the reel. */
    public int getItemSize() {
        // The length always uses the item height, even when isHorizontal would be true.
        return getItemHeight();
    }

    /** The reel runs down the view; a subclass lays its items across when this is true. */
    public boolean isHorizontal() {
        return false;
    }
}
