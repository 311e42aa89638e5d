/*
 * Keeps one process-wide list of chosen stickers, deduplicated through List.contains, plus an
 * index value that the add, remove and clear calls never change.
 */
package org.cyvirix.libcommoncollage.sticker;

import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

public class StickerSelection {

    private static StickerSelection instance = null;

    private List<ResourceItem> selectedStickers;
    /**
     * Set only through setIndex; Common_Collage_StickerBarView adds it to the count when checking
     * the eight-sticker cap.
     */
    private int index=0;

    private StickerSelection() {
        selectedStickers = new ArrayList<>();
    }

    public static synchronized StickerSelection getInstance() {
        if (instance == null) {
            instance = new StickerSelection();
        }
        return instance;
    }

    public void removeSticker(ResourceItem s) {
        if (selectedStickers.contains(s)) {
            selectedStickers.remove(s);
        }
    }

    public void clear() {
        selectedStickers.clear();
    }

    public void addSticker(ResourceItem s) {
        if (!selectedStickers.contains(s)) {
            selectedStickers.add(s);
        }
    }

    /**
     * Returns the live list itself, so a caller's changes alter the selection and a later clear
     * empties the list the caller holds.
     */
    public List<ResourceItem> getSelected() {
        return selectedStickers;
    }

    public boolean isSelected(ResourceItem s) {
        return selectedStickers.contains(s);
    }

    public int getCount() {
        return selectedStickers.size();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
