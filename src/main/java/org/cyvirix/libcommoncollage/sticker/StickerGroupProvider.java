/*
 * Holds the fixed list of nine sticker groups as a process-wide singleton and serves them through
 * the ImageBgResourceManager interface. Each group's icon and file are the first image of one
 * asset folder under sticker/.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class StickerGroupProvider implements ImageBgResourceManager {
    private static StickerGroupProvider instance;

    private List<StickerItem> groups;

    private Context context;

    /**
     * The order here sets each group's position in StickerGroupAdapter, from g1 at 0 to g10 at 8.
     */
    private StickerGroupProvider(Context context) {
        this.context = context;
        groups = new ArrayList<>();

        //表情
        groups.add(createGroup("g1", "sticker/emoji/1.png", "sticker/emoji/1.png"));
        //心型
        groups.add(createGroup("g2", "sticker/heart/1.png", "sticker/heart/1.png"));
        //标签
        groups.add(createGroup("g3", "sticker/tag/1.png", "sticker/tag/1.png"));
        //文字
        groups.add(createGroup("g4", "sticker/text/1.png", "sticker/text/1.png"));
        //手势
        groups.add(createGroup("g5", "sticker/gesture/1.png", "sticker/gesture/1.png"));
        //符号
        groups.add(createGroup("g6", "sticker/symbol/1.png", "sticker/symbol/1.png"));
        //动物系统
        groups.add(createGroup("g8", "sticker/customeanimal/1.png", "sticker/customeanimal/1.png"));
        //动物
        groups.add(createGroup("g9", "sticker/animal/1.png", "sticker/animal/1.png"));
        //人脸
        groups.add(createGroup("g10", "sticker/face/1.png", "sticker/face/1.png"));
    }

    /**
     * The context from the first call is the one kept for all groups; contexts passed later are
     * ignored.
     */
    public static StickerGroupProvider getInstance(Context context) {
        if (instance == null) {
            instance = new StickerGroupProvider(context);
        }
        return instance;
    }

    @Override
    public int getCount() {
        return groups != null ? groups.size() : 0;
    }



    /**
     * Returns null only when the list is empty; any other pos outside 0 to 8 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public StickerItem getGroup(int pos) {
        return groups != null && groups.size() > 0 ? groups.get(pos) : null;
    }

    /**
     * Sets the file name but no image type, unlike StickerListProvider.createSticker, which sets
     * the image file name and its asset type.
     */
    protected StickerItem createGroup(String name, String icon, String image) {
        StickerItem item = new StickerItem();

        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setFileName(image);
        return item;
    }

    @Override
    public ResourceItem getRes(int i) {
        return getGroup(i);
    }

}
