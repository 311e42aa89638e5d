/*
 * Runs GPUImage's chroma-key shader on the two-input base and sets its three key uniforms to fixed
 * values once the program is ready; pure green is the colour that gets replaced.
 */
package org.calmebex.lib.filter.gpu.blend;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Replaces the green of the image by the second input (chroma key). The shader is GPUImage's.
 */
public class ChromaKeyBlendFilter extends BitmapInputFilter {

    /**
     * These are constants and there is no setter, so every instance keys with the same
     * sensitivity, smoothing and colour.
     */
    private static final float THRESHOLD_SENSITIVITY = 0.4f;
    private static final float SMOOTHING = 0.1f;
    private static final float[] COLOR_TO_REPLACE = {0.0f, 1.0f, 0.0f};

    public ChromaKeyBlendFilter() {
        super(GPUImageChromaKeyBlendFilter.CHROMA_KEY_BLEND_FRAGMENT_SHADER);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Set after super.onInitialized, which creates the program these locations come from and
        // also re-queues the upload of the second input.
        setFloat(GLES20.glGetUniformLocation(getProgram(), "thresholdSensitivity"), THRESHOLD_SENSITIVITY);
        setFloat(GLES20.glGetUniformLocation(getProgram(), "smoothing"), SMOOTHING);
        setFloatVec3(GLES20.glGetUniformLocation(getProgram(), "colorToReplace"), COLOR_TO_REPLACE);
    }
}
