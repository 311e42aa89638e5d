/*
 * Shows collage templates from an ItemAdapter supplied through setManager and reports the tapped
 * template, together with its icon bitmap, through TemplateChangedListener. The list stays empty
 * until setManager is given a non-null manager, and each such call rebuilds the adapter from that
 * manager's items. A tap marks the position selected and reads the item from the manager again by
 * position.
 */
package com.galmetra.libfreecollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libfreecollage.data.ItemAdapter;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener {
    ResourceSelectAdapter adapter;
    String tag = "CollageTemplateBarView";
    /**
     * Public and also settable through setOnTemplateChangedListener; a null value means taps only
     * move the selection.
     */
    public TemplateChangedListener listener;
    /**
     * Null until setManager is given a non-null manager; onItemClick reads from it without a
     * check, which works because the list only has an adapter once a manager is set.
     */
    private ItemAdapter manager;
    private StWBHorizontalListView templateList;

    public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_collage_template_pro, this, true);
        templateList = (StWBHorizontalListView) findViewById(R.id.templateList);
    }

    /**
     * A null argument is ignored, leaving the previous manager and list in place.
     */
    public void setManager(ItemAdapter manager) {
        if (manager != null) {
            this.manager = manager;
            loadTemplates();
        }
    }

    /**
     * Copies every template from the manager into an array, so a count of zero gives an empty
     * list.
     */
    private void loadTemplates() {
        int count = manager.getCount();
        ResourceItem[] items = new ResourceItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = manager.getItem(i);
        }

        // When the manager is set again, the previous adapter's bitmaps are recycled before it is
        // replaced.
        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setItemLayout(70, 62, 62);

        templateList.setAdapter(adapter);
        templateList.setOnItemClickListener(this);
    }

    public void setOnTemplateChangedListener(TemplateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the item's own icon bitmap as the cached thumbnail along with the item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.select(position);
        CollageItem item = manager.getItem(position);
        if (listener != null) {
            listener.onTemplateChanged(item.getIconBitmap(), item);
        }
    }

    /**
     * Receives the thumbnail from the item's getIconBitmap and the item itself.
     */
    public interface TemplateChangedListener {
        public void onTemplateChanged(Bitmap cachedThumb,  ResourceItem item);

    }
}
