/*
 * Cools and desaturates after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.season;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Iced winter: its curve file, cooled and paler.
 * The curve comes from the file the factory loads into it.
 */
public class WinterIcedFilter extends LookupTableLoader {

    /**
     * The cool gains apply first, then 85% saturation.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(0.92, 1.0, 1.1);\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.85);\n";

    public WinterIcedFilter() {
        super("", ADJUSTMENT);
    }
}
