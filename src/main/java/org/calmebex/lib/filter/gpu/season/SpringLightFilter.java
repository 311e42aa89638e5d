/*
 * Applies a lifted composite curve, then lowers saturation to 90%.
 */
package org.calmebex.lib.filter.gpu.season;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Spring light: lifted blacks and bright midtones, a little paler.
 */
public class SpringLightFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.9);\n";

    public SpringLightFilter() {
        super("", ADJUSTMENT);
        // Black rises to 0.05, which is level 13, and the midpoint rises to 0.6.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.05f), new PointF(0.5f, 0.6f), new PointF(1.0f, 1.0f)});
    }
}
