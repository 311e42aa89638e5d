/*
 * Wraps GPUImage's vignette filter, fixed to a black vignette at the image centre.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * A black vignette around the image centre that starts at the start radius and is full black at
 * the end radius (0.3 and 0.75 to start with). GPUImage's GPUImageVignetteFilter draws it.
 */
public class SimpleVignetteFilter extends GPUImageFilter {

    public SimpleVignetteFilter() {
        this(0.75f);
    }

    /**
     * Only the end is given; the start stays 0.3.
     */
    public SimpleVignetteFilter(float end) {
        this(end, 0.3f);
    }

    /**
     * Takes end before start, the reverse of GPUImage's constructor order.
     */
    public SimpleVignetteFilter(float end, float start) {
        super(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, start, end));
    }
}
