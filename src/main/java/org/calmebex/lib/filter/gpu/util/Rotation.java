/*
 * Converts by name, so each constant must have the same name in GPUImage's enum, or valueOf throws
 * IllegalArgumentException.
 */
package org.calmebex.lib.filter.gpu.util;

/**
 * Rotation of an image on its way through a filter; the names match GPUImage's rotations.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    public jp.co.cyberagent.android.gpuimage.util.Rotation toGPUImage() {
        return jp.co.cyberagent.android.gpuimage.util.Rotation.valueOf(name());
    }
}
