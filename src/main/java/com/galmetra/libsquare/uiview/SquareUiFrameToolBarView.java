/*
 * Horizontal strip of frames from FrameProvider, each a 75-wide tile with a white label on gray,
 * with a starting index marked selected. A tap reports the frame and its position to the listener.
 * It then scrolls the strip so the tile is centered on screen and moves the adapter highlight to
 * that tile. All of this happens only while a listener is set.
 */
package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libsquare.background.FrameProvider;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class SquareUiFrameToolBarView extends FrameLayout {
    private StWBHorizontalListView listView;
    private OnFrameSelectedListener listener;
    private FrameProvider frames;
    private Context context;
    protected ResourceSelectAdapter adapter;
    /**
     * This index is handed to the adapter before the list receives it. It is not checked against
     * the frame count.
     */
    private int selectedIndex = 0;

    public SquareUiFrameToolBarView(Context context, AttributeSet attrs, int selectedIndex) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = selectedIndex;
        initView(context);
    }

    public void setOnSquareUiFrameToolBarViewListener(OnFrameSelectedListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_square_ui_frame_view_pro, this, true);
        setupList();
    }

    private void setupList() {
        listView = (StWBHorizontalListView) findViewById(R.id.hrzFrame);
        frames = new FrameProvider(getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are read from the provider by position. This matches the adapter because
                // the array below is filled in the same index order.
                ResourceItem resourceItem = frames.getItem(position);
                if (listener != null) {
                    listener.onFrameSelected(resourceItem, position);
                    if (listView != null) {
                        // center the tapped item on screen
                        int scrollBy = position * DisplayUtils.dpToPx(context, 75.0F) + (DisplayUtils.dpToPx(context, 75.0F) - DisplayUtils.getScreenWidth(context)) / 2;
                        // For example, at 3 px per dp a tile is 225 px; on a 720 px screen,
                        // position 2 gives 450 + (225 - 720) / 2 = 450 - 247 = 203. The integer
                        // division drops the half pixel, leaving the tile center at about 360,
                        // mid-screen.
                        listView.scrollTo(scrollBy);
                    }
                    // This sits inside the listener check, so with no listener the highlight stays
                    // on the old tile.
                    adapter.select(position);
                }
            }
        });

        // All frames are copied into a fixed array once, as the adapter takes an array rather than
        // the provider.
        int count = frames.getCount();
        ResourceItem[] resourceItems = new ResourceItem[count];
        for (int i = 0; i < count; i++)
            resourceItems[i] = frames.getItem(i);

        adapter = null;
        adapter = new ResourceSelectAdapter(getContext(), resourceItems);
        // The 75 matches the step in the centering sum above; changing one without the other sends
        // taps to the wrong scroll offset.
        adapter.setFixedWidth(75);
        adapter.setItemLayout(90, 67, 67);
        adapter.setTextWidth(75);
        adapter.setTextHeight(15);
        adapter.setTextColor(Color.WHITE);
        adapter.setTextBackgroundColor(Color.GRAY);
        adapter.setTextHighlight(true);
        adapter.setTextBottomMargin(3);
        adapter.select(selectedIndex);
        listView.setAdapter(adapter);
    }

    /**
     * Receives the tapped frame item and its index in the provider.
     */
    public static interface OnFrameSelectedListener {
        void onFrameSelected(ResourceItem resourceItem, int position);
    }

}
