/*
 * Takes the Bitmap from an intent's "data" extra, stores it through BitmapCache under "ResultPic"
 * and returns a file Uri for the path that call gives back.
 */
package org.calmebex.lib.storage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class ThumbnailSaver {
	public static Uri extractImageUri(Intent data){
		Bundle b = data.getExtras();
		
		Bitmap bitmap=null;
		bitmap = (Bitmap) b.get("data");
		Uri img_Uri = null;
		String url = BitmapCache.put("ResultPic", bitmap);
		// With a null path no Uri is built and the method returns null.
		if(url!=null && url!=""){
			File fs=new File(url);
			img_Uri = Uri.fromFile(fs);
			if (img_Uri != null && bitmap!=null && !bitmap.isRecycled()) {
		        // Recycled once the Uri exists, so the extra's bitmap must not be drawn
		        // afterwards.
		        bitmap.recycle();
		    }
		}
		return img_Uri;

	}
}
