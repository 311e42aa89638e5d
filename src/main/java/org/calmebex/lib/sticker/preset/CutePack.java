/*
 * Fills the inherited sticker list with twenty asset-backed images, each pairing an icon path
 * under cute/icons with a full image path under cute. Names count from 0000 while file numbers
 * count from 1, so cute_0000 uses icon_1.png and 1.png. List order follows the call order, so
 * getItem(0) returns cute_0000.
 */
package org.calmebex.lib.sticker.preset;

public class CutePack extends StickerPack {

    @Override
    public void populate() {
        // The pack's context must already be set, because createItem stores this.context in each
        // item as it is made; setting it afterwards leaves these items unchanged.
        stickers.add(createItem(getContext(), "cute_0000", "cute/icons/icon_1.png", "cute/1.png"));
        stickers.add(createItem(getContext(), "cute_0001", "cute/icons/icon_2.png", "cute/2.png"));
        stickers.add(createItem(getContext(), "cute_0002", "cute/icons/icon_3.png", "cute/3.png"));
        stickers.add(createItem(getContext(), "cute_0003", "cute/icons/icon_4.png", "cute/4.png"));
        stickers.add(createItem(getContext(), "cute_0004", "cute/icons/icon_5.png", "cute/5.png"));
        stickers.add(createItem(getContext(), "cute_0005", "cute/icons/icon_6.png", "cute/6.png"));
        stickers.add(createItem(getContext(), "cute_0006", "cute/icons/icon_7.png", "cute/7.png"));
        stickers.add(createItem(getContext(), "cute_0007", "cute/icons/icon_8.png", "cute/8.png"));
        stickers.add(createItem(getContext(), "cute_0008", "cute/icons/icon_9.png", "cute/9.png"));
        stickers.add(createItem(getContext(), "cute_0009", "cute/icons/icon_10.png", "cute/10.png"));
        stickers.add(createItem(getContext(), "cute_0010", "cute/icons/icon_11.png", "cute/11.png"));
        stickers.add(createItem(getContext(), "cute_0011", "cute/icons/icon_12.png", "cute/12.png"));
        stickers.add(createItem(getContext(), "cute_0012", "cute/icons/icon_13.png", "cute/13.png"));
        stickers.add(createItem(getContext(), "cute_0013", "cute/icons/icon_14.png", "cute/14.png"));
        stickers.add(createItem(getContext(), "cute_0014", "cute/icons/icon_15.png", "cute/15.png"));
        stickers.add(createItem(getContext(), "cute_0015", "cute/icons/icon_16.png", "cute/16.png"));
        stickers.add(createItem(getContext(), "cute_0016", "cute/icons/icon_17.png", "cute/17.png"));
        stickers.add(createItem(getContext(), "cute_0017", "cute/icons/icon_18.png", "cute/18.png"));
        stickers.add(createItem(getContext(), "cute_0018", "cute/icons/icon_19.png", "cute/19.png"));
        // Each call to populate appends another twenty, so a second call duplicates every name and
        // findByName still returns the first copy.
        stickers.add(createItem(getContext(), "cute_0019", "cute/icons/icon_20.png", "cute/20.png"));
    }
}
