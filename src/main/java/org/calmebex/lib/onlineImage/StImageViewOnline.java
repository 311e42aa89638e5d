/*
 * Displays a URL image through ImageLoader and tells an optional listener how the load ended. A
 * bitmap returned directly by load is shown at once, and one delivered through the callback is
 * shown when it arrives. Both paths recycle the previously held bitmap before storing and
 * displaying the new one, then call onLoaded. A failure only calls onError.
 */
package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StImageViewOnline extends ImageView {
	private Bitmap currentBitmap;
	private ImageLoader loader = new ImageLoader();// 加载工具

	public StImageViewOnline(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmapFromUrl(String url) {
		loadImage(url, null);
	}

	public void loadImage(String url, final ImageLoadListener listener) {
		final Bitmap bitmap = this.loader.load(getContext(), url,
				new ImageLoader.ImageLoadCallback() {

					@Override
					public void onImageLoaded(Bitmap bitmap) {
						clearBitmap();
						currentBitmap = bitmap;
						setImageBitmap(currentBitmap);
						if (listener != null) {
							listener.onLoaded();
						}
					}

					@Override
					public void onImageLoadFailed(Exception ex) {
						if (listener != null) {
							listener.onError();
						}
					}
				});

		if (bitmap != null) {
			clearBitmap();
			currentBitmap = bitmap;
			setImageBitmap(currentBitmap);
			if (listener != null) {
				listener.onLoaded();
			}
		}
	}

	/**
	 * Passing null to super first makes the view drop its reference before the bitmap is recycled.
	 */
	public void clearBitmap() {
		super.setImageBitmap((Bitmap) null);
		if (currentBitmap != null && !currentBitmap.isRecycled()) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
	}

	public interface ImageLoadListener {
		void onLoaded();

		void onError();
	};
};
