/*
 * Builds the eight crop ratios once, in the constructor, each with an icon named after it and a
 * label, and hands out the same list on every call.
 */
package com.galmetra.snappic.provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

/**
 * The crop bar's aspect ratios; CropBar tells them apart by name.
 */
public class RatioProvider {

    private final List<ResourceItem> items = new ArrayList<ResourceItem>();

    /**
     * List index follows this order, so crop_ori is at 0 and crop_9to16 at 7.
     */
    public RatioProvider(Context context) {
        add(context, "crop_ori", "Original");
        add(context, "crop_free", "Free");
        add(context, "crop_gold", "Golden");
        add(context, "crop_1to1", "1:1");
        add(context, "crop_4to3", "4:3");
        add(context, "crop_3to4", "3:4");
        add(context, "crop_16to9", "16:9");
        add(context, "crop_9to16", "9:16");
    }

    private void add(Context context, String name, String text) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(name);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        // The name picks the icon, so crop_4to3 loads snappic/crop/crop_4to3.png.
        item.setIconFileName("snappic/crop/" + name + ".png");
        item.setShowText(text);
        items.add(item);
    }

    /**
     * Returns the internal list itself, so a caller's change shows in every later call.
     */
    public List<ResourceItem> getResourceList() {
        return items;
    }
}
