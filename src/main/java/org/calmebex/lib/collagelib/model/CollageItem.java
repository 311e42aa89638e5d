/*
 * Model of a collage layout whose cells are either set directly or read lazily from an XML info
 * file by TemplateInfoParser. Parsing reads back this item's border width and space, so those
 * setters must run before the first getCollageTemplates call. Parsing also overwrites the photo
 * count with the number of cells it read.
 */
package org.calmebex.lib.collagelib.model;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.calmebex.lib.collagelib.template.TemplateInfoParser;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.storage.ImageSource;

/**
 * One collage template: its cells (CollageTemplate polygons in the 3060 square), the outer border
 * width and the space between cells in pixels, the photo count and the icon. A page template names
 * an info file instead of cells; its cells are read from that file the first time they are asked
 * for.
 */
public class CollageItem extends ImageResource {

    /**
     * Null until set or parsed. A failed parse leaves it null, so every later getter call tries
     * the file again.
     */
    private List<CollageTemplate> collageTemplates;
    private int borderWidth;
    private int space;
    /**
     * Only stored; TemplateInfoParser passes space for both directions and never reads these.
     */
    private int horizontalSpace;
    private int verticalSpace;
    private int photoCount;
    private String templatePath;
    private String templateInfoFileName;
    /**
     * With ASSERT the info file name is opened from the app assets through the context inherited
     * from ImageResource; any other source opens it as a file path.
     */
    private ImageSource templateInfoSource = ImageSource.ASSERT;

    /** The cells; a page template reads them from its info file, and gives null when it cannot. */
    public List<CollageTemplate> getCollageTemplates() {
        // Parsing starts only while the list is null and a file name is set; once a list exists,
        // even an empty one, the file is not read again.
        if (collageTemplates == null && templateInfoFileName != null) {
            try {
                InputStream in = templateInfoSource == ImageSource.ASSERT
                        ? context.getAssets().open(templateInfoFileName)
                        : new FileInputStream(templateInfoFileName);
                TemplateInfoParser.parse(in, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return collageTemplates;
    }

    public void setCollageTemplates(List<CollageTemplate> collageTemplates) {
        this.collageTemplates = collageTemplates;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public void setTemplateInfoFileName(String templateInfoFileName) {
        this.templateInfoFileName = templateInfoFileName;
    }

    public void setTemplateInfoSource(ImageSource templateInfoSource) {
        this.templateInfoSource = templateInfoSource;
    }
}
