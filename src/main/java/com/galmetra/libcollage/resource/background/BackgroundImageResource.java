/*
 * Extends the library image resource so that an image or icon whose source type is CACHE is read
 * from a file path and decoded at full size. Other source types go to the superclass or to
 * BitmapLoader. getImageBitmap hands its result to the callback on the calling thread, with no
 * background work.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ImageResource;

public class BackgroundImageResource extends ImageResource{
	private boolean enabled = true;
	
	@Override
	public Bitmap getLocalImageBitmap() {
		// For CACHE items the image file name is a file-system path, not an asset name.
		if(imageType == ImageSourceType.CACHE){
			return decodeBitmap(context, getImageFileName(),1);
		}
		return super.getLocalImageBitmap();
	}
	
	private int sampleSize = 0;
	private boolean cached = false;
	
	@Override
	public void getImageBitmap(Context context, ImageCallback callback) {
		// A null type reports failure; no branch below matches null, so no second callback
		// follows.
		if(imageType == null && callback != null){
			callback.onImageLoadFailed();
		}
		
		if(imageType == ImageSourceType.RES){
			if(callback != null){
				// RES and ASSERT take the same BitmapLoader call with the item's resources and
				// file name.
				callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
			}
		} else if(imageType == ImageSourceType.ASSERT){
			if(callback != null){
				callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
			}
		} else if(imageType == ImageSourceType.CACHE){
			Bitmap bitmap = decodeBitmap(context, getImageFileName(),1);
			if(callback != null){
				callback.onImageLoaded(bitmap);
			}

		}
	}
	
	@Override
	public Bitmap getIconBitmap() {
		// No icon name gives a null bitmap, which the grid shows as an empty image.
		if(getIconFileName() == null){
			return null;
		}
		if(getIconType() == ImageSourceType.CACHE){
			return decodeBitmap(context, getIconFileName(),1);
		}
		return super.getIconBitmap();
	}
	
	/**
	 * Opens the path as a file and decodes it at the given sample size; 1 keeps full resolution. A
	 * file that cannot be opened is caught as an IOException and gives null, and data that does
	 * not decode also gives null.
	 */
	private Bitmap decodeBitmap(Context context, String fileName, int sample){
		Bitmap bitmap = null;
        try{
           InputStream iStream = new FileInputStream(fileName);
           if (iStream!=null){
               BitmapFactory.Options opt = new BitmapFactory.Options();
               opt.inSampleSize = sample;
               opt.inPurgeable = true;
               opt.inInputShareable = true;
               opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
               bitmap = BitmapFactory.decodeStream(iStream, null, opt);
               
               iStream.close();
			}
         }catch(IOException e){
            e.printStackTrace();
         }
        return bitmap;
     }  

}
