/*
 * Builds nine expandable groups in a horizontal scroll and keeps at most one of them open with a
 * live filter list. Opening a group first collapses the one already open. loadFilters then
 * releases the old list and adapter and builds a new adapter from a fresh FilterListProvider for
 * that group, and closing a group by its header releases them. The group and position of the last
 * tapped filter survive reopening, so going back to that group frames the same filter again.
 * Filter taps go to the single OnExpandableFilterViewListener together with the group's label.
 */
package com.galmetra.libfilter.filterbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfilter.R;

/**
 * The filter bar: one expandable group for each FilterListProvider group, side by side in a
 * horizontal scroll. Only one group is open at a time and only its list is loaded; a tap on a
 * filter reports it with its position and group.
 */
public class ExpandableFilterView extends FrameLayout {

    /** Icon names under filter/group/ and labels of the FilterListProvider groups 0 to 8. */
    private static final String[] GROUP_ICONS = {"classic", "sketch", "vintage", "sweet", "lomo",
            "fade", "bw", "winter", "movie"};
    /**
     * Indexed like GROUP_ICONS; the label at the group's index is what onFilterSelected receives
     * as groupName.
     */
    private static final String[] GROUP_NAMES = {"Classic", "Sketch", "Vintage", "Sweet", "Lomo",
            "Fade", "B&W", "Winter", "Movie"};

    private OnExpandableFilterViewListener listener;
    private HorizontalScrollView scrollView;
    /**
     * One slot per group, filled by setupViews in the same order as the headers appear from left
     * to right.
     */
    private ExpandableLayout[] groupLayouts = new ExpandableLayout[GROUP_ICONS.length];
    private StWBHorizontalListView filterListView;
    private FilterItemAdapter filterAdapter;
    private int itemWidth;
    /** The open group, and the group and position of the last filter tapped; -1 for none. */
    private int openGroup = -1, selectedGroup = -1, selectedPosition = -1;

    public interface OnExpandableFilterViewListener {
        void onFilterSelected(ResourceItem item, int position, int groupPosition, String groupName);
    }

    public ExpandableFilterView(Context context) {
        super(context);
        setupViews();
    }

    public ExpandableFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public void setOnExpandableFilterViewListener(OnExpandableFilterViewListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.pc_filter_expandable_view, this, true);
        // headers and filters share this width, so a closed group's header is this wide
        itemWidth = (int) getResources().getDimension(R.dimen.fliter_group_head_img_width);
        scrollView = (HorizontalScrollView) findViewById(R.id.hrzScrollView);
        LinearLayout groupsLayout = (LinearLayout) findViewById(R.id.ly_filter_groups);
        for (int i = 0; i < GROUP_ICONS.length; i++) {
            // The loop index is copied into a final variable so that each group's listener keeps
            // its own group number.
            final int group = i;
            ExpandableLayout groupLayout = (ExpandableLayout) inflater.inflate(
                    R.layout.pc_filter_group_item, groupsLayout, false);
            ImageView icon = (ImageView) groupLayout.findViewById(R.id.img_FilterGroup_icon);
            // The icon is loaded right here, while the bar is built; group 2 reads
            // filter/group/vintage.png.
            icon.setImageBitmap(BitmapLoader.loadFromAsset(getResources(),
                    "filter/group/" + GROUP_ICONS[i] + ".png"));
            ((TextView) groupLayout.findViewById(R.id.txt_name)).setText(GROUP_NAMES[i]);
            groupLayout.setonExpandableLayoutListener(new ExpandableLayout.OnExpandableLayoutListener() {
                @Override
                public void onExpand() {
                    // The previous group is closed with collapse(), which does not call
                    // onCollapse, so its list is released by loadFilters instead of by that
                    // callback.
                    if (openGroup >= 0) {
                        groupLayouts[openGroup].collapse();
                    }
                    // This runs before the group's content is made visible, so the list already
                    // has its adapter when it appears.
                    loadFilters(group);
                }

                @Override
                public void onCollapse() {
                    // Only a header tap on the open group gets here; a group closed because
                    // another one opened does not.
                    releaseFilters();
                }

                // all headers before this group are closed, so it starts at group * itemWidth
                @Override
                public void onExpandFinish() {
                    // With itemWidth at 60 pixels, opening group 3 scrolls to x 180, which brings
                    // its header to the left edge.
                    scrollView.smoothScrollTo(group * itemWidth, 0);
                }

                @Override
                public void onRefresh() {
                    // filterAdapter was just made by loadFilters during onExpand, so this acts on
                    // the new group's list; turning on the selection here shows the frame kept
                    // from an earlier tap.
                    filterAdapter.setShowSelection(true);
                    filterAdapter.notifyDataSetChanged();
                }
            });
            groupLayouts[i] = groupLayout;
            groupsLayout.addView(groupLayout);
        }
    }

    /**
     * Fills the group's list from a new FilterListProvider, framing the last tapped filter if it
     * is in this group. The list is widened to hold every filter, so the outer scroll moves it.
     */
    private void loadFilters(final int group) {
        // releaseFilters also resets openGroup to -1, so the assignment after it must come second.
        releaseFilters();
        openGroup = group;
        // A new provider is made for every opening; the click handler keeps this one to report the
        // tapped item.
        final FilterListProvider filterData = new FilterListProvider(getContext(), group, null);
        int count = filterData.getCount();
        FilterRes[] data = new FilterRes[count];
        for (int i = 0; i < count; i++) {
            data[i] = (FilterRes) filterData.getRes(i);
        }
        // Names default to white, 0xffffff, which the adapter makes opaque.
        filterAdapter = new FilterItemAdapter(getContext(), data, 0xffffff);
        // The kept selection applies only to its own group; no filter is framed in any other
        // group.
        if (group == selectedGroup) {
            filterAdapter.setSelectPosition(selectedPosition);
        }
        filterListView = (StWBHorizontalListView) groupLayouts[group].findViewById(R.id.hrzlvFilter);
        // With 12 filters and an itemWidth of 60, the list is set to 720 pixels wide.
        filterListView.getLayoutParams().width = itemWidth * count;
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is recorded before the listener runs, so it is kept even when
                // there is no listener.
                selectedGroup = group;
                selectedPosition = position;
                filterAdapter.setSelectPosition(position);
                if (listener != null) {
                    // getRes gives the same item the adapter shows at this position, because data
                    // was copied from this provider in order.
                    listener.onFilterSelected(filterData.getRes(position), position, group,
                            GROUP_NAMES[group]);
                }
            }
        });
    }

    private void releaseFilters() {
        // With openGroup cleared, the next opening has no group to collapse; the null checks below
        // make a second call do nothing more.
        openGroup = -1;
        if (filterListView != null) {
            // The list lets go of the adapter before the adapter disposes its items.
            filterListView.setAdapter(null);
            filterListView = null;
        }
        if (filterAdapter != null) {
            filterAdapter.dispose();
            filterAdapter = null;
        }
    }

    /** Drops the open list and the listener; the bar is not used afterwards. */
    public void release() {
        // After this, taps that still arrive go nowhere, because listener is null.
        releaseFilters();
        listener = null;
    }
}
