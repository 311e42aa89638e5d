/*
 * A single-pass glow: averages a 5x5 grid of samples, keeps only the bright part, screens it over
 * the pixel and mixes by mixturePercent.
 */
package org.calmebex.lib.filter.gpu.tone;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * A soft glow: the bright parts of a blurred copy are screened over the image, at the given
 * strength (0..1).
 */
public class HaloFilter extends GPUImageFilter {

    /**
     * Taps are 0.004 texture units apart, so the grid spans ±0.008 whatever the image size. The
     * glow is scaled by smoothstep of its luma from 0.4 to 1.0, so below 0.4 it adds nothing.
     * Screen never darkens: 0.5 over 0.5 gives 0.75.
     */
    public static final String HALO_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 glow = vec3(0.0);\n"
            + "    for (int x = -2; x <= 2; x++) {\n"
            + "        for (int y = -2; y <= 2; y++) {\n"
            + "            glow += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * 0.004).rgb;\n"
            + "        }\n"
            + "    }\n"
            + "    glow = glow / 25.0;\n"
            + "    glow = glow * smoothstep(0.4, 1.0, dot(glow, vec3(0.299, 0.587, 0.114)));\n"
            + "    lowp vec3 screened = vec3(1.0) - (vec3(1.0) - color.rgb) * (vec3(1.0) - glow);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, screened, mixturePercent), color.a);\n"
            + "}";

    public HaloFilter(float strength) {
        super(NO_FILTER_VERTEX_SHADER, HALO_FRAGMENT_SHADER);
        setMix(strength);
    }
}
