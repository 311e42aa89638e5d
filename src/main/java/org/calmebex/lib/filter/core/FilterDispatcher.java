/*
 * Sends each FilterType to its renderer. NOFILTER gives the input back, six looks go to CPU preset
 * classes with the context's resources, and every other type is mapped by gpuType to a
 * GPUFilterType, built by GPUFilterFactory and run through BitmapFilterUtils.processBitmapDefault.
 * The default mapping depends on constant names matching, so a new FilterType that reaches it
 * needs a GPUFilterType named OLD_ plus its name.
 */
package org.calmebex.lib.filter.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import org.calmebex.lib.filter.core.preset.ColorPencilPreset;
import org.calmebex.lib.filter.core.preset.KraftPreset;
import org.calmebex.lib.filter.core.preset.OldMoviePreset;
import org.calmebex.lib.filter.core.preset.OldPaperPreset;
import org.calmebex.lib.filter.core.preset.PaperPencilPreset;
import org.calmebex.lib.filter.core.preset.SpotPreset;
import org.calmebex.lib.filter.gpu.BitmapFilterUtils;
import org.calmebex.lib.filter.gpu.GPUFilterFactory;
import org.calmebex.lib.filter.gpu.GPUFilterType;

/**
 * Applies one FilterType to a bitmap: the sketch, kraft, old photo and old movie looks with the
 * CPU presets, the others with the GPU filter of the same look (OLD_ + its name; B1..B8 are the
 * bokeh filters OLD_BK1..OLD_BK8, the blurs are the Gaussian blur and the shadow the black
 * vignette). The result may be the input itself.
 */
class FilterDispatcher {

    /**
     * NOFILTER gives back the same object, so a caller that recycles the input after this call
     * must first check that the result is not the input.
     */
    static Bitmap apply(Context context, Bitmap bitmap, FilterType type) {
        Resources res = context.getResources();
        switch (type) {
            case NOFILTER:
                return bitmap;
            case SKETCH:
                return PaperPencilPreset.apply(res, bitmap);
            case CLASSICSKETCH:
                return OldPaperPreset.apply(res, bitmap);
            case COLORSKETCH:
                return ColorPencilPreset.apply(res, bitmap);
            case KRAFT:
                return KraftPreset.apply(res, bitmap);
            case OLDPHOTO:
                return SpotPreset.apply(res, bitmap);
            case OLDMOVIE:
                return OldMoviePreset.apply(res, bitmap);
            default:
                return BitmapFilterUtils.processBitmapDefault(bitmap,
                        GPUFilterFactory.createFilter(context, gpuType(type)));
        }
    }

    static GPUFilterType gpuType(FilterType type) {
        switch (type) {
            case BLUR_FAST:
            case BLUR_RS:
                return GPUFilterType.GSBLUR;
            case SHADOW:
                return GPUFilterType.VIGNETTE;
            case B1: case B2: case B3: case B4: case B5: case B6: case B7: case B8:
                // B3 gives "OLD_BK" + "3" = OLD_BK3; substring(1) drops the leading B.
                return GPUFilterType.valueOf("OLD_BK" + type.name().substring(1));
            default:
                // valueOf throws IllegalArgumentException when no constant has the built name, for
                // example a FilterType X with no OLD_X.
                return GPUFilterType.valueOf("OLD_" + type.name());
        }
    }
}
