/*
 * Builds the item list for one background category in the constructor and then serves it by index.
 * Category 0 gives gradient items with asset icons, 1 gives solid colors, 2 gives pairs of asset
 * images, and categories from 3 on come from the folders of downloaded materials. Each item gets
 * the context so it can later load its own icon, image or colors. The list is filled only in the
 * constructor; getCount and getRes only read it.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class BackgroundResourceList implements ImageBgResourceManager {
	private Context context;
	private List<ResourceItem> resources = new ArrayList<>();

	private int category = 0;
	public BackgroundResourceList(Context context, int category, List<MaterialResource> materialList){
		this.context = context;
		// The list is new here, so this clear has nothing to remove.
		resources.clear();
		
		this.category = category;
		
		if(this.category == 0){
			// Arguments: name, icon asset, start color id, end color id, gradient orientation and
			// a gradient type passed unchanged to the item; the ids are resolved to colors right
			// away.
			resources.add(createGradientItem("gradient1", "gradient/1.png", R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientItem("gradient2", "gradient/2.png",R.color.collage_bg_gradient_2_1 , R.color.collage_bg_gradient_2_2, Orientation.LEFT_RIGHT, 0));
			// Some entries pass the _2 color as the start, so their ramp runs from the second
			// color to the first.
			resources.add(createGradientItem("gradient3", "gradient/3.png", R.color.collage_bg_gradient_3_2, R.color.collage_bg_gradient_3_1, Orientation.TR_BL, 0));
			resources.add(createGradientItem("gradient4", "gradient/4.png", R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2, Orientation.TL_BR, 0));
			resources.add(createGradientItem("gradient5", "gradient/5.png",R. color.collage_bg_gradient_5_2, R.color.collage_bg_gradient_5_1, Orientation.TOP_BOTTOM, 1));
			resources.add(createGradientItem("gradient6", "gradient/icon.png",R.color.collage_bg_gradient_6_1 , R.color.collage_bg_gradient_6_2, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientItem("gradient7", "gradient/7.png", R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2, Orientation.LEFT_RIGHT, 0));
			resources.add(createGradientItem("gradient8", "gradient/8.png", R.color.collage_bg_gradient_8_2, R.color.collage_bg_gradient_8_1, Orientation.TR_BL, 0));
			resources.add(createGradientItem("gradient9", "gradient/9.png", R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2, Orientation.TL_BR, 0));
			resources.add(createGradientItem("gradient10","gradient/10.png", R.color.collage_bg_gradient_10_2,R.color.collage_bg_gradient_10_1, Orientation.TOP_BOTTOM, 1));
			resources.add(createGradientItem("gradient11", "gradient/11.png",R.color.collage_bg_gradient_11_1, R.color.collage_bg_gradient_11_2, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientItem("gradient12", "gradient/12.png",R.color.collage_bg_gradient_12_1, R.color.collage_bg_gradient_12_2, Orientation.LEFT_RIGHT, 0));
			resources.add(createGradientItem("gradient13", "gradient/13.png", R.color.collage_bg_gradient_13_2, R.color.collage_bg_gradient_13_1, Orientation.TR_BL, 0));
			resources.add(createGradientItem("gradient14", "gradient/14.png", R.color.collage_bg_gradient_14_1, R.color.collage_bg_gradient_14_2, Orientation.TL_BR, 0));
			resources.add(createGradientItem("gradient15", "gradient/15.png", R.color.collage_bg_gradient_15_2, R.color.collage_bg_gradient_15_1, Orientation.TOP_BOTTOM, 1));

			
			resources.add(createGradientItem("gradient16", "gradient/16.png", R.color.collage_bg_gradient_16_1, R.color.collage_bg_gradient_16_2, Orientation.LEFT_RIGHT, 0));
			resources.add(createGradientItem("gradient17", "gradient/17.png", R.color.collage_bg_gradient_17_1, R.color.collage_bg_gradient_17_2, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientItem("gradient18", "gradient/18.png", R.color.collage_bg_gradient_18_1, R.color.collage_bg_gradient_18_2, Orientation.BL_TR, 0));
			resources.add(createGradientItem("gradient19", "gradient/19.png", R.color.collage_bg_gradient_19_1, R.color.collage_bg_gradient_19_2, Orientation.TL_BR, 0));
			resources.add(createGradientItem("gradient20", "gradient/20.png", R.color.collage_bg_gradient_20_1,R. color.collage_bg_gradient_20_2, Orientation.LEFT_RIGHT, 0));
			resources.add(createGradientItem("gradient21", "gradient/21.png", R.color.collage_bg_gradient_21_1, R.color.collage_bg_gradient_21_2, Orientation.TOP_BOTTOM, 0));
			resources.add(createGradientItem("gradient22", "gradient/22.png", R.color.collage_bg_gradient_22_1, R.color.collage_bg_gradient_22_2, Orientation.BL_TR, 0));
		}else if(this.category == 1){
			// Grid order follows insertion order, so white and black come first; the names
			// identify items and do not set their position.
			resources.add(createColorItem("bg_fresh0", R.color.white));
			resources.add(createColorItem("bg_fresh30", R.color.black));
			resources.add(createColorItem("bg_fresh1", R.color.collage_bg_fresh1));
			resources.add(createColorItem("bg_fresh2", R.color.collage_bg_fresh2));
			resources.add(createColorItem("bg_fresh3", R.color.collage_bg_fresh3));
			resources.add(createColorItem("bg_fresh4", R.color.collage_bg_fresh4));
			resources.add(createColorItem("bg_fresh5", R. color.collage_bg_fresh5));
			resources.add(createColorItem("bg_fresh6", R.color.collage_bg_fresh6));
			resources.add(createColorItem("bg_fresh7", R.color.collage_bg_fresh7));
			resources.add(createColorItem("bg_fresh8", R.color.collage_bg_fresh8));
			resources.add(createColorItem("bg_fresh9", R.color.collage_bg_fresh9));
			resources.add(createColorItem("bg_fresh10", R.color.collage_bg_fresh10));
			resources.add(createColorItem("bg_fresh11", R.color.collage_bg_fresh11));
			resources.add(createColorItem("bg_fresh12", R.color.collage_bg_fresh12));
			resources.add(createColorItem("bg_fresh13", R.color.collage_bg_fresh13));
			resources.add(createColorItem("bg_fresh14", R.color.collage_bg_fresh14));
			resources.add(createColorItem("bg_fresh15", R.color.collage_bg_fresh15));
			resources.add(createColorItem("bg_fresh16", R.color.collage_bg_fresh16));
			resources.add(createColorItem("bg_fresh17", R.color.collage_bg_fresh17));
			resources.add(createColorItem("bg_fresh18", R.color.collage_bg_fresh18));
			resources.add(createColorItem("bg_fresh19", R.color.collage_bg_fresh19));
			resources.add(createColorItem("bg_fresh20", R.color.collage_bg_fresh20));
			resources.add(createColorItem("bg_fresh21", R.color.collage_bg_fresh21));
			resources.add(createColorItem("bg_fresh22", R.color.collage_bg_fresh22));
			resources.add(createColorItem("bg_fresh23", R.color.collage_bg_fresh23));
			resources.add(createColorItem("bg_fresh24", R.color.collage_bg_fresh24));
			resources.add(createColorItem("bg_fresh25", R.color.collage_bg_fresh25));
			resources.add(createColorItem("bg_fresh27", R.color.collage_bg_fresh27));
			resources.add(createColorItem("bg_fresh28", R.color.collage_bg_fresh28));
			resources.add(createColorItem("bg_fresh29", R.color.collage_bg_fresh29));
		}else if(this.category == 2){
			// Arguments: name, scale type, icon asset path and full image asset path; every basic
			// item uses TITLE.
			resources.add(createImageItem("basic_01", ScaleType.TITLE, "bg/basic/basic_1_i.png", "bg/basic/basic_1.jpg"));
			resources.add(createImageItem("basic_02", ScaleType.TITLE, "bg/basic/basic_2_i.jpg", "bg/basic/basic_2.jpg"));
			resources.add(createImageItem("basic_03", ScaleType.TITLE, "bg/basic/basic_3_i.jpg", "bg/basic/basic_3.jpg"));
			resources.add(createImageItem("basic_04", ScaleType.TITLE, "bg/basic/basic_4_i.jpg", "bg/basic/basic_4.jpg"));
			resources.add(createImageItem("basic_05", ScaleType.TITLE, "bg/basic/basic_5_i.jpg", "bg/basic/basic_5.jpg"));
			resources.add(createImageItem("basic_06", ScaleType.TITLE, "bg/basic/basic_6_i.png", "bg/basic/basic_6.jpg"));
			resources.add(createImageItem("basic_07", ScaleType.TITLE, "bg/basic/basic_7_i.jpg", "bg/basic/basic_7.jpg"));
			resources.add(createImageItem("basic_08", ScaleType.TITLE, "bg/basic/basic_8_i.jpg", "bg/basic/basic_8.jpg"));
			resources.add(createImageItem("basic_09", ScaleType.TITLE, "bg/basic/basic_9_i.jpg", "bg/basic/basic_9.jpg"));
			resources.add(createImageItem("basic_010", ScaleType.TITLE, "bg/basic/basic_10_i.jpg", "bg/basic/basic_10.jpg"));
			resources.add(createImageItem("basic_011", ScaleType.TITLE, "bg/basic/basic_11_i.jpg", "bg/basic/basic_11.jpg"));
			resources.add(createImageItem("basic_012", ScaleType.TITLE, "bg/basic/basic_12_i.jpg", "bg/basic/basic_12.jpg"));
			resources.add(createImageItem("basic_013", ScaleType.TITLE, "bg/basic/basic_13_i.png", "bg/basic/basic_13.jpg"));
			resources.add(createImageItem("basic_014", ScaleType.TITLE, "bg/basic/basic_14_i.jpg", "bg/basic/basic_14.jpg"));
			resources.add(createImageItem("basic_015", ScaleType.TITLE, "bg/basic/basic_15_i.jpg", "bg/basic/basic_15.jpg"));
			resources.add(createImageItem("basic_016", ScaleType.TITLE, "bg/basic/basic_16_i.jpg", "bg/basic/basic_16.jpg"));
			resources.add(createImageItem("basic_017", ScaleType.TITLE, "bg/basic/basic_17_i.png", "bg/basic/basic_17.jpg"));
			resources.add(createImageItem("basic_018", ScaleType.TITLE, "bg/basic/basic_18_i.png", "bg/basic/basic_18.jpg"));

		}else{
			// categories from 3 on map to downloaded online materials
			if(materialList != null && this.category < materialList.size()+3){
				MaterialResource material = materialList.get(this.category-3);
				loadOnlineItems(material);
			}
		}

	}
	
	/**
	 * Reads only materials whose content is downloaded. Subfolders with all-digit names are
	 * collected and sorted as numbers, so folder 2 comes before 10, which a string sort would
	 * reverse.
	 */
	private void loadOnlineItems(MaterialResource material){
		if(material.isContentDownloaded()){
			// File.list returns null when the path is not a readable directory, which leaves the
			// list empty.
			String[] filelist = new File(material.getContentFilePath()).list();
			List<Integer> names = new ArrayList<>();
			if(filelist != null){
				for(String filename:filelist){
					if(isNumeric(filename)){
						names.add(Integer.valueOf(filename));
					}
				}
				
				Collections.sort(names);
				
				
				for(int i:names){
					int filename = i;
					
					ScaleType scaleType = ScaleType.SCALE;
					// A first argument of "0" selects SCALE and "1" selects TITLE; any other
					// value, or no argument, keeps SCALE.
					Object[] filters = material.getArgs();
					if(filters != null && filters.length > 0 && filters[0] != null 
							&& filters[0] instanceof String){
						// isNumeric is checked first so Integer.valueOf only receives digit
						// strings.
						if(isNumeric((String)filters[0]) && Integer.valueOf((String)filters[0]) == 0){
							scaleType = ScaleType.SCALE;
						}else if(isNumeric((String)filters[0]) && Integer.valueOf((String)filters[0]) == 1){
							scaleType = ScaleType.TITLE;
						}
					}
					
					
					// For folder 7 this gives the name <uniqueName>_name_7, the icon
					// <contentPath>/7/icon.pdata and the image <contentPath>/7/main.jdata.
					BackgroundImageResource item = createImageItem(material.getUniqueName()+"_name_"+filename, scaleType, 
							material.getContentFilePath()+"/"+filename+"/"+"icon.pdata", 
							material.getContentFilePath()+"/"+filename+"/"+"main.jdata");
					// createImageItem sets both types to ASSERT; switching them to CACHE makes
					// BackgroundImageResource read these paths as files.
					item.setImageType(ImageSourceType.CACHE);
					item.setIconType(ImageSourceType.CACHE);
					resources.add(item);
				}
			}
		}
    	
    }


	/**
	 * Accepts a string only when every character is a digit, so "-1" and "1.0" are rejected.
	 */
	private boolean isNumeric(String str) {
		for (int i = str.length(); --i >= 0; ) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * title is the icon path and content the full image path; both start as ASSERT sources.
	 */
	protected BackgroundImageResource createImageItem(String name,ScaleType scaleType, String title, String content){
		BackgroundImageResource item = new BackgroundImageResource();
		item.setContext(context);
		item.setName(name);
		item.setIconFileName(title);
		item.setIconType(ImageSourceType.ASSERT);
		item.setImageFileName(content);
		item.setImageType(ImageSourceType.ASSERT);
		item.setScaleType(scaleType);
		return item;
	}
	
	/**
	 * Stores the color resource id, not a resolved color.
	 */
	protected ColorResource createColorItem(String name,int colorID){
		ColorResource item = new ColorResource();
		item.setContext(context);
		item.setName(name);
		item.setColorResId(colorID);
		return item;
	}
	
	protected GradientBackgroundResource createGradientItem(String name, String icon, 
			int startColor,int endColor, Orientation direection, int shapeType){
		int[] colors = new int[2];
		// Unlike color items, gradient colors are resolved now through the context's resources.
		colors[0] = context.getResources().getColor(startColor);
		colors[1] = context.getResources().getColor(endColor);
		GradientBackgroundResource item = new GradientBackgroundResource();
		item.setContext(context);
		item.setName(name);
		item.setIconFileName(icon);
		item.setIconType(ImageSourceType.ASSERT);
		item.setColors(colors);
		item.setStartOrientation(direection);
		item.setGradientType(shapeType);
		return item;
	}
	
	@Override
	public int getCount() {
		return resources.size();
	}

	/**
	 * Throws for an index outside 0 to getCount()-1; the grid adapter's page loop stays within
	 * getCount.
	 */
	@Override
	public ResourceItem getRes(int position) {
		return resources.get(position);
	}

	
}
