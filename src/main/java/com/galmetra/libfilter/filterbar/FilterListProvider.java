/*
 * Builds a fixed list of filter resources for one numbered group, chosen when the provider is
 * constructed, and serves them by index through getCount and getRes from ImageBgResourceManager.
 * The constructor fills the list once: groups 0 to 8 each map to a set of items made by one of
 * three factory methods. Each factory loads the item's asset icon and sets its display text to the
 * item name. Two of them also mark the item as liked when its entry appears in the liked-filters
 * string. Any other group value leaves the list empty.
 */
package com.galmetra.libfilter.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import com.galmetra.libfilter.sketch.SketchFilter;
import com.galmetra.libfilter.sketch.SketchFilter.SketchType;

import photoeditor.photocollage.collageframepro.libfilter.R;

public class FilterListProvider implements ImageBgResourceManager {


    private Context context;
    private int group;
    /**
     * Comma-joined liked entries searched by substring; null or empty skips the liked check, so
     * items keep their default like-icon state.
     */
    private String likedFilters;

    /**
     * Holds the items in build order; the index passed to getRes is the position in this list, so
     * reordering the add calls changes which filter each index returns.
     */
    private List<FilterRes> items = new ArrayList<FilterRes>();

    public FilterListProvider(Context context, int group, String likedFils) {
        // These fields must be assigned before the group blocks run, because the factory methods
        // read context and likedFilters.
        this.likedFilters = likedFils;
        this.context = context;
        this.group = group;

        // At most one group block matches, so each clear runs on a list that is still empty. A
        // group outside 0 to 8 leaves the list empty, getCount returns 0 and any getRes call
        // throws from ArrayList.get.
        if (group == 0) {
            items.clear();
            // Every item in this group shares one icon asset, but each factory call loads that
            // asset again into its own bitmap.
            items.add(createFilterItem("C1", "filter/image/classic.png", GPUFilterType.GINGHAM));
            items.add(createFilterItem("C2", "filter/image/classic.png", GPUFilterType.CHARMES));
            items.add(createFilterItem("C3", "filter/image/classic.png", GPUFilterType.WILLOW));
            items.add(createFilterItem("C4", "filter/image/classic.png", GPUFilterType.ASHBY));
            items.add(createFilterItem("C5", "filter/image/classic.png", GPUFilterType.BWRetro));
            items.add(createFilterItem("C6", "filter/image/classic.png", GPUFilterType.CLARENDON));
            items.add(createFilterItem("C7", "filter/image/classic.png", GPUFilterType.INKWELL));
            items.add(createFilterItem("C8", "filter/image/classic.png", GPUFilterType.DOGPATCH));
        }
       
        if (group == 1) {
            items.clear();
            // Sketch items get a sketch type instead of a GPU filter type, and each uses its own
            // icon; they never show the like icon, whatever the liked string holds.
            items.add(createStyledItem("K1", "filter/image/sketch_color.png", SketchType.TYPE_COLORFUL));
            items.add(createStyledItem("K2", "filter/image/sketch_sketch.png", SketchType.TYPE_CLASSIC));

        }
        if (group == 2) {
            items.clear();
            items.add(createFilterItem("V1", "filter/image/vintage.png", GPUFilterType.AMARO));
            items.add(createFilterItem("V2", "filter/image/vintage.png", GPUFilterType.MAYFAIR));
            items.add(createFilterItem("V3", "filter/image/vintage.png", GPUFilterType.RISE));
            items.add(createFilterItem("V4", "filter/image/vintage.png", GPUFilterType.HUDSON));
            items.add(createFilterItem("V5", "filter/image/vintage.png", GPUFilterType.VALENCIA));
            items.add(createFilterItem("V6", "filter/image/vintage.png", GPUFilterType.SIERRA));
            items.add(createFilterItem("V7", "filter/image/vintage.png", GPUFilterType.TOASTER));
            items.add(createFilterItem("V8", "filter/image/vintage.png", GPUFilterType.BRANNAN));
        }
        if (group == 3) {
            items.clear();
            items.add(createFilterItem("S1", "filter/image/sweet.png", GPUFilterType.FADE_DARK_DESATURATE));
            items.add(createFilterItem("S2", "filter/image/sweet.png", GPUFilterType.FADE_DIFFUSED_MATTE));
            items.add(createFilterItem("S3", "filter/image/sweet.png", GPUFilterType.FADE_EVERYDAY));
            items.add(createFilterItem("S4", "filter/image/sweet.png", GPUFilterType.FADE_LIME));
            items.add(createFilterItem("S5", "filter/image/sweet.png", GPUFilterType.FADE_LUCID));
            items.add(createFilterItem("S6", "filter/image/sweet.png", GPUFilterType.FADE_RETRO));
            items.add(createFilterItem("S7", "filter/image/sweet.png", GPUFilterType.FADE_WHITE_WASH));
            items.add(createFilterItem("S8", "filter/image/sweet.png", GPUFilterType.FADE_BEAUTIFULLY));
        }
     
        if (group == 4) {
            items.clear();
            items.add(createFilterItem("L1", "filter/image/lomo.png", GPUFilterType.FILM_PREMIUM_6));
            items.add(createFilterItem("L2", "filter/image/lomo.png", GPUFilterType.FILM_PREMIUM_19));
            items.add(createFilterItem("L3", "filter/image/lomo.png", GPUFilterType.FILM_PREMIUM_31));
            items.add(createFilterItem("L4", "filter/image/lomo.png", GPUFilterType.FILM_RENDEZVOUS));
            items.add(createFilterItem("L5", "filter/image/lomo.png", GPUFilterType.FILM_18));
            items.add(createFilterItem("L6", "filter/image/lomo.png", GPUFilterType.FILM_NIGHT_FATE_2));
            items.add(createFilterItem("L7", "filter/image/lomo.png", GPUFilterType.FILM_NIGHT_FATE_6));
            items.add(createFilterItem("L8", "filter/image/lomo.png", GPUFilterType.FILM_NIGHT_FATE_3));
        }
        
        if (group == 5) {
            items.clear();
            items.add(createFilterItem("M1", "filter/image/fade.png", GPUFilterType.FOOD_ADJUST_TONE_COOL_SHADOWS));
            items.add(createFilterItem("M2", "filter/image/fade.png", GPUFilterType.FOOD_BRIGHTEN_MIDTONES));
            items.add(createFilterItem("M3", "filter/image/fade.png", GPUFilterType.FOOD_CALI));
            items.add(createFilterItem("M4", "filter/image/fade.png", GPUFilterType.FOOD_CONTRAST_HIGH_KEY));
            items.add(createFilterItem("M5", "filter/image/fade.png", GPUFilterType.FOOD_DETAILS_PAINT_IN_SATURATION));
            items.add(createFilterItem("M6", "filter/image/fade.png", GPUFilterType.FOOD_FIRST_CLASS));
            items.add(createFilterItem("M7", "filter/image/fade.png", GPUFilterType.FOOD_GEMMA));
            items.add(createFilterItem("M8", "filter/image/fade.png", GPUFilterType.FOOD_LUCIANA));
            items.add(createFilterItem("M9", "filter/image/fade.png", GPUFilterType.FOOD_ORTON));
            items.add(createFilterItem("M10", "filter/image/fade.png", GPUFilterType.FOOD_PRETTY_PEEPERS));
            items.add(createFilterItem("M11", "filter/image/fade.png", GPUFilterType.FOOD_RESTORE_COLOR));
        }
        if (group == 6) {
            items.clear();
            items.add(createFilterItem("B1", "filter/image/bw.png", GPUFilterType.HALO4));
            items.add(createFilterItem("B2", "filter/image/bw.png", GPUFilterType.HALO3));
            items.add(createFilterItem("B3", "filter/image/bw.png", GPUFilterType.HALO2));
            items.add(createFilterItem("B4", "filter/image/bw.png", GPUFilterType.HALO7));
            items.add(createFilterItem("B5", "filter/image/bw.png", GPUFilterType.HALO6));
            items.add(createFilterItem("B6", "filter/image/bw.png", GPUFilterType.HALO5));
            items.add(createFilterItem("B7", "filter/image/bw.png", GPUFilterType.HALO1));
        }
       
        if (group == 7) {
            items.clear();
            // Only this group builds FilterBarItem entries, each with its own alpha passed
            // unchanged to setAlpha; for example W3 uses 80 and W7 uses 15.
            items.add(createAlphaFilterItem("W1", "filter/image/winter.png", GPUFilterType.LOMO1, 40));
            items.add(createAlphaFilterItem("W2", "filter/image/winter.png", GPUFilterType.LOMO2, 40));
            items.add(createAlphaFilterItem("W3", "filter/image/winter.png", GPUFilterType.LOMO6, 80));
            items.add(createAlphaFilterItem("W4", "filter/image/winter.png", GPUFilterType.LOMO8, 45));
            items.add(createAlphaFilterItem("W5", "filter/image/winter.png", GPUFilterType.LOMO3, 60));
            items.add(createAlphaFilterItem("W6", "filter/image/winter.png", GPUFilterType.LOMO12, 50));
            items.add(createAlphaFilterItem("W7", "filter/image/winter.png", GPUFilterType.LOMO16, 15));
            items.add(createAlphaFilterItem("W8", "filter/image/winter.png", GPUFilterType.LOMO9, 30));
            items.add(createAlphaFilterItem("W9", "filter/image/winter.png", GPUFilterType.LOMO11, 80));
            items.add(createAlphaFilterItem("W10", "filter/image/winter.png", GPUFilterType.LOMO5, 80));
            items.add(createAlphaFilterItem("W11", "filter/image/winter.png", GPUFilterType.LOMO27, 90));
            items.add(createAlphaFilterItem("W12", "filter/image/winter.png", GPUFilterType.LOMO15, 30));
        }
      
        if (group == 8) {
            items.clear();
            // Names here continue the L numbering from group 4 (L1 to L8) rather than restarting,
            // so no L name is shared between the two groups.
            items.add(createFilterItem("L9", "filter/image/movie.png", GPUFilterType.RETRO_PS));
            items.add(createFilterItem("L10", "filter/image/movie.png", GPUFilterType.RETRO_A_VOL_1));
            items.add(createFilterItem("L11", "filter/image/movie.png", GPUFilterType.RETRO_A_VOL_20));
            items.add(createFilterItem("L12", "filter/image/movie.png", GPUFilterType.RETRO_AMBITIOUS));
            items.add(createFilterItem("L13", "filter/image/movie.png", GPUFilterType.RETRO_C_VOL_13));
            items.add(createFilterItem("L14", "filter/image/movie.png", GPUFilterType.RETRO_CP_24));
        }
       
    }


