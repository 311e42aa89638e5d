/*
 * Fixes the inherited saturation filter at 0.5 through its constructor.
 */
package org.calmebex.lib.filter.gpu.scene;

import org.calmebex.lib.filter.gpu.adjust.SaturationFilter;

/**
 * The low-saturation scene: colours at half their saturation.
 */
public class LowSaturationFilter extends SaturationFilter {

    public LowSaturationFilter() {
        super(0.5f);
    }
}
