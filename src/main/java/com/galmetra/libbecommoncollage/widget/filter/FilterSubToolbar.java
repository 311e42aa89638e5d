/*
 * A sub-toolbar that hosts an ExpandableFilterView and applies each chosen filter to every photo
 * in a TemplateView. setTemplateView keeps the view's current filter so that onCancel can put it
 * back on all photos. dismiss releases the filter view before the parent dismiss runs.
 */
package com.galmetra.libbecommoncollage.widget.filter;

import android.content.Context;
import android.view.ViewGroup;

import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libfilter.filterbar.ExpandableFilterView;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class FilterSubToolbar extends SubToolbarBase implements ExpandableFilterView.OnExpandableFilterViewListener {

	private ExpandableFilterView filterView;
	private FilterRes currentFilter;
	
	public FilterSubToolbar(Context context) {
		super(context);
	}
	@Override
	protected void addContent(ViewGroup container) {
		filterView = new ExpandableFilterView(getContext());
		filterView.setOnExpandableFilterViewListener(this);
		container.addView(filterView);
	}
	
	@Override
	public void dismiss() {
		if(filterView != null) {
			filterView.release();
			filterView = null;
		}
		super.dismiss();
	}
	
	@Override
	public SubToolbarBase setTemplateView(TemplateView view) {
		super.setTemplateView(view);
		if(templateView != null) {
			// Taken before any selection in this toolbar, so it holds the filter that was active
			// when the toolbar opened.
			currentFilter = templateView.getCurrentFilterResCopy();
		}
		return this;
	}
	
	@Override
	public void onFilterSelected(ResourceItem resItem, int action,
			int groupPosition, String groupName) {
		if(templateView != null) {
			// The chosen item is cast to FilterRes, so the filter view must supply filter
			// resources.
			templateView.setAllFilter((FilterRes) resItem);
		}		
	}

	@Override
	protected String getTitle() {
		if(getContext() == null) {
			return super.getTitle();
		}
		return getContext().getResources().getString(R.string.common_filter);
	}
	
	@Override
	protected void onCancel() {
		super.onCancel();
		if(templateView != null) {
			// Nothing is restored when no filter was captured.
			if(currentFilter != null) {
				templateView.setAllFilter(currentFilter);
			}
		}
	}

}
