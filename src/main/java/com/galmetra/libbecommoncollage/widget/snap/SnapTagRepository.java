/*
 * Builds the snap caption frames once and hands them out by position to the snap panel. The first
 * getInstance call creates the single repository with that call's context and fills the list in
 * NAMES order, so position 0 is always "framenone". Later calls return the same object and ignore
 * their context. Every frame reads its icon, strip and sizes from its own asset folder.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

/**
 * The snap caption frames, in the order the snap panel lists them: "framenone" (a plain band)
 * first, then the framed strips. Each has under assets/snap/NAME/ its icon, its strip image and
 * the JSON sizes that SnapConfigLoader reads.
 */
public class SnapTagRepository {

    private static final String[] NAMES = {"framenone", "frame1", "frame2", "frame3"};

    private static SnapTagRepository instance;

    private final List<SnapFrameConfig> tags = new ArrayList<SnapFrameConfig>();

    /**
     * The context of the first call is the one every frame keeps; SnapTagView passes the
     * application context.
     */
    public static SnapTagRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SnapTagRepository(context);
        }
        return instance;
    }

    private SnapTagRepository(Context context) {
        for (String name : NAMES) {
            SnapFrameConfig tag = new SnapFrameConfig();
            tag.setContext(context);
            tag.setName(name);
            // For "frame2" this gives snap/frame2/icon.png, and the strip and sizes below use the
            // same folder.
            tag.setIconFileName("snap/" + name + "/icon.png");
            tag.setIconType(ResourceItem.ImageSourceType.ASSERT);
            tag.setImageFileName("snap/" + name + "/frame.png");
            tag.setImageType(ResourceItem.ImageSourceType.ASSERT);
            tag.setAssetPath("snap/" + name + "/config.json");
            tags.add(tag);
        }
    }

    public int getCount() {
        return tags.size();
    }

    /**
     * Positions run from 0 to getCount() - 1 in NAMES order; any other position makes the list
     * throw.
     */
    public SnapFrameConfig getItem(int position) {
        return tags.get(position);
    }
}
