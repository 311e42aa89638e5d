/*
 * A vignette effect whose amount runs from 0 inside to 1 outside, mixing toward a colour held in
 * its own uniform.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * Fades the image into one colour (RGB on 0..1) from the start radius to the end radius.
 */
public class ColorVignetteFilter extends VignetteEffectFilter {

    public static final String EFFECT = ""
            + "uniform lowp vec3 vignetteColor;\n"
            + "lowp vec3 effect(lowp vec3 color, highp float amount) { return mix(color, vignetteColor, amount); }\n";

    private final float[] color;

    public ColorVignetteFilter(float[] color, PointF center, float start, float end) {
        super(EFFECT, center, 0.0f, 1.0f, start, end);
        this.color = color.clone();
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Set once, after the base sets its own uniforms; later changes to the caller's array do
        // not reach it, as the field is a copy.
        setFloatVec3(GLES20.glGetUniformLocation(getProgram(), "vignetteColor"), color);
    }
}
