/*
 * A horizontal picker of image backgrounds whose items come from an ImageBgResourceManager
 * supplied by setBgImageManager, plus a back button that calls onBackClick. A tap highlights the
 * entry in the adapter, reads the same position from the manager and passes it to the listener.
 * After release() has cleared the manager, the listener gets null.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Image Background Selection View
 */
public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener {

	public static interface ImageBgSelectorListener {
		void onImageBgSelected(ResourceItem bg);
		void onBackClick();
	}

	private ImageBgSelectorListener listener;

	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_imgbg_pro, this, true);

		listView = (StWBHorizontalListView) findViewById(R.id.imgbgList);
		
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onBackClick();
			}
		});
	}

	public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener) {
		this.listener = listener;
	}

	private StWBHorizontalListView listView;
	private View backButton;
	ResourceSelectAdapter adapter;
	private ImageBgResourceManager bgImageManager;
	
	/**
	 * Expects a non-null manager, since its items are read at once to rebuild the list; calling it
	 * again replaces the list's contents.
	 */
	public void setBgImageManager(ImageBgResourceManager bgImageManager) {
		this.bgImageManager = bgImageManager;
		loadImageBgs();
	}
	
	/**
	 * Recycles the bitmaps of any earlier adapter, then builds a new one over the manager's items
	 * in index order, so list positions match manager indices.
	 */
	private void loadImageBgs() {
		int count = bgImageManager.getCount();
		ResourceItem []resources = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			resources[i] = bgImageManager.getRes(i);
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
	 * The highlight is set before the lookup, so the entry is marked even when no listener is
	 * registered.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		adapter.select(position);
		ResourceItem bg = null;
		if (bgImageManager != null) {
			bg = this.bgImageManager.getRes(position);
		}
		if (this.listener != null) { 
        	this.listener.onImageBgSelected(bg);
        }
	}
	
	/**
	 * Detaches the adapter from the list first, then recycles its bitmaps and clears every
	 * reference.
	 */
	public void release() {
		if (bgImageManager != null) {
			bgImageManager = null;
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
