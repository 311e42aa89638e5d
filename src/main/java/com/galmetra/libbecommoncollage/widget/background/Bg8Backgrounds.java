/*
 * Lazily created singleton that lists maxItemNum backgrounds under common_bg/bg8, each with a PNG
 * icon and a PNG main image, with ids bg8_1 upward.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;

public class Bg8Backgrounds extends BackgroundProviderBase {

    private static Bg8Backgrounds instance;

    /**
     * Only the first call's maxItemNum is used. Later calls return the same instance with the
     * application context.
     */
    public static Bg8Backgrounds getInstance(Context context, int maxItemNum) {
        if (instance == null) {
            instance = new Bg8Backgrounds(context.getApplicationContext(), maxItemNum);
        }
        return instance;
    }

    protected Bg8Backgrounds(Context context, int maxItemNum) {
        super(context, maxItemNum);
    }

    @Override
    protected void loadItems(int maxItemNum) {
        // Counts from 1. maxItemNum 2 gives bg8_1 and bg8_2, and 0 or a negative value gives no
        // items.
        for (int i = 1; i <= maxItemNum; i++) {
            String suffix8 = String.valueOf(i);
            addItem(createItem("bg8_" + suffix8, ImageResource.ScaleType.SCALE,
                    "common_bg/bg8/bg_icon_" + suffix8 + ".png",
                    "common_bg/bg8/bg_main_" + suffix8 + ".png"));
        }
    }
}
