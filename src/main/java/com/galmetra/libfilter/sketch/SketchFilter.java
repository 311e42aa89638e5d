/*
 * Builds the GPU filter for this filter resource and renders a cached preview icon of the source
 * bitmap through it. When sketching is off, createFilter defers to the factory's filter for
 * getFilterType(). When sketching is on, it builds a sketch group instead. getAsyncIconBitmap
 * reuses the icon until dispose recycles it, so the next request renders it again.
 */
package com.galmetra.libfilter.sketch;

import android.graphics.Bitmap;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.GPUFilterFactory;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

public class SketchFilter extends FilterRes {

    public static enum SketchType {
        TYPE_COLORFUL, TYPE_CLASSIC
    }

    public boolean sketchEnabled;
    private Bitmap cachedBitmap;
    private SketchType sketchType;

    public void setSketchType(SketchType sketchType) {
        this.sketchType = sketchType;
    }

    public SketchType getSketchType() {
        return sketchType;
    }

    public void setSketchEnabled(boolean sketchEnabled) {
        this.sketchEnabled = sketchEnabled;
    }

    public GPUImageFilter createFilter() {
        if (!sketchEnabled) {
            return GPUFilterFactory.createFilter(context, getFilterType());
        }

        // The classic type turns on the extra vignette, desaturation and texture stages in the
        // group; the colorful type stops after the sketch texture.
        boolean fillBlack = getSketchType() == SketchType.TYPE_CLASSIC;

        // Both texture bitmaps are loaded again on every call. The first feeds the screen blend
        // and the second feeds the sketch texture stage.
        return new SketchFilterGroup(BitmapLoader.loadBitmap(getResources(), "sketch/sketch_texture.data"),
        BitmapLoader.loadBitmap(getResources(), "sketch/sketch_texture_b.data"),
                fillBlack, context);
    }

    @Override
    public void getAsyncIconBitmap(final BitmapCallback callback) {
        // A recycled bitmap cannot be drawn, so it counts as a cache miss and is rendered again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            callback.onBitmapReady(cachedBitmap);
        } else {
            try {
                // Locking on the source bitmap lets only one render of it start at a time.
                synchronized (getSRC()) {
                    GPUFilterHelper.processBitmapAsync(getSRC(), createFilter(), new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            // The result is kept before the caller is notified, so a later request
                            // is answered from the cache.
                            cachedBitmap = bitmap;
                            callback.onBitmapReady(cachedBitmap);
                        }
                    });
                }
            } catch (Exception e) {
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void dispose() {
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        // The field is cleared even when the bitmap was already recycled, so the next icon request
        // always rebuilds it.
        cachedBitmap = null;
    }
}
