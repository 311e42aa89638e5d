/*
 * Builds a fixed, ordered catalogue of 25 background images, each paired with a thumbnail icon,
 * and serves them by position through the ImageBgResourceManager interface. The constructor fills
 * the list once through createItem. createItem gives every entry the shared context, the ASSERT
 * source type for icon and image, and the TITLE scale type. getInstance hands out one cached
 * instance, so callers normally share one list that getCount and getRes only read.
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

public class TitleBackgroundSet1 implements ImageBgResourceManager {

	/**
	 * Root folder put in front of every path; entries here live under its bg1 subfolder, e.g.
	 * "common_bg/bg1/basic_icon_1.png".
	 */
	private static final String BACKGROUND_BASE_PATH = "common_bg";

	/**
	 * Filled by the first getInstance call and never cleared.
	 */
	private static TitleBackgroundSet1 instance;

	private List<ImageResource> items;
	/**
	 * Kept for the object's lifetime and copied into each ImageResource built by createItem.
	 */
	private Context context;

	/**
	 * The context of the first call wins; later calls get the cached instance whatever context
	 * they pass.
	 */
	public static TitleBackgroundSet1 getInstance(Context context) {
		if (instance == null) {
			instance = new TitleBackgroundSet1(context);
		}
		return instance;
	}

	/**
	 * Public, so direct construction skips the cache and yields an independent list.
	 */
	public TitleBackgroundSet1(Context context) {
		// Assigned before the items are built because createItem reads this field; in the other
		// order every entry would get a null context.
		this.context = context;
		items = new ArrayList<ImageResource>();
		// Position equals N-1 for name bg1_N, so getRes(0) returns bg1_1 and getRes(24) returns
		// bg1_25.
		items.add(createItem("bg1_1", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_1.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_1.png"));
		items.add(createItem("bg1_2", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_2.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_2.png"));
		items.add(createItem("bg1_3", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_3.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_3.png"));
		items.add(createItem("bg1_4", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_4.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_4.png"));
		items.add(createItem("bg1_5", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_5.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_5.png"));
		items.add(createItem("bg1_6", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_6.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_6.png"));
		items.add(createItem("bg1_7", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_7.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_7.png"));
		items.add(createItem("bg1_8", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_8.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_8.png"));
		items.add(createItem("bg1_9", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_9.png", BACKGROUND_BASE_PATH + "/bg1/"
				+ "basic_main_9.png"));
		items.add(createItem("bg1_10", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_10.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_10.png"));
		items.add(createItem("bg1_11", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_11.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_11.png"));
		items.add(createItem("bg1_12", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_12.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_12.png"));
		items.add(createItem("bg1_13", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_13.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_13.png"));
		items.add(createItem("bg1_14", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_14.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_14.png"));
		items.add(createItem("bg1_15", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_15.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_15.png"));
		items.add(createItem("bg1_16", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_16.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_16.png"));
		items.add(createItem("bg1_17", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_17.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_17.png"));
		items.add(createItem("bg1_18", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_18.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_18.png"));
		// From bg1_19 on, the main image is a JPG while its icon stays PNG; the extension is part
		// of the file name passed through, so each must match the stored file.
		items.add(createItem("bg1_19", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_19.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_19.jpg"));
		items.add(createItem("bg1_20", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_20.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_20.jpg"));
		items.add(createItem("bg1_21", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_21.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_21.jpg"));
		items.add(createItem("bg1_22", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_22.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_22.jpg"));
		items.add(createItem("bg1_23", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_23.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_23.jpg"));
		items.add(createItem("bg1_24", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_24.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_24.jpg"));
		items.add(createItem("bg1_25", ScaleType.TITLE, BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_icon_25.png", BACKGROUND_BASE_PATH
				+ "/bg1/" + "basic_main_25.jpg"));

	}

	/**
	 * Sets the name, both paths exactly as given and the ASSERT source type for each; the caller
	 * chooses the scale type, and the context comes from the field.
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
		// 25 once the constructor returns, since nothing in this class changes the list
		// afterwards.
		return items.size();
	}

	@Override
	public ResourceItem getRes(int pos) {
		int size = getCount();
		// A position outside 0..size-1 yields null rather than an exception; with 25 items,
		// getRes(25) and getRes(-1) both return null, so callers must test for it.
		if (pos < 0 || pos >= size) {
			return null;// index out of range
		}
		return items.get(pos);
	}

}
