/*
 * Loads a resource's icon bitmap, either decoded from the app's assets or requested through the
 * shared ImageLoader for online icons, and can scale it to fit a container. loadBitmapInto tags
 * the target view with the icon file name before an online load starts, so the asynchronous
 * callback in loadOnlineBitmap applies its result only while that tag still matches. Asset
 * decoding uses RGB_565 with a sample size of 2 for display or 1 before scaling. scaleBitmap fits
 * the longer side to the container and recycles the source once a separate scaled copy exists.
 */
package org.calmebex.instatextview.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.io.InputStream;

import org.calmebex.lib.onlineImage.ImageLoader;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;

public class BitmapIconResource extends ImageResource {
    /**
     * Returns null when assertName is null or when opening or decoding fails, with the exception
     * printed and swallowed; a sampleSize of 2 decodes a 400x300 asset to 200x150.
     */
    public static Bitmap loadBitmap(Context context,String assertName,int sampleSize){
        Bitmap bitmap = null;
        if(assertName != null){
            try{
                InputStream is = context.getResources().getAssets().open(assertName);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel and has no alpha channel.
                options.inPreferredConfig=Bitmap.Config.RGB_565;
                options.inSampleSize = sampleSize;
                options.inPurgeable=true;
                options.inInputShareable=true;
                bitmap = BitmapFactory.decodeStream(is,null,options);
                is.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public Bitmap loadBitmapInto(ImageView imageView){
        if(imageView != null){
            // The tag is set before loading starts, so a callback for an icon requested earlier
            // for this view no longer matches.
            imageView.setTag(getIconFileName());
        }
        if(getIconType() == ResourceItem.ImageSourceType.ONLINE){
            return loadOnlineBitmap(imageView, 4);
        }
        else{
            return loadBitmap(context,getIconFileName(),2);
        }
    }
    public Bitmap loadOnlineBitmap(ImageView imageView, final int samplesize){
        Bitmap old = null;
        if(context != null){
            final String fileName = getIconFileName();
            // fileName is captured now, so the callback compares the view's tag against this
            // resource's name at request time.
            old = ImageLoader.getInstance().loadImage(context,getIconFileName(),new ImageLoader.ImageLoadCallback() {


                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // Only apply the result if the view still shows this icon
                    if(imageView != null){
                        if(imageView != null && imageView.getTag().equals(fileName)){
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }

                // Failures are ignored, leaving the view's current image in place.
                @Override
                public void onImageLoadFailed(Exception ex) {

                }
            },samplesize);
        }
        // Whatever loadImage returned immediately, or null when context is null; the view may
        // still be updated later through the callback.
        return old;
    }
    @Override
    public Bitmap getIconBitmap() {


        // Always decodes from assets at half size, whatever the icon type.
        return loadBitmap(context,getIconFileName(),2);
    }
    public Bitmap scaleBitmap(int containerWidth, int containerHeight){
        Bitmap bmp=null;
        if(getIconType() == ResourceItem.ImageSourceType.ONLINE){
            // A null view skips tagging and the callback's view update, so only the immediately
            // returned bitmap, possibly null, is scaled.
            bmp = loadBitmapInto(null);
        }
        else{
            // Decoded at full resolution because it is resized below.
            bmp = loadBitmap(context,getIconFileName(),1);
        }


        Bitmap resizeBmp = null;

        if (bmp == null || bmp.isRecycled())
            return resizeBmp;

        float scale ;
        // A square bitmap takes the height branch; a 200x100 bitmap with containerWidth 100 gets
        // scale 0.5 and becomes 100x50.
        if(bmp.getWidth()>bmp.getHeight())
        {
            scale = (float)containerWidth / bmp.getWidth();
        }
        else
        {
            // The taller side is fitted to containerHeight, so a 50x200 bitmap with height 100
            // gives scale 0.5 and a 25x100 result.
            scale = (float)containerHeight / bmp.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);


        // The filter flag smooths the pixels while scaling.
        resizeBmp = Bitmap.createBitmap(bmp, 0, 0,
                bmp.getWidth(),	bmp.getHeight(), matrix, true);

        // createBitmap can return the source itself when the scale is 1, so recycling is limited
        // to the case where a separate copy was made.
        if (bmp != null && bmp != resizeBmp && !bmp.isRecycled()) {
            bmp.recycle();
        }
        return resizeBmp;
    }

}
