/*
 * Draws one small bar per ViewPager page and marks the bar of the current page as selected.
 * setViewCount builds the bars and fixes the count used for wrapping. setViewPager registers this
 * view, so page changes reach onPageSelected, which maps the pager position onto a bar.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.R;

/**
 * @Description:
 * 		首页顶部ViewPager指示器
 */
public class HomeTopViewPagerIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewGroup container;
    /**
     * Starts at 1 so the modulo in onPageSelected has a divisor before setViewCount runs.
     */
    private int pageCount = 1;

    public HomeTopViewPagerIndicator(@NonNull Context context) {
        super(context);
        initViews();
    }

    public HomeTopViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pc_indicator_home_top_viewpager_pro, this, true);
        container = (ViewGroup) findViewById(R.id.indicator_container);
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    public void setViewCount(int viewCount) {
        pageCount = viewCount;
        container.removeAllViews();
        // Each bar is 6dp by 2dp with 5dp margins on both sides, and the bg_indicator background
        // receives the selected state.
        for (int i = 0; i < viewCount; i++) {
            View v = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.dip2px(getContext(), 6), DisplayUtils.dip2px(getContext(), 2));
            params.leftMargin = DisplayUtils.dip2px(getContext(), 5);
            params.rightMargin = DisplayUtils.dip2px(getContext(), 5);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            v.setBackgroundResource(R.drawable.bg_indicator);
            container.addView(v, params);
            // Runs after each bar is added, so bar 0 is selected once the loop ends. With a count
            // of 0 no bar exists and nothing is selected.
            setSelected(0);
        }
    }

    public void setSelected(int index) {
        // An out-of-range index is ignored, and the previous selection stays.
        if (index >= 0 && index < container.getChildCount()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setSelected(false);
            }
            container.getChildAt(index).setSelected(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo lets a pager with more pages than bars wrap around; for example, with 3 bars,
        // position 7 selects bar 1.
        setSelected(position % pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
