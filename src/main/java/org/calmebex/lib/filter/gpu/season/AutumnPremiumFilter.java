/*
 * Applies red and blue curves, then a slight saturation boost in the shader.
 */
package org.calmebex.lib.filter.gpu.season;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Autumn premium: red midtones up, blue midtones down.
 */
public class AutumnPremiumFilter extends LookupTableLoader {

    /**
     * A factor of 1.05 adds 5% saturation.
     */
    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.05);\n";

    public AutumnPremiumFilter() {
        super("", ADJUSTMENT);
        // The red midpoint rises to 0.55 and the blue midpoint falls to 0.42, while the ends stay
        // fixed and the composite stays identity.
        setRedCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.55f), new PointF(1.0f, 1.0f)});
        setBlueCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.42f), new PointF(1.0f, 1.0f)});
    }
}
