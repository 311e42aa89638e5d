/*
 * Holds mutable static name strings for the sticker config, lock item and ad package, plus a
 * package-wide enabled flag that starts false.
 */
package com.smart.libsticker.config;

public class StickerConfig {

    public static String STICKER_CONFIG_NAME = "stickerconfig";
    public static String CONFIG_NAME = "config";
    public static String LOCK_ITEM_NAME = "lockitemname";   // item名字
    public static String LOCK_AD_PKG_NAME = "lock_ad_pkg_name"; //广告包名

    static boolean enabled = false;
}
