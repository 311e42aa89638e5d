/*
 * Builds the nine items of the bottom bar once, in the constructor, each with an icon file and a
 * label, and keeps them in one list that getResourceList hands out unchanged.
 */
package com.galmetra.snappic.provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

/**
 * The single-photo editor's bottom bar items, in bar order; each name is the bar it opens.
 */
public class BottomItemProvider {

    private final List<ResourceItem> items = new ArrayList<ResourceItem>();

    /**
     * The order of these calls is the bar order, so "crop" sits at index 0 and "text" at index 8.
     */
    public BottomItemProvider(Context context) {
        add(context, "crop", "Crop");
        add(context, "square", "Square");
        add(context, "background", "Background");
        add(context, "color", "Color");
        add(context, "pattern", "Pattern");
        add(context, "frame", "Frame");
        add(context, "filter", "Filter");
        add(context, "sticker", "Sticker");
        add(context, "text", "Text");
    }

    private void add(Context context, String name, String text) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(name);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        // The icon is found by name, so "crop" loads snappic/bottom/crop.png; a new item needs an
        // icon of the same name there.
        item.setIconFileName("snappic/bottom/" + name + ".png");
        item.setShowText(text);
        items.add(item);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ResourceItem> getResourceList() {
        return items;
    }
}
