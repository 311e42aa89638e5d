/*
 * Cycles through a fixed set of items, one current index at a time.
 */
package com.galmetra.snappic.resource;

import java.util.Arrays;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

/**
 * A toggle of the square bar: it holds two or more items and shows one at a time; switchItem
 * moves on to the next, back to the first after the last.
 */
public class WrappedResourceItem extends ResourceItem {

    private final List<ResourceItem> items;
    private int index = 0;

    public WrappedResourceItem(ResourceItem... items) {
        // Arrays.asList gives a fixed-size view of the array, so the set of items never grows or
        // shrinks.
        this.items = Arrays.asList(items);
    }

    public ResourceItem getItem() {
        return items.get(index);
    }

    public void switchItem() {
        // With three items index runs 0, 1, 2, 0; with none, size is 0 and the modulo throws
        // ArithmeticException.
        index = (index + 1) % items.size();
    }
}
