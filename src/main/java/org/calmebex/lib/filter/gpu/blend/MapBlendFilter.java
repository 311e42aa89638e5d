package org.calmebex.lib.filter.gpu.blend;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Blends each channel with the pixel's luminance through a 2D map (the second input): the output
 * is the map's colour at (level, luminance).
 */
public class MapBlendFilter extends BitmapInputFilter {

    public static final String MAP_BLEND_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, luma)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, luma)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, luma)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent), color.a);\n"
            + "}";

    public MapBlendFilter() {
        super(MAP_BLEND_FRAGMENT_SHADER);
    }
}
