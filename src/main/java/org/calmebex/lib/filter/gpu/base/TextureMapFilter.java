package org.calmebex.lib.filter.gpu.base;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Tone map: each channel is looked up in the second input, a strip whose x axis is the input
 * level (a grey ramp leaves the image unchanged).
 */
public class TextureMapFilter extends BitmapInputFilter {

    public static final String TEXTURE_MAP_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, 0.5)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, 0.5)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, 0.5)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent), color.a);\n"
            + "}";

    public TextureMapFilter() {
        super(TEXTURE_MAP_FRAGMENT_SHADER);
    }
}
