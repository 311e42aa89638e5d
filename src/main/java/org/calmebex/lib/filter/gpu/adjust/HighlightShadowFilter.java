/*
 * Wraps GPUImage's highlight/shadow filter in the local GPUImageFilter base; the one-argument form
 * fixes highlights at 1.0, so it only lifts shadows and leaves bright areas alone.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Lightens the shadows (0..1, 0 unchanged) and darkens the highlights (0..1, 1 unchanged).
 * GPUImage's GPUImageHighlightShadowFilter draws it.
 */
public class HighlightShadowFilter extends GPUImageFilter {

    public HighlightShadowFilter(float shadows) {
        super(new GPUImageHighlightShadowFilter(shadows, 1.0f));
    }

    public HighlightShadowFilter(float shadows, float highlights) {
        super(new GPUImageHighlightShadowFilter(shadows, highlights));
    }
}
