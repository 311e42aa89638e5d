/*
 * Builds the full list of background categories for the picker once, when the manager is
 * constructed, and serves that list through ResourceGroupProvider. The constructor first scans
 * downloaded groups under the material directory. It then adds the built-in solid-color and
 * gradient groups and every custom group found in the assets. Next it sorts the list by each
 * category's value and records each category's child and page counts in arrays indexed like the
 * sorted list. Every group gets loadValue called with the same key that getTitle returns. Each
 * image group, online or asset, is described by an info.json plus parallel images and icons
 * folders whose files are paired by index.
 */
package com.galmetra.libfuncview.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.galmetra.libfuncview.onlinestore.resource.EffectCacheUtil;
import com.galmetra.libfuncview.res.ResourceCategory;
import com.galmetra.libfuncview.res.ResourceCategory.ResourceSource;
import com.galmetra.libfuncview.res.ResourceGroupProvider;
import com.galmetra.libfuncview.util.FileUtils;

import org.calmebex.instatextview.font.FontConfigLoader;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BgManager implements  ResourceGroupProvider{
    /**
     * Holds the categories in sorted order after construction. getCategories returns this same
     * list object, so a caller that changes it also changes the list the count arrays were
     * computed from.
     */
    private List<ResourceCategory>backgrounds;

    private Context context;
    // 素材目录中的文件名与子目录
    private static String iconFileSuffix = "/icon.data";
    private static String infoFileSuffix = "/info.json";
    private static String imagesDirSuffix = "/images";
    private static String iconsDirSuffix = "/icons";

    // 每组item数量与页数
    private int[] childCounts;
    private int[] pageCounts;

    /**
     * This key is passed to every group's loadValue and returned by getTitle.
     */
    private static String orderKey = "BgManagerOrder";
    /**
     * Folder in the assets whose immediate subfolders each become one custom image group.
     */
    private String customBgDir = "bgstyle1/custombg";

    /**
     * Load order matters here: online groups are added before the built-in ones. Collections.sort
     * is stable, so groups whose values compare equal keep this order after sorting.
     */
    public BgManager(Context context){
        this.context = context;

        backgrounds = new ArrayList<>();

        loadOnlineBackgrounds();
        loadAssetBackgrounds();

        sortBackgrounds();

        // The counts are computed after sorting, so index i in both arrays describes
        // backgrounds.get(i).
        childCounts = new int[backgrounds.size()];
        pageCounts = new int[backgrounds.size()];
        for(int i=0;i<backgrounds.size();i++){
            childCounts[i] = backgrounds.get(i).getChildren().size();
            // Dividing as a float before ceil rounds partial pages up. For example, 22 gradients
            // with pageSize 10 give ceil(2.2) = 3 pages, where integer division would give 2. An
            // empty group gives 0.
            pageCounts[i] = (int)Math.ceil(backgrounds.get(i).getChildren().size()/ (float)BackgroundView.pageSize);
        }
    }

    /**
     * The Comparator is raw, so the casts inside assume the list holds only ResourceCategory
     * objects.
     */
    private void sortBackgrounds(){
        Collections.sort(backgrounds, new Comparator(){

            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((ResourceCategory) o1, (ResourceCategory) o2);
            }

            public int compareItems(ResourceCategory arg0,
                                    ResourceCategory arg1) {
                // Three-way comparison on getValue: lower values sort first, and equal values
                // return 0 so they keep their insertion order.
                return arg0.getValue() == arg1.getValue() ? 0 : arg0.getValue() > arg1.getValue() ? 1 : -1;
            }

        });
    }

    private void loadAssetBackgrounds(){

        // The two groups defined in code are added before the asset listing, so they are present
        // even when listing the custom folder throws.
        backgrounds.add(createColorGroup("color_group","ColorBg","bgstyle1/colorbg/icon.png"));
        backgrounds.add(createGradientGroup("gradient_group","GradientBg","bgstyle1/gradientbg/icon.png"));

        try {
            // AssetManager.list returns the names of the entries directly inside the folder, not
            // full paths. loadAssetGroup resolves each name against customBgDir.
            String []assetGroups = context.getAssets().list(customBgDir);
            if(assetGroups != null){
                for(int i=0;i<assetGroups.length;i++){
                    backgrounds.add(loadAssetGroup(assetGroups[i]));
                }
            }
        } catch (IOException e) {
            // A failed listing is only logged, and groups added before the failure stay in the
            // list.
            e.printStackTrace();
        }

    }

    // 梯度背景
    private ResourceCategory createGradientGroup(String name,String showtext, String iconname){
        ResourceCategory group = new ResourceCategory(context);
        group.setName(name);
        group.loadValue(getTitle());
        group.setShowText(showtext);
        group.setSource(ResourceCategory.ResourceSource.ASSERT);
        group.setIconFileName(iconname);
        group.setIconType(ImageSourceType.ASSERT);
        // The last argument is the GradientDrawable gradient type: 0 is LINEAR_GRADIENT and 1 is
        // RADIAL_GRADIENT. So items 05, 10 and 15 render as radial fills through
        // GradientBackgroundResource.createDrawable.
        group.addChild(createGradientItem("gradientbg01",0xff6BE2E5,0xffECE8B7, GradientDrawable.Orientation.TOP_BOTTOM,0));
        group.addChild(createGradientItem("gradientbg02",0xffBCE0FE,0xff9BFEB5, GradientDrawable.Orientation.LEFT_RIGHT,0));
        group.addChild(createGradientItem("gradientbg03",0xffF6DED8,0xffED5481, GradientDrawable.Orientation.TR_BL,0));
        group.addChild(createGradientItem("gradientbg04",0xffBAEEE1,0xffF88F94, GradientDrawable.Orientation.TL_BR,0));
        group.addChild(createGradientItem("gradientbg05",0xffEFA6F9,0xffF7B1D6, GradientDrawable.Orientation.TOP_BOTTOM,1));
        group.addChild(createGradientItem("gradientbg06",0xffC7E8EF,0xffDBB4F0, GradientDrawable.Orientation.TOP_BOTTOM,0));
        group.addChild(createGradientItem("gradientbg07",0xffD8ECAD,0xffF7B1D6, GradientDrawable.Orientation.LEFT_RIGHT,0));
        group.addChild(createGradientItem("gradientbg08",0xffF1D9B5,0xffF095B0, GradientDrawable.Orientation.TR_BL,0));
        group.addChild(createGradientItem("gradientbg09",0xffC9E6F2,0xffEFC7B8, GradientDrawable.Orientation.TL_BR,0));
        group.addChild(createGradientItem("gradientbg10",0xffECB6AE,0xffAFBFF1, GradientDrawable.Orientation.TOP_BOTTOM,1));
        group.addChild(createGradientItem("gradientbg11",0xffD9BFFF,0xff82E4FF, GradientDrawable.Orientation.TOP_BOTTOM,0));
        group.addChild(createGradientItem("gradientbg12",0xff7BECC8,0xff87ACF4, GradientDrawable.Orientation.LEFT_RIGHT,0));
        group.addChild(createGradientItem("gradientbg13",0xffEFA999,0xffDE91EA, GradientDrawable.Orientation.TR_BL,0));
        group.addChild(createGradientItem("gradientbg14",0xffF4FDB5,0xff6CDBA5, GradientDrawable.Orientation.TL_BR,0));
        group.addChild(createGradientItem("gradientbg15",0xffECCEDE,0xff97A8F6, GradientDrawable.Orientation.TOP_BOTTOM,1));
        group.addChild(createGradientItem("gradientbg16",0xff6ADC30,0xffFBFBE5, GradientDrawable.Orientation.LEFT_RIGHT,0));
        group.addChild(createGradientItem("gradientbg17",0xff14DDE7,0xff9BED9A, GradientDrawable.Orientation.TOP_BOTTOM,0));
        group.addChild(createGradientItem("gradientbg18",0xffBAB08F,0xff30A6FE, GradientDrawable.Orientation.BL_TR,0));
        group.addChild(createGradientItem("gradientbg19",0xffEBCA9B,0xffFFF9D7, GradientDrawable.Orientation.TL_BR,0));
        group.addChild(createGradientItem("gradientbg20",0xffDE98DD,0xff784DD4, GradientDrawable.Orientation.LEFT_RIGHT,0));
        group.addChild(createGradientItem("gradientbg21",0xffEFFFFF,0xff65C3DE, GradientDrawable.Orientation.TOP_BOTTOM,0));
        group.addChild(createGradientItem("gradientbg22",0xffDAD8F0,0xffFDDAE1, GradientDrawable.Orientation.BL_TR,0));

        return group;
    }

    // 梯度背景item
    private ResourceItem createGradientItem(String itemname, int colorstart, int colorend, GradientDrawable.Orientation orientation,int gradienttype){
        // The start and end colors become a two-element array. createDrawable reads indices 0 and
        // 1 when it rebuilds the array for the radial or sweep types.
        int []colors = new int[]{colorstart,colorend};
        GradientBackgroundResource item = new GradientBackgroundResource();
        item.setContext(context);
        item.setName(itemname);
        item.setIconType(ImageSourceType.ASSERT);
        item.setColors(colors);
        item.setOrientation(orientation);
        item.setGradientType(gradienttype);
        return item;
    }

    // 纯色背景
    private ResourceCategory createColorGroup(String name,String showtext, String iconname){
        ResourceCategory group = new ResourceCategory(context);
        group.setName(name);
        group.loadValue(getTitle());
        group.setSource(ResourceCategory.ResourceSource.ASSERT);
        group.setIconFileName(iconname);
        group.setIconType(ImageSourceType.ASSERT);
        group.setShowText(showtext);
        group.addChild(createColorItem("colorbg01",0xffffffff));
        group.addChild(createColorItem("colorbg02",0xff000000));
        group.addChild(createColorItem("colorbg03",0xffffe1eb));
        group.addChild(createColorItem("colorbg04",0xffffbab1));
        group.addChild(createColorItem("colorbg05",0xffffc9ac));
        group.addChild(createColorItem("colorbg06",0xffe2b0a5));
        group.addChild(createColorItem("colorbg07",0xffe4c6b1));
        group.addChild(createColorItem("colorbg08",0xfff3e7d8));
        group.addChild(createColorItem("colorbg09",0xfffef2bf));
        group.addChild(createColorItem("colorbg10",0xffCFEEB4));
        group.addChild(createColorItem("colorbg11",0xffB7EFCF));
        group.addChild(createColorItem("colorbg12",0xffC7EDEB));
        group.addChild(createColorItem("colorbg13",0xffE0E2ED));
        group.addChild(createColorItem("colorbg14",0xff112ABC));
        group.addChild(createColorItem("colorbg15",0xff00B9C2));
        group.addChild(createColorItem("colorbg16",0xff55C33B));
        group.addChild(createColorItem("colorbg17",0xffc3be3c));
        group.addChild(createColorItem("colorbg18",0xffC8591B));
        group.addChild(createColorItem("colorbg19",0xffC9000E));
        group.addChild(createColorItem("colorbg20",0xffA20ABD));
        group.addChild(createColorItem("colorbg21",0xff362345));
        group.addChild(createColorItem("colorbg22",0xff492340));
        group.addChild(createColorItem("colorbg23",0xff60181F));
        group.addChild(createColorItem("colorbg24",0xff40262A));
        group.addChild(createColorItem("colorbg25",0xff50211F));
        group.addChild(createColorItem("colorbg26",0xff672A28));
        group.addChild(createColorItem("colorbg27",0xff865445));
        group.addChild(createColorItem("colorbg28",0xff826445));
        group.addChild(createColorItem("colorbg29",0xff826E61));
        group.addChild(createColorItem("colorbg30",0xff6B5032));
        group.addChild(createColorItem("colorbg31",0xff474228));
        group.addChild(createColorItem("colorbg32",0xff405034));
        group.addChild(createColorItem("colorbg33",0xff003631));
        group.addChild(createColorItem("colorbg34",0xffD9D9D9));
        group.addChild(createColorItem("colorbg35",0xffA8A8A8));
        group.addChild(createColorItem("colorbg36",0xff545454));
        group.addChild(createColorItem("colorbg37",0xff262626));
        group.addChild(createColorItem("colorbg38",0xffB3427C));
        group.addChild(createColorItem("colorbg39",0xffA7609F));
        group.addChild(createColorItem("colorbg40",0xff624CBD));
        group.addChild(createColorItem("colorbg41",0xff3448BB));
        group.addChild(createColorItem("colorbg42",0xff1F7EAA));
        group.addChild(createColorItem("colorbg43",0xff057A7F));
        group.addChild(createColorItem("colorbg44",0xff00A294));
        group.addChild(createColorItem("colorbg45",0xff22BA92));
        group.addChild(createColorItem("colorbg46",0xff54A573));
        group.addChild(createColorItem("colorbg47",0xff61BF82));
        group.addChild(createColorItem("colorbg48",0xff82CC9B));
        group.addChild(createColorItem("colorbg49",0xffB1CA75));
        group.addChild(createColorItem("colorbg50",0xffC8D94D));
        group.addChild(createColorItem("colorbg51",0xffDCEA6D));
        group.addChild(createColorItem("colorbg52",0xffEEFE53));
        group.addChild(createColorItem("colorbg53",0xffFEF95F));
        group.addChild(createColorItem("colorbg54",0xffFEE86A));
        group.addChild(createColorItem("colorbg55",0xffFCCC6E));
        group.addChild(createColorItem("colorbg56",0xffFF9B34));
        group.addChild(createColorItem("colorbg57",0xffFF9877));
        group.addChild(createColorItem("colorbg58",0xffEA6331));
        group.addChild(createColorItem("colorbg59",0xffe3484d));
        group.addChild(createColorItem("colorbg60",0xfff52f37));
        return group;
    }

    // 纯色背景item
    private ResourceItem createColorItem(String itemname,int color){
        ColorResource item = new ColorResource();
        item.setName(itemname);
        item.setColor(color);
        item.setIconType(ImageSourceType.ASSERT);
        return item;
    }

    /**
     * Builds one custom image group from an asset subfolder. On IOException the partly built group
     * is still returned, so a broken folder yields a group that keeps its folder name and may have
     * no children, rather than being dropped.
     */
    private ResourceCategory loadAssetGroup(
            String name) {
        ResourceCategory group = new ResourceCategory(context);
        // The folder name is only a fallback; it is replaced below by the name from info.json once
        // that parses.
        group.setName(name);
        group.setSource(ResourceSource.ASSERT);
        group.loadValue(getTitle());
        try {
            String groupdir = customBgDir + "/" + name;
            group.setRootPath(groupdir);
            group.setIconFileName(groupdir + iconFileSuffix);
            group.setIconType(ImageSourceType.ASSERT);

            String volume = FontConfigLoader.readAssetText(groupdir + infoFileSuffix, context);
            // SupportNonPublicField lets fastjson assign BgInfo's private fields, which have no
            // setters.
            BgInfo info = JSON.parseObject(volume, BgInfo.class, Feature.SupportNonPublicField);
            group.setName(info.getName());
            group.setShowText(info.getShowText());

            String imagesdir = groupdir + imagesDirSuffix;
            String iconsdir = groupdir + iconsDirSuffix;
            // Images and icons are listed separately and matched by position, so the i-th icon
            // must belong to the i-th image in listing order.
            String[] imagenames = context.getAssets().list(imagesdir);
            String[] iconnames = context.getAssets().list(iconsdir);

            // Children are added only when the two folders hold the same number of entries;
            // otherwise the group has no items.
            if(imagenames.length == iconnames.length) {
                if(imagenames != null) {
                    for(int i = 0; i < imagenames.length; ++i) {
                        String imagefilename = imagesdir + "/" + imagenames[i];
                        String iconfilename = iconsdir + "/" + iconnames[i];
                        // The raw image file name becomes the item name, and the group's single
                        // scaleType from info.json applies to every item. Passing false marks the
                        // paths as asset paths.
                        group.addChild(createImageItem(imagenames[i], imagefilename, iconfilename, info.getScaleType(),false));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * If the material folder is missing or unreadable, listFiles returns null and no online groups
     * are added. Entries for which loadOnlineGroup returns null are skipped.
     */
    private void loadOnlineBackgrounds() {
        String backgrounddir = getMaterialDir();
        File[] filelist = (new File(backgrounddir)).listFiles();
        if(filelist != null) {
            for(int i = 0; i < filelist.length; ++i) {
                if(filelist[i] != null) {
                    ResourceCategory group = loadOnlineGroup(filelist[i]);
                    if(group != null) {
                        backgrounds.add(group);
                    }
                }
            }
        }
    }

    /**
     * Returns null when info.json is absent or unreadable, or on IOException. Otherwise it returns
     * the group, even if the group has no children.
     */
    private ResourceCategory loadOnlineGroup(File parentfile) {
        // The entry's own path is joined again with its name, so .../background/abc becomes
        // .../background/abc/abc. Every file below is looked up under that folder.
        String parentdir = parentfile.getPath() + "/" + parentfile.getName();

        try {
            ResourceCategory group = new ResourceCategory(context);
            group.setRootPath(parentdir);
            group.setIconFileName(parentdir + iconFileSuffix);
            group.setIconType(ImageSourceType.ONLINE);
            group.setSource(ResourceSource.ONLINE);

            String volume =FileUtils.readFileText(parentdir + infoFileSuffix);
            // Both the read result and the file's existence are checked, so a missing info.json
            // rejects the group whatever readFileText returns.
            if(volume == null || !new File(parentdir + infoFileSuffix).exists()) {
                return null;
            } else {
                BgInfo info = JSON.parseObject(volume, BgInfo.class, Feature.SupportNonPublicField);
                group.setName(info.getName());
                // Here the name from info.json is set before loadValue runs. The asset groups, by
                // contrast, call loadValue while their name is still the folder name.
                group.loadValue(getTitle());
                group.setShowText(info.getShowText());

                String imagesdir = parentdir + imagesDirSuffix;
                String iconsdir = parentdir + iconsDirSuffix;
                // Only files ending in .data are listed, so other files in the images or icons
                // folders never become items or shift the index pairing.
                File[] imagefiles = (new File(imagesdir)).listFiles(new FileUtils.ExtensionFilter(".data"));
                File[] iconfiles = (new File(iconsdir)).listFiles(new FileUtils.ExtensionFilter(".data"));
                // A missing folder (a null listing) or unequal counts leave the group empty.
                // Pairing by index assumes both listings come back in corresponding order.
                if(imagefiles != null && iconfiles != null && imagefiles.length == iconfiles.length) {
                    for(int i = 0; i < imagefiles.length; ++i) {
                        String imagefilename = imagefiles[i].getPath();
                        String iconfilename = iconfiles[i].getPath();
                        // Passing true tags both paths, which here are file-system paths from
                        // getPath, as ONLINE.
                        group.addChild(createImageItem(imagefiles[i].getName(), imagefilename, iconfilename, info.getScaleType(),true));
                    }
                }
                return group;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The online flag selects ONLINE or ASSERT for both the icon type and the image type.
     */
    private ImageResource createImageItem(String name, String imagename, String iconname, int scaletype,boolean online) {
        ImageResource item = new ImageResource();
        item.setName(name);
        item.setIconFileName(iconname);
        item.setIconType(online ? ImageSourceType.ONLINE : ImageSourceType.ASSERT);
        item.setImageFileName(imagename);
        item.setImageType(online ? ImageSourceType.ONLINE:ImageSourceType.ASSERT);
        // Only 1 and 2 map to a scale type; any other value leaves ImageResource's own default in
        // place.
        if(scaletype == 1) {
            item.setScaleType(ScaleType.TITLE);
        } else if(scaletype == 2) {
            item.setScaleType(ScaleType.SCALE);
        }
        return item;
    }

    /**
     * Downloaded backgrounds live under <root>/<package>.onlinestore/.material/background. The
     * root is the external storage folder when EffectCacheUtil reports it mounted, and the app's
     * internal files folder otherwise.
     */
    public String getMaterialDir() {
         String packageName = this.context.getApplicationContext().getPackageName();
         return EffectCacheUtil.isExternalStorageMounted()?Environment.getExternalStorageDirectory().getPath() + "/" + packageName + ".onlinestore/.material/background":this.context.getFilesDir().getAbsolutePath() + "/" + packageName + ".onlinestore/.material/background";
    }

    /**
     * Returns the constant order key rather than a display title; every group's loadValue receives
     * this key.
     */
    @Override
    public String getTitle() {
        return orderKey;
    }

    /**
     * Returns the live list, not a copy.
     */
    @Override
    public List<ResourceCategory> getCategories() {
        return backgrounds;
    }
}
