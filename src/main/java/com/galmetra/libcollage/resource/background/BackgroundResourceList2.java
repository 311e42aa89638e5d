/*
 * Builds a fixed in-memory list of background image resources for one group code and serves it by
 * position through the ImageBgResourceManager methods. The constructor fills the list once through
 * loadResources, and each entry is made by createResource. Every entry uses the ASSERT source type
 * for both icon and image and the TITLE scale type. Groups 65281 to 65286 each pair an "_i.png"
 * icon with a ".jpg" image in a folder named after the group. Group 65280 gives only icon paths.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.util.ArrayList;
import java.util.List;

public class BackgroundResourceList2 implements ImageBgResourceManager {
	/**
	 * Positions in getRes follow the order in which loadResources adds entries.
	 */
	List<ImageResource> resources = new ArrayList<ImageResource>();
    /**
     * Handed to every resource that createResource builds.
     */
    private Context context;
	
	/**
	 * The group code is fixed here, so the list content does not change after construction.
	 */
	public BackgroundResourceList2(Context context,int index) {
		this.context = context;
		
		loadResources(index);
		
	}
	
    /**
     * name labels the entry, iconName becomes the icon asset path and mName the image asset path;
     * both paths are tagged ASSERT.
     */
    protected ImageResource createResource(String name,ScaleType scaleType, String iconName,String mName) {
        ImageResource resource = new ImageResource();
        resource.setContext(this.context);
        resource.setName(name);
        resource.setIconFileName(iconName);
        resource.setIconType(ImageSourceType.ASSERT);
        resource.setImageFileName(mName);
        resource.setImageType(ImageSourceType.ASSERT);
        resource.setScaleType(scaleType);
        return resource;
    }
	
	@Override
	public int getCount() {
		// For example, 65284 gives 12, -1 gives 49 (7+5+5+7+12+7+6), and any unrecognised code
		// gives 0.
		return resources.size();
	}

	@Override
	public ResourceItem getRes(int index) {
		// ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to getCount()-1.
		return resources.get(index);
	}

	// each group code loads its own entries; -1 loads every group
	private void loadResources(int index) {
        // Clearing first means a call rebuilds the list rather than appending to it.
        resources.clear();
        // The tests are separate ifs, not else-if, so -1 passes every one and appends all groups
        // in this order; with -1, positions 0 to 6 hold these seven entries.
        if (index == 65280 || index == -1) {
            // The entries in this group give an icon path but leave the image file name empty.
            resources.add(createResource("color", ScaleType.TITLE, "bg/total/color.png", ""));
            resources.add(createResource("grid", ScaleType.TITLE, "bg/total/grid.png", ""));
            resources.add(createResource("dot", ScaleType.TITLE, "bg/total/dot.png", ""));
            resources.add(createResource("simple", ScaleType.TITLE, "bg/total/simple.png", ""));
            resources.add(createResource("graph", ScaleType.TITLE, "bg/total/graph.png", ""));
            resources.add(createResource("line", ScaleType.TITLE, "bg/total/line.png", ""));
            resources.add(createResource("texture", ScaleType.TITLE, "bg/total/texture.png", ""));
        }
        if (index == 65281 || index == -1) {
            // With -1 this group starts at position 7, so position 7 is "grid_03".
            resources.add(createResource("grid_03", ScaleType.TITLE, "bg/grid/03_i.png", "bg/grid/03.jpg"));
            resources.add(createResource("grid_04", ScaleType.TITLE, "bg/grid/04_i.png", "bg/grid/04.jpg"));
            resources.add(createResource("grid_21", ScaleType.TITLE, "bg/grid/21_i.png", "bg/grid/21.jpg"));
            resources.add(createResource("grid_51", ScaleType.TITLE, "bg/grid/51_i.png", "bg/grid/51.jpg"));
            resources.add(createResource("grid_54", ScaleType.TITLE, "bg/grid/54_i.png", "bg/grid/54.jpg"));
        }
        if (index == 65282 || index == -1) {
            // With -1 these five entries occupy positions 12 to 16.
            resources.add(createResource("dot_14", ScaleType.TITLE, "bg/dot/14_i.png", "bg/dot/14.jpg"));
            resources.add(createResource("dot_15", ScaleType.TITLE, "bg/dot/15_i.png", "bg/dot/15.jpg"));
            resources.add(createResource("dot_40", ScaleType.TITLE, "bg/dot/40_i.png", "bg/dot/40.jpg"));
            resources.add(createResource("dot_53", ScaleType.TITLE, "bg/dot/53_i.png", "bg/dot/53.jpg"));
            resources.add(createResource("dot_57", ScaleType.TITLE, "bg/dot/57_i.png", "bg/dot/57.jpg"));
        }
        if (index == 65283 || index == -1) {
            // With -1 these seven entries occupy positions 17 to 23.
            resources.add(createResource("simple_04", ScaleType.TITLE, "bg/simple/04_i.png", "bg/simple/04.jpg"));
            resources.add(createResource("simple_07", ScaleType.TITLE, "bg/simple/07_i.png", "bg/simple/07.jpg"));
            resources.add(createResource("simple_08", ScaleType.TITLE, "bg/simple/08_i.png", "bg/simple/08.jpg"));
            resources.add(createResource("simple_11", ScaleType.TITLE, "bg/simple/11_i.png", "bg/simple/11.jpg"));
            resources.add(createResource("simple_12", ScaleType.TITLE, "bg/simple/12_i.png", "bg/simple/12.jpg"));
            resources.add(createResource("simple_13", ScaleType.TITLE, "bg/simple/13_i.png", "bg/simple/13.jpg"));
            resources.add(createResource("simple_14", ScaleType.TITLE, "bg/simple/14_i.png", "bg/simple/14.jpg"));
        }
        if (index == 65284 || index == -1) {
            // This is the largest group, with twelve entries; with -1 they start at position 24
            // (7+5+5+7).
            resources.add(createResource("graph_01", ScaleType.TITLE, "bg/graph/01_i.png", "bg/graph/01.jpg"));
            resources.add(createResource("graph_12", ScaleType.TITLE, "bg/graph/12_i.png", "bg/graph/12.jpg"));
            resources.add(createResource("graph_19", ScaleType.TITLE, "bg/graph/19_i.png", "bg/graph/19.jpg"));
            resources.add(createResource("graph_54", ScaleType.TITLE, "bg/graph/54_i.png", "bg/graph/54.jpg"));
            resources.add(createResource("graph_55", ScaleType.TITLE, "bg/graph/55_i.png", "bg/graph/55.jpg"));
            resources.add(createResource("graph_56", ScaleType.TITLE, "bg/graph/56_i.png", "bg/graph/56.jpg"));
            resources.add(createResource("graph_57", ScaleType.TITLE, "bg/graph/57_i.png", "bg/graph/57.jpg"));
            resources.add(createResource("graph_59", ScaleType.TITLE, "bg/graph/59_i.png", "bg/graph/59.jpg"));
            resources.add(createResource("graph_60", ScaleType.TITLE, "bg/graph/60_i.png", "bg/graph/60.jpg"));
            resources.add(createResource("graph_62", ScaleType.TITLE, "bg/graph/62_i.png", "bg/graph/62.jpg"));
            resources.add(createResource("graph_66", ScaleType.TITLE, "bg/graph/66_i.png", "bg/graph/66.jpg"));
            resources.add(createResource("graph_75", ScaleType.TITLE, "bg/graph/75_i.png", "bg/graph/75.jpg"));
        }
        if (index == 65285 || index == -1) {
            // With -1 these seven entries occupy positions 36 to 42.
            resources.add(createResource("line_06", ScaleType.TITLE, "bg/line/06_i.png", "bg/line/06.jpg"));
            resources.add(createResource("line_07", ScaleType.TITLE, "bg/line/07_i.png", "bg/line/07.jpg"));
            resources.add(createResource("line_10", ScaleType.TITLE, "bg/line/10_i.png", "bg/line/10.jpg"));
            resources.add(createResource("line_13", ScaleType.TITLE, "bg/line/13_i.png", "bg/line/13.jpg"));
            resources.add(createResource("line_15", ScaleType.TITLE, "bg/line/15_i.png", "bg/line/15.jpg"));
            resources.add(createResource("line_18", ScaleType.TITLE, "bg/line/18_i.png", "bg/line/18.jpg"));
            resources.add(createResource("line_20", ScaleType.TITLE, "bg/line/20_i.png", "bg/line/20.jpg"));
        }
        if (index == 65286 || index == -1) {
            // This is the last group appended; with -1 it fills positions 43 to 48, ending the
            // 49-entry list.
            resources.add(createResource("texture_03", ScaleType.TITLE, "bg/texture/03_i.png", "bg/texture/03.jpg"));
            resources.add(createResource("texture_09", ScaleType.TITLE, "bg/texture/09_i.png", "bg/texture/09.jpg"));
            resources.add(createResource("texture_10", ScaleType.TITLE, "bg/texture/10_i.png", "bg/texture/10.jpg"));
            resources.add(createResource("texture_11", ScaleType.TITLE, "bg/texture/11_i.png", "bg/texture/11.jpg"));
            resources.add(createResource("texture_13", ScaleType.TITLE, "bg/texture/13_i.png", "bg/texture/13.jpg"));
            resources.add(createResource("texture_14", ScaleType.TITLE, "bg/texture/14_i.png", "bg/texture/14.jpg"));
        }
    }
}
