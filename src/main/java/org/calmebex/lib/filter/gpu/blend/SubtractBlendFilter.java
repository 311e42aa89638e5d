/*
 * Runs GPUImage's subtract-blend fragment shader on this library's two-input base, with the
 * subtracted image taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Subtracts the second input from the image. The shader is GPUImage's.
 */
public class SubtractBlendFilter extends BitmapInputFilter {

    public SubtractBlendFilter() {
        super(GPUImageSubtractBlendFilter.SUBTRACT_BLEND_FRAGMENT_SHADER);
    }
}
