/*
 * Holds one shared list of downloaded packs, created with the class; save swaps in a copy.
 */
package com.galmetra.libstickercollage.stickervertical.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloaded packs that the sticker panel last loaded.
 */
public class StickerDataManager {

    private static final StickerDataManager instance = new StickerDataManager();

    private List<StickerData> stickers = new ArrayList<>();

    public static StickerDataManager getInstance() {
        return instance;
    }

    public synchronized void save(Context context, List<StickerData> stickers) {
        // Copying means later changes to the caller's list do not reach the list kept here.
        this.stickers = new ArrayList<>(stickers);
    }
}
