/*
 * Shifts the tone of every pixel in a custom fragment shader that works from the pixel's colour
 * and luminance, then blends the result with the original by mixturePercent, the filter's mix.
 */
package org.calmebex.lib.filter.gpu.base;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * The "abao" portrait tone: greens and yellows turn towards cyan, skin lightens and the shadows
 * get a cool tint.
 */
public class Abao2Filter extends GPUImageFilter {

    /**
     * Luma uses the 0.299/0.587/0.114 weights. Red gains 10% of its headroom scaled by luma, green
     * moves 30% towards the mean of green and blue, and blue gains 15% of green scaled by
     * darkness. For example (0.5, 0.5, 0.5) has luma 0.5 and becomes (0.525, 0.5, 0.5375). The
     * tone is clamped to 0..1 before the mix, and alpha passes through.
     */
    public static final String ABAO_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    lowp vec3 tone = color.rgb;\n"
            + "    tone.r = color.r + 0.1 * (1.0 - color.r) * luma;\n"
            + "    tone.g = mix(color.g, (color.g + color.b) * 0.5, 0.3);\n"
            + "    tone.b = color.b + 0.15 * color.g * (1.0 - luma);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, clamp(tone, 0.0, 1.0), mixturePercent), color.a);\n"
            + "}";

    public Abao2Filter() {
        // Uses the base class's plain vertex shader, because all the work happens in the fragment
        // shader.
        super(NO_FILTER_VERTEX_SHADER, ABAO_FRAGMENT_SHADER);
    }
}
