/*
 * Builds a fixed, in-memory list of background image entries for one category code and serves them
 * by count and index through the ImageBgResourceManager interface. The constructor stores the
 * context and then fills the list once. createResource turns each name and asset path pair into an
 * ImageResource tied to that context, and getCount and getRes read the finished list. Each
 * recognised code adds one group of entries in source order, an unknown code leaves the list
 * empty, and -1 adds all seven groups one after another.
 */
package com.galmetra.libfreecollage.catalog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class BackgroundCatalog implements ImageBgResourceManager {
    /**
     * Entries in the order they were added. getRes indexes straight into this list, so the
     * positions callers see follow the add order in loadBackgrounds.
     */
    List<ImageResource> resources = new ArrayList<ImageResource>();

    /**
     * Handed to every entry built by createResource, so it must be set before loading starts.
     */
    private Context context;

    public BackgroundCatalog(Context context, int category) {
        // Assigned before loadBackgrounds runs because createResource copies this field into each
        // new entry. Swapping the two lines would leave every entry with a null context.
        this.context = context;
        loadBackgrounds(category);
    }

    /**
     * Builds one entry whose icon and full image both come from asset paths marked with the same
     * source type. The name and scale type are passed through unchanged, and the paths are stored
     * as given without being opened here.
     */
    protected ImageResource createResource(String name, ImageResource.ScaleType scaleType, String icon, String file) {
        ImageResource o = new ImageResource();
        o.setContext(context);
        o.setName(name);
        o.setIconFileName(icon);
        o.setIconType(ResourceItem.ImageSourceType.ASSERT);
        o.setImageFileName(file);
        o.setImageType(ResourceItem.ImageSourceType.ASSERT);
        o.setScaleType(scaleType);
        return o;
    }

    @Override
    public int getCount() {
        // Zero when the constructor was given a code that matches no group. With -1 it is 49 (7 +
        // 5 + 5 + 7 + 12 + 7 + 6).
        return resources.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        // The index must be from 0 to getCount() - 1, or ArrayList.get throws
        // IndexOutOfBoundsException. The same stored object is returned on each call for a given
        // index.
        return resources.get(index);
    }

    // -1 loads every category
    private void loadBackgrounds(int category) {
        // Clearing first makes a repeat call replace the list rather than append to it.
        resources.clear();
        // Seven entries, each passing an icon path under bg/total and an empty image file name.
        // With -1 they take indexes 0 to 6.
        if (category == 65280 || category == -1) {
            resources.add(createResource("color", ImageResource.ScaleType.TITLE, "bg/total/color.png", ""));
            resources.add(createResource("grid", ImageResource.ScaleType.TITLE, "bg/total/grid.png", ""));
            resources.add(createResource("dot", ImageResource.ScaleType.TITLE, "bg/total/dot.png", ""));
            resources.add(createResource("simple", ImageResource.ScaleType.TITLE, "bg/total/simple.png", ""));
            resources.add(createResource("graph", ImageResource.ScaleType.TITLE, "bg/total/graph.png", ""));
            resources.add(createResource("line", ImageResource.ScaleType.TITLE, "bg/total/line.png", ""));
            resources.add(createResource("texture", ImageResource.ScaleType.TITLE, "bg/total/texture.png", ""));
        }

        // Five entries, at indexes 7 to 11 under -1. From this group on, each entry pairs a png
        // icon ending in _i with the jpg of the same number in the same folder.
        if (category == 65281 || category == -1) {
            resources.add(createResource("grid_03", ImageResource.ScaleType.TITLE, "bg/grid/03_i.png", "bg/grid/03.jpg"));
            resources.add(createResource("grid_04", ImageResource.ScaleType.TITLE, "bg/grid/04_i.png", "bg/grid/04.jpg"));
            resources.add(createResource("grid_21", ImageResource.ScaleType.TITLE, "bg/grid/21_i.png", "bg/grid/21.jpg"));
            resources.add(createResource("grid_51", ImageResource.ScaleType.TITLE, "bg/grid/51_i.png", "bg/grid/51.jpg"));
            resources.add(createResource("grid_54", ImageResource.ScaleType.TITLE, "bg/grid/54_i.png", "bg/grid/54.jpg"));
        }

        // Five entries under bg/dot, at indexes 12 to 16 when -1 loads everything.
        if (category == 65282 || category == -1) {
            resources.add(createResource("dot_14", ImageResource.ScaleType.TITLE, "bg/dot/14_i.png", "bg/dot/14.jpg"));
            resources.add(createResource("dot_15", ImageResource.ScaleType.TITLE, "bg/dot/15_i.png", "bg/dot/15.jpg"));
            resources.add(createResource("dot_40", ImageResource.ScaleType.TITLE, "bg/dot/40_i.png", "bg/dot/40.jpg"));
            resources.add(createResource("dot_53", ImageResource.ScaleType.TITLE, "bg/dot/53_i.png", "bg/dot/53.jpg"));
            resources.add(createResource("dot_57", ImageResource.ScaleType.TITLE, "bg/dot/57_i.png", "bg/dot/57.jpg"));

        }
        // Seven entries under bg/simple, at indexes 17 to 23 under -1. The checks are separate ifs
        // rather than else-ifs, so -1 passes every test and the groups are appended in this file's
        // order.
        if (category == 65283 || category == -1) {
            resources.add(createResource("simple_04", ImageResource.ScaleType.TITLE, "bg/simple/04_i.png", "bg/simple/04.jpg"));
            resources.add(createResource("simple_07", ImageResource.ScaleType.TITLE, "bg/simple/07_i.png", "bg/simple/07.jpg"));
            resources.add(createResource("simple_08", ImageResource.ScaleType.TITLE, "bg/simple/08_i.png", "bg/simple/08.jpg"));
            resources.add(createResource("simple_11", ImageResource.ScaleType.TITLE, "bg/simple/11_i.png", "bg/simple/11.jpg"));
            resources.add(createResource("simple_12", ImageResource.ScaleType.TITLE, "bg/simple/12_i.png", "bg/simple/12.jpg"));
            resources.add(createResource("simple_13", ImageResource.ScaleType.TITLE, "bg/simple/13_i.png", "bg/simple/13.jpg"));
            resources.add(createResource("simple_14", ImageResource.ScaleType.TITLE, "bg/simple/14_i.png", "bg/simple/14.jpg"));
        }
        // Twelve entries under bg/graph, the largest group. With -1 they occupy indexes 24 to 35.
        if (category == 65284 || category == -1) {
            resources.add(createResource("graph_01", ImageResource.ScaleType.TITLE, "bg/graph/01_i.png", "bg/graph/01.jpg"));
            resources.add(createResource("graph_12", ImageResource.ScaleType.TITLE, "bg/graph/12_i.png", "bg/graph/12.jpg"));
            resources.add(createResource("graph_19", ImageResource.ScaleType.TITLE, "bg/graph/19_i.png", "bg/graph/19.jpg"));
            resources.add(createResource("graph_54", ImageResource.ScaleType.TITLE, "bg/graph/54_i.png", "bg/graph/54.jpg"));
            resources.add(createResource("graph_55", ImageResource.ScaleType.TITLE, "bg/graph/55_i.png", "bg/graph/55.jpg"));
            resources.add(createResource("graph_56", ImageResource.ScaleType.TITLE, "bg/graph/56_i.png", "bg/graph/56.jpg"));
            resources.add(createResource("graph_57", ImageResource.ScaleType.TITLE, "bg/graph/57_i.png", "bg/graph/57.jpg"));
            resources.add(createResource("graph_59", ImageResource.ScaleType.TITLE, "bg/graph/59_i.png", "bg/graph/59.jpg"));
            resources.add(createResource("graph_60", ImageResource.ScaleType.TITLE, "bg/graph/60_i.png", "bg/graph/60.jpg"));
            resources.add(createResource("graph_62", ImageResource.ScaleType.TITLE, "bg/graph/62_i.png", "bg/graph/62.jpg"));
            resources.add(createResource("graph_66", ImageResource.ScaleType.TITLE, "bg/graph/66_i.png", "bg/graph/66.jpg"));
            resources.add(createResource("graph_75", ImageResource.ScaleType.TITLE, "bg/graph/75_i.png", "bg/graph/75.jpg"));
        }
        // Seven entries under bg/line, at indexes 36 to 42 when -1 loads everything.
        if (category == 65285 || category == -1) {
            resources.add(createResource("line_06", ImageResource.ScaleType.TITLE, "bg/line/06_i.png", "bg/line/06.jpg"));
            resources.add(createResource("line_07", ImageResource.ScaleType.TITLE, "bg/line/07_i.png", "bg/line/07.jpg"));
            resources.add(createResource("line_10", ImageResource.ScaleType.TITLE, "bg/line/10_i.png", "bg/line/10.jpg"));
            resources.add(createResource("line_13", ImageResource.ScaleType.TITLE, "bg/line/13_i.png", "bg/line/13.jpg"));
            resources.add(createResource("line_15", ImageResource.ScaleType.TITLE, "bg/line/15_i.png", "bg/line/15.jpg"));
            resources.add(createResource("line_18", ImageResource.ScaleType.TITLE, "bg/line/18_i.png", "bg/line/18.jpg"));
            resources.add(createResource("line_20", ImageResource.ScaleType.TITLE, "bg/line/20_i.png", "bg/line/20.jpg"));
        }
        // Six entries under bg/texture. As the last group they end the -1 list at index 48; loaded
        // alone they fill indexes 0 to 5.
        if (category == 65286 || category == -1) {
            resources.add(createResource("texture_03", ImageResource.ScaleType.TITLE, "bg/texture/03_i.png", "bg/texture/03.jpg"));
            resources.add(createResource("texture_09", ImageResource.ScaleType.TITLE, "bg/texture/09_i.png", "bg/texture/09.jpg"));
            resources.add(createResource("texture_10", ImageResource.ScaleType.TITLE, "bg/texture/10_i.png", "bg/texture/10.jpg"));
            resources.add(createResource("texture_11", ImageResource.ScaleType.TITLE, "bg/texture/11_i.png", "bg/texture/11.jpg"));
            resources.add(createResource("texture_13", ImageResource.ScaleType.TITLE, "bg/texture/13_i.png", "bg/texture/13.jpg"));
            resources.add(createResource("texture_14", ImageResource.ScaleType.TITLE, "bg/texture/14_i.png", "bg/texture/14.jpg"));
        }
    }
}
