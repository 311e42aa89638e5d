/*
 * Blends the sketch with the paper texture by multiplying each channel by a factor that runs from
 * 1 for black to the texture's value for white. It then mixes that result with the input by
 * mixturePercent and keeps the input's alpha. For a channel of 0.8 over paper of 0.5, the factor
 * is mix(1.0, 0.5, 0.8) = 0.6, giving 0.48, while a black stroke stays 0 whatever the paper. A
 * mixturePercent of 0 leaves the sketch unchanged, and 1 applies the texture fully.
 */
package com.galmetra.libfilter.sketch;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Lays the pencil texture (the second input) over the grey sketch: the texture's grain darkens
 * the light paper areas, the dark strokes stay.
 */
public class SketchTextureFilter extends BitmapInputFilter {

    public static final String SKETCH_TEXTURE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "varying highp vec2 textureCoordinate2;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec4 paper = texture2D(inputImageTexture2, textureCoordinate2);\n"
            + "    lowp vec3 drawn = color.rgb * mix(vec3(1.0), paper.rgb, color.rgb);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, drawn, mixturePercent), color.a);\n"
            + "}";

    public SketchTextureFilter() {
        super(SKETCH_TEXTURE_FRAGMENT_SHADER);
    }
}
