/*
 * Applies fixed S-curve composite points, then red × 1.04 and blue × 0.95 in the shader.
 */
package org.calmebex.lib.filter.gpu.film;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Premium 31: an S-curve with warm gains.
 */
public class FilmPremium31Filter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = color * vec3(1.04, 1.0, 0.95);\n";

    public FilmPremium31Filter() {
        super("", ADJUSTMENT);
        // Shadows at 0.25 fall to 0.2 and highlights at 0.75 rise to 0.8.
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.25f, 0.2f), new PointF(0.75f, 0.8f), new PointF(1.0f, 1.0f)});
    }
}
