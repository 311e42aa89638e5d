/*
 * Supplies the sticker group list: three built-in groups from assets, then one cached group icon
 * for each downloaded material. It also fills a static list of page counts per group, with three
 * fixed entries followed by one for each material whose folder can be listed, at up to ten
 * stickers per page. getPageCount reads that list by group index.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class StickerResourceProvider implements ImageBgResourceManager {
    private Context context;
    private int stickerType;
    private List<ResourceItem> resources = new ArrayList<ResourceItem>();
    /**
     * Static, so every instance shares it and each construction resets it; getPageCount reads it
     * without an instance.
     */
    private static List<Integer> pageCounts = new ArrayList<Integer>();

    public StickerResourceProvider(Context context, int type, List<MaterialResource> materials) {

        this.context = context;
        resources.clear();
        pageCounts.clear();
        // Page counts for the three built-in groups, in the same order those groups are added
        // below.
        pageCounts.add(2);
        pageCounts.add(3);
        pageCounts.add(2);
        if (stickerType == 0) {
            resources.add(createResource(context, "emoji_0000", "stickers/emoji/icons/icon_1.png", "stickers/emoji/1.png"));
            resources.add(createResource(context, "heart_0000", "stickers/heart/icons/icon_1.png", "stickers/heart/1.png"));
            resources.add(createResource(context, "cute_0000", "stickers/cute/icons/icon_1.png", "stickers/cute/1.png"));
        }

        if (materials != null) {

            for (MaterialResource material : materials) {// 1.add group_icon
                addGroupIcon(material);
                // 2.count sticker number
                String[] es = new File(material.getContentFilePath()).list();
                int count = 0;
                if (es != null) {
                    for (String a : es) {
                        if (isNumeric(a)) {
                            count++;
                        }

                    }
                    // Divides by ten and rounds up: 23 stickers give 2.3, truncated to 2, then
                    // raised to 3 pages; 20 give exactly 2, and 0 give 0.
                    float c = (float) count / 10.00f;
                    int c1 = (int) (c);
                    if (c > c1) {
                        c1 = c1 + 1;
                    }
                    pageCounts.add(c1);
                }
            }
        }
    }

    private void addGroupIcon(MaterialResource material) {
        if (!material.isContentDownloaded()) {
            return;
        }
        // Icon and image both point to the same group_icon.pdata file in the material folder, and
        // both load from the cache instead of assets.
        StickerResource res = createResource(context, material.getUniqueName() + "_group_icon", material.getContentFilePath() + "/group_icon.pdata", material.getContentFilePath() + "/group_icon.pdata");
        res.setImageType(ResourceItem.ImageSourceType.CACHE);
        res.setIconType(ResourceItem.ImageSourceType.CACHE);
        resources.add(res);
    }

    private boolean isNumeric(String str) {
        // Scans from the end. An empty string passes as numeric because the loop never runs.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    protected StickerResource createResource(Context context, String name, String iconPath, String picPath) {
        StickerResource resource = new StickerResource();
        // Uses the provider's context field, not the parameter, and sets both images to load from
        // assets by default.
        resource.setContext(this.context);
        resource.setName(name);

        resource.setIconFileName(iconPath);
        resource.setIconType(ResourceItem.ImageSourceType.ASSERT);

        resource.setImageFileName(picPath);
        resource.setImageType(ResourceItem.ImageSourceType.ASSERT);

        return resource;
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public ResourceItem getRes(int position) {
        return resources.get(position);
    }

    public static int getPageCount(int index) {
        // Any index past the end of the list falls back to 2 pages.
        return pageCounts.size() > index ? pageCounts.get(index) : 2;
    }

}
