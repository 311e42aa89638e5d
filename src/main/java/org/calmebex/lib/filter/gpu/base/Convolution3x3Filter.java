/*
 * Wraps GPUImage's 3x3 convolution filter and forwards any new kernel straight to the wrapped
 * instance.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Convolves the image with a 3x3 kernel given row by row. GPUImage's
 * GPUImage3x3ConvolutionFilter draws it.
 */
public class Convolution3x3Filter extends GPUImageFilter {

    public Convolution3x3Filter() {
        super(new GPUImage3x3ConvolutionFilter());
    }

    public void setConvolutionKernel(float[] kernel) {
        // The explicit type argument casts the wrapped filter to its own class so that its kernel
        // setter can be called.
        this.<GPUImage3x3ConvolutionFilter>getDelegate().setConvolutionKernel(kernel);
    }
}
