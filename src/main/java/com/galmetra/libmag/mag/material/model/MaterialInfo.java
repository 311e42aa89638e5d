/*
 * Describes one downloadable material resource as a Serializable ResourceItem, holding display
 * data, download state and file metadata that are set field by field through setters. Several
 * fields, such as localPath, sourceUrl, md5Hash and groupName, have only setters here, so this
 * class stores their values but never reads them. The defaults are an empty description and file
 * name, not enabled or locked, and "1" for both version and format.
 */
package com.galmetra.libmag.mag.material.model;

import java.io.Serializable;

import org.calmebex.lib.resource.ResourceItem;

/**
 * 素材资源信息
 * 包含素材的详细信息和状态
 */
public class MaterialInfo extends ResourceItem implements Serializable {

    private String title;
    private String category;
    private String iconUrl;
    private ImageSourceType state;
    private String description = "";
    private String fileName = "";
    private boolean enabled = false;
    /**
     * Package-private, and set from an integer flag by setLocked.
     */
    boolean locked = false;
    private boolean downloaded;
    private String localPath;
    private String sourceUrl;
    private String packageName;
    private int fileSize;
    private String version = "1";
    private String format = "1";
    private String md5Hash;
    private int sortOrder;
    /**
     * Public and accessed directly, with no getter or setter.
     */
    public boolean pinned = false;
    private boolean autoDownload = false;
    private boolean featured;
    private String groupName;

    public MaterialInfo() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setState(ImageSourceType state) {
        this.state = state;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Takes the integer form of the flag: 1 gives true, and any other value, such as 0 or 2, gives
     * false.
     */
    public void setLocked(int locked) {
        this.locked = locked == 1;
    }

    public void setMd5Hash(String md5Hash) {
        this.md5Hash = md5Hash;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }
}
