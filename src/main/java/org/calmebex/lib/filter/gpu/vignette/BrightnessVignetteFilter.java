/*
 * A vignette effect that adds the amount to every channel; the base clamps the result.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Adds a brightness offset: the inner value at the centre, the outer value at the edges.
 */
public class BrightnessVignetteFilter extends VignetteEffectFilter {

    /**
     * Amount 0.2 on 0.9 gives 1.1, clamped to 1.0.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return color + vec3(amount); }\n";

    public BrightnessVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
