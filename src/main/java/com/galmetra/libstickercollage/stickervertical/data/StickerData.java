/*
 * Holds, unchanged after construction, a pack's name, place, folder name and sticker file names.
 * StickerLoader.load builds these from the catalog and the folder listing.
 */
package com.galmetra.libstickercollage.stickervertical.data;

/**
 * A downloaded pack as StickerLoader finds it on the device: the folder it is unpacked into and
 * the sticker files in it, named by its library entry.
 */
public class StickerData {

    private final String name;
    private final int position;
    private final String folder;
    private final String[] stickerNames;

    public StickerData(String name, int position, String folder, String[] stickerNames) {
        this.name = name;
        this.position = position;
        this.folder = folder;
        this.stickerNames = stickerNames;
    }

    public String getName() {
        return name;
    }

    /** The pack's place in the library list. */
    public int getPosition() {
        return position;
    }

    /** The name of the pack's folder in the sticker directory. */
    public String getFolder() {
        return folder;
    }

    /** The sticker files of the folder, in name order. */
    public String[] getStickerNames() {
        return stickerNames;
    }

    public int getStickerCount() {
        // Needs a non-null names array. StickerLoader passes only non-empty listings, so its packs
        // always have at least one sticker.
        return stickerNames.length;
    }
}
