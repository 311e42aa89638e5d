/*
 * Runs GPUImage's screen-blend fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Screens the second input over the image; it can only lighten. The shader is GPUImage's.
 */
public class ScreenBlendFilter extends BitmapInputFilter {

    public ScreenBlendFilter() {
        super(GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER);
    }
}
