/*
 * Has no shader step, only a blue curve that lifts blue black to 0.06, which is level 15.
 */
package org.calmebex.lib.filter.gpu.food;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Cool shadows: blue lifted in the shadows.
 */
public class FoodCoolShadowsFilter extends LookupTableLoader {

    public FoodCoolShadowsFilter() {
        setBlueCurve(new PointF[]{new PointF(0.0f, 0.06f), new PointF(0.5f, 0.52f), new PointF(1.0f, 1.0f)});
    }
}
