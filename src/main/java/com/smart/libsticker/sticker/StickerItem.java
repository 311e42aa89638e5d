package com.smart.libsticker.sticker;

import com.smart.libsticker.sticker2.StickerData;
import com.smart.libsticker.sticker2.StickerFactory;

/**
 * Plain holder of a sticker with its group tag, title and position; fields may be null.
 */
public class StickerItem {
    public String title;
    public int position;
    public StickerFactory.StickerTag tag;
    public StickerData sticker;
}
