/*
 * A vignette effect that pushes the pixel away from the sum of its four neighbours by the amount.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Sharpens by the amount against the four neighbours (0 unchanged, below 0 softer).
 */
public class SharpnessVignetteFilter extends VignetteEffectFilter {

    /**
     * Flat areas stay put, as around is then four times color. Amount 1 on 0.6 among neighbours of
     * 0.5 gives 3.0 − 2.0 = 1.0; amount -0.2 gives the plain mean of the five samples.
     */
    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) {\n"
            + "    lowp vec3 around = texture2D(inputImageTexture, textureCoordinate + vec2(texelSize.x, 0.0)).rgb\n"
            + "            + texture2D(inputImageTexture, textureCoordinate - vec2(texelSize.x, 0.0)).rgb\n"
            + "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelSize.y)).rgb\n"
            + "            + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelSize.y)).rgb;\n"
            + "    return color * (1.0 + 4.0 * amount) - around * amount;\n"
            + "}\n";

    public SharpnessVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
