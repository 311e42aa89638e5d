/*
 * Wraps a GPUImage brightness filter in this library's GPUImageFilter base through the super
 * constructor; the no-argument form uses 0, which leaves the image as it is.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Adds an offset to every channel (-1..1, 0 unchanged).
 * GPUImage's GPUImageBrightnessFilter draws it.
 */
public class BrightnessFilter extends GPUImageFilter {

    public BrightnessFilter() {
        super(new GPUImageBrightnessFilter(0.0f));
    }

    public BrightnessFilter(float brightness) {
        super(new GPUImageBrightnessFilter(brightness));
    }
}
