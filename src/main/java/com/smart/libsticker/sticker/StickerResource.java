/*
 * Loads sticker bitmaps according to the source type recorded on the inherited image resource.
 * Files of type CACHE are decoded straight from disk at full resolution through decodeFile, and
 * the other types go to BitmapLoader or the superclass. getLocalImageBitmap, getImageBitmap and
 * getIconBitmap each branch on the image or icon type. The optional decode options set through
 * setDecodeOptions are read only when loading an asset icon in getIconBitmap.
 */
package com.smart.libsticker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StickerResource extends ImageResource {
    /**
     * Caller-supplied options for decoding asset icons; while null, asset icons are loaded through
     * BitmapLoader with the argument 2 instead.
     */
    private BitmapFactory.Options decodeOptions;

    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == null) {
            return null;
        }

        // A CACHE image name is treated as a filesystem path; every type other than CACHE or null
        // is left to the superclass.
        if (imageType == ImageSourceType.CACHE) {
            return decodeFile(context, getImageFileName(), 1);
        }

        return super.getLocalImageBitmap();
    }

    @Override
    public void getImageBitmap(final Context context, final ImageCallback callback) {

        // There is no return after the failure callback, but no later branch matches a null type,
        // so nothing else is called. Types other than RES, ASSERT and CACHE reach no branch and
        // the callback receives nothing.
        if ((imageType == null) && (callback != null)) {
            callback.onImageLoadFailed();
        }
        // RES and ASSERT images are loaded the same way, by imageFileName through BitmapLoader
        // with this resource's Resources.
        if (imageType == ImageSourceType.RES) {
            if (callback != null) {
                callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            }
        } else if (imageType == ImageSourceType.ASSERT) {
            if (callback != null) {
                callback.onImageLoaded(BitmapLoader.loadBitmap(getResources(), imageFileName));
            }
        } else if (imageType == ImageSourceType.CACHE) {
            Bitmap bmp = decodeFile(context, getImageFileName(), 1);
            if (callback != null) {
                callback.onImageLoaded(bmp);
            }
        }
    }

    @Override
    public Bitmap getIconBitmap() {
        Bitmap bmp = null;

        // A null icon name yields null whatever the icon type. RES icons are decoded by getIconID
        // rather than by name.
        if (getIconFileName() != null) {
            if (getIconType() == ImageSourceType.CACHE) {
                bmp = decodeFile(context, getIconFileName(), 1);
            } else if (getIconFileName() != null) {
                if (getIconType() == ImageSourceType.RES) {
                    bmp = BitmapLoader.decodeResource(getResources(), getIconID());
                } else if (getIconType() == ImageSourceType.ASSERT) {
                    if (decodeOptions != null) {
                        bmp = BitmapLoader.loadBitmap(getResources(), getIconFileName(), decodeOptions);
                    } else {
                        bmp = BitmapLoader.loadBitmap(getResources(), getIconFileName(), 2);
                    }
                }
            }
        }

        return bmp;
    }

    // Scales the icon so that its longer side matches the given width
    public Bitmap scaleIconBitmap(int width, int height) {
        Bitmap bmp = null;
        Bitmap temp = BitmapLoader.loadBitmap(context.getResources(), getIconFileName(), 2);
        if ((temp != null) && (!temp.isRecycled())) {
            float rate = 0f;

            if (temp.getWidth() > temp.getHeight()) {
                rate = (float) width / (float) temp.getWidth();
            } else {
                rate = (float) width / (float) temp.getHeight();
            }

            Matrix maxtrix = new Matrix();
            maxtrix.postScale(rate, rate);

            bmp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), maxtrix, true);
            // createBitmap may return the source itself when the transform changes nothing, for
            // example at rate 1. The temporary bitmap is recycled only when it is a separate
            // object from the result.
            if ((temp != null) && (temp != bmp) && (!temp.isRecycled())) {
                temp.recycle();
            }
            return bmp;
        } else {
            return null;
        }
    }

    /**
     * A missing or unreadable file raises an IOException, which is logged, and the method returns
     * null. BitmapFactory also returns null when the data cannot be decoded, so callers must
     * handle a null result.
     */
    private Bitmap decodeFile(Context context, String path, int simpleSize) {
        BitmapFactory.Options bfoOptions = null;
        Bitmap mBitmap = null;
        try {
            InputStream imgIs = null;
            imgIs = new FileInputStream(path);
            if (imgIs != null) {
                bfoOptions = new BitmapFactory.Options();
                bfoOptions.inSampleSize = simpleSize;
                bfoOptions.inPurgeable = true;
                bfoOptions.inInputShareable = true;
                bfoOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                mBitmap = BitmapFactory.decodeStream(imgIs, null, bfoOptions);
                imgIs.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * Package-private, so only classes in this package can change how asset icons are decoded.
     */
    void setDecodeOptions(BitmapFactory.Options options) {
        decodeOptions = options;
    }
}
