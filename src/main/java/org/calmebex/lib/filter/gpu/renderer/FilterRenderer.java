/*
 * Wraps GPUImageRenderer, renaming its calls and converting this package's Rotation.
 */
package org.calmebex.lib.filter.gpu.renderer;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.util.Rotation;

/**
 * Draws an image through a filter; GPUImage's renderer does the drawing.
 */
public class FilterRenderer extends GPUImageRenderer {

    public FilterRenderer(GPUImageFilter filter) {
        super(filter);
    }

    /**
     * When recycle is true the library recycles the bitmap once it has been uploaded.
     */
    public void setImage(Bitmap bitmap, boolean recycle) {
        setImageBitmap(bitmap, recycle);
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        setRotation(rotation.toGPUImage(), flipHorizontal, flipVertical);
    }

    /** Frees the image texture. */
    public void destroy() {
        deleteImage();
    }
}
