/*
 * Runs GPUImage's colour-dodge fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Lightens the image by the second input (colour dodge). The shader is GPUImage's.
 */
public class ColorDodgeBlendFilter extends BitmapInputFilter {

    public ColorDodgeBlendFilter() {
        super(GPUImageColorDodgeBlendFilter.COLOR_DODGE_BLEND_FRAGMENT_SHADER);
    }
}
