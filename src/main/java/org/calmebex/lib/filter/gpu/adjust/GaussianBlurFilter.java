/*
 * Runs its own fragment shader through the local GPUImageFilter base. The shader takes 81 weighted
 * samples around each pixel, divides by their total weight, and mixes the average with the
 * original by the mixturePercent uniform. blurSize and the texel sizes live in fields and reach
 * the shader uniforms either at once, when the program is initialized, or later in onInitialized,
 * so setters may be called before or after the GL program exists.
 */
package org.calmebex.lib.filter.gpu.adjust;

import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * A 9-tap Gaussian blur in both directions; blurSize is the distance between taps as a fraction of
 * the image (1/512 by default). Given a texel size (1 / the image's width and height), blurSize
 * counts in texels instead.
 */
public class GaussianBlurFilter extends GPUImageFilter {

    /**
     * Weights are exp(-(x*x + y*y) / 8): the centre counts 1, a one-step neighbour about 0.88, and
     * the corner (4, 4) about 0.018. Each offset is tap index times texel size times blurSize, in
     * texture coordinates.
     */
    public static final String BLUR_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float blurSize;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "uniform lowp float mixturePercent;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec4 sum = vec4(0.0);\n"
            + "    highp float total = 0.0;\n"
            + "    for (int x = -4; x <= 4; x++) {\n"
            + "        for (int y = -4; y <= 4; y++) {\n"
            + "            highp float w = exp(-float(x * x + y * y) / 8.0);\n"
            + "            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x) * texelWidth, float(y) * texelHeight) * blurSize) * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    sum = sum / total;\n"
            + "    gl_FragColor = mix(color, sum, mixturePercent);\n"
            + "}";

    private float blurSize;
    private int blurSizeLocation;
    /**
     * Both start at 1.0, so until real texel sizes are set, blurSize alone sets the step as a
     * fraction of the texture; the default 1/512 on a 1024-pixel-wide image steps 2 pixels.
     */
    private float texelWidth = 1.0f;
    private float texelHeight = 1.0f;
    private int texelWidthLocation;
    private int texelHeightLocation;

    public GaussianBlurFilter() {
        this(1.0f / 512.0f);
    }

    public GaussianBlurFilter(float blurSize) {
        super(NO_FILTER_VERTEX_SHADER, BLUR_FRAGMENT_SHADER);
        this.blurSize = blurSize;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform locations exist only once the base has compiled and linked the program, which is
        // why they are read after super.onInit().
        blurSizeLocation = GLES20.glGetUniformLocation(getProgram(), "blurSize");
        texelWidthLocation = GLES20.glGetUniformLocation(getProgram(), "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(getProgram(), "texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Uploads values that the setters could only store while isInitialized() was false.
        setBlurSize(blurSize);
        setTexelWidth(texelWidth);
        setTexelHeight(texelHeight);
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
        // Before initialization the value is only kept in the field; onInitialized sends it later.
        if (isInitialized()) {
            setFloat(blurSizeLocation, blurSize);
        }
    }

    public void setTexelWidth(float texelWidth) {
        this.texelWidth = texelWidth;
        // Setting this to 1 / width makes blurSize count in pixels: 1/800 on an 800-pixel image
        // with blurSize 2 steps two pixels per tap.
        if (isInitialized()) {
            setFloat(texelWidthLocation, texelWidth);
        }
    }

    public void setTexelHeight(float texelHeight) {
        this.texelHeight = texelHeight;
        if (isInitialized()) {
            setFloat(texelHeightLocation, texelHeight);
        }
    }
}
