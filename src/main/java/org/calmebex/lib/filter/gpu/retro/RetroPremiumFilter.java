/*
 * Fades and desaturates after the curve, and the table stays identity until load.
 */
package org.calmebex.lib.filter.gpu.retro;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Retro premium: its curve file, faded and paler.
 * The curve comes from the file the factory loads into it.
 */
public class RetroPremiumFilter extends LookupTableLoader {

    /**
     * Black becomes 0.05, and the 85% saturation then applies to the faded colour.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.05) + color * 0.95;\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.85);\n";

    public RetroPremiumFilter() {
        super("", ADJUSTMENT);
    }
}
