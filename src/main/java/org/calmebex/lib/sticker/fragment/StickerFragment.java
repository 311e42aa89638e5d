/*
 * Grid page for one sticker category inside a picker. The category reaches the page through the
 * constructor or, after the system recreates the page, through the arguments bundle. onCreateView
 * builds a new StickerGridAdapter for it and forwards taps, with the category, to the listener.
 */
package org.calmebex.lib.sticker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import org.calmebex.instasticker.R;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.sticker.adapter.StickerGridAdapter;
import org.calmebex.lib.sticker.manager.StickerCategoryStore.StickerCategory;

/**
 * One page of the sticker picker: a grid of the category's stickers; a tapped sticker goes to the
 * listener.
 */
public class StickerFragment extends Fragment {

    public interface StickerSelectListener {
        void onStickerSelected(ImageResource sticker, StickerCategory category);
    }

    private StickerCategory category;
    private StickerSelectListener listener;
    private StickerGridAdapter adapter;

    /**
     * The system recreates fragments through this empty constructor, after which the category
     * comes only from the arguments.
     */
    public StickerFragment() {
    }

    public StickerFragment(StickerCategory category) {
        this.category = category;
        Bundle args = new Bundle();
        // The enum is Serializable, and this key must match the one onCreateView reads.
        args.putSerializable("category", category);
        setArguments(args);
    }

    /**
     * The listener isn't kept in the arguments, so a recreated page ignores taps until the
     * listener is set again.
     */
    public void setListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A page that the system recreates comes back through the empty constructor.
        if (category == null && getArguments() != null) {
            category = (StickerCategory) getArguments().getSerializable("category");
        }
        View view = inflater.inflate(R.layout.fragment_st_sticker_grid, container, false);
        GridView grid = (GridView) view.findViewById(R.id.st_sticker_grid);
        adapter = new StickerGridAdapter();
        adapter.setContext(getActivity());
        adapter.loadCategory(category);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (listener != null) {
                    // The item at the tapped position is taken to be an ImageResource.
                    listener.onStickerSelected((ImageResource) adapter.getItem(position), category);
                }
            }
        });
        return view;
    }

    /** Recycles the icons the grid shows. */
    public void release() {
        // Before the first onCreateView there is no adapter and nothing to free.
        if (adapter != null) {
            adapter.releaseBitmaps();
        }
    }
}
