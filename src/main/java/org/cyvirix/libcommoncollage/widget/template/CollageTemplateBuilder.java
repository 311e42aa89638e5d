package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;

import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.model.layout.CollageItem;
import org.calmebex.lib.collagelib.model.layout.LayoutPoint;
import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed set of five-piece collage templates. Each template is a list of CollageItem
 * polygons whose corners are given in a square design space. Most use 0..3060 on each axis (1020 *
 * 3 = 1530 * 2 = 3060); g5_n_2 uses 0..1024 instead.
 */
public class CollageTemplateBuilder {

	private Context appContext;

	public CollageTemplateBuilder(Context context) {
		super();
		this.appContext = context;
	}

	/**
	 * Appends one CollageTemplate per layout to result, in the order written here, and returns the
	 * next unused running index. Each template receives the current allTemplateNum; the
	 * post-increment then moves it on by one. A caller that passes 10 gets back 10 plus the number
	 * of templates added, so it can continue numbering from there. baseTemplateNum is forwarded to
	 * every template unchanged.
	 */
	public int addTemplates(List<CollageTemplate> result, Context context, int width, int height, int baseTemplateNum, int allTemplateNum) {
		List<CollageItem> as;
		List<LayoutPoint> vs;
		CollageItem temp;

		as = new ArrayList<CollageItem>();
		{
			{
				// Corner order traces the polygon outline: top-left, top-right, bottom-right,
				// bottom-left. Any point shared with a neighbouring piece is repeated there with
				// the same coordinates and the same two trailing ints. Moving a shared edge means
				// editing every piece that lists it.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createLayoutItem(1020 * 3, 1020, 0, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				// Every piece in this template uses the same 10 with height and width. Templates
				// that use other values (g5_n_3 uses 0) differ only in these arguments.
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				// Middle band, left half: x 0..1530 (half of 3060), y 1020..2040. Its top edge is
				// the bottom edge of the full-width strip above.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(1530, 1020 * 2, 1, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(1020 * 3, 1020, 0, 1));
				vs.add(createLayoutItem(1020 * 3, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				// Bottom row splits at x = 1530, matching the middle row, so the two halves line
				// up vertically.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(1530, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 1020 * 3));
				vs.add(createLayoutItem(1530, 1020 * 3, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			// allTemplateNum++ passes the current index and then increments it. Every template
			// block relies on this; dropping the ++ would give the next template the same index.
			result.add(createTemplateItem("g5_1", ResourceItem.LocationType.TITLE, "template/g5_1.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Left column x 0..1224, split at y = 1530 into two halves. The right column at x
				// 1224..3060 is cut into three bands of 1020.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1224, 0, 1, 0));
				vs.add(createLayoutItem(1224, 1530, 1, 1));
				vs.add(createLayoutItem(0, 1530, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1530, 0, 1));
				vs.add(createLayoutItem(1224, 1530, 1, 1));
				vs.add(createLayoutItem(1224, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1224, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1224, 1020, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1224, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 3));
				vs.add(createLayoutItem(1224, 1020 * 2, 1, 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1224, 1020 * 2, 1, 3));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 3));
				vs.add(createUnitSize(3060, 1020 * 3));
				vs.add(createLayoutItem(1224, 1020 * 3, 1, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_2", ResourceItem.LocationType.TITLE, "template/g5_2.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// A 2 x 2 grid of 1530 squares. Each piece carries its own mask image from the
				// g_5_h folder, so pieces and mask files must stay paired when reordered.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5_h/img1.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5_h/img4.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5_h/img2.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5_h/img3.png", context));
			}
			{
				// The fifth piece, x 622..2437 and y 764..2295, overlaps all four quadrants. It is
				// the only piece of this template made non-editable.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(622, 764));
				vs.add(createUnitSize(2437, 764));
				vs.add(createUnitSize(2437, 2295));
				vs.add(createUnitSize(622, 2295));
				temp = new CollageItem(vs, 10, height, width, "template/mask/5/g_5_h/img5.png", context);
				temp.setEditable(false);
				as.add(temp);
			}
			// This template passes 0 as the last argument where the others pass height.
			result.add(createTemplateItem("g5_n_0", ResourceItem.LocationType.TITLE, "template/g5_n_0.png", as, baseTemplateNum, allTemplateNum++, 0));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Four trapezoids frame an inner square. The outer corners are at 0 and 3060; the
				// inner corners sit near 934..2125. The small offsets such as 2040 + 82, + 83, +
				// 84 and + 85 appear deliberately unequal, so keep them as written.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createUnitSize(2040 + 83, 935));
				vs.add(createUnitSize(934, 935));
				// This template uses 0 for the second argument and passes height in both size
				// slots, unlike the height, width pair used elsewhere.
				as.add(new CollageItem(vs, 0, height, height, "template/mask/5/g5_n_3/1.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createUnitSize(2040 + 83, 2040 + 84));
				vs.add(createUnitSize(2040 + 82, 934));
				as.add(new CollageItem(vs, 0, height, height, "template/mask/5/g5_n_3/2.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(934, 2040 + 83));
				vs.add(createUnitSize(2040 + 85, 2040 + 83));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 0, height, height, "template/mask/5/g5_n_3/4.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(937, 935));
				vs.add(createUnitSize(937, 2040 + 83));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 0, height, height, "template/mask/5/g5_n_3/5.png", context));
			}
			{
				// Centre piece, 689..2372 (2450 - 78) on both axes, drawn over the frame pieces
				// and made non-editable like the other overlay centres.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(689, 689));
				vs.add(createUnitSize(2450 - 78, 689));
				vs.add(createUnitSize(2450 - 78, 2450 - 78));
				vs.add(createUnitSize(689, 2450 - 78));
				temp = new CollageItem(vs, 0, height, height, "template/mask/5/g5_n_3/3.png", context);
				temp.setEditable(false);
				as.add(temp);
			}
			result.add(createTemplateItem("g5_n_3", ResourceItem.LocationType.TITLE, "template/g5_n_3.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Same 2 x 2 grid of 1530 squares as g5_n_0, paired with masks from the g_5x
				// folder.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5x/img2.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5x/img3.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5x/img4.png", context));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 1530));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width, "template/mask/5/g_5x/img5.png", context));
			}
			{
				// Centre square 838..2222, symmetric about 1530 (1530 - 692 and 1530 + 692). It
				// uses the shared circle mask and is non-editable.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(838, 838));
				vs.add(createUnitSize(2222, 838));
				vs.add(createUnitSize(2222, 2222));
				vs.add(createUnitSize(838, 2222));
				temp = new CollageItem(vs, 10, height, width, "template/mask/mask_circle.png", context);
				temp.setEditable(false);
				as.add(temp);
			}
			result.add(createTemplateItem("g5_n_1", ResourceItem.LocationType.TITLE, "template/g5_n_1.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// These points go through createScaledSize in a 0..1024 space. 1024 / 4 = 256 and
				// 1024 - 256 = 768, so the inner square spans 256..768 and the four outer
				// trapezoids fill the border around it.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createScaledSize(0, 0));
				vs.add(createScaledSize(1024, 0));
				// Top trapezoid: the full top edge narrows to the inner square's top edge at y =
				// 256.
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createScaledSize(0, 0));
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				vs.add(createScaledSize(0, 1024));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createScaledSize(1024, 0));
				vs.add(createScaledSize(1024, 1024));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024, 1024));
				vs.add(createScaledSize(0, 1024));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				// Inner square 256..768, sharing each of its corners with two of the trapezoids
				// above.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createScaledSize(1024 / 4, 1024 / 4));
				vs.add(createScaledSize(1024 - 256, 1024 / 4));
				vs.add(createScaledSize(1024 - 256, 1024 - 256));
				vs.add(createScaledSize(1024 / 4, 1024 - 256));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_n_2", ResourceItem.LocationType.TITLE, "template/g5_n_2.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Left column x 0..1020 at full height. The remaining 1020..3060 is split into two
				// columns of 1020, each cut at y = 1530.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(2040, 0, 2, 0));
				vs.add(createLayoutItem(2040, 1530, 2, 1));
				vs.add(createLayoutItem(1020, 1530, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 1530, 1, 1));
				vs.add(createLayoutItem(2040, 1530, 2, 1));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 0, 2, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createLayoutItem(1020 * 3, 1530, 0, 2));
				vs.add(createLayoutItem(2040, 1530, 2, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 1530, 2, 2));
				vs.add(createLayoutItem(1020 * 3, 1530, 0, 2));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_10", ResourceItem.LocationType.TITLE, "template/g5_10.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Three rows of 1020. The top two rows split at x = 1530; the bottom row spans the
				// full width.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1530, 0, 1, 0));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1530, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1530, 1020, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				// The shared point at (1530, 1020) appears here with trailing ints 2, 1 but with
				// 1, 1 in the top row. The same coordinates can carry different trailing ints in
				// different rows.
				vs.add(createLayoutItem(1530, 1020, 2, 1));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1530, 1020, 2, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1530, 1020 * 2, 2, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_16", ResourceItem.LocationType.TITLE, "template/g5_16.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// A large 2040 square at top-left, a 1020-wide column to its right, and a bottom
				// row of three 1020 cells.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createLayoutItem(2040, 2040, 1, 1));
				vs.add(createLayoutItem(0, 2040, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 2040, 0, 1));
				vs.add(createLayoutItem(2040, 2040, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 2040, 0, 1));
				vs.add(createLayoutItem(1020, 2040, 2, 1));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 2040, 2, 1));
				vs.add(createLayoutItem(2040, 2040, 3, 1));
				vs.add(createLayoutItem(2040, 3060, 3, 0));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 2040, 3, 1));
				vs.add(createLayoutItem(3060, 2040, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 3, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_5", ResourceItem.LocationType.TITLE, "template/g5_5.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Left column x 0..2040 at full height. The right column is cut into four bands of
				// 765 (3060 / 4): 765, 1530 and 2295.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createLayoutItem(2040, 1530 * 2, 1, 0));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 765, 0, 1));
				vs.add(createLayoutItem(2040, 765, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 765, 1, 1));
				vs.add(createLayoutItem(3060, 765, 0, 1));
				vs.add(createLayoutItem(3060, 1530, 0, 2));
				vs.add(createLayoutItem(2040, 1530, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 1530, 1, 2));
				vs.add(createLayoutItem(3060, 1530, 0, 2));
				vs.add(createLayoutItem(3060, 2295, 0, 3));
				vs.add(createLayoutItem(2040, 2295, 1, 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 2295, 1, 3));
				vs.add(createLayoutItem(3060, 2295, 0, 3));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 1, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_6", ResourceItem.LocationType.TITLE, "template/g5_6.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Top row split at x = 1020, full-width middle row, bottom row split at x = 2040.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1020, 1020, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(2040, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(2040, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(2040, 3060, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_3", ResourceItem.LocationType.TITLE, "template/g5_3.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// A 2040 square at top-left with two 1020 cells stacked to its right, and a bottom
				// row split at x = 1020.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020 * 2, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020 * 2, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1020 * 2, 1020, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020 * 2, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020 * 2, 1020 * 2, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020, 1020 * 2, 2, 1));
				vs.add(createLayoutItem(1020, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 1020 * 2, 2, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1020, 3060, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_7", ResourceItem.LocationType.TITLE, "template/g5_7.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// A tall left cell 0..2040 above a short one, with two top cells of 1020 and a
				// large lower-right block from (1020, 1020) to (3060, 3060).
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 1));
				vs.add(createLayoutItem(1020, 1020 * 2, 1, 1));
				vs.add(createLayoutItem(1020, 1020 * 3, 1, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2, 0, 2, 0));
				vs.add(createLayoutItem(1020 * 2, 1020, 2, 2));
				vs.add(createLayoutItem(1020, 1020, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020 * 2, 0, 2, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createLayoutItem(1020 * 2, 1020, 2, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020, 1020, 1, 2));
				vs.add(createLayoutItem(3060, 1020, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1020, 3060, 1, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_15", ResourceItem.LocationType.TITLE, "template/g5_15.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Uneven grid: top row split at x = 1105, divided from the rest at y = 1167. Below
				// that, a left block to x = 1891 and a right column cut at y = 2113.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1105, 0, 1, 0));
				vs.add(createLayoutItem(1105, 1167, 1, 1));
				vs.add(createLayoutItem(0, 1167, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1105, 0, 1, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 1167, 0, 1));
				vs.add(createLayoutItem(1105, 1167, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1167, 0, 1));
				vs.add(createLayoutItem(1891, 1167, 2, 1));
				vs.add(createLayoutItem(1891, 3060, 2, 0));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1891, 1167, 2, 1));
				vs.add(createLayoutItem(3060, 1167, 0, 1));
				vs.add(createLayoutItem(3060, 2113, 0, 2));
				vs.add(createLayoutItem(1891, 2113, 2, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1891, 2113, 2, 2));
				vs.add(createLayoutItem(3060, 2113, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1891, 3060, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_25", ResourceItem.LocationType.TITLE, "template/g5_25.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Full-width top strip to y = 936, a middle row of three cells split at 1022 and
				// 2055, and a full-width bottom strip from y = 2081.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 936, 0, 1));
				vs.add(createLayoutItem(0, 936, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 936, 0, 1));
				vs.add(createLayoutItem(1022, 936, 1, 1));
				vs.add(createLayoutItem(1022, 2081, 1, 2));
				vs.add(createLayoutItem(0, 2081, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1022, 936, 1, 1));
				vs.add(createLayoutItem(2055, 936, 2, 1));
				vs.add(createLayoutItem(2055, 2081, 2, 2));
				vs.add(createLayoutItem(1022, 2081, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2055, 936, 2, 1));
				vs.add(createLayoutItem(3060, 936, 0, 1));
				vs.add(createLayoutItem(3060, 2081, 0, 2));
				vs.add(createLayoutItem(2055, 2081, 2, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 2081, 0, 2));
				vs.add(createLayoutItem(3060, 2081, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_17", ResourceItem.LocationType.TITLE, "template/g5_17.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Slanted dividers. The top split runs from x = 1970 (1530 + 440) at y = 0 to x =
				// 1689 (1530 + 159) at y = 1020. The bottom split runs from 1346 (2040 - 694) at y
				// = 2040 to 1053 at y = 3060.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(1530 + 440, 0, 1, 0));
				vs.add(createLayoutItem(1530 + 159, 1020, 1, 1));
				vs.add(createLayoutItem(0, 1020, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1530 + 440, 0, 1, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(1530 + 159, 1020, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 * 2, 0, 2));
				vs.add(createLayoutItem(1020 * 2 - 694, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(1053, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020 * 2 - 694, 1020 * 2, 2, 2));
				vs.add(createLayoutItem(3060, 1020 * 2, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1053, 3060, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_18", ResourceItem.LocationType.TITLE, "template/g5_18.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Tilted bands. The top divider runs from y = 1169 at the left to y = 870 at the
				// right. The lower divider runs from y = 1932 (1021 + 911) to y = 2230 (2040 +
				// 190). The middle band's internal corners step through 1073, 975, 2028 and 2126.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 870, 0, 1));
				vs.add(createLayoutItem(0, 1169, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1169, 0, 1));
				vs.add(createLayoutItem(986, 873 + 200, 0, 1));
				vs.add(createLayoutItem(986, 1021 + 1007, 0, 2));
				vs.add(createLayoutItem(0, 1021 + 911, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(986, 873 + 200, 0, 1));
				vs.add(createLayoutItem(1018 + 980, 880 + 95, 0, 1));
				vs.add(createLayoutItem(1018 + 980, 1013 + 1113, 0, 2));
				vs.add(createLayoutItem(986, 1021 + 1007, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1018 + 980, 880 + 95, 0, 1));
				vs.add(createLayoutItem(3060, 870, 0, 1));
				vs.add(createLayoutItem(3060, 1020 * 2 + 190, 0, 2));
				vs.add(createLayoutItem(1018 + 980, 1013 + 1113, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1021 + 911, 0, 2));
				vs.add(createLayoutItem(3060, 1020 * 2 + 190, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_19", ResourceItem.LocationType.TITLE, "template/g5_19.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Similar tilted layout. The top divider runs from y = 829 to 1126 (547 + 579).
				// The middle band splits at x = 1058 (517 + 541) and x = 2070 (1019 + 1051), and
				// the lower divider runs from 2188 down to 1889.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 547 + 579, 0, 1));
				vs.add(createLayoutItem(0, 829, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 829, 0, 1));
				vs.add(createLayoutItem(517 + 541, 933, 0, 1));
				vs.add(createLayoutItem(517 + 541, 2084, 0, 2));
				vs.add(createLayoutItem(0, 2188, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(517 + 541, 933, 0, 1));
				vs.add(createLayoutItem(1019 + 1051, 251 + 780, 0, 1));
				vs.add(createLayoutItem(1019 + 1051, 1986, 0, 2));
				vs.add(createLayoutItem(517 + 541, 2084, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1019 + 1051, 251 + 780, 0, 1));
				vs.add(createLayoutItem(3060, 547 + 579, 0, 1));
				vs.add(createLayoutItem(3060, 1889, 0, 2));
				vs.add(createLayoutItem(1019 + 1051, 1986, 0, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 2188, 0, 2));
				vs.add(createLayoutItem(3060, 1889, 0, 2));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_20", ResourceItem.LocationType.TITLE, "template/g5_20.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Top row of three slanted cells, with dividers at x 869 to 1060 and 2184 to 1992,
				// above a row split from 1593 at y = 1551 (1020 + 531) to 1324 at the bottom.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(509 + 360, 0, 1, 0));
				vs.add(createLayoutItem(509 + 551, 1020 + 531, 1, 1));
				vs.add(createLayoutItem(0, 1020 + 531, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(509 + 360, 0, 1, 0));
				vs.add(createLayoutItem(1020 * 2 + 144, 0, 2, 0));
				vs.add(createLayoutItem(1992, 1020 + 531, 2, 1));
				vs.add(createLayoutItem(509 + 551, 1020 + 531, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1020 * 2 + 144, 0, 2, 0));
				vs.add(createLayoutItem(3060, 0, 0, 0));
				vs.add(createLayoutItem(3060, 1020 + 531, 0, 1));
				vs.add(createLayoutItem(1992, 1020 + 531, 2, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 1020 + 531, 0, 1));
				vs.add(createLayoutItem(1593, 1020 + 531, 3, 1));
				vs.add(createLayoutItem(1324, 3060, 3, 0));
				vs.add(createLayoutItem(0, 3060, 0, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(1593, 1020 + 531, 3, 1));
				vs.add(createLayoutItem(3060, 1020 + 531, 0, 1));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createLayoutItem(1324, 3060, 3, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_21", ResourceItem.LocationType.TITLE, "template/g5_21.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// A centre diamond with corners at (1530, 694), (2365, 1530), (1530, 2365) and
				// (694, 1530). The four surrounding pieces each touch two of its edges and the
				// outer border.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(2224, 0));
				vs.add(createUnitSize(694, 1530));
				// The diamond's corners are not quite symmetric (835 here vs 834 below), and
				// pieces sharing an edge repeat the same pair.
				vs.add(createUnitSize(0, 835));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(2224, 0));
				vs.add(createUnitSize(3060, 0));
				vs.add(createUnitSize(3060, 2224));
				vs.add(createUnitSize(1530, 694));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 694));
				vs.add(createUnitSize(2365, 1530));
				vs.add(createUnitSize(1530, 2365));
				vs.add(createUnitSize(694, 1530));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(2365, 1530));
				vs.add(createUnitSize(3060, 2224));
				vs.add(createUnitSize(3060, 3060));
				vs.add(createUnitSize(834, 3060));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 835));
				vs.add(createUnitSize(1530, 2365));
				vs.add(createUnitSize(834, 3060));
				vs.add(createUnitSize(0, 3060));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_22", ResourceItem.LocationType.TITLE, "template/g5_22.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Left column 0..965 down to y = 2094 (2040 + 54). A top strip runs to y = 965, a
				// central square from 965 to 2094, and a right column plus a full-width bottom
				// strip from 2094.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createLayoutItem(965, 0, 1, 0));
				vs.add(createLayoutItem(965, 2040 + 54, 1, 1));
				vs.add(createLayoutItem(0, 2040 + 54, 0, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(965, 0, 1, 0));
				vs.add(createUnitSize(1020 * 3, 0));
				vs.add(createLayoutItem(1020 * 3, 965, 0, 2));
				vs.add(createLayoutItem(965, 965, 1, 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(965, 965, 1, 2));
				vs.add(createLayoutItem(2040 + 54, 965, 2, 2));
				vs.add(createLayoutItem(2040 + 54, 2040 + 54, 2, 1));
				vs.add(createLayoutItem(965, 2040 + 54, 1, 1));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(2040 + 54, 965, 2, 2));
				vs.add(createLayoutItem(1020 * 3, 965, 0, 2));
				vs.add(createUnitSize(1020 * 3, 1020 * 3));
				vs.add(createLayoutItem(2040 + 54, 1020 * 3, 2, 0));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createLayoutItem(0, 2040 + 54, 0, 1));
				vs.add(createLayoutItem(2040 + 54, 2040 + 54, 2, 1));
				vs.add(createLayoutItem(2040 + 54, 1020 * 3, 2, 0));
				vs.add(createUnitSize(0, 1020 * 3));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_23", ResourceItem.LocationType.TITLE, "template/g5_23.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		as = new ArrayList<CollageItem>();
		{
			{
				// Triangles use three corners instead of four. The diamond from (1530, 0) to
				// (3060, 1530) to (1530, 3060) to (0, 1530) sits in the middle, with one corner
				// triangle in each quadrant.
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 0));
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530, 0));
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(1530 * 2, 1530));
				vs.add(createUnitSize(1530 * 2, 1530 * 2));
				vs.add(createUnitSize(1530, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			{
				vs = new ArrayList<LayoutPoint>();
				vs.add(createUnitSize(0, 1530));
				vs.add(createUnitSize(1530, 1530 * 2));
				vs.add(createUnitSize(0, 1530 * 2));
				as.add(new CollageItem(vs, 10, height, width));
			}
			result.add(createTemplateItem("g5_24", ResourceItem.LocationType.TITLE, "template/g5_24.png", as, baseTemplateNum, allTemplateNum++, height));
		}

		// The index after the last template added, for numbering any further templates.
		return allTemplateNum;
	}
}
