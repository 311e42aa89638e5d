/*
 * A filter base that pairs GPUImage's 3x3 sampling vertex shader with a caller's fragment shader
 * and keeps the texel size uniforms in step with the output size.
 */
package org.calmebex.lib.filter.gpu.texture;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * A filter whose fragment shader reads the pixel and its eight neighbours (textureCoordinate,
 * leftTextureCoordinate, topRightTextureCoordinate, ...), given by GPUImage's 3x3 sampling vertex
 * shader; the neighbours are one pixel away.
 */
public class Sampling3x3Filter extends GPUImageFilter {

    public Sampling3x3Filter(String fragmentShader) {
        super(GPUImage3x3TextureSamplingFilter.THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // A zero size is skipped, since 1.0f / 0 would give infinity; for a 200-pixel-wide output
        // texelWidth is 0.005.
        if (width > 0 && height > 0) {
            setFloat(GLES20.glGetUniformLocation(getProgram(), "texelWidth"), 1.0f / width);
            setFloat(GLES20.glGetUniformLocation(getProgram(), "texelHeight"), 1.0f / height);
        }
    }
}
