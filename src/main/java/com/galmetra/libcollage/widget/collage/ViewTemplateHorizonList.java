/*
 * A horizontal template picker that stays empty until setManager supplies a TemplateBuilder, which
 * fills the list at once. A tap highlights the entry, reads the CollageItem at that position from
 * the builder, and passes the item's icon bitmap together with the item to the listener.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libcollage.template.TemplateBuilder;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Horizon List View.
 */
public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {

	public static interface TemplateChangedListener {
		void onTemplateChanged(Bitmap bitmap, ResourceItem ci);
	}

	/**
	 * Public, so it can also be assigned directly instead of through the setter.
	 */
	public TemplateChangedListener listener;

	private TemplateBuilder templateManager;
	
	String tag = "CollageTemplateBarView";

	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_collage_template_pro, this, true);

		listView = (StWBHorizontalListView) findViewById(R.id.templateList);
	}

	/**
	 * A null manager is ignored, which leaves the current builder and list as they are; any
	 * non-null manager replaces the builder and reloads the list.
	 */
	public void setManager(TemplateBuilder manager) {
		if (manager != null) {
			this.templateManager = manager;
			loadTemplates();
		}
	}
	
	private StWBHorizontalListView listView;
	ResourceSelectAdapter adapter;

	/**
	 * Copies every builder item in index order into a new adapter, recycling the old adapter's
	 * bitmaps first, and passes 60, 55 and 55 as the item layout values.
	 */
	private void loadTemplates() {
		int count = templateManager.getCount();
		ResourceItem []resources = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			resources[i] = templateManager.getItemAt(i);
		}
		
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		
		adapter = null;
		adapter = new ResourceSelectAdapter(getContext(), resources);
		adapter.setItemLayout(60, 55, 55);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void setOnTemplateChangedListener(TemplateChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Taps can only happen once setManager has filled the list, and the item is read back from
	 * that same builder by position.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		adapter.select(position);
		CollageItem ci = templateManager.getItemAt(position);
		if (this.listener != null) {
			this.listener.onTemplateChanged(ci.getIconBitmap(), ci);
		}
	}
	
	/**
	 * Empties the list before recycling the adapter's bitmaps, then clears the builder, list and
	 * adapter references.
	 */
	public void release() {
		if (templateManager != null) {
			templateManager = null;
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
