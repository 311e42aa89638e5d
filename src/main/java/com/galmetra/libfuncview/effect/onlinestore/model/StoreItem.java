/*
 * Tags a resource item with one of three ItemStyle layouts; the style stays null until setStyle is
 * called.
 */
package com.galmetra.libfuncview.effect.onlinestore.model;

import org.calmebex.lib.resource.ResourceItem;

public class StoreItem extends ResourceItem {
    public enum ItemStyle {
        BIGIMAGE,
        TITLE,
        NORMAL
    }

    private ItemStyle style;

    public ItemStyle getStyle() {
        return style;
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
    }

}
