/*
 * Draws a ruler of 18 units padded on both sides, sized to the scroll view that holds it, and
 * turns that view's scroll position into a value between 0 and 18. setHorizontalScrollView must
 * come before setDefaultScaleValue, and the margin depends on the scroll view's width. A listener
 * gets each new value, and setDefaultScaleValue scrolls the other way, from a value to a position.
 */
package com.galmetra.snappic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A ruler from 0 to 18 inside a horizontal scroll view: its value is the mark under the middle of
 * the scroll view, so scrolling by one unit (20dp) changes it by one.
 */
public class RuleView extends View {

    public interface RuleViewListener {
        void onValueChanged(float value);
    }

    private static final int UNITS = 18;

    private final float unitWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HorizontalScrollView scrollView;
    private RuleViewListener listener;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twenty dp in pixels: at density 2 one unit is 40px, and the line stroke set below is
        // 4px.
        unitWidth = 20 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(unitWidth / 10);
    }

    public void setHorizontalScrollView(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setRuleViewListener(RuleViewListener listener) {
        this.listener = listener;
    }

    /** Scrolls the ruler to the value. */
    public void setDefaultScaleValue(final float value) {
        // Does nothing until a scroll view has been set.
        if (scrollView != null) {
            // Posting puts the scroll after the pending layout, when the scroll view has its size;
            // at 40px a unit, value 3 scrolls to x = 120.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo((int) (value * unitWidth), 0);
                }
            });
        }
    }

    /** The scroll view moved to x: the value under its middle goes to the listener. */
    public void onHorizontalScroll(int x, int y, int oldX, int oldY) {
        if (listener != null) {
            // At scroll 0 the middle of the scroll view sits at the margin, where mark 0 is drawn,
            // so x / unitWidth is the value under the middle: at 40px a unit, x = 100 gives 2.5.
            // The result is clamped to 0..18.
            listener.onValueChanged(Math.max(0, Math.min(UNITS, x / unitWidth)));
        }
    }

    /** Half a scroll view of blank space on each side, so 0 and 18 can reach the middle. */
    private int margin() {
        // Before the scroll view is laid out its width is 0, so half the screen width stands in
        // for it.
        return scrollView != null && scrollView.getWidth() > 0 ? scrollView.getWidth() / 2
                : getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is 18 units plus a margin on each side: at 40px a unit and a 1080px scroll
        // view, 720 + 1080 = 1800px.
        setMeasuredDimension((int) (UNITS * unitWidth) + 2 * margin(),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws 37 lines, one every half unit; even i marks a whole unit and starts at a quarter
        // of the height, odd i starts at half the height, so it is shorter.
        for (int i = 0; i <= UNITS * 2; i++) {
            float x = margin() + i * unitWidth / 2;
            float top = i % 2 == 0 ? getHeight() / 4f : getHeight() / 2f;
            canvas.drawLine(x, top, x, getHeight(), paint);
        }
    }
}
