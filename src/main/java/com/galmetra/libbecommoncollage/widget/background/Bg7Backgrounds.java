/*
 * Lazily created singleton that lists maxItemNum backgrounds under common_bg/bg7, each with a PNG
 * icon and a JPG main image, with ids bg7_1 upward.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;

public class Bg7Backgrounds extends BackgroundProviderBase {

    private static Bg7Backgrounds instance;

    /**
     * Only the first call's maxItemNum is used. Later calls return the same instance with the
     * application context.
     */
    public static Bg7Backgrounds getInstance(Context context, int maxItemNum) {
        if (instance == null) {
            instance = new Bg7Backgrounds(context.getApplicationContext(), maxItemNum);
        }
        return instance;
    }

    protected Bg7Backgrounds(Context context, int maxItemNum) {
        super(context, maxItemNum);
    }

    @Override
    protected void loadItems(int maxItemNum) {
        // Counts from 1. maxItemNum 2 gives bg7_1 and bg7_2, and 0 or a negative value gives no
        // items.
        for (int i = 1; i <= maxItemNum; i++) {
            String suffix7 = String.valueOf(i);
            addItem(createItem("bg7_" + suffix7, ImageResource.ScaleType.SCALE,
                    "common_bg/bg7/bg_icon_" + suffix7 + ".png",
                    "common_bg/bg7/bg_main_" + suffix7 + ".jpg"));
        }
    }
}
