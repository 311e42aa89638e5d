/*
 * Shows a three-tab label picker: a ViewPager of label pages, a back button, and three tab buttons
 * kept in step with the current page. Tapping a tab switches the pager, and swiping the pager
 * reselects the matching tab. Both paths call deselectAll first, so only one tab is selected at a
 * time. Back taps and chosen labels go to the ListChangeListener set through
 * setListChangedListener; with no listener both are dropped. Visibility changes are forwarded to
 * the pager's adapter.
 */
package org.calmebex.lib.label.edit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.calmebex.instatextview.adapter.LabelPagerAdapter;
import org.calmebex.lib.label.R;
import org.calmebex.lib.text.data.LabelItem;

public class BMListLabelView extends FrameLayout {

    private ViewPager pager;
    private LabelPagerAdapter adapter;
    private View newYearButton;
    private View loveButton;
    private View labelButton;
    /**
     * Null until setListChangedListener is called; every use checks for null first.
     */
    protected ListChangeListener listChangeListener;

    public interface ListChangeListener {
        void onBackClicked();
        void onLabelSelected(LabelItem node);
    }

    public BMListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from the constructor. It must finish before any other method runs, since deselectAll
     * and the page listener use the button fields it assigns.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.st_list_label_view, this, true);

        pager = (ViewPager) findViewById(R.id.label_view_pager);
        adapter = new LabelPagerAdapter(BMListLabelView.this);
        pager.setAdapter(adapter);
        // The listener reads button fields assigned further down. That works because it only runs
        // on a page change, after initView has returned.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                deselectAll();
                // Page index maps to a tab: 0 to newYearButton, 1 to loveButton, 2 to labelButton.
                // Any other index leaves all three deselected.
                switch (pos) {
                    case 0:
                        newYearButton.setSelected(true);
                        break;
                    case 1:
                        loveButton.setSelected(true);
                        break;
                    case 2:
                        labelButton.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
        findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listChangeListener) listChangeListener.onBackClicked();
            }
        });

        newYearButton = findViewById(R.id.btn_label_new_year);
        newYearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deselectAll();
                newYearButton.setSelected(true);
                // The tap has already selected its own button. If the page actually changes,
                // onPageSelected repeats the same selection, so the end state is the same either
                // way.
                if (null != pager)
                    pager.setCurrentItem(0);
            }
        });

        loveButton = findViewById(R.id.btn_label_love);
        loveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deselectAll();
                loveButton.setSelected(true);
                if (null != pager)
                    pager.setCurrentItem(1);
            }
        });

        labelButton = findViewById(R.id.btn_label_label);
        labelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deselectAll();
                labelButton.setSelected(true);
                if (null != pager)
                    pager.setCurrentItem(2);
            }
        });

        // Matches the pager's starting page, index 0, because no page-selected event fires for the
        // first page.
        newYearButton.setSelected(true);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Only VISIBLE and INVISIBLE are forwarded; GONE reaches neither adapter callback. The
        // null check covers calls that arrive before initView has created the adapter.
        if (null != adapter) {
            if (visibility == View.VISIBLE) {
                adapter.onVisible();
            } else if (visibility == View.INVISIBLE) {
                adapter.onInvisible();
            }
        }
    }

    private void deselectAll() {
        newYearButton.setSelected(false);
        loveButton.setSelected(false);
        labelButton.setSelected(false);
    }

    public void notifyLabelSelected(LabelItem node) {
        if (null != listChangeListener) listChangeListener.onLabelSelected(node);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Always reports the touch as handled, so touches on empty areas of this view are not
        // passed to views beneath it.
        return true;
    }

    public void setListChangedListener(ListChangeListener listener) {
        this.listChangeListener = listener;
    }
}
