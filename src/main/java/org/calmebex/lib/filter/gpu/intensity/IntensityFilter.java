/*
 * Exposes the inherited mix as an intensity for curve filters.
 */
package org.calmebex.lib.filter.gpu.intensity;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * A curve filter applied at an intensity: 0 leaves the image, 1 is the full curve.
 */
public class IntensityFilter extends LookupTableLoader {

    public IntensityFilter() {
        super();
    }

    protected IntensityFilter(String declarations, String adjustment) {
        super(declarations, adjustment);
    }

    /**
     * Blends the curve output with the original: 0.5 gives halfway. With no curves loaded the
     * table is identity, so nothing shows.
     */
    public void setIntensity(float intensity) {
        setMix(intensity);
    }
}
