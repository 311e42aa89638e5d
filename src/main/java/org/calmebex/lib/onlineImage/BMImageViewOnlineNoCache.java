/*
 * Displays a URL image through NoCacheImageLoader and reports the outcome to an optional listener.
 * loadImage can get the bitmap as the return value of load or later through the loader callback.
 * Either way it recycles the previously held bitmap, stores the new one in currentBitmap, shows it
 * and calls onLoaded. An error leaves the current image in place and only calls onError.
 */
package org.calmebex.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BMImageViewOnlineNoCache extends ImageView {
	private Bitmap currentBitmap;
	private NoCacheImageLoader loader = new NoCacheImageLoader();// 加载工具

	public BMImageViewOnlineNoCache(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmapFromUrl(String url) {
		loadImage(url, null);
	}

	public void loadImage(String url, final ImageLoadListener listener) {
		final Bitmap bitmap = this.loader.load(getContext(), url,
				new NoCacheImageLoader.LoadCallback() {

					@Override
					public void onLoaded(Bitmap bitmap) {
						clearBitmap();
						currentBitmap = bitmap;
						setImageBitmap(currentBitmap);
						if (listener != null) {
							listener.onLoaded();
						}
					}

					@Override
					public void onError(Exception ex) {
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
	 * Public so owners can free the held bitmap. The view's image is cleared first, so it never
	 * draws a recycled bitmap.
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
