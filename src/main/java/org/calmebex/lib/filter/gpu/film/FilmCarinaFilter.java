/*
 * Scales each channel after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Carina: its curve file with warm channel gains.
 * The curve comes from the file the factory loads into it.
 */
public class FilmCarinaFilter extends LookupTableLoader {

    /**
     * Red is multiplied by 1.05 and blue by 0.92, so a red of 0.9 becomes 0.945.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.05, 1.0, 0.92);\n";

    public FilmCarinaFilter() {
        super("", ADJUSTMENT);
    }
}
