/*
 * Lists the bundled scrapbook backgrounds by number and gives their positions for lookups. The
 * constructor loads them as items named scrapbook_1 to scrapbook_count. getBackgrounds returns the
 * list itself, so a later load changes what earlier callers see. getBackgroundMap is built fresh
 * on each call from the current list.
 */
package com.galmetra.libfreecollage.resource.background.catalog;

import android.content.Context;

import com.galmetra.libfreecollage.model.BackgroundItem;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The scrapbook backgrounds bundled in the assets under scrapbook/: the first count of them, each
 * with its icon (icon/N.png) and image (bg/N.jpg).
 */
public class BackgroundCatalog {

    private final Context context;
    private final int count;
    private final List<BackgroundItem> backgrounds = new ArrayList<>();

    public BackgroundCatalog(Context context, int count) {
        this.context = context;
        this.count = count;
        load();
    }

    /** Builds the list again, so a repeated load does not add duplicates. */
    public void load() {
        backgrounds.clear();
        // Numbers start at 1, so a count of 3 gives scrapbook/icon/1.png to 3.png and bg/1.jpg to
        // 3.jpg, while a count of 0 or less leaves the list empty.
        for (int i = 1; i <= count; i++) {
            BackgroundItem item = new BackgroundItem();
            item.setContext(context);
            item.setName("scrapbook_" + i);
            item.setIconFileName("scrapbook/icon/" + i + ".png");
            item.setIconType(ResourceItem.ImageSourceType.ASSERT);
            item.setImageFileName("scrapbook/bg/" + i + ".jpg");
            item.setImageType(ResourceItem.ImageSourceType.ASSERT);
            // Every background is drawn with SCALE.
            item.setScaleType(ImageResource.ScaleType.SCALE);
            item.setForegroundPath("");
            backgrounds.add(item);
        }
    }

    public List<BackgroundItem> getBackgrounds() {
        return backgrounds;
    }

    /** Each background with its position in the list. */
    public HashMap<BackgroundItem, Integer> getBackgroundMap() {
        HashMap<BackgroundItem, Integer> map = new HashMap<>();
        for (int i = 0; i < backgrounds.size(); i++) {
            // Values are 0-based positions in the current list, so the first background maps to 0.
            map.put(backgrounds.get(i), i);
        }
        return map;
    }
}
