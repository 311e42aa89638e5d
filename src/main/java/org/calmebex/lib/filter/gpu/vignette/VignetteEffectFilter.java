/*
 * Base for the vignette filters: a subclass's GLSL effect is spliced into one fragment shader that
 * works out an amount per pixel from its distance to the centre, applies the effect, clamps and
 * mixes by mixturePercent. Geometry goes to uniforms once after init; the pixel size is refreshed
 * on every output resize.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Base of the vignette filters: an effect whose amount goes from the inner value, up to the start
 * radius around the centre, to the outer value from the end radius on (smoothly in between).
 * Radii and centre are in texture coordinates. Subclasses give the effect as a GLSL function
 * "lowp vec3 effect(lowp vec3 color, highp float amount)"; texelSize holds one pixel's size.
 */
public abstract class VignetteEffectFilter extends GPUImageFilter {

    /**
     * The effect lands at %s, after the uniforms, so it can use inputImageTexture,
     * textureCoordinate and texelSize and must not declare them again. With inner 1, outer 0.5,
     * start 0.3 and end 0.7, a pixel at 0.5 gets smoothstep 0.5 and amount 0.75. Distance is in
     * texture coordinates, so on a non-square image the ring is an ellipse in pixels.
     */
    private static final String VIGNETTE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp vec2 vignetteCenter;\n"
            + "uniform highp float vignetteStart;\n"
            + "uniform highp float vignetteEnd;\n"
            + "uniform highp float innerValue;\n"
            + "uniform highp float outerValue;\n"
            + "uniform highp vec2 texelSize;\n"
            + "uniform lowp float mixturePercent;\n"
            + "%s\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float d = distance(textureCoordinate, vignetteCenter);\n"
            + "    highp float amount = mix(innerValue, outerValue, smoothstep(vignetteStart, vignetteEnd, d));\n"
            + "    lowp vec3 result = clamp(effect(color.rgb, amount), 0.0, 1.0);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, result, mixturePercent), color.a);\n"
            + "}";

    private final PointF center;
    private final float innerValue;
    private final float outerValue;
    private final float start;
    private final float end;

    protected VignetteEffectFilter(String effect, PointF center, float innerValue, float outerValue,
                                   float start, float end) {
        // The template is the format string, so it must hold no % but the placeholder; the effect
        // is passed as an argument.
        super(NO_FILTER_VERTEX_SHADER, String.format(VIGNETTE_FRAGMENT_SHADER, effect));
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
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Skips zero sizes, where 1.0f / 0 gives infinity.
        if (width > 0 && height > 0) {
            setFloatVec2(GLES20.glGetUniformLocation(getProgram(), "texelSize"),
                    new float[]{1.0f / width, 1.0f / height});
        }
    }
}
