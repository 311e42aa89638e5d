/*
 * Wraps GPUImage's emboss filter as a filter of this library and keeps the wrapped filter's
 * default settings.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Embosses the image.
 * GPUImage's GPUImageEmbossFilter draws it.
 */
public class EmbossFilter extends GPUImageFilter {

    public EmbossFilter() {
        super(new GPUImageEmbossFilter());
    }
}
