/*
 * Lists the templates from a TemplateCollageProvider horizontally and reports each tapped
 * template, together with its icon bitmap, to a TemplateChangeListener. setHeight has to be called
 * before setManager, because itemHeight is read only when reloadTemplates builds the adapter. A
 * later setHeight has no effect until the templates are loaded again, and the height is 0 until it
 * is set.
 */
package com.galmetra.libbecommoncollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libbecommoncollage.widget.background.CollageItemAdapter;

import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener{
	private TemplateCollageProvider manager;
	CollageItemAdapter listAdapter;
	private StWBHorizontalListView templateList;
	private int itemHeight;
	
	public interface TemplateChangeListener {
		public void onTemplateChanged(Bitmap bitmap, ResourceItem item);
	}
	
	public TemplateChangeListener changeListener;
	
	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_collage_template_pro, this,true);
		this.templateList = (StWBHorizontalListView) findViewById(R.id.templateList);
	}

	/**
	 * A null manager is ignored and keeps the list as it was; a non-null one rebuilds it.
	 */
	public void setManager(TemplateCollageProvider manager) {
		if(manager != null) {
			this.manager = manager;
			reloadTemplates();
		}
	}
	
	private void reloadTemplates() {
		int num = this.manager.getCount();
		ResourceItem[] items = new ResourceItem[num];
		// The item array matches the provider's order, so the position passed to onItemClick
		// indexes the same provider item.
		for(int i = 0; i < num; i++) {
			items[i] = this.manager.getCollageItem(i);
		}
		if(listAdapter != null) {
			// The holders of the previous adapter are released before the new one is built.
			listAdapter.releaseHolders();
		}
		listAdapter = null;
		listAdapter = new CollageItemAdapter(getContext(), items,this.itemHeight);
		this.templateList.setAdapter(listAdapter);
		this.templateList.setOnItemClickListener(this);
	}

	public void setOnTemplateChangedListener(TemplateChangeListener listener) {
		this.changeListener = listener;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		listAdapter.setSelectedIndex(position);
		// The click listener is set only in reloadTemplates, which runs after a non-null manager
		// is stored, so manager is set here.
		CollageItem ci = this.manager.getCollageItem(position);
		if(this.changeListener != null) {
			// The icon bitmap is taken from the item at tap time and passed along with the item
			// itself.
			this.changeListener.onTemplateChanged(ci.getIconBitmap(), ci);
		}
	}


	/**
	 * Read only when reloadTemplates builds the adapter.
	 */
	public void setHeight(int height) {
		this.itemHeight = height;
	}
}
