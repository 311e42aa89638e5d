/*
 * Hands the lookup-table loader an empty first snippet and a second GLSL snippet that lifts the
 * blacks.
 */
package org.calmebex.lib.filter.gpu.fade;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Fade beautifully: its curve file with lifted blacks.
 * The curve comes from the file the factory loads into it.
 */
public class FadeBeautifullyFilter extends LookupTableLoader {

    /**
     * Black becomes 0.06 while white stays 1.0; for example 0.5 becomes 0.53.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.06) + color * 0.94;\n";

    public FadeBeautifullyFilter() {
        super("", ADJUSTMENT);
    }
}
