/*
 * Wraps GPUImage's hue filter in the local GPUImageFilter base; the no-argument form turns the hue
 * by 90 degrees, so even the default changes the colours.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Turns the hue by the given degrees.
 * GPUImage's GPUImageHueFilter draws it.
 */
public class HueFilter extends GPUImageFilter {

    public HueFilter() {
        super(new GPUImageHueFilter(90.0f));
    }

    public HueFilter(float hue) {
        super(new GPUImageHueFilter(hue));
    }
}
