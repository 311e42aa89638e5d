/*
 * Runs GPUImage's normal-blend fragment shader on this library's two-input base, with the overlaid
 * image taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Lays the second input over the image by its alpha. The shader is GPUImage's.
 */
public class NormalBlendFilter extends BitmapInputFilter {

    public NormalBlendFilter() {
        super(GPUImageNormalBlendFilter.NORMAL_BLEND_FRAGMENT_SHADER);
    }
}