    /**
     * Builds a sketch item from an asset icon. Unlike the other factories it sets no GPU filter
     * type, enables sketching and ignores likedFilters, always turning the like icon off.
     */
    protected SketchFilter createStyledItem(String name, String iconFileName, SketchType sketchType) {
        Bitmap img = BitmapLoader.loadFromAsset(context.getResources(), iconFileName);
        SketchFilter item = new SketchFilter();
        item.setContext(context);
        item.setSketchType(sketchType);
        item.setName(name);
        item.setIconFileName(iconFileName);
        // The icon is marked FILTERED while the image source is the asset, the same pairing all
        // three factories use.
        item.setIconType(ImageSourceType.FILTERED);
        item.setImageType(ImageSourceType.ASSERT);
        item.setShowText(name);
        item.setIsShowText(true);
        item.setSRC(img);
        item.setSketchEnabled(true);
        item.setIsShowLikeIcon(false);
        return item;
    }


    /**
     * Reports how many items were built for this group, which is zero for an unknown group.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Builds a GPU filter item typed as FilterRes but backed by a SketchFilter instance, without
     * setting a sketch type or enabling sketching.
     */
    protected FilterRes createFilterItem(String name, String iconFileName,
                                        GPUFilterType type) {
        Bitmap img = BitmapLoader.loadFromAsset(context.getResources(), iconFileName);
        FilterRes item = new SketchFilter();
        item.setContext(context);
        item.setName(name);
        item.setFilterType(type);
        item.setIconFileName(iconFileName);
        item.setIconType(ImageSourceType.FILTERED);
        item.setImageType(ImageSourceType.ASSERT);
        item.setShowText(name);
        item.setIsShowText(true);

        item.setSRC(img);
        // liked filters are stored as "name,type,iconFileName" entries
        if (likedFilters != null && !"".equals(likedFilters)) {
            if (likedFilters
                    .contains(name + ("," + type + "," + iconFileName))) {
                item.setIsShowLikeIcon(true);
            } else {
                item.setIsShowLikeIcon(false);
            }
        }
        return item;
    }

