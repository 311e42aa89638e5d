/*
 * Holds a downloadable store resource: its descriptive metadata, and local paths for installing it
 * and showing its icon. Installation runs as three calls in order. download fetches downloadUrl
 * into localPath plus ".zip", unzip unpacks that archive into the localPath folder, and
 * finishInstall deletes the archive. isDownloaded then checks the folder, and the directory
 * helpers remove it. Equality rests on productId alone.
 */
package com.galmetra.libfuncview.effect.onlinestore.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.ZipException;

import com.galmetra.libfuncview.onlinestore.download.ResourceDownloader;
import org.calmebex.lib.zip.ZipUtils;
import org.calmebex.lib.resource.ResourceItem;

public class StoreResource extends ResourceItem implements Serializable{
    private String productId;
    private String name;


    private String title;
    private String description;
    private String category;
    private String author;
    private String license;
    private String version;
    private String fileSize;
    private String iconUrl;
    private String downloadUrl;
    //下载资源目录
    private String localPath;
    private String previewPath;
    private String iconPath;
    private String subtitle;
    private String tagline;
    /**
     * An int field, so it reads 0 until setType is called.
     */
    private int type;
    private String md5;
    private String hash;

    private String sourceUrl;



    private String updateTime;
    private String language;
    private String startTime;
    private String endTime;
    private String region;
    private String sortOrder;
    private String status;

    private String thumbnailUrl;
    private String color;

    /**
     * savePath and extractPath (the latter exposed as the unzip path) are plain stored values; the
     * install steps derive every path from localPath instead.
     */
    private String savePath;
    private String extractPath;

    /**
     * A null context reports failure through the callback, if one is given, and starts no
     * download. Otherwise a new ResourceDownloader is built for each call, and url and storedPlace
     * are passed on unchanged.
     */
    public void download(Context context, String url, String storedPlace, ResourceDownloader.DownloadCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        ResourceDownloader downloader = new ResourceDownloader();
        downloader.setCallback(callback);
        downloader.download(url, storedPlace);
    }
    /** Downloads the resource's zip next to its folder. */
    public void download(Context context, ResourceDownloader.DownloadCallback callback) {
        // localPath must be set first. With localPath "/data/pack" the archive goes to
        // "/data/pack.zip"; a null localPath turns into the relative path "null.zip" through
        // string concatenation.
        download(context, downloadUrl, localPath + ".zip", callback);
    }

    /** Unpacks the downloaded zip into the resource's folder. */
    public void unzip() throws ZipException {
        // Must follow a finished download, since it reads the same localPath plus ".zip" file that
        // download wrote.
        copyFile(localPath + ".zip", localPath);
    }

    /** Drops the zip once it is unpacked. */
    public void finishInstall() {
        // Call this only after unzip succeeds, or the archive is lost while the folder is still
        // incomplete.
        deleteFile(localPath + ".zip");
    }

    public void deleteFile(String path) {
        File file = new File(path);
        if (file != null && file.exists()) {
            // The result of delete is ignored, so a file that cannot be removed stays on disk
            // silently.
            file.delete();
        }
    }


    // 解压资源包
    public void copyFile(String fileTmpPath, String unzipPath) throws ZipException {

        // ZipUtils reports failure as false; turning that into a ZipException lets callers of
        // unzip stop before finishInstall deletes the archive.
        if (!ZipUtils.unzip(fileTmpPath, unzipPath)) {
            throw new ZipException("Cannot unpack " + fileTmpPath);
        }

    }


    /**
     * 删除文件夹
     */
    public void deleteDirectory(String path) {
        // Any exception is printed and swallowed, so callers get no sign that the deletion failed.
        try {
            if (path != null) {
                clearDirectory(path);
                // 删除当前目录
                File f = new File(path.toString());
                // File.delete removes a directory only when it is empty, which is why the contents
                // are cleared first.
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除目录下的文件及子目录
     *
     * @param path
     *            要清空的目录的文件路径
     * @return 目录下含有子目录时返回true，否则返回false
     */
    public boolean clearDirectory(String path) {

        // Becomes true only when at least one subdirectory is found and removed; plain files alone
        // leave it false.
        boolean flag = false;
        File dirFile = new File(path);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // 删除文件夹下的所有文件(包括子目录)
        String[] names = dirFile.list();
        for (int i = 0; i < names.length; i++) {
            File f ;
            // Avoids a doubled separator: both "/a/" and "/a" with entry "b" give "/a/b".
            if(path.endsWith(File.separator)){
                f= new File(path+names[i]);
            }else{
                f= new File(path+File.separator+names[i]);
            }


            // 删除子文件
            if (f.isFile()) {
                f.delete();
            }
            // 删除子目录
            if (f.isDirectory()) {
                // Recurses into the subdirectory and then deletes it, so the whole tree below path
                // is removed while path itself stays.
                clearDirectory(path + "/" + names[i]);
                deleteDirectory(path + "/" + names[i]);
                flag = true;
            }
        }
        return flag;
    }



    @Override
    public Bitmap getIconBitmap(){
        // Returns null when no icon file name is set or that file is not on disk, before either
        // decoding path is tried.
        if(getIconFileName() == null || !new File(getIconFileName()).exists()) return null;
        // For ONLINE icons the local file is decoded at full size, with a sample size of 1; every
        // other icon type goes to the superclass.
        if(getIconType() == ImageSourceType.ONLINE){
            return decodeBitmap(context,getIconFileName(),1);
        }
        return super.getIconBitmap();
    }
    /**
     * url is a local file path, not a network address. RGB_565 uses 2 bytes per pixel instead of 4
     * for ARGB_8888, so the bitmap needs half the memory but has no alpha. An IOException yields
     * null.
     */
    private Bitmap decodeBitmap(Context context, String url, int sampleSize) {
        InputStream in;
        Bitmap resultBitmap = null;
        try {
            in = new FileInputStream(url);

            if (in != null) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inSampleSize = sampleSize;
                o.inPurgeable = true;
                o.inInputShareable = true;
                o.inPreferredConfig = Bitmap.Config.RGB_565;
                resultBitmap = BitmapFactory.decodeStream(in, null, o);
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * True only when localPath names a directory holding at least one entry. An empty directory
     * returns false after clearDirectory runs on it; a missing path or a plain file returns false
     * with no side effect.
     */
    public boolean isDownloaded() {
        boolean isDownloaded = false;

        if (getLocalPath() != null) {
            File localF = new File(localPath);
            if (localF != null && localF.isDirectory()) {
                File f = new File(localPath);
                if (f.listFiles().length > 0 && f.exists()) {
                    isDownloaded = true;
                } else {
                    clearDirectory(localPath);
                }
            }
        }

        return isDownloaded;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setThumbnailUrl(String thumbnailUrl){
        this.thumbnailUrl = thumbnailUrl;
    }
    @Override
    public boolean equals(Object o) {
        // Two StoreResources are equal when their product ids match, whatever their other fields
        // hold. The receiver's productId must be non-null for this comparison to return.
        if(o instanceof  StoreResource){
            StoreResource sr = (StoreResource)o;
            return getProductId().equals(sr.getProductId());
        }
        // Anything that is not a StoreResource falls back to ResourceItem's equality.
        return super.equals(o);
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDescription() {
        return description;
    }

    public String getProductId() {
        return productId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUnzipPath() {
        return extractPath;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setUnzipPath(String unzipPath) {
        this.extractPath = unzipPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
