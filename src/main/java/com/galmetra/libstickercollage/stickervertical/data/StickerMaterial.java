/*
 * Holds one pack's fields behind plain getters and setters. It is Serializable, so the whole pack
 * travels as an intent extra: the library and home screens send it to the detail screen and the
 * editor, and the detail screen sends it back as a result.
 */
package com.galmetra.libstickercollage.stickervertical.data;

import org.calmebex.lib.resource.ResourceItem;

import java.io.Serializable;

/**
 * One downloadable sticker pack of the online sticker library: its zip, its icon and banner, its
 * place in the list and the coins it costs.
 */
public class StickerMaterial extends ResourceItem implements Serializable {

    private String uniqueId;
    private String fileName;
    private String iconUrl;
    private String bannerUrl;
    /**
     * Place of the pack in the list.
     */
    private int sortOrder;
    private int price;
    private boolean banner;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** The URL of the pack's zip. */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * True only for a price above zero, so a price of 0, or a negative one, counts as a free pack
     * that downloads without being bought.
     */
    public boolean needsCoins() {
        return price > 0;
    }

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }
}
