/*
 * Holds a titled group of store resources. The items list is created only on the first addItem
 * call, so getItems returns null for a category that never received an item.
 */
package com.galmetra.libfuncview.effect.onlinestore.model;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

public class StoreCategory extends ResourceItem {
    private String title;
    private String subtitle;
    private List<StoreResource> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<StoreResource> getItems() {
        return items;
    }

    public void addItem(StoreResource item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Items keep insertion order, and adding the same resource twice stores it twice.
        items.add(item);
    }
}
