/*
 * A horizontal picker of basic frames from a FrameResourceManager, loaded in the constructor. A
 * tap highlights that entry in the adapter, fetches the same position from the manager and hands
 * the entry to the listener. After release() has dropped the manager, the listener gets null.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libcollage.frame.resource.FrameResourceManager;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Frame Selection View
 */
public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener {
	
	public static interface FrameSelectorListener {
		void onFrameSelected(ResourceItem frame);
	}
	
	private FrameSelectorListener listener;

	public ViewTemplateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_frame_pro, this, true);
		listView = (StWBHorizontalListView) findViewById(R.id.frameList);
		
		loadFrames();
	}

	public void setOnTemplateFrameSeletorListener(FrameSelectorListener listener) {
		this.listener = listener;
	}

	ResourceSelectAdapter adapter;
	private StWBHorizontalListView listView;
	private FrameResourceManager frameManager;
	/**
	 * The manager is created for the BASIC frame type only once. Its entries are copied in index
	 * order, so adapter positions match manager indices, and the adapter is given the item layout
	 * values 65, 55 and 55.
	 */
	private void loadFrames() {
		if (frameManager == null) {
			frameManager = new FrameResourceManager(getContext(), FrameResourceManager.FrameType.BASIC);
		}
		
		int count = frameManager.getCount();
		ResourceItem []resources = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			resources[i] = frameManager.getRes(i);
		}
	
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		
		adapter = null;
		adapter = new ResourceSelectAdapter(getContext(), resources);
		adapter.setItemLayout(65, 55, 55);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * The entry is marked in the adapter before the listener runs, so the highlight shows even
	 * when no listener is set.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		adapter.select(position);
		ResourceItem frame = null;
		if (frameManager != null) {
			frame = frameManager.getRes(position);
		}
		
		if (this.listener != null) { 
        	this.listener.onFrameSelected(frame);
        }
	}

	/**
	 * Unsets the list's adapter before recycling the adapter's bitmaps, then clears all
	 * references.
	 */
	public void release() {
		if (frameManager != null) {
			frameManager = null;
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
