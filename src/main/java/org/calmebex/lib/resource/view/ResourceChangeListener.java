/*
 * A single callback method, so any small listener class can receive the chosen item.
 */
package org.calmebex.lib.resource.view;

import org.calmebex.lib.resource.ResourceItem;

/**
 * Told when an item is chosen in a resource list: the item, a tag, the list's size and the item's
 * position.
 */
public interface ResourceChangeListener {
    void onResourceChanged(ResourceItem res, String tag, int count, int position);
}
