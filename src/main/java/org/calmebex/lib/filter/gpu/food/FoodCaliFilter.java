/*
 * Applies an S-curve table, then warm gains and 20% more saturation in the shader.
 */
package org.calmebex.lib.filter.gpu.food;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Cali: an S-curve, warm and saturated.
 */
public class FoodCaliFilter extends LookupTableLoader {

    /**
     * The gains come before saturation, so the warmed colour is what gets saturated.
     */
    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.05, 1.0, 0.94);\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.2);\n";

    public FoodCaliFilter() {
        super("", ADJUSTMENT);
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.25f, 0.2f), new PointF(0.75f, 0.8f), new PointF(1.0f, 1.0f)});
    }
}
