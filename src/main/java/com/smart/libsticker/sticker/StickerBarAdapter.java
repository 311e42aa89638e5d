package com.smart.libsticker.sticker;

import org.calmebex.lib.sticker.base.BaseStickerAdapter;

/**
 * Passes the item layout id straight to the base adapter.
 */
public class StickerBarAdapter extends BaseStickerAdapter {

    public StickerBarAdapter(int resItemId) {
        super(resItemId);
    }
}
