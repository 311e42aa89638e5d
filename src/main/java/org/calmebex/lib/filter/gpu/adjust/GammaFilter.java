/*
 * Wraps GPUImage's gamma filter in the local GPUImageFilter base. The no-argument default is 1.2,
 * not 1.0, so it darkens mid tones: 0.5 becomes about 0.435.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Raises each channel to the gamma power (1.0 unchanged).
 * GPUImage's GPUImageGammaFilter draws it.
 */
public class GammaFilter extends GPUImageFilter {

    public GammaFilter() {
        super(new GPUImageGammaFilter(1.2f));
    }

    public GammaFilter(float gamma) {
        super(new GPUImageGammaFilter(gamma));
    }
}
