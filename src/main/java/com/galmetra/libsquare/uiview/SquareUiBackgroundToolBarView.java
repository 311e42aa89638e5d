/*
 * Horizontal strip of gradient backgrounds from GradientBackgroundList, each shown as a 75-wide
 * tile with a white label on gray. The constructor inflates the layout, copies every list item
 * into the adapter and marks the starting index as selected. On a tap, the listener hears the item
 * and its position, the strip scrolls so the tile sits mid-screen, and the adapter moves its
 * highlight there. While no listener is set, taps do nothing, not even highlight.
 */
package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libsquare.background.GradientBackgroundList;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class SquareUiBackgroundToolBarView extends FrameLayout {
    protected ResourceSelectAdapter adapter;
    private StWBHorizontalListView listView;
    private OnItemSelectedListener listener;
    private GradientBackgroundList resources;
    private Context context;
    /**
     * This is the index highlighted when the list is first built. It goes to the adapter unchecked
     * against the item count.
     */
    private int selectedIndex = 0;

    public SquareUiBackgroundToolBarView(Context context, AttributeSet attrs, int selectedIndex) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = selectedIndex;
        initView(context);
    }

    public void setOnSquareUiBackgroundToolBarViewListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_square_ui_background_view_pro, this, true);
        setupList();
    }

    private void setupList() {
        listView = (StWBHorizontalListView) findViewById(R.id.hrzBackground);
        resources = new GradientBackgroundList(getContext());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResourceItem resourceItem = resources.getRes(position);
                if (listener != null) {
                    listener.onItemSelected(resourceItem, position);
                    if (listView != null) {
                        // center the tapped item on screen
                        int scrollBy = position * DisplayUtils.dpToPx(context, 75.0F) + (DisplayUtils.dpToPx(context, 75.0F) - DisplayUtils.getScreenWidth(context)) / 2;
                        // For example, at 2 px per dp a tile is 150 px wide; on a 1080 px screen,
                        // position 4 gives 600 + (150 - 1080) / 2 = 600 - 465 = 135. Tile 4 spans
                        // 600 to 750, so its center of 675 minus 135 lands at 540, the screen's
                        // middle.
                        listView.scrollTo(scrollBy);
                    }
                    // Highlighting sits inside the listener check, so with no listener the
                    // selection mark never moves.
                    adapter.select(position);
                }
            }
        });

        int count = resources.getCount();
        // The adapter takes a fixed array, so the items are read out of the list once, in index
        // order; that order is what lets getRes(position) match the tapped tile.
        ResourceItem[] resourceItems = new ResourceItem[count];
        for (int i = 0; i < count; i++)
            resourceItems[i] = resources.getRes(i);

        adapter = null;
        adapter = new ResourceSelectAdapter(getContext(), resourceItems);
        // The 75 here is the same step used in the centering sum of the click handler; changing
        // one without the other leaves tapped tiles off center.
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
     * Receives the tapped gradient item and its index in the list.
     */
    public static interface OnItemSelectedListener {
        void onItemSelected(ResourceItem resourceItem, int position);
    }

}
