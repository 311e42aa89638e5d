/*
 * Image resource for a sticker that can also read its icon and full image straight from a file on
 * disk. When the source type is CACHE, the file name is treated as a path and decoded directly.
 * Other source types defer to ImageResource, except in getImageBitmap, where RES and ASSERT images
 * are loaded through BitmapLoader.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ImageResource;

public class StickerResource extends ImageResource {

    @Override
    public Bitmap getLocalImageBitmap() {
        // With no source type set there is nothing to load.
        if (imageType == null) {
            return null;
        }
        if (imageType == ImageSourceType.CACHE) {
            return decodeSampled(context, getImageFileName(), 1);
        }
        return super.getLocalImageBitmap();
    }

    @Override
    public void getImageBitmap(Context context, ImageCallback callback) {
        if (imageType == null) {
            if (callback != null) {
                callback.onImageLoadFailed();
            }
        }
        // Every branch that has a callback calls it before this method returns, on the caller's
        // thread.
        if (imageType == ImageSourceType.RES) {
            if (callback != null) {
                callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            }
        }  else if (imageType == ImageSourceType.ASSERT) {
            if (callback != null) {
                callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            }
        } else if (imageType == ImageSourceType.CACHE) {
            Bitmap bmp = decodeSampled(context, getImageFileName(), 1);
            if (callback != null) {
                callback.onImageLoaded(bmp);
            }
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        if (getIconFileName() == null) {
            return null;
        }
        if (getIconType() == ImageSourceType.CACHE) {
            return decodeSampled(context, getIconFileName(), 1);
        }
        return super.getIconBitmap();
    }

    /**
     * Decodes the file at full size when scaled is 1, which every caller passes, asking for
     * ARGB_8888. The purgeable flags only take effect on older platform versions. A missing file
     * raises FileNotFoundException, an IOException, so it is logged and yields null, as does data
     * that BitmapFactory cannot decode.
     */
    private Bitmap decodeSampled(Context context, String fileName, int scaled) {
        Bitmap bitmap = null;
        try {
            InputStream is = null;
            is = new FileInputStream(fileName);
            if (is != null) {
                // Build bitmap
                BitmapFactory.Options bfo = new BitmapFactory.Options();
                bfo.inSampleSize = scaled;
                bfo.inPurgeable = true;
                bfo.inInputShareable = true;
                bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeStream(is, null, bfo);
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
