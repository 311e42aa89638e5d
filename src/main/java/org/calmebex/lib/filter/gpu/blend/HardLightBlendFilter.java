/*
 * Runs GPUImage's hard-light fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Hard-light blend of the second input over the image. The shader is GPUImage's.
 */
public class HardLightBlendFilter extends BitmapInputFilter {

    public HardLightBlendFilter() {
        super(GPUImageHardLightBlendFilter.HARD_LIGHT_BLEND_FRAGMENT_SHADER);
    }
}
