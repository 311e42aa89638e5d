/*
 * Exposes resources by index, with getRes taking positions counted by getCount.
 */
package org.calmebex.lib.resource.manager;

import org.calmebex.lib.resource.ResourceItem;

/**
 * A fixed list of resources that the bars and pickers show.
 */
public interface ImageBgResourceManager {

    int getCount();

    ResourceItem getRes(int index);
}
