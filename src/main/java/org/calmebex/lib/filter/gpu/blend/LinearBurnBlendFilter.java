/*
 * Runs GPUImage's linear-burn fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Linear burn of the second input over the image. The shader is GPUImage's.
 */
public class LinearBurnBlendFilter extends BitmapInputFilter {

    public LinearBurnBlendFilter() {
        super(GPUImageLinearBurnBlendFilter.LINEAR_BURN_BLEND_FRAGMENT_SHADER);
    }
}
