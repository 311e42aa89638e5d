/*
 * A panel with a horizontal list of background thumbnails, a title, and close, confirm and return
 * buttons. getImageBackgroundManager copies items from the list given to setmImageBgList into
 * bgList, and setupAdapter wraps them in a ResourceItemAdapter. The selected position lives in the
 * shared static BgSelectionState.selectedIndex. The panel also keeps a snapshot of that index,
 * taken when the adapter is built, so that closing can restore it. A tap updates the highlight and
 * the shared state at once and passes the item to the listener. The constructor builds the list
 * before any items can be set, so callers must call setmImageBgList and then setupAdapter to fill
 * it.
 */
package com.galmetra.libfreecollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import com.galmetra.libcollage.widget.ResourceItemAdapter;
import com.galmetra.libfreecollage.activity.BgSelectionState;
import com.galmetra.libfreecollage.model.BackgroundItem;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewBgImageBg extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * onItemSelected receives the tapped BackgroundItem, and onClose and onConfirm are fired by
     * the matching buttons.
     */
    public interface ImageBgListener {
        void onItemSelected(BackgroundItem mbgP);
        void onClose();
        void onConfirm();
    }

    /**
     * While this is null the close button does nothing, and it does not restore the selection
     * either.
     */
    private ImageBgListener listener;
    private StWBHorizontalListView listView;
    ResourceItemAdapter adapter;

    /**
     * Snapshot of the shared selection, taken in setupAdapter and written back when the panel is
     * closed.
     */
    private int selectedIndex;
    private List<BackgroundItem> inputList;
    /**
     * A copy of the entries of inputList that the adapter and onItemClick index into. release sets
     * it to null.
     */
    private List<BackgroundItem> bgList = new ArrayList<>();
    private int itemCount;


    public ViewBgImageBg(Context context) {
        this(context, null);
    }

    /**
     * Wires the close and confirm buttons and sets the title; the one-argument constructor
     * hands on to this one.
     */
    public ViewBgImageBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_free_image_bg_pro, this, true);

        listView = (StWBHorizontalListView) findViewById(R.id.imageBgList);
        // At this point inputList is still null, so no adapter is built and the list shows nothing
        // yet.
        setupAdapter();

        View btnClose = findViewById(R.id.layout_close);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();

                    // Restore the selection that was active when the list was built
                    BgSelectionState.selectedIndex = selectedIndex;
                }
            }
        });

        View btnConfirm = findViewById(R.id.ly_confirm);
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        TextView mTextt = (TextView) findViewById(R.id.sub_toolbar_title);
        mTextt.setText(getContext().getString(R.string.common_background));
    }

    /**
     * Only the reference is stored, and it has no effect until setupAdapter runs again.
     */
    public void setmImageBgList(List<BackgroundItem> backgroundItems) {
        this.inputList = backgroundItems;
    }

    public void setOnFreeImageBg_Listener(ImageBgListener listener) {
        this.listener = listener;
    }

    /**
     * Returns nothing. It clears and refills bgList from inputList, so repeated calls do not
     * duplicate entries. A null or empty input leaves bgList empty.
     */
    public void getImageBackgroundManager() {

        if (bgList != null)
            bgList.clear();

        BackgroundItem mbgP = null;

        if (inputList != null && inputList.size() > 0) {

            for(int i=0; i<inputList.size(); i++){
                mbgP=inputList.get(i);
                bgList.add(mbgP);
            }

        }

    }

    /**
     * Rebuilds the adapter from scratch. When bgList is empty, the existing adapter and list
     * visibility are left as they are.
     */
    public void setupAdapter() {
        getImageBackgroundManager();
        if (bgList != null && bgList.size() >0) {

            itemCount = bgList.size();
            ResourceItem[] items = new ResourceItem[itemCount];

            {
                for (int i = 0; i < itemCount; i++) {

                    items[i] = bgList.get(i);
                }
            }

            // The old adapter's thumbnail bitmaps are freed before it is replaced.
            if (adapter != null) {
                adapter.releaseBitmaps();
            }

            adapter = null;

            listView.setVisibility(View.VISIBLE);

            adapter = new ResourceItemAdapter(getContext(), items);
            adapter.setItemSize(110, 70, 70);
            adapter.setBorderColor(getResources().getColor(R.color.app_theme_color));
            // A 2 dp border is converted to pixels for the current screen density.
            adapter.setBorderWidth((float) DisplayUtils.dip2px(getContext(), 2.0f));
            adapter.setGradient(false, DisplayUtils.dip2px(getContext(), 5.0f));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);

            // Keep the saved selection within the adapter's range
            if (BgSelectionState.selectedIndex<0 || BgSelectionState.selectedIndex>=adapter.getCount()) {
                BgSelectionState.selectedIndex = 0;
            }
            // For example, a saved index of 5 with 3 items becomes 0 here, and that value is then
            // both highlighted and snapshotted.
            selectedIndex = BgSelectionState.selectedIndex;
            adapter.selectPosition(selectedIndex);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The shared state changes right away, before confirmation, so a later close reverts it to
        // the snapshot taken in setupAdapter.
        adapter.selectPosition(position);
        BgSelectionState.selectedIndex = position;
        BackgroundItem mbgP = null;

        if (bgList != null) {
            // Adapter positions match bgList indices, because the adapter was built from bgList in
            // the same order.
            mbgP = bgList.get(position);
        }

        if (listener != null) {
            listener.onItemSelected(mbgP);
        }
    }

    /**
     * After this the panel cannot be used again, because listView is null and the adapter's
     * bitmaps are freed.
     */
    public void release() {

        if (bgList != null) {
            bgList.clear();
            bgList = null;
        }

        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }

        if (adapter != null) {
            adapter.releaseBitmaps();
        }

        adapter = null;
    }

    /**
     * This sets the handler of the return button, which is separate from the close button, so it
     * neither calls the listener nor restores the selection.
     */
    public void setCloseListener(OnClickListener closeClick) {

        findViewById(R.id.ly_return).setOnClickListener(closeClick);
    }
}
