/*
 * Plain holder pairing a sticker's title, position and type tag with its data.
 */
package com.smart.libsticker.sticker;

import com.smart.libsticker.sticker2.StickerData;

public class StickerItem {
    public String title;
    public int position;
    public StickerLibrary.StickerType tag;
    public StickerData sticker;
}
