/*
 * A vignette effect that replaces the colour with a weighted 5x5 average, taps spaced by the
 * amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Blurs by the amount, the distance between taps in texture coordinates (0 sharp).
 */
public class GaussianBlurVignetteFilter extends VignetteEffectFilter {

    /**
     * Weights exp(-(x²+y²)/4) give 1 at the centre and about 0.37 two taps out along an axis;
     * dividing by their total keeps the brightness. Amount 0 samples the same pixel 25 times. It
     * reads inputImageTexture and textureCoordinate, declared before the effect in the base
     * shader.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) {\n"
            + "    lowp vec3 sum = vec3(0.0);\n"
            + "    highp float total = 0.0;\n"
            + "    for (int x = -2; x <= 2; x++) {\n"
            + "        for (int y = -2; y <= 2; y++) {\n"
            + "            highp float w = exp(-float(x * x + y * y) / 4.0);\n"
            + "            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * amount).rgb * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    return sum / total;\n"
            + "}\n";

    public GaussianBlurVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
