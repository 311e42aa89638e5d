/*
 * Uses the default constructor, so it has no shader step and only sets a composite curve and a
 * blue curve.
 */
package org.calmebex.lib.filter.gpu.film;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Night fate: darker midtones and blue lifted in the shadows.
 */
public class FilmNightFate3Filter extends LookupTableLoader {

    public FilmNightFate3Filter() {
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.44f), new PointF(1.0f, 1.0f)});
        // Blue goes through its own curve first, so an input of 0 gives level 20 (0.08 × 255
        // rounded), which the composite curve then maps again.
        setBlueCurve(new PointF[]{new PointF(0.0f, 0.08f), new PointF(0.5f, 0.52f), new PointF(1.0f, 1.0f)});
    }
}
