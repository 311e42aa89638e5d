/*
 * Wraps GPUImage's pixelation filter as a filter of this library and keeps the wrapped filter's
 * default block size.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Draws the image in square blocks.
 * GPUImage's GPUImagePixelationFilter draws it.
 */
public class PixelationFilter extends GPUImageFilter {

    public PixelationFilter() {
        super(new GPUImagePixelationFilter());
    }
}
