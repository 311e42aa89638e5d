/*
 * A filter strip shared as one static instance. It loads a sample image from assets, sets it as
 * the source of every filter so each thumbnail previews that image, and applies a tapped filter to
 * a TemplateView. getInstance builds the panel once and detaches it from any former parent so the
 * caller can add it again. release tears down the shared instance and recycles the sample bitmap,
 * so the next getInstance builds everything anew.
 */
package com.galmetra.libbecommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.cyvirix.libcommoncollage.view.TemplateView;
import com.galmetra.libsquare.background.FilterList;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class FilterPanel extends FrameLayout implements AdapterView.OnItemClickListener{
	private StWBHorizontalListView filterList;
	private boolean applyToSingle = true;
	private TemplateView templateView;
	protected FilterList filterManager;
	protected FilterItemAdapter adapter;
	protected Bitmap sourceBitmap;
	/**
	 * Shared across callers until release clears it.
	 */
	private static FilterPanel instance;
	private FilterPanel(Context context) {
		super(context);
	}

	public static FilterPanel getInstance(Context context) {
		if(instance == null) {
			instance = new FilterPanel(context);
			instance.init();
		}
		// The shared instance may still be attached to a previous parent
		if(instance.getParent() != null) {
			((ViewGroup)instance.getParent()).removeView(instance);
		}
		return instance;
	}
	
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.pc_common_collage_template_pro, this, true);
		filterList = (StWBHorizontalListView) findViewById(R.id.hrzTemplate);
		loadFilters();
	}
	
	private void loadFilters() {
		this.filterManager = new FilterList(getContext());
		int num = filterManager.getCount();
		// One bitmap is shared as the source of every filter, and release recycles it.
		sourceBitmap = BitmapLoader.loadFromAsset(getResources(), "filter/mm.jpg");
		FilterRes[] filters = new FilterRes[num];
		for(int i = 0; i < num; i++) {
			filters[i] = (FilterRes) this.filterManager.getRes(i);
			// Each FilterRes receives the same sample bitmap as its source.
			filters[i].setSRC(sourceBitmap);
		}
		if(adapter != null) {
			adapter.clearHolders();
		}
		adapter = new FilterItemAdapter(getContext(), filters);
		this.filterList.setAdapter(adapter);
		filterList.setOnItemClickListener(this);
	}
	
	public void release() {
		if(instance != null) {
			instance.templateView = null;
			// The adapter is detached from the list before its holders' bitmaps are recycled.
			instance.filterList.setAdapter(null);
			if(instance.adapter != null) {
				instance.adapter.clearHolders();
				instance.adapter = null;
			}
			if(instance.sourceBitmap != null && !instance.sourceBitmap.isRecycled()) {
				instance.sourceBitmap.recycle();
			}
			instance.sourceBitmap = null;
		}
		// Cleared even when already null, so the next getInstance runs init again.
		instance = null;
	}
	

	public FilterPanel setTemplateView(TemplateView templateView) {
		this.templateView = templateView;
		return this;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long arg) {
		if(this.filterManager != null) {
			// filterManager is set in loadFilters along with adapter, so adapter is set whenever
			// this branch runs.
			this.adapter.setSelectedPosition(pos);
			FilterRes filter = (FilterRes) this.filterManager.getRes(pos);
			if(this.templateView != null) {
				// applyToSingle chooses whether the filter goes to the current photo only or to
				// every photo.
				if(this.applyToSingle) {
					this.templateView.setFilter(filter);
				} else {
					this.templateView.setAllFilter(filter);
				}
			}
		}
		
	}	
}
