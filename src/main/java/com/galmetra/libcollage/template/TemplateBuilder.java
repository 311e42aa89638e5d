/*
 * Builds an in-memory list of CollageItem layouts for one chosen group and serves them by position
 * through getCount and getRes of ImageBgResourceManager. A constructor picks the group, converts a
 * 10 dp border to pixels and calls buildTemplates, which clears the list and then appends items in
 * a fixed order, so each item's position is set by where its code sits. Hand-built items hold one
 * or more CollageTemplate cells whose Vertex outlines lie on a 3060 x 3060 canvas and are made by
 * the point, controlPoint, curvePoint, rectangle and scaled helpers, then wrapped by
 * createTemplateItem. Folder-backed items come from createPackTemplate and name asset files
 * instead of listing cells. Groups 1, 3 and 4 are written inline, group 2 goes through
 * buildGroup2, and groups 5 to 9 hand the list to CollageTemplates methods; group 1 gains an extra
 * aspect-fitted first item only when a positive width and height were stored before building.
 */
package com.galmetra.libcollage.template;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.storage.ImageSource;

/**
 * Builds the collage templates of one photo-count group. Coordinates are given
 * on a 3060 x 3060 canvas; the "scaled" helpers map from a 1024 x 1024 canvas.
 */
public class TemplateBuilder implements ImageBgResourceManager {
    /**
     * Ordered items served by position. It is created in each constructor and only cleared
     * afterwards, never set to null, so getItemAt's null check can only be reached through the
     * empty-list case.
     */
    private List<CollageItem> templates;
    /**
     * Kept for the mask-backed CollageTemplate constructors, which take it alongside a mask asset
     * path, and for pack items, which receive it through setContext.
     */
    private Context context;
    /**
     * Target photo size read only by the group 1 branch of buildTemplates; width and height stay 0
     * unless setSize runs, and 0 in either one skips the aspect-fitted item.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Reports how many items the last buildTemplates call left in the list; a group number that
     * matches no branch leaves it at 0.
     */
    @Override
    public int getCount() {
        return templates.size();
    }

    /**
     * Position lookup required by the interface; it gives the same result as getItemAt, including
     * null when the list is empty and an exception for an out-of-range position on a non-empty
     * list.
     */
    @Override
    public ResourceItem getRes(int position) {
        return getItemAt(position);
    }

    /**
     * Leaves width and height at 0, so for group 1 the aspect-fitted item is not built and g1_1
     * lands at position 0. The same converted 10 dp value is passed as both the borderSize and
     * padding arguments of buildTemplates.
     */
    public TemplateBuilder(Context context, int group) {
        templates = new ArrayList<>();
        this.context = context;
        // Produced by converting 0 dp with the same helper as the border size rather than written
        // as a colour value; it is handed to buildTemplates as its borderColor argument.
        int borderColor = DisplayUtils.dip2px(context, 0.0f);
        // Pixel size for 10 dp on the current device, so it differs between screens; used below
        // for both borderSize and padding, which makes every item's border width and spacings the
        // same number.
        int borderSize = DisplayUtils.dip2px(context, 10.0f);
        buildTemplates(borderSize, borderSize, borderColor, group);
    }

    /**
     * The width and height only matter for group 1; for any other group setSize is not called, the
     * fields stay 0 and the arguments are dropped.
     */
    public TemplateBuilder(Context context, int group, int width, int height) {
        templates = new ArrayList<>();
        this.context = context;
        int borderColor = DisplayUtils.dip2px(context, 0.0f);
        int borderSize = DisplayUtils.dip2px(context, 10.0f);
        if (group == 1) {
            // A zero in either dimension falls back to a 300 x 400 portrait size so the
            // aspect-fitted item is still built; negative values are stored as given and fail the
            // positive check in buildTemplates, so that item is then left out.
            if (width == 0 || height == 0) {
                width = 300;
                height = 400;
            }
            // Has to run before buildTemplates, because that method reads width and height when it
            // lays out the first group 1 item.
            setSize(width, height);
        }
        buildTemplates(borderSize, borderSize, borderColor, group);
    }

    /**
     * Wraps a list of cells into a CollageItem whose icon and image both point at the same asset
     * path, each with the ASSERT source type. borderSize is written to border width, space and
     * horizontal space alike; callers pass padding here, which the constructors make equal to the
     * border size. Every caller builds a fresh list for each item and does not touch it again
     * after passing it in.
     */
    protected CollageItem createTemplateItem(String templateName, ImageResource.ScaleType scaleType, String filename, List<CollageTemplate> arrayList, int borderColor, int i, int borderSize) {
        CollageItem collageItem = new CollageItem();
        collageItem.setName(templateName);
        collageItem.setIconFileName(filename);
        // The filename is an asset path such as template/g1_1.png, used for both the icon here and
        // the image below.
        collageItem.setIconType(ResourceItem.ImageSourceType.ASSERT);
        collageItem.setBorderWidth(borderSize);
        collageItem.setSpace(borderSize);
        collageItem.setCollageTemplates(arrayList);
        collageItem.setHorizontalSpace(borderSize);
        collageItem.setImageFileName(filename);
        collageItem.setImageType(ResourceItem.ImageSourceType.ASSERT);
        collageItem.setScaleType(scaleType);
        return collageItem;
    }

    /**
     * Returns null only for an empty list; a position outside 0 to size - 1 on a non-empty list
     * reaches List.get and throws IndexOutOfBoundsException, so callers should stay below
     * getCount.
     */
    public CollageItem getItemAt(int position) {
        if (templates != null && templates.size() > 0) {
            return templates.get(position);
        }
        return null;
    }

