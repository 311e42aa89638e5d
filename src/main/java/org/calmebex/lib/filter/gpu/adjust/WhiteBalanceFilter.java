/*
 * Wraps GPUImage's white-balance filter; each constructor fills in whatever it omits (5000 kelvin,
 * tint 0) and hands both values to the wrapped instance.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Warms or cools the image to a colour temperature in kelvin (5000 unchanged), with a green-magenta tint.
 * GPUImage's GPUImageWhiteBalanceFilter draws it.
 */
public class WhiteBalanceFilter extends GPUImageFilter {

    public WhiteBalanceFilter() {
        // Both defaults are the neutral settings, so a filter built this way starts as a
        // pass-through.
        super(new GPUImageWhiteBalanceFilter(5000.0f, 0.0f));
    }

    public WhiteBalanceFilter(float temperature) {
        // Only the temperature is given; the green-magenta tint stays neutral at 0.
        super(new GPUImageWhiteBalanceFilter(temperature, 0.0f));
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        super(new GPUImageWhiteBalanceFilter(temperature, tint));
    }
}
