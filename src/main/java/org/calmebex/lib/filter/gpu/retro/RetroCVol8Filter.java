/*
 * Desaturates after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.retro;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * C vol 8: its curve file, less saturated.
 * The curve comes from the file the factory loads into it.
 */
public class RetroCVol8Filter extends LookupTableLoader {

    /**
     * A factor of 0.8 keeps 80% of each channel's distance from its luma.
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.8);\n";

    public RetroCVol8Filter() {
        super("", ADJUSTMENT);
    }
}
