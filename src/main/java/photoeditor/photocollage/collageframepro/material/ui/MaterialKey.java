/*
 * Value key for a material: two keys are equal when name, width and height all match, and hashCode
 * mixes the same three fields, so it can key a hash map; the tag is stored but takes no part in
 * equality.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.support.annotation.NonNull;

public class MaterialKey {
    private String name;
    private int width = -1;
    private int height = -1;
    private String tag;

    public MaterialKey(@NonNull String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MaterialKey that = (MaterialKey) o;
        return width == that.width && height == that.height && name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Example: with name hash h, width 2 and height 3, the result is (31*h + 2)*31 + 3,
        // wrapping on int overflow.
        int result = name.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
