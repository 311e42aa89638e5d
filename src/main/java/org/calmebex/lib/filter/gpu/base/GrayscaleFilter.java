/*
 * Wraps GPUImage's grayscale filter as a filter of this library; it has no parameters and needs no
 * setup.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Replaces every colour by its luminance.
 * GPUImage's GPUImageGrayscaleFilter draws it.
 */
public class GrayscaleFilter extends GPUImageFilter {

    public GrayscaleFilter() {
        super(new GPUImageGrayscaleFilter());
    }
}
