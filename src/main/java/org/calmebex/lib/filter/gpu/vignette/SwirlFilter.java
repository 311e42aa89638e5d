/*
 * A two-input filter: each pixel samples the first input at a coordinate turned about the centre,
 * then each channel is looked up in the second input and the result is mixed back by
 * mixturePercent. The centre, radius and angle are fixed at construction and sent once as uniforms
 * when the program is ready.
 */
package org.calmebex.lib.filter.gpu.vignette;

import android.graphics.PointF;
import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Swirls the image around the centre (the turn fades out at the radius; angle in radians, as in
 * GPUImage's swirl), then tone-maps each channel through the second input, a strip whose x axis is
 * the input level.
 */
public class SwirlFilter extends BitmapInputFilter {

    /**
     * The turn is percent² × angle × 8, percent falling from 1 at the centre to 0 at the radius:
     * with radius 0.5, a pixel at 0.25 gets 0.25 × 8 = 2 × angle. Outside the radius the
     * coordinate is unchanged. The lookups read row 0.5, each channel from its own channel of the
     * strip.
     */
    public static final String SWIRL_MAP_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform highp vec2 center;\n"
            + "uniform highp float radius;\n"
            + "uniform highp float angle;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    highp vec2 coordinate = textureCoordinate - center;\n"
            + "    highp float dist = length(coordinate);\n"
            + "    if (dist < radius) {\n"
            + "        highp float percent = (radius - dist) / radius;\n"
            + "        highp float theta = percent * percent * angle * 8.0;\n"
            + "        highp float s = sin(theta);\n"
            + "        highp float c = cos(theta);\n"
            + "        coordinate = vec2(dot(coordinate, vec2(c, -s)), dot(coordinate, vec2(s, c)));\n"
            + "    }\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, coordinate + center);\n"
            + "    lowp vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, 0.5)).r,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.g, 0.5)).g,\n"
            + "                            texture2D(inputImageTexture2, vec2(color.b, 0.5)).b);\n"
            + "    gl_FragColor = vec4(mix(color.rgb, mapped, mixturePercent), color.a);\n"
            + "}";

    private final PointF center;
    private final float radius;
    private final float angle;

    public SwirlFilter(PointF center, float radius, float angle) {
        super(SWIRL_MAP_FRAGMENT_SHADER);
        // A copy, so later changes to the caller's PointF do not move the swirl.
        this.center = new PointF(center.x, center.y);
        this.radius = radius;
        this.angle = angle;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        int program = getProgram();
        setFloatVec2(GLES20.glGetUniformLocation(program, "center"), new float[]{center.x, center.y});
        setFloat(GLES20.glGetUniformLocation(program, "radius"), radius);
        setFloat(GLES20.glGetUniformLocation(program, "angle"), angle);
    }
}
