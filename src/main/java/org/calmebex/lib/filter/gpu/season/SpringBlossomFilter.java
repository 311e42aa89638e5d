/*
 * Applies a red curve, then 10% more saturation.
 */
package org.calmebex.lib.filter.gpu.season;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Spring blossom: pink midtones.
 */
public class SpringBlossomFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.1);\n";

    public SpringBlossomFilter() {
        super("", ADJUSTMENT);
        // The red midpoint goes from 0.5 to 0.56 with the ends fixed, so midtones lean toward red.
        setRedCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.56f), new PointF(1.0f, 1.0f)});
    }
}