    /**
     * Builds a FilterBarItem with the given alpha and a black text colour from app resources; its
     * liked check is the same as createFilterItem's.
     */
    protected FilterBarItem createAlphaFilterItem(String name, String iconFileName,
                                        GPUFilterType type, int alpha) {
        Bitmap img = BitmapLoader.loadFromAsset(context.getResources(), iconFileName);
        FilterBarItem item = new FilterBarItem();
        item.setContext(context);
        item.setName(name);
        item.setFilterType(type);
        item.setIconFileName(iconFileName);
        item.setIconType(ImageSourceType.FILTERED);
        item.setImageType(ImageSourceType.ASSERT);
        item.setShowText(name);
        item.setIsShowText(true);
        // Only items from this factory set a text colour; items from the other two keep their
        // class default.
        item.setTextColor(context.getResources().getColor(
                R.color.black));
        item.setAlpha(alpha);
        item.setSRC(img);
        if (likedFilters != null && !"".equals(likedFilters)) {
            if (likedFilters
                    .contains(name + ("," + type + "," + iconFileName))) {
                item.setIsShowLikeIcon(true);
            } else {
                item.setIsShowLikeIcon(false);
            }
        }
        return item;
    }

    /**
     * Returns the item at position i in build order; i must be in 0 to getCount() - 1, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    @Override
    public ResourceItem getRes(int i) {
        return items.get(i);
    }

}
