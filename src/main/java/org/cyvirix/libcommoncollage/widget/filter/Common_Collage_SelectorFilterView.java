/*
 * Builds a horizontally scrolling strip of filter thumbnails, all drawn on one source bitmap, and
 * tracks which one is chosen. Callers call setup and setSrcBitmap first, then loadFilters, which
 * takes the filters from a FilterList and passes them to setDataAdapter. That method gives each
 * filter the bitmap and the label flag, replaces any earlier adapter through dispose, and marks
 * selectedIndex. Taps go to onItemClick, which moves the mark and notifies the inherited
 * resourceChangedListener.
 */
package org.cyvirix.libcommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

/**
 * A strip of the filters, each shown on the source picture, with the one set up as selected marked;
 * a tapped filter is marked and reported with its position.
 */
public class Common_Collage_SelectorFilterView extends FilterViewScrollSelectorBase {

    /**
     * The position the adapter marks when it is built; only setDataAdapter reads it, so a change
     * made after loading takes effect only on the next load.
     */
    private int selectedIndex;
    private boolean showLabel = true;
    private Bitmap srcBitmap;

    public Common_Collage_SelectorFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created in code rather than inflated, so listView is non-null from
        // construction onward.
        listView = new StWBHorizontalListView(context, null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The filter marked at first, and whether the filters show their names. */
    public void setup(int selectedIndex, boolean showLabel) {
        this.selectedIndex = selectedIndex;
        this.showLabel = showLabel;
    }

    /** The picture the filters are shown on; set it before loadFilters. */
    public void setSrcBitmap(Bitmap bitmap) {
        this.srcBitmap = bitmap;
    }

    public void loadFilters() {
        setDataAdapter(new FilterList(getContext()));
    }

    @Override
    public void setDataAdapter(ImageBgResourceManager manager) {
        // One slot for each resource the manager reports; each one must be a FilterRes, or the
        // cast below throws ClassCastException.
        ResourceItem[] items = new ResourceItem[manager.getCount()];
        for (int i = 0; i < items.length; i++) {
            FilterRes filter = (FilterRes) manager.getRes(i);
            // srcBitmap is read at this moment, so a bitmap set after loading does not reach these
            // filters.
            filter.setSRC(srcBitmap);
            filter.setIsShowText(showLabel);
            items[i] = filter;
        }
        // Recycles the previous adapter's thumbnails before the new adapter takes the list, so
        // repeated loads do not pile up old bitmaps.
        dispose();
        listAdapter = new ResourceSelectAdapter(getContext(), items);
        listAdapter.select(selectedIndex);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listAdapter.select(position);
        if (resourceChangedListener != null) {
            // Reports the tapped item, an empty string, the item count and the position; for
            // example, tapping the third of twelve filters sends (item, "", 12, 2).
            resourceChangedListener.onResourceChanged(listAdapter.getItem(position), "", listAdapter.getCount(), position);
        }
    }

    /** Frees the filters' thumbnails; the strip is empty afterwards. */
    public void dispose() {
        if (listAdapter != null) {
            // Detaching the adapter first keeps the list from drawing bitmaps that the next line
            // recycles.
            listView.setAdapter(null);
            listAdapter.recycleBitmaps();
            listAdapter = null;
        }
    }
}
