/*
 * Image view that loads a bitmap by URL through its own ImageLoader, shows it, and recycles the
 * bitmap it showed before. It then passes the result or the failure on to an optional caller
 * callback.
 */
package org.calmebex.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.calmebex.lib.onlineImage.ImageLoader;

public class BMNetImageView extends ImageView {

	private ImageLoader imageLoader = new ImageLoader();
	private Context context;
	private Bitmap bitmap;

	public BMNetImageView(Context context) {
		super(context);
		this.context = context;
	}

	public BMNetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void loadImage(String url, final ImageLoader.ImageLoadCallback callback) {

		imageLoader.loadBitmap(context, url, new ImageLoader.ImageLoadCallback() {
			@Override
			public void onImageLoaded(Bitmap bitmap) {
				clearBitmap();
				BMNetImageView.this.bitmap = bitmap;
				setImageBitmap(BMNetImageView.this.bitmap);
				// The caller is told only after the new bitmap is shown; a null callback is
				// skipped.
				if (callback != null)
					callback.onImageLoaded(BMNetImageView.this.bitmap);
			}

			@Override
			public void onImageLoadFailed(Exception e) {
				if (callback != null)
					callback.onImageLoadFailed(e);
			}
		});

	}

	public void clearBitmap() {
		// Detaches the bitmap from the view first so it never draws a recycled one. A null or
		// already recycled bitmap is left as it is.
		super.setImageBitmap(null);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
