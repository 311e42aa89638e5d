/*
 * Draws a row or column of page dots for a ViewPager whose adapter holds two wrap-around pages, so
 * only the real pages get a dot and pager positions are folded back with a modulo. The pager
 * callbacks record the scroll position, drag fraction, selected page and scroll state in fields.
 * onDraw reads those fields to place the filled dot, either snapping to the selected page or
 * following the drag. Its own three Paint objects mirror the page, stroke and selected colours of
 * the parent indicator, so each colour setter updates both. Nothing is drawn until setViewPager
 * has supplied a pager.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import org.calmebex.viewpagerindicator.StCirclePageIndicator;

import photoeditor.photocollage.collageframepro.R;

import static android.widget.LinearLayout.HORIZONTAL;

public class InfiniteCirclePagerIndicator extends StCirclePageIndicator {
    private final Paint pagePaint;
    private final Paint strokePaint;
    private final Paint selectedPaint;
    /**
     * Last ViewPager scroll state; while it is not idle and snap is off, onPageSelected leaves the
     * dot position alone.
     */
    private int scrollState;
    /**
     * Folded page index the dot follows during a drag; selectedPosition below is the one used in
     * snap mode.
     */
    private int scrollPosition;
    private int selectedPosition;
    /**
     * Fraction of the way from scrollPosition to the next page, added to the dot position when not
     * snapping.
     */
    private float positionOffset;
    private ViewPager viewPager;

    public InfiniteCirclePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteCirclePagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Skipped in the layout editor, where the paints keep their default colour and settings.
        if (!this.isInEditMode()) {
            int defaultPageColor = this.getResources().getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = this.getResources().getColor(R.color.default_circle_indicator_fill_color);
            int defaultStrokeColor = this.getResources().getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = this.getResources().getDimension(R.dimen.default_circle_indicator_stroke_width);

            // Values are read by index into the styleable array and fall back to the resource
            // defaults when the XML leaves them unset; the array is recycled straight after.
            TypedArray a = context.obtainStyledAttributes(attrs, photoeditor.photo.collagemaker.collageframe.R.styleable.StCirclePageIndicator, defStyle, 0);
            this.pagePaint.setStyle(Paint.Style.FILL);
            this.pagePaint.setColor(a.getColor(4, defaultPageColor));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(a.getColor(7, defaultStrokeColor));
            this.strokePaint.setStrokeWidth(a.getDimension(8, defaultStrokeWidth));
            this.selectedPaint.setStyle(Paint.Style.FILL);
            this.selectedPaint.setColor(a.getColor(3, defaultFillColor));

            a.recycle();
        }
    }

    @Override
    public void setFillColor(int fillColor) {
        // Both the local paint and the parent's state are updated, so the colour drawn here stays
        // in step with the parent's getters.
        this.selectedPaint.setColor(fillColor);
        super.setFillColor(fillColor);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        super.setStrokeColor(strokeColor);
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        super.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getViewPager() != null) {
            // The adapter holds two extra wrap-around pages
            int count = getViewPager().getAdapter().getCount();
            // With three or more adapter pages, two are treated as wrap-around extras: 5 adapter
            // pages give 3 dots. Counts of 1 or 2 are used as they are.
            if (count > 2) {
                count -= 2;
            }
            // An empty adapter draws nothing.
            if (count == 0) {
                return;
            }
            if (getViewPager().getCurrentItem() % count >= count) {
                setCurrentItem(count - 1);
                return;
            }
            // The long values run along the dot axis (width when horizontal) and the short values
            // across it, so one drawing path serves both orientations.
            int longSize;
            int longPaddingBefore;
            int longPaddingAfter;
            int shortPaddingBefore;
            if (getOrientation() == HORIZONTAL) {
                longSize = getWidth();
                longPaddingBefore = getPaddingLeft();
                longPaddingAfter = getPaddingRight();
                shortPaddingBefore = getPaddingTop();
            } else {
                longSize = getHeight();
                longPaddingBefore = getPaddingTop();
                longPaddingAfter = getPaddingBottom();
                shortPaddingBefore = getPaddingLeft();
            }

            // Dot centres sit three radii apart, which is one diameter plus a gap of one radius.
            final float threeRadius = getRadius() * 3;
            final float shortOffset = shortPaddingBefore + getRadius();
            // The centre across the axis is pushed in by half the stroke so the outline is not
            // clipped at the padding edge.
            final float shortCy = shortOffset + getStrokeWidth() / 2f;
            float longOffset = longPaddingBefore + getRadius();
            if (isCentered()) {
                // Centring moves the first dot by half the free space minus half the row length:
                // with width 300, no padding, radius 10 and 3 dots, the offset is 10 + 150 - 45 =
                // 115.
                longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - (count * threeRadius / 2.0f) ;
            }
            // The fill shrinks by half the stroke width so the stroke ring, drawn at full radius,
            // covers its outer edge.
            float pageFillRadius = getRadius();
            if (getStrokeWidth() > 0) {
                pageFillRadius -= getStrokeWidth() / 2.0f;
            }

            //Draw page circles
            for (int iLoop = 0; iLoop < count; iLoop++) {
                float drawLong = longOffset + (iLoop * threeRadius);
                float cX, cY;
                if (getOrientation() == HORIZONTAL) {
                    cX = drawLong;
                    cY = shortCy;
                } else {
                    cX = shortCy;
                    cY = drawLong;
                }
                // Only paint fill if not completely transparent
                if (Color.alpha(getPageColor()) > 0) {
                    canvas.drawCircle(cX, cY, pageFillRadius, pagePaint);
                }

                // Only paint stroke if a stroke width was non-zero
                if (pageFillRadius != getRadius()) {
                    canvas.drawCircle(cX, cY, getRadius(), strokePaint);
                }
            }

            //Draw the filled circle according to the current scroll
            float cx = longOffset;
            // Snap mode jumps straight to the selected page. Otherwise the dot tracks the scroll
            // position plus the drag fraction: position 1 at offset 0.5 with radius 10 puts it 30
            // + 15 = 45 px past the first centre.
            int activePosition = isSnap() ? selectedPosition : scrollPosition;
            cx += activePosition * threeRadius;
            if (!isSnap()) {
                cx += positionOffset * threeRadius;
            }

            if (getOrientation() == HORIZONTAL) {
                canvas.drawCircle(cx, shortCy, getRadius(), selectedPaint);
            } else {
                canvas.drawCircle(shortCy, cx, getRadius(), selectedPaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Folds the padded pager position back to a real page, counting pages the same way as
        // onDraw.
        scrollPosition = position % realPageCount();
        this.positionOffset = positionOffset;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag with snap off, the position is left to onPageScrolled so the dot does not
        // jump ahead of the finger.
        if (isSnap() || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollPosition = position % realPageCount();
            selectedPosition = position % realPageCount();
        }
        super.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        super.onPageScrollStateChanged(state);
    }

    /**
     * Uses the same rule as onDraw, dropping two pages only when the adapter has more than two. It
     * needs a pager with an adapter already set.
     */
    private int realPageCount() {
        int count = getViewPager().getAdapter().getCount();
        return count > 2 ? count - 2 : count;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY uses the given size. Otherwise the height is one diameter plus vertical padding
        // plus the stroke width, capped by the spec size under AT_MOST.
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * getRadius() + getPaddingTop() + getPaddingBottom() + getStrokeWidth());
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        // Without a pager there is no count to size by, so the spec size is used as it is.
        if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
            //We were told how big to be
            result = specSize;
        } else {
            //Calculate the width according the views count
            final int count = viewPager.getAdapter().getCount();
            // count diameters plus count - 1 gaps of one radius, plus padding and stroke: 3 pages
            // at radius 10 give 60 + 20 = 80 px before padding and stroke.
            result = (int) (getPaddingLeft() + getPaddingRight()
                    + (count * 2 * getRadius()) + (count - 1) * getRadius() + getStrokeWidth());
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In vertical layout the specs are swapped between the two helpers, so the axis the dots
        // run along is always sized from the page count.
        if (getOrientation() == HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }
}
