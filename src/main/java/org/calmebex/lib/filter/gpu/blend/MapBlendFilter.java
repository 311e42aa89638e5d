/*
 * Fills the map template's row with the pixel's luminance for all three channels; for example,
 * pure red has luminance 0.299, so red is read at (1.0, 0.299).
 */
package org.calmebex.lib.filter.gpu.blend;

import org.calmebex.lib.filter.gpu.base.TextureMapFilter;

/**
 * Blends each channel with the pixel's luminance through a 2D map (the second input): the output
 * is the map's colour at (level, luminance).
 */
public class MapBlendFilter extends TextureMapFilter {

    public MapBlendFilter() {
        super("vec3(dot(color.rgb, vec3(0.299, 0.587, 0.114)))");
    }
}
