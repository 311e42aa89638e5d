/*
 * Describes one filter in a filter list by its GPU filter type and a source bitmap. Its icon is
 * made by running that filter on the source, and if there is no usable source it falls back to the
 * inherited icon.
 */
package org.calmebex.instafilter.res;

import android.graphics.Bitmap;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ImageResource;

/**
 * A filter in a filter list: its GPU filter type and the source bitmap its icon is rendered from.
 */
public class FilterRes extends ImageResource {

    /**
     * Until setFilterType is called, the icon is the source with no filter applied.
     */
    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    private Bitmap src;

    public GPUFilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }

    /**
     * Returns the held bitmap itself; once it is recycled, getAsyncIconBitmap falls back to the
     * plain icon.
     */
    public Bitmap getSRC() {
        return src;
    }

    public void setSRC(Bitmap src) {
        this.src = src;
    }

    @Override
    public String getType() {
        // A fixed tag that names this resource type.
        return "FilterRes";
    }

    /** The icon: this item's filter applied to the source bitmap, delivered on the calling thread. */
    @Override
    public void getAsyncIconBitmap(BitmapCallback callback) {
        // Without a live source there is nothing to filter, so the inherited icon loading answers
        // the callback.
        if (src == null || src.isRecycled()) {
            super.getAsyncIconBitmap(callback);
            return;
        }
        // Uses the context field inherited from the base class.
        GPUFilterHelper.applyGpuFilterAsync(context, src, filterType, callback);
    }

    /** Frees what the item keeps besides its source; the plain item keeps nothing. */
    public void dispose() {
    }
}
