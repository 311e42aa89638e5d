/*
 * A vignette effect that scales the colour by two to the power of the amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Changes the exposure by the amount in stops (0 unchanged, -1 half as bright).
 */
public class ExposureVignetteBlendFilter extends VignetteEffectFilter {

    /**
     * Amount 1 doubles 0.3 to 0.6; 0.6 doubles to 1.2, clamped to 1.0.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return color * pow(2.0, amount); }\n";

    public ExposureVignetteBlendFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
