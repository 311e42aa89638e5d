/*
 * Compresses levels with a straight-line composite curve, then applies warm gains.
 */
package org.calmebex.lib.filter.gpu.retro;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Vintage: compressed range with warm gains.
 */
public class RetroVintageFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.06, 1.0, 0.88);\n";

    public RetroVintageFilter() {
        super("", ADJUSTMENT);
        // Two points make a straight line: level 0 becomes 20 and level 255 becomes 235.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.08f), new PointF(1.0f, 0.92f)});
    }
}
