/*
 * Wraps GPUImage's RGB filter in the local GPUImageFilter base. There is no default constructor,
 * so every use names all three channel factors, (1, 1, 1) for no change.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Scales the red, green and blue channels (1.0 unchanged).
 * GPUImage's GPUImageRGBFilter draws it.
 */
public class RGBFilter extends GPUImageFilter {

    public RGBFilter(float red, float green, float blue) {
        super(new GPUImageRGBFilter(red, green, blue));
    }
}
