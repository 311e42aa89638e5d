/*
 * Holds a frame's layout on top of the ImageResource data: width and height give the aspect ratio
 * that BestDragSnapView uses for strip height, startY the label offset in the same units, and
 * assetPath the JSON file that SnapConfigLoader reads to fill them.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import org.calmebex.lib.resource.ImageResource;

public class SnapFrameConfig extends ImageResource {

    private String typeId;

    private int width;
    private int height;
    private int startY;

    private String assetPath;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getStartY() {
        return startY;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
