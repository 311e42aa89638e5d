/*
 * Runs GPUImage's darken-blend fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Keeps the darker of the image and the second input. The shader is GPUImage's.
 */
public class DarkenBlendFilter extends BitmapInputFilter {

    public DarkenBlendFilter() {
        super(GPUImageDarkenBlendFilter.DARKEN_BLEND_FRAGMENT_SHADER);
    }
}
