/*
 * Desaturates and fades after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Free spirit: its curve file, softened and lightly faded.
 * The curve comes from the file the factory loads into it.
 */
public class FilmFreeSpiritFilter extends LookupTableLoader {

    /**
     * Keeps 90% of saturation, then fades: a gray of 0.5 becomes 0.03 + 0.485 = 0.515.
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.9);\n"
            + "    color = vec3(0.03) + color * 0.97;\n";

    public FilmFreeSpiritFilter() {
        super("", ADJUSTMENT);
    }
}
