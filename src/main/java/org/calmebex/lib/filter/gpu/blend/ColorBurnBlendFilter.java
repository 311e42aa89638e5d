/*
 * Runs GPUImage's colour-burn fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Darkens the image by the second input (colour burn). The shader is GPUImage's.
 */
public class ColorBurnBlendFilter extends BitmapInputFilter {

    public ColorBurnBlendFilter() {
        super(GPUImageColorBurnBlendFilter.COLOR_BURN_BLEND_FRAGMENT_SHADER);
    }
}
