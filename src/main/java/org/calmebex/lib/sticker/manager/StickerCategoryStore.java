/*
 * Maps tab positions to sticker categories, titles and packs, all by the enum's declaration order.
 */
package org.calmebex.lib.sticker.manager;

import android.content.Context;

import org.calmebex.instasticker.R;
import org.calmebex.lib.sticker.preset.CutePack;
import org.calmebex.lib.sticker.preset.EmojiPack;
import org.calmebex.lib.sticker.preset.HeartPack;
import org.calmebex.lib.sticker.preset.StickerPack;

/**
 * The built-in sticker categories in tab order, with their titles and packs.
 */
public class StickerCategoryStore {

    public enum StickerCategory { EMOJI, HEART, CUTE }

    private final Context context;

    public StickerCategoryStore(Context context) {
        this.context = context;
    }

    public int getCount() {
        return StickerCategory.values().length;
    }

    public StickerCategory getCategory(int position) {
        // The position is the enum ordinal; outside 0 to getCount() - 1 it throws
        // ArrayIndexOutOfBoundsException.
        return StickerCategory.values()[position];
    }

    public String getTitle(int position) {
        // The title array is indexed by the same position, so its order must follow the enum.
        return context.getResources().getStringArray(R.array.st_sticker_category_titles)[position];
    }

    /** A new, not yet populated pack of the category's stickers. */
    public StickerPack getStickerPack(StickerCategory category) {
        // A null category throws NullPointerException at the switch; the default branch is never
        // reached for the three declared values.
        switch (category) {
            case EMOJI:
                return new EmojiPack();
            case HEART:
                return new HeartPack();
            case CUTE:
                return new CutePack();
            default:
                return null;
        }
    }
}
