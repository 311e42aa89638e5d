/*
 * Adds twenty-four heart stickers to the inherited list, each a pair of asset paths: a thumbnail
 * under heart/icons and a full image under heart. Names run from heart_0000 to heart_0023 while
 * files run from 1 to 24, so a name's number plus one gives its file. After one populate, getCount
 * is 24 and getItem(23) returns heart_0023.
 */
package org.calmebex.lib.sticker.preset;

public class HeartPack extends StickerPack {
    @Override
    public void populate() {

        // Items capture this.context when created, so setContext must run before populate, or
        // every item keeps whatever the field held at that moment.
        stickers.add(createItem(getContext(), "heart_0000", "heart/icons/icon_1.png", "heart/1.png"));
        stickers.add(createItem(getContext(), "heart_0001", "heart/icons/icon_2.png", "heart/2.png"));
        stickers.add(createItem(getContext(), "heart_0002", "heart/icons/icon_3.png", "heart/3.png"));
        stickers.add(createItem(getContext(), "heart_0003", "heart/icons/icon_4.png", "heart/4.png"));
        stickers.add(createItem(getContext(), "heart_0004", "heart/icons/icon_5.png", "heart/5.png"));
        stickers.add(createItem(getContext(), "heart_0005", "heart/icons/icon_6.png", "heart/6.png"));
        stickers.add(createItem(getContext(), "heart_0006", "heart/icons/icon_7.png", "heart/7.png"));
        stickers.add(createItem(getContext(), "heart_0007", "heart/icons/icon_8.png", "heart/8.png"));
        stickers.add(createItem(getContext(), "heart_0008", "heart/icons/icon_9.png", "heart/9.png"));
        stickers.add(createItem(getContext(), "heart_0009", "heart/icons/icon_10.png", "heart/10.png"));
        stickers.add(createItem(getContext(), "heart_0010", "heart/icons/icon_11.png", "heart/11.png"));
        stickers.add(createItem(getContext(), "heart_0011", "heart/icons/icon_12.png", "heart/12.png"));
        // heart_0012 maps to icon_13.png and 13.png, following the same name-plus-one numbering.
        stickers.add(createItem(getContext(), "heart_0012", "heart/icons/icon_13.png", "heart/13.png"));
        stickers.add(createItem(getContext(), "heart_0013", "heart/icons/icon_14.png", "heart/14.png"));
        stickers.add(createItem(getContext(), "heart_0014", "heart/icons/icon_15.png", "heart/15.png"));
        stickers.add(createItem(getContext(), "heart_0015", "heart/icons/icon_16.png", "heart/16.png"));
        stickers.add(createItem(getContext(), "heart_0016", "heart/icons/icon_17.png", "heart/17.png"));
        stickers.add(createItem(getContext(), "heart_0017", "heart/icons/icon_18.png", "heart/18.png"));
        stickers.add(createItem(getContext(), "heart_0018", "heart/icons/icon_19.png", "heart/19.png"));
        stickers.add(createItem(getContext(), "heart_0019", "heart/icons/icon_20.png", "heart/20.png"));
        stickers.add(createItem(getContext(), "heart_0020", "heart/icons/icon_21.png", "heart/21.png"));
        stickers.add(createItem(getContext(), "heart_0021", "heart/icons/icon_22.png", "heart/22.png"));
        stickers.add(createItem(getContext(), "heart_0022", "heart/icons/icon_23.png", "heart/23.png"));
        // Entries are appended, not replaced, so a second populate leaves 48 items with each name
        // twice; findByName then finds the earlier copy.
        stickers.add(createItem(getContext(), "heart_0023", "heart/icons/icon_24.png", "heart/24.png"));

    }
}
