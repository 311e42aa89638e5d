/*
 * A horizontal list of filter entries taken from a FilterList and loaded once in the constructor.
 * A tap fetches the entry at that position from the FilterList and passes it to the listener, or
 * passes null once release() has cleared the source. Unlike the frame and image-background
 * pickers, it does not mark the tapped entry as selected.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Filter Selection View
 */
public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {
	
	public static interface FilterSelectorListener {
		void onFilterSelected(ResourceItem filter);
	}
	
	private GPUFilterType selectedFilter = null;
	private FilterSelectorListener listener;

	public ViewTemplateFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_filter_pro, this, true);
		listView = (StWBHorizontalListView) findViewById(R.id.hrzList);
		
		loadFilters();
	}

	public void setOnTemplateFilterSeletorListener(FilterSelectorListener listener) {
		this.listener = listener;
	}

	ResourceSelectAdapter adapter;
	private StWBHorizontalListView listView;
	private FilterList filterManager;
	/**
	 * Builds the adapter from every FilterList entry in index order and recycles an older
	 * adapter's bitmaps before swapping the new one in; the adapter keeps its default item size.
	 */
	private void loadFilters() {
		if (filterManager == null) {
			filterManager = new FilterList(getContext());
		}
		int count = filterManager.getCount();
		ResourceItem []resources = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			resources[i] = filterManager.getRes(i);
		}
		
		if (adapter != null) {
			adapter.recycleBitmaps();
		}

		adapter = null;
		listView.setVisibility(View.VISIBLE);
		adapter = new ResourceSelectAdapter(getContext(), resources);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * The position maps straight to the FilterList index because the adapter array was filled in
	 * the same order.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		ResourceItem filter = null;
		if (filterManager != null) {
			filter = filterManager.getRes(position);
		}
		
		if (this.listener != null) { 
        	this.listener.onFilterSelected(filter);
        }
	}

	/**
	 * Clears the adapter from the list before recycling its bitmaps, then drops every reference.
	 */
	public void release() {
		if (filterManager != null) {
			filterManager = null;
		}
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}

}
