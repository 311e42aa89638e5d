/*
 * Base for image-backed resources; loadBitmap decodes a bitmap from a path in the app's assets.
 */
package com.galmetra.collage.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class ImageResource extends org.calmebex.lib.resource.ResourceItem {

	protected ImageSourceType sourceType;
	public boolean loaded = false;
	public ImageResource(){
		super();
	}
	
	public void setSourceType(ImageSourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Returns a fresh bitmap, or null on IOException (after printing the stack trace) or when
	 * BitmapFactory can't decode the data.
	 */
	protected Bitmap loadBitmap(Context context,String path) {
		Bitmap bitmap = null;
		try {
			
				bitmap = BitmapFactory.decodeStream(context.getAssets().open(path));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
}
