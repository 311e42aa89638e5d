/*
 * A two-input filter that maps each channel of the first input through the second, with the row
 * picked by the vignette amount, and mixes the result by mixturePercent times hasMap. Geometry
 * uniforms are set once after init; hasMap is written before every draw from whether a bitmap is
 * held.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Vignette through a 2D overlay map (the second input): each channel is looked up at (level,
 * vignette amount), where the amount goes from the inner value inside the start radius to the
 * outer value outside the end radius (0 and 1 unless given). Without a map the image stays as it is.
 */
public class VignetteFilter extends BitmapInputFilter {

    /**
     * The map's x is the channel level and y the amount: with inner 0 and outer 1 the centre reads
     * row 0 and pixels past the end radius read row 1. With start 0.3 and end 0.7 a pixel at 0.5
     * reads row 0.5.
     */
    public static final String VIGNETTE_MAP_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform highp vec2 vignetteCenter;\n"
            + "uniform highp float vignetteStart;\n"
            + "uniform highp float vignetteEnd;\n"
            + "uniform highp float innerValue;\n"
            + "uniform highp float outerValue;\n"
            + "uniform lowp float mixturePercent;\n"
            + "uniform lowp float hasMap;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float d = distance(textureCoordinate, vignetteCenter);\n"
            + "    highp float amount = mix(innerValue, outerValue, smoothstep(vignetteStart, vignetteEnd, d));\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, amount)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, amount)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, amount)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent * hasMap), color.a);\n"
            + "}";

    private final PointF center;
    private final float innerValue;
    private final float outerValue;
    private final float start;
    private final float end;

    public VignetteFilter(PointF center, float start, float end) {
        // Defaults the amounts to 0 inside and 1 outside.
        this(center, 0.0f, 1.0f, start, end);
    }

    public VignetteFilter(PointF center, float innerValue, float outerValue, float start, float end) {
        super(VIGNETTE_MAP_FRAGMENT_SHADER);
        // Copied, so the caller's PointF can change freely afterwards.
        this.center = new PointF(center.x, center.y);
        this.innerValue = innerValue;
        this.outerValue = outerValue;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int program = getProgram();
        setFloatVec2(GLES20.glGetUniformLocation(program, "vignetteCenter"), new float[]{center.x, center.y});
        setFloat(GLES20.glGetUniformLocation(program, "vignetteStart"), start);
        setFloat(GLES20.glGetUniformLocation(program, "vignetteEnd"), end);
        setFloat(GLES20.glGetUniformLocation(program, "innerValue"), innerValue);
        setFloat(GLES20.glGetUniformLocation(program, "outerValue"), outerValue);
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // Written straight with glUniform1f as this runs inside the draw; a missing bitmap gives
        // hasMap 0, so the mix factor is 0 and the input passes through.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(getProgram(), "hasMap"), getBitmap() == null ? 0.0f : 1.0f);
    }
}
