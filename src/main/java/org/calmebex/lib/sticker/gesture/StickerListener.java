/*
 * Callbacks for sticker selection and deselection, the start and end of a touch, a double tap and
 * a clear.
 */
package org.calmebex.lib.sticker.gesture;

import org.calmebex.lib.sticker.draw.StickerDrawable;

public interface StickerListener {
    void onStickerSelected(StickerDrawable sticker);
    void onStickerDeselected(StickerDrawable sticker);
    void onTouchBegin();
    void onTouchEnd();
    void onDoubleTap();
    void onClear();
}
