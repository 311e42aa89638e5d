/*
 * Holds one picture-in-picture template: its cut-out rectangle and the paths to its mask icon and
 * front overlay, with the icon's source type. The editor rescales the rectangle from 612-pixel
 * units to the canvas, and it decodes the two images directly or loads them asynchronously
 * according to the source type.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import java.io.Serializable;

import org.calmebex.lib.resource.ResourceItem;

public class PipItem extends ResourceItem implements Serializable {

    /**
     * Rectangle edges in 612-pixel template units, converted to canvas pixels by the editor.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;

    private String backPath;
    /**
     * The front path is loaded as the overlay image, and the icon path as the mask image.
     */
    private String frontPath;
    private String name;
    private boolean selectable = true;
    private String iconPath;
    private String title;
    /**
     * Selects how the editor fetches the two images: from bundled resources, or through the online
     * and cache loader.
     */
    private ImageSourceType iconType;
    /**
     * Stores the value as the item title.
     */
    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public ImageSourceType getIconType() {
        return iconType;
    }

    @Override
    public void setIconType(ImageSourceType type) {
        this.iconType = type;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String getName() {
        return this.name;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public String getBackPath(){
        return backPath;
    }
    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getFrontPath() {
        return frontPath;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }
    public float getBottom() {
        return bottom;
    }


    public void setBottom(float bottom) {
        this.bottom = bottom;
    }


    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

}
