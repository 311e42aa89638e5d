/*
 * Extends the text sticker view so a bitmap can be dropped onto its sticker canvas at a quarter of
 * the canvas width and a partly random offset, and adds sticker counting and extra cleanup of the
 * selected sticker's bitmap. Both counts read stickerCanvasView and report 0 while it is absent.
 */
package com.galmetra.libfreecollage.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.sticker.draw.StickerDrawable;

public class ISShowTextStickerView extends BMShowTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 贴纸总数
     */
    @Override
    public int getStickerCount() {
        if (stickerCanvasView == null)
            return 0;
        return stickerCanvasView.getStickersCount();
    }

    /**
     * 不是定制免费文字的文字贴纸总数
     */
    public int getStickerNoFreeCount() {
        if (stickerCanvasView == null)
            return 0;
        return stickerCanvasView.getStickersCount();
    }

    private int getRandomNum() {
        // Math.random() * 10 truncates to 0..9, so result starts at 1..10; 9 and 10 clamp to 9 and
        // 1 becomes 3, leaving a divisor in 2..9. A random value of 0.05 gives a start of 1, which
        // returns 3.
        int result = (int) (Math.random() * 10) + 1;
        if (result >= 9) {
            result = 9;
        }
        if (result <= 1) {
            result = 3;
        }
        return result;
    }

    /**
     * 将图片添加到画框里面
     *
     * @param bitmap 需要作为贴纸的bitmap
     */
    public void addBitmapSticker(Bitmap bitmap) {
        if (getWidth() < 100) {
        }
        StickerDrawable drawable = new StickerDrawable(getWidth());
        drawable.setBitmap(bitmap);

        // Scales the sticker so its drawn width is a quarter of the canvas: an 800 px canvas and a
        // 400 px drawable give 800 / 4 / 400 = 0.5.
        float init_sticker_scale = stickerCanvasView.getWidth() / 4.0f / drawable.getWidth();

        // add matrix
        Matrix rotateMatrix = new Matrix();
        Matrix translateMatrix = new Matrix();
        Matrix scaleMatrix = new Matrix();

        scaleMatrix.postScale(init_sticker_scale, init_sticker_scale);
        // Each axis draws its own divisor, so on a 900 by 600 canvas with divisors 3 and 2 the
        // sticker is shifted 300 px right and 300 px down; the rotation matrix stays identity.
        int randomNumWidth = stickerCanvasView.getWidth() / getRandomNum();
        int randomNumHeight = stickerCanvasView.getHeight() / getRandomNum();
        translateMatrix.postTranslate(randomNumWidth, randomNumHeight);

        stickerCanvasView.addSticker(drawable, rotateMatrix, translateMatrix, scaleMatrix);

        // Shows the canvas if it was hidden, so the new sticker appears at once.
        if (stickerCanvasView.getVisibility() != View.VISIBLE) {
            stickerCanvasView.setVisibility(View.VISIBLE);
        }
        stickerCanvasView.updateStickers();
        stickerCanvasView.invalidate();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // After the base release, any selected sticker loses its bitmap and the selection is
        // cleared.
        if (selectedSticker != null) {
            Bitmap bitmap = selectedSticker.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            stickerCanvasView.cancelSelectedSticker();
            selectedSticker = null;
        }
        System.gc();
    }
}
