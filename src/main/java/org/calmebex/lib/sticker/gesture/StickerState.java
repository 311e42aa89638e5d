/*
 * Abstract base carrying a visibility flag, true by default, and an x/y position.
 */
package org.calmebex.lib.sticker.gesture;

public abstract class StickerState {
    public boolean visible = true;
    public float positionX;
    public float positionY;
}
