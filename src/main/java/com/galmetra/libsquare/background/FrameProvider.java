/*
 * Builds, once in the constructor, the fixed list of frames the square editor offers, read by
 * position through getCount and getItem. Position 0 is "none", whose image file is null. Positions
 * 1 to 4 are frame1 to frame4, each with an icon and a full picture under the frame folder of the
 * assets.
 */
package com.galmetra.libsquare.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;

/**
 * The square editor's frames: first "none" (no frame, no image), then the frame pictures from
 * the assets, each laid over the whole square.
 */
public class FrameProvider {

    private final List<ResourceItem> items = new ArrayList<ResourceItem>();

    public FrameProvider(Context context) {
        items.add(createItem(context, "none", "frame/icon/none.png", null));
        // Counting from 1 keeps names, files and positions in step: position 2 is frame2 with
        // frame/frame2.png.
        for (int i = 1; i <= 4; i++) {
            items.add(createItem(context, "frame" + i, "frame/icon/frame" + i + ".png", "frame/frame" + i + ".png"));
        }
    }

    private ImageResource createItem(Context context, String name, String icon, String image) {
        ImageResource item = new ImageResource();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setImageFileName(image);
        item.setImageType(ResourceItem.ImageSourceType.ASSERT);
        return item;
    }

    public int getCount() {
        return items.size();
    }

    public ResourceItem getItem(int position) {
        return items.get(position);
    }
}
