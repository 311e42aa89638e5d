/*
 * Lays the groundwork for a horizontal filter list: it holds the list view, its adapter and the
 * change listener, and leaves building the list to the subclass. It also declares the item click
 * handling that the subclass has to supply.
 */
package org.calmebex.instafilter.activity.part;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.view.ResourceChangeListener;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

/**
 * A horizontal list of filters; the subclass fills it from a list of filters and reports the
 * tapped one to the listener.
 */
public abstract class FilterViewScrollSelectorBase extends FrameLayout implements AdapterView.OnItemClickListener {

    /**
     * These fields are protected and left null here; only a subclass fills them.
     */
    protected StWBHorizontalListView listView;
    protected ResourceSelectAdapter listAdapter;
    protected ResourceChangeListener resourceChangedListener;

    public FilterViewScrollSelectorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The subclass builds the list's content from the manager's items.
     */
    public abstract void setDataAdapter(ImageBgResourceManager manager);

    /**
     * Only stores the listener; a later call replaces it, and null is kept as given.
     */
    public void setWBOnResourceChangedListener(ResourceChangeListener listener) {
        this.resourceChangedListener = listener;
    }
}
