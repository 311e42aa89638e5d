/*
 * Builds a fixed palette of background colours once and serves it by index through
 * ImageBgResourceManager. The constructor fills the list in display order: white and black from
 * colour resources, then seventeen explicit RGB colours, then twenty colour resources in three
 * groups. getInstance keeps one instance built from the application context. getRes returns null
 * for any index outside the list.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Color;

import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class ColorProvider implements ImageBgResourceManager 
{
	/**
	 * Created by the first getInstance call and kept in this static field afterwards.
	 */
	private static ColorProvider instance;

	private List<ColorResource> colors;
	/**
	 * The constructor reads these ids by index: 0 is white, 1 is black, and 2 to 21 feed the
	 * fresh, brown and purple groups, so the order here decides which id each named entry gets.
	 */
	public Integer[] colorResIds = new Integer[] { R.color.white,
		    R.color.black,
			R.color.bg_pink10,
			R.color.bg_pink11,
			R.color.bg_pink12,
			R.color.bg_pink13,
			R.color.bg_pink14,
			R.color.bg_pink15,
			R.color.bg_pink16,
			R.color.bg_pink17,
			R.color.bg_pink18,
			R.color.bg_pink19,
			R.color.bg_pink20,
			R.color.bg_pink21,
			R.color.bg_pink22,
			R.color.bg_pink23,
			R.color.bg_pink24,
			R.color.bg_pink25,
			R.color.bg_pink26,
			R.color.bg_pink27,
			R.color.bg_pink28,
			R.color.bg_pink29 
	};
	private Context context;
	
	/**
	 * 获取单例对象
	 */
	public static ColorProvider getInstance(Context context) {
		if (instance == null) {
			// Stores the application context, so the singleton does not hold the caller's context;
			// the context passed on later calls is ignored.
			instance = new ColorProvider(context.getApplicationContext());
		}
		return instance;
	}
	
	/**
	 * 构造函数
	 */
	public ColorProvider(Context context) {
		// The constructor is public, so a direct new call builds a separate palette alongside the
		// singleton.
		this.context = context;
		// List order is both display order and the getRes index: 0 is white, 2 to 18 are pop1 to
		// pop17, and 19 is fresh1.
		colors = new ArrayList<ColorResource>();
		colors.add(createResourceColor("white", colorResIds[0]));
		colors.add(createResourceColor("black", colorResIds[1]));

		
		//--pop--//
		colors.add(createRgbColor("pop1", Color.rgb(74, 74, 72)));
		colors.add(createRgbColor("pop2", Color.rgb(119, 119, 119)));
		colors.add(createRgbColor("pop3", Color.rgb(170, 170, 170)));
		colors.add(createRgbColor("pop4", Color.rgb(204, 204, 204)));
		colors.add(createRgbColor("pop5", Color.rgb(85, 68, 34)));
		colors.add(createRgbColor("pop6", Color.rgb(119, 85, 68)));
		colors.add(createRgbColor("pop7", Color.rgb(102, 53, 53)));
		colors.add(createRgbColor("pop8", Color.rgb(170, 109, 109)));

		colors.add(createRgbColor("pop9",Color.rgb(255, 227, 225)));
		colors.add(createRgbColor("pop10", Color.rgb(246, 246, 187)));
		colors.add(createRgbColor("pop11", Color.rgb(240, 238, 102)));
		colors.add(createRgbColor("pop12", Color.rgb(240, 218, 102)));
		colors.add(createRgbColor("pop13", Color.rgb(255, 198, 0)));
		colors.add(createRgbColor("pop14", Color.rgb(255, 170, 17)));
					
		colors.add(createRgbColor("pop15", Color.rgb(245, 136, 17)));
		colors.add(createRgbColor("pop16", Color.rgb(246, 112, 86)));
		colors.add(createRgbColor("pop17", Color.rgb(255, 119, 102)));
		//--fresh--//
		colors.add(createResourceColor("fresh1", colorResIds[2]));
		colors.add(createResourceColor("fresh2", colorResIds[3]));
		colors.add(createResourceColor("fresh3", colorResIds[4]));
		colors.add(createResourceColor("fresh4", colorResIds[5]));
		colors.add(createResourceColor("fresh5", colorResIds[6]));
		colors.add(createResourceColor("fresh6", colorResIds[7]));
		//--brown--//
		colors.add(createResourceColor("brown1", colorResIds[8]));
		colors.add(createResourceColor("brown2", colorResIds[9]));
		colors.add(createResourceColor("brown3", colorResIds[10]));
		colors.add(createResourceColor("brown4", colorResIds[11]));
		colors.add(createResourceColor("brown5", colorResIds[12]));
		colors.add(createResourceColor("brown6", colorResIds[13]));
		//--purple--//
		colors.add(createResourceColor("purple1", colorResIds[14]));
		colors.add(createResourceColor("purple2", colorResIds[15]));
		colors.add(createResourceColor("purple3", colorResIds[16]));
		colors.add(createResourceColor("purple4", colorResIds[17]));
		colors.add(createResourceColor("purple5", colorResIds[18]));
		colors.add(createResourceColor("purple6", colorResIds[19]));
		colors.add(createResourceColor("purple7", colorResIds[20]));
		colors.add(createResourceColor("purple8", colorResIds[21]));
	}
	
	/**
	 * 根据颜色资源创建颜色
	 * 
	 * @param title
	 * @param colorRes
	 * @return
	 */
	protected ColorResource createResourceColor(String title, int colorRes) {
		// Stores a resource id together with the context, not a colour value as createRgbColor
		// does.
		ColorResource res = new ColorResource();
		res.setContext(context);
		res.setName(title);
		res.setColorResId(colorRes);
		return res;
	}

	/**
	 * 根据颜色值创建颜色
	 * 
	 * @param title
	 * @param color
	 * @return
	 */
	protected ColorResource createRgbColor(String title, int color) {
		// Color.rgb packs the channels with full alpha, so every one of these entries is opaque.
		ColorResource res = new ColorResource();
		res.setContext(context);
		res.setName(title);
		res.setColor(color);
		return res;
	}

	
	
	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public ResourceItem getRes(int index) {
		// Indices out of range return null rather than throwing; with 39 entries, both -1 and 39
		// give null.
		if(index>=0 && index<getCount()) {
			return colors.get(index);
		}
		return null;
	}
}
