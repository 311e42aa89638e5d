package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource.ScaleType;

/**
 * 拼图模板生成工具类
 */
public class CollageTemplateBuilder {

	/**
	 * Holds a Context for this builder. addTemplates3 takes its own context parameter, so its
	 * result does not depend on this field.
	 */
	private Context context;
		
	/**
	 * 创建8块的拼图
	 * @param itemIDBase 模板ID
	 * @return 后续模板ID
	 */
	public int addTemplates3(List<CollageItem> items, Context context,  int bitmapWidth, int bitmapHeight,int type,int itemIDBase) {
		
		// Each coordinate-built layout uses index++, so IDs follow the order in which the items
		// are added. Moving a block changes which layout gets which ID.
		int index=itemIDBase;
		// Regions in this block are built with createUnitSize on a 3060 × 3060 grid. 3060 is 3 ×
		// 1020, 2 × 1530 and 4 × 765, so thirds, halves and quarters all land on whole numbers.
		List<CollageTemplate> templatelist1 = new ArrayList<CollageTemplate>(); 
		
		// Corners go top-left, top-right, bottom-right, bottom-left, the same order as every
		// rectangle below. A new region should keep this winding.
		List<Vertex> vs11 = new ArrayList<Vertex>();
		vs11.add(createUnitSize(0, 0));
		vs11.add(createUnitSize(1020, 0));
		vs11.add(createUnitSize(1020,1020));
		vs11.add(createUnitSize(0, 1020));
		// Every region gets the same value 10, with height passed before width. Keep this argument
		// order for new regions.
		CollageTemplate t11 = new CollageTemplate(vs11, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t11);
		
		List<Vertex> vs12 = new ArrayList<Vertex>();
		vs12.add(createUnitSize(0, 1020));
		vs12.add(createUnitSize(1020, 1020));
		vs12.add(createUnitSize(1020,2040));
		vs12.add(createUnitSize(0, 2040));
		CollageTemplate t12 = new CollageTemplate(vs12, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t12);
		
		
		List<Vertex> vs13 = new ArrayList<Vertex>();
		vs13.add(createUnitSize(0, 2040));
		vs13.add(createUnitSize(1020, 2040));
		vs13.add(createUnitSize(1020,3060));
		vs13.add(createUnitSize(0, 3060));
		CollageTemplate t13 = new CollageTemplate(vs13, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t13);
		
		
		
		// The middle column is split at 1530, half of 3060. The outer columns are split in thirds
		// at 1020 and 2040. Together the three columns cover the full 3060 × 3060 square.
		List<Vertex> vs14 = new ArrayList<Vertex>();
		vs14.add(createUnitSize(1020, 0));
		vs14.add(createUnitSize(2040, 0));
		vs14.add(createUnitSize(2040,1530));
		vs14.add(createUnitSize(1020, 1530));
		CollageTemplate t14 = new CollageTemplate(vs14, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t14);
		
		List<Vertex> vs15 = new ArrayList<Vertex>();
		vs15.add(createUnitSize(1020, 1530));
		vs15.add(createUnitSize(2040, 1530));
		vs15.add(createUnitSize(2040,3060));
		vs15.add(createUnitSize(1020, 3060));
		CollageTemplate t15 = new CollageTemplate(vs15, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t15);
		
		List<Vertex> vs16 = new ArrayList<Vertex>();
		vs16.add(createUnitSize(2040, 0));
		vs16.add(createUnitSize(3060, 0));
		vs16.add(createUnitSize(3060,1020));
		vs16.add(createUnitSize(2040, 1020));
		CollageTemplate t16 = new CollageTemplate(vs16, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t16);
		
		List<Vertex> vs17 = new ArrayList<Vertex>();
		vs17.add(createUnitSize(2040, 1020));
		vs17.add(createUnitSize(3060, 1020));
		vs17.add(createUnitSize(3060,2040));
		vs17.add(createUnitSize(2040, 2040));
		CollageTemplate t17 = new CollageTemplate(vs17, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t17);
		
		List<Vertex> vs18 = new ArrayList<Vertex>();
		vs18.add(createUnitSize(2040, 2040));
		vs18.add(createUnitSize(3060, 2040));
		vs18.add(createUnitSize(3060,3060));
		vs18.add(createUnitSize(2040, 3060));
		CollageTemplate t18 = new CollageTemplate(vs18, 10, bitmapHeight,bitmapWidth);
		templatelist1.add(t18);	
		
		// Item "g8_13" takes ID itemIDBase. Its preview image path matches its name under
		// template/.
		CollageItem item = createTemplateItem("g8_13",ScaleType.TITLE, "template/g8_13.png", templatelist1,
				type, index++,bitmapHeight);
		items.add(item);
		
		
		// This layout uses createScaledSize on a 0 to 1024 range, not the 3060 grid. The two
		// scales must not be mixed within one region.
		List<CollageTemplate> templatelist2 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs21 = new ArrayList<Vertex>();
		// The regions share slanted edges. For example, corner (430, 290) here is also a corner of
		// the region to its right. A neighbouring region must change with it, or gaps or overlaps
		// appear.
		vs21.add(createScaledSize(0, 0));
		vs21.add(createScaledSize(370, 0));
		vs21.add(createScaledSize(430,290));
		vs21.add(createScaledSize(0, 323));
		CollageTemplate t21 = new CollageTemplate(vs21, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t21);
		
		List<Vertex> vs22 = new ArrayList<Vertex>();
		vs22.add(createScaledSize(370, 0));
		vs22.add(createScaledSize(1024, 0));
		vs22.add(createScaledSize(1024,257));
		vs22.add(createScaledSize(430, 290));
		CollageTemplate t22 = new CollageTemplate(vs22, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t22);
		
		
		List<Vertex> vs23 = new ArrayList<Vertex>();
		// Some shared corners differ by one unit between neighbours, such as (0, 322) here against
		// (0, 323) above, and (430, 289) against (430, 290).
		vs23.add(createScaledSize(0, 322));
		vs23.add(createScaledSize(430, 289));
		vs23.add(createScaledSize(484,556));
		vs23.add(createScaledSize(0, 522));
		CollageTemplate t23 = new CollageTemplate(vs23, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t23);
		
		List<Vertex> vs24 = new ArrayList<Vertex>();
		vs24.add(createScaledSize(430, 289));
		vs24.add(createScaledSize(1024, 256));
		vs24.add(createScaledSize(1024,602));
		vs24.add(createScaledSize(484, 556));
		CollageTemplate t24 = new CollageTemplate(vs24, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t24);

		List<Vertex> vs25 = new ArrayList<Vertex>();
		vs25.add(createScaledSize(0, 522));
		vs25.add(createScaledSize(484, 556));
		vs25.add(createScaledSize(540,823));
		vs25.add(createScaledSize(0, 854));
		CollageTemplate t25 = new CollageTemplate(vs25, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t25);
		
		List<Vertex> vs26 = new ArrayList<Vertex>();
		vs26.add(createScaledSize(484, 556));
		vs26.add(createScaledSize(1024, 602));
		vs26.add(createScaledSize(1024,786));
		vs26.add(createScaledSize(540, 823));
		CollageTemplate t26 = new CollageTemplate(vs26, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t26);

		List<Vertex> vs27 = new ArrayList<Vertex>();
		// This region starts at y = 850, while the region above ends at y = 854. The two edges
		// overlap by a few units.
		vs27.add(createScaledSize(0, 850));
		vs27.add(createScaledSize(540, 822));
		vs27.add(createScaledSize(582,1024));
		vs27.add(createScaledSize(0, 1024));
		CollageTemplate t27 = new CollageTemplate(vs27, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t27);
		
		List<Vertex> vs28 = new ArrayList<Vertex>();
		vs28.add(createScaledSize(540, 823));
		vs28.add(createScaledSize(1024, 786));
		vs28.add(createScaledSize(1024,1024));
		vs28.add(createScaledSize(582, 1024));
		CollageTemplate t28 = new CollageTemplate(vs28, 10, bitmapHeight, bitmapWidth);
		templatelist2.add(t28);
		
		// Item "g8_n_1" takes ID itemIDBase + 1.
		CollageItem item2 = createTemplateItem("g8_n_1",ScaleType.TITLE, "template/g8_n_1.png", templatelist2,
				type, index++,bitmapHeight);
		items.add(item2);

		
		// This is also on the 0 to 1024 scale. It has two columns joined by a zigzag middle line
		// through x = 656, 598, 540, 488 and 448, with four slanted rows on each side.
		List<CollageTemplate> templatelist3 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs31 = new ArrayList<Vertex>();
		vs31.add(createScaledSize(0, 0));
		vs31.add(createScaledSize(656, 0));
		vs31.add(createScaledSize(598,288));
		vs31.add(createScaledSize(0, 256));
		CollageTemplate t31 = new CollageTemplate(vs31, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t31);
		
		List<Vertex> vs32 = new ArrayList<Vertex>();
		vs32.add(createScaledSize(656, 0));
		vs32.add(createScaledSize(1024, 0));
		vs32.add(createScaledSize(1024,316));
		vs32.add(createScaledSize(598, 288));
		CollageTemplate t32 = new CollageTemplate(vs32, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t32);
			
		List<Vertex> vs33 = new ArrayList<Vertex>();
		vs33.add(createScaledSize(0, 252));
		vs33.add(createScaledSize(598, 284));
		vs33.add(createScaledSize(540,554));
		vs33.add(createScaledSize(0, 600));
		CollageTemplate t33 = new CollageTemplate(vs33, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t33);
		
		List<Vertex> vs34 = new ArrayList<Vertex>();
		vs34.add(createScaledSize(598, 288));
		vs34.add(createScaledSize(1024, 316));
		vs34.add(createScaledSize(1024,516));
		vs34.add(createScaledSize(540, 558));
		CollageTemplate t34 = new CollageTemplate(vs34, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t34);
		
		List<Vertex> vs35 = new ArrayList<Vertex>();
		vs35.add(createScaledSize(0, 604));
		vs35.add(createScaledSize(540, 558));
		vs35.add(createScaledSize(488,816));
		vs35.add(createScaledSize(0, 786));
		CollageTemplate t35 = new CollageTemplate(vs35, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t35);

		List<Vertex> vs36 = new ArrayList<Vertex>();
		vs36.add(createScaledSize(540, 558));
		vs36.add(createScaledSize(1024, 516));
		vs36.add(createScaledSize(1024,848));
		vs36.add(createScaledSize(488, 816));
		CollageTemplate t36 = new CollageTemplate(vs36, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t36);

		List<Vertex> vs37 = new ArrayList<Vertex>();
		vs37.add(createScaledSize(0, 786));
		vs37.add(createScaledSize(488, 816));
		vs37.add(createScaledSize(448,1024));
		vs37.add(createScaledSize(0, 1024));
		CollageTemplate t37 = new CollageTemplate(vs37, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t37);
		
		List<Vertex> vs38 = new ArrayList<Vertex>();
		// This bottom-right region reaches 1026, just past the 1024 range that the other regions
		// in this block stay within.
		vs38.add(createScaledSize(488, 818));
		vs38.add(createScaledSize(1024, 850));
		vs38.add(createScaledSize(1024,1026));
		vs38.add(createScaledSize(448, 1026));
		CollageTemplate t38 = new CollageTemplate(vs38, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t38);
		
		// Item "g8_n_2" takes ID itemIDBase + 2.
		CollageItem item3 = createTemplateItem("g8_n_2",ScaleType.TITLE, "template/g8_n_2.png", templatelist3,
				type, index++,bitmapHeight);
		items.add(item3);		
		
		
		
		// Back on the 3060 grid. Rows are split at 1142 and 2295, where 2295 is 3 × 765. The right
		// column is cut into four rows of 765 each.
		List<CollageTemplate> templatelist4 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs41 = new ArrayList<Vertex>();
		vs41.add(createUnitSize(0, 0));
		vs41.add(createUnitSize(2040, 0));
		vs41.add(createUnitSize(2040,1142));
		vs41.add(createUnitSize(0, 1142));
		CollageTemplate t41 = new CollageTemplate(vs41, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t41);
		
		List<Vertex> vs42 = new ArrayList<Vertex>();
		vs42.add(createUnitSize(0, 1142));
		vs42.add(createUnitSize(2040, 1142));
		vs42.add(createUnitSize(2040,2295));
		vs42.add(createUnitSize(0, 2295));
		CollageTemplate t42 = new CollageTemplate(vs42, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t42);
		
		List<Vertex> vs43 = new ArrayList<Vertex>();
		vs43.add(createUnitSize(0, 2295));
		vs43.add(createUnitSize(1020, 2295));
		vs43.add(createUnitSize(1020,3060));
		vs43.add(createUnitSize(0, 3060));
		CollageTemplate t43 = new CollageTemplate(vs43, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t43);
		
		
		List<Vertex> vs44 = new ArrayList<Vertex>();
		vs44.add(createUnitSize(1020, 2295));
		vs44.add(createUnitSize(2040, 2295));
		vs44.add(createUnitSize(2040,3060));
		vs44.add(createUnitSize(1020, 3060));
		CollageTemplate t44 = new CollageTemplate(vs44, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t44);

		List<Vertex> vs45 = new ArrayList<Vertex>();
		vs45.add(createUnitSize(2040, 0));
		vs45.add(createUnitSize(3060, 0));
		vs45.add(createUnitSize(3060, 765));
		vs45.add(createUnitSize(2040,765));
		CollageTemplate t45 = new CollageTemplate(vs45, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t45);

		List<Vertex> vs46 = new ArrayList<Vertex>();
		vs46.add(createUnitSize(2040, 765));
		vs46.add(createUnitSize(3060, 765));
		vs46.add(createUnitSize(3060,1530));
		vs46.add(createUnitSize(2040, 1530));
		CollageTemplate t46 = new CollageTemplate(vs46, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t46);


		List<Vertex> vs47 = new ArrayList<Vertex>();
		vs47.add(createUnitSize(2040, 1530));
		vs47.add(createUnitSize(3060, 1530));
		vs47.add(createUnitSize(3060,2295));
		vs47.add(createUnitSize(2040, 2295));
		CollageTemplate t47 = new CollageTemplate(vs47, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t47);
		
		
		List<Vertex> vs48 = new ArrayList<Vertex>();
		vs48.add(createUnitSize(2040, 2295));
		vs48.add(createUnitSize(3060, 2295));
		vs48.add(createUnitSize(3060,3060));
		vs48.add(createUnitSize(2040, 3060));
		CollageTemplate t48 = new CollageTemplate(vs48, 10, bitmapHeight, bitmapWidth);
		templatelist4.add(t48);	
		
		// Item "g8_1" takes ID itemIDBase + 3. The same name is used again for an asset-folder
		// layout further down, but with a different source.
		CollageItem item4 = createTemplateItem("g8_1",ScaleType.TITLE, "template/g8_1.png", templatelist4,
				type, index++,bitmapHeight);
		items.add(item4);
		
		
		
		// Two columns of width 1530 (half of 3060), each cut into four rows of 765. That gives
		// eight equal cells.
		List<CollageTemplate> templatelist5 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs51 = new ArrayList<Vertex>();
		vs51.add(createUnitSize(0, 0));
		vs51.add(createUnitSize(1530, 0));
		vs51.add(createUnitSize(1530,765));
		vs51.add(createUnitSize(0, 765));
		CollageTemplate t51 = new CollageTemplate(vs51, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t51);
		
		List<Vertex> vs52 = new ArrayList<Vertex>();
		vs52.add(createUnitSize(0, 765));
		vs52.add(createUnitSize(1530, 765));
		vs52.add(createUnitSize(1530,1530));
		vs52.add(createUnitSize(0, 1530));
		CollageTemplate t52 = new CollageTemplate(vs52, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t52);
		
		List<Vertex> vs53 = new ArrayList<Vertex>();
		vs53.add(createUnitSize(0, 1530));
		vs53.add(createUnitSize(1530, 1530));
		vs53.add(createUnitSize(1530,2295));
		vs53.add(createUnitSize(0, 2295));
		CollageTemplate t53 = new CollageTemplate(vs53, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t53);
		
		
		List<Vertex> vs54 = new ArrayList<Vertex>();
		vs54.add(createUnitSize(0, 2295));
		vs54.add(createUnitSize(1530, 2295));
		vs54.add(createUnitSize(1530,3060));
		vs54.add(createUnitSize(0, 3060));
		CollageTemplate t54 = new CollageTemplate(vs54, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t54);
		
		
		List<Vertex> vs55 = new ArrayList<Vertex>();
		vs55.add(createUnitSize(1530, 0));
		vs55.add(createUnitSize(3060, 0));
		vs55.add(createUnitSize(3060,765));
		vs55.add(createUnitSize(1530, 765));
		CollageTemplate t55 = new CollageTemplate(vs55, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t55);
		
		List<Vertex> vs56 = new ArrayList<Vertex>();
		vs56.add(createUnitSize(1530, 765));
		vs56.add(createUnitSize(3060, 765));
		vs56.add(createUnitSize(3060,1530));
		vs56.add(createUnitSize(1530, 1530));
		CollageTemplate t56 = new CollageTemplate(vs56, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t56);
		
		List<Vertex> vs57 = new ArrayList<Vertex>();
		vs57.add(createUnitSize(1530, 1530));
		vs57.add(createUnitSize(3060, 1530));
		vs57.add(createUnitSize(3060,2295));
		vs57.add(createUnitSize(1530, 2295));
		CollageTemplate t57 = new CollageTemplate(vs57, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t57);
		
		List<Vertex> vs58 = new ArrayList<Vertex>();
		vs58.add(createUnitSize(1530, 2295));
		vs58.add(createUnitSize(3060, 2295));
		vs58.add(createUnitSize(3060,3060));
		vs58.add(createUnitSize(1530, 3060));
		CollageTemplate t58 = new CollageTemplate(vs58, 10, bitmapHeight, bitmapWidth);
		templatelist5.add(t58);	
		
		
		// Item "g8_2" takes ID itemIDBase + 4.
		CollageItem item5 = createTemplateItem("g8_2",ScaleType.TITLE, "template/g8_2.png", templatelist5,
				type, index++,bitmapHeight);
		items.add(item5);
		
		
		// A large 2040 × 1530 cell sits top-left. Beneath it are four 1020 × 765 cells, and on the
		// right is a column of one 1530-tall cell and two 765-tall cells.
		List<CollageTemplate> templatelist6 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs61 = new ArrayList<Vertex>();
		vs61.add(createUnitSize(0, 0));
		vs61.add(createUnitSize(2040, 0));
		vs61.add(createUnitSize(2040,1530));
		vs61.add(createUnitSize(0, 1530));
		CollageTemplate t61 = new CollageTemplate(vs61, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t61);
		
		List<Vertex> vs62 = new ArrayList<Vertex>();
		vs62.add(createUnitSize(0, 1530));
		vs62.add(createUnitSize(1020, 1530));
		vs62.add(createUnitSize(1020,2295));
		vs62.add(createUnitSize(0, 2295));
		CollageTemplate t62 = new CollageTemplate(vs62, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t62);
		
		List<Vertex> vs63 = new ArrayList<Vertex>();
		vs63.add(createUnitSize(1020, 1530));
		vs63.add(createUnitSize(2040, 1530));
		vs63.add(createUnitSize(2040,2295));
		vs63.add(createUnitSize(1020, 2295));
		CollageTemplate t63 = new CollageTemplate(vs63, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t63);

		List<Vertex> vs64 = new ArrayList<Vertex>();
		vs64.add(createUnitSize(0, 2295));
		vs64.add(createUnitSize(1020, 2295));
		vs64.add(createUnitSize(1020,3060));
		vs64.add(createUnitSize(0, 3060));
		CollageTemplate t64 = new CollageTemplate(vs64, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t64);
		
		List<Vertex> vs65 = new ArrayList<Vertex>();
		vs65.add(createUnitSize(1020, 2295));
		vs65.add(createUnitSize(2040, 2295));
		vs65.add(createUnitSize(2040,3060));
		vs65.add(createUnitSize(1020, 3060));
		CollageTemplate t65 = new CollageTemplate(vs65, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t65);
		
		List<Vertex> vs66 = new ArrayList<Vertex>();
		vs66.add(createUnitSize(2040, 0));
		vs66.add(createUnitSize(3060, 0));
		vs66.add(createUnitSize(3060,1530));
		vs66.add(createUnitSize(2040, 1530));
		CollageTemplate t66 = new CollageTemplate(vs66, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t66);
		
		List<Vertex> vs67 = new ArrayList<Vertex>();
		vs67.add(createUnitSize(2040, 1530));
		vs67.add(createUnitSize(3060, 1530));
		vs67.add(createUnitSize(3060,2295));
		vs67.add(createUnitSize(2040, 2295));
		CollageTemplate t67 = new CollageTemplate(vs67, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t67);
		
		List<Vertex> vs68 = new ArrayList<Vertex>();
		vs68.add(createUnitSize(2040, 2295));
		vs68.add(createUnitSize(3060, 2295));
		vs68.add(createUnitSize(3060,3060));
		vs68.add(createUnitSize(2040, 3060));
		CollageTemplate t68 = new CollageTemplate(vs68, 10, bitmapHeight, bitmapWidth);
		templatelist6.add(t68);		
		
		// Item "g8_3" takes ID itemIDBase + 5.
		CollageItem item6 = createTemplateItem("g8_3",ScaleType.TITLE, "template/g8_3.png", templatelist6,
				type, index++,bitmapHeight);
		items.add(item6);	
		
		// A 3 × 3 grid of 1020 cells. The middle row's left two cells are merged into one 2040 ×
		// 1020 region, which leaves eight regions.
		List<CollageTemplate> templatelist7 = new ArrayList<CollageTemplate>();
	
		List<Vertex> vs71 = new ArrayList<Vertex>();
		vs71.add(createUnitSize(0, 0));
		vs71.add(createUnitSize(1020, 0));
		vs71.add(createUnitSize(1020, 1020));
		vs71.add(createUnitSize(0, 1020));
		CollageTemplate t71 = new CollageTemplate(vs71, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t71);
		
		List<Vertex> vs72 = new ArrayList<Vertex>();
		vs72.add(createUnitSize(1020, 0));
		vs72.add(createUnitSize(2040, 0));
		vs72.add(createUnitSize(2040,1020));
		vs72.add(createUnitSize(1020, 1020));
		CollageTemplate t72 = new CollageTemplate(vs72, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t72);
		
		List<Vertex> vs73 = new ArrayList<Vertex>();
		vs73.add(createUnitSize(2040, 0));
		vs73.add(createUnitSize(3060, 0));
		vs73.add(createUnitSize(3060,1020));
		vs73.add(createUnitSize(2040, 1020));
		CollageTemplate t73 = new CollageTemplate(vs73, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t73);
		
		List<Vertex> vs74 = new ArrayList<Vertex>();
		vs74.add(createUnitSize(0, 1020));
		vs74.add(createUnitSize(2040, 1020));
		vs74.add(createUnitSize(2040,2040));
		vs74.add(createUnitSize(0, 2040));
		CollageTemplate t74 = new CollageTemplate(vs74, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t74);
		
		List<Vertex> vs75 = new ArrayList<Vertex>();
		vs75.add(createUnitSize(2040, 1020));
		vs75.add(createUnitSize(3060, 1020));
		vs75.add(createUnitSize(3060,2040));
		vs75.add(createUnitSize(2040, 2040));
		CollageTemplate t75 = new CollageTemplate(vs75, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t75);
		
		List<Vertex> vs76 = new ArrayList<Vertex>();
		vs76.add(createUnitSize(0, 2040));
		vs76.add(createUnitSize(1020, 2040));
		vs76.add(createUnitSize(1020,3060));
		vs76.add(createUnitSize(0, 3060));
		CollageTemplate t76 = new CollageTemplate(vs76, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t76);

		List<Vertex> vs77 = new ArrayList<Vertex>();
		vs77.add(createUnitSize(1020, 2040));
		vs77.add(createUnitSize(2040, 2040));
		vs77.add(createUnitSize(2040,3060));
		vs77.add(createUnitSize(1020, 3060));
		CollageTemplate t77 = new CollageTemplate(vs77, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t77);

		List<Vertex> vs78 = new ArrayList<Vertex>();
		vs78.add(createUnitSize(2040, 2040));
		vs78.add(createUnitSize(3060, 2040));
		vs78.add(createUnitSize(3060,3060));
		vs78.add(createUnitSize(2040, 3060));
		CollageTemplate t78 = new CollageTemplate(vs78, 10, bitmapHeight, bitmapWidth);
		templatelist7.add(t78);	
		
		// Item "g8_6" takes ID itemIDBase + 6.
		CollageItem item7 = createTemplateItem("g8_6",ScaleType.TITLE, "template/g8_6.png", templatelist7,
				type, index++,bitmapHeight);
		items.add(item7);		
		
		
		// Top and bottom rows are thirds of 1020. The middle row is two halves of 1530.
		List<CollageTemplate> templatelist8 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs81 = new ArrayList<Vertex>();
		vs81.add(createUnitSize(0, 0));
		vs81.add(createUnitSize(1020, 0));
		vs81.add(createUnitSize(1020, 1020));
		vs81.add(createUnitSize(0, 1020));
		CollageTemplate t81 = new CollageTemplate(vs81, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t81);
		
		List<Vertex> vs82 = new ArrayList<Vertex>();
		vs82.add(createUnitSize(1020, 0));
		vs82.add(createUnitSize(2040, 0));
		vs82.add(createUnitSize(2040,1020));
		vs82.add(createUnitSize(1020, 1020));
		CollageTemplate t82 = new CollageTemplate(vs82, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t82);
		
		List<Vertex> vs83 = new ArrayList<Vertex>();
		vs83.add(createUnitSize(2040, 0));
		vs83.add(createUnitSize(3060, 0));
		vs83.add(createUnitSize(3060,1020));
		vs83.add(createUnitSize(2040, 1020));
		CollageTemplate t83 = new CollageTemplate(vs83, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t83);
		
		List<Vertex> vs84 = new ArrayList<Vertex>();
		vs84.add(createUnitSize(0, 1020));
		vs84.add(createUnitSize(1530, 1020));
		vs84.add(createUnitSize(1530,2040));
		vs84.add(createUnitSize(0, 2040));
		CollageTemplate t84 = new CollageTemplate(vs84, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t84);
		
		List<Vertex> vs85 = new ArrayList<Vertex>();
		vs85.add(createUnitSize(1530, 1020));
		vs85.add(createUnitSize(3060, 1020));
		vs85.add(createUnitSize(3060,2040));
		vs85.add(createUnitSize(1530, 2040));
		CollageTemplate t85 = new CollageTemplate(vs85, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t85);
		
		List<Vertex> vs86 = new ArrayList<Vertex>();
		vs86.add(createUnitSize(0, 2040));
		vs86.add(createUnitSize(1020, 2040));
		vs86.add(createUnitSize(1020,3060));
		vs86.add(createUnitSize(0, 3060));
		CollageTemplate t86 = new CollageTemplate(vs86, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t86);

		List<Vertex> vs87 = new ArrayList<Vertex>();
		vs87.add(createUnitSize(1020, 2040));
		vs87.add(createUnitSize(2040, 2040));
		vs87.add(createUnitSize(2040,3060));
		vs87.add(createUnitSize(1020, 3060));
		CollageTemplate t87 = new CollageTemplate(vs87, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t87);

		List<Vertex> vs88 = new ArrayList<Vertex>();
		vs88.add(createUnitSize(2040, 2040));
		vs88.add(createUnitSize(3060, 2040));
		vs88.add(createUnitSize(3060,3060));
		vs88.add(createUnitSize(2040, 3060));
		CollageTemplate t88 = new CollageTemplate(vs88, 10, bitmapHeight, bitmapWidth);
		templatelist8.add(t88);	
		
		// Item "g8_12" takes ID itemIDBase + 7.
		CollageItem item8 = createTemplateItem("g8_12",ScaleType.TITLE, "template/g8_12.png", templatelist8,
				type, index++,bitmapHeight);
		items.add(item8);
		
		// Four rows of 765. The rows alternate between a 1020 + 2040 split and a 2040 + 1020
		// split.
		List<CollageTemplate> templatelist9 = new ArrayList<CollageTemplate>();
			
		List<Vertex> vs91 = new ArrayList<Vertex>();
		vs91.add(createUnitSize(0, 0));
		vs91.add(createUnitSize(1020, 0));
		vs91.add(createUnitSize(1020, 765));
		vs91.add(createUnitSize(0, 765));
		CollageTemplate t91 = new CollageTemplate(vs91, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t91);
		
		List<Vertex> vs92 = new ArrayList<Vertex>();
		vs92.add(createUnitSize(1020, 0));
		vs92.add(createUnitSize(3060, 0));
		vs92.add(createUnitSize(3060,765));
		vs92.add(createUnitSize(1020, 765));
		CollageTemplate t92 = new CollageTemplate(vs92, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t92);
		
		List<Vertex> vs93 = new ArrayList<Vertex>();
		vs93.add(createUnitSize(0, 765));
		vs93.add(createUnitSize(2040, 765));
		vs93.add(createUnitSize(2040,1530));
		vs93.add(createUnitSize(0, 1530));
		CollageTemplate t93 = new CollageTemplate(vs93, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t93);
		
		List<Vertex> vs94 = new ArrayList<Vertex>();
		vs94.add(createUnitSize(2040, 765));
		vs94.add(createUnitSize(3060, 765));
		vs94.add(createUnitSize(3060,1530));
		vs94.add(createUnitSize(2040, 1530));
		CollageTemplate t94 = new CollageTemplate(vs94, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t94);
		
		List<Vertex> vs95 = new ArrayList<Vertex>();
		vs95.add(createUnitSize(0, 1530));
		vs95.add(createUnitSize(1020, 1530));
		vs95.add(createUnitSize(1020,2295));
		vs95.add(createUnitSize(0, 2295));
		CollageTemplate t95 = new CollageTemplate(vs95, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t95);

		List<Vertex> vs96 = new ArrayList<Vertex>();
		vs96.add(createUnitSize(1020, 1530));
		vs96.add(createUnitSize(3060, 1530));
		vs96.add(createUnitSize(3060,2295));
		vs96.add(createUnitSize(1020, 2295));
		CollageTemplate t96 = new CollageTemplate(vs96, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t96);

		List<Vertex> vs97 = new ArrayList<Vertex>();
		vs97.add(createUnitSize(0, 2295));
		vs97.add(createUnitSize(2040, 2295));
		vs97.add(createUnitSize(2040,3060));
		vs97.add(createUnitSize(0, 3060));
		CollageTemplate t97 = new CollageTemplate(vs97, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t97);
		
		List<Vertex> vs98 = new ArrayList<Vertex>();
		vs98.add(createUnitSize(2040, 2295));
		vs98.add(createUnitSize(3060, 2295));
		vs98.add(createUnitSize(3060,3060));
		vs98.add(createUnitSize(2040, 3060));
		CollageTemplate t98 = new CollageTemplate(vs98, 10, bitmapHeight, bitmapWidth);
		templatelist9.add(t98);	
		
		// Item "g8_4" takes ID itemIDBase + 8.
		CollageItem item9 = createTemplateItem("g8_4",ScaleType.TITLE, "template/g8_4.png", templatelist9,
				type, index++,bitmapHeight);
		items.add(item9);
		
		
		// Top and bottom rows are thirds. The two middle rows each span the full 3060 width.
		List<CollageTemplate> templatelist10 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs101 = new ArrayList<Vertex>();
		vs101.add(createUnitSize(0, 0));
		vs101.add(createUnitSize(1020, 0));
		vs101.add(createUnitSize(1020, 765));
		vs101.add(createUnitSize(0, 765));
		CollageTemplate t101 = new CollageTemplate(vs101, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t101);
		
		List<Vertex> vs102 = new ArrayList<Vertex>();
		vs102.add(createUnitSize(1020, 0));
		vs102.add(createUnitSize(2040, 0));
		vs102.add(createUnitSize(2040,765));
		vs102.add(createUnitSize(1020, 765));
		CollageTemplate t102 = new CollageTemplate(vs102, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t102);
		
		List<Vertex> vs103 = new ArrayList<Vertex>();
		vs103.add(createUnitSize(2040, 0));
		vs103.add(createUnitSize(3060, 0));
		vs103.add(createUnitSize(3060,765));
		vs103.add(createUnitSize(2040, 765));
		CollageTemplate t103 = new CollageTemplate(vs103, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t103);
		
		List<Vertex> vs104 = new ArrayList<Vertex>();
		vs104.add(createUnitSize(0, 765));
		vs104.add(createUnitSize(3060, 765));
		vs104.add(createUnitSize(3060,1530));
		vs104.add(createUnitSize(0, 1530));
		CollageTemplate t104 = new CollageTemplate(vs104, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t104);
		
		List<Vertex> vs105 = new ArrayList<Vertex>();
		vs105.add(createUnitSize(0, 1530));
		vs105.add(createUnitSize(3060, 1530));
		vs105.add(createUnitSize(3060,2295));
		vs105.add(createUnitSize(0, 2295));
		CollageTemplate t105 = new CollageTemplate(vs105, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t105);
		
		List<Vertex> vs106 = new ArrayList<Vertex>();
		vs106.add(createUnitSize(0, 2295));
		vs106.add(createUnitSize(1020, 2295));
		vs106.add(createUnitSize(1020,3060));
		vs106.add(createUnitSize(0, 3060));
		CollageTemplate t106 = new CollageTemplate(vs106, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t106);

		List<Vertex> vs107 = new ArrayList<Vertex>();
		vs107.add(createUnitSize(1020, 2295));
		vs107.add(createUnitSize(2040, 2295));
		vs107.add(createUnitSize(2040,3060));
		vs107.add(createUnitSize(1020, 3060));
		CollageTemplate t107 = new CollageTemplate(vs107, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t107);

		List<Vertex> vs108 = new ArrayList<Vertex>();
		vs108.add(createUnitSize(2040, 2295));
		vs108.add(createUnitSize(3060, 2295));
		vs108.add(createUnitSize(3060,3060));
		vs108.add(createUnitSize(2040, 3060));
		CollageTemplate t108 = new CollageTemplate(vs108, 10, bitmapHeight, bitmapWidth);
		templatelist10.add(t108);	
		
		// Item "g8_5" takes ID itemIDBase + 9. This is the last coordinate-built item, so index
		// now equals itemIDBase + 10.
		CollageItem item10 = createTemplateItem("g8_5",ScaleType.TITLE, "template/g8_5.png", templatelist10,
				type, index++,bitmapHeight);
		items.add(item10);
		
		
		//增加模板目录中的拼图
		CollageItem itemTemp1=createTemplateWithInfoXml("g8_1","template/8/1/", 8,1,"2",bitmapHeight, type);
		// Asset-folder layouts get no index value. Each one points to a folder template/8/N/ and
		// passes the same 8, 1 and "2" arguments. The layout name must match the folder number.
		items.add(itemTemp1);
		
		CollageItem itemTemp2=createTemplateWithInfoXml("g8_2","template/8/2/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp2);
		
		CollageItem itemTemp3=createTemplateWithInfoXml("g8_3","template/8/3/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp3);
		
		CollageItem itemTemp4=createTemplateWithInfoXml("g8_4","template/8/4/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp4);
		
		CollageItem itemTemp5=createTemplateWithInfoXml("g8_5","template/8/5/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp5);
		
		CollageItem itemTemp6=createTemplateWithInfoXml("g8_6","template/8/6/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp6);
		
		CollageItem itemTemp7=createTemplateWithInfoXml("g8_7","template/8/7/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp7);
		
		CollageItem itemTemp8=createTemplateWithInfoXml("g8_8","template/8/8/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp8);
		
		CollageItem itemTemp9=createTemplateWithInfoXml("g8_9","template/8/9/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp9);

		CollageItem itemTemp10=createTemplateWithInfoXml("g8_10","template/8/10/", 8,1,"2",bitmapHeight, type);
		items.add(itemTemp10);
		
		// index is itemIDBase + 10 at this point. Adding 9 returns itemIDBase + 19, so the next
		// caller's IDs begin nine past the last ID used here.
		return index+9;
	}

}
