/*
 * Runs GPUImage's exclusion-blend fragment shader on this library's two-input base, with the
 * second input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Exclusion blend of the second input over the image. The shader is GPUImage's.
 */
public class ExclusionBlendFilter extends BitmapInputFilter {

    public ExclusionBlendFilter() {
        super(GPUImageExclusionBlendFilter.EXCLUSION_BLEND_FRAGMENT_SHADER);
    }
}
