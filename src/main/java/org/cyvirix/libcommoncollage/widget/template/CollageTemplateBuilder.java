/*
 * Fills caller-supplied lists with CollageItem layouts, either by spelling out each cell's polygon
 * in code or by pointing at an asset folder that holds an icon and a template info file. For the
 * coded layouts, corner points pass through createUnitSize, createScaledSize or createLayoutItem
 * into a fresh Vertex list. Each list becomes one CollageTemplate cell, and the cells of one
 * layout go to createTemplateItem, which adds the icon path, border width and spacing. Folder
 * layouts come from createTemplate or createTemplateWithInfoXml, which attach the context held by
 * the builder. The add methods read no shared state besides that context, so their call order only
 * decides the order of entries in the caller's list, and several of them return a running number
 * that the caller can pass to the next call.
 */
package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Point;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.ImageSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图模板生成工具类
 * <p>
 * Builds the fixed sets of templates for five to fifteen photos. Each template is a list of
 * CollageTemplate polygons whose corners are given in a square design space. Most use 0..3060 on
 * each axis (1020 * 3 = 1530 * 2 = 3060); g5_n_2 uses 0..1024 instead. createUnitSize 的顶点坐标范围为
 * 0~3060，createScaledSize 的顶点坐标范围约为 0~1024. Templates for ten and more photos are CollageItem
 * entries that point at asset folders under "tplstyle/imageN/k/". Each addGroupNTemplates call
 * appends its templates to the caller's list in fixed order (k = 1, 2, ...), so list indices follow
 * that order.
 */
public class CollageTemplateBuilder {

	/**
	 * Every item built by createTemplate and createTemplateWithInfoXml receives this context, the
	 * one the builder is made with. The addTemplates methods take their own context parameter, so
	 * their polygons do not depend on this field.
	 */
	private Context appContext;

	public CollageTemplateBuilder(Context context) {
		super();
		// The context is stored without a null check. createTemplate and createTemplateWithInfoXml
		// hand this same reference to every folder-based item they build, so a null stored here
		// reaches all of those items. The coded layouts and their mask cells never read this
		// field.
		this.appContext = context;
	}

