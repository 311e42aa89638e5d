/*
 * Wraps GPUImage's sharpen filter in the local GPUImageFilter base; the default sharpness of 0
 * leaves the image unchanged, so only the float constructor changes the look.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Sharpens by the difference to the four neighbours (-4..4, 0 unchanged).
 * GPUImage's GPUImageSharpenFilter draws it.
 */
public class SharpenFilter extends GPUImageFilter {

    public SharpenFilter() {
        super(new GPUImageSharpenFilter(0.0f));
    }

    public SharpenFilter(float sharpness) {
        super(new GPUImageSharpenFilter(sharpness));
    }
}
