/*
 * Runs GPUImage's lighten-blend fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Keeps the lighter of the image and the second input. The shader is GPUImage's.
 */
public class LightenBlendFilter extends BitmapInputFilter {

    public LightenBlendFilter() {
        super(GPUImageLightenBlendFilter.LIGHTEN_BLEND_FRAGMENT_SHADER);
    }
}
