/*
 * Builds a horizontal list of frame borders from a FrameBorderProvider as soon as it is
 * constructed, and passes each tapped item to a TemplateFrameListener. The close button reports
 * onClose to the same listener. The height given to the constructor sizes the list items, and it
 * is stored before the list is built because the adapter reads it at creation.
 */
package com.galmetra.libbecommoncollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libbecommoncollage.widget.background.CollageItemAdapter;
import com.galmetra.libbecommoncollage.widget.frame.FrameBorderProvider;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener {
	private StWBHorizontalListView frameList;
	private FrameBorderProvider frameManager;
	CollageItemAdapter listAdapter;
	private int itemHeight;
	/**
	 * Callback for a chosen frame and for the close button; with no listener set, both events are
	 * dropped.
	 */
	public interface TemplateFrameListener {
		public void onFrameSelected(ResourceItem item);
		public void onClose();
	}
	
	private TemplateFrameListener selectorListener;
	
	public ViewTemplateFrame(Context context, AttributeSet attrs, int height) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_frame_pro, this, true);
		this.frameList = (StWBHorizontalListView) findViewById(R.id.frameList);
		// Must be assigned before reloadFrames below, which passes it to the adapter.
		this.itemHeight = height;
		findViewById(R.id.layout_close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(selectorListener != null) {
					selectorListener.onClose();
				}
			}
			
		});
		reloadFrames();
	}

	public void setOnTemplateFrameSeletorListener(TemplateFrameListener listener) {
		this.selectorListener = listener;
	}
	private void reloadFrames() {
		// The provider is created only once, so later reloads reuse it.
		if(this.frameManager == null) {
			this.frameManager = new FrameBorderProvider(getContext());
		}
		int num = this.frameManager.getCount();
		ResourceItem[] bgResList=new ResourceItem[num];
		for (int i = 0; i < bgResList.length; i++) {
			ResourceItem resItem = this.frameManager.getRes(i);
			bgResList[i] = resItem;
		}
		if (listAdapter != null) {
			// The old adapter's holders are released before a new adapter replaces it.
			listAdapter.releaseHolders();
		}
		listAdapter = null;
		listAdapter = new CollageItemAdapter(getContext(), bgResList, itemHeight);
		this.frameList.setAdapter(listAdapter);
		this.frameList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listAdapter.setSelectedIndex(position);
		// Stays null when no provider exists, and in that case the listener receives null.
		ResourceItem ri = null;
		if(this.frameList != null) {
		}
		if(this.frameManager != null) {
			ri = this.frameManager.getRes(position);
		}
		if(this.selectorListener != null) {
			this.selectorListener.onFrameSelected(ri);
		}
	}
}
