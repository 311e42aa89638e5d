/*
 * Sticker picker bar made of a horizontal strip of sticker groups above a ViewPager of sticker
 * pages, with the two kept in step both ways. Tapping a group selects it and turns the pager to
 * the same index. Swiping the pager selects the matching group and scrolls the strip so that group
 * sits centred. A sticker click inside a page is looked up in the sticker library for that page's
 * type and passed to the registered listener, as is a tap on the close control.
 */
package com.smart.libsticker.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.smart.libsticker.R;
import com.smart.libsticker.sticker2.StickerFactory;
import com.smart.libsticker.sticker2.StickerGroupAdapter;
import com.smart.libsticker.sticker2.StickerPagerAdapter;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

public class BMStickerBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    private StWBHorizontalListView groupListView;
    private ViewPager pager;
    private StickerGroupAdapter stickerAdapter;
    private OnStickerChooseListener stickerChooseListener;

    private Context context;

    /**
     * Builds the whole view tree straight away, so the bar is usable as soon as it is inflated
     * from XML.
     */
    public BMStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.st_view_tool_sticker2, this, true);

        // Close taps are dropped silently while no listener is registered.
        findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerChooseListener != null)
                    stickerChooseListener.onCloseClicked();
            }
        });
        groupListView = (StWBHorizontalListView) findViewById(R.id.group_horizontalListView);
        stickerAdapter = new StickerGroupAdapter(context);
        groupListView.setAdapter(stickerAdapter);
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                // Group index and page index are the same, so one position drives both the strip
                // and the pager.
                stickerAdapter.setSelectedPosition(position);
                pager.setCurrentItem(position);
            }
        });

        pager = (ViewPager) findViewById(R.id.pager);
        // ViewPager raises limits below one to one, so neighbouring pages still stay built.
        pager.setOffscreenPageLimit(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                stickerAdapter.setSelectedPosition(position);
                // center the selected group item on screen
                int x = DisplayUtils.dip2px(BMStickerBarView.this.context, 90.0F) * position
                        + (DisplayUtils.dip2px(BMStickerBarView.this.context, 90.0F)
                        - DisplayUtils.getScreenWidth(BMStickerBarView.this.context)) / 2;
                // With 90dp as 180px cells on a 1080px screen, position 3 gives x = 540 + (180 -
                // 1080) / 2 = 90, which puts that cell's centre at 540.
                groupListView.scrollTo(x);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(context);
        pager.setAdapter(pagerAdapter);
        // Sticker clicks inside pages come back to this view's onItemClick.
        pagerAdapter.setOnItemClickListener(this);
    }

    /** Frees the group icons; the bar is not shown again after this. */
    public void release() {
        // Only the group strip's holders are recycled; the pager adapter is left as it is.
        stickerAdapter.recycleHolders();
    }

    public void setOnStickerChooseListener(OnStickerChooseListener listener) {
        this.stickerChooseListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked page's tag must be a StickerType, because it chooses which library the
        // position indexes into.
        StickerLibrary.StickerType tag = (StickerLibrary.StickerType) parent.getTag();
        if (stickerChooseListener != null) {
            stickerChooseListener.onStickerChosen(StickerFactory.getStickerLibrary(context, tag).getRes(position));
        }
    }

    public static interface OnStickerChooseListener {
        public void onStickerChosen(ResourceItem sticker);

        public void onCloseClicked();
    }
}
