/*
 * Scales channels toward blue after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Classic blue: its curve file with cool channel gains.
 * The curve comes from the file the factory loads into it.
 */
public class FilmClassicBlueFilter extends LookupTableLoader {

    /**
     * A blue of 0.95 becomes 1.026, which the final mix clamps to 1.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(0.92, 1.0, 1.08);\n";

    public FilmClassicBlueFilter() {
        super("", ADJUSTMENT);
    }
}
