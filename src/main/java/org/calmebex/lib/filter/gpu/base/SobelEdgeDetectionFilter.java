/*
 * Wraps GPUImage's Sobel edge-detection filter as a filter of this library; the wrapped instance
 * does all the sampling and drawing.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Shows the edges of the image as light lines on black.
 * GPUImage's GPUImageSobelEdgeDetectionFilter draws it.
 */
public class SobelEdgeDetectionFilter extends GPUImageFilter {

    public SobelEdgeDetectionFilter() {
        super(new GPUImageSobelEdgeDetectionFilter());
    }
}
