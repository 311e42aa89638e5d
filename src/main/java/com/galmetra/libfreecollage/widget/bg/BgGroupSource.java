/*
 * Builds the entries of the background group strip and, in a static list, the number of pages each
 * group needs. The constructor adds three built-in entries from bundled assets with fixed page
 * counts 2, 3 and 2. It then adds, for each downloaded material, an entry showing that material's
 * group icon and a page count taken from its numbered subfolders. getGroupCount reads the static
 * list by group index, so its answers reflect the most recently constructed instance, while
 * getCount and getRes expose this instance's entries in insertion order.
 */
package com.galmetra.libfreecollage.widget.bg;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.galmetra.libcollage.resource.background.BackgroundImageResource;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class BgGroupSource implements ImageBgResourceManager
{
    /**
     * Pages per group, indexed by group position; it is static and cleared by every constructor,
     * so a new instance replaces the counts of any earlier one.
     */
    private static List<Integer> groupCounts = new ArrayList<>();

    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    private Context context;

    private int type;

    public BgGroupSource(
        Context context,
        int type,
        List<MaterialResource> materials
    ) {
        this.context = context;
        this.items.clear();
        groupCounts.clear();

        groupCounts.add(2);
        groupCounts.add(3);
        groupCounts.add(2);
        // The type field is not assigned in this class and keeps its default 0, so this branch
        // runs on each construction.
        if( this.type == 0 )
        {
            this.items.add(
                    this.createItem(
                            this.context,
                            "gradient",
                            "bg/total/gradient.png",
                            "bg/total/grid.png"
                    )
            );
            this.items.add(
                    this.createItem(

                            this.context,
                            "color",
                            "bg/total/color.png",
                            "bg/total/color.png"
                    )
            );
            this.items.add(
                    this.createItem(

                        this.context,
                        "dot",
                            "bg/total/basic.png",
                            "bg/total/basic.png"
                    )
            );
        }

        if(materials != null && materials.size() > 0){
            for(MaterialResource material : materials){
                addGroup(material);
                File file = new File(material.getContentFilePath());
                // list() returns null when the path is not a readable directory; no page count is
                // recorded for such a material.
                String[] materialList = file.list();
                int imageCount = 0;
                if (materialList != null)
                {
                    for (String materialTitle : materialList)
                    {
                        if (isNumeric(materialTitle))
                            imageCount++;
                    }

                    // Ten items per page, rounded up
                    float stickerCount = imageCount / 10f;
                    int bgCountInteger = (int) stickerCount;


                    // Ceiling of imageCount / 10: 23 numbered folders give 2.3, which truncates to
                    // 2, and since 2.3 > 2 the count becomes 3; 20 folders give exactly 2, and 0
                    // give 0.
                    groupCounts.add(stickerCount > bgCountInteger ? bgCountInteger + 1 : bgCountInteger);
                }
            }
        }
    }

    public static int getGroupCount(int type){
        // An index past the recorded counts falls back to 2 pages.
        return groupCounts.size() > type ? groupCounts.get(type) : 2;
    }

    /**
     * Walks from the last character back and returns true only once every character has passed as
     * a digit: "12" gives true, "1a" false, and an empty string true.
     */
    private boolean isNumeric(String str) {
        int i = str.length();
        do {
            if (--i < 0)
                return true;
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    private void addGroup(MaterialResource material){
        // A material whose content is not downloaded gets no strip entry here.
        if(material.isContentDownloaded()){
            BackgroundImageResource item = createItem(context, material.getUniqueName() + "_group_icon", material.getContentFilePath() + "/group_icon.pdata", material.getContentFilePath() + "/group_icon.pdata");
            // createItem marks both sources ASSERT; they are switched to CACHE because these paths
            // point into the material's content directory.
            item.setImageType(ResourceItem.ImageSourceType.CACHE);
            item.setIconType(ResourceItem.ImageSourceType.CACHE);
            items.add(item);
        }
    }

    /**
     * The icon comes from asset and the image from url, both marked ASSERT; the context parameter
     * is not read, and the field is used instead.
     */
    protected BackgroundImageResource createItem(
        Context context,
        String name,
        String asset,
        String url )
    {
        BackgroundImageResource item = new BackgroundImageResource();
        item.setContext(this.context);
        item.setName(name);
        item.setIconFileName(asset);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setImageFileName(url);
        item.setImageType(ResourceItem.ImageSourceType.ASSERT);
        return item;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public ResourceItem getRes(int index )
    {
        // Throws IndexOutOfBoundsException for an index outside 0..getCount()-1.
        return this.items.get(index);
    }

}
