/*
 * Runs GPUImage's luminosity-blend fragment shader on this library's two-input base, so the
 * luminosity comes from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Gives the image the luminosity of the second input. The shader is GPUImage's.
 */
public class LuminosityBlendFilter extends BitmapInputFilter {

    public LuminosityBlendFilter() {
        super(GPUImageLuminosityBlendFilter.LUMINOSITY_BLEND_FRAGMENT_SHADER);
    }
}
