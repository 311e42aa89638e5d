/*
 * Supplies page counts and sticker lists for the sticker pager, using the type given at
 * construction for the count.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;

import org.calmebex.lib.onlinestore.manager.MaterialCache;

public class StickerCatalog {

    private Context context;
    private int type = 0;

    public StickerCatalog(Context context) {
        this.context = context;
    }

    public StickerCatalog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public int getCount() {
        return StickerResourceProvider.getPageCount(type);
    }

    public String getTitle(int position) {
        return "";
    }

    /**
     * Builds a new list on every call from the type argument, not the stored type, plus the store
     * materials cached under "sticker".
     */
    public StickerResourceList getStickers(int group, int type) {
        return new StickerResourceList(this.context, type, MaterialCache.getMaterials("sticker"));
    }

}
