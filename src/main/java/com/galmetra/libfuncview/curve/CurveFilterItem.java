/*
 * Represents one curve preset. It holds four CurvePoints, both as named fields and in a list in
 * RGB, red, green, blue order, together with a GPU lookup filter built from them and a cached
 * preview. buildFilter must run before applyFilterToBitmap can produce anything, and it passes the
 * current point arrays to the filter.
 */
package com.galmetra.libfuncview.curve;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ResourceItem;

public class CurveFilterItem extends ResourceItem {
    private LookupTableLoader gpuFilter;
    /**
     * The list and the four fields refer to the same objects, so an edit through getCurves changes
     * the named curve too.
     */
    private List<CurvePoints> curves = new ArrayList<>(4);

    private CurvePoints rgbCurve;
    private CurvePoints redCurve;
    private CurvePoints greenCurve;
    private CurvePoints blueCurve;

    private Bitmap cachedBitmap;

    public CurveFilterItem() {
        rgbCurve = new CurvePoints(CurveView.Channel.RGB);
        redCurve = new CurvePoints(CurveView.Channel.Red);
        greenCurve = new CurvePoints(CurveView.Channel.Green);
        blueCurve = new CurvePoints(CurveView.Channel.Blue);
        curves.clear();
        curves.add(rgbCurve);
        curves.add(redCurve);
        curves.add(greenCurve);
        curves.add(blueCurve);
    }

    public void buildFilter() {
        gpuFilter = new LookupTableLoader();
        gpuFilter.setRgbCurve(rgbCurve.toPointArray());
        gpuFilter.setRedCurve(redCurve.toPointArray());
        gpuFilter.setGreenCurve(greenCurve.toPointArray());
        gpuFilter.setBlueCurve(blueCurve.toPointArray());
    }

    public List<CurvePoints> getCurves() {
        return curves;
    }


    public void applyFilterToBitmap(final Bitmap bitmap, final BitmapCallback callback) {
        // The first finished preview is cached and handed back on every later call, whatever
        // bitmap is passed in.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            callback.onBitmapReady(cachedBitmap);
        } else {
            try {
                synchronized (bitmap) {
                    // Without a prior buildFilter call the callback never fires.
                    if (gpuFilter != null) {
                        GPUFilterHelper.processBitmapAsyncKeep(bitmap, gpuFilter, new BitmapCallback() {
                            @Override
                            public void onBitmapReady(Bitmap resultBmp) {
                                cachedBitmap = resultBmp;
                                callback.onBitmapReady(cachedBitmap);
                            }
                        });
                    }
                }
            } catch (Exception ex) {
            } catch (Throwable t) {
            }
        }
    }
}
