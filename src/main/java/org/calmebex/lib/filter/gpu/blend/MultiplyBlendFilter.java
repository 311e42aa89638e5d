/*
 * Runs GPUImage's multiply-blend fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Multiplies the image by the second input; it can only darken. The shader is GPUImage's.
 */
public class MultiplyBlendFilter extends BitmapInputFilter {

    public MultiplyBlendFilter() {
        super(GPUImageMultiplyBlendFilter.MULTIPLY_BLEND_FRAGMENT_SHADER);
    }
}
