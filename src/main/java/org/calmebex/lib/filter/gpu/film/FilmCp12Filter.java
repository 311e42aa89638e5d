/*
 * Raises saturation after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * CP 12: its curve file with raised saturation.
 * The curve comes from the file the factory loads into it.
 */
public class FilmCp12Filter extends LookupTableLoader {

    /**
     * A factor of 1.15 pushes each channel 15% further from its luma, and the overshoot is clamped
     * later.
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.15);\n";

    public FilmCp12Filter() {
        super("", ADJUSTMENT);
    }
}
