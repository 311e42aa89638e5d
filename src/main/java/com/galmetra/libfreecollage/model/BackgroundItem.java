/*
 * Extends an image resource with the asset path of a foreground, which stays null until it is set.
 */
package com.galmetra.libfreecollage.model;

import org.calmebex.lib.resource.ImageResource;

/**
 * A scrapbook background: the image behind the photos, and an optional foreground drawn over
 * them.
 */
public class BackgroundItem extends ImageResource {

    private String foregroundPath;

    public String getForegroundPath() {
        return foregroundPath;
    }

    public void setForegroundPath(String foregroundPath) {
        this.foregroundPath = foregroundPath;
    }
}
