/*
 * Scales channels after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Cooler: its curve file with stronger cool gains.
 * The curve comes from the file the factory loads into it.
 */
public class FilmCoolerFilter extends LookupTableLoader {

    /**
     * Red is multiplied by 0.9 and blue by 1.1, so any blue above about 0.91 clamps to 1.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(0.9, 1.0, 1.1);\n";

    public FilmCoolerFilter() {
        super("", ADJUSTMENT);
    }
}
