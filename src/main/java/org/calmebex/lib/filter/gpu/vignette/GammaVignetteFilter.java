/*
 * A vignette effect that raises each channel to the power of the amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Raises the colour to the power of the amount (1.0 unchanged).
 */
public class GammaVignetteFilter extends VignetteEffectFilter {

    /**
     * Below 1 lightens, above 1 darkens: 0.25 to the power 0.5 gives 0.5, to the power 2 gives
     * 0.0625.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return pow(color, vec3(amount)); }\n";

    public GammaVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
