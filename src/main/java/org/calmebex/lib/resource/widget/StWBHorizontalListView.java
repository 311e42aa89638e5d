/*
 * Keeps a window of child views over the adapter. firstPosition and firstLeft place the first
 * child in content coordinates, and offsetX is the content point at the view's left edge. Gestures
 * and the Scroller only change offsetX and request a layout. onLayout then trims and refills
 * children on both sides, learns where the content ends, clamps the offset and positions what
 * remains. Views that leave the window go to per-type pools, and obtainView hands them back to
 * getView.
 */
package org.calmebex.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal list of the resource bars: the adapter's views stand left to right at their own
 * widths, the list scrolls by drag and fling, and a tap on an item reports it to the
 * OnItemClickListener. Only the items in view are laid out; the others are kept for reuse.
 */
public class StWBHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /** Adapter position of the first child, and its left edge in list coordinates. */
    private int firstPosition;
    private int firstLeft;
    /**
     * Content x shown at the view's left edge; onLayout keeps it between 0 and maxOffsetX.
     */
    private int offsetX;
    /**
     * Stays Integer.MAX_VALUE until the last item has been laid out and the content's width is
     * known.
     */
    private int maxOffsetX = Integer.MAX_VALUE;
    /**
     * Set by the observer, so the next layout drops every child and rebuilds from the adapter.
     */
    private boolean dataChanged;
    private final Scroller scroller;
    private final GestureDetector gestures;
    /**
     * One queue of spare views per view type, indexed by the type number.
     */
    private final List<ArrayDeque<View>> recycled = new ArrayList<ArrayDeque<View>>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set resets the scroll position and removes all children.
            reset();
        }
    };

    public StWBHorizontalListView(Context context) {
        this(context, null);
    }

    public StWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the fling on touch and returning true lets the detector follow the rest
                // of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which moves further along the
                // content; onLayout clamps the result.
                offsetX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a finger moving right scrolls back toward the
                // start. While the end is unknown the upper bound is Integer.MAX_VALUE / 2;
                // onLayout clamps the offset and stops the fling once it finds the end.
                scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxOffsetX == Integer.MAX_VALUE
                        ? Integer.MAX_VALUE / 2 : maxOffsetX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect hit = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hit);
                    if (hit.contains((int) e.getX(), (int) e.getY())) {
                        // Children are kept in adapter order, so child i shows position
                        // firstPosition + i.
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Pooled views came from the old adapter and are dropped.
        recycled.clear();
        reset();
    }

    private void reset() {
        removeAllViewsInLayout();
        firstPosition = 0;
        firstLeft = 0;
        offsetX = 0;
        maxOffsetX = Integer.MAX_VALUE;
        scroller.forceFinished(true);
        requestLayout();
    }

    /** Scrolls smoothly until the list's left edge shows the point x of its content. */
    public void scrollTo(int x) {
        // Animates through the same path as a fling: onLayout reads the Scroller and posts layouts
        // until it finishes.
        scroller.startScroll(offsetX, 0, x - offsetX, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, and the detector then sees every event too, even ones a
        // child handled.
        boolean handled = super.dispatchTouchEvent(ev);
        return gestures.onTouchEvent(ev) || handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an inexact height, the first item sets the height: an item 80 high with padding 4
        // and 4 gives 88, cut to 60 under AT_MOST 60. That item is measured and then returned to
        // the pool.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
                && adapter.getCount() > 0) {
            View first = obtainView(0);
            measureItem(first, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            recycle(0, first);
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            // All children are recycled; the window keeps its position unless the first position
            // no longer exists.
            recycleAll();
            maxOffsetX = Integer.MAX_VALUE;
            if (firstPosition >= adapter.getCount()) {
                firstPosition = 0;
                firstLeft = 0;
                offsetX = 0;
            }
        }
        // A running fling or scrollTo moves offsetX to the Scroller's current position.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
        }
        offsetX = Math.max(0, offsetX);
        int width = getWidth();
        // drop the children right of the view, fill to the right and learn where the content ends
        int lastRight = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            lastRight += getChildAt(i).getMeasuredWidth();
        }
        // A last child whose left edge is at or beyond the view's right edge is removed, and
        // lastRight walks back by its width.
        while (getChildCount() > 0
                && lastRight - getChildAt(getChildCount() - 1).getMeasuredWidth() >= offsetX + width) {
            View last = getChildAt(getChildCount() - 1);
            lastRight -= last.getMeasuredWidth();
            recycle(firstPosition + getChildCount() - 1, last);
        }
        int next = firstPosition + getChildCount();
        // Adds items on the right until they cover the view or the adapter runs out.
        while (lastRight < offsetX + width && next < adapter.getCount()) {
            View child = addChild(next++, -1);
            lastRight += child.getMeasuredWidth();
        }
        if (next >= adapter.getCount()) {
            // Once the last item is placed the end is known: ten items 100 wide in a view 320 wide
            // give 1000 - 320 = 680. The limit is 0 when the content is narrower than the view.
            maxOffsetX = Math.max(0, lastRight - width);
        }
        if (offsetX > maxOffsetX) {
            offsetX = maxOffsetX;
            scroller.forceFinished(true);
        }
        // drop the children left of the view, fill to the left
        while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= offsetX) {
            // A child whose right edge is at or left of offsetX is dropped; with firstLeft 0,
            // width 100 and offsetX 150, the first child goes and firstLeft becomes 100.
            firstLeft += getChildAt(0).getMeasuredWidth();
            recycle(firstPosition++, getChildAt(0));
        }
        // Adds earlier items at index 0 while a gap shows on the left, as after scrolling back.
        while (firstLeft > offsetX && firstPosition > 0) {
            View child = addChild(--firstPosition, 0);
            firstLeft -= child.getMeasuredWidth();
        }
        int x = firstLeft - offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centred vertically in the padded height, and never placed above the top padding when
            // the child is taller.
            int childTop = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom()
                    - child.getMeasuredHeight()) / 2);
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        if (!scroller.isFinished()) {
            // While the Scroller runs, each layout posts the next one, which animates the scroll
            // frame by frame.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private View addChild(int position, int index) {
        View child = obtainView(position);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Items without params get the full height and their own width.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // Measured after being added, against the current inner height.
        measureItem(child, MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.AT_MOST));
        return child;
    }

    private void measureItem(View child, int heightSpec) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Only a positive width is taken exactly; wrap and match widths are measured unbounded.
        int widthSpec = params != null && params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT
                && MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
            // A MATCH_PARENT height fills the AT_MOST bound exactly.
            heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    private View obtainView(int position) {
        int type = adapter.getItemViewType(position);
        // Types outside the range of the pools, negative ones included, get no convert view.
        ArrayDeque<View> pool = type >= 0 && type < recycled.size() ? recycled.get(type) : null;
        return adapter.getView(position, pool == null ? null : pool.poll(), this);
    }

    private void recycle(int position, View child) {
        removeViewInLayout(child);
        // A position beyond the adapter's count, as after the data shrank, has no type, so its
        // view is discarded.
        int type = position < adapter.getCount() ? adapter.getItemViewType(position) : -1;
        if (type < 0) {
            return;
        }
        while (recycled.size() <= type) {
            recycled.add(new ArrayDeque<View>());
        }
        recycled.get(type).offer(child);
    }

    private void recycleAll() {
        // Removing from the last child down keeps the earlier indices valid.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycle(firstPosition + i, getChildAt(i));
        }
    }
}
