/*
 * Mixes every pixel towards one fixed colour in a custom fragment shader. The colour is held as a
 * packed int and uploaded to the shader's solidColor uniform once the program has been
 * initialised; mixturePercent sets how far each pixel moves.
 */
package org.calmebex.lib.filter.gpu.base;

import android.graphics.Color;
import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Lays one colour over the image; the mix (setMix, e) is how much of the colour shows.
 */
public class SolidColorFilter extends GPUImageFilter {

    /**
     * The image's own alpha is kept, and only the RGB of the fixed colour is ever used.
     */
    public static final String SOLID_COLOR_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp vec3 solidColor;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, solidColor, mixturePercent), color.a);\n"
            + "}";

    private final int color;

    public SolidColorFilter(int color) {
        super(NO_FILTER_VERTEX_SHADER, SOLID_COLOR_FRAGMENT_SHADER);
        // Held until onInitialized, because a uniform location can only be looked up once the
        // program exists.
        this.color = color;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Each 0..255 channel becomes 0..1 for the shader; for example 0xFF8040 gives (1.0, 0.502,
        // 0.251).
        setFloatVec3(GLES20.glGetUniformLocation(getProgram(), "solidColor"), new float[]{
                Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f});
    }
}
