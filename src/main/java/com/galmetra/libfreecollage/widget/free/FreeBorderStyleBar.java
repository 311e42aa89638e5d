/*
 * Frame-style picker that fills a horizontal list from a BorderStyleRepository built for the given
 * type and reports taps through OnFreedomBorderStyleListener. The chosen index lives in the shared
 * static BgSelectionState.savedIndex, so the highlight carries over to later instances of the bar.
 * loadStyles clamps that index into range during construction, and selectedIndex keeps the value
 * found at that moment. Confirm and return are reported as separate callbacks. After release the
 * list, repository and adapter references are gone, so no loading can follow.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmetra.libfreecollage.activity.BgSelectionState;
import com.galmetra.libfreecollage.res.border.BorderStyleRepository;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class FreeBorderStyleBar extends RelativeLayout implements AdapterView.OnItemClickListener {

    private BorderStyleRepository styleRepository;

    private FrameLayout returnLayout;
    private StWBHorizontalListView listView;

    /**
     * Index that was selected when the bar was built. The close button writes it back to the
     * shared state.
     */
    private int selectedIndex;

    ResourceSelectAdapter adapter;

    public interface OnFreedomBorderStyleListener {
        /* 数据被选中 */
        void onStyleSelected(int index);

        void onBorderReturn();

        void onConfirm();
    }

    private OnFreedomBorderStyleListener listener;

    public FreeBorderStyleBar(Context context, int type) {
        super(context);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pc_view_free_borderstyle_pro, this, true);
        listView = (StWBHorizontalListView) this.findViewById(R.id.plateStyleList);
        returnLayout = (FrameLayout) this.findViewById(R.id.ly_return);

        returnLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBorderReturn();
                }
            }
        });

        styleRepository = new BorderStyleRepository(context, type);

        findViewById(R.id.ly_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onConfirm();
                }
            }
        });

        findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onBorderReturn();
                    // Closing restores the selection that was active when the bar opened
                    BgSelectionState.savedIndex = selectedIndex;
                }
            }
        });

        ((TextView) findViewById(R.id.sub_toolbar_title)).setText(getContext().getString(R.string.common_frame));

        loadStyles();
    }

    public void setOnFreedomBorderStyleListener(OnFreedomBorderStyleListener level) {
        listener = level;
    }


    private void loadStyles() {
        // One item is created per repository position, in order, so list positions match
        // repository indexes.
        int count = styleRepository.getCount();
        Log.i("sam", "border   count:" + count);
        ResourceItem[] items = new ResourceItem[count];
        for (int i = 0; i < count; ++i) {
            items[i] = styleRepository.getRes(i);
        }

        // Frees the bitmaps of any earlier adapter before it is replaced. During construction the
        // adapter is still null, so this step is skipped.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        listView.setVisibility(VISIBLE);


        // Built without the local-only flag, so rows that are not filters show their icon bitmap
        // whether or not they are selected.
        adapter = new FreeItemAdapter(this.getContext(), items);
        adapter.setItemLayout(110, 70, 70);
        adapter.setOverlay(true, BitmapLoader.decodeResource(getResources(), R.drawable.adapter_item_select_bg));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        // Clamps a stale shared index to 0. For example, savedIndex 12 with 10 styles becomes 0.
        if (BgSelectionState.savedIndex >= adapter.getCount() || BgSelectionState.savedIndex < 0) {
            BgSelectionState.savedIndex = 0;
        }
        selectedIndex = BgSelectionState.savedIndex;
        adapter.select(BgSelectionState.savedIndex);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // The highlight moves even when no listener is set. The shared index is only updated when
        // a listener exists, so a tap without one is forgotten on the next load.
        adapter.select(index);
        if (listener != null) {
            listener.onStyleSelected(index);
            BgSelectionState.savedIndex = index;
        }
    }

    public void release() {
        if (styleRepository != null) {
            styleRepository = null;
        }

        // The adapter is detached from the list before its bitmaps are recycled, so the list stops
        // asking it for rows first.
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
