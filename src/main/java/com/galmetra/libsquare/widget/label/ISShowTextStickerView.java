/*
 * Extends BMShowTextStickerView with helpers that act on the inherited stickerCanvasView. They
 * count stickers, add a bitmap as a scaled and offset sticker, and refresh the canvas. On release
 * they also recycle the selected sticker's bitmap.
 */
package com.galmetra.libsquare.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.smart.libsticker.sticker.StickerBarAdapter;

import org.calmebex.instatextview.textview.BMShowTextStickerView;

public class ISShowTextStickerView extends BMShowTextStickerView {

	public ISShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getStickerCount() {
		// Reports zero instead of failing while the canvas view is null.
		return stickerCanvasView != null ? stickerCanvasView.getStickersCount() : 0;
	}

	public void addBitmapSticker(Bitmap bitmap) {
		StickerBarAdapter stickerAdapter = new StickerBarAdapter(getWidth());
		stickerAdapter.setBitmap(bitmap);

		// Sizes the sticker to a quarter of this view's width, and the integer division runs
		// first: a 1081-pixel view gives 270, and an adapter width of 540 then gives a scale of
		// 0.5.
		float defScale = (float) (getWidth() / 4) / stickerAdapter.getWidth();

		Matrix matrix = new Matrix();
		Matrix matrix1 = new Matrix();
		Matrix matrix2 = new Matrix();

		matrix2.postScale(defScale, defScale);

		// Offsets the sticker by one sixth of the canvas size, for example 60 by 90 on a 360 by
		// 540 canvas; the first matrix is passed untouched.
		matrix1.postTranslate((float) stickerCanvasView.getWidth() / 6,
				(float) stickerCanvasView.getHeight() / 6);
		stickerCanvasView.addSticker(stickerAdapter, matrix, matrix1, matrix2);

		if (stickerCanvasView.getVisibility() != VISIBLE) {
			stickerCanvasView.setVisibility(VISIBLE);
		}

		stickerCanvasView.invalidate();
		stickerCanvasView.updateStickers();
	}

	public void refreshStickers() {
		stickerCanvasView.updateStickers();
		stickerCanvasView.requestLayout();
		stickerCanvasView.invalidate();
	}

	/**
	 * After the base release, a selected bitmap sticker also has its bitmap recycled and the
	 * canvas drops its selection.
	 */
	@Override
	public void releaseResources() {
		super.releaseResources();
		if (selectedSticker != null && selectedSticker instanceof StickerBarAdapter) {
			Bitmap stickerBi = selectedSticker.getBitmap();
			if (stickerBi != null && !stickerBi.isRecycled()) {
				stickerBi.recycle();
			}
			stickerCanvasView.cancelSelectedSticker();
			selectedSticker = null;
		}
		System.gc();
	}
}
