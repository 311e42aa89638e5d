package com.galmetra.snappic.activity;

import android.content.Context;

import org.calmebex.lib.util.DisplayUtils;

/**
 * The longest side, in pixels, that a photo is loaded at for a quality level: "low", "middle"
 * (the default) or "high"; wide screens get more than the base sizes.
 */
public class ImageSizeHelper {

    public static int getImageSize(Context context, String level) {
        int screen = DisplayUtils.getScreenWidth(context);
        if ("low".equals(level)) {
            return Math.max(640, screen);
        }
        if ("high".equals(level)) {
            return Math.max(1280, screen * 2);
        }
        return Math.max(960, screen * 3 / 2);
    }
}
