/*
 * Tints toward brown after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.retro;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Chestnut brown: its curve file with brown gains.
 * The curve comes from the file the factory loads into it.
 */
public class RetroChestnutBrownFilter extends LookupTableLoader {

    /**
     * The gains are red 1.06, green 0.96 and blue 0.86, so a gray of 0.5 becomes (0.53, 0.48,
     * 0.43).
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.06, 0.96, 0.86);\n";

    public RetroChestnutBrownFilter() {
        super("", ADJUSTMENT);
    }
}
