/*
 * Builds filters, mostly ones that carry a second input bitmap or a lookup table read from the
 * app's assets, and substitutes a plain GPUImageFilter when construction or loading fails. Most
 * factories create the requested class reflectively with newInstance, which needs an accessible
 * no-argument constructor, then decode or create a bitmap and attach it with setBitmap, or load a
 * table from an asset stream. Caught failures are printed as stack traces rather than rethrown.
 * createFilterWithPoint differs: it constructs only two known classes directly and returns null
 * when construction throws.
 */
package org.calmebex.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.io.IOException;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.filter.gpu.intensity.IntensityFilter;
import org.calmebex.lib.filter.gpu.vignette.SwirlFilter;
import org.calmebex.lib.filter.gpu.vignette.VignetteFilter;

public class FilterFactory {

    /**
     * The catch covers newInstance failures and the IOException from opening a missing asset; an
     * undecodable asset gives a null bitmap, and the already built instance is dropped for a plain
     * filter.
     */
    public static GPUImageFilter createFilterFromAsset(Context ctx, String path,
                                                       Class<? extends BitmapInputFilter> type) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            BitmapInputFilter bitmapFilter = type.newInstance();
            filter = bitmapFilter;
            Bitmap bmp = BitmapFactory.decodeStream(ctx.getResources()
                    .getAssets().open(path));
            if (bmp == null) {
                return new GPUImageFilter();
            }
            bitmapFilter.setBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    /**
     * type only selects a branch and is compared by exact class, so a subclass of SwirlFilter
     * falls to the plain-filter branch; the point and two float parameters go to the chosen
     * constructor.
     */
    public static GPUImageFilter createFilterWithPoint(Context ctx, String path, PointF point, float param1, float param2,
                                                       Class<? extends BitmapInputFilter> type) {
        GPUImageFilter filter = null;
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(ctx.getResources()
                    .getAssets().open(path));
        } catch (IOException e) {
            // A failed open is only logged: bmp stays null and the filter is still built and given
            // that null bitmap.
            e.printStackTrace();
        }

        try {
            // SwirlFilter
            if (type == SwirlFilter.class) {
                SwirlFilter bitmapFilter = new SwirlFilter(point, param1, param2);
                filter = bitmapFilter;
                bitmapFilter.setBitmap(bmp);
            }
            // VignetteFilter
            else if (type == VignetteFilter.class) {
                VignetteFilter bitmapFilter = new VignetteFilter(point, param1, param2);
                filter = bitmapFilter;
                bitmapFilter.setBitmap(bmp);
            }
            else {
                return new GPUImageFilter();
            }
        } catch (Exception e) {
            // Unlike the other factories, a throwing constructor or setBitmap yields null, while
            // an unlisted type yields a plain filter.
            e.printStackTrace();
            filter = null;
        }
        return filter;
    }

    /**
     * Returns the bare instance with no bitmap attached, or a plain filter when newInstance fails.
     */
    public static GPUImageFilter createFilter(Context ctx,
                                              Class<? extends BitmapInputFilter> type) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            BitmapInputFilter bitmapFilter = type.newInstance();
            filter = bitmapFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filter;
    }

    /**
     * Same steps and fallbacks as createFilterFromAsset, with type before path.
     */
    public static GPUImageFilter createFilterFromAssetPath(Context ctx, Class<? extends BitmapInputFilter> type, String path) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            BitmapInputFilter bitmapFilter = type.newInstance();
            filter = bitmapFilter;
            Bitmap bmp = BitmapFactory.decodeStream(ctx.getResources()
                    .getAssets().open(path));
            if (bmp == null) {
                return new GPUImageFilter();
            }
            bitmapFilter.setBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createLutFilter(Context ctx, String path) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            LookupTableLoader lut = new LookupTableLoader();
            filter = lut;
            // Only IOException is caught here, so any other exception from load reaches the
            // caller.
            lut.load(ctx.getResources().getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createDatLutFilter(Context ctx, String path) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            LookupTableLoader lut = new LookupTableLoader();
            filter = lut;
            lut.loadDat(ctx.getResources().getAssets().open(path));
            // The type is set only after loadDat returns; if it throws, the partly built loader is
            // replaced by a plain filter.
            lut.setType("dat");
        } catch (IOException e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createFilterFromColor(Context ctx, int color,
                                                           Class<? extends BitmapInputFilter> type) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            BitmapInputFilter bitmapFilter = type.newInstance();
            filter = bitmapFilter;

            // A single packed ARGB pixel becomes a 1x1 bitmap; ARGB_4444 stores 4 bits per
            // channel, so each 8-bit channel keeps only 16 levels.
            int[] array = new int[1];
            array[0] = color;
            Bitmap bmp = Bitmap.createBitmap(array, 1, 1,
                    Bitmap.Config.ARGB_4444);
            bitmapFilter.setBitmap(bmp);
        } catch (Exception e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createLutFilterOfClass(Context ctx, String path,
                                                       Class<? extends LookupTableLoader> type) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            LookupTableLoader lut = type.newInstance();
            filter = lut;
            // Catches Exception rather than IOException because newInstance can also fail.
            lut.load(ctx.getResources().getAssets().open(path));
        } catch (Exception e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createIntensityFilter(Context ctx, String path, float intensity) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            IntensityFilter lut = new IntensityFilter();
            filter = lut;
            lut.load(ctx.getResources().getAssets().open(path));
            // Intensity is applied after the table loads, so a failed load never reaches it and
            // the fallback filter has no intensity set.
            lut.setIntensity(intensity);
        } catch (IOException e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }

    public static GPUImageFilter createIntensityFilterOfClass(Context ctx, String path, float intensity,
                                                       Class<? extends IntensityFilter> type) {
        GPUImageFilter filter = new GPUImageFilter();
        try {
            IntensityFilter lut = type.newInstance();
            filter = lut;
            // Reflective variant of createIntensityFilter; it also catches newInstance failures.
            lut.load(ctx.getResources().getAssets().open(path));
            lut.setIntensity(intensity);
        } catch (Exception e) {
            e.printStackTrace();
            filter = new GPUImageFilter();
        }
        return filter;
    }
}
