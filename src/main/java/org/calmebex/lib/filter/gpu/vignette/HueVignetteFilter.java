/*
 * A vignette effect that rotates the colour's chroma around the luma axis by the amount in
 * degrees.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;

/**
 * Turns the hue by the amount in degrees.
 */
public class HueVignetteFilter extends VignetteEffectFilter {

    public static final String EFFECT = ""
            + "lowp vec3 effect(lowp vec3 color, highp float amount) {\n"
            + "    highp float y = dot(color, vec3(0.299, 0.587, 0.114));\n"
            + "    highp float i = dot(color, vec3(0.595716, -0.274453, -0.321263));\n"
            + "    highp float q = dot(color, vec3(0.211456, -0.522591, 0.31135));\n"
            + "    highp float a = radians(amount);\n"
            + "    highp float i2 = i * cos(a) - q * sin(a);\n"
            + "    highp float q2 = i * sin(a) + q * cos(a);\n"
            + "    return vec3(y + 0.9563 * i2 + 0.6210 * q2, y - 0.2721 * i2 - 0.6474 * q2, y - 1.1070 * i2 + 1.7046 * q2);\n"
            + "}\n";

    public HueVignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(EFFECT, center, innerValue, outerValue, start, end);
    }
}
