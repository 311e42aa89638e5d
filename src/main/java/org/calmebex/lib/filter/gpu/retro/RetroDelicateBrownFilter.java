/*
 * Applies brown gains and a fade after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.retro;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Delicate brown: its curve file, lightly brown and faded.
 * The curve comes from the file the factory loads into it.
 */
public class RetroDelicateBrownFilter extends LookupTableLoader {

    /**
     * The fade comes after the gains, so black becomes a neutral 0.04 in every channel.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.04, 0.98, 0.9);\n"
            + "    color = vec3(0.04) + color * 0.96;\n";

    public RetroDelicateBrownFilter() {
        super("", ADJUSTMENT);
    }
}
