/*
 * Has no shader step, only a composite curve and a blue curve.
 */
package org.calmebex.lib.filter.gpu.season;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Winter, snappy baby: brighter, with blue midtones up.
 */
public class WinterSnappyBabyFilter extends LookupTableLoader {

    public WinterSnappyBabyFilter() {
        setRgbCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.56f), new PointF(1.0f, 1.0f)});
        // Blue goes through its own curve and then the composite curve, so blue midtones rise
        // twice.
        setBlueCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.56f), new PointF(1.0f, 1.0f)});
    }
}
