/*
 * Builds the background items for one group, picked by the type passed to the constructor. Type 0
 * yields 22 two-colour gradients, type 1 yields 30 solid colours, and type 2 yields 20 tiled
 * images from bundled assets. Types above 3 load the numbered subfolders of a downloaded material,
 * one cache-backed image item per folder. Colour resource ids are resolved through the context
 * while each item is built, so the context must be usable during construction. getCount and getRes
 * then expose the finished list in build order.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.galmetra.libcollage.resource.background.BackgroundImageResource;
import com.galmetra.libcollage.resource.background.GradientBackgroundResource;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class BgItemSource implements ImageBgResourceManager
{
    /**
     * The items of this one group in the order added; the constructor fills it and nothing later
     * changes it.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    private Context context;

    /**
     * Group index this instance was built for: 0 to 2 select built-in groups, and larger values
     * select a downloaded material.
     */
    private int type;

    public BgItemSource(
        Context context,
        int type,
        List<MaterialResource> materials
    ) {
        // Stored first because the create helpers below read this field rather than a parameter.
        this.context = context;
        this.items.clear();
        // Assigned before the branch below, which dispatches on it.
        this.type = type;
        if( this.type == 0 )
        {
            // Each gradient pairs a preview icon from the gradient asset folder with two colour
            // resources; the first becomes index 0, the start, and the second index 1, the end, of
            // the array built in createGradient.
            this.items.add(
                this.createGradient(
                    "gradient1",
                    "gradient/1.png",
                    R.color.bg_gradient_1_1,
                    R.color.bg_gradient_1_2,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    0
                )
            );

            // Gradients 2, 7, 12, 16 and 20 run LEFT_RIGHT; the direction is passed through to the
            // resource unchanged.
            this.items.add(
                this.createGradient(

                    "gradient2",
                    "gradient/2.png",
                    R.color.bg_gradient_2_1,
                    R.color.bg_gradient_2_2,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            );
            // Here and in entries 5, 8, 10, 13 and 15 the _2 colour is passed as the start and _1
            // as the end, the reverse of the pairing in the other entries.
            this.items.add(

                this.createGradient(

                    "gradient3",
                    "gradient/3.png",
                    R.color.bg_gradient_3_2,
                    R.color.bg_gradient_3_1,
                    GradientDrawable.Orientation.TR_BL,
                    0
                )
            );

            this.items.add(
                this.createGradient(

                    "gradient4",
                    "gradient/4.png",
                    R.color.bg_gradient_4_1,
                    R.color.bg_gradient_4_2,
                    GradientDrawable.Orientation.TL_BR,
                    0
                )
            );
            // This entry and entries 10 and 15 pass gradient type 1; every other gradient passes
            // 0.
            this.items.add(
                this.createGradient(

                    "gradient5",
                    "gradient/5.png",
                    R.color.bg_gradient_5_2,
                    R.color.bg_gradient_5_1,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    1
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient6",
                    "gradient/6.png",
                    R.color.bg_gradient_6_1,
                    R.color.bg_gradient_6_2,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient7",
                    "gradient/7.png",
                    R.color.bg_gradient_7_1,
                    R.color.bg_gradient_7_2,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient8",
                    "gradient/8.png",
                    R.color.bg_gradient_8_2,
                    R.color.bg_gradient_8_1,
                    GradientDrawable.Orientation.TR_BL,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient9",
                    "gradient/9.png",
                    R.color.bg_gradient_9_1,
                    R.color.bg_gradient_9_2,
                    GradientDrawable.Orientation.TL_BR,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient10",
                    "gradient/10.png",
                    R.color.bg_gradient_10_2,
                    R.color.bg_gradient_10_1,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    1
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient11",
                    "gradient/11.png",
                    R.color.bg_gradient_11_1,
                    R.color.bg_gradient_11_2,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient12",
                    "gradient/12.png",
                    R.color.bg_gradient_12_1,
                    R.color.bg_gradient_12_2,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient13",
                    "gradient/13.png",
                    R.color.bg_gradient_13_2,
                    R.color.bg_gradient_13_1,
                    GradientDrawable.Orientation.TR_BL,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient14",
                    "gradient/14.png",
                    R.color.bg_gradient_14_1,
                    R.color.bg_gradient_14_2,
                    GradientDrawable.Orientation.TL_BR,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient15",
                    "gradient/15.png",
                    R.color.bg_gradient_15_2,
                    R.color.bg_gradient_15_1,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    1
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient16",
                    "gradient/16.png",
                    R.color.bg_gradient_16_1,
                    R.color.bg_gradient_16_2,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient17",
                    "gradient/17.png",
                    R.color.bg_gradient_17_1,
                    R.color.bg_gradient_17_2,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    0
                )
            );
            // Entries 18 and 22 are the only gradients using the BL_TR orientation.
            this.items.add(

                this.createGradient(

                    "gradient18",
                    "gradient/18.png",
                    R.color.bg_gradient_18_1,
                    R.color.bg_gradient_18_2,
                    GradientDrawable.Orientation.BL_TR,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient19",
                    "gradient/19.png",
                    R.color.bg_gradient_19_1,
                    R.color.bg_gradient_19_2,
                    GradientDrawable.Orientation.TL_BR,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient20",
                    "gradient/20.png",
                    R.color.bg_gradient_20_1,
                    R.color.bg_gradient_20_2,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    0
                )
            );
            this.items.add(

                this.createGradient(

                    "gradient21",
                    "gradient/21.png",
                    R.color.bg_gradient_21_1,
                    R.color.bg_gradient_21_2,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    0
                )
            );
            // Last gradient: the list now holds 22 items, indices 0 to 21.
            this.items.add(

                this.createGradient(

                    "gradient22",
                    "gradient/22.png",
                    R.color.bg_gradient_22_1,
                    R.color.bg_gradient_22_2,
                    GradientDrawable.Orientation.BL_TR,
                    0
                )
            );
        }else if(this.type == 1){
            // Solid colours: each name is paired with a colour resource that createStickerGroup
            // resolves at once, starting with white and black before the numbered colours.
            this.items.add(this.createStickerGroup("bg_fresh0", R.color.white));
            // Black sits second in the list, ahead of bg_fresh1, although its name carries the
            // number 30.
            this.items.add(this.createStickerGroup("bg_fresh30", R.color.black));
            this.items.add(this.createStickerGroup("bg_fresh1", R.color.bg_fresh1));
            this.items.add(this.createStickerGroup("bg_fresh2", R.color.bg_fresh2));
            this.items.add(this.createStickerGroup("bg_fresh3", R.color.bg_fresh3));
            this.items.add(this.createStickerGroup("bg_fresh4", R.color.bg_fresh4));
            this.items.add(this.createStickerGroup("bg_fresh5", R.color.bg_fresh5));
            this.items.add(this.createStickerGroup("bg_fresh6", R.color.bg_fresh6));
            this.items.add(this.createStickerGroup("bg_fresh7", R.color.bg_fresh7));
            this.items.add(this.createStickerGroup("bg_fresh8", R.color.bg_fresh8));
            this.items.add(this.createStickerGroup("bg_fresh9", R.color.bg_fresh9));
            this.items.add(this.createStickerGroup("bg_fresh10", R.color.bg_fresh10));
            this.items.add(this.createStickerGroup("bg_fresh11", R.color.bg_fresh11));
            this.items.add(this.createStickerGroup("bg_fresh12", R.color.bg_fresh12));
            this.items.add(this.createStickerGroup("bg_fresh13", R.color.bg_fresh13));
            this.items.add(this.createStickerGroup("bg_fresh14", R.color.bg_fresh14));
            this.items.add(this.createStickerGroup("bg_fresh15", R.color.bg_fresh15));
            this.items.add(this.createStickerGroup("bg_fresh16", R.color.bg_fresh16));
            this.items.add(this.createStickerGroup("bg_fresh17", R.color.bg_fresh17));
            this.items.add(this.createStickerGroup("bg_fresh18", R.color.bg_fresh18));
            this.items.add(this.createStickerGroup("bg_fresh19", R.color.bg_fresh19));
            this.items.add(this.createStickerGroup("bg_fresh20", R.color.bg_fresh20));
            this.items.add(this.createStickerGroup("bg_fresh21", R.color.bg_fresh21));
            this.items.add(this.createStickerGroup("bg_fresh22", R.color.bg_fresh22));
            this.items.add(this.createStickerGroup("bg_fresh23", R.color.bg_fresh23));
            this.items.add(this.createStickerGroup("bg_fresh24", R.color.bg_fresh24));
            this.items.add(this.createStickerGroup("bg_fresh25", R.color.bg_fresh25));
            this.items.add(this.createStickerGroup("bg_fresh27", R.color.bg_fresh27));
            this.items.add(this.createStickerGroup("bg_fresh28", R.color.bg_fresh28));
            // Last colour entry: the list holds 30 items, indices 0 to 29.
            this.items.add(this.createStickerGroup("bg_fresh29", R.color.bg_fresh29));
        }else if(this.type == 2){
            // Tiled images: every entry here uses scale type TITLE, with a small icon asset for
            // the grid and a main asset for the background.
            this.items.add(
                    this.createSticker(
                            "basic_main_1",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_1.png",
                            "bg/basic/basic_main_1.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_2",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_2.png",
                            "bg/basic/basic_main_2.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_3",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_3.png",
                            "bg/basic/basic_main_3.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_4",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_4.png",
                            "bg/basic/basic_main_4.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_5",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_5.png",
                            "bg/basic/basic_main_5.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_6",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_6.png",
                            "bg/basic/basic_main_6.png"
                    )
            );
            this.items.add(
                    this.createSticker(
                            "basic_main_7",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_7.png",
                            "bg/basic/basic_main_7.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_8",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_8.png",
                            "bg/basic/basic_main_8.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_9",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_9.png",
                            "bg/basic/basic_main_9.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_10",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_10.png",
                            "bg/basic/basic_main_10.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_11",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_11.png",
                            "bg/basic/basic_main_11.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_12",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_12.png",
                            "bg/basic/basic_main_12.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_13",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_13.png",
                            "bg/basic/basic_main_13.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_14",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_14.png",
                            "bg/basic/basic_main_14.png"
                    )
            );

            this.items.add(

                    this.createSticker(

                            "basic_main_15",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_15.png",
                            "bg/basic/basic_main_15.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_16",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_16.png",
                            "bg/basic/basic_main_16.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_17",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_17.png",
                            "bg/basic/basic_main_17.png"
                    )
            );
            this.items.add(

                    this.createSticker(

                            "basic_main_18",
                            ImageResource.ScaleType.TITLE,
                            "bg/basic/basic_icon_18.png",
                            "bg/basic/basic_main_18.png"
                    )
            );
            // Entries 19 and 20 use a single file as both icon and image.
            this.items.add(

                    this.createSticker(

                            "basic_main_19",
                            ImageResource.ScaleType.TITLE,
                            "bg/test/fb11.png",
                            "bg/test/fb11.png"
                    )
            );
            // Last tiled entry: the list holds 20 items, indices 0 to 19.
            this.items.add(

                    this.createSticker(

                            "basic_main_20",
                            ImageResource.ScaleType.TITLE,
                            "bg/test/fb45.png",
                            "bg/test/fb45.png"
                    )
            );

        }
        else
        {
            // Downloaded groups follow the three built-in ones
            if( this.type != 3 && materials!= null && this.type < (materials.size() +3) )
            {
                // Type 3 fails the condition and leaves the list empty, as does a null material
                // list; otherwise the material index is type - 3, so type 5 with 4 materials
                // passes 5 < 7 and loads materials.get(2).
                this.addStickers(materials.get(this.type - 3) );
            }
        }
    }

    /**
     * Every child of the material folder whose name is all digits becomes one item, added in
     * numeric order; a material whose content is not downloaded adds nothing.
     */
    private void addStickers(MaterialResource material){
        if(material.isContentDownloaded()){
            String dir = material.getContentFilePath();
            File file = new File(dir);
            // list() returns null when the path is not a readable directory, and the loop below
            // then has nothing to add.
            String[] materialList = file.list();
            List<Integer> list = new ArrayList<>();
            if (materialList != null)
            {
                for (String materialTitle : materialList){
                    if (isNumeric(materialTitle))
                        list.add(Integer.valueOf(materialTitle));
                }
            }
            // Sorting the parsed integers gives numeric order, so folder 10 follows folder 2
            // instead of preceding it as a string sort would.
            Collections.sort(list);

            for(int materialTitle : list){
                // SCALE is the default, kept when the material has no arguments or its first
                // argument is not a digit string.
                ImageResource.ScaleType scaleType = ImageResource.ScaleType.SCALE;
                Object[] objects = material.getArgs();
                // The first argument picks the scale: the string "1" gives TITLE, while "0" or any
                // other value keeps SCALE. It does not depend on the folder, so all items of one
                // material share a scale.
                if(objects != null && objects.length > 0 && objects[0] != null && objects[0] instanceof  String){
                    if (isNumeric((String)objects[0]) &&Integer.valueOf((String)objects[0])==0)
                        scaleType = ImageResource.ScaleType.SCALE;
                    else if (isNumeric((String)objects[0]) &&Integer.valueOf((String)objects[0])==1)
                        scaleType = ImageResource.ScaleType.TITLE;
                }

                // Folder 7 of a material yields the name <uniqueName>_name_7, the icon
                // <dir>/7/icon.pdata and the image <dir>/7/main.jdata.
                BackgroundImageResource item = createSticker(material.getUniqueName() + "_name_" + materialTitle, scaleType, material.getContentFilePath() + "/" + materialTitle + "/icon.pdata", material.getContentFilePath() + "/" + materialTitle + "/main.jdata");
                // createSticker marks both sources ASSERT; they are switched to CACHE because
                // these paths lie in the material's content directory.
                item.setImageType(ResourceItem.ImageSourceType.CACHE);
                item.setIconType(ResourceItem.ImageSourceType.CACHE);
                items.add(item);
            }


        }
    }

    /**
     * Same digit test as in the group source: true when every character is a digit, and true for
     * an empty string.
     */
    private boolean isNumeric(String str) {
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    /**
     * The icon comes from asset and the image from url, both marked ASSERT, with the given scale
     * type; downloaded items change the source types afterwards.
     */
    protected BackgroundImageResource createSticker(
        String name,
        ImageResource.ScaleType scaleType,
        String asset,
        String url )
    {
        BackgroundImageResource res = new BackgroundImageResource();
        res.setContext(context);
        res.setName(name);

        res.setIconFileName(asset);
        res.setIconType(ResourceItem.ImageSourceType.ASSERT);

        res.setImageFileName(url);
        res.setImageType(ResourceItem.ImageSourceType.ASSERT);
        res.setScaleType( scaleType );
        return res;
    }

    /**
     * A color entry takes the colour of the resource id, resolved when the item is built.
     */
    protected ColorResource createStickerGroup( String name, int color)
    {
        // Colour items carry no icon or image file, only the name and the resolved colour.
        ColorResource res = new ColorResource();
        res.setContext(context);
        res.setName(name);

        // Resources.getColor throws Resources.NotFoundException for an id with no colour resource,
        // which would abort the constructor.
        res.setColor(context.getResources().getColor(color));
        return res;
    }

    /**
     * Gradient items carry only a preview icon and no image file; their look is set by the two
     * resolved colours, the start orientation and the gradient type, all passed through unchanged.
     */
    protected GradientBackgroundResource createGradient(
        String name,
        String asset,
        int startColor,
        int endColor,
        GradientDrawable.Orientation orientation,
        int gradientType )
    {
        // Index 0 is the start colour and index 1 the end colour, both resolved now instead of
        // when drawn.
        int[] colors =
        {
            this.context.getResources().getColor(startColor),
            this.context.getResources().getColor(endColor)
        };

        GradientBackgroundResource res = new GradientBackgroundResource();
        res.setContext(context);
        res.setName(name);

        res.setIconFileName(asset);
        res.setIconType(ResourceItem.ImageSourceType.ASSERT);

        res.setColors(colors);
        res.setStartOrientation(orientation);
        res.setGradientType(gradientType);
        return res;
    }

    @Override
    public int getCount()
    {
        // Counts only what the constructor added; for type 3, or when the material is missing or
        // not downloaded, this is 0.
        return this.items.size();
    }

    @Override
    public ResourceItem getRes(int index )
    {
        // Throws IndexOutOfBoundsException outside 0..getCount()-1, so an empty list rejects every
        // index.
        return this.items.get(index);
    }
}
