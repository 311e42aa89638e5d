/*
 * Names a group. Equality is Object identity, so each instance is its own map key.
 */
package com.galmetra.libstickercollage.stickervertical.data;

/**
 * A titled group of packs in the online sticker library.
 */
public class StickerGroup {

    private final String name;

    public StickerGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
