/*
 * Background picker bar: a horizontal strip of groups above a paged grid of the chosen group's
 * backgrounds. The constructor inflates the layout, loads cached online materials, builds the
 * strip from them and opens group 0 in the pager. Tapping a group replaces the pager adapter with
 * one built for that strip position. Back, more and selection events go to a BgBarListener set
 * through setBgOnClickListener, and release() must come last because it nulls the views the other
 * methods use.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.onlinestore.activity.BMOnlineBgStoreActivity;
import org.calmebex.lib.onlinestore.manager.MaterialCache;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.viewpagerindicator.PageIndicator;
import org.calmebex.viewpagerindicator.StCirclePageIndicator;

import com.galmetra.libfreecollage.activity.ProVersionCheck;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewbgBar extends FrameLayout implements OnItemClickListener
{
    boolean isPro = false;
    ViewPager pager;
    PageIndicator pageIndicator;
    View backView;
    View moreView;
    private StWBHorizontalListView horizontalList;
    ResourceSelectAdapter stickerGroupAdapter;
    BgPagerAdapter stickerAdapter;
    BgGroupSource groupSource;

    public ViewbgBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_selector_bg_pro, this, true);
        isPro = ProVersionCheck.isProVersion(getContext());
        pager = (ViewPager) findViewById(R.id.pager);
        pageIndicator = (StCirclePageIndicator) findViewById(R.id.indicator);

        // Materials are loaded into the cache before getMaterials is read, so the group source
        // sees the downloaded groups.
        MaterialCache.loadMaterials(
            getContext(),
            BMOnlineBgStoreActivity.materialType
        );

        groupSource = new BgGroupSource(context, 0, MaterialCache.getMaterials(BMOnlineBgStoreActivity.materialType));
        horizontalList = (StWBHorizontalListView) findViewById(R.id.horizontalListView1);
        horizontalList.setOnItemClickListener(this);
        backView = findViewById(R.id.vBack);
        // Both the back container and the back image forward to the listener, which stays null
        // until setBgOnClickListener is called, hence the checks.
        backView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onBackClick();
                }
            }
        });
        findViewById(R.id.image_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onBackClick();
            }
        });

        moreView = findViewById(R.id.vMore);
        moreView.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onMoreClick();
                }
            }
        });
        // As with back, two views trigger onMoreClick.
        findViewById(R.id.image_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onMoreClick();
            }
        });
        // The new marker shows only when the material cache reports stale data; INVISIBLE keeps
        // its layout space.
        if (MaterialCache.isStale(BMOnlineBgStoreActivity.materialType))
        {
            ((View) findViewById(R.id.image_new)).setVisibility(View.VISIBLE);
        }
        else
        {
            ((View) findViewById(R.id.image_new)).setVisibility(View.INVISIBLE);
        }

        // The strip is built first, then the pager for group 0, matching the strip's first entry.
        setStickerGroupAdapter(groupSource);
        setStickerAdapter(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ((ResourceSelectAdapter) horizontalList.getAdapter()).select(position);
        // The tapped strip position is used directly as the group type, so positions from 3 on
        // reach BgItemSource's downloaded-material branch.
        setStickerAdapter(position);
    }

    private BMFragmentActivityTemplate getMyContext()
    {
        // The bar must be inflated inside a BMFragmentActivityTemplate, or this cast throws
        // ClassCastException.
        return ((BMFragmentActivityTemplate) getContext());
    }

    public void release()
    {
        // Clears the shared material cache as well as this view's own references.
        MaterialCache.clearMaterials();
        listener = null;
        pageIndicator = null;
        backView = null;
        moreView = null;
        if (horizontalList != null)
        {
            horizontalList.setAdapter(null);
            horizontalList = null;
        }
        if (pager != null)
        {
            pager.setAdapter(null);
            pager = null;
        }
        if (stickerGroupAdapter != null)
        {
            // Bitmaps held by the strip adapter are recycled before the reference is dropped.
            stickerGroupAdapter.recycleBitmaps();
        }
        stickerGroupAdapter = null;
        groupSource = null;

        if (stickerAdapter != null)
        {
            stickerAdapter.setListener(null);
            stickerAdapter.release();
            stickerAdapter = null;
        }
    }

    private void setStickerGroupAdapter(ImageBgResourceManager manager)
    {
        // Built once only; a later call keeps the first adapter and ignores the new manager.
        if (stickerGroupAdapter == null)
        {
            // The manager's items are copied in order into the array the adapter is built from.
            final int count = manager.getCount();
            ResourceItem[] items = new ResourceItem[count];
            for (int i = 0; i < count; i++)
            {
                items[i] = manager.getRes(i);
            }
            stickerGroupAdapter = new ResourceSelectAdapter(getContext(), items);
            stickerGroupAdapter.setItemLayout(50, 50, 42);
            horizontalList.setAdapter(stickerGroupAdapter);
            horizontalList.setOnItemClickListener(this);
        }
    }

    private void setStickerAdapter(int type)
    {
        // The old adapter is detached from its listener and released before it is replaced, so its
        // last fragment no longer reports selections.
        if (stickerAdapter != null)
        {
            stickerAdapter.setListener(null);
            stickerAdapter.release();
            stickerAdapter = null;
        }
        stickerAdapter = new BgPagerAdapter(
            this.getMyContext().getSupportFragmentManager(),
            this.getMyContext(),
            type
        );
        stickerAdapter.setListener(new ResourceSelectListener());
        pager.setAdapter(stickerAdapter);
        // The indicator is rebound and reset to page 0 because the new adapter may have a
        // different page count.
        pageIndicator.setViewPager(pager);
        pageIndicator.setCurrentItem(0);
        pageIndicator.notifyDataSetChanged();
    }

    private BgBarListener listener;

    public void setBgOnClickListener(BgBarListener listener)
    {
        this.listener = listener;
    }

    public interface BgBarListener
    {
        public void onBackClick();

        public void onMoreClick();

        /**
         * Receives the chosen item; this bar passes an empty string as resId.
         */
        public void onBgSelected(ResourceItem resource, String resId);
    }

    /**
     * Forwards grid selections to the bar listener, ignoring the index and passing an empty resId.
     */
    public class ResourceSelectListener implements BgGridFragment.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(ResourceItem resource, int index)
        {
            if (listener != null)
            {
                listener.onBgSelected(resource, "");
            }
        }
    }
}
