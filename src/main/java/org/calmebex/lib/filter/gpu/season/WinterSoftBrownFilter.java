/*
 * Tones the curve output brown, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.season;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Soft brown winter: its curve file with a brown tone over it.
 * The curve comes from the file the factory loads into it.
 */
public class WinterSoftBrownFilter extends LookupTableLoader {

    /**
     * Blends 30% toward a brown-tinted luma, so a gray of 0.5 becomes about (0.51, 0.50, 0.48).
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(color, vec3(dot(color, vec3(0.299, 0.587, 0.114))) * vec3(1.07, 0.97, 0.85), 0.3);\n";

    public WinterSoftBrownFilter() {
        super("", ADJUSTMENT);
    }
}
