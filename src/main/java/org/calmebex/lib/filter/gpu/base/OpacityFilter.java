/*
 * Wraps GPUImage's opacity filter; the opacity is fixed at construction and passed unchanged to
 * the wrapped instance.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Scales the alpha of every pixel (1.0 unchanged).
 * GPUImage's GPUImageOpacityFilter draws it.
 */
public class OpacityFilter extends GPUImageFilter {

    public OpacityFilter(float opacity) {
        super(new GPUImageOpacityFilter(opacity));
    }
}
