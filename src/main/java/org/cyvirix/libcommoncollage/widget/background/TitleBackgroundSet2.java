/*
 * Builds a fixed, ordered catalogue of 20 background images and serves them by position through
 * the ImageBgResourceManager interface. Each image is paired with an icon, and both come from the
 * bg3 folder. The constructor fills the list once through createItem, which gives every entry the
 * shared context, the ASSERT source type and the TITLE scale type. getInstance caches one
 * instance, and getCount and getRes read its list without changing it.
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

public class TitleBackgroundSet2 implements ImageBgResourceManager {

	/**
	 * Root folder for all paths; entries here use its bg3 subfolder, e.g.
	 * "common_bg/bg3/bg_1.jpg".
	 */
	private static final String BACKGROUND_BASE_PATH = "common_bg";

	/**
	 * Created on the first getInstance call and kept from then on.
	 */
	private static TitleBackgroundSet2 instance;

	private List<ImageResource> items;
	/**
	 * Copied into every item by createItem, so it has to be set before the list is filled.
	 */
	private Context context;

	/**
	 * Only the first caller's context is kept; later arguments are ignored once the instance
	 * exists.
	 */
	public static TitleBackgroundSet2 getInstance(Context context) {
		if (instance == null) {
			instance = new TitleBackgroundSet2(context);
		}
		return instance;
	}

	/**
	 * Public, so a direct call builds a new, separate list instead of the cached one.
	 */
	public TitleBackgroundSet2(Context context) {
		this.context = context;
		items = new ArrayList<ImageResource>();

		// Name bg3_N lands at position N-1: getRes(0) is bg3_1 and getRes(19) is bg3_20. Icons are
		// PNG and full images JPG.
		items.add(createItem("bg3_1", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_1.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_1.jpg"));
		items.add(createItem("bg3_2", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_2.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_2.jpg"));
		items.add(createItem("bg3_3", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_3.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_3.jpg"));
		items.add(createItem("bg3_4", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_4.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_4.jpg"));
		items.add(createItem("bg3_5", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_5.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_5.jpg"));
		items.add(createItem("bg3_6", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_6.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_6.jpg"));
		items.add(createItem("bg3_7", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_7.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_7.jpg"));
		items.add(createItem("bg3_8", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_8.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_8.jpg"));
		items.add(createItem("bg3_9", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_9.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_9.jpg"));
		items.add(createItem("bg3_10", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_10.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_10.jpg"));
		items.add(createItem("bg3_11", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_11.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_11.jpg"));
		items.add(createItem("bg3_12", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_12.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_12.jpg"));
		items.add(createItem("bg3_13", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_13.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_13.jpg"));
		items.add(createItem("bg3_14", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_14.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_14.jpg"));
		items.add(createItem("bg3_15", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_15.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_15.jpg"));
		items.add(createItem("bg3_16", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_16.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_16.jpg"));
		items.add(createItem("bg3_17", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_17.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_17.jpg"));
		items.add(createItem("bg3_18", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_18.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_18.jpg"));
		items.add(createItem("bg3_19", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_19.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_19.jpg"));
		items.add(createItem("bg3_20", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg3/" + "bg_icon_20.png", BACKGROUND_BASE_PATH + "/bg3/"
				+ "bg_20.jpg"));

	}

	/**
	 * Sets the name, both paths as given and ASSERT for icon and image; the scale type is the
	 * caller's.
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
		// 20 after construction, since the list never changes later.
		return items.size();
	}

	@Override
	public ResourceItem getRes(int pos) {
		int size = getCount();
		// Out-of-range positions return null instead of throwing; with 20 items, pos 20 or -1
		// yields null.
		if (pos < 0 || pos >= size) {
			return null;// index out of range
		}
		return items.get(pos);
	}

}
