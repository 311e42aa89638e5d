/*
 * Lazily created singleton that lists maxItemNum backgrounds under common_bg/bg5, each with a PNG
 * icon and a PNG main image, with ids bg5_1 upward.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;

public class Bg5Backgrounds extends BackgroundProviderBase {

    private static Bg5Backgrounds instance;

    /**
     * Only the first call's maxItemNum is used. It also keeps the application context, not the
     * caller's.
     */
    public static Bg5Backgrounds getInstance(Context context, int maxItemNum) {
        if (instance == null) {
            instance = new Bg5Backgrounds(context.getApplicationContext(), maxItemNum);
        }
        return instance;
    }

    protected Bg5Backgrounds(Context context, int maxItemNum) {
        super(context, maxItemNum);
    }

    @Override
    protected void loadItems(int maxItemNum) {
        // Counts from 1. maxItemNum 3 gives bg5_1 to bg5_3, and 0 or a negative value gives no
        // items.
        for (int i = 1; i <= maxItemNum; i++) {
            String suffix5 = String.valueOf(i);
            addItem(createItem("bg5_" + suffix5, ImageResource.ScaleType.SCALE,
                    "common_bg/bg5/bg_icon_" + suffix5 + ".png",
                    "common_bg/bg5/bg_main_" + suffix5 + ".png"));
        }
    }
}
