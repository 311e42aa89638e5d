/*
 * Builds a list of image backgrounds restricted to one numeric category and serves it by index
 * through ImageBgResourceManager. The constructor stores the context and calls populate once,
 * which appends each block whose category number matches; -1 matches all five blocks, and any
 * other unlisted number matches none, leaving an empty list. Every entry comes from createItem,
 * which sets SCALE scaling and, unlike the gradient list's items, sets no show text.
 */
package com.galmetra.libsquare.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * BackgroundList
 * 
 */

public class ScaledBackgroundList implements ImageBgResourceManager {
	/**
	 * Its size after construction depends on the category: 7, 7, 6, 14 or 9 entries for a single
	 * category, 43 for -1.
	 */
	List<ImageResource> items = new ArrayList<ImageResource>();

	public ScaledBackgroundList(Context context,
								int categoryId) {
		// Assigned before populate because createItem copies this context into each entry.
		this.context = context;
		this.populate(categoryId);
	}

	/**
	 * Both the icon and the full image are tagged ImageSourceType.ASSERT; the paths are relative
	 * names such as bg/icon/2/2_1_i.jpg.
	 */
	protected ImageResource createItem(
			String id, ScaleType scaleType,
			String iconFileName, String fileName) {
		ImageResource item = new ImageResource();
		item.setContext(this.context);
		item.setName(id);
		item.setIconFileName(iconFileName);
		item.setIconType(ImageSourceType.ASSERT);
		item.setImageFileName(fileName);
		item.setImageType(ImageSourceType.ASSERT);
		item.setScaleType(scaleType);
		return item;
	}
	
	@Override
	public int getCount() {
		// Zero when the constructor got a category number that matches no block, e.g. 65284.
		return items.size();
	}

	@Override
	public ResourceItem getRes(int position) {
		// Position must be 0 to getCount() - 1; with an empty list every call throws
		// IndexOutOfBoundsException.
		return items.get(position);
	}

