/*
 * Creates a sticker library for the type asked for.
 */
package com.smart.libsticker.sticker2;

import android.content.Context;

import com.smart.libsticker.sticker.StickerLibrary;

/**
 * Hands out the built-in sticker library of a type.
 */
public class StickerFactory {

    /**
     * Builds a new library on every call and caches nothing, so each call makes a fresh set of
     * sticker items.
     */
    public static StickerLibrary getStickerLibrary(Context context, StickerLibrary.StickerType type) {
        return new StickerLibrary(context, type);
    }
}
