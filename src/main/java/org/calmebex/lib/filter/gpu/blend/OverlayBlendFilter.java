/*
 * Runs GPUImage's overlay-blend fragment shader on this library's two-input base, with the second
 * input taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Overlay blend of the second input over the image. The shader is GPUImage's.
 */
public class OverlayBlendFilter extends BitmapInputFilter {

    public OverlayBlendFilter() {
        super(GPUImageOverlayBlendFilter.OVERLAY_BLEND_FRAGMENT_SHADER);
    }
}
