/*
 * Converts between dp and pixels and reads the screen size in pixels or dp. Most methods are
 * aliases that forward to dip2px, getScreenWidth, getScreenWidthDp or getScreenHeightDp, so a
 * change to one of these base methods changes all of its aliases.
 */
package org.calmebex.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between dp and pixels and reads the screen size, all from the context's display
 * metrics. Conversions round to the nearest pixel.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5; a negative value moves toward zero after the shift, so -3
        // dp gives -4.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Scaled pixels (text sizes, which follow the user's font scale) to pixels. */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // For example, 1080 pixels at density 3 give 360 dp.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Reflects the current orientation, so width and height swap when the device rotates.
        return metrics(context).widthPixels;
    }

    public static int screenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPixels(Context context) {
        return getScreenWidth(context);
    }

    public static int getWindowWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static int screenWidthDp(Context context) {
        return getScreenWidthDp(context);
    }

    public static int getScreenHeightDp(Context context) {
        return px2dip(context, getScreenHeight(context));
    }

    public static int screenHeightDp(Context context) {
        return getScreenHeightDp(context);
    }

    /** The height of the sticker bar under the collage: half the screen. */
    public static int getStickerBarHeight(Context context) {
        // Integer division drops an odd pixel: a height of 1921 gives 960.
        return getScreenHeight(context) / 2;
    }
}
