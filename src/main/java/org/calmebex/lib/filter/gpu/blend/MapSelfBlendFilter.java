package org.calmebex.lib.filter.gpu.blend;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Blends the image with itself through a 2D map (the second input): each channel's output is the
 * map's colour at (level, level).
 */
public class MapSelfBlendFilter extends BitmapInputFilter {

    public static final String MAP_SELF_BLEND_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, color.r)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, color.g)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, color.b)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent), color.a);\n"
            + "}";

    public MapSelfBlendFilter() {
        super(MAP_SELF_BLEND_FRAGMENT_SHADER);
    }
}
