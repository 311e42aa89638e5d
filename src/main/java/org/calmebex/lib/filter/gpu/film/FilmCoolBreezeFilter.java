/*
 * Applies cool gains and a fade after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Cool breeze: its curve file, cooled and lightly faded.
 * The curve comes from the file the factory loads into it.
 */
public class FilmCoolBreezeFilter extends LookupTableLoader {

    /**
     * Gains first, then the fade: c becomes 0.05 + 0.95c, so 0 maps to 0.05 and 1 stays 1.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(0.95, 1.02, 1.08);\n"
            + "    color = vec3(0.05) + color * 0.95;\n";

    public FilmCoolBreezeFilter() {
        super("", ADJUSTMENT);
    }
}
