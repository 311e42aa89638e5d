/*
 * Builds one ordered list of 24 background choices of three kinds and serves it by index through
 * ImageBgResourceManager. The constructor fills it once: seven solid colors at indices 0 to 6,
 * seven two-color linear gradients at 7 to 13, and ten image backgrounds at 14 to 23. Each kind
 * comes from its own factory method, which stamps the shared context, a name and a visible label.
 * Callers treat the index as the picker position, so inserting or reordering adds shifts every
 * later entry.
 */
package com.galmetra.libsquare.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import java.util.ArrayList;
import java.util.List;

import com.galmetra.libfuncview.background.GradientBackgroundResource;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import photoeditor.photocollage.collageframepro.libsquare.R;

/**
 * BackgroundList
 *
 */

public class GradientBackgroundList implements ImageBgResourceManager {

    /**
     * Typed as ResourceItem so color, gradient and image entries can share one list; getRes
     * returns them without telling the kinds apart.
     */
    List<ResourceItem> items = new ArrayList<ResourceItem>();

    public GradientBackgroundList(Context context) {
        // Must come first: the context field is declared at the bottom of the class, but every
        // create call below reads it and createGradientItem calls getResources() on it, so a later
        // assignment would throw NullPointerException.
        this.context = context;

        items.clear();

        //fresh color
        items.add(this.createColorItem("bg_fresh0", R.color.white, "P1"));
        // Index 1; the solid colors are passed as color resource ids, not resolved color values.
        items.add(this.createColorItem("bg_fresh30", R.color.black, "P2"));
        items.add(this.createColorItem("bg_fresh1", R.color.bg_fresh1, "P3"));
        items.add(this.createColorItem("bg_fresh2", R.color.bg_fresh2, "P4"));
        items.add(this.createColorItem("bg_fresh3", R.color.bg_fresh3, "P5"));
        items.add(this.createColorItem("bg_fresh7", R.color.bg_fresh7, "P6"));
        items.add(this.createColorItem("bg_fresh8", R.color.bg_fresh8, "P7"));

        //gradient
        items.add(this.createGradientItem("gradient3", R.color.bg_gradient_3_2, R.color.bg_gradient_3_1, Orientation.TR_BL, GradientDrawable.LINEAR_GRADIENT, "G1"));
        // In each gradient color1 sits at the start of the orientation and color2 at its end, so
        // argument order matters: here TL_BR runs from bg_gradient_4_1 at top-left to
        // bg_gradient_4_2 at bottom-right, while gradient3 above passes its _2 color first.
        items.add(this.createGradientItem("gradient4", R.color.bg_gradient_4_1, R.color.bg_gradient_4_2, Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT, "G2"));
        items.add(this.createGradientItem("gradient5", R.color.bg_gradient_5_2, R.color.bg_gradient_5_1, Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT, "G3"));
        items.add(this.createGradientItem("gradient6", R.color.bg_gradient_6_1, R.color.bg_gradient_6_2, Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT, "G4"));
        items.add(this.createGradientItem("gradient9", R.color.bg_gradient_9_1, R.color.bg_gradient_9_2, Orientation.TL_BR, GradientDrawable.LINEAR_GRADIENT, "G5"));
        items.add(this.createGradientItem("gradient10", R.color.bg_gradient_10_2, R.color.bg_gradient_10_1, Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT, "G6"));
        items.add(this.createGradientItem("gradient11", R.color.bg_gradient_11_1, R.color.bg_gradient_11_2, Orientation.TOP_BOTTOM, GradientDrawable.LINEAR_GRADIENT, "G7"));

        // Image entries start at index 14 (7 colors + 7 gradients); each pairs a small icon path
        // with a full image path under bg/.
        this.items.add(this.createImageItem("b1", ScaleType.SCALE, "bg/icon/icon_1.png", "bg/image/img_1.jpg", "B1"));
        this.items.add(this.createImageItem("b2", ScaleType.SCALE, "bg/icon/icon_2.png", "bg/image/img_2.jpg", "B2"));
        this.items.add(this.createImageItem("b3", ScaleType.SCALE, "bg/icon/icon_3.png", "bg/image/img_3.jpg", "B3"));
        this.items.add(this.createImageItem("b4", ScaleType.SCALE, "bg/icon/icon_4.png", "bg/image/img_4.jpg", "B4"));
        this.items.add(this.createImageItem("b5", ScaleType.SCALE, "bg/icon/icon_5.png", "bg/image/img_5.jpg", "B5"));
        this.items.add(this.createImageItem("b6", ScaleType.SCALE, "bg/icon/icon_6.png", "bg/image/img_6.jpg", "B6"));
        this.items.add(this.createImageItem("b7", ScaleType.SCALE, "bg/icon/icon_7.png", "bg/image/img_7.jpg", "B7"));
        this.items.add(this.createImageItem("b8", ScaleType.SCALE, "bg/icon/icon_8.png", "bg/image/img_8.jpg", "B8"));
        this.items.add(this.createImageItem("b9", ScaleType.SCALE, "bg/icon/icon_9.png", "bg/image/img_9.jpg", "B9"));
        this.items.add(this.createImageItem("b10", ScaleType.SCALE, "bg/icon/icon_10.png", "bg/image/img_10.jpg", "B10"));
    }

    protected ImageResource createImageItem(
            String id, ScaleType scaleType,
            String iconFileName, String fileName, String showText) {
        ImageResource item = new ImageResource();
        item.setContext(this.context);
        item.setName(id);
        item.setIconFileName(iconFileName);
        item.setIconType(ImageSourceType.ASSERT);
        item.setImageFileName(fileName);
        item.setImageType(ImageSourceType.ASSERT);
        item.setScaleType(scaleType);

        item.setShowText(showText);
        item.setIsShowText(true);
        return item;
    }

    /**
     * Stores only the resource id; turning it into a color value is left to ColorResource.
     */
    protected ColorResource createColorItem (String id, int color_id, String showText){
        ColorResource item = new ColorResource();
        item.setContext(context);
        item.setName(id);
        item.setColorResId(color_id);
        item.setShowText(showText);
        item.setIsShowText(true);
        return item;
    }

    protected GradientBackgroundResource createGradientItem (String id, int color1, int color2, GradientDrawable.Orientation orientation, int type, String showText){
        // Colors are resolved here, at construction, so building the list needs a context whose
        // resources hold every gradient color id; a missing id makes getColor throw
        // Resources.NotFoundException.
        int[] gradientColors = {
                context.getResources().getColor(color1),
                context.getResources().getColor(color2)
        };
        GradientBackgroundResource item = new GradientBackgroundResource();
        item.setContext(context);
        item.setName(id);
        item.setColors(gradientColors);
        item.setOrientation(orientation);
        // Receives a GradientDrawable type constant; every entry in this list passes
        // LINEAR_GRADIENT.
        item.setGradientType(type);
        item.setShowText(showText);
        item.setIsShowText(true);
        return item;
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public ResourceItem getRes(int position) {
        // Position must be 0 to getCount() - 1, or ArrayList throws IndexOutOfBoundsException.
        return this.items.get(position);
    }

    private Context context;
}
