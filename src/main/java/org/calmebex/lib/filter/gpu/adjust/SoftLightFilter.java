/*
 * Runs its own fragment shader through the local GPUImageFilter base. Each pixel's 3x3
 * neighbourhood is averaged, shifted by brightness and clamped to 0..1, then used as a soft-light
 * layer over the pixel's own colour with alpha kept. The outcome is mixed with the original by
 * mixturePercent. blurSize and brightness are fixed at construction and uploaded once in
 * onInitialized.
 */
package org.calmebex.lib.filter.gpu.adjust;

import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Softens the image: a blurred copy, shifted by a brightness offset, is soft-light blended over
 * it. blurSize is the tap distance as a fraction of the image; strength is the mix of the result.
 */
public class SoftLightFilter extends GPUImageFilter {

    /**
     * With layer L and colour c the blend is (1 - 2L)c² + 2Lc. L = 0.5 gives c, so a mid-grey
     * layer changes nothing, while L = 1 gives 2c - c², which turns 0.5 into 0.75.
     */
    public static final String SOFT_LIGHT_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float blurSize;\n"
            + "uniform lowp float brightness;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 blurred = vec3(0.0);\n"
            + "    for (int x = -1; x <= 1; x++) {\n"
            + "        for (int y = -1; y <= 1; y++) {\n"
            + "            blurred += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * blurSize).rgb;\n"
            + "        }\n"
            + "    }\n"
            + "    lowp vec3 layer = clamp(blurred / 9.0 + brightness, 0.0, 1.0);\n"
            + "    lowp vec3 soft = (1.0 - 2.0 * layer) * color.rgb * color.rgb + 2.0 * layer * color.rgb;\n"
            + "    gl_FragColor = vec4(mix(color.rgb, soft, mixturePercent), color.a);\n"
            + "}";

    private final float blurSize;
    private final float brightness;

    public SoftLightFilter() {
        // Defaults are a tap step of 0.002 of the texture, no brightness shift, and half strength.
        this(0.002f, 0.0f, 0.5f);
    }

    public SoftLightFilter(float blurSize, float brightness, float strength) {
        super(NO_FILTER_VERTEX_SHADER, SOFT_LIGHT_FRAGMENT_SHADER);
        this.blurSize = blurSize;
        this.brightness = brightness;
        // Strength goes to the base class through setMix and is not kept in a field here.
        setMix(strength);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Locations are looked up here, after the program exists, and not kept; because the values
        // are final, one upload is enough.
        setFloat(GLES20.glGetUniformLocation(getProgram(), "blurSize"), blurSize);
        setFloat(GLES20.glGetUniformLocation(getProgram(), "brightness"), brightness);
    }
}
