/*
 * Lazily created singleton that lists maxItemNum backgrounds under common_bg/bg6, each with a PNG
 * icon and a JPG main image, with ids bg6_1 upward.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;

public class Bg6Backgrounds extends BackgroundProviderBase {

    private static Bg6Backgrounds instance;

    /**
     * Only the first call's maxItemNum is used. Later calls return the same instance with the
     * application context.
     */
    public static Bg6Backgrounds getInstance(Context context, int maxItemNum) {
        if (instance == null) {
            instance = new Bg6Backgrounds(context.getApplicationContext(), maxItemNum);
        }
        return instance;
    }

    protected Bg6Backgrounds(Context context, int maxItemNum) {
        super(context, maxItemNum);
    }

    @Override
    protected void loadItems(int maxItemNum) {
        // Counts from 1. maxItemNum 2 gives bg6_1 and bg6_2, and 0 or a negative value gives no
        // items.
        for (int i = 1; i <= maxItemNum; i++) {
            String suffix6 = String.valueOf(i);
            addItem(createItem("bg6_" + suffix6, ImageResource.ScaleType.SCALE,
                    "common_bg/bg6/bg_icon_" + suffix6 + ".png",
                    "common_bg/bg6/bg_main_" + suffix6 + ".jpg"));
        }
    }
}
