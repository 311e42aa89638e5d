/*
 * Builds its table from a fixed composite curve, then lowers saturation in the shader.
 */
package org.calmebex.lib.filter.gpu.film;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * B vol: a mild S-curve, slightly desaturated.
 */
public class FilmBVolFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.9);\n";

    public FilmBVolFilter() {
        super("", ADJUSTMENT);
        // The ends stay fixed while 0.25 drops to 0.2 and 0.75 rises to 0.8.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.25f, 0.2f), new PointF(0.75f, 0.8f), new PointF(1.0f, 1.0f)});
    }
}
