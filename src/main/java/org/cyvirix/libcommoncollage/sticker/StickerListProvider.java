/*
 * Builds, for each StickerManager.StickerType, the list of sticker items drawn from numbered PNG
 * assets, and serves them by position through the ImageBgResourceManager interface. STICKERALL
 * joins all eight categories in one list, each other handled type holds one category, and any type
 * not matched leaves the list empty. Every item uses the same asset path for its icon and its
 * image.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class StickerListProvider implements ImageBgResourceManager {

    private List<StickerItem> stickers;

    private Context context;

    /**
     * Each item is named "sticker" plus a category number, an underscore and i, with its asset at
     * sticker/<folder>/i.png; for example, i = 3 in the tag loop gives "sticker7_3" and
     * "sticker/tag/3.png".
     */
    public StickerListProvider(Context context, StickerManager.StickerType type) {
        this.context = context;
        stickers = new ArrayList<>();

        // STICKERALL holds 50 + 32 + 36 + 40 + 54 + 17 + 20 + 32 = 281 items in this order.
        // Positions 0 to 49 are emoji, 50 to 81 tags and 82 to 117 text, and the last, 280, is
        // face 32.
        if (type == StickerManager.StickerType.STICKERALL) {
            //表情1_50
            for (int i = 1; i <= 50; i++) {
                stickers.add(createSticker("sticker1_" + i,
                        "sticker/emoji/" + i + ".png", "sticker/emoji/" + i + ".png"));
            }
            //标签7_32
            for (int i = 1; i <= 32; i++) {
                stickers.add(createSticker("sticker7_" + i,
                        "sticker/tag/" + i + ".png", "sticker/tag/" + i + ".png"));
            }
            //文字8_36
            for (int i = 1; i <= 36; i++) {
                stickers.add(createSticker("sticker8_" + i,
                        "sticker/text/" + i + ".png", "sticker/text/" + i + ".png"));
            }
            //手势2_40
            for (int i = 1; i <= 40; i++) {
                stickers.add(createSticker("sticker2_" + i,
                        "sticker/gesture/" + i + ".png", "sticker/gesture/" + i + ".png"));
            }
            //符号3_54
            for (int i = 1; i <= 54; i++) {
                stickers.add(createSticker("sticker3_" + i,
                        "sticker/symbol/" + i + ".png", "sticker/symbol/" + i + ".png"));
            }
            //动物系统6_17
            for (int i = 1; i <= 17; i++) {
                stickers.add(createSticker("sticker6_" + i,
                        "sticker/customeanimal/" + i + ".png", "sticker/customeanimal/" + i + ".png"));
            }
            //动物5_20
            for (int i = 1; i <= 20; i++) {
                stickers.add(createSticker("sticker5_" + i,
                        "sticker/animal/" + i + ".png", "sticker/animal/" + i + ".png"));
            }
            //人脸4_32
            for (int i = 1; i <= 32; i++) {
                stickers.add(createSticker("sticker4_" + i,
                        "sticker/face/" + i + ".png", "sticker/face/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER1) {
            for (int i = 1; i <= 50; i++) {
                stickers.add(createSticker("sticker1_" + i,
                        "sticker/emoji/" + i + ".png", "sticker/emoji/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER3) {
            //标签7_32
            for (int i = 1; i <= 32; i++) {
                stickers.add(createSticker("sticker7_" + i,
                        "sticker/tag/" + i + ".png", "sticker/tag/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER4) {
            //文字8_36
            for (int i = 1; i <= 36; i++) {
                stickers.add(createSticker("sticker8_" + i,
                        "sticker/text/" + i + ".png", "sticker/text/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER5) {
            //手势2_40
            for (int i = 1; i <= 40; i++) {
                stickers.add(createSticker("sticker2_" + i,
                        "sticker/gesture/" + i + ".png", "sticker/gesture/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER6) {
            //符号3_54
            for (int i = 1; i <= 54; i++) {
                stickers.add(createSticker("sticker3_" + i,
                        "sticker/symbol/" + i + ".png", "sticker/symbol/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER7) {
            //动物系统6_17
            for (int i = 1; i <= 17; i++) {
                stickers.add(createSticker("sticker6_" + i,
                        "sticker/customeanimal/" + i + ".png", "sticker/customeanimal/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER8) {
            //动物5_20
            for (int i = 1; i <= 20; i++) {
                stickers.add(createSticker("sticker5_" + i,
                        "sticker/animal/" + i + ".png", "sticker/animal/" + i + ".png"));
            }
        } else if (type == StickerManager.StickerType.STICKER9) {
            //人脸4_32
            for (int i = 1; i <= 32; i++) {
                stickers.add(createSticker("sticker4_" + i,
                        "sticker/face/" + i + ".png", "sticker/face/" + i + ".png"));
            }
        }
    }


    /**
     * Returns the list size; an empty list, as from an unmatched type, gives 0.
     */
    @Override
    public int getCount() {
        return stickers.size() <= 0 ? 0 : stickers.size();
    }



    /**
     * Returns null only for an empty list; otherwise pos must lie in 0 to getCount() - 1, or
     * List.get throws IndexOutOfBoundsException.
     */
    public StickerItem getSticker(int pos) {
        return stickers != null && stickers.size() > 0 ? stickers.get(pos) : null;
    }

    /**
     * Sets both icon and image as assets from the same file, so each sticker's icon and image come
     * from one PNG.
     */
    protected StickerItem createSticker(String name, String icon, String image) {
        StickerItem item = new StickerItem();

        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);

        item.setImageFileName(image);
        item.setImageType(ResourceItem.ImageSourceType.ASSERT);

        return item;
    }

    /**
     * Implements the interface method with the same result as getSticker.
     */
    @Override
    public ResourceItem getRes(int i) {
        return getSticker(i);
    }

}
