/*
 * Applies a red curve, then 20% more saturation in the shader.
 */
package org.calmebex.lib.filter.gpu.film;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Paprika: raised reds and saturation.
 */
public class FilmPaprikaFilter extends LookupTableLoader {

    private static final String ADJUSTMENT = ""
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 1.2);\n";

    public FilmPaprikaFilter() {
        super("", ADJUSTMENT);
        // The red midpoint goes from 0.5 to 0.57, so level 128 lands near 145 before the identity
        // composite.
        setRedCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.57f), new PointF(1.0f, 1.0f)});
    }
}
