/*
 * Builds the fixed list of curve presets once, in the constructor. Each preset starts from a fresh
 * CurveFilterItem, gets its given points on the chosen channel curves, and has its filter built
 * before it is listed.
 */
package com.galmetra.libfuncview.curve;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;

/**
 * The curve presets of the curve bar, each with its filter built: the first leaves the image as
 * it is.
 */
public class CurveFilterManager {

    private final List<ResourceItem> items = new ArrayList<>();

    public CurveFilterManager(Context context) {
        add(context, "Original", null, null, null, null);
        add(context, "Bright", new float[]{0.5f, 0.62f}, null, null, null);
        add(context, "Contrast", new float[]{0.25f, 0.18f, 0.75f, 0.82f}, null, null, null);
        add(context, "Fade", new float[]{0f, 0.12f, 1f, 0.9f}, null, null, null);
        add(context, "Warm", null, new float[]{0.5f, 0.58f}, null, new float[]{0.5f, 0.42f});
        add(context, "Cool", null, new float[]{0.5f, 0.44f}, null, new float[]{0.5f, 0.58f});
        add(context, "Green", null, null, new float[]{0.5f, 0.57f}, null);
    }

    /** Each array holds x, y pairs set on that curve; a point at an end replaces the end point. */
    private void add(Context context, String name, float[] rgb, float[] red, float[] green, float[] blue) {
        CurveFilterItem item = new CurveFilterItem();
        item.setContext(context);
        item.setName(name);
        item.setShowText(name);
        // Index c must match the order of the item's curves: rgb, then red, green and blue.
        float[][] pairs = {rgb, red, green, blue};
        for (int c = 0; c < 4; c++) {
            if (pairs[c] == null) {
                continue;
            }
            List<PointF> points = item.getCurves().get(c).getPoints();
            for (int i = 0; i < pairs[c].length; i += 2) {
                float x = pairs[c][i];
                float y = pairs[c][i + 1];
                // An x of exactly 0 or 1 moves an end point: Fade raises the black end to 0.12 and
                // lowers the white end to 0.9.
                if (x == 0f) {
                    points.get(0).set(x, y);
                } else if (x == 1f) {
                    points.get(points.size() - 1).set(x, y);
                } else {
                    // Inner points go just before the last point, so they must be given in rising
                    // x: Contrast adds 0.25 and then 0.75, both ahead of the end point.
                    points.add(points.size() - 1, new PointF(x, y));
                }
            }
        }
        // Built only after every point is set, so the filter matches the final curves.
        item.buildFilter();
        items.add(item);
    }

    public List<ResourceItem> getCurveItems() {
        return items;
    }
}
