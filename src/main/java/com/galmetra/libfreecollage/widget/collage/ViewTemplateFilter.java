/*
 * Lists filters from FilterList in a horizontal strip and reports the tapped entry through
 * FilterSelectorListener. The constructor builds the list once by copying every FilterList entry
 * into an adapter, and a tap looks the entry up again in FilterList by position. release drops
 * FilterList, detaches the adapter and recycles its bitmaps.
 */
package com.galmetra.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener {

    ResourceSelectAdapter adapter;
    private GPUFilterType selectedFilter = null;
    /**
     * Created on the first initFilterList call; onItemClick reads entries from it by position, and
     * release sets it to null.
     */
    private FilterList filterManager;
    private StWBHorizontalListView filterList;
    private FilterSelectorListener listener;

    public ViewTemplateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_template_filter_pro, this, true);
        filterList = (StWBHorizontalListView) findViewById(R.id.hrzList);
        initFilterList();
    }

    public void setOnTemplateFilterSeletorListener(FilterSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Runs only from the constructor, so filterList must already be found; the item array is sized
     * to the FilterList count, and a count of zero gives an empty strip.
     */
    private void initFilterList() {
        if (filterManager == null) {
            filterManager = new FilterList(getContext());
        }
        int num = filterManager.getCount();
        ResourceItem[] items = new ResourceItem[num];

        for (int i = 0; i < num; i++) {
            items[i] = filterManager.getRes(i);
        }

        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        filterList.setVisibility(View.VISIBLE);

        adapter = new ResourceSelectAdapter(getContext(), items);


        filterList.setAdapter(adapter);
        filterList.setOnItemClickListener(this);
    }

    /**
     * Does not mark the position selected in the adapter, and passes null to the listener once
     * release has dropped FilterList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceItem item = null;
        if (filterManager != null) {
            item = filterManager.getRes(position);
        }
        if (listener != null) {
            listener.onFilterSelected(item);
        }
    }

    /**
     * Clears FilterList before detaching and recycling the adapter.
     */
    public void release() {
        if (filterManager != null) {
            filterManager = null;
        }
        if (filterList != null) {
            filterList.setAdapter(null);
            filterList = null;
        }

        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;
    }

    /**
     * Receives the FilterList entry at the tapped position, or null after release.
     */
    public interface FilterSelectorListener {
        public void onFilterSelected(ResourceItem item);
    }

}
