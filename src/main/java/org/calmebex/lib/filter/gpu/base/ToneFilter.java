/*
 * Relies entirely on the base class's no-argument constructor and on its default shaders.
 */
package org.calmebex.lib.filter.gpu.base;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * The identity tone: draws the image unchanged.
 */
public class ToneFilter extends GPUImageFilter {

    public ToneFilter() {
        super();
    }
}
