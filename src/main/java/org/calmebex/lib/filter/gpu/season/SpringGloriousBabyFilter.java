/*
 * Applies a brightening composite curve, then a green gain.
 */
package org.calmebex.lib.filter.gpu.season;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Spring, glorious baby: brighter midtones with a touch of green.
 */
public class SpringGloriousBabyFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.0, 1.03, 1.0);\n";

    public SpringGloriousBabyFilter() {
        super("", ADJUSTMENT);
        // The midpoint goes from 0.5 to 0.58, and green is then multiplied by 1.03 in the shader.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.58f), new PointF(1.0f, 1.0f)});
    }
}
