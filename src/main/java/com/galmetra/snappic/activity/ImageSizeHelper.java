/*
 * The level argument is not used. For example, a screen 1080 pixels wide gives 1080 * 3 / 2 =
 * 1620, while one 480 pixels wide gives 720 and so falls back to 960.
 */
package com.galmetra.snappic.activity;

import android.content.Context;

import org.calmebex.lib.util.DisplayUtils;

/**
 * The longest side, in pixels, that a photo is loaded at: 960, or more on wide screens. The
 * callers ask for the "middle" level, the only one there is.
 */
public class ImageSizeHelper {

    public static int getImageSize(Context context, String level) {
        return Math.max(960, DisplayUtils.getScreenWidth(context) * 3 / 2);
    }
}
