/*
 * Applies a brightening composite curve, then cool gains in the shader.
 */
package org.calmebex.lib.filter.gpu.food;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Ice: brighter and cool.
 */
public class FoodIceFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(0.94, 1.0, 1.08);\n";

    public FoodIceFilter() {
        super("", ADJUSTMENT);
        // The midpoint goes from 0.5 to 0.55, and the ends stay at 0 and 1.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.55f), new PointF(1.0f, 1.0f)});
    }
}
