/*
 * Extends ResourceItem with a second file name and source type for the full image.
 * getLocalImageBitmap reads the image synchronously from assets or a file, and getImageBitmap
 * wraps that read in a callback. isImageResInLocal tells whether an online image already has its
 * file.
 */
package org.calmebex.lib.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.calmebex.lib.bitmap.BitmapLoader;

/**
 * A resource that stands for a whole image besides its icon, with the way the image fills its
 * target: TITLE tiles it, SCALE stretches it.
 */
public class ImageResource extends ResourceItem {

    public enum ScaleType { TITLE, SCALE }

    /** Receives an image loaded by getImageBitmap. */
    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);

        void onImageLoadFailed();
    }

    protected String imageFileName;
    protected ImageSourceType imageType;
    /**
     * Stretching is the default.
     */
    private ScaleType scaleType = ScaleType.SCALE;
    private boolean isShowLikeIcon = false;

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public ImageSourceType getImageType() {
        return imageType;
    }

    public void setImageType(ImageSourceType imageType) {
        this.imageType = imageType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public boolean getIsShowLikeIcon() {
        return isShowLikeIcon;
    }

    public void setIsShowLikeIcon(boolean isShowLikeIcon) {
        this.isShowLikeIcon = isShowLikeIcon;
    }

    /** The image from the assets or a cached file; null when it cannot be read. */
    public Bitmap getLocalImageBitmap() {
        if (imageFileName == null) {
            return null;
        }
        if (imageType == ImageSourceType.ASSERT) {
            return BitmapLoader.loadBitmap(getResources(), imageFileName);
        }
        // CACHE and FILTERED names are file paths; RES and ONLINE give null here.
        if (imageType == ImageSourceType.CACHE || imageType == ImageSourceType.FILTERED) {
            return BitmapFactory.decodeFile(imageFileName);
        }
        return null;
    }

    /** Loads the image and reports it, or its failure, to the callback. */
    public void getImageBitmap(Context context, ImageCallback callback) {
        // A context passed in is kept only when none is set; the ASSERT branch reads through
        // getResources and needs it.
        if (this.context == null) {
            this.context = context;
        }
        // The image is read on the calling thread before the callback is checked, so a null
        // callback still pays for the decode.
        Bitmap bitmap = getLocalImageBitmap();
        if (callback == null) {
            return;
        }
        if (bitmap != null) {
            callback.onImageLoaded(bitmap);
        } else {
            callback.onImageLoadFailed();
        }
    }

    /** False only for an online image whose file has not been fetched yet. */
    public boolean isImageResInLocal(Context context) {
        // The context argument is unused. Only ONLINE images can be missing locally, and they
        // count as present once their file exists.
        if (imageType == ImageSourceType.ONLINE) {
            return imageFileName != null && new File(imageFileName).exists();
        }
        return true;
    }
}
