package org.calmebex.lib.storage;

/**
 * 图片来源
 */
public enum ImageSource {
    /**
     * 本地资源
     */
    RESOURCE,
    /**
     * 本地assets
     */
    ASSERT ,
    /**
     * 本地sdcard
     */
    SDCARD,
}
