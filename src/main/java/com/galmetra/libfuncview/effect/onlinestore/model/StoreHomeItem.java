/*
 * Describes one entry of the store home screen: a HomeItemStyle plus a list of resources and a
 * single resource. All three are set independently, and nothing here ties the style to which of
 * the two resource fields is filled.
 */
package com.galmetra.libfuncview.effect.onlinestore.model;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

public class StoreHomeItem extends ResourceItem {
    private HomeItemStyle style;
    /**
     * There is no setter or add method, so callers fill this list through the reference
     * getResourceList returns.
     */
    private List<StoreResource> resources;
    private StoreResource resource;

    public enum HomeItemStyle {
        VPBANNER,
        TITLE,
        NORMAL,
    }

    /**
     * The list starts empty, so getResourceList is never null and callers add to it directly.
     */
    public StoreHomeItem() {
        this.resources = new ArrayList<>();
    }

    public HomeItemStyle getStyle() {
        return style;
    }

    public void setStyle(HomeItemStyle style) {
        this.style = style;
    }

    public List<StoreResource> getResourceList() {
        return resources;
    }

    public StoreResource getResource() {
        return resource;
    }

    public void setResource(StoreResource resource) {
        this.resource = resource;
    }
}