	// a categoryId of -1 loads every category
	private void populate(int categoryId) {
		// Starts from empty so the result holds only the blocks selected by this call.
		items.clear();
		// Blocks are checked in a fixed order, so with -1 the indices are 0-6 for this block, 7-13
		// for 65283, 14-19 for 65281, 20-33 for 65285 and 34-42 for 65282.
		if(categoryId == 65280 || categoryId == -1){
			// These seven pass an empty image file name, so unlike the later blocks they supply
			// only an icon path.
			this.items.add(this.createItem("none", ScaleType.SCALE, "bg/total/none.png",""));
			this.items.add(this.createItem("color", ScaleType.SCALE,"bg/total/color.png", ""));
			this.items.add(this.createItem("grid", ScaleType.SCALE,"bg/total/gridient.png", ""));
			this.items.add(this.createItem("bg1", ScaleType.SCALE,"bg/total/total_bg1.png", ""));
			this.items.add(this.createItem("bg2", ScaleType.SCALE,"bg/total/total_bg2.png", ""));
			this.items.add(this.createItem("bg3", ScaleType.SCALE,"bg/total/total_bg3.png", ""));
			this.items.add(this.createItem("bg5", ScaleType.SCALE,"bg/total/total_bg5.png", ""));
		}
		// The checks are separate ifs, not else-ifs, which lets -1 pass through every block; a
		// single category such as 65283 yields only these seven, with getRes(0) being "2_1".
		if(categoryId == 65283 || categoryId == -1){
			this.items.add(this.createItem("2_1", ScaleType.SCALE,"bg/icon/2/2_1_i.jpg", "bg/image/2/2_1.jpg"));
			this.items.add(this.createItem("2_2", ScaleType.SCALE,"bg/icon/2/2_2_i.jpg", "bg/image/2/2_2.jpg"));
			this.items.add(this.createItem("2_3", ScaleType.SCALE,"bg/icon/2/2_3_i.jpg", "bg/image/2/2_3.jpg"));
			this.items.add(this.createItem("2_4", ScaleType.SCALE,"bg/icon/2/2_4_i.jpg", "bg/image/2/2_4.jpg"));
			this.items.add(this.createItem("2_5", ScaleType.SCALE,"bg/icon/2/2_5_i.jpg", "bg/image/2/2_5.jpg"));
			this.items.add(this.createItem("2_6", ScaleType.SCALE,"bg/icon/2/2_6_i.jpg", "bg/image/2/2_6.jpg"));
			this.items.add(this.createItem("2_8", ScaleType.SCALE,"bg/icon/2/2_8_i.jpg", "bg/image/2/2_8.jpg"));
		}
		if(categoryId == 65281 || categoryId == -1){
			this.items.add(this.createItem("3_1", ScaleType.SCALE,"bg/icon/3/3_1_i.jpg", "bg/image/3/3_1.jpg"));
			this.items.add(this.createItem("3_2", ScaleType.SCALE,"bg/icon/3/3_2_i.jpg", "bg/image/3/3_2.jpg"));
			this.items.add(this.createItem("3_3", ScaleType.SCALE,"bg/icon/3/3_3_i.jpg", "bg/image/3/3_3.jpg"));
			this.items.add(this.createItem("3_6", ScaleType.SCALE,"bg/icon/3/3_6_i.jpg", "bg/image/3/3_6.jpg"));
			this.items.add(this.createItem("3_7", ScaleType.SCALE,"bg/icon/3/3_7_i.jpg", "bg/image/3/3_7.jpg"));
			this.items.add(this.createItem("3_8", ScaleType.SCALE,"bg/icon/3/3_8_i.jpg", "bg/image/3/3_8.jpg"));
		}
		
		// Largest block with 14 entries, so with -1 its first item "4_4" lands at index 20.
		if(categoryId == 65285 || categoryId == -1){
			this.items.add(this.createItem("4_4", ScaleType.SCALE,"bg/icon/4/4_4_i.jpg", "bg/image/4/4_4.jpg"));
			this.items.add(this.createItem("4_5", ScaleType.SCALE,"bg/icon/4/4_5_i.jpg", "bg/image/4/4_5.jpg"));
			this.items.add(this.createItem("4_15", ScaleType.SCALE,"bg/icon/4/4_15_i.jpg", "bg/image/4/4_15.jpg"));
			this.items.add(this.createItem("4_16", ScaleType.SCALE,"bg/icon/4/4_16_i.jpg", "bg/image/4/4_16.jpg"));
			this.items.add(this.createItem("4_19", ScaleType.SCALE,"bg/icon/4/4_19_i.jpg", "bg/image/4/4_19.jpg"));
			this.items.add(this.createItem("4_24", ScaleType.SCALE,"bg/icon/4/4_24_i.jpg", "bg/image/4/4_24.jpg"));
			this.items.add(this.createItem("4_32", ScaleType.SCALE,"bg/icon/4/4_32_i.jpg", "bg/image/4/4_32.jpg"));
			this.items.add(this.createItem("4_35", ScaleType.SCALE,"bg/icon/4/4_35_i.jpg", "bg/image/4/4_35.jpg"));
			this.items.add(this.createItem("4_36", ScaleType.SCALE,"bg/icon/4/4_36_i.jpg", "bg/image/4/4_36.jpg"));
			this.items.add(this.createItem("4_41", ScaleType.SCALE,"bg/icon/4/4_41_i.jpg", "bg/image/4/4_41.jpg"));
			this.items.add(this.createItem("4_42", ScaleType.SCALE,"bg/icon/4/4_42_i.jpg", "bg/image/4/4_42.jpg"));
			this.items.add(this.createItem("4_43", ScaleType.SCALE,"bg/icon/4/4_43_i.jpg", "bg/image/4/4_43.jpg"));
			this.items.add(this.createItem("4_44", ScaleType.SCALE,"bg/icon/4/4_44_i.jpg", "bg/image/4/4_44.jpg"));
			this.items.add(this.createItem("4_46", ScaleType.SCALE,"bg/icon/4/4_46_i.jpg", "bg/image/4/4_46.jpg"));
		}
		
		// Last block; with -1 it fills indices 34-42, making getCount() 43.
		if(categoryId == 65282 || categoryId == -1){
			this.items.add(this.createItem("5_6", ScaleType.SCALE,"bg/icon/5/5_6_i.jpg", "bg/image/5/5_6.jpg"));
			this.items.add(this.createItem("5_10", ScaleType.SCALE,"bg/icon/5/5_10_i.jpg", "bg/image/5/5_10.jpg"));
			this.items.add(this.createItem("5_11", ScaleType.SCALE,"bg/icon/5/5_11_i.jpg", "bg/image/5/5_11.jpg"));
			this.items.add(this.createItem("5_18", ScaleType.SCALE,"bg/icon/5/5_18_i.jpg", "bg/image/5/5_18.jpg"));
			this.items.add(this.createItem("5_20", ScaleType.SCALE,"bg/icon/5/5_20_i.jpg", "bg/image/5/5_20.jpg"));
			this.items.add(this.createItem("5_23", ScaleType.SCALE,"bg/icon/5/5_23_i.jpg", "bg/image/5/5_23.jpg"));
			this.items.add(this.createItem("5_24", ScaleType.SCALE,"bg/icon/5/5_24_i.jpg", "bg/image/5/5_24.jpg"));
			this.items.add(this.createItem("5_25", ScaleType.SCALE,"bg/icon/5/5_25_i.jpg", "bg/image/5/5_25.jpg"));
			this.items.add(this.createItem("5_27", ScaleType.SCALE,"bg/icon/5/5_27_i.jpg", "bg/image/5/5_27.jpg"));
		}
	}
	
	private Context context;
}
