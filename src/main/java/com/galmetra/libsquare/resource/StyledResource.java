/*
 * Extends the library image resource with an opacity setting, transparent or opaque, kept in a
 * plain field that stays null until set.
 */
package com.galmetra.libsquare.resource;

import org.calmebex.lib.resource.ImageResource;

public class StyledResource extends ImageResource {
    private Opacity opacity;

    public Opacity getOpacity() {
        return opacity;
    }

    public void setOpacity(Opacity opacity) {
        this.opacity = opacity;
    }

    public static enum Opacity {
        TRANSPARENT,
        OPAQUE
    }
}
