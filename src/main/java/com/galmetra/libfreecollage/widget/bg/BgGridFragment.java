/*
 * Shows one page of a background group as a five-column grid. onCreateView reads the group's
 * items, cached online materials included, and takes the page's slice of up to ten. setPageInfo
 * must come before the view is made, since page and type are read only there.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import org.calmebex.lib.onlinestore.activity.BMOnlineBgStoreActivity;
import org.calmebex.lib.onlinestore.manager.MaterialCache;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;

/**
 * One page of a background group in the background bar: a grid of up to ten of the group's
 * items; a tapped item goes to the listener with the group.
 */
public class BgGridFragment extends Fragment {

    public interface OnItemSelectedListener {
        void onItemSelected(ResourceItem resource, int index);
    }

    private static final int PAGE_SIZE = 10;

    private int page;
    private int type;
    private OnItemSelectedListener listener;
    private ResourceSelectAdapter adapter;

    public void setPageInfo(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BgItemSource source = new BgItemSource(getActivity(), type,
                MaterialCache.getMaterials(BMOnlineBgStoreActivity.materialType));
        // Example: page 2 of a 23-item group starts at 20 and holds 3 items; a page past the end
        // starts at the count and stays empty.
        int from = Math.min(page * PAGE_SIZE, source.getCount());
        final ResourceItem[] items = new ResourceItem[Math.min(PAGE_SIZE, source.getCount() - from)];
        for (int i = 0; i < items.length; i++) {
            items[i] = source.getRes(from + i);
        }
        adapter = new ResourceSelectAdapter(getActivity(), items);
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The group type goes out as the listener's index argument.
                    listener.onItemSelected(items[position], type);
                }
            }
        });
        return grid;
    }

    public void release() {
        // Before the view is made there is no adapter and nothing to recycle.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
    }
}
