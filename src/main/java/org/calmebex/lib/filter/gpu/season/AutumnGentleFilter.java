/*
 * Applies shader-only warm gains and a fade over an identity table.
 */
package org.calmebex.lib.filter.gpu.season;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Gentle autumn: warm and lightly faded.
 */
public class AutumnGentleFilter extends LookupTableLoader {

    /**
     * Red is multiplied by 1.06 and blue by 0.9, then black is lifted to 0.04.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.06, 1.0, 0.9);\n"
            + "    color = vec3(0.04) + color * 0.96;\n";

    public AutumnGentleFilter() {
        super("", ADJUSTMENT);
    }
}
