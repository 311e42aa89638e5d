/*
 * Shows one background set as a horizontal list and reports taps to an OnImageBgSelectorListener.
 * The constructor inflates the layout into this view and wires the close button. setBgImageManager
 * later fills the list from the manager and wires item taps, marking the tapped item selected
 * before the listener hears of it. The listener is read at click time, so it may be set before or
 * after either call, and it may stay null.
 */
package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libsquare.R;

/**
 * The pictures of one background set, over the background bar: a tapped picture goes to the
 * listener, the close button takes the panel away.
 */
public class SquareUiImageBgToolBarView extends FrameLayout {

    public interface OnImageBgSelectorListener {
        void onResourceSelected(ResourceItem resourceItem);

        void onClose();
    }

    private final StWBHorizontalListView listView;
    private OnImageBgSelectorListener listener;

    public SquareUiImageBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this view puts its children inside it, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.pc_square_ui_image_bg_toolbar_view_pro, this, true);
        listView = (StWBHorizontalListView) findViewById(R.id.imageBgList);
        findViewById(R.id.btn_image_bg_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public void setOnSquareImageBgSeletorListener(OnImageBgSelectorListener listener) {
        this.listener = listener;
    }

    public void setBgImageManager(final ImageBgResourceManager manager) {
        // Copies the manager's items into the adapter's array once; calling this method again
        // replaces both the adapter and the tap handler.
        ResourceItem[] items = new ResourceItem[manager.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = manager.getRes(i);
        }
        final ResourceSelectAdapter adapter = new ResourceSelectAdapter(getContext(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is marked first, so the list shows the choice even when no listener is
                // set.
                adapter.select(position);
                if (listener != null) {
                    listener.onResourceSelected(manager.getRes(position));
                }
            }
        });
    }
}
