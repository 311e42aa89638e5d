/*
 * Builds a fixed catalogue of thirty gradient backgrounds once per instance and serves it by index
 * through the ImageBgResourceManager methods, or as a whole list. Each preset resolves its two
 * color resources to color ints at construction, in the order given. Each preset also stores one
 * orientation as both its start and end orientation, plus a gradient type; gradient15 is radial
 * and every other preset is linear. getBackgrounds returns the instance's own list, so callers
 * share the same item objects and any change made to one is seen by all.
 */
package com.galmetra.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.galmetra.libcollage.resource.background.GradientBackgroundResource;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class GradientSource implements ImageBgResourceManager {
    /**
     * Insertion order fixes each preset's index: gradient1 is at 0 and gradient30 at 29.
     */
    private List<ResourceItem> backgrounds = new ArrayList<ResourceItem>();
    private Context context;

    public GradientSource(Context context) {
        // The context must be set before any preset is added, because createGradient reads colors
        // through it.
        this.context = context;

        backgrounds.clear();
        backgrounds.add(createGradient("gradient1", R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient2", R.color.collage_bg_gradient_2_1, R.color.collage_bg_gradient_2_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        // Several presets pass their second color resource first, as gradient3 does here; the
        // colors array keeps the argument order, so the first argument always becomes colors[0].
        backgrounds.add(createGradient("gradient3", R.color.collage_bg_gradient_3_2, R.color.collage_bg_gradient_3_1, GradientDrawable.Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT));

        backgrounds.add(createGradient("gradient4", R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient5", R.color.collage_bg_gradient_5_2, R.color.collage_bg_gradient_5_1, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient6", R.color.collage_bg_gradient_6_1, R.color.collage_bg_gradient_6_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient7", R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient8", R.color.collage_bg_gradient_8_2, R.color.collage_bg_gradient_8_1, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient9", R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient10", R.color.collage_bg_gradient_10_2, R.color.collage_bg_gradient_10_1, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));

        backgrounds.add(createGradient("gradient11", R.color.collage_bg_gradient_11_1, R.color.collage_bg_gradient_11_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient12", R.color.collage_bg_gradient_12_1, R.color.collage_bg_gradient_12_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient13", R.color.collage_bg_gradient_13_2, R.color.collage_bg_gradient_13_1, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient14", R.color.collage_bg_gradient_14_1, R.color.collage_bg_gradient_14_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        // The only radial preset; its orientation is stored the same way as the linear ones.
        backgrounds.add(createGradient("gradient15", R.color.collage_bg_gradient_15_2, R.color.collage_bg_gradient_15_1, GradientDrawable.Orientation.TR_BL, GradientDrawable.RADIAL_GRADIENT));
        backgrounds.add(createGradient("gradient16", R.color.collage_bg_gradient_16_1, R.color.collage_bg_gradient_16_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient17", R.color.collage_bg_gradient_17_1, R.color.collage_bg_gradient_17_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));

        backgrounds.add(createGradient("gradient18", R.color.collage_bg_gradient_18_1, R.color.collage_bg_gradient_18_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient19", R.color.collage_bg_gradient_19_1, R.color.collage_bg_gradient_19_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient20", R.color.collage_bg_gradient_20_1, R.color.collage_bg_gradient_20_2, GradientDrawable.Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient21", R.color.collage_bg_gradient_21_1, R.color.collage_bg_gradient_21_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));

        backgrounds.add(createGradient("gradient22", R.color.collage_bg_gradient_22_1, R.color.collage_bg_gradient_22_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient23", R.color.collage_bg_gradient_23_1, R.color.collage_bg_gradient_23_2, GradientDrawable.Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient24", R.color.collage_bg_gradient_24_1, R.color.collage_bg_gradient_24_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient25", R.color.collage_bg_gradient_25_1, R.color.collage_bg_gradient_25_2, GradientDrawable.Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT));

        backgrounds.add(createGradient("gradient26", R.color.collage_bg_gradient_26_1, R.color.collage_bg_gradient_26_2, GradientDrawable.Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient27", R.color.collage_bg_gradient_27_1, R.color.collage_bg_gradient_27_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient28", R.color.collage_bg_gradient_28_1, R.color.collage_bg_gradient_28_2, GradientDrawable.Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient29", R.color.collage_bg_gradient_29_1, R.color.collage_bg_gradient_29_2, GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.LINEAR_GRADIENT));
        backgrounds.add(createGradient("gradient30", R.color.collage_bg_gradient_30_1, R.color.collage_bg_gradient_30_2, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT));
    }

    public List<ResourceItem> getBackgrounds() {
        return backgrounds;
    }

    /**
     * Colors are resolved immediately, so an unknown resource id fails here during construction
     * rather than at draw time. Setting equal start and end orientations lets callers change the
     * start and later restore it from the end.
     */
    protected GradientBackgroundResource createGradient(String name, int startColor, int endColor, GradientDrawable.Orientation orientation, int gradientType) {
        int[] colors = new int[] {
                context.getResources().getColor(startColor),
                context.getResources().getColor(endColor)
        };

        GradientBackgroundResource item = new GradientBackgroundResource();
        item.setContext(context);
        item.setName(name);
        item.setColors(colors);
        item.setStartOrientation(orientation);
        item.setEndOrientation(orientation);
        item.setGradientType(gradientType);

        return item;
    }

    @Override
    public int getCount() {
        // Thirty once construction has finished, since the list is filled once and never replaced
        // in this class.
        return backgrounds == null ? 0 : backgrounds.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        // An index outside 0..29 makes ArrayList.get throw IndexOutOfBoundsException rather than
        // return null.
        return backgrounds == null ? null : backgrounds.get(index);
    }
}