    /**
     * Only stores the size; it changes nothing until buildTemplates runs again, and only group 1
     * reads it.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Rebuilds the list for one group: clears it, then appends items in a fixed order that decides
     * their positions. padding is what createTemplateItem and createPackTemplate write as each
     * item's border width and spacings, while borderSize and padding also go into many
     * CollageTemplate constructors. A group that matches none of the branches leaves the list
     * empty.
     */
    public void buildTemplates(int borderSize, int padding, int borderColor, int group) {
        // Clearing first lets the method be called again, for instance after setSize, without
        // doubling the items already there.
        templates.clear();
        // Running index passed with each group 1 item; groups 3 and 4 pass literal numbers instead
        // and group 2 keeps its own counter in buildGroup2.
        int count = 0;
        // Placeholders only: each layout below assigns its own fresh lists before filling them, so
        // no list is shared between two items.
        List<CollageTemplate> templateList = new ArrayList<>();
        CollageTemplate template = new CollageTemplate();
        List<Vertex> points = new ArrayList<>();

        if (group == 1) {
            // The aspect-fitted item is built only when both dimensions are positive; because it
            // is added first, it takes position 0 and moves every later group 1 item down by one.
            if(width > 0 && height > 0){
				// Fits the photo's aspect inside the 3060 square: the longer side becomes 3060 and
				// the shorter side is scaled and then centred with an offset.
				int desW = 3060;
				int desH = 3060;
				int offsetX = 0;
				int offsetY = 0;
				// Portrait case. For 300 x 400, desW = 300 * 3060 / 400 + 0.5 = 2295.5, truncated
				// to 2295, and offsetX = (3060 - 2295) / 2 = 382 by integer division, giving a
				// cell from x 382 to 2677 over the full height.
				if(height > width){
						desH = 3060;
						// The float cast stops the product from being divided as integers, and
						// adding 0.5 before the int cast rounds to the nearest whole unit for
						// these non-negative values.
						desW = (int) ((float)width * 3060 / height + 0.5f);
						offsetX = (3060 - desW) / 2;
				}else {
						desW = 3060;
						// For 400 x 300, desH = 300 * 3060 / 400 + 0.5 = 2295.5, so 2295, and
						// offsetY = 382, giving a band from y 382 to 2677 across the full width.
						desH = (int) ((float)height * 3060 / width + 0.5f);
						offsetY = (3060 - desH) / 2;
				}
				templateList = new ArrayList<>();
				points = new ArrayList<>();
				// Corners go clockwise from the top-left, the same order the rectangle helper
				// produces.
				points.add(point(offsetX,offsetY));
				points.add(point(offsetX + desW, offsetY));
				points.add(point(desW + offsetX, desH + offsetY));
				points.add(point(offsetX, desH + offsetY));
				// The trailing zeros differ from the 10, 30, 30 that most group 1 cells below
				// pass.
				templateList.add(new CollageTemplate(points, 0, 0, 0));
				// count++ passes 0 and leaves 1, so the later group 1 items get indices one higher
				// when this optional item is present.
				templates.add(createTemplateItem("g1_n_c", ImageResource.ScaleType.TITLE, "template/g1_n_c.png", templateList, 10, count++, padding));
			}

            // g1_1: a single square inset 30 on every side, 3000 units wide.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(30,30));
            points.add(point(3030, 30));
            points.add(point(3030, 3030));
            points.add(point(30, 3030));
            templateList.add(new CollageTemplate(points, 10, 30, 30));
            templates.add(createTemplateItem("g1_1", ImageResource.ScaleType.TITLE, "template/g1_1.png", templateList, 10, count++, padding));

            // g1_n_6: one full-canvas cell shaped by a heart mask asset through the constructor
            // that also takes the context; setEnabled(true) is called on it before it is added.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            template = new CollageTemplate(points,
                    10, 30, 30, "template/mask/mask_heart.png", context);
            template.setEnabled(true);
            templateList.add(template);
            templates.add(createTemplateItem("g1_n_6", ImageResource.ScaleType.TITLE, "template/g1_n_6.png", templateList, 10, count++, padding));

            // g1_n_5: the same full-canvas frame with a circle mask; besides setEnabled(true) it
            // also gets setAdjustable(false).
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            template = new CollageTemplate(points,
                    10, 30, 30, "template/mask/mask_circle.png", context);
            template.setEnabled(true);
            template.setAdjustable(false);
            templateList.add(template);
            templates.add(createTemplateItem("g1_n_5", ImageResource.ScaleType.TITLE, "template/g1_n_5.png", templateList, 10, count++, padding));

            // g1_n_1: an eight-vertex outline traced clockwise from its upper-left corner, with a
            // notch at the top centre and a single point at the bottom near x 1533.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(933,386));
            points.add(point(1532, 686));
            points.add(point(2133, 386));
            points.add(point(2680, 850));
            points.add(point(2680, 1653));
            points.add(point(1533, 2676));
            points.add(point(386, 1653));
            points.add(point(386, 850));
            templateList.add(new CollageTemplate(points,
                    10, 30, 30));
            templates.add(createTemplateItem("g1_n_1", ImageResource.ScaleType.TITLE, "template/g1_n_1.png", templateList, 10, count++, padding));

            // g1_n_2: a diamond whose four tips lie on the 1530 midlines, 310 in from each canvas
            // edge.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(1530,310));
            points.add(point(2750, 1530));
            points.add(point(1530, 2750));
            points.add(point(310, 1530));
            templateList.add(new CollageTemplate(points,
                    10, 30, 30));
            templates.add(createTemplateItem("g1_n_2", ImageResource.ScaleType.TITLE, "template/g1_n_2.png", templateList, 10, count++, padding));

            // g1_n_3: a hexagon with its top and bottom tips on x 1530 and its vertical sides at x
            // 409 and 2650.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(1530,310));
            points.add(point(2650, 920));
            points.add(point(2650, 2138));
            points.add(point(1530, 2750));
            points.add(point(409, 2138));
            points.add(point(409, 920));
            templateList.add(new CollageTemplate(points,
                    10, 30, 30));
            templates.add(createTemplateItem("g1_n_3", ImageResource.ScaleType.TITLE, "template/g1_n_3.png", templateList, 10, count++, padding));

            // g1_n_4: a parallelogram leaning right, with its top edge from x 852 to 2994 and its
            // bottom edge from x 63 to 2207.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(852,64));
            points.add(point(2994, 64));
            points.add(point(2207, 2994));
            points.add(point(63, 2994));
            templateList.add(new CollageTemplate(points,
                    10, 30, 30));
            templates.add(createTemplateItem("g1_n_4", ImageResource.ScaleType.TITLE, "template/g1_n_4.png", templateList, 10, count++, padding));

            // g1_2: the full 3060 square with all three trailing values at zero.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060,0));
            points.add(point(3060,3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points,
                    0, 0, 0));
            templates.add(createTemplateItem("g1_2", ImageResource.ScaleType.TITLE, "template/g1_2.png", templateList, 0, count++, padding));

            // g1_3: a full-height vertical strip from x 500 to 2560, 2060 wide.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(500,0));
            points.add(point(2560, 0));
            points.add(point(2560, 3060));
            points.add(point(500, 3060));
            templateList.add(new CollageTemplate(points,
                    10, 0, 0));
            templates.add(createTemplateItem("g1_3", ImageResource.ScaleType.TITLE, "template/g1_3.png", templateList, borderColor, count++, padding));

            // g1_4: the same strip turned horizontal, from y 500 to 2560.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,500));
            points.add(point(3060, 500));
            points.add(point(3060, 2560));
            points.add(point(0, 2560));
            templateList.add(new CollageTemplate(points,
                    10, 0, 0));
            templates.add(createTemplateItem("g1_4", ImageResource.ScaleType.TITLE, "template/g1_4.png", templateList, borderColor, count++, padding));

            // g1_5: a narrower full-height strip from x 750 to 2310, 1560 wide.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(750,0));
            points.add(point(2310, 0));
            points.add(point(2310, 3060));
            points.add(point(750, 3060));
            templateList.add(new CollageTemplate(points,
                    10, 0, 0));
            templates.add(createTemplateItem("g1_5", ImageResource.ScaleType.TITLE, "template/g1_5.png", templateList, borderColor, count++, padding));

            // g1_10: a centred square inset 300 on every side, so 2460 on a side.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(300,300));
            points.add(point(2760, 300));
            points.add(point(2760, 2760));
            points.add(point(300, 2760));
            templateList.add(new CollageTemplate(points,
                    10, 0, 0));
            templates.add(createTemplateItem("g1_10", ImageResource.ScaleType.TITLE, "template/g1_10.png", templateList, borderColor, count++, padding));
        } else if (group == 2) {
            // Group 2 items come from buildGroup2, with its counter starting at 0.
            buildGroup2(borderSize, padding, borderColor, 0);
        } else if (group == 3) {
            // g3_5: the left half plus two right quarters. controlPoint tags vertices on the x =
            // 1530 divider with vertical group 1 and those on the y = 1530 divider with horizontal
            // group 1, and a tagged vertex is repeated in each cell that touches it, like (1530,
            // 1530) in both right cells; a group of 0 goes with a vertex lying on the canvas edge
            // in that direction.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            // Here padding and borderSize fill the last two arguments, where the group 1 cells
            // above used fixed numbers such as 30.
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(point(3060, 0));
            // (3060, 1530) sits on the right edge, so its vertical group is 0 while horizontal
            // group 1 ties it to the y = 1530 divider.
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            // From here on, group 3 items pass literal index numbers rather than a running count.
            templates.add(createTemplateItem("g3_5", ImageResource.ScaleType.TITLE, "template/g3_5.png", templateList, borderColor, 0, padding));

            // g3_6: two stacked left quarters and a full-height right half; both left cells repeat
            // (0, 1530) and (1530, 1530) on horizontal group 1.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_6", ImageResource.ScaleType.TITLE, "template/g3_6.png", templateList, borderColor, 1, padding));

            // g3_8: two top quarters over a full-width bottom half; the top-right corner (3060, 0)
            // is made by controlPoint with both groups set to 0.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(3060, 0, 0, 0));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(0, 3060, 0, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_8", ImageResource.ScaleType.TITLE, "template/g3_8.png", templateList, borderColor, 2, padding));

            // g3_7: a full-width top half over two bottom quarters, the vertical mirror of g3_8.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_7", ImageResource.ScaleType.TITLE, "template/g3_7.png", templateList, borderColor, 3, padding));

            // g3_n_9: three rectangles, each shaped by its own mask from the g3_n_9 folder; the
            // first two overlap between y 1428 and 1613, and the third, 1350 by 1121, sits over
            // the middle of both.
            templateList = new ArrayList<>();
            // rectangle takes left, right, top and bottom, so this cell spans x 68 to 2992 and y
            // 68 to 1613, 2924 by 1545.
            points = rectangle(68,2992,68,1613);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_9/img_1.png", context));
            points = rectangle(68,2992, 1428, 2991);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_9/img_2.png", context));
            points = rectangle(855,2205,925,2046);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_9/img_3.png", context));
            templates.add(createTemplateItem("g3_n_9", ImageResource.ScaleType.TITLE, "template/g3_n_9.png", templateList, borderColor, 4, padding));

            // g3_n_10: the same arrangement with the top rectangle reaching y 1644 and a 1028
            // square centred at 1016 to 2044 on both axes.
            templateList = new ArrayList<>();
            points = rectangle(69,2992,68,1644);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_10/img_1.png", context));
            points = rectangle(69,2992, 1428, 2991);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_10/img_2.png", context));
            points = rectangle(1016,2044,1016,2044);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/3/g3_n_10/img_3.png", context));
            templates.add(createTemplateItem("g3_n_10", ImageResource.ScaleType.TITLE, "template/g3_n_10.png", templateList, borderColor, 5, padding));

            // Folder-backed items: createPackTemplate points each at a folder holding icon.png and
            // TemplateInfo.xml and sets its photo count to 3; they sit between the hand-built
            // layouts, so their positions follow g3_n_10.
            templates.add(createPackTemplate("g3p_2", "template/3/2/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_3", "template/3/3/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_4", "template/3/4/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_5", "template/3/5/", 3, 1, "2", padding, borderColor));

            // g3_n_1: a diagonal split into a top triangle, a middle quadrilateral and a bottom
            // triangle, cut along the lines from (0, 1530) to (3060, 0) and from (0, 3060) to
            // (3060, 1530).
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060,0));
            points.add(point(0, 1530));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(0, 1530));
            points.add(point(3060,0));
            points.add(point(3060, 1530));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(0, 3060));
            points.add(point(3060, 1530));
            points.add(point(3060, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_n_1", ImageResource.ScaleType.TITLE, "template/g3_n_1.png", templateList, borderColor, 10, padding));

            // g3_n_2: the two upper cells meet at (1444, 1502), which lies close to the straight
            // line from (0, 1020) to (3060, 2040) that bounds the bottom cell; at x 1444 that line
            // is at about y 1501.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(2040,0));
            points.add(point(1444, 1502));
            points.add(point(0, 1020));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(2040,0));
            points.add(point(3060,0));
            points.add(point(3060, 2040));
            points.add(point(1444, 1502));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(0, 1020));
            points.add(point(3060, 2040));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_n_2", ImageResource.ScaleType.TITLE, "template/g3_n_2.png", templateList, borderColor, 11, padding));

            // g3_n_3: three 1020-wide columns whose tops and bottoms alternate by 620, so each
            // pair of neighbours shares its slanted corner vertices.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 620));
            points.add(point(1020,0));
            points.add(point(1020, 2440));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1020,0));
            points.add(point(2040, 620));
            points.add(point(2040, 3060));
            points.add(point(1020, 2440));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(2040, 620));
            points.add(point(3060, 0));
            points.add(point(3060, 2440));
            points.add(point(2040, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_n_3", ImageResource.ScaleType.TITLE, "template/g3_n_3.png", templateList, borderColor, 12, padding));

            // g3_1: three equal horizontal bands 1020 tall; the dividers at y 1020 and 2040 carry
            // horizontal groups 1 and 2, and their edge vertices carry vertical group 0.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060,0));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(0, 1020, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1020, 0, 1));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(3060, 2040, 0, 2));
            points.add(controlPoint(0, 2040, 0, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2040, 0, 2));
            points.add(controlPoint(3060, 2040, 0, 2));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_1", ImageResource.ScaleType.TITLE, "template/g3_1.png", templateList, borderColor, 13, padding));

            // g3_2: three equal vertical bands, with the dividers at x 1020 and 2040 on vertical
            // groups 1 and 2.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1020, 0, 1, 0));
            points.add(controlPoint(1020, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1020, 0, 1, 0));
            points.add(controlPoint(2040, 0, 2, 0));
            points.add(controlPoint(2040, 3060, 2, 0));
            points.add(controlPoint(1020, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 0, 2, 0));
            points.add(point(3060,0));
            points.add(point(3060, 3060));
            points.add(controlPoint(2040, 3060, 2, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g3_2", ImageResource.ScaleType.TITLE, "template/g3_2.png", templateList, borderColor, 14, padding));

            // g3_n_4: a full-canvas background cell plus two diamonds centred on (1530, 1530), the
            // first with tips 1190 from the centre and the second with tips about 1075 away; both
            // inner cells get setEditable(true) and setAdjustable(false).
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points,
                    borderColor, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1530, 340));
            points.add(point(2720, 1530));
            points.add(point(1530, 2720));
            points.add(point(340, 1530));
            template = new CollageTemplate(points,
                    borderColor, padding, borderSize);
            template.setEditable(true);
            template.setAdjustable(false);
            templateList.add(template);

            points = new ArrayList<>();
            points.add(point(455, 1530));
            points.add(point(1530, 455));
            points.add(point(2606, 1530));
            points.add(point(1530, 2606));
            template = new CollageTemplate(points,
                    borderColor, padding, borderSize);
            template.setEditable(true);
            template.setAdjustable(false);
            templateList.add(template);
            templates.add(createTemplateItem("g3_n_4", ImageResource.ScaleType.TITLE, "template/g3_n_4.png", templateList, borderColor, 15, padding));

            // g3_n_5: a background cell plus two hexagons stacked at the right, both centred on x
            // 2354, one from y 286 to 1380 and the other from 1680 to 2774.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points,
                    borderColor, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1880,559));
            points.add(point(2354,286));
            points.add(point(2828,559));
            points.add(point(2828,1107));
            points.add(point(2354,1380));
            points.add(point(1880,1107));
            template = new CollageTemplate(points,
                    borderColor, padding, borderSize);
            template.setEditable(true);
            template.setAdjustable(false);
            templateList.add(template);

            points = new ArrayList<>();
            points.add(point(1880,1953));
            points.add(point(2354,1680));
            points.add(point(2828,1953));
            points.add(point(2828,2501));
            points.add(point(2354,2774));
            points.add(point(1880, 2501));
            template = new CollageTemplate(points,
                    borderColor, padding, borderSize);
            template.setEditable(true);
            template.setAdjustable(false);
            templateList.add(template);

            templates.add(createTemplateItem("g3_n_5", ImageResource.ScaleType.TITLE, "template/g3_n_5.png", templateList, borderColor, 16, padding));

            // g3_n_7: three plain rectangles with no mask; the left one is 1458 by 2498 and the
            // two on the right are 834 squares.
            templateList = new ArrayList<>();
            points = rectangle(251,1709,281,2779);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            points = rectangle(1980,2814,479,1313);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            points = rectangle(1902,2736,1789,2623);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            templates.add(createTemplateItem("g3_n_7", ImageResource.ScaleType.TITLE, "template/g3_n_7.png", templateList, borderColor, 17, padding));

            // g3_n_8: a 1499 square at the top left and two 831 squares stacked on the right.
            templateList = new ArrayList<>();
            points = rectangle(274,1773,294,1793);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            points = rectangle(1954,2785,825,1656);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            points = rectangle(1954,2785, 1934, 2765);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding));
            templates.add(createTemplateItem("g3_n_8", ImageResource.ScaleType.TITLE, "template/g3_n_8.png", templateList, borderColor, 18, padding));

            // g3_n_6: a background cell plus two seven-vertex halves of one outline, meeting along
            // a jagged seam near x 1500 to 1600.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points,
                    borderColor, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(386, 932));
            points.add(point(926, 475));
            points.add(point(1490, 757));
            points.add(point(1566, 1500));
            points.add(point(1452, 2244));
            points.add(point(1494, 2722));
            points.add(point(386, 1740));
            // This half is added without setEditable or setAdjustable calls, unlike the inner
            // cells of g3_n_4 and g3_n_5.
            template = new CollageTemplate(points,
                    borderColor, padding, borderSize);
            templateList.add(template);

            points = new ArrayList<>();
            points.add(point(1527, 776));
            points.add(point(2133,475));
            points.add(point(2674,932));
            points.add(point(2674,1740));
            points.add(point(1532,2756));
            points.add(point(1487,2244));
            points.add(point(1600, 1500));
            templateList.add(new CollageTemplate(points,
                    borderColor, padding, borderSize));

            templates.add(createTemplateItem("g3_n_6", ImageResource.ScaleType.TITLE, "template/g3_n_6.png", templateList, borderColor, 19, padding));

            // g3X_12: three 770-wide columns that step down from left to right by about 350 each;
            // the icon comes from an Artboard asset rather than a g3 name.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(190,260));
            points.add(point(960,260));
            points.add(point(960,2100));
            points.add(point(190,2100));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1150,610));
            points.add(point(1920,610));
            points.add(point(1920,2450));
            points.add(point(1150,2450));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(2110,970));
            points.add(point(2880,970));
            points.add(point(2880,2710));
            points.add(point(2110,2710));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g3X_12", ImageResource.ScaleType.TITLE, "template/Artboard3_12.png", templateList, borderColor, 20, padding));

            // g3X_10: two 1120 squares stacked at the left and a tall box 1120 wide and 2540 high
            // at the right.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(270,270));
            points.add(point(1390, 270));
            points.add(point(1390,1390));
            points.add(point(270,1390));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(270, 1660));
            points.add(point(1390, 1660));
            points.add(point(1390,2780));
            points.add(point(270,2780));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1660,270));
            points.add(point(2780,270));
            points.add(point(2780,2810));
            points.add(point(1660,2810));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g3X_10", ImageResource.ScaleType.TITLE, "template/Artboard3_10.png", templateList, borderColor, 21, padding));

            // g3_13: the mirror of g3X_10, a tall box at the left and two boxes at the right, the
            // upper one 1110 tall and the lower 1120.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(270,270));
            points.add(point(1390, 270));
            points.add(point(1390,2810));
            points.add(point(270,2810));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1660, 270));
            points.add(point(2780, 270));
            points.add(point(2780,1380));
            points.add(point(1660,1380));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1660,1660));
            points.add(point(2780,1660));
            points.add(point(2780,2780));
            points.add(point(1660,2780));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g3_13", ImageResource.ScaleType.TITLE, "template/Artboard3_13.png", templateList, borderColor, 22, padding));

            // g3X_4: three boxes about 860 wide stepping down the diagonal, the first one 840 tall
            // and the other two square.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(240,120));
            points.add(point(1100, 120));
            points.add(point(1100,960));
            points.add(point(240,960));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1100, 1100));
            points.add(point(1960, 1100));
            points.add(point(1960,1960));
            points.add(point(1100,1960));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1950,2080));
            points.add(point(2810,2080));
            points.add(point(2810,2940));
            points.add(point(1950,2940));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g3X_4", ImageResource.ScaleType.TITLE, "template/Artboard3_4.png", templateList, borderColor, 23, padding));

            // More folder-backed 3-photo packs, placed after every hand-built group 3 layout.
            templates.add(createPackTemplate("g3p_1", "template/3/1/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_6", "template/3/6/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_7", "template/3/7/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_8", "template/3/8/", 3, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g3p_9", "template/3/9/", 3, 1, "2", padding, borderColor));

            templates.add(createPackTemplate("g3p_10", "template/3/10/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_11", "template/3/11/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_12", "template/3/12/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_13", "template/3/13/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_14", "template/3/14/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_15", "template/3/15/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_16", "template/3/16/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_17", "template/3/17/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_18", "template/3/18/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_19", "template/3/19/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_20", "template/3/20/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_21", "template/3/21/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_22", "template/3/22/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_23", "template/3/23/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_24", "template/3/24/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_25", "template/3/25/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_26", "template/3/26/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_27", "template/3/27/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_28", "template/3/28/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_29", "template/3/29/", 3, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g3p_30", "template/3/30/", 3, 1, "3", padding, borderColor));
        } else if (group == 4) {
            // g4_1: a 2 x 2 grid in which (1530, 1530), tagged with both groups set to 1, is
            // repeated in all four cells.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(point(3060,0));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_1", ImageResource.ScaleType.TITLE, "template/g4_1.png", templateList, borderColor, 0, padding));

            // g4_2: three 1020 rows in the left half beside a full-height right half; the row
            // dividers carry horizontal groups 1 and 2.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 1020, 1, 1));
            points.add(controlPoint(0, 1020, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1020, 0, 1));
            points.add(controlPoint(1530, 1020, 1, 1));
            points.add(controlPoint(1530, 2040, 1, 2));
            points.add(controlPoint(0, 2040, 0, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2040, 0, 2));
            points.add(controlPoint(1530, 2040, 1, 2));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(point(3060, 0));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_2", ImageResource.ScaleType.TITLE, "template/g4_2.png", templateList, borderColor, 1, padding));

            // g4_3: the mirror of g4_2, a full-height left half beside three rows on the right.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(controlPoint(1530, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 1, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(1530, 1020, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 1020, 1, 1));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(3060, 2040, 0, 2));
            points.add(controlPoint(1530, 2040, 1, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 2040, 1, 2));
            points.add(controlPoint(3060, 2040, 0, 2));
            points.add(point(3060, 3060));
            points.add(controlPoint(1530, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_3", ImageResource.ScaleType.TITLE, "template/g4_3.png", templateList, borderColor, 2, padding));

            // g4_4: a full-width top half above three 1020-wide bottom columns on vertical groups
            // 1 and 2.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060,0));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(1020, 1530, 1, 1));
            points.add(controlPoint(1020, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1020, 1530, 1, 1));
            points.add(controlPoint(2040, 1530, 2, 1));
            points.add(controlPoint(2040, 3060, 2, 0));
            points.add(controlPoint(1020, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 1530, 2, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(2040, 3060, 2, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_4", ImageResource.ScaleType.TITLE, "template/g4_4.png", templateList, borderColor, 3, padding));

            // g4_n_15: four masked rectangles, one per quadrant and each about 1030 square, with a
            // separate mask file for every cell.
            templateList = new ArrayList<>();
            points = rectangle(410,1437,475,1509);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_15/img_1.png", context));
            points = rectangle(1605,2639,481,1508);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_15/img_2.png", context));
            points = rectangle(420,1454,1659,2686);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_15/img_3.png", context));
            points = rectangle(1602,2629,1675,2709);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_15/img_4.png", context));
            templates.add(createTemplateItem("g4_n_15", ImageResource.ScaleType.TITLE, "template/g4_n_15.png", templateList, borderColor, 3, padding));

            // g4_n_16: a 1558 square at the top left and three 1036 squares, all four cells
            // passing the same img_1 mask path.
            templateList = new ArrayList<>();
            points = rectangle(180,1738,194,1752);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_16/img_1.png", context));
            points = rectangle(1838,2874,208,1244);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_16/img_1.png", context));
            points = rectangle(1527,2563,1231,2267);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_16/img_1.png", context));
            points = rectangle(489,1525,1826,2862);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_16/img_1.png", context));
            templates.add(createTemplateItem("g4_n_16", ImageResource.ScaleType.TITLE, "template/g4_n_16.png", templateList, borderColor, 4, padding));

            // Three 4-photo packs placed between the hand-built items, so their positions come
            // right after g4_n_16.
            templates.add(createPackTemplate("g4p_1", "template/4/1/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_2", "template/4/2/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_8", "template/4/8/", 4, 1, "2", padding, borderColor));

            // g4_x: four overlapping masked squares, 1980 wide at the top left and bottom right
            // and 1530 wide in the other two corners.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(1980,0));
            points.add(point(1980, 1980));
            points.add(point(0,1980));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize , "template/mask/4/g_4x/img1.png", context));

            points = new ArrayList<>();
            points.add(point(1530,0));
            points.add(point(3060, 0));
            points.add(point(3060,1530));
            points.add(point(1530,1530));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize , "template/mask/4/g_4x/img2.png", context));

            points = new ArrayList<>();
            points.add(point(1080,1080));
            points.add(point(3060, 1080));
            points.add(point(3060,3060));
            points.add(point(1080,3060));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize , "template/mask/4/g_4x/img3.png", context));

            points = new ArrayList<>();
            points.add(point(0,1530));
            points.add(point(1530, 1530));
            points.add(point(1530,3060));
            points.add(point(0,3060));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize , "template/mask/4/g_4x/img4.png", context));

            templates.add(createTemplateItem("g4_x", ImageResource.ScaleType.TITLE, "template/g4_x.png", templateList, borderColor, 8, padding));

            // g4_n_3: a left half, a top half, a right half and a bottom half that overlap one
            // another, each shaped by its own mask.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(1530,0));
            points.add(point(1530, 3060));
            points.add(point(0,3060));
            templateList.add(new CollageTemplate(points,
                    0, padding, padding , "template/mask/4/g4_n_3/1.png", context));

            points = new ArrayList<>();
            points.add(point(4,0));
            points.add(point(3056, 0));
            points.add(point(3052 ,1526));
            points.add(point(4,1526));
            templateList.add(new CollageTemplate(points,
                    0, padding, padding , "template/mask/4/g4_n_3/2.png", context));

            points = new ArrayList<>();
            points.add(point(1530,0));
            points.add(point(3060, 0));
            points.add(point(3060,3060));
            points.add(point(1530,3060));
            templateList.add(new CollageTemplate(points,
                    0, padding, padding , "template/mask/4/g4_n_3/3.png", context));

            points = new ArrayList<>();
            points.add(point(5,1534));
            points.add(point(3055, 1534));
            points.add(point(3055,3060));
            points.add(point(5,3060));
            templateList.add(new CollageTemplate(points,
                    0, padding, padding , "template/mask/4/g4_n_3/4.png", context));

            templates.add(createTemplateItem("g4_n_3", ImageResource.ScaleType.TITLE, "template/g4_n_3.png", templateList, borderColor, 9, padding));

            // g4_n_1: four cells around the centre (1530, 1530) with slanted dividers out to
            // (2040, 0), (3060, 2040), (1020, 3060) and (0, 1020); the two ends of each slanted
            // divider share the same group tag even though their positions differ.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(controlPoint(2040, 0, 1, 0));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(0, 1020, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 0, 1, 0));
            points.add(point(3060,0));
            points.add(controlPoint(3060, 2040, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1020, 0, 1));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(1020, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1020, 3060, 1, 0));
            points.add(controlPoint(1530, 1530, 1, 1));
            points.add(controlPoint(3060, 2040, 0, 1));
            points.add(point(3060, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_n_1", ImageResource.ScaleType.TITLE, "template/g4_n_1.png", templateList, borderColor, 10, padding));

            // g4_n_2: a slanted left cell whose right edge runs from (2040, 0) to (1020, 3060),
            // and three strips to its right; on that edge x = 2040 - y / 3, which gives about 1700
            // at y 1020 and 1360 at y 2040, matching the 1699 and 1359 used.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(2040, 0));
            points.add(point(1020, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(2040,0));
            points.add(point(3060,0));
            points.add(point(3060, 1020));
            points.add(point(1699, 1020));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1699, 1020));
            points.add(point(3060, 1020));
            points.add(point(3060, 2040));
            points.add(point(1359, 2040));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1359, 2040));
            points.add(point(3060, 2040));
            points.add(point(3060, 3059));
            points.add(point(1020, 3059));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_n_2", ImageResource.ScaleType.TITLE, "template/g4_n_2.png", templateList, borderColor, 11, padding));

            // g4X_5: three boxes 1270 tall across the top and one wide box from y 1530 to 2930
            // below them.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(190,140));
            points.add(point(960,140));
            points.add(point(960,1410));
            points.add(point(190,1410));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1150,140));
            points.add(point(1910,140));
            points.add(point(1910,1410));
            points.add(point(1150,1410));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(2100,140));
            points.add(point(2870,140));
            points.add(point(2870,1410));
            points.add(point(2100,1410));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(190,1530));
            points.add(point(2870,1530));
            points.add(point(2870,2930));
            points.add(point(190,2930));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g4X_5", ImageResource.ScaleType.TITLE, "template/Artboard4_5.png", templateList, borderColor, 12, padding));

            // g4_5: four vertical strips 765 wide, whose dividers carry vertical groups 1 to 3
            // from left to right.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(controlPoint(765, 0, 1, 0));
            points.add(controlPoint(765, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(765, 0, 1, 0));
            points.add(controlPoint(1530, 0, 2, 0));
            points.add(controlPoint(1530, 3060, 2, 0));
            points.add(controlPoint(765, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 0, 2, 0));
            points.add(controlPoint(2295, 0, 3, 0));
            points.add(controlPoint(2295, 3060, 3, 0));
            points.add(controlPoint(1530, 3060, 2, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2295, 0, 3, 0));
            points.add(point(3060,0));
            points.add(point(3060, 3060));
            points.add(controlPoint(2295, 3060, 3, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_5", ImageResource.ScaleType.TITLE, "template/g4_5.png", templateList, borderColor, 13, padding));

            // g4_6: four horizontal bands 765 tall, whose dividers carry horizontal groups 1 to 3
            // from top to bottom.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(3060,0));
            points.add(controlPoint(3060, 765, 0, 1));
            points.add(controlPoint(0, 765, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 765, 0, 1));
            points.add(controlPoint(3060, 765, 0, 1));
            points.add(controlPoint(3060, 1530, 0, 2));
            points.add(controlPoint(0, 1530, 0, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 2));
            points.add(controlPoint(3060, 1530, 0, 2));
            points.add(controlPoint(3060, 2295, 0, 3));
            points.add(controlPoint(0, 2295, 0, 3));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2295, 0, 3));
            points.add(controlPoint(3060, 2295, 0, 3));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_6", ImageResource.ScaleType.TITLE, "template/g4_6.png", templateList, borderColor, 14, padding));

            // g4_9: a 2040 square at the top left, two 1020 boxes stacked to its right, and a
            // full-width bottom band.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(controlPoint(2040, 0, 1, 0));
            points.add(controlPoint(2040, 2040, 1, 1));
            points.add(controlPoint(0, 2040, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 0, 1, 0));
            points.add(point(3060, 0));
            // (3060, 1020) uses horizontal group 2 while the lower divider at y 2040 uses group 1,
            // so group numbers need not rise with position.
            points.add(controlPoint(3060, 1020, 0, 2));
            points.add(controlPoint(2040, 1020, 1, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 1020, 1, 2));
            points.add(controlPoint(3060, 1020, 0, 2));
            points.add(controlPoint(3060, 2040, 0, 1));
            points.add(controlPoint(2040, 2040, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2040, 0, 1));
            points.add(controlPoint(3060, 2040, 0, 1));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_9", ImageResource.ScaleType.TITLE, "template/g4_9.png", templateList, borderColor, 15, padding));

            // g4_10: a top band, two stacked 1020 boxes on the left, and one large block filling
            // the lower right.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(0, 1020, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1020, 0, 1));
            points.add(controlPoint(1020, 1020, 1, 1));
            points.add(controlPoint(1020, 2040, 1, 2));
            points.add(controlPoint(0, 2040, 0, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2040, 0, 2));
            points.add(controlPoint(1020, 2040, 1, 2));
            points.add(controlPoint(1020, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1020, 1020, 1, 1));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(1020, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_10", ImageResource.ScaleType.TITLE, "template/g4_10.png", templateList, borderColor, 16, padding));

            // g4_11: three 1020 squares across the top and one band filling the lower two thirds.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(controlPoint(1020, 0, 1, 0));
            points.add(controlPoint(1020, 1020, 1, 1));
            points.add(controlPoint(0, 1020, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1020, 0, 1, 0));
            points.add(controlPoint(2040, 0, 2, 0));
            points.add(controlPoint(2040, 1020, 2, 1));
            points.add(controlPoint(1020, 1020, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(2040, 0, 2, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(controlPoint(2040, 1020, 2, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1020, 0, 1));
            points.add(controlPoint(3060, 1020, 0, 1));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_11", ImageResource.ScaleType.TITLE, "template/g4_11.png", templateList, borderColor, 17, padding));

            // g4_n_4: four 765-wide columns whose tops and bottoms alternate by 578, the same
            // pattern as g3_n_3 with one more column.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0,0));
            points.add(point(765, 578));
            points.add(point(765, 3060));
            points.add(point(0, 2482));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(765, 578));
            points.add(point(1530, 0));
            points.add(point(1530, 2482));
            points.add(point(765, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1530, 0));
            points.add(point(2295, 578));
            points.add(point(2295, 3060));
            points.add(point(1530, 2482));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(2295, 578));
            points.add(point(3060, 0));
            points.add(point(3060, 2482));
            points.add(point(2295, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_n_4", ImageResource.ScaleType.TITLE, "template/g4_n_4.png", templateList, borderColor, 18, padding));

            // g4X_1: a tall box at the left and three boxes stacked on the right, the middle one
            // shifted left to start at x 1530.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(180, 160));
            points.add(point(1360, 160));
            points.add(point(1360, 2900));
            points.add(point(180, 2900));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1750, 160));
            points.add(point(2890, 160));
            points.add(point(2890, 960));
            points.add(point(1750, 960));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1530, 1130));
            points.add(point(2680, 1130));
            points.add(point(2680, 1930));
            points.add(point(1530, 1930));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(point(1750, 2100));
            points.add(point(2880, 2100));
            points.add(point(2880, 2900));
            points.add(point(1750, 2900));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4X_1", ImageResource.ScaleType.TITLE, "template/Artboard4_1.png", templateList, borderColor, 19, padding));

            // g4_12: a top band 765 tall, two halves side by side in the middle, and a bottom band
            // starting at y 2295.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 765, 0, 1));
            points.add(controlPoint(0, 765, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 765, 0, 1));
            points.add(controlPoint(1530, 765, 1, 1));
            points.add(controlPoint(1530, 2295, 1, 2));
            points.add(controlPoint(0, 2295, 0, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1530, 765, 1, 1));
            points.add(controlPoint(3060, 765, 0, 1));
            points.add(controlPoint(3060, 2295, 0, 2));
            points.add(controlPoint(1530, 2295, 1, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 2295, 0, 2));
            points.add(controlPoint(3060, 2295, 0, 2));
            points.add(point(3060, 3060));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_12", ImageResource.ScaleType.TITLE, "template/g4_12.png", templateList, borderColor, 20, padding));

            // g4_13: a 1224-wide left column split at y 1836 and a right side split at y 1224; the
            // two horizontal dividers lie at different heights and carry groups 1 and 2.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(controlPoint(1224, 0, 1, 0));
            points.add(controlPoint(1224, 1836, 1, 1));
            points.add(controlPoint(0, 1836, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1836, 0, 1));
            points.add(controlPoint(1224, 1836, 1, 1));
            points.add(controlPoint(1224, 3060, 1, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1224, 0, 1, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1224, 0, 2));
            points.add(controlPoint(1224, 1224, 1, 2));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1224, 1224, 1, 2));
            points.add(controlPoint(3060, 1224, 0, 2));
            points.add(point(3060, 3060));
            points.add(controlPoint(1224, 3060, 1, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_13", ImageResource.ScaleType.TITLE, "template/g4_13.png", templateList, borderColor, 21, padding));

            // g4_14: a top row split at x 1836 and a bottom row split at x 1224, on vertical
            // groups 1 and 2 respectively.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(0, 0));
            points.add(controlPoint(1836, 0, 1, 0));
            points.add(controlPoint(1836, 1530, 1, 1));
            points.add(controlPoint(0, 1530, 0, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1836, 0, 1, 0));
            points.add(point(3060, 0));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(controlPoint(1836, 1530, 1, 1));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(0, 1530, 0, 1));
            points.add(controlPoint(1224, 1530, 2, 1));
            points.add(controlPoint(1224, 3060, 2, 0));
            points.add(point(0, 3060));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = new ArrayList<>();
            points.add(controlPoint(1224, 1530, 2, 1));
            points.add(controlPoint(3060, 1530, 0, 1));
            points.add(point(3060, 3060));
            points.add(controlPoint(1224, 3060, 2, 0));
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_14", ImageResource.ScaleType.TITLE, "template/g4_14.png", templateList, borderColor, 22, padding));

            // g4_n_10: four 984 squares, one per quadrant, with about 371 of margin at the outer
            // edges and a 349 gap between them.
            templateList = new ArrayList<>();
            points = rectangle(371,1355,371,1355);
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = rectangle(1704,2688,371,1355);
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = rectangle(371,1355,1704,2688);
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            points = rectangle(1704,2688,1704,2688);
            templateList.add(new CollageTemplate(points, 10, padding, borderSize));
            templates.add(createTemplateItem("g4_n_10", ImageResource.ScaleType.TITLE, "template/g4_n_10.png", templateList, borderColor, 23, padding));

            // g4_n_5: four masked boxes added in the order top-left, bottom-right, top-right,
            // bottom-left, which pairs them with mask1, mask4, mask2 and mask3.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(226, 90));
            points.add(point(1202, 90));
            points.add(point(1202, 1491));
            points.add(point(226, 1491));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize, "template/mask/4/g4_n_5/mask1.png", context));

            points = new ArrayList<>();
            points.add(point(1904, 1595));
            points.add(point(2834, 1595));
            points.add(point(2834, 2971));
            points.add(point(1904, 2971));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize, "template/mask/4/g4_n_5/mask4.png", context));

            points = new ArrayList<>();
            points.add(point(1683, 90));
            points.add(point(2868, 90));
            points.add(point(2868, 1485));
            points.add(point(1683, 1485));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize, "template/mask/4/g4_n_5/mask2.png", context));

            points = new ArrayList<>();
            points.add(point(226, 1586));
            points.add(point(1349, 1586));
            points.add(point(1349, 2969));
            points.add(point(226, 2969));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize, "template/mask/4/g4_n_5/mask3.png", context));

            templates.add(createTemplateItem("g4_n_5", ImageResource.ScaleType.TITLE, "template/g4_n_5.png", templateList, borderColor, 24, padding));

            // g4X_2: four boxes in a 2 x 2 arrangement, each 1130 wide and between 1130 and 1160
            // tall.
            templateList = new ArrayList<>();
            points = new ArrayList<>();
            points.add(point(270, 270));
            points.add(point(1400,270));
            points.add(point(1400,1400));
            points.add(point(270, 1400));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1650, 270));
            points.add(point(2780, 270));
            points.add(point(2780, 1430));
            points.add(point(1650, 1430));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(270, 1650));
            points.add(point(1400,1650));
            points.add(point(1400,2810));
            points.add(point(270, 2810));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            points = new ArrayList<>();
            points.add(point(1650, 1650));
            points.add(point(2780, 1650));
            points.add(point(2780, 2780));
            points.add(point(1650, 2780));
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));

            templates.add(createTemplateItem("g4X_2", ImageResource.ScaleType.TITLE, "template/Artboard4_2.png", templateList, borderColor, 25, padding));

            // g4_n_11: four 1221 squares, one per quadrant, all passing the same img_1 mask path.
            templateList = new ArrayList<>();
            points = rectangle(252,1473,256,1477);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_11/img_1.png", context));
            points = rectangle(1583,2804,256,1477);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_11/img_1.png", context));
            points = rectangle(252,1473,1583,2804);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_11/img_1.png", context));
            points = rectangle(1583,2804,1583,2804);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_11/img_1.png", context));
            templates.add(createTemplateItem("g4_n_11", ImageResource.ScaleType.TITLE, "template/g4_n_11.png", templateList, borderColor, 25, padding));

            // g4_n_13: a tall 984 by 2314 box at the left and three 984 by 600 boxes on the right,
            // the middle one shifted right by 260.
            templateList = new ArrayList<>();
            points = rectangle(330,1314,394,2708);
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));
            points = rectangle(1552,2536,400,1000);
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));
            points = rectangle(1812,2796,1256,1856);
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));
            points = rectangle(1552,2536,2101,2701);
            templateList.add(new CollageTemplate(points,
                    10, padding, borderSize));
            templates.add(createTemplateItem("g4_n_13", ImageResource.ScaleType.TITLE, "template/g4_n_13.png", templateList, borderColor, 26, padding));

            // g4_n_12: like g4_n_11, four squares of about 1221 sharing one mask path; the third
            // cell spans one unit further on the right.
            templateList = new ArrayList<>();
            points = rectangle(254,1475,255,1476);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_12/img_1.png", context));
            points = rectangle(1584,2805,255,1476);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_12/img_1.png", context));
            points = rectangle(254,1476,1583,2804);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_12/img_1.png", context));
            points = rectangle(1584,2805,1583,2804);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_12/img_1.png", context));
            templates.add(createTemplateItem("g4_n_12", ImageResource.ScaleType.TITLE, "template/g4_n_12.png", templateList, borderColor, 27, padding));

            // g4_n_14: four boxes of different sizes, each with its own mask file.
            templateList = new ArrayList<>();
            points = rectangle(433,1529,305,1570);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_14/img_1.png", context));
            points = rectangle(1505,2626,306,1571);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_14/img_2.png", context));
            points = rectangle(431,1490,1590,2926);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_14/img_3.png", context));
            points = rectangle(1609,2627,1628,2858);
            templateList.add(new CollageTemplate(points,
                    0, padding, padding, "template/mask/4/g4_n_14/img_4.png", context));
            templates.add(createTemplateItem("g4_n_14", ImageResource.ScaleType.TITLE, "template/g4_n_14.png", templateList, borderColor, 28, padding));

            // The remaining 4-photo packs, appended after every hand-built group 4 layout.
            templates.add(createPackTemplate("g4p_3", "template/4/3/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_4", "template/4/4/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_5", "template/4/5/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_6", "template/4/6/", 4, 1, "2", padding, borderColor));
            templates.add(createPackTemplate("g4p_7", "template/4/7/", 4, 1, "2", padding, borderColor));

            templates.add(createPackTemplate("g4p_10", "template/4/10/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_11", "template/4/11/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_12", "template/4/12/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_13", "template/4/13/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_14", "template/4/14/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_15", "template/4/15/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_16", "template/4/16/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_17", "template/4/17/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_18", "template/4/18/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_19", "template/4/19/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_20", "template/4/20/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_21", "template/4/21/", 4, 1, "3", padding, borderColor));
            templates.add(createPackTemplate("g4p_22", "template/4/22/", 4, 1, "3", padding, borderColor));

        } else if (group == 5) {
            // Groups 5 to 9 pass the shared list together with the context and the same border,
            // padding and colour values to a CollageTemplates method; which items are added is
            // decided there.
            CollageTemplates collageTemplates = new CollageTemplates();
            collageTemplates.addTemplates(templates, context, borderSize, padding, borderColor, 0);
        } else if (group == 6) {
            CollageTemplates collageTemplates = new CollageTemplates();
            collageTemplates.addTemplates2(templates, context, borderSize, padding, borderColor, 0);
        } else if (group == 7) {
            CollageTemplates collageTemplates = new CollageTemplates();
            collageTemplates.addCollageTemplates(templates, context, borderSize, padding, borderColor, 0);
        } else if (group == 8) {
            CollageTemplates collageTemplates = new CollageTemplates();
            collageTemplates.addTemplates3(templates, context, borderSize, padding, borderColor, 0);
        } else if (group == 9) {
            CollageTemplates collageTemplates = new CollageTemplates();
            collageTemplates.addGridTemplates(templates, context, borderSize, padding, borderColor, 0);
        }
    }

    /**
     * Appends the group 2 layouts to templates in their display order and returns a count. count
     * starts at index and goes up by one for each hand-built item, by 5 after the first run of
     * packs, and the returned value adds 4.
     */
    private int buildGroup2(int borderSize, int padding, int borderColor, int index) {
        int count = index;

        List<CollageTemplate> templateList = new ArrayList<>();
        CollageTemplate template;
        List<Vertex> points = new ArrayList<>();

        // g2_2: left and right halves sharing the divider at x 1530 on vertical group 1.
        points.add(point(0,0));
        points.add(controlPoint(1530,0,1,0));
        points.add(controlPoint(1530, 3060,1,0));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(1530,0,1,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(controlPoint(1530, 3060,1,0));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_2", ImageResource.ScaleType.TITLE, "template/g2_2.png", templateList, borderColor, count++, padding));

        // g2_1: top and bottom halves sharing the divider at y 1530 on horizontal group 1.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(controlPoint(3060, 1530, 0,1));
        points.add(controlPoint(0,1530,0,1));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(0,1530, 0,1));
        points.add(controlPoint(3060,1530, 0,1));
        points.add(point(3060,3060));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_1", ImageResource.ScaleType.TITLE, "template/g2_1.png", templateList, borderColor, count++, padding));

        // g2_7: two masked boxes about 1240 and 1434 wide; the right one uses the general circle
        // mask rather than an asset from the g2_7 folder.
        templateList = new ArrayList<>();
        points = rectangle(243,1486,793,2223);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_7/img2_7_1.png", context));

        points = rectangle(1386,2820,794,2228);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/mask_circle.png", context));
        templates.add(createTemplateItem("g2_7", ImageResource.ScaleType.TITLE, "template/new/2/g2_7.png", templateList, borderColor, count++, padding));

        // g2_8: a 1411 by 1236 box on the left and a taller 1496 by 1436 box on the right, each
        // with its own mask.
        templateList = new ArrayList<>();
        points = rectangle(178,1589,985,2221);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_8/img2_8_1.png", context));

        points = rectangle(1380,2876,817,2253);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_8/img2_8_2.png", context));
        templates.add(createTemplateItem("g2_8", ImageResource.ScaleType.TITLE, "template/new/2/g2_8.png", templateList, borderColor, count++, padding));

        // g2_n_15: halves split by a slanted line from (2040, 0) to (1020, 3060), with both ends
        // on vertical group 1.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(controlPoint(2040,0,1,0));
        points.add(controlPoint(1020, 3060,1,0));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(2040,0,1,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(controlPoint(1020, 3060,1,0));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_15", ImageResource.ScaleType.TITLE, "template/g2_5.png", templateList, borderColor, count++, padding));

        // g2_n_16: the opposite slant, from (1020, 0) to (2040, 3060).
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(controlPoint(1020,0,1,0));
        points.add(controlPoint(2040, 3060,1,0));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(1020,0,1,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(controlPoint(2040, 3060,1,0));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_16", ImageResource.ScaleType.TITLE, "template/g2_6.png", templateList, borderColor, count++, padding));

        // Five 2-photo packs placed between the hand-built items.
        templates.add(createPackTemplate("g2_24", "template/2/3/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_28", "template/2/7/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_29", "template/2/8/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_30", "template/2/9/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_31", "template/2/10/", 2, 1, "2", padding, borderColor));
        // Moves the counter past the five pack items just appended.
        count += 5;

        // g2_13: two tall masked boxes, 993 by 1895 on the left and 991 by 1894 raised on the
        // right.
        templateList = new ArrayList<>();
        points = rectangle(479,1472,896,2791);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_13/img2_13_1.png", context));

        points = rectangle(1593,2584,271,2165);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_13/img2_13_2.png", context));
        templates.add(createTemplateItem("g2_13", ImageResource.ScaleType.TITLE, "template/new/2/g2_13.png", templateList, borderColor, count++, padding));

        // g2_14: two wide masked boxes, 1894 by 1093 above and 1894 by 993 below, the lower one
        // shifted left.
        templateList = new ArrayList<>();
        points = rectangle(934,2828,474,1567);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_14/img2_14_1.png", context));

        points = rectangle(232,2126,1594,2587);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_14/img2_14_2.png", context));
        templates.add(createTemplateItem("g2_14", ImageResource.ScaleType.TITLE, "template/new/2/g2_14.png", templateList, borderColor, count++, padding));

        // g2_n_13: halves split by a line from (0, 1020) down to (3060, 2040), with both ends on
        // horizontal group 1.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(controlPoint(3060,2040,0,1));
        points.add(controlPoint(0,1020,0,1));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(0,1020,0,1));
        points.add(controlPoint(3060,2040,0,1));
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_13", ImageResource.ScaleType.TITLE, "template/g2_4.png", templateList, borderColor, count++, padding));

        // g2_n_14: the opposite slant, from (0, 2040) up to (3060, 1020).
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(controlPoint(3060,1020,0,1));
        points.add(controlPoint(0,2040,0,1));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(controlPoint(0,2040,0,1));
        points.add(controlPoint(3060,1020,0,1));
        points.add(point(3060, 3060));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_14", ImageResource.ScaleType.TITLE, "template/g2_3.png", templateList, borderColor, count++, padding));

        // g2_n_x: a 1970 by 1230 box at the top left and one of the same size shifted right below
        // it.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(240,200));
        points.add(point(2210,200));
        points.add(point(2210,1430));
        points.add(point(240,1430));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(830,1630));
        points.add(point(2800,1630));
        points.add(point(2800,2860));
        points.add(point(830,2860));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_x", ImageResource.ScaleType.TITLE, "template/Artboard2_1.png", templateList, borderColor, count++, padding));

        // g2_n_7: two heart-masked boxes, a large one at the top left and a smaller one at the
        // bottom right, overlapping where x is 1682 to 2316 and y is 1723 to 2127.
        templateList = new ArrayList<>();
        points = rectangle(108,2316,208,2127);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/mask_heart1.png", context));

        points = rectangle(1682, 2950, 1723, 2869);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/mask_heart1.png", context));
        templates.add(createTemplateItem("g2_n_7", ImageResource.ScaleType.TITLE, "template/g2_n_7.png", templateList, borderColor, count++, padding));

        // g2_n_8: a full-canvas background with an 847 square near the bottom-right corner, the
        // square marked editable and not adjustable.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1744,1744));
        points.add(point(2591,1744));
        points.add(point(2591,2591));
        points.add(point(1744,2591));
        template = new CollageTemplate(points,
                borderColor, padding, borderSize);
        template.setEditable(true);
        template.setAdjustable(false);
        templateList.add(template);
        templates.add(createTemplateItem("g2_n_8", ImageResource.ScaleType.TITLE, "template/g2_n_8.png", templateList, borderColor, count++, padding));

        // g2_n_9: a background plus the same diamond, tips 1190 from the centre, as the first
        // diamond of g3_n_4.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1530, 340));
        points.add(point(2720, 1530));
        points.add(point(1530, 2720));
        points.add(point(340, 1530));
        template = new CollageTemplate(points,
                borderColor, padding, borderSize);
        template.setEditable(true);
        template.setAdjustable(false);
        templateList.add(template);
        templates.add(createTemplateItem("g2_n_9", ImageResource.ScaleType.TITLE, "template/g2_n_9.png", templateList, borderColor, count++, padding));

        // g2_n_10: a background plus a downward-pointing triangle with a 2264-wide top edge at y
        // 760 and its tip at (1530, 2720).
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(398,760));
        points.add(point(2662,760));
        points.add(point(1530,2720));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_10", ImageResource.ScaleType.TITLE, "template/g2_n_10.png", templateList, borderColor, count++, padding));

        // g2_n_11: a background plus a hexagon with points at the top and bottom, spanning x 450
        // to 2610; it is editable and not adjustable.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(450,906));
        points.add(point(1530,284));
        points.add(point(2610,906));
        points.add(point(2610,2154));
        points.add(point(1530,2777));
        points.add(point(450,2154));
        template = new CollageTemplate(points,
                borderColor, padding, borderSize);
        template.setEditable(true);
        template.setAdjustable(false);
        templateList.add(template);
        templates.add(createTemplateItem("g2_n_11", ImageResource.ScaleType.TITLE, "template/g2_n_11.png", templateList, borderColor, count++, padding));

        // g2_n_12: a background plus one eight-vertex outline built from nearly the same vertices
        // as the two halves of g3_n_6, here as a single cell.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(386, 932));
        points.add(point(926, 475));
        points.add(point(1530, 776));
        points.add(point(2133, 475));
        points.add(point(2674, 932));
        points.add(point(2674, 1740));
        points.add(point(1530, 2756));
        points.add(point(386, 1740));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_12", ImageResource.ScaleType.TITLE, "template/g2_n_12.png", templateList, borderColor, count++, padding));

        // g2_n_6: two quadrilaterals meeting along x 1530, their outer top corners lowered to y
        // 682 and the seam's bottom raised to y 2478.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0, 682));
        points.add(point(1530, 0));
        points.add(point(1530, 2478));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1530, 0));
        points.add(point(3060, 682));
        points.add(point(3060, 3060));
        points.add(point(1530, 2478));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_n_6", ImageResource.ScaleType.TITLE, "template/g2_n_6.png", templateList, borderColor, count++, padding));

        // g2_n_4: top and bottom bands 1872 tall that overlap by 684 between y 1188 and 1872, each
        // shaped by its own mask.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060,1872));
        points.add(point(0, 1872));
        templateList.add(new CollageTemplate(points, 0, padding, padding, "template/mask/2/g2_n_4/img1.png", context));

        points = new ArrayList<>();
        points.add(point(0,1188));
        points.add(point(3060, 1188));
        points.add(point(3060,3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_n_4/img2.png", context));

        templates.add(createTemplateItem("g2_n_4", ImageResource.ScaleType.TITLE, "template/g2_n_4.png", templateList, borderColor, count++, padding));

        // g2_n_5: the same overlap turned sideways, x 0 to 1872 and x 1188 to 3060.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0, 0));
        points.add(point(1872, 0));
        points.add(point(1872,3060));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points, 0, padding, padding, "template/mask/2/g2_n_5/1.png", context));

        points = new ArrayList<>();
        points.add(point(1188,0));
        points.add(point(3060, 0));
        points.add(point(3060,3060));
        points.add(point(1188, 3060));
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_n_5/2.png", context));

        templates.add(createTemplateItem("g2_n_5", ImageResource.ScaleType.TITLE, "template/g2_n_5.png", templateList, borderColor, count++, padding));

        // g2_x_2: the mirror of g2_n_x, with the upper box shifted right and the lower one at the
        // left.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(830,200));
        points.add(point(2800,200));
        points.add(point(2800,1430));
        points.add(point(830,1430));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(240,1630));
        points.add(point(2210,1630));
        points.add(point(2210,2860));
        points.add(point(240,2860));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_x_2", ImageResource.ScaleType.TITLE, "template/Artboard2_2.png", templateList, borderColor, count++, padding));

        // g2_x_3: two 1250 by 1980 boxes, the left one lower than the right.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(170,880));
        points.add(point(1420,880));
        points.add(point(1420,2860));
        points.add(point(170,2860));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1610,210));
        points.add(point(2860,210));
        points.add(point(2860,2190));
        points.add(point(1610,2190));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_x_3", ImageResource.ScaleType.TITLE, "template/Artboard2_3.png", templateList, borderColor, count++, padding));

        // g2_x_4: the same two boxes with the right one lower.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(180,210));
        points.add(point(1430,210));
        points.add(point(1430,2190));
        points.add(point(180,2190));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1640,940));
        points.add(point(2890,940));
        points.add(point(2890,2920));
        points.add(point(1640,2920));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_x_4", ImageResource.ScaleType.TITLE, "template/Artboard2_4.png", templateList, borderColor, count++, padding));

        // g2_x_6: two side-by-side columns, 1220 and 1200 wide, both running from y 290 to 2810.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(220,290));
        points.add(point(1440,290));
        points.add(point(1440,2810));
        points.add(point(220,2810));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1640,290));
        points.add(point(2840,290));
        points.add(point(2840,2810));
        points.add(point(1640,2810));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_x_6", ImageResource.ScaleType.TITLE, "template/Artboard2_6.png", templateList, borderColor, count++, padding));

        // g2_x_10: two stacked 2540 by 1250 boxes.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(260,180));
        points.add(point(2800,180));
        points.add(point(2800,1430));
        points.add(point(260,1430));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(260,1620));
        points.add(point(2800,1620));
        points.add(point(2800,2870));
        points.add(point(260,2870));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_x_10", ImageResource.ScaleType.TITLE, "template/Artboard2_10.png", templateList, borderColor, count++, padding));

        // g2_n_1: upper and lower cells split by a zig-zag that alternates between y 1310 and 1747
        // about every 437 units; curvePoint tags chosen corners with kind 1, and the two cells tag
        // different corners along the same line.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(0,1310));
        points.add(curvePoint(437, 1747, true));
        points.add(curvePoint(874, 1310, true));
        points.add(point(1310, 1747));
        points.add(point(1747, 1310));
        points.add(point(2184, 1747));
        points.add(curvePoint(2620, 1310, true));
        points.add(curvePoint(3060, 1747, true));
        points.add(point(3060,0));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));

        points = new ArrayList<>();
        // The lower cell starts at the bottom-left corner, climbs to the zig-zag, walks right
        // along it and closes through the bottom-right corner.
        points.add(point(0,3060));
        points.add(curvePoint(0, 1310, true));
        points.add(curvePoint(437, 1747, true));
        points.add(point(874, 1310));
        points.add(point(1310, 1747));
        points.add(point(1747, 1310));
        points.add(curvePoint(2184, 1747, true));
        points.add(curvePoint(2620, 1310, true));
        points.add(point(3060, 1747));
        points.add(point(3060,3060));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));
        templates.add(createTemplateItem("g2_n_1", ImageResource.ScaleType.TITLE, "template/g2_n_1.png", templateList, borderColor, count++, padding));

        // g2_n_2: a staircase split with steps 765 wide and tall through (765, 2295), (1530, 1530)
        // and (2295, 765), leaving the upper-left cell above the steps.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(0,3060));
        points.add(curvePoint(765, 3060, true));
        points.add(curvePoint(765, 2295, true));
        points.add(point(1530, 2295));
        points.add(point(1530, 1530));
        points.add(point(2295, 1530));
        points.add(curvePoint(2295, 765, true));
        points.add(curvePoint(3060, 765, true));
        points.add(point(3060,0));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));

        // The lower-right cell repeats the stair corners but tags (1530, 2295) and (2295, 1530) as
        // curve points, where the upper cell used plain points.
        points = new ArrayList<>();
        points.add(point(765, 3060));
        points.add(curvePoint(765, 2295, true));
        points.add(curvePoint(1530, 2295, true));
        points.add(point(1530, 1530));
        points.add(curvePoint(2295, 1530, true));
        points.add(curvePoint(2295, 765, true));
        points.add(point(3060, 765));
        points.add(point(3060, 3060));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));
        templates.add(createTemplateItem("g2_n_2", ImageResource.ScaleType.TITLE, "template/g2_n_2.png", templateList, borderColor, count++, padding));

        // g2_n_3: a staircase written on a 1024 grid and mapped to 3060 by the scaled helpers, so
        // 256 becomes 765, 768 becomes 2295 and 1024 becomes 3060; its steps run from (0, 765)
        // down to (2295, 3060), the opposite direction to g2_n_2.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(scaledPoint(0,0));
        points.add(scaledPoint(1024,0));
        points.add(scaledPoint(1024,1024));
        points.add(scaledCurvePoint(768,1024,true));
        points.add(scaledCurvePoint(768,768,true));
        points.add(scaledPoint(512,768));
        points.add(scaledPoint(512,512));
        points.add(scaledPoint(256,512));
        points.add(scaledCurvePoint(256,256,true));
        points.add(scaledCurvePoint(0,256,true));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));

        points = new ArrayList<>();
        points.add(scaledPoint(0,256));
        points.add(scaledCurvePoint(256,256,true));
        points.add(scaledCurvePoint(256,512,true));
        points.add(scaledPoint(512,512));
        points.add(scaledCurvePoint(512,768,true));
        points.add(scaledCurvePoint(768,768,true));
        points.add(scaledPoint(768,1024));
        points.add(scaledPoint(0,1024));
        templateList.add(new CollageTemplate(points,
                10, padding, borderSize));
        templates.add(createTemplateItem("g2_n_3", ImageResource.ScaleType.TITLE, "template/g2_n_3.png", templateList, borderColor, count++, padding));

        // g2_9: two wide masked boxes stacked, overlapping between y 1365 and 1725.
        templateList = new ArrayList<>();
        points = rectangle(60,3001,61,1725);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_9/img2_9_1.png", context));

        points = rectangle(60,2998,1365,3007);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_9/img2_9_2.png", context));
        templates.add(createTemplateItem("g2_9", ImageResource.ScaleType.TITLE, "template/new/2/g2_9.png", templateList, borderColor, count++, padding));

        // g2_10: two tall masked boxes side by side, overlapping between x 1346 and 1691.
        templateList = new ArrayList<>();
        points = rectangle(59,1691,59,2998);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_10/img2_10_1.png", context));

        points = rectangle(1346,3007,60,2999);
        templateList.add(new CollageTemplate(points,
                0, padding, padding, "template/mask/2/g2_10/img2_10_2.png", context));
        templates.add(createTemplateItem("g2_10", ImageResource.ScaleType.TITLE, "template/new/2/g2_10.png", templateList, borderColor, count++, padding));

        // g2_18: a background plus a 917 square near the top left, editable and not adjustable.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        // With left equal to top and right equal to bottom, rectangle gives a square: corners
        // (582, 582), (1499, 582), (1499, 1499) and (582, 1499).
        points = rectangle(582,1499,582,1499);
        template = new CollageTemplate(points,
                borderColor, padding, borderSize);
        template.setEditable(true);
        template.setAdjustable(false);
        templateList.add(template);
        templates.add(createTemplateItem("g2_18", ImageResource.ScaleType.TITLE, "template/new/2/g2_18.png", templateList, borderColor, count++, padding));

        // g2_19: the same layout with a 1145 square from 957 to 2102 on both axes, centred near
        // 1530.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 3060));
        points.add(point(0,3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = rectangle(957,2102,957,2102);
        template = new CollageTemplate(points,
                borderColor, padding, borderSize);
        template.setEditable(true);
        template.setAdjustable(false);
        templateList.add(template);
        templates.add(createTemplateItem("g2_19", ImageResource.ScaleType.TITLE, "template/new/2/g2_19.png", templateList, borderColor, count++, padding));

        // g2_20: a 1530 square at the top left and an L-shaped six-vertex cell covering the rest
        // of the canvas.
        templateList = new ArrayList<>();
        points = rectangle(0, 1530, 0, 1530);
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = new ArrayList<>();
        points.add(point(1530,0));
        points.add(point(3060, 0));
        points.add(point(3060,3060));
        // The L is traced from the top of the divider: across the top, down the right side, along
        // the bottom, up to (0, 1530) and in to the shared corner (1530, 1530).
        points.add(point(0, 3060));
        points.add(point(0,1530));
        points.add(point(1530,1530));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_20", ImageResource.ScaleType.TITLE, "template/new/2/g2_20.png", templateList, borderColor, count++, padding));

        // g2_21: an L-shaped cell over everything except the bottom-right quadrant, which is its
        // own square cell.
        templateList = new ArrayList<>();
        points = new ArrayList<>();
        points.add(point(0,0));
        points.add(point(3060,0));
        points.add(point(3060, 1530));
        points.add(point(1530,1530));
        points.add(point(1530, 3060));
        points.add(point(0, 3060));
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));

        points = rectangle(1530, 3060, 1530, 3060);
        templateList.add(new CollageTemplate(points,
                borderColor, padding, borderSize));
        templates.add(createTemplateItem("g2_21", ImageResource.ScaleType.TITLE, "template/new/2/g2_21.png", templateList, borderColor, count++, padding));

        // The last five 2-photo packs, closing group 2.
        templates.add(createPackTemplate("g2_22", "template/2/1/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_23", "template/2/2/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_25", "template/2/4/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_26", "template/2/5/", 2, 1, "2", padding, borderColor));
        templates.add(createPackTemplate("g2_27", "template/2/6/", 2, 1, "2", padding, borderColor));
        return count + 4;
    }

    /**
     * Maps a coordinate from a 1024 grid onto the 3060 canvas: 2.9882812 is 3060 / 1024 as a
     * float, and adding 0.5 before truncation rounds, so 256 gives 765, 512 gives 1530 and 1024
     * gives 3060.
     */
    protected Vertex scaledPoint(int x, int y) {
        Vertex node = new Vertex();
        float scaleSize = 2.9882812f;
        node.setPosition(new Point((int) (x * scaleSize + 0.5f), (int) (scaleSize * y + 0.5f )));
        return node;
    }

    /**
     * With a scale of 1.0 and the non-negative integers used here, x + 0.5 truncates back to x, so
     * the position is stored unchanged.
     */
    protected Vertex point(int x, int y) {
        Vertex node = new Vertex();
        float scaleSize = 1.0f;
        node.setPosition(new Point((int) (x * scaleSize + 0.5f), (int) (scaleSize * y + 0.5f )));
        return node;
    }

    /**
     * Stores the position as given, without rounding, and tags the vertex with a vertical and a
     * horizontal group number; the callers give 0 in a direction where the vertex lies on the
     * canvas edge and the same number to vertices on the same divider.
     */
    protected Vertex controlPoint(int x, int y, int vertical, int horizontal) {
        Vertex node = new Vertex();
        node.setPosition(new Point(x, y));
        node.setVerticalGroup(vertical);
        node.setHorizontalGroup(horizontal);
        return node;
    }

    /**
     * Same 1024-to-3060 mapping as scaledPoint; isCurve true sets kind 1, while false leaves the
     * kind a new Vertex starts with. Every call here passes true.
     */
    protected Vertex scaledCurvePoint(int x, int y, boolean isCurve) {
        Vertex node = new Vertex();
        float scaleSize = 2.9882812f;
        Point point = new Point((int) (x * scaleSize + 0.5f), (int) (scaleSize * y + 0.5f ));
        if (isCurve) {
            node.setKind(1);
        }
        node.setPosition(point);
        return node;
    }

    /**
     * Takes the left and right x, then the top and bottom y, not two corner points. The corners
     * are emitted top-left, top-right, bottom-right, bottom-left.
     */
    protected List<Vertex> rectangle(int left, int right, int top, int bottom) {
        // Each corner goes through point, so the values are kept as given; rectangle(371, 1355,
        // 371, 1355) yields a 984 square in the top-left quadrant.
        List<Vertex> points = new ArrayList<>();
        points.add(point(left, top));
        points.add(point(right, top));
        points.add(point(right, bottom));
        points.add(point(left, bottom));
        return points;
    }

    /**
     * Unscaled twin of scaledCurvePoint, used by g2_n_1 and g2_n_2 for coordinates already on the
     * 3060 canvas.
     */
    protected Vertex curvePoint(int x, int y, boolean isCurve) {
        Vertex node = new Vertex();
        float scaleSize = 1.0f;
        Point point = new Point((int) (x * scaleSize + 0.5f), (int) (scaleSize * y + 0.5f ));
        if (isCurve) {
            node.setKind(1);
        }
        node.setPosition(point);
        return node;
    }

    /**
     * Creates a folder-backed item that names asset files instead of listing cells. folder must
     * end with a slash because icon.png and TemplateInfo.xml are appended directly, so
     * template/3/2/ yields template/3/2/icon.png. type becomes the photo count and padding sets
     * the border width and both spacings; unlike createTemplateItem, it also stores the context on
     * the item.
     */
    CollageItem createPackTemplate(String name, String folder, int type, int version, String category, int padding, int borderColor) {
        CollageItem item = new CollageItem();
        item.setContext(context);
        item.setName(name);
        item.setTemplatePath(folder);
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);
        item.setPhotoCount(type);
        item.setIconFileName(folder + "icon.png");
        item.setTemplateInfoFileName(folder + "TemplateInfo.xml");
        item.setTemplateInfoSource(ImageSource.ASSERT);
        item.setBorderWidth(padding);
        item.setSpace(padding);
        item.setHorizontalSpace(padding);
        return item;
    }
}
