/*
 * Applies shader-only warm gains and saturation over an identity table.
 */
package org.calmebex.lib.filter.gpu.season;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Indian summer: warm and saturated.
 */
public class SummerIndianFilter extends LookupTableLoader {

    /**
     * Red × 1.1 and blue × 0.85 come before the saturation step, so the warm cast is strengthened.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.1, 1.0, 0.85);\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.1);\n";

    public SummerIndianFilter() {
        super("", ADJUSTMENT);
    }
}
