/*
 * A vignette effect that mixes between the pixel's luma and its colour by the amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Saturation by the amount (0 grey, 1.0 unchanged).
 */
public class GrayscaleVignetteFilter extends VignetteEffectFilter {

    /**
     * Amount 0.5 is halfway to grey; above 1 pushes the colour away from grey, until the base
     * clamps it.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) {\n"
            + "    lowp float luma = dot(color, vec3(0.2125, 0.7154, 0.0721));\n"
            + "    return mix(vec3(luma), color, amount);\n"
            + "}\n";

    public GrayscaleVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
