/*
 * Shows one page of background thumbnails in a six-column grid and reports each tapped item, with
 * its category, to a registered listener. Call setCategory before the view is created, because
 * onCreateView loads the adapter page from the stored category and index. Those two values are
 * saved to and restored from the instance state, so a re-created fragment reloads the same page.
 * The adapter is released when the fragment is destroyed.
 */
package com.galmetra.libcollage.resource.background;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class BackgroundGridFragment extends Fragment {

    private GridView gridView;
    private BackgroundGridAdapter adapter;

    /**
     * Passed to loadPage when the view is built and read again at tap time, when it is sent to the
     * listener.
     */
    private int bgCategory;
    private int bgIndex;

    private OnBackgroundSelectedListener itemListener;

    /**
     * The index only changes the page if this is called before onCreateView; a later category
     * change still alters what taps report.
     */
    public void setCategory(int category,int index) {
        bgCategory = category;
        bgIndex = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The defaults keep the values from setCategory when the bundle lacks a key.
            bgCategory = savedInstanceState.getInt("category", bgCategory);
            bgIndex = savedInstanceState.getInt("index", bgIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("category", bgCategory);
        outState.putInt("index", bgIndex);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.pc_collage_bg_grid_fragment_pro, container, false);

        gridView = (GridView) fragmentView.findViewById(R.id.gridView);

        adapter = new BackgroundGridAdapter();
        // The adapter gets the hosting activity before loadPage fills it with the stored page.
        adapter.init(getActivity());
        adapter.loadPage(bgCategory,bgIndex);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position maps straight to the adapter's item, which is cast to
                // ResourceItem.
                ResourceItem item = (ResourceItem)adapter.getItem(position);
                // With no listener registered, taps are silently ignored.
                if(itemListener!= null){
                    itemListener.onBackgroundSelected(item,bgCategory);
                }
            }
        });

        gridView.setAdapter(adapter);

        gridView.setNumColumns(6);
        return fragmentView;
    }

    public void setOnBackgroundSelectedListener(OnBackgroundSelectedListener listener){
        this.itemListener = listener;
    }

    public interface OnBackgroundSelectedListener{
        public void onBackgroundSelected(ResourceItem item,int bgCategoryID);
    }

    @Override
    public void onDestroy() {
        // The adapter is released before the superclass teardown runs.
        releaseAdapter();
        super.onDestroy();
    }

    public void releaseAdapter() {
        // The check covers a fragment destroyed before onCreateView ever created the adapter.
        if(adapter != null) {
            adapter.release();
        }
    }
}
