/*
 * Builds a fixed, ordered list of 23 GPU filter entries and serves it by index through
 * ImageBgResourceManager. The constructor fills the list once through createFilterItem, and
 * getCount and getRes only read it afterwards, so the order of the adds is the index order callers
 * see. Each entry's name, filter type and label are separate arguments, so they need not line up:
 * the id "F7" carries GPUFilterType.F11 here, and "F11" carries F7.
 */
package com.galmetra.libsquare.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class FilterList implements ImageBgResourceManager {
    private Context context;
    private List<FilterRes> items = new ArrayList<FilterRes>();

    public FilterList(Context context) {
        // Assigned before the adds below because createFilterItem copies this context into every
        // entry.
        this.context = context;
        // Index 0 is the no-filter entry, labelled ORI.
        this.items.add(this.createFilterItem("F0", GPUFilterType.NOFILTER, "ORI"));
        this.items.add(this.createFilterItem("F1", GPUFilterType.F1, "A1"));
        this.items.add(this.createFilterItem("F4", GPUFilterType.F4, "A2"));
        this.items.add(this.createFilterItem("F7", GPUFilterType.F11, "A3"));
        this.items.add(this.createFilterItem("F8", GPUFilterType.F8, "A4"));
        this.items.add(this.createFilterItem("F9", GPUFilterType.F9, "A5"));
        this.items.add(this.createFilterItem("F11", GPUFilterType.F7, "A6"));
        this.items.add(this.createFilterItem("F13", GPUFilterType.F13, "B1"));
        this.items.add(this.createFilterItem("F15", GPUFilterType.F15, "B2"));
        this.items.add(this.createFilterItem("F35", GPUFilterType.F35, "B3"));
        this.items.add(this.createFilterItem("F37", GPUFilterType.F37, "B4"));
        this.items.add(this.createFilterItem("F39", GPUFilterType.F39, "B5"));
        this.items.add(this.createFilterItem("F47", GPUFilterType.F47, "B6"));
        this.items.add(this.createFilterItem("F50", GPUFilterType.F50, "C1"));
        this.items.add(this.createFilterItem("F52", GPUFilterType.F52, "C2"));
        this.items.add(this.createFilterItem("F56", GPUFilterType.F56, "C3"));
        this.items.add(this.createFilterItem("F58", GPUFilterType.F58, "C4"));
        this.items.add(this.createFilterItem("F62", GPUFilterType.F62, "C5"));
        this.items.add(this.createFilterItem("F63", GPUFilterType.F63, "C6"));
        this.items.add(this.createFilterItem("F69", GPUFilterType.F69, "D1"));
        this.items.add(this.createFilterItem("F74", GPUFilterType.F74, "D2"));
        this.items.add(this.createFilterItem("F81", GPUFilterType.F81, "D3"));
        this.items.add(this.createFilterItem("F85", GPUFilterType.F85, "D4"));


    }

    protected FilterRes createFilterItem(
            String id,  GPUFilterType gpuFilterType,String showText) {
        FilterRes item = new FilterRes();
        item.setContext(this.context);
        item.setName(id);
        // Icon source is FILTERED, not the ASSERT type the background lists use for file-based
        // icons.
        item.setIconType(ImageSourceType.FILTERED);
        item.setFilterType(gpuFilterType);
        item.setIsShowText(true);
        item.setShowText(showText);
        return item;
    }

    @Override
    public int getCount() {
        // The list is private and only filled in the constructor, so this is 23 for every
        // instance.
        return this.items.size();
    }

    @Override
    public ResourceItem getRes(int position) {
        // Position must be 0 to getCount() - 1; anything else makes ArrayList throw
        // IndexOutOfBoundsException.
        return this.items.get(position);
    }
}
