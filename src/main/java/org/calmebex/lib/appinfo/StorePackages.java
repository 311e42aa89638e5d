/*
 * Holds the Android package names of the store client and of several social and video apps as
 * shared constants, so other classes can target or detect those apps by package.
 */
package org.calmebex.lib.appinfo;

public class StorePackages
{
    /**
     * These fields are not final, so a value assigned at runtime changes what MarketIntents reads
     * when it pins or checks the store client.
     */
    public static String vendingPackage = "com.android.vending";
    public static String instagramPackage = "com.instagram.android";
    public static String facebookPackage = "com.facebook.katana";
    public static String twitterPackage = "com.twitter.android";
    public static String linePackage = "jp.naver.line.android";
    public static String whatsappPackage = "com.whatsapp";
    public static String tumblrPackage = "com.tumblr";
    public static String weiboPackage = "com.sina.weibo";
    public static String qqPackage = "com.tencent.mobileqq";
    public static String qzonePackage = "com.qzone";
    public static String wechatPackage = "com.tencent.mm";
    public static String youtubePackage = "com.google.android.youtube";
}
