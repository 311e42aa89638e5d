/*
 * Holds one int colour, either given directly or looked up from a colour resource id.
 */
package org.calmebex.lib.resource;

/**
 * A resource that stands for one colour; the selectors show it as the item's background.
 */
public class ColorResource extends ResourceItem {

    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The colour of a colour resource, read through the context set before. */
    public void setColorResId(int colorResId) {
        // Needs setContext first, because getResources returns null without a context and this
        // call then throws.
        this.color = getResources().getColor(colorResId);
    }
}
