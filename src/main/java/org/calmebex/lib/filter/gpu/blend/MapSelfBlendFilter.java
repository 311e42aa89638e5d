/*
 * Uses each channel's own value as its row, so green 0.2 is read from the map at (0.2, 0.2), on
 * its diagonal.
 */
package org.calmebex.lib.filter.gpu.blend;

import org.calmebex.lib.filter.gpu.base.TextureMapFilter;

/**
 * Blends the image with itself through a 2D map (the second input): each channel's output is the
 * map's colour at (level, level).
 */
public class MapSelfBlendFilter extends TextureMapFilter {

    public MapSelfBlendFilter() {
        super("color.rgb");
    }
}
