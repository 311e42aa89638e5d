/*
 * Wraps GPUImage's exposure filter in the local GPUImageFilter base; the default of 0 leaves the
 * image unchanged, so only the float constructor changes the look.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Multiplies the colour by 2 to the power of the exposure (0 unchanged).
 * GPUImage's GPUImageExposureFilter draws it.
 */
public class ExposureFilter extends GPUImageFilter {

    public ExposureFilter() {
        super(new GPUImageExposureFilter(0.0f));
    }

    public ExposureFilter(float exposure) {
        super(new GPUImageExposureFilter(exposure));
    }
}
