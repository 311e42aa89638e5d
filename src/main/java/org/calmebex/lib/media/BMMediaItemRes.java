/*
 * Holds one media entry's fields (id, names, album, MIME type, date taken, size, thumbnail path
 * and two flags) and passes them between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order. CREATOR
 * rebuilds instances through that constructor. The thumbnail and file-path methods return null
 * here and are left for subclasses to supply.
 */
package org.calmebex.lib.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class BMMediaItemRes implements Parcelable {

    protected String mediaId;
    protected String displayName;
    protected boolean selected;
    protected String title;
    protected String album;
    protected String thumbnailPath = null;
    protected String mimeType;
    protected boolean checked = false;
    protected long dateTaken;
    protected int width;
    protected int height;

    public BMMediaItemRes() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, which differs from the field declaration
     * order: thumbnailPath comes after dateTaken. Changing one side without the other shifts every
     * later value.
     */
    protected BMMediaItemRes(Parcel in) {
        mediaId = in.readString();
        displayName = in.readString();
        // A boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        title = in.readString();
        album = in.readString();
        mimeType = in.readString();
        dateTaken = in.readLong();
        thumbnailPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mediaId);
        parcel.writeString(displayName);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(title);
        parcel.writeString(album);
        parcel.writeString(mimeType);
        parcel.writeLong(dateTaken);
        parcel.writeString(thumbnailPath);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, so renaming it
     * breaks reading.
     */
    public static final Creator<BMMediaItemRes> CREATOR = new Creator<BMMediaItemRes>() {
        @Override
        public BMMediaItemRes createFromParcel(Parcel in) {
            return new BMMediaItemRes(in);
        }

        @Override
        public BMMediaItemRes[] newArray(int size) {
            return new BMMediaItemRes[size];
        }
    };

    public String getThumbnailPath() {
        return thumbnailPath;
    };

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public Uri getContentUri() {
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Bitmap loadThumbnail(Context context) {
        // Defaults to a size of 120 and ARGB_4444 (two bytes per pixel), passed to the
        // three-argument overload.
        return loadThumbnail(context, 120, Bitmap.Config.ARGB_4444);
    }

    /**
     * Keeps the caller's size but still defaults the config to ARGB_4444.
     */
    public Bitmap loadThumbnail(Context context, int size) {
        return loadThumbnail(context, size, Bitmap.Config.ARGB_4444);
    }

    // Base implementation loads nothing and always returns null.
    public Bitmap loadThumbnail(Context context, int size, Bitmap.Config bitmapConfig) {
        return null;
    }

    // Base implementation resolves nothing and always returns null.
    public String resolveFilePath(ContentResolver resolver, String _id) {
        return null;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
