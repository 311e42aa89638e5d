/*
 * Wraps GPUImage's vibrance filter so it works as a filter of this library; the wrapped instance
 * holds the shader and its single parameter.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Raises the saturation of the dull colours more than that of the vivid ones.
 * GPUImage's GPUImageVibranceFilter draws it.
 */
public class VibranceFilter extends GPUImageFilter {

    public VibranceFilter() {
        // A vibrance of 0.0 leaves every pixel as it is, so this default starts as a pass-through.
        super(new GPUImageVibranceFilter(0.0f));
    }

    public VibranceFilter(float vibrance) {
        super(new GPUImageVibranceFilter(vibrance));
    }
}
