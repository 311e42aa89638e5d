/*
 * A horizontal list of solid-colour background choices, filled from a ColorProvider as soon as the
 * view is constructed, with a back button that calls onBackClick. A tap looks the item up again in
 * the provider by its position and hands it to the listener. After release() has dropped the
 * provider and adapter, a tap passes null.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.cyvirix.libcommoncollage.widget.background.ColorProvider;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Color Background Selection View
 */
public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {

	public static interface ColorBgSelectorListener {
		void onColorBgSelected(ResourceItem colorBg);
		void onBackClick();
	}

	private ColorBgSelectorListener listener;

	public ViewTemplateColorBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_colorbg_pro, this, true);

		listView = (StWBHorizontalListView) findViewById(R.id.colorbgList);
		
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onBackClick();
			}
		});
		
		loadColorBgs();
	}

	public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener) {
		this.listener = listener;
	}

	private StWBHorizontalListView listView;
    private View backButton;
	ResourceSelectAdapter adapter;
	private ColorProvider colorBgManager;
	
	/**
	 * Creates the provider only once and copies every item into an array for the adapter. The
	 * previous adapter's bitmaps are recycled before it is replaced. With zero items the list is
	 * shown empty.
	 */
	private void loadColorBgs() {
		if (colorBgManager == null) {
			colorBgManager = new ColorProvider(getContext());
		}
		
		int count = colorBgManager.getCount();
		ResourceItem []resources = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			resources[i] = colorBgManager.getRes(i);
		}
		if (adapter != null) {
			adapter.recycleBitmaps();
		}

		adapter = null;
		listView.setVisibility(View.VISIBLE);
		adapter = new ResourceSelectAdapter(getContext(), resources);
		adapter.setItemSize(40, 40);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener( this);
	}
	
	/**
	 * The position indexes the provider directly, which matches because the adapter array was
	 * filled in the provider's order; the tapped entry is not marked as selected here.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		ResourceItem colorBg = null;
		if (colorBgManager != null) {
			colorBg = colorBgManager.getRes(position);
		}
		if (this.listener != null) { 
        	this.listener.onColorBgSelected(colorBg);
        }
	}
	
	/**
	 * Detaches the adapter from the list before recycling its bitmaps, then clears every
	 * reference, so the list cannot be used again afterwards.
	 */
	public void release() {
		if (colorBgManager != null) {
			colorBgManager = null;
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
