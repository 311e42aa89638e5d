/*
 * A vignette effect that blends each channel toward its inverse by the amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Inverts the colours by the amount (0 unchanged, 1 inverted).
 */
public class ColorInvertVignetteFilter extends VignetteEffectFilter {

    /**
     * Amount 0.5 turns every colour into grey 0.5; amount 0.25 turns 0.2 into 0.35.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return mix(color, vec3(1.0) - color, amount); }\n";

    public ColorInvertVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
