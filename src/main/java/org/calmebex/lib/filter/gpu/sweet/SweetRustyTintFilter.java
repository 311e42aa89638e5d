/*
 * A curve-table filter that scales the colour after the curves: red gain above one, green and blue
 * below.
 */
package org.calmebex.lib.filter.gpu.sweet;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Rusty tint: its curve file with rust-coloured gains.
 * The curve comes from the file the factory loads into it.
 */
public class SweetRustyTintFilter extends LookupTableLoader {

    /**
     * Mid grey 0.5 becomes (0.54, 0.475, 0.44).
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.08, 0.95, 0.88);\n";

    public SweetRustyTintFilter() {
        super("", ADJUSTMENT);
    }
}
