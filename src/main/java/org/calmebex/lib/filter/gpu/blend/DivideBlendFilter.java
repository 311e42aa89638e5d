/*
 * Runs GPUImage's divide-blend fragment shader on this library's two-input base, with the divisor
 * taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Divides the image by the second input. The shader is GPUImage's.
 */
public class DivideBlendFilter extends BitmapInputFilter {

    public DivideBlendFilter() {
        super(GPUImageDivideBlendFilter.DIVIDE_BLEND_FRAGMENT_SHADER);
    }
}
