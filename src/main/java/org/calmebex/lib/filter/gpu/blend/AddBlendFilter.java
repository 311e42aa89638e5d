/*
 * Runs GPUImage's add-blend fragment shader on this library's two-input base, so the second input
 * comes from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Adds the second input to the image. The shader is GPUImage's.
 */
public class AddBlendFilter extends BitmapInputFilter {

    public AddBlendFilter() {
        super(GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER);
    }
}
