/*
 * Subclasses GPUImage's own GPUImageView under this package's name and adds only the two
 * constructors a view needs, one for code and one for XML inflation.
 */
package org.calmebex.lib.filter.gpu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view that shows an image through a filter (setImage, setFilter, requestRender); GPUImage's view
 * does the work.
 */
public class GPUImageView extends jp.co.cyberagent.android.gpuimage.GPUImageView {

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
