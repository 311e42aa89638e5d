/*
 * Loads twenty emoji stickers into the list kept by StickerPack, each named emoji_NNNN with a
 * matching icon under emoji/icons and an image under emoji, both read as assets. The name index is
 * one below the file number: emoji_0009 points at icon_10.png and 10.png. After one populate,
 * getCount reports 20, and positions 0 to 19 follow the order of these calls.
 */
package org.calmebex.lib.sticker.preset;

public class EmojiPack extends StickerPack {

    @Override
    public void populate() {
        // getContext is passed in, but createItem takes the context from the pack's field, so
        // setContext has to come first.
        stickers.add(createItem(getContext(), "emoji_0000", "emoji/icons/icon_1.png", "emoji/1.png"));
        stickers.add(createItem(getContext(), "emoji_0001", "emoji/icons/icon_2.png", "emoji/2.png"));
        stickers.add(createItem(getContext(), "emoji_0002", "emoji/icons/icon_3.png", "emoji/3.png"));
        stickers.add(createItem(getContext(), "emoji_0003", "emoji/icons/icon_4.png", "emoji/4.png"));
        stickers.add(createItem(getContext(), "emoji_0004", "emoji/icons/icon_5.png", "emoji/5.png"));
        stickers.add(createItem(getContext(), "emoji_0005", "emoji/icons/icon_6.png", "emoji/6.png"));
        stickers.add(createItem(getContext(), "emoji_0006", "emoji/icons/icon_7.png", "emoji/7.png"));
        stickers.add(createItem(getContext(), "emoji_0007", "emoji/icons/icon_8.png", "emoji/8.png"));
        stickers.add(createItem(getContext(), "emoji_0008", "emoji/icons/icon_9.png", "emoji/9.png"));
        stickers.add(createItem(getContext(), "emoji_0009", "emoji/icons/icon_10.png", "emoji/10.png"));
        stickers.add(createItem(getContext(), "emoji_0010", "emoji/icons/icon_11.png", "emoji/11.png"));
        stickers.add(createItem(getContext(), "emoji_0011", "emoji/icons/icon_12.png", "emoji/12.png"));
        stickers.add(createItem(getContext(), "emoji_0012", "emoji/icons/icon_13.png", "emoji/13.png"));
        stickers.add(createItem(getContext(), "emoji_0013", "emoji/icons/icon_14.png", "emoji/14.png"));
        stickers.add(createItem(getContext(), "emoji_0014", "emoji/icons/icon_15.png", "emoji/15.png"));
        stickers.add(createItem(getContext(), "emoji_0015", "emoji/icons/icon_16.png", "emoji/16.png"));
        stickers.add(createItem(getContext(), "emoji_0016", "emoji/icons/icon_17.png", "emoji/17.png"));
        stickers.add(createItem(getContext(), "emoji_0017", "emoji/icons/icon_18.png", "emoji/18.png"));
        stickers.add(createItem(getContext(), "emoji_0018", "emoji/icons/icon_19.png", "emoji/19.png"));
        // Nothing clears the list beforehand, so a repeated populate doubles it to 40 entries.
        stickers.add(createItem(getContext(), "emoji_0019", "emoji/icons/icon_20.png", "emoji/20.png"));
    }
}
