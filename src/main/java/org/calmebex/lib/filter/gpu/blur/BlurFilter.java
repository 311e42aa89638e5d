package org.calmebex.lib.filter.gpu.blur;

import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * One blur pass on the GPU: a 9 x 9 Gaussian whose taps lie blurSize texels apart, a texel being
 * texelWidth x texelHeight of the image (1 / its width and height). Passes of falling size in a
 * FilterGroup come close to a wide smooth blur.
 */
public class BlurFilter extends GPUImageFilter {

    public static final String BLUR_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "uniform highp float blurSize;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    highp vec2 step = vec2(texelWidth, texelHeight) * blurSize;\n"
            + "    lowp vec4 sum = vec4(0.0);\n"
            + "    highp float total = 0.0;\n"
            + "    for (int x = -4; x <= 4; x++) {\n"
            + "        for (int y = -4; y <= 4; y++) {\n"
            + "            highp float w = exp(-float(x * x + y * y) / 8.0);\n"
            + "            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * step) * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    gl_FragColor = sum / total;\n"
            + "}";

    private float texelWidth;
    private float texelHeight;
    private float blurSize = 1.0f;

    public BlurFilter() {
        super(NO_FILTER_VERTEX_SHADER, BLUR_FRAGMENT_SHADER);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setTexelWidth(texelWidth);
        setTexelHeight(texelHeight);
        setBlurSize(blurSize);
    }

    public void setTexelWidth(float texelWidth) {
        this.texelWidth = texelWidth;
        setUniform("texelWidth", texelWidth);
    }

    public void setTexelHeight(float texelHeight) {
        this.texelHeight = texelHeight;
        setUniform("texelHeight", texelHeight);
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
        setUniform("blurSize", blurSize);
    }

    private void setUniform(String name, float value) {
        if (isInitialized()) {
            setFloat(GLES20.glGetUniformLocation(getProgram(), name), value);
        }
    }
}
