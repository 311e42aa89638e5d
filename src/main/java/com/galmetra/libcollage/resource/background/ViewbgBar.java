/*
 * Shows a background picker: a horizontal list of background groups above a paged grid of the
 * selected group's backgrounds, with back and more buttons. The constructor inflates the layout
 * and loads cached online materials before building the group provider from them. It then fills
 * the group list and opens group 0. Picking a group rebuilds the pager for that index, and back,
 * more and item picks are relayed to the single BgClickListener set by the host.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ViewbgBar extends FrameLayout implements AdapterView.OnItemClickListener
{
	/**
	 * Set once from ProVersionCheck when the view is built.
	 */
	boolean proEnabled = false;
	
	ResourceSelectAdapter groupAdapter;
	
	ViewPager pager;
	PageIndicator indicator;
	
	BackgroundPagerAdapter stickerAdapter;
	BackgroundGroupProvider bgAdapter;

	View backView;
	View moreView;
	
	private StWBHorizontalListView groupList;
	
	private BgClickListener listener;
	
	public ViewbgBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_selector_bg_pro, this, true);
		
		proEnabled = ProVersionCheck.isProVersion(getContext());

		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (StCirclePageIndicator) findViewById(R.id.indicator);
		
		// Loads the cache for the background store type before getMaterials reads it for the
		// provider.
		MaterialCache.loadMaterials(getContext(), BMOnlineBgStoreActivity.STORE_TYPE);
		bgAdapter = new BackgroundGroupProvider(context, 0, MaterialCache.getMaterials(BMOnlineBgStoreActivity.STORE_TYPE));
		
		groupList = (StWBHorizontalListView) findViewById(R.id.horizontalListView1);
		groupList.setOnItemClickListener(this);
		
		backView = findViewById(R.id.vBack);
		// Back and more each have a container view and an image view wired to the same callback,
		// so a tap on either reaches the listener. Taps made before a listener is set are dropped.
		backView.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
					listener.onBackClick();
			}
		});
		
		View img = findViewById(R.id.image_back);
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onBackClick();
			}
		});
		
		moreView = findViewById(R.id.vMore);
		moreView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onMoreClick();
			}
		});
		
		img = findViewById(R.id.image_more);
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onMoreClick();
			}
		});
		
		// image_new is shown when the cache reports background materials as stale; otherwise it is
		// hidden but still takes up layout space.
		if (MaterialCache.isStale(BMOnlineBgStoreActivity.STORE_TYPE))
			findViewById(R.id.image_new).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.image_new).setVisibility(View.INVISIBLE);
		
		setStickerGroupAdapter(bgAdapter);
		setStickerAdapter(0);

	}
	
	/**
	 * Marks the tapped group as selected, then replaces the pager content with that group's page.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((ResourceSelectAdapter)groupList.getAdapter()).select(position);
		
		setStickerAdapter(position);
	}
	
	/**
	 * The host context must be a BMFragmentActivityTemplate; any other context throws
	 * ClassCastException here, which setStickerAdapter hits on its first call from the
	 * constructor.
	 */
	private BMFragmentActivityTemplate getMyContext()
	{
		return (BMFragmentActivityTemplate) getContext();
	}
	
	private void setStickerGroupAdapter(ImageBgResourceManager m)
	{
		// The adapter is built only once; later calls keep the first adapter even when given a
		// different manager.
		if (groupAdapter == null)
		{
			int count = m.getCount();
			ResourceItem[] resource = new ResourceItem[count];
			for(int i = 0; i < count; i++)
				resource[i] = m.getRes(i);
			
			this.groupAdapter = new ResourceSelectAdapter(getContext(), resource);
			this.groupAdapter.setItemLayout(50, 50, 42);
			this.groupList.setAdapter(groupAdapter);
			this.groupList.setOnItemClickListener(this);
		}
	}
	
	private void setStickerAdapter(int index)
	{
		// The old adapter's listener is cleared and its current fragment released before a new
		// adapter is made for the index.
		if (stickerAdapter != null)
		{
			stickerAdapter.setListener(null);
			stickerAdapter.releaseCurrentFragment();
			stickerAdapter = null;
		}
		
		stickerAdapter = new BackgroundPagerAdapter(getMyContext().getSupportFragmentManager(), getMyContext(), index);
		stickerAdapter.setListener(new ItemForwarder());
		pager.setAdapter(stickerAdapter);
		// The indicator is re-bound to the pager and reset to the first page so it matches the new
		// adapter's pages.
		indicator.setViewPager(pager);
		indicator.setCurrentItem(0);
		indicator.notifyDataSetChanged();
	}
	
	public void setBgOnClickListener(BgClickListener listener)
	{
		this.listener = listener;
	}
	
	public static interface BgClickListener
	{
		void onMoreClick();
		void onBackClick();
		void onItemSelected(ResourceItem item, String text2);
	}
	
	/**
	 * Relays a grid pick to the listener, passing an empty string as the second argument and
	 * dropping the index.
	 */
	public class ItemForwarder implements BackgroundGridFragment.OnBackgroundSelectedListener
	{
		@Override
		public void onBackgroundSelected(ResourceItem item, int index) {
			if (listener != null)
				listener.onItemSelected(item, "");
		}
	}
}
