/*
 * Wraps GPUImage's saturation filter in the local GPUImageFilter base; the no-argument form uses
 * 1.0, so it draws the image unchanged, and only the float constructor changes the colours.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Mixes each pixel with its grey (0 grey, 1.0 unchanged, above 1 more colourful).
 * GPUImage's GPUImageSaturationFilter draws it.
 */
public class SaturationFilter extends GPUImageFilter {

    public SaturationFilter() {
        super(new GPUImageSaturationFilter(1.0f));
    }

    public SaturationFilter(float saturation) {
        super(new GPUImageSaturationFilter(saturation));
    }
}
