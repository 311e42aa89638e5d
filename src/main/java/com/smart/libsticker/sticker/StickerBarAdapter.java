/*
 * Thin StickerDrawable subclass that passes a resource item id straight through.
 */
package com.smart.libsticker.sticker;

import org.calmebex.lib.sticker.draw.StickerDrawable;

public class StickerBarAdapter extends StickerDrawable {

    public StickerBarAdapter(int resItemId) {
        super(resItemId);
    }
}
