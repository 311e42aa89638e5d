/*
 * A base image resource that adds a loaded flag and a helper for decoding bitmaps from the
 * application's asset folder.
 */
package org.cyvirix.libcommoncollage.frame.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.calmebex.lib.resource.ImageResource;

public class AssetFrameResource extends ImageResource
{
    public boolean loaded = false;

    
    /**
     * Returns null if the asset cannot be opened (the IOException is printed) or the stream cannot
     * be decoded.
     */
    protected Bitmap loadAssetBitmap(Context context,String asset) {
        Bitmap bm = null;
        try
        {
			bm = BitmapFactory.decodeStream(context.getAssets().open(asset));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return bm;
        
    }
}
