/*
 * Wraps the GPU filter pipeline: filters are created through GPUFilterFactory, run on a bitmap
 * either synchronously by BitmapFilterUtils or asynchronously by BitmapFilterRunner, and then
 * released through BitmapFilterUtils.recycleFilterBitmaps. Most entry points release the filter
 * they use themselves; processBitmapRelease with false and processBitmapAsyncKeep leave the filter
 * to the caller, who must release it later with releaseFilter.
 */
package org.calmebex.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.BitmapFilterRunner;
import org.calmebex.lib.filter.gpu.BitmapFilterUtils;
import org.calmebex.lib.filter.gpu.GPUFilterFactory;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

public class GPUFilterHelper {
    /**
     * 处理过程中会产生一个新的 filter 对象，但是不使用之后应释放内存
     */
    public static Bitmap applyGpuFilter(Context context, Bitmap src, GPUFilterType filterType) {
        // A new filter is created on every call, so no filter state carries over between calls.
        GPUImageFilter filter = createFilter(context, filterType);
        Bitmap output = processBitmap(src, filter);
        releaseFilter(filter);
        return output;
    }

    public static void applyGpuFilterAsync(Context context, Bitmap src, GPUFilterType filterType,
                                           final BitmapCallback callback) {
        // The filter is released inside processBitmapAsync's callback once the runner delivers the
        // result, not when this method returns.
        GPUImageFilter filter = createFilter(context, filterType);
        processBitmapAsync(src, filter, callback);
    }

    public static Bitmap processBitmap(Bitmap src, GPUImageFilter filter) {
        return processBitmapRelease(src, filter, true);
    }

    /**
     * 处理滤镜
     */
    public static Bitmap processBitmapRelease(Bitmap src, GPUImageFilter filter, boolean release) {
        Bitmap res = BitmapFilterUtils.processBitmapDefault(src, filter);
        // Release comes after processing so the filter is still intact while it renders the
        // bitmap.
        releaseFilterFlag(filter, release);
        return res;
    }

    public static void processBitmapAsync(Bitmap src, final GPUImageFilter filter, final BitmapCallback callback) {
        BitmapFilterRunner.runFilter(src, filter, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // The filter is released before the result is forwarded, so the caller's callback
                // must not use the filter; a null callback fails only here, after the release.
                releaseFilter(filter);
                callback.onBitmapReady(bitmap);
            }
        });
    }

    /**
     * 处理滤镜（不会释放）
     */
    public static void processBitmapAsyncKeep(Bitmap src, GPUImageFilter filter, final BitmapCallback callback) {
        // No release here: the caller keeps ownership and can run the same filter again on another
        // bitmap.
        BitmapFilterRunner.runFilter(src, filter, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onBitmapReady(bitmap);
            }
        });
    }

    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        return GPUFilterFactory.createFilter(context, type);
    }

    /**
     * 创建一个带输入图片的滤镜，无法创建或图片不可用时返回空滤镜
     */
    public static GPUImageFilter createFilterWithBitmap(Context context, GPUFilterType shape, Bitmap src) {
        // The factory result is cast to BitmapInputFilter, so the type passed must map to that
        // kind of filter.
        BitmapInputFilter inputFilter = (BitmapInputFilter) GPUFilterFactory.createFilter(context, shape);
        GPUImageFilter filter = inputFilter;

        // Falls back to a plain GPUImageFilter when the factory returns null or the source bitmap
        // is null or recycled, so the method always returns a non-null filter.
        if (null != filter && null != src && !src.isRecycled())
            inputFilter.setBitmap(src);
        else
            filter = new GPUImageFilter();

        return filter;
    }

    public static void releaseFilter(GPUImageFilter filter) {
        releaseFilterFlag(filter, true);
    }

    /**
     * 释放滤镜
     */
    public static void releaseFilterFlag(GPUImageFilter filter, boolean b) {
        // The flag is passed straight through; releaseFilter is this same call with true.
        BitmapFilterUtils.recycleFilterBitmaps(filter, b);
    }
}
