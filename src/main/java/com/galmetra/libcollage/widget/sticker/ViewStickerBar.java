/*
 * Lays out the sticker picker bar: a horizontal list of sticker groups above a paged grid of
 * stickers with a circle indicator. The constructor loads the cached sticker materials, builds the
 * StickerResourceProvider from them, fills the group list once and opens group 0. Picking a group
 * marks it selected and swaps in a new StickerPagerAdapter for that group. Sticker picks and back
 * and more clicks go to the single StickerClickListener set from outside, and are dropped while
 * none is set.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libfreecollage.activity.ProVersionCheck;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.onlinestore.manager.MaterialCache;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.viewpagerindicator.PageIndicator;
import org.calmebex.viewpagerindicator.StCirclePageIndicator;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ViewStickerBar extends FrameLayout implements AdapterView.OnItemClickListener {
    View backButton;
    View moreButton;
    Context context;
    ViewPager pager;
    StickerPagerAdapter stickerAdapter;
    ResourceSelectAdapter groupAdapter;
    PageIndicator pageIndicator;
    StickerResourceProvider stickerSource;
    private StickerClickListener clickListener;
    boolean proEnabled = false;
    private StWBHorizontalListView groupListView;

    public ViewStickerBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pc_collage_view_selector_sticker_pro, this, true);

        // Checked once, when the bar is built.
        proEnabled = ProVersionCheck.isProVersion(getContext());

        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (StCirclePageIndicator) findViewById(R.id.indicator);
        this.context = context;

        //Initial StickerResourceProvider
        MaterialCache.loadMaterials(getContext(), "sticker");
        // The cache is loaded on the preceding line, so getMaterials here sees the sticker
        // materials.
        stickerSource = new StickerResourceProvider(context, 0, MaterialCache.getMaterials("sticker"));
        //Initial horizontalListView
        groupListView = (StWBHorizontalListView) findViewById(R.id.horizontalListView1);
        // Set again when the group adapter is attached.
        groupListView.setOnItemClickListener(this);
        backButton = findViewById(R.id.vBack);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBack();
                }
            }
        });
        // The back and more actions each have two click targets that call the same listener
        // method.
        findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBack();
                }
            }
        });
        moreButton = findViewById(R.id.vMore);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMore();
                }
            }
        });
        findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMore();
                }
            }
        });
        // The new badge is shown while the cached sticker materials are stale.
        if (MaterialCache.isStale("sticker")) {
            findViewById(R.id.image_new).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.image_new).setVisibility(INVISIBLE);
        }

        setStickerGroupAdapter(stickerSource);
        // Opens the first group so the pager has content from the start.
        setStickerAdapter(0);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3_1) {
        // The selection highlight and the pager content both follow the clicked position, which is
        // also the group index passed to the pager adapter.
        ResourceSelectAdapter groupListViewAdapter = ((ResourceSelectAdapter) groupListView.getAdapter());
        groupListViewAdapter.select(position);
        setStickerAdapter(position);

    }

    /**
     * Assumes the view sits in a BMFragmentActivityTemplate; any other context makes this cast
     * throw ClassCastException.
     */
    private BMFragmentActivityTemplate getMyContext() {
        return (BMFragmentActivityTemplate) getContext();
    }

    private void setStickerGroupAdapter(ImageBgResourceManager resProvider) {
        // Builds the adapter only once, so later calls keep the first provider's items. Items are
        // copied into an array in provider order, so list positions match provider indexes.
        if (groupAdapter == null) {
            int count = resProvider.getCount();
            ResourceItem[] items = new ResourceItem[count];
            for (int i = 0; i < count; ++i) {
                items[i] = resProvider.getRes(i);
            }
            groupAdapter = new ResourceSelectAdapter(getContext(), items);
            groupAdapter.setItemLayout(50, 60, 40);
            groupListView.setAdapter(groupAdapter);
            groupListView.setOnItemClickListener(this);
        }
    }

    private void setStickerAdapter(int groupPosition) {
        // The old adapter's listener is cleared and the adapter released before it is replaced, so
        // it stops reporting picks for the previous group.
        if (stickerAdapter != null) {
            stickerAdapter.setListener(null);
            stickerAdapter.release();
            stickerAdapter = null;
        }
        stickerAdapter = new StickerPagerAdapter(getMyContext().getSupportFragmentManager(),
                getMyContext(), groupPosition);
        stickerAdapter.setListener(new StickerSelectListener());
        pager.setAdapter(stickerAdapter);
        // The indicator is reattached to the new adapter and reset to page 0, so it shows this
        // group's pages.
        pageIndicator.setViewPager(pager);
        pageIndicator.setCurrentItem(0);
        pageIndicator.notifyDataSetChanged();
    }

    /**
     * Bridges grid selections to clickListener, passing an empty category and dropping the
     * position.
     */
    public class StickerSelectListener implements StickerGridFragment.OnStickerSelectedListener {

        @Override
        public void onStickerSelected(ResourceItem resource, int position) {
            if (clickListener != null) {
                clickListener.onStickerSelected(resource, "");
            }

        }

    }

    public void setStickerOnClickListener(StickerClickListener l) {
        this.clickListener = l;
    }

    public interface StickerClickListener {

        void onStickerSelected(ResourceItem resource, String category);

        void onBack();

        void onMore();
    }
}
