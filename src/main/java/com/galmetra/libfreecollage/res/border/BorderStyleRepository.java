/*
 * Builds the border styles once, in the constructor, in a fixed order: index 0 is "ori" and
 * indices 1 to 3 are the borders, so getCount is 4. Only the borders get their pieces and padding
 * through setArt; "ori" gets only a name and an icon.
 */
package com.galmetra.libfreecollage.res.border;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.border.resource.StickerFrame;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * The border styles of the scrapbook's photos: "ori" (none) first, then the borders whose pieces
 * are in the assets under free/border/borderN, each leaving the given padding inside.
 */
public class BorderStyleRepository implements ImageBgResourceManager {

    private static final int BORDER_COUNT = 3;

    private final List<StickerFrame> styles = new ArrayList<>();

    public BorderStyleRepository(Context context, int padding) {
        styles.add(create(context, "ori"));
        for (int i = 1; i <= BORDER_COUNT; i++) {
            StickerFrame frame = create(context, "border" + i);
            // The same padding is used for every border; border2 reads its pieces under
            // free/border/border2.
            frame.setArt("free/border/border" + i, padding);
            styles.add(frame);
        }
    }

    private StickerFrame create(Context context, String name) {
        StickerFrame frame = new StickerFrame();
        frame.setContext(context);
        frame.setName(name);
        // The icon path follows the name, so "ori" reads free/border/ori/icon.png.
        frame.setIconFileName("free/border/" + name + "/icon.png");
        frame.setIconType(ResourceItem.ImageSourceType.ASSERT);
        return frame;
    }

    @Override
    public int getCount() {
        return styles.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        return styles.get(index);
    }
}
