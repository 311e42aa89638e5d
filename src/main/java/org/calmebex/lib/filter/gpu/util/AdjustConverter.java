/*
 * Linear maps with no clamping: values past ±100 give results past the ranges in the comments.
 */
package org.calmebex.lib.filter.gpu.util;

/**
 * Turns slider values of -100..100 (0 = unchanged) into the values the filters take.
 */
public class AdjustConverter {

    /** Contrast factor: 0 gives 1.0, -100 gives 0.0, 100 gives 2.0. */
    public static float toContrast(float value) {
        // -50 gives 0.5 and 150 gives 2.5.
        return 1.0f + value / 100.0f;
    }

    /** Saturation factor: 0 gives 1.0, -100 gives 0.0 (grey), 100 gives 2.0. */
    public static float toSaturation(float value) {
        return 1.0f + value / 100.0f;
    }

    /** An offset such as brightness or shadows: 0 gives 0.0, 100 gives 1.0. */
    public static float toOffset(float value) {
        // -30 gives -0.3, a negative offset.
        return value / 100.0f;
    }
}
