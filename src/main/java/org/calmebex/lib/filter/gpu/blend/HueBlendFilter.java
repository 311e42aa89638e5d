/*
 * Runs GPUImage's hue-blend fragment shader on this library's two-input base, so the hue comes
 * from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Gives the image the hue of the second input. The shader is GPUImage's.
 */
public class HueBlendFilter extends BitmapInputFilter {

    public HueBlendFilter() {
        super(GPUImageHueBlendFilter.HUE_BLEND_FRAGMENT_SHADER);
    }
}
