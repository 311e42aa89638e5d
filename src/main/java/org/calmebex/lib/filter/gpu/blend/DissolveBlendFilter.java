/*
 * Runs GPUImage's dissolve shader on this library's two-input base; the constructor sets the mix
 * to halfway so both inputs show equally.
 */
package org.calmebex.lib.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Fades the second input over the image by the mix (0.5 to start). The shader is GPUImage's.
 */
public class DissolveBlendFilter extends BitmapInputFilter {

    public DissolveBlendFilter() {
        super(GPUImageDissolveBlendFilter.DISSOLVE_BLEND_FRAGMENT_SHADER);
        setMix(0.5f);
    }
}
