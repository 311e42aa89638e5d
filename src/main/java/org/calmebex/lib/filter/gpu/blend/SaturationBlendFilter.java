/*
 * Runs GPUImage's saturation-blend fragment shader on this library's two-input base, so the
 * saturation comes from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Gives the image the saturation of the second input. The shader is GPUImage's.
 */
public class SaturationBlendFilter extends BitmapInputFilter {

    public SaturationBlendFilter() {
        super(GPUImageSaturationBlendFilter.SATURATION_BLEND_FRAGMENT_SHADER);
    }
}
