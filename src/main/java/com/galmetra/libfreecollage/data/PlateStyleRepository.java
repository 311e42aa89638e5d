/*
 * Turns the catalog's templates for a photo count into numbered picker items for the plate style
 * bar. init must run before the list is read, and getCount is 0 until it does. It can run again
 * for another count or ratio, replacing the list. Every item shares the same icon and selected
 * image and differs only by its name, taken from the template, and its label, so the bar tells the
 * items apart by number.
 */
package com.galmetra.libfreecollage.data;

import android.content.Context;

import com.galmetra.libfreecollage.activity.TemplateFreeCollageActivity;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * The layouts (plate styles) offered for a number of photos: the catalog's templates with that
 * many cells, of the square family for a 1:1 canvas and of the 4:3 family otherwise, each shown
 * by its number.
 */
public class PlateStyleRepository implements ImageBgResourceManager {

    private final Context context;
    /**
     * Built with the repository and kept for its whole life; each init asks it again rather than
     * reusing earlier results.
     */
    private final CollageTemplateCatalog catalog = new CollageTemplateCatalog();
    private final List<ImageResource> plates = new ArrayList<>();

    public PlateStyleRepository(Context context) {
        this.context = context;
    }

    public void init(int photoCount, TemplateFreeCollageActivity.BgRatio bgRatio) {
        // Cleared first, so a second init replaces the list rather than adding to it.
        plates.clear();
        // Only BG_11 picks the square family; every other ratio falls back to the 4:3 family.
        List<ItemList> templates = catalog.getTemplatesByCellCount(bgRatio == TemplateFreeCollageActivity.BgRatio.BG_11
                ? CollageTemplateCatalog.ComposeType.COMPOSE_11 : CollageTemplateCatalog.ComposeType.COMPOSE_43, photoCount);
        for (int i = 0; i < templates.size(); i++) {
            ImageResource plate = new ImageResource();
            plate.setContext(context);
            plate.setName(templates.get(i).getName());
            plate.setIconFileName("free/plate/icon.png");
            plate.setIconType(ResourceItem.ImageSourceType.ASSERT);
            plate.setImageFileName("free/plate/selected.png");
            plate.setImageType(ResourceItem.ImageSourceType.ASSERT);
            // Labels are 1-based, so the template at index 2 is shown as "3".
            plate.setShowText(String.valueOf(i + 1));
            plate.setIsShowText(true);
            plates.add(plate);
        }
    }

    @Override
    public int getCount() {
        return plates.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        // index runs from 0 to getCount() - 1 in the catalog's order; any other index makes the
        // list throw.
        return plates.get(index);
    }
}
