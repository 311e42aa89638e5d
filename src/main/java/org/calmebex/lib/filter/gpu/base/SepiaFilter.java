/*
 * Wraps GPUImage's sepia-tone filter as a filter of this library and keeps the wrapped filter's
 * default intensity.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Gives the image the brown tone of old photographs.
 * GPUImage's GPUImageSepiaToneFilter draws it.
 */
public class SepiaFilter extends GPUImageFilter {

    public SepiaFilter() {
        super(new GPUImageSepiaToneFilter());
    }
}
