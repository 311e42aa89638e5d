/*
 * A curve-table filter whose shader step scales the colour by fixed per-channel gains after the
 * curves.
 */
package org.calmebex.lib.filter.gpu.sweet;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Romance: its curve file with a rosy tint.
 * The curve comes from the file the factory loads into it.
 */
public class SweetRomanceFilter extends LookupTableLoader {

    /**
     * Mid grey 0.5 becomes (0.53, 0.49, 0.51).
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.06, 0.98, 1.02);\n";

    public SweetRomanceFilter() {
        super("", ADJUSTMENT);
    }
}
