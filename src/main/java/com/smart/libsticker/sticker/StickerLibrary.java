/*
 * Builds the built-in stickers for one type, or for every type, when it is constructed, each with
 * the same file as icon and image. The list it fills is read through its own getters and through
 * the ImageBgResourceManager methods, which just pass on to them.
 */
package com.smart.libsticker.sticker;

import android.content.Context;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in stickers of one type, numbered from 1.png in the asset folder sticker/N/ of type
 * STICKERN; STICKERALL holds every type's stickers in type order.
 */
public class StickerLibrary implements ImageBgResourceManager {

    /**
     * STICKERALL has ordinal 0, so STICKER1 has ordinal 1 and reads from sticker/1/.
     */
    public enum StickerType { STICKERALL, STICKER1, STICKER2, STICKER3, STICKER4, STICKER5, STICKER6 }

    /**
     * Each type has exactly eight stickers, numbered 1 to 8.
     */
    private static final int STICKERS_PER_TYPE = 8;

    private final List<StickerResource> stickers = new ArrayList<>();

    public StickerLibrary(Context context, StickerType type) {
        for (StickerType t : StickerType.values()) {
            // STICKERALL itself never gives stickers; for a single type only that type passes. So
            // STICKERALL fills 6 × 8 = 48 stickers and STICKER3 fills eight.
            if (t == StickerType.STICKERALL || (type != StickerType.STICKERALL && type != t)) {
                continue;
            }
            for (int i = 1; i <= STICKERS_PER_TYPE; i++) {
                // For STICKER2 and i = 5 this is sticker/2/5.png, named STICKER2_5.
                String path = "sticker/" + t.ordinal() + "/" + i + ".png";
                StickerResource sticker = new StickerResource();
                sticker.setContext(context);
                sticker.setName(t.name() + "_" + i);
                sticker.setIconFileName(path);
                sticker.setIconType(ImageSourceType.ASSERT);
                sticker.setImageFileName(path);
                sticker.setImageType(ImageSourceType.ASSERT);
                stickers.add(sticker);
            }
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public StickerResource getSticker(int index) {
        // An index outside 0 to getStickerCount() - 1 throws IndexOutOfBoundsException from the
        // list.
        return stickers.get(index);
    }

    @Override
    public int getCount() {
        return getStickerCount();
    }

    @Override
    public ResourceItem getRes(int index) {
        return getSticker(index);
    }
}
