/*
 * Sets only red and blue curves on a curve-table filter, built through the base's no-argument
 * constructor.
 */
package org.calmebex.lib.filter.gpu.sweet;

import android.graphics.PointF;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * So cool: blue midtones up, red midtones down.
 */
public class SweetSoCoolFilter extends LookupTableLoader {

    /**
     * No shader step is passed, unlike the other sweet filters.
     */
    public SweetSoCoolFilter() {
        setRedCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.46f), new PointF(1.0f, 1.0f)});
        setBlueCurve(new PointF[]{new PointF(0.0f, 0.0f), new PointF(0.5f, 0.57f), new PointF(1.0f, 1.0f)});
    }
}
