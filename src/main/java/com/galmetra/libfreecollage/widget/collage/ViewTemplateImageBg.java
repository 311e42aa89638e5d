/*
 * Shows image backgrounds from an ImageBgResourceManager supplied through setBgImageManager, marks
 * the tapped entry selected, and reports it and back presses through ImageBgSelectorListener. The
 * constructor only inflates the layout and wires the back button; the list is filled when the
 * manager is set. release drops the manager, detaches the adapter and recycles its bitmaps.
 */
package com.galmetra.libfreecollage.widget.collage;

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

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewTemplateImageBg  extends FrameLayout implements AdapterView.OnItemClickListener {
	ResourceSelectAdapter adapter;
	
	/**
	 * Set by setBgImageManager; onItemClick reads from it by position, and release sets it to
	 * null.
	 */
	private ImageBgResourceManager bgImageManager;
	private StWBHorizontalListView imgBgList;
	private ImageBgSelectorListener listener;
	
	private View backButton;
	
	/**
	 * Unlike the colour panel, the constructor builds no list, so the panel stays empty until
	 * setBgImageManager is called.
	 */
	public ViewTemplateImageBg
    (Context context, AttributeSet attrs) {
	    super(context, attrs);
	    LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_template_imgbg_pro, this, true);
        imgBgList = (StWBHorizontalListView)findViewById(R.id.imgbgList);
        backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Called with no null check, so a listener must be set before the back button can
				// be tapped.
				listener.onBack();
			}
		});
    }
	public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener) {
		this.listener = listener;
	}

	/**
	 * The manager must be non-null because initList reads its count directly, and each call
	 * rebuilds the list, recycling the previous adapter's bitmaps.
	 */
	public void setBgImageManager(ImageBgResourceManager manager) {
		this.bgImageManager = manager;
		initList();
	}
	
	private void initList() {		
		int num = bgImageManager.getCount();
		ResourceItem[] items = new ResourceItem[num];
		
		for (int i = 0; i < num ; i++) {
			items[i] = bgImageManager.getRes(i);
		}
		
		if (adapter != null)
			adapter.recycleBitmaps();
		adapter = null;
		
		imgBgList.setVisibility(View.VISIBLE);
		
		adapter = new ResourceSelectAdapter(getContext(), items);
		
		imgBgList.setAdapter(adapter);
        imgBgList.setOnItemClickListener(this);
	}
	
	/**
	 * Marks the position selected, then reports the manager's entry at that position, or null once
	 * release has dropped the manager.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.select(position);
		ResourceItem item = null;
		if (bgImageManager != null) {			
			item = bgImageManager.getRes(position);
		}
		if (listener != null) {
			listener.onImageBgSelected(item);
		}
	}
	
	/**
	 * Clears the manager before detaching and recycling the adapter.
	 */
	public void release() {
		if (bgImageManager != null) {
			bgImageManager = null;
		}
		if (imgBgList != null) {
			imgBgList.setAdapter(null);
			imgBgList= null;
		}
		
        if (adapter != null)
            adapter.recycleBitmaps();
		adapter = null;
	}
	
	/**
	 * onImageBgSelected receives the manager's entry, or null after release; onBack is expected to
	 * remove this panel from its parent, as ViewTemplateBg does.
	 */
	public interface ImageBgSelectorListener{
		public void onImageBgSelected(ResourceItem item);
		public void onBack();
	}
	
}
