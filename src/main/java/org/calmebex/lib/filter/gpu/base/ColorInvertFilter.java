/*
 * Wraps GPUImage's colour-invert filter as a filter of this library; there are no parameters to
 * set.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Inverts every colour.
 * GPUImage's GPUImageColorInvertFilter draws it.
 */
public class ColorInvertFilter extends GPUImageFilter {

    public ColorInvertFilter() {
        super(new GPUImageColorInvertFilter());
    }
}
