/*
 * Wraps GPUImage's posterize filter as a filter of this library and keeps the wrapped filter's
 * default number of levels.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Reduces every channel to a few levels.
 * GPUImage's GPUImagePosterizeFilter draws it.
 */
public class PosterizeFilter extends GPUImageFilter {

    public PosterizeFilter() {
        super(new GPUImagePosterizeFilter());
    }
}
