/*
 * Gives border sets a way to decode an image from the app's asset folder by relative path,
 * yielding null when the asset cannot be opened.
 */
package com.galmetra.libcollage.frame.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.calmebex.lib.resource.ImageResource;

public class BorderBase extends ImageResource
{
	public boolean loaded = false;
	
	protected Bitmap loadBitmap(Context context, String path)
	{
		Bitmap bmp = null;
		try 
		{
			bmp = BitmapFactory.decodeStream(context.getAssets().open(path));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		return bmp;
	}
}