	/**
	 * Appends one CollageItem per layout to result, in the order written here, and returns the
	 * next unused running index. Each template receives the current allTemplateNum; the
	 * post-increment then moves it on by one. A caller that passes 10 gets back 10 plus the number
	 * of templates added, so it can continue numbering from there. baseTemplateNum is forwarded to
	 * every template unchanged.
	 */
	public int addTemplates(List<CollageItem> result, Context context, int width, int height, int baseTemplateNum, int allTemplateNum) {
		// These three locals are reused by all 22 layouts below. Every cell starts by assigning a
		// new ArrayList to the vertex list, and every layout starts with a new cell list, so the
		// lists already handed to earlier CollageTemplate and createTemplateItem calls are never
		// modified again. Reusing one list with clear() would instead change the very lists those
		// earlier calls received. A null result list throws NullPointerException at the first
		// result.add, after the whole first layout has been built.
		List<CollageTemplate> as;
		List<Vertex> vs;
		CollageTemplate temp;

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_1 cuts the 3060 square into a full-width top strip from y 0 to 1020, then two
				// bands from 1020 to 2040 and from 2040 to 3060, each split at x 1530, giving five
				// cells. The top strip's corners run (0,0), (3060,0), (3060,1020), (0,1020), which
				// is clockwise on screen with y growing downward, and the other four cells of this
				// layout keep that same winding.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				// In g5_1 only the four square corners (0,0), (3060,0), (0,3060) and (3060,3060)
				// go through createUnitSize, which sets no groups; every point touching a divider
				// goes through createLayoutItem. Here x 3060 lies on the right edge, so the
				// vertical group is 0, and y 1020 lies on the first horizontal divider, so the
				// horizontal group is 1. The divider at y 2040 uses 2, and x 1530 uses 1 in the
				// middle band but 2 in the bottom band.
				vs.add(createLayoutItem(1020 * 3, 1020, 0, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				// Each cell hands CollageTemplate its vertex list, the constant 10, and then the
				// caller's height and width, in that order. Every unmasked layout in this method
				// passes these same three values to all of its cells.
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(1530, 1020 * 2, 1, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(1020 * 3, 1020, 0, 1));
				vs.add(createLayoutItem(1020 * 3, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(1530, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 1020 * 3));
				vs.add(createLayoutItem(1530, 1020 * 3, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			// createTemplateItem stores baseTemplateNum as the item's border width and height as
			// its horizontal, vertical and general spacing. The post-increment hands over the
			// current running number and then advances it. With allTemplateNum at 10, the g5_1
			// call receives 10 and the g5_2 call receives 11.
			result.add(createTemplateItem("g5_1", ImageResource.ScaleType.TITLE, "template/g5_1.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_2 has a left column 1224 wide, two fifths of 3060, split at y 1530 into two
				// equal cells. Its right column, 1836 wide, is cut into three 1020-high bands. The
				// cells are listed left column first, top to bottom, then the right column top to
				// bottom.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				// Every point on the x 1224 divider carries vertical group 1. The horizontal
				// groups tell the dividers on either side apart: 1 for y 1530 in the left column,
				// and 2 for y 1020 and 3 for y 2040 in the right column. Points on the top or
				// bottom edge get 0.
				vs.add(createLayoutItem(1224, 0, 1, 0));
				vs.add(createLayoutItem(1224, 1530, 1, 1));
				vs.add(createLayoutItem(0, 1530, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1530, 0, 1));
				vs.add(createLayoutItem(1224, 1530, 1, 1));
				vs.add(createLayoutItem(1224, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1224, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1224, 1020, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1224, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 3));
				vs.add(createLayoutItem(1224, 1020 * 2, 1, 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1224, 1020 * 2, 1, 3));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 3));
				vs.add(createUnitSize(3060, 1020 * 3));
				vs.add(createLayoutItem(1224, 1020 * 3, 1, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_2", ImageResource.ScaleType.TITLE, "template/g5_2.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				vs = new ArrayList<Vertex>();
				// g5_n_0 places the four 1530 quadrants in the order top-left, bottom-left,
				// top-right, bottom-right, each with its own image under template/mask/5/g_5_h/. A
				// fifth cell then goes on top in the middle. Every corner goes through
				// createUnitSize, so no vertex in this layout carries a group.
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(0, 1530));
				// This constructor form adds an asset path and a context. The context comes from
				// the method's own parameter, not from the builder's stored field, so the caller
				// decides which context the masked cells receive.
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5_h/img1.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5_h/img4.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5_h/img2.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5_h/img3.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				// The middle cell spans x 622 to 2437 and y 764 to 2295, so both its midpoints are
				// 1529.5, half a unit from the square's centre at 1530. It is 1815 wide and 1531
				// high and overlaps all four quadrants.
				vs.add(createUnitSize(622, 764));
				vs.add(createUnitSize(2437, 764));
				vs.add(createUnitSize(2437, 2295));
				vs.add(createUnitSize(622, 2295));
				temp = new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
				// The cell is held in a variable so that setEditable(false) can be called on it
				// before it joins the list. The four quadrants never call setEditable.
				temp.setEditable(false);
				as.add(temp);
			}
			// Unlike the other layouts in this method, g5_n_0 passes 0 rather than height as the
			// last argument, so its item's horizontal, vertical and general spacing are all 0.
			result.add(createTemplateItem("g5_n_0", ImageResource.ScaleType.TITLE, "template/g5_n_0.png", as, baseTemplateNum, allTemplateNum++, 0));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_n_3 surrounds the middle with four trapezoids whose inner corners sit near
				// 935 and 2123. The top one narrows from the full 3060 edge to x 934 to 2123 at y
				// 935, and the right, bottom and left ones repeat this around the square. They
				// take 1.png, 2.png, 4.png and 5.png from template/mask/5/g5_n_3/ in that order,
				// and a non-editable square with 3.png is laid over the centre last.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createUnitSize(2040 + 83, 935));
				vs.add(createUnitSize(934, 935));
				// Cells of g5_n_3 pass 0 where the other layouts pass 10. They also give height
				// for both of the next two arguments instead of height and then width.
				as.add(new CollageTemplate(vs, 0, height, height, "template/mask/5/g5_n_3/1.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createUnitSize(2040 + 83, 2040 + 84));
				vs.add(createUnitSize(2040 + 82, 934));
				as.add(new CollageTemplate(vs, 0, height, height, "template/mask/5/g5_n_3/2.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(934, 2040 + 83));
				vs.add(createUnitSize(2040 + 85, 2040 + 83));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 0, height, height, "template/mask/5/g5_n_3/4.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(937, 935));
				vs.add(createUnitSize(937, 2040 + 83));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 0, height, height, "template/mask/5/g5_n_3/5.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				// The centre square runs from 689 to 2372 on both axes, 1683 per side. It
				// therefore extends about 245 to 250 units past the trapezoids' inner edges near
				// 934 and 2123 on every side and covers their inner corners.
				vs.add(createUnitSize(689, 689));
				vs.add(createUnitSize(2450 - 78, 689));
				vs.add(createUnitSize(2450 - 78, 2450 - 78));
				vs.add(createUnitSize(689, 2450 - 78));
				temp = new CollageTemplate(vs, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
				temp.setEditable(false);
				as.add(temp);
			}
			result.add(createTemplateItem("g5_n_3", ImageResource.ScaleType.TITLE, "template/g5_n_3.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_n_1 repeats the quadrant arrangement of g5_n_0 in the same order: top-left,
				// bottom-left, top-right, bottom-right. Its images come from
				// template/mask/5/g_5x/, img2 to img5, and its cells pass 10, height and width
				// like the unmasked layouts.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5x/img2.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5x/img3.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5x/img4.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width, "template/mask/5/g_5x/img5.png", context));
			}
			{
				vs = new ArrayList<Vertex>();
				// The middle cell spans 838 to 2222 on both axes, a 1384-unit square whose centre
				// lands exactly at 1530. It uses the shared circle mask under template/mask/
				// rather than a file from the layout's own folder. Like the centre cells of g5_n_0
				// and g5_n_3, it is marked not editable before it is added.
				vs.add(createUnitSize(838, 838));
				vs.add(createUnitSize(2222, 838));
				vs.add(createUnitSize(2222, 2222));
				vs.add(createUnitSize(838, 2222));
				temp = new CollageTemplate(vs, 10, height, width, "template/mask/mask_circle.png", context);
				temp.setEditable(false);
				as.add(temp);
			}
			result.add(createTemplateItem("g5_n_1", ImageResource.ScaleType.TITLE, "template/g5_n_1.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				vs = new ArrayList<Vertex>();
				// g5_n_2 is the only layout in this method written on the 1024 grid.
				// createScaledSize scales each coordinate by about 3060 / 1024 and rounds, so 1024
				// becomes 3060 and the cells line up with the other layouts. The cells form a
				// mitred frame of top, left, right and bottom trapezoids around a centre square.
				vs.add(createScaledSize(0, 0));
				vs.add(createScaledSize(1024, 0));
				// 1024 - 256 is 768, which scales to exactly 2295, and 1024 / 4 is 256, which
				// scales to 765. The frame's inner edge therefore falls on the same 765 and 2295
				// lines that the quarter splits of other layouts use.
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createScaledSize(0, 0));
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				vs.add(createScaledSize(0, 1024));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createScaledSize(1024, 0));
				vs.add(createScaledSize(1024, 1024));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024, 1024));
				vs.add(createScaledSize(0, 1024));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				// The centre cell is the square from 765 to 2295 after scaling, 1530 per side.
				// Each of its edges is shared with the inner edge of one trapezoid.
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_n_2", ImageResource.ScaleType.TITLE, "template/g5_n_2.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_10 has a left column 1020 wide at full height, then two more 1020-wide
				// columns, each cut in half at y 1530. Cells run left column, middle top, middle
				// bottom, right top, right bottom.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(2040, 0, 2, 0));
				// The middle and right columns both split at y 1530, yet those points carry
				// horizontal group 1 in the middle column and 2 in the right column. A number
				// therefore names one divider segment rather than one y value. x 1020 carries
				// vertical group 1 and x 2040 group 2.
				vs.add(createLayoutItem(2040, 1530, 2, 1));
				vs.add(createLayoutItem(1020, 1530, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 1530, 1, 1));
				vs.add(createLayoutItem(2040, 1530, 2, 1));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 0, 2, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createLayoutItem(1020 * 3, 1530, 0, 2));
				vs.add(createLayoutItem(2040, 1530, 2, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 1530, 2, 2));
				vs.add(createLayoutItem(1020 * 3, 1530, 0, 2));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_10", ImageResource.ScaleType.TITLE, "template/g5_10.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_16 stacks two 1020-high bands, each split at x 1530, above a full-width
				// bottom cell from y 2040 to 3060. Cells run top-left, top-right, middle-left,
				// middle-right, bottom.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1530, 0, 1, 0));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1530, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				// The point (1530,1020) appears with vertical group 1 in the top band and with 2
				// here in the middle band. The two x 1530 dividers are thus told apart even though
				// they meet at the same point.
				vs.add(createLayoutItem(1530, 1020, 2, 1));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1530, 1020, 2, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_16", ImageResource.ScaleType.TITLE, "template/g5_16.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_5 puts a 2040 square at the top left with a 1020-wide cell beside it, then
				// three 1020 squares across the bottom band from y 2040. The bottom dividers at x
				// 1020 and 2040 take vertical groups 2 and 3, distinct from group 1 used by x 2040
				// above.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createLayoutItem(2040, 2040, 1, 1));
				vs.add(createLayoutItem(0, 2040, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 2040, 0, 1));
				vs.add(createLayoutItem(2040, 2040, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 2040, 0, 1));
				vs.add(createLayoutItem(1020, 2040, 2, 1));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 2040, 2, 1));
				vs.add(createLayoutItem(2040, 2040, 3, 1));
				vs.add(createLayoutItem(2040, 3060, 3, 0));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 2040, 3, 1));
				vs.add(createLayoutItem(3060, 2040, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 3, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_5", ImageResource.ScaleType.TITLE, "template/g5_5.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_6 gives the left two thirds, 2040 by 3060, to one cell. It divides the right
				// 1020-wide column into four cells, each 765 high (a quarter of 3060), at y 765,
				// 1530 and 2295.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createLayoutItem(2040, 1530 * 2, 1, 0));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				// The right column's cut lines at y 765, 1530 and 2295 take horizontal groups 1, 2
				// and 3. The x 2040 edge shared with the large cell keeps vertical group 1 all the
				// way down, including at (2040,3060).
				vs.add(createLayoutItem(3060, 765, 0, 1));
				vs.add(createLayoutItem(2040, 765, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 765, 1, 1));
				vs.add(createLayoutItem(3060, 765, 0, 1));
				vs.add(createLayoutItem(3060, 1530, 0, 2));
				vs.add(createLayoutItem(2040, 1530, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 1530, 1, 2));
				vs.add(createLayoutItem(3060, 1530, 0, 2));
				vs.add(createLayoutItem(3060, 2295, 0, 3));
				vs.add(createLayoutItem(2040, 2295, 1, 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 2295, 1, 3));
				vs.add(createLayoutItem(3060, 2295, 0, 3));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 1, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_6", ImageResource.ScaleType.TITLE, "template/g5_6.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_3 splits the top band at x 1020, keeps the middle band from y 1020 to 2040
				// whole, and splits the bottom band at x 2040, so the two vertical cuts sit at
				// opposite thirds. The cuts take vertical groups 1 and 2.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1020, 1020, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(2040, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_3", ImageResource.ScaleType.TITLE, "template/g5_3.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_7 puts a 2040 square in the top left and two 1020 squares down its right
				// side. Below them come a 1020 square and a 2040-wide cell across the bottom band,
				// split at x 1020.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020 * 2, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020 * 2, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1020 * 2, 1020, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020 * 2, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020 * 2, 1020 * 2, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020, 1020 * 2, 2, 1));
				vs.add(createLayoutItem(1020, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 1020 * 2, 2, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_7", ImageResource.ScaleType.TITLE, "template/g5_7.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_15 has a left column 1020 wide split at y 2040 and two 1020 squares across
				// the top right. A single 2040 square fills the lower right from (1020,1020) to
				// (3060,3060).
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2, 0, 2, 0));
				vs.add(createLayoutItem(1020 * 2, 1020, 2, 2));
				vs.add(createLayoutItem(1020, 1020, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020 * 2, 0, 2, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1020 * 2, 1020, 2, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1020, 3060, 1, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_15", ImageResource.ScaleType.TITLE, "template/g5_15.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_25 uses uneven cuts: a top band to y 1167 split at x 1105, then a lower-left
				// cell reaching x 1891 and the bottom edge, and a right column split at y 2113.
				// The lower-left cell is 1891 by 1893, nearly square.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1105, 0, 1, 0));
				vs.add(createLayoutItem(1105, 1167, 1, 1));
				vs.add(createLayoutItem(0, 1167, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1105, 0, 1, 0));
				// Frame corners such as (3060,0) go through createLayoutItem here with both groups
				// 0, whereas most layouts use createUnitSize, which sets no group at all. The
				// stored position comes out the same either way.
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 1167, 0, 1));
				vs.add(createLayoutItem(1105, 1167, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1167, 0, 1));
				vs.add(createLayoutItem(1891, 1167, 2, 1));
				vs.add(createLayoutItem(1891, 3060, 2, 0));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1891, 1167, 2, 1));
				vs.add(createLayoutItem(3060, 1167, 0, 1));
				vs.add(createLayoutItem(3060, 2113, 0, 2));
				vs.add(createLayoutItem(1891, 2113, 2, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1891, 2113, 2, 2));
				vs.add(createLayoutItem(3060, 2113, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1891, 3060, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_25", ImageResource.ScaleType.TITLE, "template/g5_25.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_17 stacks a top band to y 936, a middle band to 2081, and a bottom band to
				// 3060. The middle band is cut into three cells at x 1022 and 2055, which are
				// 1022, 1033 and 1005 wide.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 936, 0, 1));
				vs.add(createLayoutItem(0, 936, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 936, 0, 1));
				vs.add(createLayoutItem(1022, 936, 1, 1));
				vs.add(createLayoutItem(1022, 2081, 1, 2));
				vs.add(createLayoutItem(0, 2081, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1022, 936, 1, 1));
				vs.add(createLayoutItem(2055, 936, 2, 1));
				vs.add(createLayoutItem(2055, 2081, 2, 2));
				vs.add(createLayoutItem(1022, 2081, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2055, 936, 2, 1));
				vs.add(createLayoutItem(3060, 936, 0, 1));
				vs.add(createLayoutItem(3060, 2081, 0, 2));
				vs.add(createLayoutItem(2055, 2081, 2, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 2081, 0, 2));
				vs.add(createLayoutItem(3060, 2081, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_17", ImageResource.ScaleType.TITLE, "template/g5_17.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_18 slants the top band's divider from x 1970 (1530 + 440) at the top edge to
				// 1689 (1530 + 159) at y 1020, and keeps the middle band whole. Its bottom divider
				// slants from 1346 at y 2040 to 1053 at the bottom edge. Both dividers lean left
				// as they go down, by 281 and 293 units.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1530 + 440, 0, 1, 0));
				vs.add(createLayoutItem(1530 + 159, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1530 + 440, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1530 + 159, 1020, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				// 1020 * 2 - 694 is 1346. The same expression and the same 1053 appear in both
				// bottom cells, so the two cells share the slanted edge exactly.
				vs.add(createLayoutItem(1020 * 2 - 694, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(1053, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020 * 2 - 694, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1053, 3060, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_18", ImageResource.ScaleType.TITLE, "template/g5_18.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_19 tilts its two horizontal cuts. The top cell's lower edge goes from y 1169
				// at the left edge to y 870 at the right, and the bottom cell's upper edge goes
				// from y 1932 to y 2230. Between them, x 986 and 1998 split the middle band into
				// three cells whose corners sit on those tilted lines.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 870, 0, 1));
				vs.add(createLayoutItem(0, 1169, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1169, 0, 1));
				// 873 + 200 is 1073, where the line from (0,1169) to (3060,870) crosses x 986:
				// 1169 - 299 * 986 / 3060 is about 1072.7. Likewise 1021 + 1007 is 2028, on the
				// lower line at the same x. These interior points still use vertical group 0.
				vs.add(createLayoutItem(986, 873 + 200, 0, 1));
				vs.add(createLayoutItem(986, 1021 + 1007, 0, 2));
				vs.add(createLayoutItem(0, 1021 + 911, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(986, 873 + 200, 0, 1));
				vs.add(createLayoutItem(1018 + 980, 880 + 95, 0, 1));
				vs.add(createLayoutItem(1018 + 980, 1013 + 1113, 0, 2));
				vs.add(createLayoutItem(986, 1021 + 1007, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1018 + 980, 880 + 95, 0, 1));
				vs.add(createLayoutItem(3060, 870, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2 + 190, 0, 2));
				vs.add(createLayoutItem(1018 + 980, 1013 + 1113, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1021 + 911, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2 + 190, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_19", ImageResource.ScaleType.TITLE, "template/g5_19.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_20 tilts its cuts opposite to g5_19. The top cell's lower edge goes from y
				// 829 at the left to 1126 (547 + 579) at the right, and the bottom cell's upper
				// edge goes from y 2188 to 1889. The middle band is split at x 1058 (517 + 541)
				// and 2070 (1019 + 1051), and its corners lie within about two units of those
				// lines.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 547 + 579, 0, 1));
				vs.add(createLayoutItem(0, 829, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 829, 0, 1));
				vs.add(createLayoutItem(517 + 541, 933, 0, 1));
				vs.add(createLayoutItem(517 + 541, 2084, 0, 2));
				vs.add(createLayoutItem(0, 2188, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(517 + 541, 933, 0, 1));
				vs.add(createLayoutItem(1019 + 1051, 251 + 780, 0, 1));
				vs.add(createLayoutItem(1019 + 1051, 1986, 0, 2));
				vs.add(createLayoutItem(517 + 541, 2084, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1019 + 1051, 251 + 780, 0, 1));
				vs.add(createLayoutItem(3060, 547 + 579, 0, 1));
				vs.add(createLayoutItem(3060, 1889, 0, 2));
				vs.add(createLayoutItem(1019 + 1051, 1986, 0, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 2188, 0, 2));
				vs.add(createLayoutItem(3060, 1889, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_20", ImageResource.ScaleType.TITLE, "template/g5_20.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_21 cuts the square at y 1551 (1020 + 531). The upper half holds three cells
				// split by slanted lines, one from x 869 at the top to 1060 at y 1551 and one from
				// 2184 to 1992, so the middle cell narrows from 1315 to 932 wide. The lower half
				// is split by one slanted line from x 1593 to 1324 at the bottom.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(509 + 360, 0, 1, 0));
				vs.add(createLayoutItem(509 + 551, 1020 + 531, 1, 1));
				vs.add(createLayoutItem(0, 1020 + 531, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(509 + 360, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2 + 144, 0, 2, 0));
				vs.add(createLayoutItem(1992, 1020 + 531, 2, 1));
				vs.add(createLayoutItem(509 + 551, 1020 + 531, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1020 * 2 + 144, 0, 2, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 1020 + 531, 0, 1));
				vs.add(createLayoutItem(1992, 1020 + 531, 2, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 1020 + 531, 0, 1));
				vs.add(createLayoutItem(1593, 1020 + 531, 3, 1));
				vs.add(createLayoutItem(1324, 3060, 3, 0));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(1593, 1020 + 531, 3, 1));
				vs.add(createLayoutItem(3060, 1020 + 531, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1324, 3060, 3, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_21", ImageResource.ScaleType.TITLE, "template/g5_21.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_22 is a pinwheel around a tilted square. The middle cell's corners
				// (1530,694), (2365,1530), (1530,2365) and (694,1530) lie about 835 units from the
				// centre, and each of the four surrounding cells extends one side of that square
				// out to the frame. Every corner goes through createUnitSize, so this layout
				// carries no groups.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(2224, 0));
				// The edge from (2224,0) to (694,1530) lies on x + y = 2224, the same line as the
				// middle square's upper-left side from (1530,694) to (694,1530). That side,
				// extended up to the top edge, lands at x 2224.
				vs.add(createUnitSize(694, 1530));
				vs.add(createUnitSize(0, 835));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(2224, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createUnitSize(3060, 2224));
				vs.add(createUnitSize(1530, 694));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 694));
				vs.add(createUnitSize(2365, 1530));
				vs.add(createUnitSize(1530, 2365));
				vs.add(createUnitSize(694, 1530));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(2365, 1530));
				vs.add(createUnitSize(3060, 2224));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createUnitSize(834, 3060));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 835));
				vs.add(createUnitSize(1530, 2365));
				vs.add(createUnitSize(834, 3060));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_22", ImageResource.ScaleType.TITLE, "template/g5_22.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_23 arranges four rectangles in a pinwheel around a centre square from 965 to
				// 2094 (2040 + 54) on both axes, 1129 per side. The four are a left cell down to y
				// 2094, a top cell from x 965, a right cell from y 965, and a bottom cell up to x
				// 2094.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(965, 0, 1, 0));
				vs.add(createLayoutItem(965, 2040 + 54, 1, 1));
				vs.add(createLayoutItem(0, 2040 + 54, 0, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(965, 0, 1, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createLayoutItem(1020 * 3, 965, 0, 2));
				vs.add(createLayoutItem(965, 965, 1, 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(965, 965, 1, 2));
				vs.add(createLayoutItem(2040 + 54, 965, 2, 2));
				vs.add(createLayoutItem(2040 + 54, 2040 + 54, 2, 1));
				vs.add(createLayoutItem(965, 2040 + 54, 1, 1));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(2040 + 54, 965, 2, 2));
				vs.add(createLayoutItem(1020 * 3, 965, 0, 2));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createLayoutItem(2040 + 54, 1020 * 3, 2, 0));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createLayoutItem(0, 2040 + 54, 0, 1));
				vs.add(createLayoutItem(2040 + 54, 2040 + 54, 2, 1));
				vs.add(createLayoutItem(2040 + 54, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_23", ImageResource.ScaleType.TITLE, "template/g5_23.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageTemplate>();
		{
			{
				// g5_24 has four corner triangles, each with two 1530 legs. A middle diamond joins
				// the edge midpoints (1530,0), (3060,1530), (1530,3060) and (0,1530) and holds
				// half of the square's area. CollageTemplate here receives three-point lists for
				// the triangles and a four-point list for the diamond.
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			{
				vs = new ArrayList<Vertex>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageTemplate(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_24", ImageResource.ScaleType.TITLE, "template/g5_24.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		// The method builds 22 layouts and advances the counter once for each, so it returns
		// allTemplateNum plus 22; 10 in gives 32 back. The addition is plain int arithmetic and
		// wraps past Integer.MAX_VALUE without warning.
		return allTemplateNum;
	}

	
	/**
	 * Appends thirteen entries in a fixed order: g6_1 from a folder, the coded layouts g6_n_1 and
	 * g6_n_2, then folders g6_4 through g6_13. It returns id advanced by thirteen, so 40 in gives
	 * 53. container9Id becomes the spacing of every entry and deleteId the border width, while
	 * itemId only reaches the coded cells. The two coded layouts share four corner cells and
	 * differ in how they split the middle diamond.
	 */
	public int addGroup6Templates(List<CollageItem> collageItems, Context context, int itemId, int container9Id, int deleteId, int id){
		
		// The folder path ends with a slash because createTemplateWithInfoXml appends icon.png and
		// TemplateInfo.xml to it directly, giving template/6/1/icon.png and
		// template/6/1/TemplateInfo.xml.
		CollageItem colItem = createTemplateWithInfoXml("g6_1", "template/6/1/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		// id is advanced twice here but not after g6_13 at the end, so the thirteen increments
		// still match the thirteen entries appended.
		id++;
		id++;
		
		// g6_n_1 works on the 1024 grid. Each corner cell is a quadrant whose corner nearest the
		// centre is cut off along a 45-degree line, here from (512,150) to (150,512). The four cut
		// lines together outline a diamond around the centre (512,512).
		List<CollageTemplate> collageDrawTemplateList = new ArrayList<CollageTemplate>();
		List<Vertex> vertexList1 = new ArrayList<Vertex>();
		vertexList1.add(createScaledSize(0, 0));
		vertexList1.add(createScaledSize(512, 0));
		vertexList1.add(createScaledSize(512, 150));
		// After scaling, 150 becomes 448 and 512 becomes 1530, so this cut runs from (1530,448) to
		// (448,1530). 874 becomes 2612 for the opposite diamond tips.
		vertexList1.add(createScaledSize(150, 512));
		vertexList1.add(createScaledSize(0, 512));
		// Coded cells here pass the constant 10, then container9Id and itemId, in the positions
		// where the other methods pass a height and a width.
		CollageTemplate template1 = new CollageTemplate(vertexList1, 10, container9Id, itemId);
		collageDrawTemplateList.add(template1);

		List<Vertex> vertexList2 = new ArrayList<Vertex>();
		vertexList2.add(createScaledSize(512, 0));
		vertexList2.add(createScaledSize(1024, 0));
		vertexList2.add(createScaledSize(1024, 512));
		vertexList2.add(createScaledSize(874, 512));
		vertexList2.add(createScaledSize(512, 150));
		CollageTemplate template2 = new CollageTemplate(vertexList2, 10, container9Id, itemId);
		collageDrawTemplateList.add(template2);

		List<Vertex> vertexList3 = new ArrayList<Vertex>();
		vertexList3.add(createScaledSize(0, 512));
		vertexList3.add(createScaledSize(150, 512));
		vertexList3.add(createScaledSize(512, 874));
		vertexList3.add(createScaledSize(512, 1024));
		vertexList3.add(createScaledSize(0, 1024));
		CollageTemplate template3 = new CollageTemplate(vertexList3, 10, container9Id, itemId);
		collageDrawTemplateList.add(template3);

		List<Vertex> vertexList4 = new ArrayList<Vertex>();
		vertexList4.add(createScaledSize(874, 512));
		vertexList4.add(createScaledSize(1024, 512));
		vertexList4.add(createScaledSize(1024, 1024));
		vertexList4.add(createScaledSize(512, 1024));
		vertexList4.add(createScaledSize(512, 874));
		CollageTemplate template4 = new CollageTemplate(vertexList4, 10, container9Id, itemId);
		collageDrawTemplateList.add(template4);

		// The diamond is split along its vertical axis x 512. This triangle is the left half, with
		// tips at (512,150), (512,874) and (150,512).
		List<Vertex> vertexList5 = new ArrayList<Vertex>();
		vertexList5.add(createScaledSize(512, 150));
		vertexList5.add(createScaledSize(512, 874));
		vertexList5.add(createScaledSize(150, 512));
		CollageTemplate template5 = new CollageTemplate(vertexList5, 10, container9Id, itemId);
		collageDrawTemplateList.add(template5);

		// The right half of the diamond, so the two triangles meet along the segment from
		// (512,150) to (512,874).
		List<Vertex> vertexList6 = new ArrayList<Vertex>();
		vertexList6.add(createScaledSize(512, 150));
		vertexList6.add(createScaledSize(874, 512));
		vertexList6.add(createScaledSize(512, 874));
		CollageTemplate template6 = new CollageTemplate(vertexList6, 10, container9Id, itemId);
		collageDrawTemplateList.add(template6);
		
		// deleteId goes to the border width and container9Id to the spacing, while id fills the
		// tag position. id is then advanced for the next entry.
		colItem = createTemplateItem("g6_n_1", ImageResource.ScaleType.TITLE, "template/g6_n_1.png", collageDrawTemplateList, deleteId, id, container9Id) ;
		collageItems.add(colItem);
		id++;

		// g6_n_2 starts over with new lists under the same variable names. Reassigning rather than
		// clearing leaves the lists of g6_n_1's cells as they were. The four corner cells repeat
		// g6_n_1's coordinates exactly.
		collageDrawTemplateList = new ArrayList<CollageTemplate>();
		vertexList1 = new ArrayList<Vertex>();
		vertexList1.add(createScaledSize(0, 0));
		vertexList1.add(createScaledSize(512, 0));
		vertexList1.add(createScaledSize(512,150));
		vertexList1.add(createScaledSize(150, 512));
		vertexList1.add(createScaledSize(0, 512));
		template1 = new CollageTemplate(vertexList1, 10, container9Id, itemId);
		collageDrawTemplateList.add(template1);

		vertexList2 = new ArrayList<Vertex>();
		vertexList2.add(createScaledSize(512, 0));
		vertexList2.add(createScaledSize(1024, 0));
		vertexList2.add(createScaledSize(1024, 512));
		vertexList2.add(createScaledSize(874, 512));
		vertexList2.add(createScaledSize(512, 150));
		template2 = new CollageTemplate(vertexList2, 10, container9Id, itemId);
		collageDrawTemplateList.add(template2);

		vertexList3 = new ArrayList<Vertex>();
		vertexList3.add(createScaledSize(0, 512));
		vertexList3.add(createScaledSize(150, 512));
		vertexList3.add(createScaledSize(512, 874));
		vertexList3.add(createScaledSize(512, 1024));
		vertexList3.add(createScaledSize(0, 1024));
		template3 = new CollageTemplate(vertexList3, 10, container9Id, itemId);
		collageDrawTemplateList.add(template3);

		vertexList4 = new ArrayList<Vertex>();
		vertexList4.add(createScaledSize(874, 512));
		vertexList4.add(createScaledSize(1024, 512));
		vertexList4.add(createScaledSize(1024, 1024));
		vertexList4.add(createScaledSize(512, 1024));
		vertexList4.add(createScaledSize(512, 874));
		template4 = new CollageTemplate(vertexList4, 10, container9Id, itemId);
		collageDrawTemplateList.add(template4);

		// Here the diamond is split along its horizontal axis y 512 instead. This triangle is the
		// upper half, with tips (512,150), (874,512) and (150,512).
		vertexList5 = new ArrayList<Vertex>();
		vertexList5.add(createScaledSize(512, 150));
		vertexList5.add(createScaledSize(874, 512));
		vertexList5.add(createScaledSize(150, 512));
		template5 = new CollageTemplate(vertexList5, 10, container9Id, itemId);
		collageDrawTemplateList.add(template5);

		// The lower half, sharing the segment from (150,512) to (874,512) with the triangle above.
		// This choice of axis is the only geometric difference between g6_n_1 and g6_n_2.
		vertexList6 = new ArrayList<Vertex>();
		vertexList6.add(createScaledSize(150, 512));
		vertexList6.add(createScaledSize(874, 512));
		vertexList6.add(createScaledSize(512, 874));
		template6 = new CollageTemplate(vertexList6, 10, container9Id, itemId);
		collageDrawTemplateList.add(template6);

		
		colItem = createTemplateItem("g6_n_2", ImageResource.ScaleType.TITLE, "template/g6_n_2.png", collageDrawTemplateList, deleteId, id, container9Id) ;
		collageItems.add(colItem);
		id++;

		// The remaining folder entries run g6_4 through g6_13 under template/6/. Each has photo
		// count 6, spacing container9Id and border width deleteId, the same as g6_1.
		colItem = createTemplateWithInfoXml("g6_4", "template/6/4/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_5", "template/6/5/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_6", "template/6/6/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_7", "template/6/7/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_8", "template/6/8/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_9", "template/6/9/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		
		colItem = createTemplateWithInfoXml("g6_10", "template/6/10/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_11", "template/6/11/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_12", "template/6/12/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_13", "template/6/13/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		
		// The returned id has been stepped thirteen times, once per appended entry, so a following
		// call can continue from it.
		return id;
	}


	// Adds the seven-image templates to l and returns the next free index. Each layout is a list of
	// polygon parts, and each part is given as its corner points in order.
	public int addTemplates2(List<CollageItem> l,Context appContext, int sku, int cost, int maxIndex,
			int initindex) {
	
		// g7_n_1 works on the 1024 grid with a middle hexagon whose corners are (340,225),
		// (684,225), (818,512), (684,799), (340,799) and (206,512). Six cells ring it, listed
		// top-left, top and top-right, then the hexagon, then bottom-left, bottom-right and
		// bottom. Each cell gets its own new vertex list.
		List<CollageTemplate> al = new ArrayList<CollageTemplate>();
		List<Vertex> pointlist = new ArrayList<Vertex>();
		// On the 3060 grid the hexagon's top edge runs from x 1016 to 2044 at y 672. 340 times
		// 2.98828125 is 1016.02, 684 gives 2043.98 and 225 gives 672.36, and each is then
		// increased by 0.5 and truncated.
		pointlist.add(createScaledSize(0, 0));
		pointlist.add(createScaledSize(302, 0));
		pointlist.add(createScaledSize(340, 225));
		pointlist.add(createScaledSize(206, 512));
		pointlist.add(createScaledSize(0, 512));
		// Cells of the seven-photo layouts pass 10, then cost, then sku, in the positions where
		// addTemplates passes height and width.
		CollageTemplate part = new CollageTemplate(
				pointlist, 10, cost, sku);
		al.add(part);

		List<Vertex> pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createScaledSize(302, 0));
		pointlist1.add(createScaledSize(722, 0));
		pointlist1.add(createScaledSize(684, 225));
		pointlist1.add(createScaledSize(340, 225));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		List<Vertex> pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createScaledSize(722, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(1024, 512));
		pointlist2.add(createScaledSize(818, 512));
		pointlist2.add(createScaledSize(684, 225));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		List<Vertex> pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createScaledSize(340, 225));
		pointlist3.add(createScaledSize(684, 225));
		pointlist3.add(createScaledSize(818, 512));
		pointlist3.add(createScaledSize(684, 799));
		pointlist3.add(createScaledSize(340, 799));
		pointlist3.add(createScaledSize(206, 512));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);

		List<Vertex> pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createScaledSize(0, 512));
		pointlist4.add(createScaledSize(206, 512));
		pointlist4.add(createScaledSize(340, 799));
		pointlist4.add(createScaledSize(302, 1024));
		pointlist4.add(createScaledSize(0, 1024));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);

		List<Vertex> pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createScaledSize(818, 512));
		pointlist5.add(createScaledSize(1024, 512));
		pointlist5.add(createScaledSize(1024, 1024));
		pointlist5.add(createScaledSize(722, 1024));
		pointlist5.add(createScaledSize(684, 799));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);
		

		List<Vertex> pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createScaledSize(340, 799));
		pointlist6.add(createScaledSize(684, 799));
		pointlist6.add(createScaledSize(722, 1024));
		pointlist6.add(createScaledSize(302, 1024));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);				

		
		// maxIndex becomes the border width and cost the spacing, the same mapping the folder
		// entries at the end of this method use. initindex fills the tag position.
		CollageItem template = createTemplateItem("g7_n_1", ImageResource.ScaleType.TITLE, "template/g7_n_1.png", al, maxIndex, initindex, cost);
		l.add(template);
		// Advanced once per coded layout. The eleven coded layouts take it eleven steps before the
		// folder entries are appended.
		initindex += 1;
		
		// g7_n_2 reuses the variable names with new lists. Its middle hexagon (342,225),
		// (684,225), (809,503), (684,801), (342,801), (212,518) sits close to g7_n_1's. Around it
		// lie a top band to y 225, triangles at the top right and along the right edge, a lower
		// band from y 799, and triangles at the lower left and along the left edge.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createScaledSize(0, 0));
		pointlist1.add(createScaledSize(582, 0));
		pointlist1.add(createScaledSize(684, 225));
		pointlist1.add(createScaledSize(0, 225));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createScaledSize(582, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(818, 512));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createScaledSize(1024, 0));
		pointlist3.add(createScaledSize(1024, 799));
		pointlist3.add(createScaledSize(684, 799));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createScaledSize(342, 225));
		pointlist4.add(createScaledSize(684, 225));
		pointlist4.add(createScaledSize(809, 503));
		pointlist4.add(createScaledSize(684, 801));
		pointlist4.add(createScaledSize(342, 801));
		pointlist4.add(createScaledSize(212, 518));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createScaledSize(340, 799));
		pointlist5.add(createScaledSize(1024, 799));
		pointlist5.add(createScaledSize(1024, 1024));
		pointlist5.add(createScaledSize(442, 1024));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createScaledSize(206, 512));
		pointlist6.add(createScaledSize(442, 1024));
		pointlist6.add(createScaledSize(0, 1024));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		// pointlist6 receives a new list before the seventh cell, so the sixth cell's list stays
		// as built. The left triangle (0,225), (340,225), (0,1024) completes the layout.
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createScaledSize(0, 225));
		pointlist6.add(createScaledSize(340, 225));
		pointlist6.add(createScaledSize(0, 1024));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		

		template = createTemplateItem("g7_n_2", ImageResource.ScaleType.TITLE, "template/g7_n_2.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		// g7_n_3 is g7_n_1 with x and y swapped. Its hexagon (225,340), (512,206), (799,340),
		// (799,684), (512,818), (225,684) is the transpose of g7_n_1's, so the points that faced
		// left and right now face up and down.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createScaledSize(0, 0));
		pointlist1.add(createScaledSize(512, 0));
		pointlist1.add(createScaledSize(512, 206));
		pointlist1.add(createScaledSize(225, 340));
		pointlist1.add(createScaledSize(0, 302));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createScaledSize(512, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(1024, 302));
		pointlist2.add(createScaledSize(799, 340));
		pointlist2.add(createScaledSize(512, 206));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createScaledSize(0, 302));
		pointlist3.add(createScaledSize(225, 340));
		pointlist3.add(createScaledSize(225, 684));
		pointlist3.add(createScaledSize(0, 722));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createScaledSize(225, 340));
		pointlist4.add(createScaledSize(512, 206));
		pointlist4.add(createScaledSize(799, 340));
		pointlist4.add(createScaledSize(799, 684));
		pointlist4.add(createScaledSize(512, 818));
		pointlist4.add(createScaledSize(225, 684));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createScaledSize(799, 340));
		pointlist5.add(createScaledSize(1024, 302));
		pointlist5.add(createScaledSize(1024, 722));
		pointlist5.add(createScaledSize(799, 684));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createScaledSize(0, 722));
		pointlist6.add(createScaledSize(225, 684));
		pointlist6.add(createScaledSize(512, 819));
		pointlist6.add(createScaledSize(512, 1024));
		pointlist6.add(createScaledSize(0, 1024));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createScaledSize(512, 818));
		pointlist6.add(createScaledSize(799, 684));
		pointlist6.add(createScaledSize(1024, 722));
		pointlist6.add(createScaledSize(1024, 1024));
		pointlist6.add(createScaledSize(512, 1024));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		

		template = createTemplateItem("g7_n_3", ImageResource.ScaleType.TITLE, "template/g7_n_3.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		
		
		// g7_1 is on the 3060 grid through createUnitSize. It has two rows of three 1020 squares
		// above one full-width cell from y 2040 to 3060.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(2040, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(0, 1020));
		pointlist4.add(createUnitSize(1020, 1020));
		pointlist4.add(createUnitSize(1020, 2040));
		pointlist4.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(1020, 1020));
		pointlist5.add(createUnitSize(2040, 1020));
		pointlist5.add(createUnitSize(2040, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 1020));
		pointlist6.add(createUnitSize(3060, 1020));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(0, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_1", ImageResource.ScaleType.TITLE, "template/g7_1.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;

		// g7_2 keeps three 1020 squares in the top and bottom rows and puts one full-width cell
		// between y 1020 and 2040.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(2040, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(0, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_2", ImageResource.ScaleType.TITLE, "template/g7_2.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_3 has 2040-wide cells in the top two rows, each with a 1020 square beside it, and
		// three 1020 squares across the bottom row.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(2040, 0));
		pointlist1.add(createUnitSize(2040, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(2040, 1020));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		pointlist3.add(createUnitSize(2040, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(2040, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(2040, 2040));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_3", ImageResource.ScaleType.TITLE, "template/g7_3.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_4 splits the top row at x 1224, the middle row in half at 1530, and the bottom row
		// into three 1020 squares, so each row has a different divider.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1224, 0));
		pointlist1.add(createUnitSize(1224, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(1224, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(1224, 1020));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1530, 1020));
		pointlist3.add(createUnitSize(1530, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(1530, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(1530, 2040));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_4", ImageResource.ScaleType.TITLE, "template/g7_4.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_5 stacks three 2040 by 1020 cells down the left two thirds and cuts the right
		// 1020-wide column into four 765-high cells. The left cells are listed first, then the
		// right column from top to bottom.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(2040, 0));
		pointlist1.add(createUnitSize(2040, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(0, 1020));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(2040, 2040));
		pointlist2.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(0, 2040));
		pointlist3.add(createUnitSize(2040, 2040));
		pointlist3.add(createUnitSize(2040, 3060));
		pointlist3.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(2040, 0));
		pointlist4.add(createUnitSize(3060, 0));
		pointlist4.add(createUnitSize(3060, 765));
		pointlist4.add(createUnitSize(2040, 765));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(2040, 765));
		pointlist5.add(createUnitSize(3060, 765));
		pointlist5.add(createUnitSize(3060, 1530));
		pointlist5.add(createUnitSize(2040, 1530));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 1530));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(3060, 2295));
		pointlist6.add(createUnitSize(2040, 2295));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 2295));
		pointlist6.add(createUnitSize(3060, 2295));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_5", ImageResource.ScaleType.TITLE, "template/g7_5.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_6 has a 1020 square and a 2040-wide cell on top, three 1020 squares in the middle
		// row, and a 2040-wide cell with a 1020 square beside it at the bottom. The wide cells
		// therefore sit on opposite sides.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1020, 1020));
		pointlist3.add(createUnitSize(1020, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(1020, 1020));
		pointlist4.add(createUnitSize(2040, 1020));
		pointlist4.add(createUnitSize(2040, 2040));
		pointlist4.add(createUnitSize(1020, 2040));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(2040, 1020));
		pointlist5.add(createUnitSize(3060, 1020));
		pointlist5.add(createUnitSize(3060, 2040));
		pointlist5.add(createUnitSize(2040, 2040));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(0, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_6", ImageResource.ScaleType.TITLE, "template/g7_6.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_7 works in quarters of 765: a full-height strip on the left, then three 765-wide
		// columns, each split in half at y 1530.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(765, 0));
		pointlist1.add(createUnitSize(765, 3060));
		pointlist1.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(765, 0));
		pointlist2.add(createUnitSize(1530, 0));
		pointlist2.add(createUnitSize(1530, 1530));
		pointlist2.add(createUnitSize(765, 1530));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(765, 1530));
		pointlist3.add(createUnitSize(1530, 1530));
		pointlist3.add(createUnitSize(1530, 3060));
		pointlist3.add(createUnitSize(765, 3060));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(1530, 0));
		pointlist4.add(createUnitSize(2295, 0));
		pointlist4.add(createUnitSize(2295, 1530));
		pointlist4.add(createUnitSize(1530, 1530));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(1530, 1530));
		pointlist5.add(createUnitSize(2295, 1530));
		pointlist5.add(createUnitSize(2295, 3060));
		pointlist5.add(createUnitSize(1530, 3060));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2295, 0));
		pointlist6.add(createUnitSize(3060, 0));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(2295, 1530));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<Vertex>();
		pointlist6.add(createUnitSize(2295, 1530));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2295, 3060));
		part = new CollageTemplate(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateItem("g7_7", ImageResource.ScaleType.TITLE, "template/g7_7.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// g7_8 keeps three 1020 squares in the left column and divides the remaining 2040 by 3060
		// at y 1836. The upper part splits at x 2240 into widths 1220 and 820, and the lower part
		// splits at x 1840 into 820 and 1220, so the wide cells swap sides.
		al = new ArrayList<CollageTemplate>();
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1020, 1020));
		pointlist3.add(createUnitSize(1020, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);
		
		// pointlist1 gets a fresh list for the third left square, leaving the first square's list
		// unchanged.
		pointlist1 = new ArrayList<Vertex>();
		pointlist1.add(createUnitSize(0, 2040));
		pointlist1.add(createUnitSize(1020, 2040));
		pointlist1.add(createUnitSize(1020, 3060));
		pointlist1.add(createUnitSize(0, 3060));
		part = new CollageTemplate(pointlist1,
				10, cost, sku);
		al.add(part);
		
		pointlist2 = new ArrayList<Vertex>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2240, 0));
		pointlist2.add(createUnitSize(2240, 1836));
		pointlist2.add(createUnitSize(1020, 1836));
		part = new CollageTemplate(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<Vertex>();
		pointlist3.add(createUnitSize(2240, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1836));
		pointlist3.add(createUnitSize(2240, 1836));
		part = new CollageTemplate(pointlist3,
				10, cost, sku);
		al.add(part);
		
		pointlist4 = new ArrayList<Vertex>();
		pointlist4.add(createUnitSize(1020, 1836));
		pointlist4.add(createUnitSize(1840, 1836));
		pointlist4.add(createUnitSize(1840, 3060));
		pointlist4.add(createUnitSize(1020, 3060));
		part = new CollageTemplate(pointlist4,
				10, cost, sku);
		al.add(part);
		
		pointlist5 = new ArrayList<Vertex>();
		pointlist5.add(createUnitSize(1840, 1836));
		pointlist5.add(createUnitSize(3060, 1836));
		pointlist5.add(createUnitSize(3060, 3060));
		pointlist5.add(createUnitSize(1840, 3060));
		part = new CollageTemplate(pointlist5,
				10, cost, sku);
		al.add(part);
		

		template = createTemplateItem("g7_8", ImageResource.ScaleType.TITLE, "template/g7_8.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		// Eleven folder entries follow under template/7/, each with photo count 7, spacing cost
		// and border width maxIndex. The names g7_1 to g7_8 are also used by coded layouts above,
		// so the list holds two entries under each of those names, one with cells and one with a
		// folder path.
		l.add(createTemplateWithInfoXml("g7_1", "template/7/1/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_2", "template/7/2/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_3", "template/7/3/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_4", "template/7/4/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_5", "template/7/5/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_6", "template/7/6/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_7", "template/7/7/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_8", "template/7/8/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_9", "template/7/9/", 7, 1, "2", cost, maxIndex));
		l.add(createTemplateWithInfoXml("g7_10", "template/7/10/", 7, 1, "2", cost, maxIndex));
		// Together with the eleven coded layouts, the method appends 22 entries. With initindex
		// already advanced eleven times, the value returned is the starting initindex plus 22.
		l.add(createTemplateWithInfoXml("g7_11", "template/7/11/", 7, 1, "2", cost, maxIndex));
		// one index is reserved for each of the eleven templates above
		return initindex + 11;
	}

		
	/**
	 * 创建8块的拼图
	 * @param itemIDBase 模板ID
	 * @return 后续模板ID
	 */
	public int addTemplates3(List<CollageItem> items, Context context,  int bitmapWidth, int bitmapHeight,int type,int itemIDBase) {
		
		// index starts at itemIDBase and is post-incremented once per coded layout, ten times in
		// all.
		int index=itemIDBase;
		List<CollageTemplate> templatelist1 = new ArrayList<CollageTemplate>(); 
		
		// g8_13 has three 1020-wide columns. The left and right columns are cut into three 1020
		// squares, and the middle one is cut in half at y 1530. Cells are listed left column,
		// middle column, right column, each from top to bottom.
		List<Vertex> vs11 = new ArrayList<Vertex>();
		vs11.add(createUnitSize(0, 0));
		vs11.add(createUnitSize(1020, 0));
		vs11.add(createUnitSize(1020,1020));
		vs11.add(createUnitSize(0, 1020));
		// Cells in this method pass 10, then bitmapHeight, then bitmapWidth, the same order
		// addTemplates uses for its height and width.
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
		
		// type becomes the border width and bitmapHeight the spacing. index fills the tag position
		// and is then advanced.
		CollageItem item = createTemplateItem("g8_13",ImageResource.ScaleType.TITLE, "template/g8_13.png", templatelist1,
				type, index++,bitmapHeight);
		items.add(item);
		
		
		List<CollageTemplate> templatelist2 = new ArrayList<CollageTemplate>();
		
		// g8_n_1 is on the 1024 grid. Two columns meet along a bent line through (370,0),
		// (430,290), (484,556), (540,823) and (582,1024), which moves right as it goes down. Four
		// slanted rows cross both columns, so all eight cells are quadrilaterals, listed top to
		// bottom with the left cell before the right.
		List<Vertex> vs21 = new ArrayList<Vertex>();
		vs21.add(createScaledSize(0, 0));
		vs21.add(createScaledSize(370, 0));
		vs21.add(createScaledSize(430,290));
		// The rows are not level: the first row line goes from y 323 at the left edge through 290
		// at the bend to 257 at the right edge, so each row sits higher toward the right.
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
		
		CollageItem item2 = createTemplateItem("g8_n_1",ImageResource.ScaleType.TITLE, "template/g8_n_1.png", templatelist2,
				type, index++,bitmapHeight);
		items.add(item2);

		
		// g8_n_2 bends the column line the other way, through (656,0), (598,288), (540,558),
		// (488,816) and (448,1024), moving left as it goes down, with four slanted rows as in
		// g8_n_1.
		List<CollageTemplate> templatelist3 = new ArrayList<CollageTemplate>();
		
		List<Vertex> vs31 = new ArrayList<Vertex>();
		vs31.add(createScaledSize(0, 0));
		vs31.add(createScaledSize(656, 0));
		vs31.add(createScaledSize(598,288));
		// Here the row lines drop toward the right: the first goes from y 256 at the left edge
		// through 288 at the bend to 316 at the right edge.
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
		vs38.add(createScaledSize(488, 818));
		vs38.add(createScaledSize(1024, 850));
		vs38.add(createScaledSize(1024,1026));
		vs38.add(createScaledSize(448, 1026));
		CollageTemplate t38 = new CollageTemplate(vs38, 10, bitmapHeight, bitmapWidth);
		templatelist3.add(t38);
		
		CollageItem item3 = createTemplateItem("g8_n_2",ImageResource.ScaleType.TITLE, "template/g8_n_2.png", templatelist3,
				type, index++,bitmapHeight);
		items.add(item3);		
		
		
		
		// g8_1 is on the 3060 grid. The left 2040-wide part holds two bands, 0 to 1142 and 1142 to
		// 2295, and then two 1020 by 765 cells at the bottom. The right 1020-wide column holds
		// four 765-high cells.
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
		
		CollageItem item4 = createTemplateItem("g8_1",ImageResource.ScaleType.TITLE, "template/g8_1.png", templatelist4,
				type, index++,bitmapHeight);
		items.add(item4);
		
		
		
		// g8_2 is two 1530-wide columns, each cut into four 765-high rows. The left column is
		// listed first.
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
		
		
		CollageItem item5 = createTemplateItem("g8_2",ImageResource.ScaleType.TITLE, "template/g8_2.png", templatelist5,
				type, index++,bitmapHeight);
		items.add(item5);
		
		
		// g8_3 puts a 2040 by 1530 cell at the top left with four 1020 by 765 cells under it. Its
		// right column has one 1530-high cell above two 765-high ones.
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
		
		CollageItem item6 = createTemplateItem("g8_3",ImageResource.ScaleType.TITLE, "template/g8_3.png", templatelist6,
				type, index++,bitmapHeight);
		items.add(item6);	
		
		// g8_6 has three 1020 squares in the top and bottom rows. In the middle row, a 2040-wide
		// cell sits beside a 1020 square.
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
		
		CollageItem item7 = createTemplateItem("g8_6",ImageResource.ScaleType.TITLE, "template/g8_6.png", templatelist7,
				type, index++,bitmapHeight);
		items.add(item7);		
		
		
		// g8_12 differs from g8_6 only in the middle row, which is split in half at x 1530 instead
		// of at 2040.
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
		
		CollageItem item8 = createTemplateItem("g8_12",ImageResource.ScaleType.TITLE, "template/g8_12.png", templatelist8,
				type, index++,bitmapHeight);
		items.add(item8);
		
		// g8_4 uses four 765-high rows whose single divider alternates between x 1020 and x 2040,
		// offsetting the cells from row to row like bricks.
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
		
		CollageItem item9 = createTemplateItem("g8_4",ImageResource.ScaleType.TITLE, "template/g8_4.png", templatelist9,
				type, index++,bitmapHeight);
		items.add(item9);
		
		
		// g8_5 has three 1020-wide cells in the top and bottom 765-high rows. Between them are two
		// full-width rows, from y 765 to 1530 and from 1530 to 2295.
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
		
		CollageItem item10 = createTemplateItem("g8_5",ImageResource.ScaleType.TITLE, "template/g8_5.png", templatelist10,
				type, index++,bitmapHeight);
		items.add(item10);
		
		
		//增加模板目录中的拼图
		CollageItem itemTemp1=createTemplateWithInfoXml("g8_1","template/8/1/", 8,1,"2",bitmapHeight, type);
		// Ten folder entries follow under template/8/, each with photo count 8, spacing
		// bitmapHeight and border width type, the same mapping the coded layouts get from
		// createTemplateItem. Their names g8_1 to g8_6 repeat names of coded layouts above.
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
		
		// index has been advanced ten times, so the value returned is itemIDBase plus 19; 100 in
		// gives 119.
		return index+9;
	}


    /**
     * Appends eleven coded nine-photo layouts followed by eleven folder entries under template/9/
     * and returns the running number. Every cell passes 10, height and width, and every entry gets
     * resID as border width and height as spacing. Each cell sits in its own block, so all of them
     * can declare a list called vertices1 without any reassignment.
     */
    public int addTemplates4(List<CollageItem> items , Context context,int width, int height ,int resID , int startIndex) {
    	// index counts up from startIndex and is post-incremented as most coded layouts are
    	// appended.
    	int index = startIndex ;
    	
    	{
    	    // g9_1 is the plain 3 by 3 grid of 1020 squares, listed row by row from the top left.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    vertices1.add(createUnitSize(   0, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(2040, 1020));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060, 1020));
    		    vertices1.add(createUnitSize(2040, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 1020));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    vertices1.add(createUnitSize(1020, 2040));
    		    vertices1.add(createUnitSize(   0, 2040));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 1020));
    		    vertices1.add(createUnitSize(2040, 1020));
    		    vertices1.add(createUnitSize(2040, 2040));
    		    vertices1.add(createUnitSize(1020, 2040));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 1020));
    		    vertices1.add(createUnitSize(3060, 1020));
    		    vertices1.add(createUnitSize(3060, 2040));
    		    vertices1.add(createUnitSize(2040, 2040));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2040));
    		    vertices1.add(createUnitSize(1020, 2040));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 2040));
    		    vertices1.add(createUnitSize(2040, 2040));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 2040));
    		    vertices1.add(createUnitSize(3060, 2040));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    // createTemplateItem stores resID as border width and height as spacing. The layout's
    	    // icon is the PNG named after it under template/.
    	    items.add(createTemplateItem("g9_1", ImageResource.ScaleType.TITLE,"template/g9_1.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // g9_n_1 is a 3 by 3 grid on the 1024 grid with both sets of dividers slanted. The
    	    // column lines move right as they go down, from about x 290 and 620 at the top to 412
    	    // and 742 at the bottom. The first row line goes from y 390 at the left edge to 288 at
    	    // the right.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,    0));
    		    vertices1.add(createScaledSize( 290,    0));
    		    vertices1.add(createScaledSize( 330,  358));
    		    vertices1.add(createScaledSize(   0,  390));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 290,    0));
    		    vertices1.add(createScaledSize( 620,    0));
    		    vertices1.add(createScaledSize( 660,  322));
    		    vertices1.add(createScaledSize( 330,  358));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 616,    0));
    		    vertices1.add(createScaledSize(1024,    0));
    		    vertices1.add(createScaledSize(1024,  288));
    		    vertices1.add(createScaledSize( 656,  324));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  388));
    		    vertices1.add(createScaledSize( 330,  356));
    		    vertices1.add(createScaledSize( 370,  678));
    		    vertices1.add(createScaledSize(   0,  714));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 330,  356));
    		    vertices1.add(createScaledSize( 660,  322));
    		    vertices1.add(createScaledSize( 696,  646));
    		    vertices1.add(createScaledSize( 370,  682));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 658,  322));
    		    vertices1.add(createScaledSize(1024,  288));
    		    vertices1.add(createScaledSize(1024,  618));
    		    vertices1.add(createScaledSize( 694,  648));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  710));
    		    vertices1.add(createScaledSize( 370,  676));
    		    vertices1.add(createScaledSize( 412, 1024));
    		    vertices1.add(createScaledSize(   0, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 370,  678));
    		    vertices1.add(createScaledSize( 696,  646));
    		    vertices1.add(createScaledSize( 742, 1024));
    		    vertices1.add(createScaledSize( 412, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 696,  646));
    		    vertices1.add(createScaledSize(1027,  616));
    		    vertices1.add(createScaledSize(1027, 1024));
    		    vertices1.add(createScaledSize( 742, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_n_1", ImageResource.ScaleType.TITLE,"template/g9_n_1.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // g9_n_2 slants the other way. Its column lines move left as they go down, from x 408
    	    // and 736 at the top to 290 and 622 at the bottom, and its first row line goes from y
    	    // 286 at the left to 382 at the right.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,    0));
    		    vertices1.add(createScaledSize( 408,    0));
    		    vertices1.add(createScaledSize( 372,  320));
    		    vertices1.add(createScaledSize(   0,  286));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 408,    0));
    		    vertices1.add(createScaledSize( 736,    0));
    		    vertices1.add(createScaledSize( 696,  352));
    		    vertices1.add(createScaledSize( 372,  320));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 736,    0));
    		    vertices1.add(createScaledSize(1024,    0));
    		    vertices1.add(createScaledSize(1024,  382));
    		    vertices1.add(createScaledSize( 696,  352));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  286));
    		    vertices1.add(createScaledSize( 372,  320));
    		    vertices1.add(createScaledSize( 330,  644));
    		    vertices1.add(createScaledSize(   0,  616));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 372,  320));
    		    vertices1.add(createScaledSize( 696,  352));
    		    vertices1.add(createScaledSize( 656,  678));
    		    vertices1.add(createScaledSize( 330,  644));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 696,  352));
    		    vertices1.add(createScaledSize(1024,  382));
    		    vertices1.add(createScaledSize(1024,  710));
    		    vertices1.add(createScaledSize( 656,  678));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  616));
    		    vertices1.add(createScaledSize( 330,  644));
    		    vertices1.add(createScaledSize( 290, 1024));
    		    vertices1.add(createScaledSize(   0, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 330,  644));
    		    vertices1.add(createScaledSize( 656,  678));
    		    vertices1.add(createScaledSize( 622, 1024));
    		    vertices1.add(createScaledSize( 290, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 656,  678));
    		    vertices1.add(createScaledSize(1024,  710));
    		    vertices1.add(createScaledSize(1024, 1024));
    		    vertices1.add(createScaledSize( 622, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_n_2", ImageResource.ScaleType.TITLE,"template/g9_n_2.png",templateList,resID,index++, height));
    	}


    	{
    	    // g9_n_3 frames a centre square from 298 to 722 on the 1024 grid, 891 to 2158 after
    	    // scaling. Four edge trapezoids and four corner quadrilaterals surround it, with outer
    	    // points at 259 and 762 on the frame. The cells are listed top-left, top, top-right,
    	    // right, centre, left, bottom-left, bottom, bottom-right.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,    0));
    		    vertices1.add(createScaledSize( 259,    0));
    		    vertices1.add(createScaledSize( 298,  296));
    		    vertices1.add(createScaledSize(   0,  259));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 259,    0));
    		    vertices1.add(createScaledSize( 762,    0));
    		    vertices1.add(createScaledSize( 720,  298));
    		    vertices1.add(createScaledSize( 296,  298));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 758,    0));
    		    vertices1.add(createScaledSize(1024,    0));
    		    vertices1.add(createScaledSize(1024,  259));
    		    vertices1.add(createScaledSize( 722,  296));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 722,  298));
    		    vertices1.add(createScaledSize(1024,  259));
    		    vertices1.add(createScaledSize(1024,  762));
    		    vertices1.add(createScaledSize( 722,  722));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 298,  298));
    		    vertices1.add(createScaledSize( 722,  298));
    		    vertices1.add(createScaledSize( 722,  722));
    		    vertices1.add(createScaledSize( 298,  722));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  259));
    		    vertices1.add(createScaledSize( 298,  298));
    		    vertices1.add(createScaledSize( 298,  722));
    		    vertices1.add(createScaledSize(   0,  762));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize(   0,  762));
    		    vertices1.add(createScaledSize( 299,  722));
    		    vertices1.add(createScaledSize( 259, 1024));
    		    vertices1.add(createScaledSize(   0, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 298,  722));
    		    vertices1.add(createScaledSize( 722,  722));
    		    vertices1.add(createScaledSize( 762, 1024));
    		    vertices1.add(createScaledSize( 259, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createScaledSize( 722,  722));
    		    vertices1.add(createScaledSize(1024,  762));
    		    vertices1.add(createScaledSize(1024, 1024));
    		    vertices1.add(createScaledSize( 762, 1024));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_n_3", ImageResource.ScaleType.TITLE,"template/g9_n_3.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // g9_2 has three 1020 squares on top, two 1530-wide cells in the middle row, and four
    	    // 765-wide cells across the bottom row from y 2040.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    vertices1.add(createUnitSize(   0, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(2040, 1020));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060, 1020));
    		    vertices1.add(createUnitSize(2040, 1020));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 1020));
    		    vertices1.add(createUnitSize(1530, 1020));
    		    vertices1.add(createUnitSize(1530, 2040));
    		    vertices1.add(createUnitSize(   0, 2040));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530, 1020));
    		    vertices1.add(createUnitSize(3060, 1020));
    		    vertices1.add(createUnitSize(3060, 2040));
    		    vertices1.add(createUnitSize(1530, 2040));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2040));
    		    vertices1.add(createUnitSize( 765, 2040));
    		    vertices1.add(createUnitSize( 765, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 765, 2040));
    		    vertices1.add(createUnitSize(1530, 2040));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    vertices1.add(createUnitSize( 765, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530, 2040));
    		    vertices1.add(createUnitSize(2295, 2040));
    		    vertices1.add(createUnitSize(2295, 3060));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2295, 2040));
    		    vertices1.add(createUnitSize(3060, 2040));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2295, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_2", ImageResource.ScaleType.TITLE,"template/g9_2.png",templateList,resID,index++, height));
    	}

    	{
    	    // g9_3 has two 1530 by 765 cells on top. In the middle, a 2040 by 1530 cell sits
    	    // beside three 1020 by 510 cells split at y 1275 and 1785, and three 1020 by 765 cells
    	    // run along the bottom.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1530,    0));
    		    vertices1.add(createUnitSize(1530,  765));
    		    vertices1.add(createUnitSize(   0,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(1530,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,  765));
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(3060, 1275));
    		    vertices1.add(createUnitSize(2040, 1275));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 1275));
    		    vertices1.add(createUnitSize(3060, 1275));
    		    vertices1.add(createUnitSize(3060, 1785));
    		    vertices1.add(createUnitSize(2040, 1785));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 1785));
    		    vertices1.add(createUnitSize(3060, 1785));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2295));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_3", ImageResource.ScaleType.TITLE,"template/g9_3.png",templateList,resID,index++, height));
    	}

    	{
    	    // g9_4 puts three 1020 by 765 cells on top. Below them the left column splits at y
    	    // 1730 and the 2040-wide right part at y 1430, and the bottom 765-high row splits in
    	    // half at x 1530.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(1020,  765));
    		    vertices1.add(createUnitSize(   0,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(1020,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(2040,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,  765));
    		    vertices1.add(createUnitSize(1020,  765));
    		    vertices1.add(createUnitSize(1020, 1730));
    		    vertices1.add(createUnitSize(   0, 1730));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 1730));
    		    vertices1.add(createUnitSize(1020, 1730));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020,  765));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(3060, 1430));
    		    vertices1.add(createUnitSize(1020, 1430));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 1430));
    		    vertices1.add(createUnitSize(3060, 1430));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2295));
    		    vertices1.add(createUnitSize(1530, 2295));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530, 2295));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }

    	    items.add(createTemplateItem("g9_4", ImageResource.ScaleType.TITLE,"template/g9_4.png",templateList,resID,index++, height));
    	}
	    {
    		// g9_5 divides the width into five strips of 612, a fifth of 3060 each. The first
    		// strip runs full height, and the other four are each cut in half at y 1530.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize( 612,    0));
    		    vertices1.add(createUnitSize( 612, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 612,    0));
    		    vertices1.add(createUnitSize(1224,    0));
    		    vertices1.add(createUnitSize(1224, 1530));
    		    vertices1.add(createUnitSize( 612, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 612, 1530));
    		    vertices1.add(createUnitSize(1224, 1530));
    		    vertices1.add(createUnitSize(1224, 3060));
    		    vertices1.add(createUnitSize( 612, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1224,    0));
    		    vertices1.add(createUnitSize(1836,    0));
    		    vertices1.add(createUnitSize(1836, 1530));
    		    vertices1.add(createUnitSize(1224, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1224, 1530));
    		    vertices1.add(createUnitSize(1836, 1530));
    		    vertices1.add(createUnitSize(1836, 3060));
    		    vertices1.add(createUnitSize(1224, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1836,    0));
    		    vertices1.add(createUnitSize(2448,    0));
    		    vertices1.add(createUnitSize(2448, 1530));
    		    vertices1.add(createUnitSize(1836, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1836, 1530));
    		    vertices1.add(createUnitSize(2448, 1530));
    		    vertices1.add(createUnitSize(2448, 3060));
    		    vertices1.add(createUnitSize(1836, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2448,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(2448, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2448, 1530));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2448, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}

    	    items.add(createTemplateItem("g9_5", ImageResource.ScaleType.TITLE,"template/g9_5.png",templateList,resID,index++, height));
    	}
	    {
    		// g9_7 puts a 2040 by 1530 cell at the top left with four 1020 by 765 cells below it,
    		// and cuts the right 1020-wide column into four 765-high cells.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(2040, 1530));
    		    vertices1.add(createUnitSize(   0, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 1530));
    		    vertices1.add(createUnitSize(1020, 1530));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 1530));
    		    vertices1.add(createUnitSize(2040, 1530));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2295));
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020, 2295));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    vertices1.add(createUnitSize(1020, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(2040,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(2040, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 1530));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2040, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}

    	    items.add(createTemplateItem("g9_7", ImageResource.ScaleType.TITLE,"template/g9_7.png",templateList,resID,index, height));
    	}
	    {
    		// g9_10 is a frame of 765-unit cells around a 1530 centre square. It has 765 squares
    		// in the corners, 1530 by 765 cells in the middle of the top and bottom, and 765 by
    		// 1530 cells in the middle of the sides.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize( 765,    0));
    		    vertices1.add(createUnitSize( 765,  765));
    		    vertices1.add(createUnitSize(   0,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 765,    0));
    		    vertices1.add(createUnitSize(2295,    0));
    		    vertices1.add(createUnitSize(2295,  765));
    		    vertices1.add(createUnitSize( 765,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2295,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(2295,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,  765));
    		    vertices1.add(createUnitSize( 765,  765));
    		    vertices1.add(createUnitSize( 765, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 765,  765));
    		    vertices1.add(createUnitSize(2295,  765));
    		    vertices1.add(createUnitSize(2295, 2295));
    		    vertices1.add(createUnitSize( 765, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2295,  765));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(2295, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2295));
    		    vertices1.add(createUnitSize( 765, 2295));
    		    vertices1.add(createUnitSize( 765, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize( 765, 2295));
    		    vertices1.add(createUnitSize(2295, 2295));
    		    vertices1.add(createUnitSize(2295, 3060));
    		    vertices1.add(createUnitSize( 765, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2295, 2295));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(2295, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}

    	    items.add(createTemplateItem("g9_10", ImageResource.ScaleType.TITLE,"template/g9_10.png",templateList,resID,index++, height));
    	}
	    {
    		// g9_11 has three 1020 by 765 cells on top and three more 765-high rows below, each
    		// split in half at x 1530.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(1020,  765));
    		    vertices1.add(createUnitSize(   0,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(1020,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(2040,    0));
    		    vertices1.add(createUnitSize(3060,    0));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(2040,  765));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,  765));
    		    vertices1.add(createUnitSize(1530,  765));
    		    vertices1.add(createUnitSize(1530, 1530));
    		    vertices1.add(createUnitSize(   0, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530,  765));
    		    vertices1.add(createUnitSize(3060,  765));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(1530, 1530));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 1530));
    		    vertices1.add(createUnitSize(1530, 1530));
    		    vertices1.add(createUnitSize(1530, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530, 1530));
    		    vertices1.add(createUnitSize(3060, 1530));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(1530, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0, 2295));
    		    vertices1.add(createUnitSize(1530, 2295));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    vertices1.add(createUnitSize(   0, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(1530, 2295));
    		    vertices1.add(createUnitSize(3060, 2295));
    		    vertices1.add(createUnitSize(3060, 3060));
    		    vertices1.add(createUnitSize(1530, 3060));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    		}

    	    items.add(createTemplateItem("g9_11", ImageResource.ScaleType.TITLE,"template/g9_11.png",templateList,resID,index++, height));
    	}

    	
    	// Eleven folder entries follow under template/9/, each with photo count 9, spacing height
    	// and border width resID. Their names g9_1 to g9_5, g9_7, g9_10 and g9_11 repeat names of
    	// coded layouts above.
    	items.add(createTemplateWithInfoXml("g9_1","template/9/1/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_2","template/9/2/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_3","template/9/3/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_4","template/9/4/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_5","template/9/5/",9,1,"2",height,resID));
    	
    	items.add(createTemplateWithInfoXml("g9_6","template/9/6/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_7","template/9/7/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_8","template/9/8/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_9","template/9/9/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_10","template/9/10/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_11","template/9/11/",9,1,"2",height,resID));
    	
    	// 每个 XML 模板占用一个序号
    	index += 11;
        // A startIndex of 50 yields 71 here: ten post-increments while the coded layouts were
        // appended, plus the eleven added for the folder entries.
        return index;
    }


    /**
     * 添加g10_1到g10_19的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup10Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g10_1
        {
            // createTemplate stores dkwidth as horizontal, vertical and general spacing and
            // dkheight as border width. It derives the icon and info paths from the folder, here
            // tplstyle/image10/1/icon.png and tplstyle/image10/1/teminfo.xml. Every entry in this
            // method has photo count 10.
            CollageItem item = createTemplate("g10_1",
                    "tplstyle/image10/1/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_2
        {
            CollageItem item = createTemplate("g10_2",
                    "tplstyle/image10/2/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_3
        {
            CollageItem item = createTemplate("g10_3",
                    "tplstyle/image10/3/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_4
        {
            CollageItem item = createTemplate("g10_4",
                    "tplstyle/image10/4/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_5
        {
            CollageItem item = createTemplate("g10_5",
                    "tplstyle/image10/5/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_6
        {
            CollageItem item = createTemplate("g10_6",
                    "tplstyle/image10/6/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_7
        {
            CollageItem item = createTemplate("g10_7",
                    "tplstyle/image10/7/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_8
        {
            CollageItem item = createTemplate("g10_8",
                    "tplstyle/image10/8/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_9
        {
            CollageItem item = createTemplate("g10_9",
                    "tplstyle/image10/9/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_10
        {
            // From g10_10 on, the folder number has two digits. The path still ends with a slash,
            // so the icon resolves to tplstyle/image10/10/icon.png.
            CollageItem item = createTemplate("g10_10",
                    "tplstyle/image10/10/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_11
        {
            CollageItem item = createTemplate("g10_11",
                    "tplstyle/image10/11/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_12
        {
            CollageItem item = createTemplate("g10_12",
                    "tplstyle/image10/12/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_13
        {
            CollageItem item = createTemplate("g10_13",
                    "tplstyle/image10/13/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_14
        {
            CollageItem item = createTemplate("g10_14",
                    "tplstyle/image10/14/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_15
        {
            CollageItem item = createTemplate("g10_15",
                    "tplstyle/image10/15/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_16
        {
            CollageItem item = createTemplate("g10_16",
                    "tplstyle/image10/16/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_17
        {
            CollageItem item = createTemplate("g10_17",
                    "tplstyle/image10/17/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_18
        {
            CollageItem item = createTemplate("g10_18",
                    "tplstyle/image10/18/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g10_19
        {
            CollageItem item = createTemplate("g10_19",
                    "tplstyle/image10/19/", 10, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns standardAspectInt plus 11; with 4 passed in, 15 comes back.
        return standardAspectInt + 11;
    }

    /**
     * 添加g11_1到g11_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup11Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g11_1
        {
            // Same pattern as the ten-photo group: ten entries from tplstyle/image11/1/ to
            // tplstyle/image11/10/, each with photo count 11, spacing dkwidth and border width
            // dkheight.
            CollageItem item = createTemplate("g11_1",
                    "tplstyle/image11/1/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_2
        {
            CollageItem item = createTemplate("g11_2",
                    "tplstyle/image11/2/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_3
        {
            CollageItem item = createTemplate("g11_3",
                    "tplstyle/image11/3/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_4
        {
            CollageItem item = createTemplate("g11_4",
                    "tplstyle/image11/4/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_5
        {
            CollageItem item = createTemplate("g11_5",
                    "tplstyle/image11/5/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_6
        {
            CollageItem item = createTemplate("g11_6",
                    "tplstyle/image11/6/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_7
        {
            CollageItem item = createTemplate("g11_7",
                    "tplstyle/image11/7/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_8
        {
            CollageItem item = createTemplate("g11_8",
                    "tplstyle/image11/8/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_9
        {
            CollageItem item = createTemplate("g11_9",
                    "tplstyle/image11/9/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g11_10
        {
            CollageItem item = createTemplate("g11_10",
                    "tplstyle/image11/10/", 11, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns 0 whatever arguments were passed.
        return 0;
    }

    /**
     * 添加g12_1到g12_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup12Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g12_1
        {
            // Ten entries from tplstyle/image12/1/ to tplstyle/image12/10/, each with photo count
            // 12, spacing dkwidth and border width dkheight, appended in folder order.
            CollageItem item = createTemplate("g12_1",
                    "tplstyle/image12/1/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_2
        {
            CollageItem item = createTemplate("g12_2",
                    "tplstyle/image12/2/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_3
        {
            CollageItem item = createTemplate("g12_3",
                    "tplstyle/image12/3/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_4
        {
            CollageItem item = createTemplate("g12_4",
                    "tplstyle/image12/4/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_5
        {
            CollageItem item = createTemplate("g12_5",
                    "tplstyle/image12/5/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_6
        {
            CollageItem item = createTemplate("g12_6",
                    "tplstyle/image12/6/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_7
        {
            CollageItem item = createTemplate("g12_7",
                    "tplstyle/image12/7/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_8
        {
            CollageItem item = createTemplate("g12_8",
                    "tplstyle/image12/8/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_9
        {
            CollageItem item = createTemplate("g12_9",
                    "tplstyle/image12/9/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g12_10
        {
            CollageItem item = createTemplate("g12_10",
                    "tplstyle/image12/10/", 12, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns 0 whatever arguments were passed.
        return 0;
    }

    /**
     * 添加g 13_1到g13_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup13Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g13_1
        {
            // Ten entries from tplstyle/image13/1/ to tplstyle/image13/10/, each with photo count
            // 13, spacing dkwidth and border width dkheight, appended in folder order.
            CollageItem item = createTemplate("g13_1",
                    "tplstyle/image13/1/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_2
        {
            CollageItem item = createTemplate("g13_2",
                    "tplstyle/image13/2/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_3
        {
            CollageItem item = createTemplate("g13_3",
                    "tplstyle/image13/3/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_4
        {
            CollageItem item = createTemplate("g13_4",
                    "tplstyle/image13/4/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_5
        {
            CollageItem item = createTemplate("g13_5",
                    "tplstyle/image13/5/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_6
        {
            CollageItem item = createTemplate("g13_6",
                    "tplstyle/image13/6/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_7
        {
            CollageItem item = createTemplate("g13_7",
                    "tplstyle/image13/7/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_8
        {
            CollageItem item = createTemplate("g13_8",
                    "tplstyle/image13/8/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_9
        {
            CollageItem item = createTemplate("g13_9",
                    "tplstyle/image13/9/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g13_10
        {
            CollageItem item = createTemplate("g13_10",
                    "tplstyle/image13/10/", 13, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns 0 whatever arguments were passed.
        return 0;
    }

    /**
     * 添加g14_1到g14_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup14Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g14_1
        {
            // Ten entries from tplstyle/image14/1/ to tplstyle/image14/10/, each with photo count
            // 14, spacing dkwidth and border width dkheight, appended in folder order.
            CollageItem item = createTemplate("g14_1",
                    "tplstyle/image14/1/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_2
        {
            CollageItem item = createTemplate("g14_2",
                    "tplstyle/image14/2/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_3
        {
            CollageItem item = createTemplate("g14_3",
                    "tplstyle/image14/3/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_4
        {
            CollageItem item = createTemplate("g14_4",
                    "tplstyle/image14/4/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_5
        {
            CollageItem item = createTemplate("g14_5",
                    "tplstyle/image14/5/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_6
        {
            CollageItem item = createTemplate("g14_6",
                    "tplstyle/image14/6/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_7
        {
            CollageItem item = createTemplate("g14_7",
                    "tplstyle/image14/7/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_8
        {
            CollageItem item = createTemplate("g14_8",
                    "tplstyle/image14/8/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_9
        {
            CollageItem item = createTemplate("g14_9",
                    "tplstyle/image14/9/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g14_10
        {
            CollageItem item = createTemplate("g14_10",
                    "tplstyle/image14/10/", 14, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns 0 whatever arguments were passed.
        return 0;
    }

    /**
     * 添加g15_1到g15_10的模板
     *
     * @param collageItemList    模板List数组
     * @param context            Context
     * @param dkwidth            大图模式中的模板的Width
     * @param dkheight           大图模式中的模板的Heght
     * @param standardAspectInt  标准比例值
     */
    public int addGroup15Templates(List<CollageItem> collageItemList, Context context,
                                   int startId,
                                   int dkwidth, int dkheight,
                                   int standardAspectInt) {
        //g15_1
        {
            // Ten entries from tplstyle/image15/1/ to tplstyle/image15/10/, each with photo count
            // 15, spacing dkwidth and border width dkheight, appended in folder order.
            CollageItem item = createTemplate("g15_1",
                    "tplstyle/image15/1/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_2
        {
            CollageItem item = createTemplate("g15_2",
                    "tplstyle/image15/2/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_3
        {
            CollageItem item = createTemplate("g15_3",
                    "tplstyle/image15/3/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_4
        {
            CollageItem item = createTemplate("g15_4",
                    "tplstyle/image15/4/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_5
        {
            CollageItem item = createTemplate("g15_5",
                    "tplstyle/image15/5/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_6
        {
            CollageItem item = createTemplate("g15_6",
                    "tplstyle/image15/6/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_7
        {
            CollageItem item = createTemplate("g15_7",
                    "tplstyle/image15/7/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_8
        {
            CollageItem item = createTemplate("g15_8",
                    "tplstyle/image15/8/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_9
        {
            CollageItem item = createTemplate("g15_9",
                    "tplstyle/image15/9/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }

        //g15_10
        {
            CollageItem item = createTemplate("g15_10",
                    "tplstyle/image15/10/", 15, 1,
                    "2",
                    dkwidth, dkheight);
            collageItemList.add(item);
        }
        // Returns 0 whatever arguments were passed.
        return 0;
    }

    /**
     * 创建缩放尺寸模板
     *
     * @param width  模板宽
     * @param height 模板高
     * @return 缩放尺寸模板
     */
    protected Vertex createScaledSize(int width, int height) {
        // Maps a point from the 1024 design grid onto the 3060 grid that createUnitSize uses, so
        // one layout's cells can mix points from both helpers.
        Vertex item = new Vertex();
        // The factor is 3060 / 1024, which is 2.98828125. Adding 0.5 before the int cast rounds
        // halves up for the non-negative inputs used here. 1024 gives 3060, 512 gives 1530 and 256
        // gives 765, while 150 gives 448 because 448.24 plus 0.5 truncates to 448. Inputs above
        // 1024 land beyond 3060; 1027, for example, gives 3069.
        item.setPosition(new Point((int) (width * 2.9882812f + 0.5f), (int) (2.9882812f * height + 0.5f)));
        return item;
    }

    /**
     * 创建单位尺寸
     *
     * @param width  模板宽
     * @param height 模板高
     * @return 单位尺寸
     */
    protected Vertex createUnitSize(int width, int height) {
        Vertex item = new Vertex();
        // The factor 1.0 and the added 0.5 leave any non-negative int unchanged, because x + 0.5
        // truncates back to x; (1530, 0) stays (1530, 0). Unlike createLayoutItem, this helper
        // sets no vertical or horizontal group.
        item.setPosition(new Point((int) (width * 1.0f + 0.5f), (int) (1.0f * height + 0.5f)));
        return item;
    }

    /**
     * 创建模板信息
     *
     * @param name              图片名称
     * @param scaleType         缩放类型
     * @param iconFileName      图标文件的路径
     * @param collageTemplates  拼图模板列表
     * @param height            边框宽度 (the border width)
     * @param tag               标识
     * @param width             间距 (the space between cells)
     * @return 创建的模板信息
     */
    protected CollageItem createTemplateItem(String name, ImageResource.ScaleType scaleType, String iconFileName, List<CollageTemplate> collageTemplates, int height, int tag, int width) {
        CollageItem templateItem = new CollageItem();
        templateItem.setName(name);
        templateItem.setIconFileName(iconFileName);
        templateItem.setIconType(ResourceItem.ImageSourceType.ASSERT);
        // One value feeds all three spacing setters, so horizontal and vertical spacing always
        // come out equal for coded layouts.
        templateItem.setHorizontalSpace(width);
        templateItem.setVerticalSpace(width);
        templateItem.setCollageTemplates(collageTemplates);
        templateItem.setBorderWidth(height);
        templateItem.setSpace(width);
        // The icon path doubles as the image file name, and both are typed ASSERT, so a layout
        // such as g5_1 relies on template/g5_1.png alone.
        templateItem.setImageFileName(iconFileName);

        templateItem.setImageType(ResourceItem.ImageSourceType.ASSERT);
        // The scale type is stored as passed; every call in this class passes TITLE.
        templateItem.setScaleType(scaleType);
        return templateItem;
    }

    /**
     * 创建布局
     *
     * @param xPosition 坐标X
     * @param yPosition 坐标Y
     * @param col       列
     * @param row       行
     * @return 创建的布局
     */
    protected Vertex createLayoutItem(int xPosition, int yPosition, int col, int row) {
        Vertex layoutItem = new Vertex();
        // The position is stored exactly as given, without the rounding step that createUnitSize
        // and createScaledSize apply, so the values must already be on the 3060 grid.
        layoutItem.setPosition(new Point(xPosition, yPosition));
        // col goes to the vertical group and row to the horizontal group. In the coded layouts,
        // points on one divider segment share a number and points on the outer frame mostly use 0,
        // as with (3060,1020,0,1) in g5_1.
        layoutItem.setVerticalGroup(col);
        layoutItem.setHorizontalGroup(row);
        return layoutItem;
    }

    /**
     * 创建拼图模版
     * @param name        名称
     * @param xmlPath     模板文件夹路径
     * @param imageCount  图片数量
     * @param id          模板ID
     * @param version     版本
     * @param width       间距 (the space between cells)
     * @param height      边框宽度 (the border width)
     * @return 创建的拼图模版
     */
    CollageItem createTemplate(String name, String xmlPath, int imageCount, int id, String version, int width, int height) {
        // The width and height arguments give the spacing and the border width. The id and version
        // arguments are accepted but never stored.
        CollageItem item = new CollageItem();
        // Uses the context stored by the constructor rather than a parameter, so every folder
        // entry made by one builder carries the same context.
        item.setContext(this.appContext);
        item.setName(name);
        item.setTemplatePath(xmlPath);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setPhotoCount(imageCount);
        // The icon and info paths are plain concatenations, so xmlPath must end with a slash.
        // tplstyle/image11/3/ yields tplstyle/image11/3/icon.png, while a path without the slash
        // would run the file name into the folder name.
        item.setIconFileName(xmlPath + "icon.png");
        // This helper records the info file as teminfo.xml. createTemplateWithInfoXml sets the
        // same fields but records TemplateInfo.xml, so the choice of helper decides which file
        // name the item carries.
        item.setTemplateInfoFileName(xmlPath + "teminfo.xml");
        item.setTemplateInfoSource(ImageSource.ASSERT);
        item.setHorizontalSpace(width);
        item.setVerticalSpace(width);
        item.setBorderWidth(height);
        item.setSpace(width);
        return item;
    }

    /**
     * 另一个创建拼图模版
     * @param name        名称
     * @param xmlPath     模板文件夹路径
     * @param imageCount  图片数量
     * @param id          模板ID
     * @param version     版本
     * @param width       间距 (the space between cells)
     * @param height      边框宽度 (the border width)
     * @return 创建的拼图模版
     */
    CollageItem createTemplateWithInfoXml(String name, String xmlPath, int imageCount, int id, String version, int width, int height) {
        // Builds the same kind of folder entry as createTemplate, field by field, for the
        // template/N/k/ folders used by the six- to nine-photo methods.
        CollageItem item = new CollageItem();
        item.setContext(this.appContext);
        item.setName(name);
        item.setTemplatePath(xmlPath);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setPhotoCount(imageCount);
        item.setIconFileName(xmlPath + "icon.png");
        // The info file name here is TemplateInfo.xml, so template/7/3/ yields
        // template/7/3/TemplateInfo.xml next to template/7/3/icon.png.
        item.setTemplateInfoFileName(xmlPath + "TemplateInfo.xml");
        item.setTemplateInfoSource(ImageSource.ASSERT);
        // width fills horizontal, vertical and general spacing and height fills the border width,
        // the same split as in createTemplate. Callers in this class pass their spacing value
        // first.
        item.setHorizontalSpace(width);
        item.setVerticalSpace(width);
        item.setBorderWidth(height);
        item.setSpace(width);
        return item;
    }
}
