/*
 * Builds a fixed, ordered catalogue of 23 background images and serves them by position through
 * the ImageBgResourceManager interface. Each entry pairs a small icon with a full image. The
 * constructor fills the list once through createItem, which gives every entry the shared context,
 * the ASSERT source type for both files and the SCALE scale type. getInstance hands out one cached
 * instance, so callers normally share that list. getCount and getRes then only read it.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class ScaleBackgroundSet implements ImageBgResourceManager {

	/**
	 * Root folder put in front of every icon and image path; each entry here sits under its bg2
	 * subfolder, e.g. "common_bg/bg2/bg_icon_1.png".
	 */
	private static final String BACKGROUND_BASE_PATH = "common_bg";

	/**
	 * Set by the first getInstance call and never reset afterwards.
	 */
	private static ScaleBackgroundSet instance;

	private List<ImageResource> items;

	/**
	 * Kept for the object's lifetime and copied into every ImageResource that createItem builds.
	 */
	private Context context;

	/**
	 * Only the first call's context is used; later calls return the cached instance and ignore
	 * their argument.
	 */
	public static ScaleBackgroundSet getInstance(Context context) {
		if (instance == null) {
			instance = new ScaleBackgroundSet(context);
		}
		return instance;
	}

	/**
	 * Public, so constructing directly skips the cache and builds a separate list with its own
	 * context.
	 */
	public ScaleBackgroundSet(Context context) {
		// Must be assigned before any createItem call, because each item copies this field; in the
		// other order every item would get a null context.
		this.context = context;
		items = new ArrayList<ImageResource>();
		// Entries go in display order, so name bg2_N sits at position N-1: getRes(0) returns bg2_1
		// and getRes(22) returns bg2_23. Icons are PNG and full images JPG, with matching numbers.
		items.add(createItem("bg2_1", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_1.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_1.jpg"));
		items.add(createItem("bg2_2", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_2.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_2.jpg"));
		items.add(createItem("bg2_3", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_3.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_3.jpg"));
		items.add(createItem("bg2_4", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_4.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_4.jpg"));
		items.add(createItem("bg2_5", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_5.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_5.jpg"));
		items.add(createItem("bg2_6", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_6.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_6.jpg"));
		items.add(createItem("bg2_7", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_7.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_7.jpg"));
		items.add(createItem("bg2_8", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_8.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_8.jpg"));
		items.add(createItem("bg2_9", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_9.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_9.jpg"));
		items.add(createItem("bg2_10", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_10.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_10.jpg"));
		items.add(createItem("bg2_11", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_11.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_11.jpg"));
		items.add(createItem("bg2_12", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_12.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_12.jpg"));
		items.add(createItem("bg2_13", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_13.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_13.jpg"));
		items.add(createItem("bg2_14", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_14.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_14.jpg"));
		items.add(createItem("bg2_15", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_15.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_15.jpg"));
		items.add(createItem("bg2_16", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_16.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_16.jpg"));
		items.add(createItem("bg2_17", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_17.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_17.jpg"));
		items.add(createItem("bg2_18", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_18.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_18.jpg"));
		items.add(createItem("bg2_19", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_19.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_19.jpg"));
		items.add(createItem("bg2_20", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_20.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_20.jpg"));
		items.add(createItem("bg2_21", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_21.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_21.jpg"));
		items.add(createItem("bg2_22", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_22.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_22.jpg"));
		items.add(createItem("bg2_23", ScaleType.SCALE, BACKGROUND_BASE_PATH
				+ "/bg2/" + "bg_icon_23.png", BACKGROUND_BASE_PATH + "/bg2/"
				+ "bg_23.jpg"));

	}

	/**
	 * Sets the name and both paths as given and marks icon and image as ASSERT; the scale type
	 * comes from the caller, the context from the field.
	 */
	protected ImageResource createItem(String name, ScaleType scalrType,
			String iconAsset, String imageAsset) {

		ImageResource image = new ImageResource();
		image.setContext(context);
		image.setName(name);
		image.setIconFileName(iconAsset);
		image.setIconType(ImageSourceType.ASSERT);
		image.setImageFileName(imageAsset);
		image.setImageType(ImageSourceType.ASSERT);

		image.setScaleType(scalrType);
		return image;

	}

	@Override
	public int getCount() {
		// 23 after construction, since nothing in this class adds or removes entries later.
		return items.size();
	}

	@Override
	public ResourceItem getRes(int pos) {
		int size = getCount();
		// Returns null instead of throwing for any position outside 0..size-1; with 23 items, pos
		// 23 or -1 gives null, so callers must check the result.
		if (pos < 0 || pos >= size) {
			return null;// index out of range
		}
		return items.get(pos);
	}

}
