/*
 * Wraps a GPUImage contrast filter in the local GPUImageFilter base; the no-argument constructor
 * uses 1.0, which leaves the image as it is, and the other takes any factor.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Scales the distance of each channel from mid grey (1.0 unchanged).
 * GPUImage's GPUImageContrastFilter draws it.
 */
public class ContrastFilter extends GPUImageFilter {

    public ContrastFilter() {
        super(new GPUImageContrastFilter(1.0f));
    }

    public ContrastFilter(float contrast) {
        super(new GPUImageContrastFilter(contrast));
    }
}
