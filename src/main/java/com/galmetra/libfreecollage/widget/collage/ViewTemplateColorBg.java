/*
 * Shows a horizontal list of solid-colour backgrounds taken from ColorProvider and reports both
 * the tapped entry and back-button presses through ColorBgSelectorListener. The constructor builds
 * the list once by copying every provider entry into an array, and a tap looks the entry up again
 * in the provider by position. release drops the provider, detaches the adapter and recycles its
 * bitmaps; once the provider is gone, onItemClick passes null to the listener.
 */
package com.galmetra.libfreecollage.widget.collage;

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

import photoeditor.photocollage.collageframepro.libfreecollage.R;

/**
 * Sub-panel listing solid colour backgrounds from ColorProvider.
 */
public class ViewTemplateColorBg extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Rebuilt by initList after the old one's bitmaps are recycled, and recycled again in release.
     */
    ResourceSelectAdapter adapter;

    private ColorProvider colorBgManager;
    private StWBHorizontalListView colorBgList;
    private ColorBgSelectorListener listener;

    private View backButton;

    /**
     * The back handler calls the listener without checking it, so a listener must be set before
     * the back button can be tapped.
     */
    public ViewTemplateColorBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_template_colorbg_pro, this, true);
        colorBgList = (StWBHorizontalListView) findViewById(R.id.colorbgList);
        backButton = findViewById(R.id.ly_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBack();
            }
        });
        initList();
    }

    public void setOnSizeColorBgSeletorListener(ColorBgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * The provider is created only if one is not already held, and the array is sized to its
     * count, so a count of zero gives an empty list.
     */
    private void initList() {
        if (colorBgManager == null) {
            colorBgManager = new ColorProvider(getContext());
        }
        int num = colorBgManager.getCount();
        ResourceItem[] items = new ResourceItem[num];

        for (int i = 0; i < num; i++) {
            items[i] = colorBgManager.getRes(i);
        }

        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        colorBgList.setVisibility(View.VISIBLE);

        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setItemSize(40, 40);

        colorBgList.setAdapter(adapter);
        colorBgList.setOnItemClickListener(this);
    }


    /**
     * Does not call select on the adapter, and gets the item from the provider by position rather
     * than from the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceItem item = null;
        if (colorBgManager != null) {
            item = colorBgManager.getRes(position);
        }
        if (listener != null) {
            listener.onColorBgSelected(item);
        }
    }

    /**
     * After this the list has no adapter and the provider is gone, so initList cannot be run again
     * without a fresh list view.
     */
    public void release() {
        if (colorBgManager != null) {
            colorBgManager = null;
        }
        if (colorBgList != null) {
            colorBgList.setAdapter(null);
            colorBgList = null;
        }
        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;
    }

    /**
     * onBack is called with no null check, while onColorBgSelected is guarded.
     */
    public interface ColorBgSelectorListener {
        public void onColorBgSelected(ResourceItem item);

        public void onBack();
    }

}
