/*
 * Builds its fragment shader from a template whose row expression comes from the constructor, then
 * reads each of red, green and blue from the second input at (channel value, row). Subclasses
 * supply a row that depends on the pixel to get a 2D map; the default fixes the row at the middle
 * of the strip.
 */
package org.calmebex.lib.filter.gpu.base;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Tone map: each channel is looked up in the second input, a strip whose x axis is the input
 * level (a grey ramp leaves the image unchanged).
 */
public class TextureMapFilter extends BitmapInputFilter {

    /**
     * %s is the template's only format placeholder, so it must hold no other percent sign. For
     * example, red 0.25 with row 0.5 reads the map's red at (0.25, 0.5); the result is then mixed
     * with the original by mixturePercent, and alpha is kept.
     */
    private static final String TEXTURE_MAP_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 row = %s;\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, row.r)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, row.g)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, row.b)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent), color.a);\n"
            + "}";

    public TextureMapFilter() {
        // Row 0.5 reads the middle line of the map for every channel, so only the x axis matters.
        this("vec3(0.5)");
    }

    /**
     * For a 2D map: row is a GLSL vec3 of "color" (the pixel) giving, per channel, the y at which
     * the channel is looked up.
     */
    protected TextureMapFilter(String row) {
        // The row is pasted into the shader source unchecked, so it must be valid GLSL that uses
        // only the declared locals.
        super(String.format(TEXTURE_MAP_FRAGMENT_SHADER, row));
    }
}
