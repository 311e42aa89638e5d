/*
 * Builds color filters that rotate hue while keeping luminance, using the standard rotation matrix
 * weighted by 0.213, 0.715 and 0.072 for red, green and blue.
 */
package com.galmetra.libcollage.widget.gradient;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class HueFilter {
    public static ColorFilter createHueFilter(float hue) {
        ColorMatrix matrix = new ColorMatrix();
        applyHueRotation(matrix, hue);
        return new ColorMatrixColorFilter(matrix);
    }

    // Rotates the hue by the given angle in degrees, clamped to [-180, 180]
    public static void applyHueRotation(ColorMatrix matrix, float hue) {
        // Clamps, then converts degrees to radians: 90 becomes pi/2, with cos 0 and sin 1, while
        // 270 clamps to 180, that is pi.
        hue = clamp(hue, 180f) / 180f * (float)Math.PI;
        // A zero angle leaves the given matrix unchanged.
        if (hue == 0) {
            return;
        }
        float cosVal = (float)Math.cos(hue);
        float sinVal = (float)Math.sin(hue);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] mat = new float[] {
                lumR + cosVal * (1 - lumR) + sinVal * (-lumR),lumG + cosVal * (-lumG) + sinVal * (-lumG),lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (0.143f),lumG + cosVal * (1 - lumG) + sinVal * (0.140f),lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)),lumG + cosVal * (-lumG) + sinVal * (lumG),lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                0f, 0f, 0f, 1f, 0,
                0f, 0f, 0f, 0f, 1f };
        // postConcat applies the rotation after whatever the matrix already holds; alpha passes
        // through and no offsets are added.
        matrix.postConcat(new ColorMatrix(mat));
    }

    /**
     * clamp(250, 180) gives 180 and clamp(-200, 180) gives -180.
     */
    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }
}
