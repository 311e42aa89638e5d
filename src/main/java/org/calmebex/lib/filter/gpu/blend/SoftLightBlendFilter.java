/*
 * Runs GPUImage's soft-light fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Soft-light blend of the second input over the image. The shader is GPUImage's.
 */
public class SoftLightBlendFilter extends BitmapInputFilter {

    public SoftLightBlendFilter() {
        super(GPUImageSoftLightBlendFilter.SOFT_LIGHT_BLEND_FRAGMENT_SHADER);
    }
}
