/*
 * Shows an image fetched by URL on a button and owns one bitmap, which is recycled whenever it is
 * replaced. A bitmap returned at once by ImageLoader.load is shown immediately. One delivered
 * later through the callback is shown the same way. A failed load is ignored.
 */
package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class BMImageButtonOnLine extends ImageButton {
	private Bitmap currentBitmap;
	private ImageLoader loader = new ImageLoader();// 加载工具

	public BMImageButtonOnLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmapFromUrl(String url) {
		final Bitmap bitmap = this.loader.load(getContext(), url,
				new ImageLoader.ImageLoadCallback() {

					@Override
					public void onImageLoaded(Bitmap bitmap) {
						clearBitmap();
						currentBitmap = bitmap;
						setImageBitmap(currentBitmap);
					}

					@Override
					public void onImageLoadFailed(Exception ex) {

					}
				});

		if (bitmap != null) {
			clearBitmap();
			currentBitmap = bitmap;
			setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Clears the view's image before recycling, so the button never draws a recycled bitmap.
	 */
	private void clearBitmap() {
		super.setImageBitmap((Bitmap) null);
		if (currentBitmap != null && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
	}

};
