/*
 * Holds what the sticker group list shows for one group: its icon, where and how many its stickers
 * are, and its lock and "new" marks, all set by whoever builds it. The one behaviour it adds is in
 * getIconBitmap: a native group's icon loads through BitmapLoader from the app's resources, while
 * every other group uses the inherited icon loading.
 */
package com.smart.libsticker.sticker2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.smart.libsticker.sticker.StickerResource;

import org.calmebex.lib.bitmap.BitmapLoader;

/**
 * A sticker group: its icon, the asset folder its stickers are numbered in and how many there
 * are, its place in the group list and its lock and "new" marks. A native group's icon is an
 * app asset even though its type is ONLINE.
 */
public class StickerData extends StickerResource {

    private String selectIconFileName;
    private boolean isNative;
    private String stickerFile;
    /**
     * Read together with stickerFile: the count says how many numbered files that folder holds,
     * starting at 1.png.
     */
    private int stickerNumber;
    private int position;
    private boolean locked;
    private boolean isNew;

    public void setSelectIconFileName(String selectIconFileName) {
        this.selectIconFileName = selectIconFileName;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    /** The asset folder the stickers are numbered in, from 1.png. */
    public String getStickerFile() {
        return stickerFile;
    }

    public void setStickerFile(String stickerFile) {
        this.stickerFile = stickerFile;
    }

    public int getStickerNumber() {
        return stickerNumber;
    }

    public void setStickerNumber(int stickerNumber) {
        this.stickerNumber = stickerNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public Bitmap getIconBitmap() {
        // Both must hold: a non-native ONLINE group, and any group of another type, go through the
        // inherited loading.
        if (getIconType() == ImageSourceType.ONLINE && isNative) {
            // Loads the icon file through the app's own resources.
            return BitmapLoader.loadBitmap(getResources(), getIconFileName());
        }
        return super.getIconBitmap();
    }

    /** The icon for the group row that shows it. */
    public Bitmap loadIcon(ImageView image, ImageView newBadge) {
        // Gives the same bitmap as getIconBitmap, so a native group's icon comes from the app here
        // too.
        return getIconBitmap();
    }
}
