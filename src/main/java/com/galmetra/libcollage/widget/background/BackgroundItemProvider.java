/*
 * Builds the fixed list of background choices for one request code and hands it out by index. The
 * constructor fills the list once: code 0 gives 28 solid colours, code 1 gives white, black, a
 * Color entry and 29 asset images, and any other code gives an empty list. buildColorItem and
 * buildItem each create one resource bound to the stored context, with a white label on the shared
 * text background colour. BackgroundAdapter reads the list back in order through getCount and
 * getRes.
 */
package com.galmetra.libcollage.widget.background;

import android.content.Context;
import android.graphics.Color;

import com.galmetra.libcollage.resource.background.BackgroundImageResource;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class BackgroundItemProvider implements ImageBgResourceManager {

    public BackgroundItemProvider(Context context, int requestCode) {
        super();
        // The context is stored before any item is built, because both builders read resources
        // through it and attach it to each item.
        this.context = context;
        items.clear();
        if (requestCode == 0) {
            // Solid colours in label order. The third argument runs from 2 to 29, so the labels
            // run C1 to C28 and the tile at list position p reads C(p + 1). The resource names go
            // from bg_fresh25 to bg_fresh27, so from there on each name's number is one above its
            // label number.
            items.add(buildColorItem("bg_fresh1", R.color.collage_bg_fresh1, 2));
            items.add(buildColorItem("bg_fresh2", R.color.collage_bg_fresh2, 3));
            items.add(buildColorItem("bg_fresh3", R.color.collage_bg_fresh3, 4));
            items.add(buildColorItem("bg_fresh4", R.color.collage_bg_fresh4, 5));
            items.add(buildColorItem("bg_fresh5", R.color.collage_bg_fresh5, 6));
            items.add(buildColorItem("bg_fresh6", R.color.collage_bg_fresh6, 7));
            items.add(buildColorItem("bg_fresh7", R.color.collage_bg_fresh7, 8));
            items.add(buildColorItem("bg_fresh8", R.color.collage_bg_fresh8, 9));
            items.add(buildColorItem("bg_fresh9", R.color.collage_bg_fresh9, 10));
            items.add(buildColorItem("bg_fresh10", R.color.collage_bg_fresh10, 11));
            items.add(buildColorItem("bg_fresh11", R.color.collage_bg_fresh11, 12));
            items.add(buildColorItem("bg_fresh12", R.color.collage_bg_fresh12, 13));
            items.add(buildColorItem("bg_fresh13", R.color.collage_bg_fresh13, 14));
            items.add(buildColorItem("bg_fresh14", R.color.collage_bg_fresh14, 15));
            items.add(buildColorItem("bg_fresh15", R.color.collage_bg_fresh15, 16));
            items.add(buildColorItem("bg_fresh16", R.color.collage_bg_fresh16, 17));
            items.add(buildColorItem("bg_fresh17", R.color.collage_bg_fresh17, 18));
            items.add(buildColorItem("bg_fresh18", R.color.collage_bg_fresh18, 19));
            items.add(buildColorItem("bg_fresh19", R.color.collage_bg_fresh19, 20));
            items.add(buildColorItem("bg_fresh20", R.color.collage_bg_fresh20, 21));
            items.add(buildColorItem("bg_fresh21", R.color.collage_bg_fresh21, 22));
            items.add(buildColorItem("bg_fresh22", R.color.collage_bg_fresh22, 23));
            items.add(buildColorItem("bg_fresh23", R.color.collage_bg_fresh23, 24));
            items.add(buildColorItem("bg_fresh24", R.color.collage_bg_fresh24, 25));
            items.add(buildColorItem("bg_fresh25", R.color.collage_bg_fresh25, 26));
            items.add(buildColorItem("bg_fresh27", R.color.collage_bg_fresh27, 27));
            items.add(buildColorItem("bg_fresh28", R.color.collage_bg_fresh28, 28));
            items.add(buildColorItem("bg_fresh29", R.color.collage_bg_fresh29, 29));
        } else if (requestCode == 1) {
            //基本背景
            items.add(buildColorItem("bg_fresh0", R.color.white, 2));
            // For code 1 the list starts with white (C1) and black (C2). The Color entry follows
            // at position 2, which CollageBackgroundView treats as the button that opens the
            // colour list rather than as a background.
            items.add(buildColorItem("bg_fresh30", R.color.black, 3));
            // The index -1 gives this entry the label Color, and it uses the same asset for both
            // icon and full image.
            items.add(buildItem("basic_color", ImageResource.ScaleType.TITLE, "common_bg" + "/color_icon" + ".png", "common_bg" + "/color_icon" + ".png", -1));
            // Each image entry pairs a PNG icon (the _i file) with a JPG full image under
            // common_bg/basic. The index runs 0 to 28, giving labels P1 to P29. Every entry has
            // the name basic_01, so the label and file paths, not the name, tell them apart. The
            // scale type is TITLE or SCALE per entry, and the numbers in the file names do not
            // follow list order.
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_61_i" + ".png", "common_bg" + "/basic/" + "basic_61" + ".jpg", 0));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_62_i" + ".png", "common_bg" + "/basic/" + "basic_62" + ".jpg", 1));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_7_i" + ".png", "common_bg" + "/basic/" + "basic_7" + ".jpg", 2));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_70_i" + ".png", "common_bg" + "/basic/" + "basic_70" + ".jpg", 3));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_71_i" + ".png", "common_bg" + "/basic/" + "basic_71" + ".jpg", 4));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_16_i" + ".png", "common_bg" + "/basic/" + "basic_16" + ".jpg", 5));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_33_i" + ".png", "common_bg" + "/basic/" + "basic_33" + ".jpg", 6));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_32_i" + ".png", "common_bg" + "/basic/" + "basic_32" + ".jpg", 7));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_50_i" + ".png", "common_bg" + "/basic/" + "basic_50" + ".jpg", 8));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_51_i" + ".png", "common_bg" + "/basic/" + "basic_51" + ".jpg", 9));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_52_i" + ".png", "common_bg" + "/basic/" + "basic_52" + ".jpg", 10));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_53_i" + ".png", "common_bg" + "/basic/" + "basic_53" + ".jpg", 11));
            items.add(buildItem("basic_01", ImageResource.ScaleType.TITLE, "common_bg" + "/basic/" + "basic_60_i" + ".png", "common_bg" + "/basic/" + "basic_60" + ".jpg", 12));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_20_i" + ".png", "common_bg" + "/basic/" + "basic_20" + ".jpg", 13));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_21_i" + ".png", "common_bg" + "/basic/" + "basic_21" + ".jpg", 14));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_22_i" + ".png", "common_bg" + "/basic/" + "basic_22" + ".jpg", 15));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_23_i" + ".png", "common_bg" + "/basic/" + "basic_23" + ".jpg", 16));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_24_i" + ".png", "common_bg" + "/basic/" + "basic_24" + ".jpg", 17));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_25_i" + ".png", "common_bg" + "/basic/" + "basic_25" + ".jpg", 18));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_26_i" + ".png", "common_bg" + "/basic/" + "basic_26" + ".jpg", 19));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_31_i" + ".png", "common_bg" + "/basic/" + "basic_31" + ".jpg", 20));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_40_i" + ".png", "common_bg" + "/basic/" + "basic_40" + ".jpg", 21));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_41_i" + ".png", "common_bg" + "/basic/" + "basic_41" + ".jpg", 22));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_42_i" + ".png", "common_bg" + "/basic/" + "basic_42" + ".jpg", 23));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_43_i" + ".png", "common_bg" + "/basic/" + "basic_43" + ".jpg", 24));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_44_i" + ".png", "common_bg" + "/basic/" + "basic_44" + ".jpg", 25));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_45_i" + ".png", "common_bg" + "/basic/" + "basic_45" + ".jpg", 26));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_46_i" + ".png", "common_bg" + "/basic/" + "basic_46" + ".jpg", 27));
            items.add(buildItem("basic_01", ImageResource.ScaleType.SCALE, "common_bg" + "/basic/" + "basic_30_i" + ".png", "common_bg" + "/basic/" + "basic_30" + ".jpg", 28));
        }
    }

    /**
     * Read by both builders; set once in the constructor.
     */
    private Context context;
    /**
     * Filled only in the constructor; getRes indexes into it directly.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    /**
     * Both the icon and the full image are loaded from assets (ImageSourceType.ASSERT). The label
     * depends only on i: -1 gives Color, and any other value gives "P" + (i + 1), so 0 gives P1
     * and 28 gives P29. The name and scale type are stored as given.
     */
    protected BackgroundImageResource buildItem(String name, ImageResource.ScaleType imageScaleType, String iconFileName, String imageFileName, int i) {
        BackgroundImageResource item = new BackgroundImageResource();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFileName);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setImageFileName(imageFileName);
        item.setImageType(ResourceItem.ImageSourceType.ASSERT);
        item.setScaleType(imageScaleType);

        if (i == -1) {
            item.setShowText("Color");
        } else {
            item.setShowText("P" + (i + 1));
        }
        item.setIsShowText(true);
        item.setTextColor(Color.WHITE);
        // Every item gets the same text background colour, resolved here from the context.
        // BackgroundAdapter paints it behind the label when the item's isSetTextBgColor is true.
        item.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return item;
    }

    /**
     * The label is "C" + (i - 1). For example, 2 gives C1 and 29 gives C28. The color argument is
     * a colour resource, resolved through the item's context.
     */
    protected ColorResource buildColorItem(String name, int color, int i) {
        ColorResource item = new ColorResource();
        item.setContext(context);
        item.setName(name);
        item.setColorResId(color);
        item.setShowText("C" + (i - 1));
        item.setIsShowText(true);
        item.setTextColor(Color.WHITE);
        item.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));
        return item;
    }

    @Override
    public int getCount() {
        // 28 for code 0, 31 for code 1, 0 for any other code.
        return items.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        // No bounds check. Index must be less than getCount().
        return items.get(index);
    }

}
