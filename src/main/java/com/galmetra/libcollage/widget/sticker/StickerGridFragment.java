/*
 * Shows one page of stickers in a five-column grid and reports taps to a listener along with the
 * page number. The page and type set through setPosition survive recreation through the
 * saved-instance bundle. onCreateView builds the grid adapter from them, and destroying the
 * fragment releases the adapter's bitmaps.
 */
package com.galmetra.libcollage.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class StickerGridFragment extends Fragment {

    private GridView gridView;
    private int page;
    private int type;

    private StickerGridAdapter adapter;

    /**
     * Must be called before the view is created, because onCreateView loads the page from these
     * values.
     */
    public void setPosition(int position, int type) {
        this.page = position;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved values win, and the current fields serve only as defaults
        // when a key is missing.
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt("page", page);
            type = savedInstanceState.getInt("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pc_collage_sticker_grid_fragment_pro, container, false);
        gridView = (GridView) view.findViewById(R.id.gridView);
        adapter = new StickerGridAdapter();
        adapter.setContext(getActivity());
        adapter.loadPage(page, type);
        // The listener field is read at tap time, so a listener set after the view is built still
        // receives taps. Taps are ignored while no listener is set.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResourceItem item = (ResourceItem) adapter.getItem(position);
                if (listener != null) {
                    listener.onStickerSelected(item, page);
                }
            }
        });
        gridView.setAdapter(adapter);
        gridView.setNumColumns(5);
        return view;

    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(ResourceItem item, int page);
    }

    private OnStickerSelectedListener listener;

    public void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Frees the grid's bitmaps as the fragment goes away.
        release();
        super.onDestroy();
    }

    public void release() {
        if (adapter != null)
            adapter.release();
    }
}
