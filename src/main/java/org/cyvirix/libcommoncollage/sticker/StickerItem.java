/*
 * A sticker resource that loads its icon through BitmapLoader from the icon file name the base
 * class provides. getIconBitmap passes an extra argument of 2 to the loader, and decodeIcon uses
 * the loader's default form.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.graphics.Bitmap;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ImageResource;

public class StickerItem extends ImageResource {

	protected String fileName;

	public StickerItem() {
		super();
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public Bitmap getIconBitmap() {
		Bitmap bmp = null;
		bmp = BitmapLoader.loadBitmap(context.getResources(), getIconFileName(), 2);
		return bmp;
	}

	public Bitmap decodeIcon() {
		return BitmapLoader.loadBitmap(context.getResources(), getIconFileName());
	}
}
