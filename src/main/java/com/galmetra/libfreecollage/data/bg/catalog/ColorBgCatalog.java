package com.galmetra.libfreecollage.data.bg.catalog;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * The solid colour backgrounds: white, black, then a row of hues.
 */
public class ColorBgCatalog implements ImageBgResourceManager {

    private final List<ColorResource> colors = new ArrayList<>();

    public ColorBgCatalog() {
        add("white", Color.WHITE);
        add("black", Color.BLACK);
        for (int i = 0; i < 12; i++) {
            add("hue" + i, Color.HSVToColor(new float[]{i * 30f, 0.6f, 0.95f}));
        }
    }

    private void add(String name, int color) {
        ColorResource res = new ColorResource();
        res.setName(name);
        res.setColor(color);
        colors.add(res);
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        return colors.get(index);
    }
}
