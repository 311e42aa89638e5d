/*
 * Builds the fixed list of eleven ratio items shown by ScaleBarView and serves them by position.
 * Each item has an icon from assets under "scale/", its text display off, and the ratio that
 * ScaleBarView.applyRatio uses to size the template.
 */
package com.galmetra.libbecommoncollage.widget.scale;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class ScaleItemProvider implements ImageBgResourceManager {

    private List<ResourceItem> items = new ArrayList<ResourceItem>();
    private Context context;

    public ScaleItemProvider(Context ctx) {
        this.context = ctx;
        buildItems();
    }

    private void buildItems() {
        // Clears first so the list never holds duplicates; it is called only from the constructor.
        items.clear();

        // Order matters: positions 0 to 10 are stored in CollageSettings as the selection, so
        // adding or reordering entries changes what a saved index picks. Ratios written as
        // quotients come out as, for example, 1 / 1.5f ≈ 0.667 and 16 / 9.0f ≈ 1.778.
        items.add(createItem("S1", "scale/scale_1_1.png", 1.0f));
        items.add(createItem("S2", "scale/scale_1_2.png", 2.0f));
        items.add(createItem("S3", "scale/scale_2_1.png", 0.5f));
        items.add(createItem("S4", "scale/scale_2_3.png", 1.5f));
        items.add(createItem("S5", "scale/scale_3_2.png", 1 / 1.5f));
        items.add(createItem("S6", "scale/scale_3_4.png", 4 / 3.0f));
        items.add(createItem("S7", "scale/scale_4_3.png", 0.75f));
        items.add(createItem("S8", "scale/scale_4_5.png", 1.25f));
        items.add(createItem("S9", "scale/scale_5_7.png", 1.4f));
        items.add(createItem("S10", "scale/scale_9_16.png", 16/9.0f));
        items.add(createItem("S11", "scale/scale_16_9.png", 9/16.0f));
    }

    protected ResourceItem createItem(String name, String icon, float ratio) {
        ScaleItem item = new ScaleItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);

        item.setRatio(ratio);

        item.setIsShowText(false);

        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem getRes(int position) {
        // There is no bounds check; a position outside 0 to 10 throws from the list.
        return items.get(position);
    }
}
