/*
 * Image resource that also carries layout data read from a JSON asset by FontConfigLoader. That
 * data is the asset path to read, a type id, a text box given by x, y, width and height, a
 * container size, and a text color.
 */
package org.calmebex.instatextview.font;

import org.calmebex.lib.resource.ImageResource;

public class FontInfo extends ImageResource {

    private String assetPath;   // Asset路径
    private String typeId;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * containerWidth and containerHeight come from the containerW and containerH keys of the JSON
     * asset.
     */
    private int containerWidth;
    private int containerHeight;
    /**
     * Kept as the raw JSON string; getTextColorString returns it without parsing.
     */
    private String textColor;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return this.x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return this.y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public int getContainerWidth() {
        return this.containerWidth;
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public int getContainerHeight() {
        return this.containerHeight;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() {
        return this.assetPath;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColorString() {
        return this.textColor;
    }
}
