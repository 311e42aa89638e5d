/*
 * Shows the collage templates from a TemplateCollageProvider as a horizontal list inside a
 * sub-toolbar and applies the tapped template to a TemplateView. The template index lives in
 * CollageSettings.getItemCount, which is read for the initial selection and written on every tap.
 * setTemplateView takes a snapshot of the index and the view's current template, and onCancel puts
 * that snapshot back. addContent must have found templateList before setTemplateManager runs,
 * because setupViews hands the new adapter to that list.
 */
package com.galmetra.libbecommoncollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.background.TemplateItemAdapter;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateViewBar extends SubToolbarBase implements AdapterView.OnItemClickListener{
	/**
	 * Set only through setTemplateManager with a non-null value, and cleared by release.
	 */
	private TemplateCollageProvider templateManager;
	private StWBHorizontalListView templateList;
	public TemplateItemAdapter templateAdapter;
	/**
	 * Template index captured in setTemplateView and written back to CollageSettings by onCancel.
	 */
	private int savedIndex;
	private CollageItem savedComposeInfo;
	public TemplateViewBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void addContent(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View content = inflater.inflate(R.layout.pc_common_collage_template_pro, null, false);
		container.addView(content);
		RelativeLayout functionArea = (RelativeLayout) content.findViewById(R.id.function_area);
		functionArea.setBackgroundColor(getResources().getColor(R.color.white));
		RelativeLayout.LayoutParams rd=(android.widget.RelativeLayout.LayoutParams) functionArea.getLayoutParams();
		rd.height=(int)getContext().getResources().getDimension(R.dimen.collage_common_bar_height);
		templateList = (StWBHorizontalListView) findViewById(R.id.hrzTemplate);
	}
	
	public TemplateViewBar setTemplateManager(TemplateCollageProvider manager) {
		if(manager != null) {
			this.templateManager = manager;
			setupViews();
		}
		return this;
	}
	
	@Override
	public SubToolbarBase setTemplateView(TemplateView templateView) {
		super.setTemplateView(templateView);
		// The parent call stores the argument in the inherited templateView field, so this checks
		// what it kept.
		if(this.templateView != null) {
			// Remember the current state so that onCancel can restore it
			this.savedIndex = CollageSettings.getItemCount();
			this.savedComposeInfo = this.templateView.currentTemplate;
			if(this.templateAdapter != null) {
				// Only an adapter that already exists gets the bitmaps here, so setTemplateManager
				// has to run before this call for the list to receive them.
				this.templateAdapter.setBitmaps(this.templateView.bitmaps);
			}
		}
		return this;
	}
	
	private void setupViews() {
		// Every provider item is copied into an array of the same size, so list position i always
		// maps to getCollageItem(i).
		int num = templateManager.getCount();
		ResourceItem[] items = new ResourceItem[num];
		for(int i = 0; i < num; i++) {
			items[i] = templateManager.getCollageItem(i);
		}
		if(this.templateAdapter != null) {
			// The old adapter's holders are released before it is replaced, so each rebuild gives
			// up what the previous list held.
			this.templateAdapter.releaseHolders();
		}
		this.templateAdapter = null;
		this.templateAdapter = new TemplateItemAdapter(getContext(), items);
		// The list opens with the template that CollageSettings records as current already marked.
		this.templateAdapter.setSelectedIndex(CollageSettings.getItemCount());
		this.templateList.setAdapter(this.templateAdapter);
		this.templateList.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click listener is registered only in setupViews, which runs after a non-null
		// provider is stored, so templateManager and templateAdapter are set here; templateView
		// must have been given through setTemplateView.
		this.templateAdapter.setSelectedIndex(position);
		CollageItem ci = this.templateManager.getCollageItem(position);
		// The index is stored before the template is applied, so the shared setting matches what
		// is shown.
		CollageSettings.setItemCount(position);
		this.templateView.setTemplate(ci, CollageSettings.getScreenWidth(), CollageSettings.getScreenHeight());
		// Rotation is reset and the shadow reapplied because setTemplate alone does not keep them
		// from the previous layout.
		this.templateView.setRotationDegree(0);
		this.templateView.setShadow(CollageSettings.isSmallScreen());
	}
	@Override
	public void release() {
		if (this.templateManager != null) {
			this.templateManager = null;
		}
		if (this.templateList != null) {
			this.templateList.setAdapter(null);
			this.templateList = null;
		}
		if (this.templateAdapter != null) {
			this.templateAdapter.releaseHolders();
		}
		this.templateAdapter = null;
		super.release();
	}
	/**
	 * Falls back to the parent's title when there is no context to read the string resource from.
	 */
	@Override
	protected String getTitle() {
		if(getContext() == null) {
			return super.getTitle();
		}
		return getContext().getResources().getString(R.string.common_template1);
	}
	
	@Override
	protected void onCancel() {
		super.onCancel();
		if(this.templateView != null) {
			// Nothing is restored when the view had no template at snapshot time; the same
			// rotation and shadow steps as a tap follow setTemplate.
			if(this.savedComposeInfo != null) {
				CollageSettings.setItemCount(this.savedIndex);
				this.templateView.setTemplate(this.savedComposeInfo, CollageSettings.getScreenWidth(), CollageSettings.getScreenHeight());
				this.templateView.setRotationDegree(0);
				this.templateView.setShadow(CollageSettings.isSmallScreen());
			}
		}
	}
}
