/*
 * A vignette effect that multiplies the colour straight by the amount, with no exponent.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Multiplies the colour by the amount (1.0 unchanged).
 */
public class ExposureVignetteFilter extends VignetteEffectFilter {

    /**
     * Amount 0.5 halves 0.8 to 0.4; amount 2 takes 0.8 to 1.6, clamped to 1.0.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return color * amount; }\n";

    public ExposureVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
