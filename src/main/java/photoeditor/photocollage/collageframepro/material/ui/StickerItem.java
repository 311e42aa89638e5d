/*
 * Holds one sticker catalogue entry as plain fields with setters and getters, extending
 * ResourceItem and marked Serializable. StickerManager fills it in one of two ways: from one
 * parsed JSON entry, where missing numbers arrive as -1 and missing strings as "", or as a local
 * asset sticker with a folder, file name, resource path and ASSERT source type. No method here
 * does more than read or write a single field.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import java.io.Serializable;

import org.calmebex.lib.resource.ResourceItem;

public class StickerItem extends ResourceItem implements Serializable {

    private String iconUrl;
    private String bannerUrl;
    private String description;
    private String uniqueId;
    /**
     * subtitle and extra start as empty strings, so getExtra returns "" rather than null when
     * extra is never assigned.
     */
    private String subtitle = "";
    private String extra = "";
    /**
     * recommended, mBanner, hBanner and hCell keep the raw JSON int, where StickerManager counts
     * only 1 as set and a missing value arrives as -1.
     */
    private int recommended;
    private int lockState;
    private String name;
    private String imageUrl;
    private String zipUrl;
    private int dataNumber;
    private boolean flagged = false;
    /**
     * kind and folderId default to "1", the same folder id that createAssetSticker passes.
     */
    private String kind = "1";
    private String folderId = "1";
    private int mBanner;
    private int hBanner;
    private int hCell;
    private String thumbsUrl;
    private int groupId;
    private boolean vip;
    /**
     * Stored as read from vip_value, while vip is true only when is_vip was exactly 1.
     */
    private int vipValue;
    /**
     * Ordering key for both a group's list and the filtered list. It stays 0 when never set, as
     * for asset stickers, and is -1 when the JSON entry has no sort_num.
     */
    private int sortNum;

    private String fileName;
    private boolean online;
    /**
     * Package-private with a default of false; isReady only reports it.
     */
    boolean ready = false;
    private boolean local = false;
    public boolean chosen = false;

    private String sourcePath;
    private String resourcePath;
    /**
     * Set to ASSERT for asset stickers; the JSON parse in StickerManager does not set it.
     */
    private ImageSourceType sourceType;
    private boolean checked;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * These overrides keep the name in this class's own field, which the JSON parse fills from the
     * material's name.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbsUrl(String thumbsUrl) {
        this.thumbsUrl = thumbsUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public void setMBanner(int mBanner) {
        this.mBanner = mBanner;
    }

    public void setHBanner(int hBanner) {
        this.hBanner = hBanner;
    }

    public void setHCell(int hCell) {
        this.hCell = hCell;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipValue() {
        return vipValue;
    }

    public void setVipValue(int vipValue) {
        this.vipValue = vipValue;
    }

    public void setSortNum(int sort) {
        sortNum = sort;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setSourceType(ImageSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public ImageSourceType getSourceType() {
        return sourceType;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isOnline() {
        return online;
    }
}
