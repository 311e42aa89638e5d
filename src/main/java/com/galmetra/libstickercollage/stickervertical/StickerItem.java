/*
 * Extends the sticker library's StickerData with the panel's paging and pack data, all plain
 * fields set by whoever builds the panel. The group occupies pageCount pages of the pager from
 * startIndex on. A downloaded pack's files are found as the sticker directory plus the folder name
 * plus a sticker name, which getIconBitmap uses to show the first sticker. isRecommend reports the
 * cached flag exactly as it was set.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.smart.libsticker.sticker2.StickerData;

/**
 * A sticker group of the vertical sticker panel, or one sticker of it: the group's run of pages
 * in the panel's pager, the files of a downloaded pack and whether the group only stands for a
 * pack still to download.
 */
public class StickerItem extends StickerData {

    private String imagePath;
    private String[] stickerNames;
    private int pageCount;
    private int startIndex;
    private boolean cached;

    /** For a downloaded pack, the name of its folder in the sticker directory. */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getFolderName() {
        return imagePath;
    }

    public String getBasePath() {
        // The directory path ends with a slash, so the folder name can be appended to it directly.
        return StickerLoader.getStickerDir(context);
    }

    public String[] getStickerNames() {
        return stickerNames;
    }

    public void setStickerNames(String[] stickerNames) {
        this.stickerNames = stickerNames;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** The pager page the group begins on. */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /** A library pack not downloaded yet: its page offers the download instead of stickers. */
    public boolean isRecommend() {
        return cached;
    }

    /** A built-in sticker is its own icon. */
    public boolean isIconOnly() {
        return isNative();
    }

    /** A downloaded pack shows its first sticker. */
    @Override
    public Bitmap getIconBitmap() {
        // Falls back to the parent's icon when the icon is not a cached file or no sticker names
        // are known. decodeFile yields null when the file cannot be read.
        if (getIconType() == ImageSourceType.CACHE && stickerNames != null && stickerNames.length > 0) {
            return BitmapFactory.decodeFile(getBasePath() + getFolderName() + "/" + stickerNames[0]);
        }
        return super.getIconBitmap();
    }
}
