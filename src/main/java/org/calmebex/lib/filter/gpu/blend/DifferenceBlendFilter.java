/*
 * Runs GPUImage's difference-blend fragment shader on this library's two-input base, with the
 * second input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * The difference of the image and the second input. The shader is GPUImage's.
 */
public class DifferenceBlendFilter extends BitmapInputFilter {

    public DifferenceBlendFilter() {
        super(GPUImageDifferenceBlendFilter.DIFFERENCE_BLEND_FRAGMENT_SHADER);
    }
}
