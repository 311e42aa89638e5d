/*
 * Wraps GPUImage's monochrome filter; the intensity and the colour array go unchanged to the
 * wrapped instance, which does all the drawing.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Tints the luminance of the image with one RGBA colour, at an intensity of 0..1.
 * GPUImage's GPUImageMonochromeFilter draws it.
 */
public class MonochromeFilter extends GPUImageFilter {

    public MonochromeFilter(float intensity, float[] color) {
        super(new GPUImageMonochromeFilter(intensity, color));
    }
}
