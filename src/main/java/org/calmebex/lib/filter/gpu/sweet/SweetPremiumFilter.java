/*
 * A curve-table filter with a red midtone lift and a shader step that lifts the blacks.
 */
package org.calmebex.lib.filter.gpu.sweet;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Sweet premium: warmer reds and lifted blacks, the end of its chain.
 */
public class SweetPremiumFilter extends LookupTableLoader {

    /**
     * 0 becomes 0.03 and 1 stays 1.0; 0.5 becomes 0.515.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.03) + color * 0.97;\n";

    public SweetPremiumFilter() {
        super("", ADJUSTMENT);
        setRedCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.53f), new PointF(1.0f, 1.0f)});
    }
}
