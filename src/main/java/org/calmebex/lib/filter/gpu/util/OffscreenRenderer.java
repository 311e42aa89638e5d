/*
 * A thin wrapper over GPUImage's PixelBuffer: the constructor sizes the surface, setFilter
 * attaches the renderer that draws into it and release destroys it.
 */
package org.calmebex.lib.filter.gpu.util;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

import org.calmebex.lib.filter.gpu.renderer.FilterRenderer;

/**
 * An offscreen GL surface of a fixed size that a renderer draws into; getBitmap reads the result.
 * GPUImage's pixel buffer holds the surface.
 */
public class OffscreenRenderer extends PixelBuffer {

    public OffscreenRenderer(int width, int height) {
        super(width, height);
    }

    public void setFilter(FilterRenderer renderer) {
        setRenderer(renderer);
    }

    public void release() {
        destroy();
    }
}
