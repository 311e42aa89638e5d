/*
 * Adds two shader steps after the curve, and the table stays identity until load supplies curves.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Film 18: its curve file, slightly faded and desaturated.
 * The curve comes from the file the factory loads into it.
 */
public class Film18Filter extends LookupTableLoader {

    /**
     * Keeps 85% of saturation, then maps black to 0.04 while 1 stays 1.
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.85);\n"
            + "    color = vec3(0.04) + color * 0.96;\n";

    public Film18Filter() {
        super("", ADJUSTMENT);
    }
}
