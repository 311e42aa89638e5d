/*
 * Runs GPUImage's source-over fragment shader on this library's two-input base, with the
 * drawn-over image taken from a bitmap.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Draws the second input over the image (source over). The shader is GPUImage's.
 */
public class SourceOverBlendFilter extends BitmapInputFilter {

    public SourceOverBlendFilter() {
        super(GPUImageSourceOverBlendFilter.SOURCE_OVER_BLEND_FRAGMENT_SHADER);
    }
}
