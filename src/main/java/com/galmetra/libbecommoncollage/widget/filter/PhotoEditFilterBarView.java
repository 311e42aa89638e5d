/*
 * A bar that applies a chosen filter to the current photo of a TemplateView only. init inflates
 * the layout, puts an ExpandableFilterView into its container and wires the back button to
 * release. attachTo adds the bar to a parent and remembers that parent. release then clears the
 * container, releases the filter view and empties the remembered parent.
 */
package com.galmetra.libbecommoncollage.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galmetra.libfilter.filterbar.ExpandableFilterView;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class PhotoEditFilterBarView extends LinearLayout implements ExpandableFilterView.OnExpandableFilterViewListener {

	private ExpandableFilterView filterView;
	private LinearLayout container;
	private ViewGroup parentView;
	private TemplateView templateView;
	
	public PhotoEditFilterBarView(Context context) {
		// Delegates so that both constructors run init.
		this(context, null);
	}
	
	public PhotoEditFilterBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.pc_collage_view_single_filter_bar_pro, this, true);
		container = (LinearLayout)findViewById(R.id.layout);
		filterView = new ExpandableFilterView(getContext());
		filterView.setOnExpandableFilterViewListener(this);
	    // The filter view fills the container and is centred vertically.
	    LayoutParams lp=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    lp.gravity=Gravity.CENTER_VERTICAL;
		container.addView(filterView,lp);
		
		findViewById(R.id.ly_background_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Every reference is nulled after release, so a second tap finds nothing left to
				// release.
				release();
			}
		});
	}

	public PhotoEditFilterBarView setTemplateView(TemplateView view) {
		this.templateView = view;
		return this;
	}
	public void release() {
		if(container != null) {
			container.removeAllViews();
		}
		if(filterView != null) {
			filterView.release();
			filterView = null;
		}
		if(parentView != null) {
			// Removes every child of the parent, not just this bar.
			parentView.removeAllViews();
			parentView = null;
		}
	}
	
	public PhotoEditFilterBarView attachTo(ViewGroup parent) {
		this.parentView = parent;
		// parent must not be null; a bar that is never attached leaves parentView null, and
		// release then skips this step.
		this.parentView.addView(this);
		return this;
	}
	
	@Override
	public void onFilterSelected(ResourceItem resItem, int action,
			int groupPosition, String groupName) {
		if(templateView != null) {
			// Unlike FilterSubToolbar, this applies the filter to the current photo only.
			templateView.setFilter((FilterRes) resItem);
		}		
	}

}
