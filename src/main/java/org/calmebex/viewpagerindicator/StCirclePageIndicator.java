/*
 * Implements PageIndicator by registering itself as the pager's page-change listener and redrawing
 * whenever a page is selected. currentPage is the only page state; it is set by onPageSelected and
 * by setCurrentItem. onDraw reads the dot count from the pager's adapter on every draw, so
 * notifyDataSetChanged only has to redraw. Scroll progress is ignored.
 */
package org.calmebex.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one for each page of the pager, centred; the current page's dot is filled.
 * Dots have a radius of 3dp, an optional stroke round each, and follow the pager's page changes.
 */
public class StCirclePageIndicator extends View implements PageIndicator, ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public StCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pagePaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.DKGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Converted with the screen density, so a density of 2 gives a 6-pixel radius.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // setCurrentItem uses this pager, so this method has to be called first.
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // Turning the pager also fires onPageSelected when the page actually changes; setting
        // currentPage here covers the case where it does not.
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getPageColor() {
        return pagePaint.getColor();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    public float getRadius() {
        return radius;
    }

    public int getOrientation() {
        return LinearLayout.HORIZONTAL;
    }

    public boolean isCentered() {
        return true;
    }

    /** The filled dot jumps to a page once it is selected, rather than following a drag. */
    public boolean isSnap() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Each dot is 2r wide with r of space after it, so n dots span (3n - 1)r; half the
        // leftover width plus r gives the first centre. With width 300, r 6 and 5 dots the span is
        // 84, the first centre is 114 and the next is 132.
        float left = (getWidth() - (count * 3 - 1) * radius) / 2f + radius;
        for (int i = 0; i < count; i++) {
            float cx = left + i * 3 * radius;
            canvas.drawCircle(cx, getHeight() / 2f, radius, i == currentPage ? fillPaint : pagePaint);
            // Only drawn once a width has been set, since the stroke paint starts at width 0.
            if (getStrokeWidth() > 0) {
                canvas.drawCircle(cx, getHeight() / 2f, radius, strokePaint);
            }
        }
    }
}
