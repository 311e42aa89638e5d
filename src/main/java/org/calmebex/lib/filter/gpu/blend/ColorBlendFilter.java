/*
 * Runs GPUImage's colour-blend fragment shader on this library's two-input base, so the hue and
 * saturation come from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Gives the image the hue and saturation of the second input, keeping its luminosity. The shader is GPUImage's.
 */
public class ColorBlendFilter extends BitmapInputFilter {

    public ColorBlendFilter() {
        super(GPUImageColorBlendFilter.COLOR_BLEND_FRAGMENT_SHADER);
    }
}
