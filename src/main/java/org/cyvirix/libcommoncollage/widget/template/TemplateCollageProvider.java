/*
 * Builds and serves the collage layouts for one photo-count group. A constructor converts a 20 dp
 * gap to pixels and calls buildTemplates, which clears the shared templates list and refills it:
 * groups 1 to 4 are laid out here and in buildGroupTwo, groups 5 to 15 go to a
 * CollageTemplateBuilder, and any other value leaves the list empty. Each inline layout is a
 * CollageItem whose CollageTemplate cells are vertex outlines on a 0 to 3060 square, built with
 * the vertex helpers at the end. Folder-based layouts come from createPageTemplate, and in groups
 * 1 to 4 each layout's cell or photo count equals the group number. Callers read the finished list
 * by position through getCount, getRes and getCollageItem, and a canvas size affects only group 1,
 * and only if it is set before buildTemplates runs.
 */
package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.storage.ImageSource;
import org.calmebex.lib.util.DisplayUtils;

/**
 * Acts as an ImageBgResourceManager by exposing the templates list by position. The order in which
 * buildTemplates appends items is therefore exactly the index order that getRes and getCollageItem
 * hand out.
 */
public class TemplateCollageProvider implements ImageBgResourceManager {
    /**
     * Kept for the mask-backed CollageTemplate constructors, for each CollageTemplateBuilder
     * created in buildTemplates, and for createPageTemplate, which stores it on every folder-based
     * item.
     */
    private Context context;
    /**
     * Zero means no canvas size is known; group 1 adds its aspect-fitted frame only when both
     * sides are positive. These initializers run before any constructor body, so a size set by the
     * second constructor is not reset to zero.
     */
    private int canvasWidth = 0;
    private int canvasHeight = 0;

    /**
     * Returns the same item as getCollageItem, including null when the list is empty, so the
     * interface and direct callers see identical results.
     */
    @Override
    public ResourceItem getRes(int i) {
        return getCollageItem(i);
    }

    /**
     * Only stores the size and does not rebuild. A size set after construction takes effect only
     * once buildTemplates is called again with group 1, because the fitted frame is computed
     * during that build.
     */
    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    /**
     * Never sets a canvas size, so in group 1 the aspect-fitted frame is skipped and the list
     * starts with the 30-inset square. The same pixel gap is passed as both the first and second
     * spacing arguments of buildTemplates.
     */
    public TemplateCollageProvider(Context context, int group) {
        this.context = context;
        // The pixel value of a 0 dp margin becomes the border width of most layouts and, in some
        // layouts, the second argument of each CollageTemplate.
        int canvasMargin = DisplayUtils.dpToPx(context, 0.0f);
        int space = DisplayUtils.dpToPx(context, 20.0f);
        buildTemplates(space, space, canvasMargin, group);
    }

    /**
     * Like the first constructor, but it can give group 1 a canvas size before the templates are
     * built, so that group's list starts with the frame fitted to that size.
     */
    public TemplateCollageProvider(Context context, int group, int width, int height) {
        this.context = context;
        int canvasMargin = DisplayUtils.dpToPx(context, 0.0f);
        int space = DisplayUtils.dpToPx(context, 20.0f);
        // Width and height are read only for group 1; other groups ignore them. If either is zero
        // the fallback is 300x400, which is taller than wide, so the fitted frame becomes 2295 by
        // 3060, offset 382 from the left.
        if (group == 1) {
            if (width != 0 && height != 0) {
                setCanvasSize(width, height);
            } else {
                setCanvasSize(300, 400);
            }
        }
        // Must come after setCanvasSize, because the group 1 branch reads canvasWidth and
        // canvasHeight while it builds.
        buildTemplates(space, space, canvasMargin, group);
    }

    /**
     * Wraps a list of cells into a CollageItem. The same asset path serves as both icon and image
     * file, and the one space value is used for horizontal, vertical and general spacing. The
     * width argument becomes the border width, so callers pass either the fixed 10 or the
     * converted canvasMargin.
     */
    protected CollageItem createTemplate(String name, ImageResource.ScaleType imageFitType, String iconPath, List<CollageTemplate> collageTemplates, int width, int index, int space) {
        CollageItem item = new CollageItem();

        item.setName(name);

        item.setIconFileName(iconPath);
        // The icon uses the same ASSERT source type that createPageTemplate gives its icons, and
        // the image below uses it too.
        item.setIconType(ResourceItem.ImageSourceType.ASSERT);

        item.setHorizontalSpace(space);
        item.setVerticalSpace(space);

        // The list is stored on the item, so callers must not reuse it for another layout; every
        // layout in this class starts from a newly allocated list before adding cells.
        item.setCollageTemplates(collageTemplates);

        item.setBorderWidth(width);
        item.setSpace(space);

        item.setImageFileName(iconPath);
        item.setImageType(ResourceItem.ImageSourceType.ASSERT);

        item.setScaleType(imageFitType);
        return item;
    }

    /**
     * Counts what the last buildTemplates call produced. This is zero for groups that match no
     * branch, or whose builder adds nothing.
     */
    @Override
    public int getCount() {
        return templates.size();
    }

    /**
     * Returns null only when the list is empty. Otherwise i must lie between 0 and getCount() - 1,
     * because List.get throws IndexOutOfBoundsException for any other index.
     */
    public CollageItem getCollageItem(int i) {
        return templates != null && templates.size() > 0 ? templates.get(i) : null;
    }


    /**
     * Shared output of every build step: buildTemplates, buildGroupTwo and the
     * CollageTemplateBuilder calls all append to this one list. The initializer runs before the
     * constructors' bodies, even though it is declared below them.
     */
    private List<CollageItem> templates = new ArrayList<CollageItem>();

    /**
     * 构建模板的模板数据
     */
    public void buildTemplates(int space2, int space, int canvasMargin, int group) {

        // Clearing first makes the method repeatable: a second call replaces the list instead of
        // appending to it. If group matches none of the branches below, the list is simply left
        // empty.
        templates.clear();

        // These four values are filled only by the aspect-fitted frame in group 1. The list and
        // template variables below are reassigned for every layout, never shared.
        int width = 0;
        int height = 0;
        int w = 0;
        int h = 0;
        List<CollageTemplate> collageTemplates = new ArrayList<CollageTemplate>();
        CollageTemplate collageTemplate = new CollageTemplate();
        List<Vertex> vertices = new ArrayList<Vertex>();

        // Every group 1 layout holds a single cell, and each is appended in the order written
        // here.
        if (group == 1) {

            int startIndex = 0;

            // a single frame fitted to the canvas aspect ratio, centred on the 3060 square
            if (canvasWidth > 0 && canvasHeight > 0) {
                // Shifts the running counter by one so that the layouts after the fitted frame
                // receive the next values; the counter is passed only to createTemplate.
                startIndex = 1;
                // The longer canvas side maps to 3060, and the shorter side is scaled and rounded
                // by adding 0.5 before truncation. For 300x400, width = 3060*300/400 = 2295, and w
                // = (3060-2295)/2 = 382 because integer division drops the half. The cell
                // therefore spans x 382 to 2677 and y 0 to 3060.
                if (canvasHeight > canvasWidth) {
                    height = 3060;
                    width = (int) (3060.0f * canvasWidth / canvasHeight + 0.5f);
                    h = 0;
                    w = (3060 - width) / 2;
                } else {
                    width = 3060;
                    height = (int) (3060.0f * canvasHeight / canvasWidth + 0.5f);
                    w = 0;
                    h = (3060 - height) / 2;
                }
                collageTemplates = new ArrayList<CollageTemplate>();
                vertices = new ArrayList<Vertex>();
                // Corners are listed top-left, top-right, bottom-right, bottom-left, with y
                // growing downward. Every rectangular cell in this class uses this same order,
                // including those built by rectangle.
                vertices.add(vertex(w, h));
                vertices.add(vertex(w + width, h));
                vertices.add(vertex(w + width, h + height));
                vertices.add(vertex(w, h + height));
                // Unlike the other single-cell layouts, this one passes 0 for all three numeric
                // CollageTemplate arguments instead of 10, 30, 30 or 10, 0, 0.
                collageTemplate = new CollageTemplate(vertices, 0, 0, 0);
                collageTemplates.add(collageTemplate);
                // Border width is the fixed 10 rather than canvasMargin. Because this item is
                // added first, it takes index 0 of the list whenever a canvas size is known.
                templates.add(createTemplate("g1_n_c", ImageResource.ScaleType.TITLE, "template/g1_n_c.png", collageTemplates, 10, 0, space));
            }

            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
            // An inset square with 30 units on every side, running from 30 to 3030 on both axes,
            // which leaves a cell 3000 wide.
            vertices.add(vertex(30, 30));
            vertices.add(vertex(3030, 30));
            vertices.add(vertex(3030, 3030));
            vertices.add(vertex(30, 3030));
            // Group 1 passes fixed numbers to CollageTemplate instead of the space parameters, so
            // in this group the dp-derived gap reaches only createTemplate.
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_1", ImageResource.ScaleType.TITLE, "template/g1_1.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
            // The outline is the whole 0 to 3060 square, so the visible shape comes from the heart
            // mask asset, not from the vertices.
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30, "template/mask/mask_heart.png", context);
            // The mask file is given to the constructor; an enabled cell is cut by it.
            collageTemplate.setEnabled(true);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_6", ImageResource.ScaleType.TITLE, "template/g1_n_6.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            // Same full-square outline as the heart layout, shaped instead by the circle mask
            // asset.
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30, "template/mask/mask_circle.png", context);
            collageTemplate.setEnabled(true);
            // Among the masked single-cell layouts, only this one is also marked not adjustable.
            collageTemplate.setAdjustable(false);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_5", ImageResource.ScaleType.TITLE, "template/g1_n_5.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            // An eight-point outline taken from the frame note below. It starts at the upper left,
            // dips to (1532,686) between two peaks, runs down the right side to the tip at
            // (1533,2676), and returns up the left side.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="933,386;1532,686;2133,386;2680,850;2680,1653;1533,2676;386,1653;386,850"/>
            vertices.add(vertex(933, 386));
            vertices.add(vertex(1532, 686));
            vertices.add(vertex(2133, 386));
            vertices.add(vertex(2680, 850));
            vertices.add(vertex(2680, 1653));
            vertices.add(vertex(1533, 2676));
            vertices.add(vertex(386, 1653));
            vertices.add(vertex(386, 850));
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_1", ImageResource.ScaleType.TITLE, "template/g1_n_1.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            // A diamond centred on (1530,1530) whose four points each lie 1220 from the centre
            // along an axis.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1530,310;2750,1530;1530,2750;310,1530"/>
            vertices.add(vertex(1530, 310));
            vertices.add(vertex(2750, 1530));
            vertices.add(vertex(1530, 2750));
            vertices.add(vertex(310, 1530));
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_2", ImageResource.ScaleType.TITLE, "template/g1_n_2.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            // A hexagon with points at top (1530,310) and bottom (1530,2750); its left and right
            // sides are vertical, at x 409 and x 2650.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1530,310;2650,920;2650,2138;1530,2750;409,2138;409,920"/>
            vertices.add(vertex(1530, 310));
            vertices.add(vertex(2650, 920));
            vertices.add(vertex(2650, 2138));
            vertices.add(vertex(1530, 2750));
            vertices.add(vertex(409, 2138));
            vertices.add(vertex(409, 920));
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_3", ImageResource.ScaleType.TITLE, "template/g1_n_3.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            // A slanted four-point cell: the top edge runs from 852 to 2994 and the bottom edge
            // from 63 to 2207, so the two edges are about 2142 wide and leaning left.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="852,64;2994,64;2207,2994;63,2994"/>
            vertices.add(vertex(852, 64));
            vertices.add(vertex(2994, 64));
            vertices.add(vertex(2207, 2994));
            vertices.add(vertex(63, 2994));
            collageTemplate = new CollageTemplate(vertices, 10, 30, 30);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_n_4", ImageResource.ScaleType.TITLE, "template/g1_n_4.png", collageTemplates, 10, startIndex, space));
            startIndex++;

            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 0, 0, 0);
            collageTemplates.add(collageTemplate);


            startIndex++;

            // From here on, group 1 passes canvasMargin as the border width instead of 10, and
            // gives CollageTemplate 10, 0, 0. This cell is a full-height vertical strip from x 500
            // to 2560, 2060 wide.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="500,0;2560,0;2560,3060;500,3060"/>
            vertices.add(vertex(500, 0));
            vertices.add(vertex(2560, 0));
            vertices.add(vertex(2560, 3060));
            vertices.add(vertex(500, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, 0, 0);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_3", ImageResource.ScaleType.TITLE, "template/g1_3.png", collageTemplates, canvasMargin, startIndex, space));
            startIndex++;

            // The same 2060-unit strip turned horizontal: it spans y 500 to 2560 across the full
            // width.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="0,500;3060,500;3060,2560;0,2560"/>
            vertices.add(vertex(0, 500));
            vertices.add(vertex(3060, 500));
            vertices.add(vertex(3060, 2560));
            vertices.add(vertex(0, 2560));
            collageTemplate = new CollageTemplate(vertices, 10, 0, 0);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_4", ImageResource.ScaleType.TITLE, "template/g1_4.png", collageTemplates, canvasMargin, startIndex, space));
            startIndex++;

            // A narrower full-height strip from x 750 to 2310, 1560 wide and centred on 1530.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="750,0;2310,0;2310,3060;750,3060"/>
            vertices.add(vertex(750, 0));
            vertices.add(vertex(2310, 0));
            vertices.add(vertex(2310, 3060));
            vertices.add(vertex(750, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, 0, 0);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_5", ImageResource.ScaleType.TITLE, "template/g1_5.png", collageTemplates, canvasMargin, startIndex, space));
            startIndex++;

            // A square inset 300 on every side, 2460 units across and centred on the canvas.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="300,300;2760,300;2760,2760;300,2760"/>
            vertices.add(vertex(300, 300));
            vertices.add(vertex(2760, 300));
            vertices.add(vertex(2760, 2760));
            vertices.add(vertex(300, 2760));
            collageTemplate = new CollageTemplate(vertices, 10, 0, 0);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g1_10", ImageResource.ScaleType.TITLE, "template/g1_10.png", collageTemplates, canvasMargin, startIndex, space));
            startIndex++;


        } else if (group == 2) {
            //双图
            int startIndex = 0;
            // Group 2 is built in a separate method that appends to the same templates list and
            // continues the running counter from zero.
            startIndex = buildGroupTwo(space2, space, canvasMargin, startIndex);
        } else if (group == 3) {
            // 3图
            //布局5
            collageTemplates = new ArrayList<CollageTemplate>();
            // A left half at full height beside a right half cut at y=1530. Points on the divider
            // x=1530 carry vertical index 1 and points on y=1530 carry horizontal index 1, while 0
            // marks a coordinate on the outer edge. Plain corners on the outer edge use vertex and
            // so carry no indices.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            // The two spacing arguments come from space and space2, which are equal when called
            // from either constructor. Every group 3 grid layout passes the fixed 10 as the second
            // argument.
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            // Group 3 passes literal numbers to createTemplate instead of a counter. These numbers
            // do not have to match positions in the list, since the page templates are interleaved
            // with the inline layouts.
            templates.add(createTemplate("g3_5", ImageResource.ScaleType.TITLE, "template/g3_5.png", collageTemplates, canvasMargin, 0, space));

            //布局6
            collageTemplates = new ArrayList<CollageTemplate>();
            // The mirror of the previous layout: the left column is split at y=1530 into two
            // squares, and the right half stays whole. The shared point (1530,1530) carries both
            // indices.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_6", ImageResource.ScaleType.TITLE, "template/g3_6.png", collageTemplates, canvasMargin, 1, space));

            //布局8
            collageTemplates = new ArrayList<CollageTemplate>();
            // Two squares across the top, split at x=1530, and one full-width cell below y=1530.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            // This outer corner is written with typedVertex and both indices 0, and so is the
            // bottom-left corner of the lower cell. Elsewhere, plain vertex is used for such
            // corners.
            vertices.add(typedVertex(3060, 0, 0, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(0, 3060, 0, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_8", ImageResource.ScaleType.TITLE, "template/g3_8.png", collageTemplates, canvasMargin, 2, space));

            //布局7
            collageTemplates = new ArrayList<CollageTemplate>();
            // A full-width top cell above two squares. Only the lower cells share the vertical
            // divider at x=1530, so that index appears only in their points.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_7", ImageResource.ScaleType.TITLE, "template/g3_7.png", collageTemplates, canvasMargin, 3, space));

            collageTemplates = new ArrayList<CollageTemplate>();
            // rectangle takes the x range first and then the y range, so this cell spans x 68 to
            // 2992 and y 68 to 1613. Each masked cell here passes 0 and the same space twice
            // instead of 10 with space2.
            vertices = (rectangle(68, 2992, 68, 1613));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_9/img_1.png", context));
            // The lower cell, spanning y 1428 to 2991, overlaps the upper one between y 1428 and
            // 1613. How much of each shows is decided by its mask image, not by the rectangle.
            vertices = (rectangle(68, 2992, 1428, 2991));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_9/img_2.png", context));
            // A smaller central cell, 1350 by 1121, lies on top of both bands. The list order is
            // also the order of the cells in the item.
            vertices = (rectangle(855, 2205, 925, 2046));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_9/img_3.png", context));
            templates.add(createTemplate("g3_n_9", ImageResource.ScaleType.TITLE, "template/g3_n_9.png", collageTemplates, canvasMargin, 4, space));


            collageTemplates = new ArrayList<CollageTemplate>();
            // The same three-cell pattern as the previous layout, with its own masks. The top band
            // here ends lower, at y 1644.
            vertices = (rectangle(69, 2992, 68, 1644));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_10/img_1.png", context));
            vertices = (rectangle(69, 2992, 1428, 2991));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_10/img_2.png", context));
            // The central cell is a square 1028 units on each side, spanning 1016 to 2044 on both
            // axes.
            vertices = (rectangle(1016, 2044, 1016, 2044));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/3/g3_n_10/img_3.png", context));
            templates.add(createTemplate("g3_n_10", ImageResource.ScaleType.TITLE, "template/g3_n_10.png", collageTemplates, canvasMargin, 5, space));

            // These folder-based layouts are placed between the inline ones, so they take the next
            // positions in the list. Each declares 3 photos, and its files are found under the
            // given folder.
            templates.add(createPageTemplate("g3p_2", "template/3/2/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_3", "template/3/3/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_4", "template/3/4/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_5", "template/3/5/", 3, 1, "2", space, canvasMargin));

            //第1组第1个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // Three cells cut by two parallel diagonals: a top-left triangle, a middle band, and a
            // bottom-right triangle. The lines run from (0,1530) to (3060,0) and from (0,3060) to
            // (3060,1530). Every point is made with plain vertex, so no vertex carries divider
            // indices.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(0, 1530));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 1530));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 1530));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 3060));
            vertices.add(vertex(3060, 1530));
            vertices.add(vertex(3060, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g3_n_1", ImageResource.ScaleType.TITLE, "template/g3_n_1.png", collageTemplates, canvasMargin, 10, space));


            //第1组第2个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // Three cells meet at (1444,1502), a point on the lower cell's slanted top edge: from
            // (0,1020) that edge rises 1020 over 3060, giving y = 1020 + 1444/3 ≈ 1501 at x 1444.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(2040, 0));
            vertices.add(vertex(1444, 1502));
            vertices.add(vertex(0, 1020));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2040, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 2040));
            vertices.add(vertex(1444, 1502));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 1020));
            vertices.add(vertex(3060, 2040));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g3_n_2", ImageResource.ScaleType.TITLE, "template/g3_n_2.png", collageTemplates, canvasMargin, 11, space));

            //第1组第3个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // Three columns, each 1020 wide, whose top and bottom edges zigzag by 620. The outer
            // columns slope one way and the middle column slopes the other, so neighbouring
            // columns share their slanted boundary points.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 620));
            vertices.add(vertex(1020, 0));
            vertices.add(vertex(1020, 2440));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1020, 0));
            vertices.add(vertex(2040, 620));
            vertices.add(vertex(2040, 3060));
            vertices.add(vertex(1020, 2440));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2040, 620));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 2440));
            vertices.add(vertex(2040, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g3_n_3", ImageResource.ScaleType.TITLE, "template/g3_n_3.png", collageTemplates, canvasMargin, 12, space));

            //第1组第4个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // Three horizontal bands, each 1020 tall. The line y=1020 carries horizontal index 1
            // and y=2040 carries index 2, so each band shares an index with its neighbour.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(0, 1020, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1020, 0, 1));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(3060, 2040, 0, 2));
            vertices.add(typedVertex(0, 2040, 0, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2040, 0, 2));
            vertices.add(typedVertex(3060, 2040, 0, 2));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g3_1", ImageResource.ScaleType.TITLE, "template/g3_1.png", collageTemplates, canvasMargin, 13, space));

            //第1组第5个模板（竖竖竖）
            collageTemplates = new ArrayList<CollageTemplate>();
            // Three vertical bands, each 1020 wide, sharing vertical index 1 at x=1020 and index 2
            // at x=2040.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1020, 0, 1, 0));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1020, 0, 1, 0));
            vertices.add(typedVertex(2040, 0, 2, 0));
            vertices.add(typedVertex(2040, 3060, 2, 0));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 0, 2, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(2040, 3060, 2, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g3_2", ImageResource.ScaleType.TITLE, "template/g3_2.png", collageTemplates, canvasMargin, 14, space));

            //第1组第6个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // A full-square background cell with two diamond cells on top of it. In this layout,
            // canvasMargin takes the second CollageTemplate argument that grid layouts give the
            // fixed 10.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            // The background cell keeps the default flags; only the two overlaid cells below are
            // made editable and not adjustable.
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplates.add(collageTemplate);

            // The outer diamond reaches 1190 from the centre in each direction, for example from
            // (340,1530) to (2720,1530).
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1530,340;2720,1530;1530,2720;340,1530"/>
            vertices.add(vertex(1530, 340));
            vertices.add(vertex(2720, 1530));
            vertices.add(vertex(1530, 2720));
            vertices.add(vertex(340, 1530));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplate.setEditable(true);
            collageTemplate.setAdjustable(false);
            collageTemplates.add(collageTemplate);

            // The inner diamond reaches 1075 to 1076 from the centre, so it sits fully inside the
            // outer one and is listed after it.
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="455,1530;1530,455;2606,1530;1530,2606"/>
            vertices.add(vertex(455, 1530));
            vertices.add(vertex(1530, 455));
            vertices.add(vertex(2606, 1530));
            vertices.add(vertex(1530, 2606));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplate.setEditable(true);
            collageTemplate.setAdjustable(false);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_n_4", ImageResource.ScaleType.TITLE, "template/g3_n_4.png", collageTemplates, canvasMargin, 15, space));

            //第1组第7个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // A background square with two hexagons stacked on its right side. Each hexagon spans
            // x 1880 to 2828, which is 948 wide, and 1094 tall.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1880,559;2354,286;2828,559;2828,1107;2354,1380;1880,1107"/>
            vertices.add(vertex(1880, 559));
            vertices.add(vertex(2354, 286));
            vertices.add(vertex(2828, 559));
            vertices.add(vertex(2828, 1107));
            vertices.add(vertex(2354, 1380));
            vertices.add(vertex(1880, 1107));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplate.setEditable(true);
            collageTemplate.setAdjustable(false);
            collageTemplates.add(collageTemplate);

            // The lower hexagon repeats the upper one shifted down by 1394: 559 becomes 1953, 1107
            // becomes 2501, and so on.
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1880,1953;2354,1680;2828,1953;2828,2501;2354,2774;1880,2501"/>
            vertices.add(vertex(1880, 1953));
            vertices.add(vertex(2354, 1680));
            vertices.add(vertex(2828, 1953));
            vertices.add(vertex(2828, 2501));
            vertices.add(vertex(2354, 2774));
            vertices.add(vertex(1880, 2501));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplate.setEditable(true);
            collageTemplate.setAdjustable(false);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_n_5", ImageResource.ScaleType.TITLE, "template/g3_n_5.png", collageTemplates, canvasMargin, 16, space));


            //第1组第8个模板
            collageTemplates = new ArrayList<CollageTemplate>();
            // A tall left cell of 1458 by 2498 next to two squares on the right, each 834 on a
            // side (2814-1980 and 2623-1789). None of these cells uses a mask.
            vertices = rectangle(251, 1709, 281, 2779);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            vertices = rectangle(1980, 2814, 479, 1313);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            vertices = rectangle(1902, 2736, 1789, 2623);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            templates.add(createTemplate("g3_n_7", ImageResource.ScaleType.TITLE, "template/g3_n_7.png", collageTemplates, canvasMargin, 17, space));

            collageTemplates = new ArrayList<CollageTemplate>();
            // A 1499 square at the upper left and two 831 squares down the right side: 2785-1954 =
            // 831 and 1656-825 = 831.
            vertices = (rectangle(274, 1773, 294, 1793));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            vertices = (rectangle(1954, 2785, 825, 1656));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            vertices = (rectangle(1954, 2785, 1934, 2765));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space));
            templates.add(createTemplate("g3_n_8", ImageResource.ScaleType.TITLE, "template/g3_n_8.png", collageTemplates, canvasMargin, 18, space));

            // A background square with two seven-point halves on top; their inner edges meet near
            // the centre line, between x 1487 and 1600.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="0,0;3060,0;3060,3060;0,3060"/>
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="386,932;926,475;1490,757;1566,1500;1452,2244;1494,2722;386,1740"/>
            vertices.add(vertex(386, 932));
            vertices.add(vertex(926, 475));
            vertices.add(vertex(1490, 757));
            vertices.add(vertex(1566, 1500));
            vertices.add(vertex(1452, 2244));
            vertices.add(vertex(1494, 2722));
            vertices.add(vertex(386, 1740));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1527,776;2133,475;2674,932;2674,1740;1532,2756;1487,2244;1600,1500"/>
            vertices.add(vertex(1527, 776));
            vertices.add(vertex(2133, 475));
            vertices.add(vertex(2674, 932));
            vertices.add(vertex(2674, 1740));
            vertices.add(vertex(1532, 2756));
            vertices.add(vertex(1487, 2244));
            vertices.add(vertex(1600, 1500));
            collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_n_6", ImageResource.ScaleType.TITLE, "template/g3_n_6.png", collageTemplates, canvasMargin, 19, space));

            // Three portrait cells, each 770 wide and stepped downward from left to right, with
            // tops at 260, 610 and 970.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="190,260;960,260;960,2100;190,2100"/>
//	            <frame num="2" angle="0" points_A="1150,610;1920,610;1920,2450;1150,2450"/>
//	            <frame num="3" angle="0" points_A="2110,970;2880,970;2880,2710;2110,2710"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(190, 260));
            vertices.add(vertex(960, 260));
            vertices.add(vertex(960, 2100));
            vertices.add(vertex(190, 2100));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1150, 610));
            vertices.add(vertex(1920, 610));
            vertices.add(vertex(1920, 2450));
            vertices.add(vertex(1150, 2450));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2110, 970));
            vertices.add(vertex(2880, 970));
            vertices.add(vertex(2880, 2710));
            vertices.add(vertex(2110, 2710));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3X_12", ImageResource.ScaleType.TITLE, "template/Artboard3_12.png", collageTemplates, canvasMargin, 20, space));

            // Two 1120 squares stacked on the left and one 1120 by 2540 column on the right, with
            // a 270 gap between the columns.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="270,270;1390,270;1390,1390;270,1390"/>
//	            <frame num="2" angle="0" points_A="270,1660;1390,1660;1390,2780;270,2780"/>
//	            <frame num="3" angle="0" points_A="1660,270;2780,270;2780,2810;1660,2810"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(270, 270));
            vertices.add(vertex(1390, 270));
            vertices.add(vertex(1390, 1390));
            vertices.add(vertex(270, 1390));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(270, 1660));
            vertices.add(vertex(1390, 1660));
            vertices.add(vertex(1390, 2780));
            vertices.add(vertex(270, 2780));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1660, 270));
            vertices.add(vertex(2780, 270));
            vertices.add(vertex(2780, 2810));
            vertices.add(vertex(1660, 2810));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3X_10", ImageResource.ScaleType.TITLE, "template/Artboard3_10.png", collageTemplates, canvasMargin, 21, space));

            // The mirror of the previous layout: a tall 1120 by 2540 column on the left and two
            // stacked cells on the right.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="270,270;1390,270;1390,2810;270,2810"/>
//	            <frame num="2" angle="0" points_A="1660,270;2780,270;2780,1380;1660,1380"/>
//	            <frame num="3" angle="0" points_A="1660,1660;2780,1660;2780,2780;1660,2780"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(270, 270));
            vertices.add(vertex(1390, 270));
            vertices.add(vertex(1390, 2810));
            vertices.add(vertex(270, 2810));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1660, 270));
            vertices.add(vertex(2780, 270));
            vertices.add(vertex(2780, 1380));
            vertices.add(vertex(1660, 1380));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1660, 1660));
            vertices.add(vertex(2780, 1660));
            vertices.add(vertex(2780, 2780));
            vertices.add(vertex(1660, 2780));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3_13", ImageResource.ScaleType.TITLE, "template/Artboard3_13.png", collageTemplates, canvasMargin, 22, space));

            // Three roughly square cells on a diagonal from the top left to the bottom right. Each
            // is 860 wide, and each starts about where the previous one ends.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="240,120;1100,120;1100,960;240,960"/>
//	            <frame num="2" angle="0" points_A="1100,1100;1960,1100;1960,1960;1100,1960"/>
//	            <frame num="3" angle="0" points_A="1950,2080;2810,2080;2810,2940;1950,2940"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(240, 120));
            vertices.add(vertex(1100, 120));
            vertices.add(vertex(1100, 960));
            vertices.add(vertex(240, 960));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1100, 1100));
            vertices.add(vertex(1960, 1100));
            vertices.add(vertex(1960, 1960));
            vertices.add(vertex(1100, 1960));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1950, 2080));
            vertices.add(vertex(2810, 2080));
            vertices.add(vertex(2810, 2940));
            vertices.add(vertex(1950, 2940));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g3X_4", ImageResource.ScaleType.TITLE, "template/Artboard3_4.png", collageTemplates, canvasMargin, 23, space));


            //翻页

            templates.add(createPageTemplate("g3p_1", "template/3/1/", 3, 1, "2", space, canvasMargin));
            // Folder layouts from here to the end of the group are appended in the order written.
            // Folders 1 to 9 pass "2" and folders 10 to 30 pass "3" as the lineNum argument.
            templates.add(createPageTemplate("g3p_6", "template/3/6/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_7", "template/3/7/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_8", "template/3/8/", 3, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g3p_9", "template/3/9/", 3, 1, "2", space, canvasMargin));

            templates.add(createPageTemplate("g3p_10", "template/3/10/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_11", "template/3/11/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_12", "template/3/12/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_13", "template/3/13/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_14", "template/3/14/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_15", "template/3/15/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_16", "template/3/16/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_17", "template/3/17/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_18", "template/3/18/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_19", "template/3/19/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_20", "template/3/20/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_21", "template/3/21/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_22", "template/3/22/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_23", "template/3/23/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_24", "template/3/24/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_25", "template/3/25/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_28", "template/3/28/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_29", "template/3/29/", 3, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g3p_30", "template/3/30/", 3, 1, "3", space, canvasMargin));

        } else if (group == 4) {
            //4图

            //布局1
            collageTemplates = new ArrayList<CollageTemplate>();
            // A 2x2 grid: x=1530 carries vertical index 1 and y=1530 carries horizontal index 1.
            // The centre point (1530,1530) carries both, which ties all four cells together there.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);


            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_1", ImageResource.ScaleType.TITLE, "template/g4_1.png", collageTemplates, canvasMargin, 0, space));

            //布局2
            collageTemplates = new ArrayList<CollageTemplate>();
            // A left column cut into three cells of height 1020, at y=1020 (index 1) and y=2040
            // (index 2), beside a whole right half.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 1020, 1, 1));
            vertices.add(typedVertex(0, 1020, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1020, 0, 1));
            vertices.add(typedVertex(1530, 1020, 1, 1));
            vertices.add(typedVertex(1530, 2040, 1, 2));
            vertices.add(typedVertex(0, 2040, 0, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2040, 0, 2));
            vertices.add(typedVertex(1530, 2040, 1, 2));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_2", ImageResource.ScaleType.TITLE, "template/g4_2.png", collageTemplates, canvasMargin, 1, space));

            //布局3
            collageTemplates = new ArrayList<CollageTemplate>();
            // The mirror of the previous layout: a whole left half beside a right column cut into
            // three at y=1020 and y=2040.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(1530, 1020, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 1020, 1, 1));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(3060, 2040, 0, 2));
            vertices.add(typedVertex(1530, 2040, 1, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 2040, 1, 2));
            vertices.add(typedVertex(3060, 2040, 0, 2));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1530, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_3", ImageResource.ScaleType.TITLE, "template/g4_3.png", collageTemplates, canvasMargin, 2, space));

            //布局4
            collageTemplates = new ArrayList<CollageTemplate>();
            // A whole top half above three columns, each 1020 wide. In those columns, x=1020
            // carries vertical index 1 and x=2040 carries index 2.
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            vertices.add(typedVertex(1020, 1530, 1, 1));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1020, 1530, 1, 1));
            vertices.add(typedVertex(2040, 1530, 2, 1));
            vertices.add(typedVertex(2040, 3060, 2, 0));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 1530, 2, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(2040, 3060, 2, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_4", ImageResource.ScaleType.TITLE, "template/g4_4.png", collageTemplates, canvasMargin, 3, space));

            collageTemplates = new ArrayList<CollageTemplate>();
            // Four masked cells, each about 1030 by 1030, arranged 2x2. Each cell takes its shape
            // from its own mask image.
            vertices = (rectangle(410, 1437, 475, 1509));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_15/img_1.png", context));
            vertices = (rectangle(1605, 2639, 481, 1508));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_15/img_2.png", context));
            vertices = (rectangle(420, 1454, 1659, 2686));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_15/img_3.png", context));
            vertices = (rectangle(1602, 2629, 1675, 2709));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_15/img_4.png", context));
            templates.add(createTemplate("g4_n_15", ImageResource.ScaleType.TITLE, "template/g4_n_15.png", collageTemplates, canvasMargin, 3, space));

            collageTemplates = new ArrayList<CollageTemplate>();
            // One 1558 square at the upper left (1738-180) and three 1036 squares (2874-1838). All
            // four cells are given the same mask file path.
            vertices = (rectangle(180, 1738, 194, 1752));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_16/img_1.png", context));
            vertices = (rectangle(1838, 2874, 208, 1244));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_16/img_1.png", context));
            vertices = (rectangle(1527, 2563, 1231, 2267));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_16/img_1.png", context));
            vertices = (rectangle(489, 1525, 1826, 2862));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_16/img_1.png", context));
            templates.add(createTemplate("g4_n_16", ImageResource.ScaleType.TITLE, "template/g4_n_16.png", collageTemplates, canvasMargin, 4, space));


            //翻页
            templates.add(createPageTemplate("g4p_1", "template/4/1/", 4, 1, "2", space, canvasMargin));
            // More folder-based layouts with photo count 4, appended between the inline ones.
            templates.add(createPageTemplate("g4p_2", "template/4/2/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_8", "template/4/8/", 4, 1, "2", space, canvasMargin));

            collageTemplates = new ArrayList<CollageTemplate>();
            // Four overlapping squares, each with its own mask: 1980 at the top left, 1530 at the
            // top right, 1980 at the bottom right, and 1530 at the bottom left. These masked cells
            // pass 10 and space2, unlike the other masked layouts in this group.
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="0,0;1980,0;1980,1980;0,1980"/>
            vertices.add(vertex(0, 0));
            vertices.add(vertex(1980, 0));
            vertices.add(vertex(1980, 1980));
            vertices.add(vertex(0, 1980));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g_4x/img1.png", context);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1530,0;3060,0;3060,1530;1530,1530"/>
            vertices.add(vertex(1530, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 1530));
            vertices.add(vertex(1530, 1530));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g_4x/img2.png", context);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="1080,1080;3060,1080;3060,3060;1080,3060"/>
            vertices.add(vertex(1080, 1080));
            vertices.add(vertex(3060, 1080));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(1080, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g_4x/img3.png", context);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="0,1530;1530,1530;1530,3060;0,3060"/>
            vertices.add(vertex(0, 1530));
            vertices.add(vertex(1530, 1530));
            vertices.add(vertex(1530, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g_4x/img4.png", context);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g4_x", ImageResource.ScaleType.TITLE, "template/g4_x.png", collageTemplates, canvasMargin, 8, space));

            // Four masked halves that overlap: left, top, right and bottom. Each covers half of
            // the square, so every point lies in two cells and the masks decide which one shows.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        <frame num="1" angle="0" points_A="0,0;1530,0;1530,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(1530, 0));
            vertices.add(vertex(1530, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_3/1.png", context);
            collageTemplates.add(collageTemplate);
//			<frame num="2" angle="0" points_A="4,0;3056,0;3052,1526;4,1526"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(4, 0));
            vertices.add(vertex(3056, 0));
            vertices.add(vertex(3052, 1526));
            vertices.add(vertex(4, 1526));
            collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_3/2.png", context);
            collageTemplates.add(collageTemplate);
//			<frame num="3" angle="0" points_A="1530,0;3060,0;3060,3060;1530,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1530, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(1530, 3060));
            collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_3/3.png", context);
            collageTemplates.add(collageTemplate);
//			<frame num="4" angle="0" points_A="5,1534;3055,1534;3055,3060;5,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(5, 1534));
            vertices.add(vertex(3055, 1534));
            vertices.add(vertex(3055, 3060));
            vertices.add(vertex(5, 3060));
            collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_3/4.png", context);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g4_n_3", ImageResource.ScaleType.TITLE, "template/g4_n_3.png", collageTemplates, canvasMargin, 9, space));

            // A pinwheel of four cells around the centre (1530,1530). The slanted cuts from
            // (2040,0) and (1020,3060) share vertical index 1, the cuts from (0,1020) and
            // (3060,2040) share horizontal index 1, and the centre carries both.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;2040,0;1530,1530;0,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(2040, 0, 1, 0));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(0, 1020, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="2040,0;3060,0;3060,2040;1530,1530"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 2040, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="3" angle="0" points_A="0,1020;1530,1530;1020,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1020, 0, 1));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="4" angle="0" points_A="1020,3060;1530,1530;3060,2040;3060,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1020, 3060, 1, 0));
            vertices.add(typedVertex(1530, 1530, 1, 1));
            vertices.add(typedVertex(3060, 2040, 0, 1));
            vertices.add(vertex(3060, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_n_1", ImageResource.ScaleType.TITLE, "template/g4_n_1.png", collageTemplates, canvasMargin, 10, space));

            // A slanted left cell bounded by the line from (2040,0) to (1020,3060), with three
            // stacked cells on the right. At y=1020 that line is at x = 2040 - 1020/3 = 1700, so
            // the split points sit at x 1699 and 1359.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;2040,0;1020,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(2040, 0));
            vertices.add(vertex(1020, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="2040,0;3060,0;3060,1020;1699,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2040, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 1020));
            vertices.add(vertex(1699, 1020));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="3" angle="0" points_A="1699,1020;3060,1020;3060,2040;1359,2040"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1699, 1020));
            vertices.add(vertex(3060, 1020));
            vertices.add(vertex(3060, 2040));
            vertices.add(vertex(1359, 2040));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="4" angle="0" points_A="1359,2040;3060,2040;3060,3059;1020,3059"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1359, 2040));
            vertices.add(vertex(3060, 2040));
            vertices.add(vertex(3060, 3059));
            vertices.add(vertex(1020, 3059));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_n_2", ImageResource.ScaleType.TITLE, "template/g4_n_2.png", collageTemplates, canvasMargin, 11, space));

            // Three portrait cells, each about 770 wide, across the top and one 2680 by 1400 cell
            // below them.
            collageTemplates = new ArrayList<CollageTemplate>();
//			<frame num="1" angle="0" points_A="190,140;960,140;960,1410;190,1410"/>
//	        <frame num="2" angle="0" points_A="1150,140;1910,140;1910,1410;1150,1410"/>
//	        <frame num="3" angle="0" points_A="2100,140;2870,140;2870,1410;2100,1410"/>
//	        <frame num="4" angle="0" points_A="190,1530;2870,1530;2870,2930;190,2930"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(190, 140));
            vertices.add(vertex(960, 140));
            vertices.add(vertex(960, 1410));
            vertices.add(vertex(190, 1410));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1150, 140));
            vertices.add(vertex(1910, 140));
            vertices.add(vertex(1910, 1410));
            vertices.add(vertex(1150, 1410));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2100, 140));
            vertices.add(vertex(2870, 140));
            vertices.add(vertex(2870, 1410));
            vertices.add(vertex(2100, 1410));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(190, 1530));
            vertices.add(vertex(2870, 1530));
            vertices.add(vertex(2870, 2930));
            vertices.add(vertex(190, 2930));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4X_5", ImageResource.ScaleType.TITLE, "template/Artboard4_5.png", collageTemplates, canvasMargin, 12, space));

            // Four vertical strips, each 765 wide. Their dividers at x 765, 1530 and 2295 carry
            // vertical indices 1, 2 and 3.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(765, 0, 1, 0));
            vertices.add(typedVertex(765, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(765, 0, 1, 0));
            vertices.add(typedVertex(1530, 0, 2, 0));
            vertices.add(typedVertex(1530, 3060, 2, 0));
            vertices.add(typedVertex(765, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 0, 2, 0));
            vertices.add(typedVertex(2295, 0, 3, 0));
            vertices.add(typedVertex(2295, 3060, 3, 0));
            vertices.add(typedVertex(1530, 3060, 2, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2295, 0, 3, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(2295, 3060, 3, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_5", ImageResource.ScaleType.TITLE, "template/g4_5.png", collageTemplates, canvasMargin, 13, space));

            // Four horizontal bands, each 765 tall. Their dividers at y 765, 1530 and 2295 carry
            // horizontal indices 1, 2 and 3.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;3060,0;3060,765;0,765"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 765, 0, 1));
            vertices.add(typedVertex(0, 765, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 765, 0, 1));
            vertices.add(typedVertex(3060, 765, 0, 1));
            vertices.add(typedVertex(3060, 1530, 0, 2));
            vertices.add(typedVertex(0, 1530, 0, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 2));
            vertices.add(typedVertex(3060, 1530, 0, 2));
            vertices.add(typedVertex(3060, 2295, 0, 3));
            vertices.add(typedVertex(0, 2295, 0, 3));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2295, 0, 3));
            vertices.add(typedVertex(3060, 2295, 0, 3));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_6", ImageResource.ScaleType.TITLE, "template/g4_6.png", collageTemplates, canvasMargin, 14, space));

            // A 2040 square at the top left, two 1020 cells stacked beside it, and a full-width
            // band below. Here y=2040 is horizontal index 1 and y=1020 is index 2, so the index
            // numbers do not follow position.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;2040,0;2040,2040;0,2040"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(2040, 0, 1, 0));
            vertices.add(typedVertex(2040, 2040, 1, 1));
            vertices.add(typedVertex(0, 2040, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="2040,0;3060,0;3060,1020;2040,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1020, 0, 2));
            vertices.add(typedVertex(2040, 1020, 1, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 1020, 1, 2));
            vertices.add(typedVertex(3060, 1020, 0, 2));
            vertices.add(typedVertex(3060, 2040, 0, 1));
            vertices.add(typedVertex(2040, 2040, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2040, 0, 1));
            vertices.add(typedVertex(3060, 2040, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_9", ImageResource.ScaleType.TITLE, "template/g4_9.png", collageTemplates, canvasMargin, 15, space));

            // A full-width top band 1020 tall, two 1020 squares down the left side, and a 2040
            // square filling the lower right.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;3060,0;3060,1020;0,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(0, 1020, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="0,1020;1020,1020;1020,2040;0,2040"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1020, 0, 1));
            vertices.add(typedVertex(1020, 1020, 1, 1));
            vertices.add(typedVertex(1020, 2040, 1, 2));
            vertices.add(typedVertex(0, 2040, 0, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2040, 0, 2));
            vertices.add(typedVertex(1020, 2040, 1, 2));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1020, 1020, 1, 1));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1020, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_10", ImageResource.ScaleType.TITLE, "template/g4_10.png", collageTemplates, canvasMargin, 16, space));

            // Three 1020 squares across the top, sharing vertical indices 1 and 2, above a 3060 by
            // 2040 cell.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;1020,0;1020,1020;0,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1020, 0, 1, 0));
            vertices.add(typedVertex(1020, 1020, 1, 1));
            vertices.add(typedVertex(0, 1020, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="1020,0;2040,0;2040,1020;1020,1020"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1020, 0, 1, 0));
            vertices.add(typedVertex(2040, 0, 2, 0));
            vertices.add(typedVertex(2040, 1020, 2, 1));
            vertices.add(typedVertex(1020, 1020, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(2040, 0, 2, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(typedVertex(2040, 1020, 2, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1020, 0, 1));
            vertices.add(typedVertex(3060, 1020, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_11", ImageResource.ScaleType.TITLE, "template/g4_11.png", collageTemplates, canvasMargin, 17, space));

            // Four slanted columns, each 765 wide, whose ends alternate by 578. As a result, each
            // column shares its full slanted edge with its neighbour.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;765,578;765,3060;0,2482"/>
//	        	<frame num="2" angle="0" points_A="765,578;1530,0;1530,2482;765,3060"/>
//	        	<frame num="3" angle="0" points_A="1530,0;2295,578;2295,3060;1530,2482"/>
//	        	<frame num="4" angle="0" points_A="2295,578;3060,0;3060,2482;2295,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(765, 578));
            vertices.add(vertex(765, 3060));
            vertices.add(vertex(0, 2482));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(765, 578));
            vertices.add(vertex(1530, 0));
            vertices.add(vertex(1530, 2482));
            vertices.add(vertex(765, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1530, 0));
            vertices.add(vertex(2295, 578));
            vertices.add(vertex(2295, 3060));
            vertices.add(vertex(1530, 2482));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(2295, 578));
            vertices.add(vertex(3060, 0));
            vertices.add(vertex(3060, 2482));
            vertices.add(vertex(2295, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_n_4", ImageResource.ScaleType.TITLE, "template/g4_n_4.png", collageTemplates, canvasMargin, 18, space));

            // A tall left cell of 1180 by 2740 beside three landscape cells, each about 1140 by
            // 800. The middle cell is pulled left to x 1530.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="180,160;1360,160;1360,2900;180,2900"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(180, 160));
            vertices.add(vertex(1360, 160));
            vertices.add(vertex(1360, 2900));
            vertices.add(vertex(180, 2900));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="1750,160;2890,160;2890,960;1750,960"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1750, 160));
            vertices.add(vertex(2890, 160));
            vertices.add(vertex(2890, 960));
            vertices.add(vertex(1750, 960));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="3" angle="0" points_A="1530,1130;2680,1130;2680,1930;1530,1930"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1530, 1130));
            vertices.add(vertex(2680, 1130));
            vertices.add(vertex(2680, 1930));
            vertices.add(vertex(1530, 1930));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            // <frame num="4" angle="0" points_A="1750,2100;2880,2100;2880,2900;1750,2900"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1750, 2100));
            vertices.add(vertex(2880, 2100));
            vertices.add(vertex(2880, 2900));
            vertices.add(vertex(1750, 2900));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4X_1", ImageResource.ScaleType.TITLE, "template/Artboard4_1.png", collageTemplates, canvasMargin, 19, space));

            // A top band and a bottom band, each 765 tall, around two 1530 squares. The y=765 line
            // is horizontal index 1 and the y=2295 line is index 2.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;3060,0;3060,765;0,765"/>
//	        	<frame num="2" angle="0" points_A="0,765;1530,765;1530,2295;0,2295"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 765, 0, 1));
            vertices.add(typedVertex(0, 765, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 765, 0, 1));
            vertices.add(typedVertex(1530, 765, 1, 1));
            vertices.add(typedVertex(1530, 2295, 1, 2));
            vertices.add(typedVertex(0, 2295, 0, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="3" angle="0" points_A="1530,765;3060,765;3060,2295;1530,2295"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1530, 765, 1, 1));
            vertices.add(typedVertex(3060, 765, 0, 1));
            vertices.add(typedVertex(3060, 2295, 0, 2));
            vertices.add(typedVertex(1530, 2295, 1, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="4" angle="0" points_A="0,2295;3060,2295;3060,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 2295, 0, 2));
            vertices.add(typedVertex(3060, 2295, 0, 2));
            vertices.add(vertex(3060, 3060));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_12", ImageResource.ScaleType.TITLE, "template/g4_12.png", collageTemplates, canvasMargin, 20, space));

            // A 1224-wide left column cut at y=1836 (horizontal index 1) beside a right column cut
            // at y=1224 (index 2). The x=1224 divider is vertical index 1 throughout.
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;1224,0;1224,1836;0,1836"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1224, 0, 1, 0));
            vertices.add(typedVertex(1224, 1836, 1, 1));
            vertices.add(typedVertex(0, 1836, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="0,1836;1224,1836;1224,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1836, 0, 1));
            vertices.add(typedVertex(1224, 1836, 1, 1));
            vertices.add(typedVertex(1224, 3060, 1, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1224, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            // Using index 2 here keeps the right column's cut at y=1224 separate from the left
            // column's cut at y=1836.
            vertices.add(typedVertex(3060, 1224, 0, 2));
            vertices.add(typedVertex(1224, 1224, 1, 2));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<points_A="1224,1224;3060,1224;3060,3060;1224,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1224, 1224, 1, 2));
            vertices.add(typedVertex(3060, 1224, 0, 2));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1224, 3060, 1, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_13", ImageResource.ScaleType.TITLE, "template/g4_13.png", collageTemplates, canvasMargin, 21, space));

            // A top row split at x=1836 (vertical index 1) and a bottom row split at x=1224 (index
            // 2), with the rows divided at y=1530 (horizontal index 1).
            collageTemplates = new ArrayList<CollageTemplate>();
//	        	<frame num="1" angle="0" points_A="0,0;1836,0;1836,1530;0,1530"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(0, 0));
            vertices.add(typedVertex(1836, 0, 1, 0));
            vertices.add(typedVertex(1836, 1530, 1, 1));
            vertices.add(typedVertex(0, 1530, 0, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="2" angle="0" points_A="1836,0;3060,0;3060,1530;1836,1530"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1836, 0, 1, 0));
            vertices.add(vertex(3060, 0));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(typedVertex(1836, 1530, 1, 1));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="3" angle="0" points_A="0,1530;1224,1530;1224,3060;0,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(0, 1530, 0, 1));
            // Index 2 marks the lower split at x=1224 as a separate divider from the upper one at
            // x=1836, even though both rows share y=1530.
            vertices.add(typedVertex(1224, 1530, 2, 1));
            vertices.add(typedVertex(1224, 3060, 2, 0));
            vertices.add(vertex(0, 3060));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

//	        	<frame num="4" angle="0" points_A="1224,1530;3060,1530;3060,3060;1224,3060"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(typedVertex(1224, 1530, 2, 1));
            vertices.add(typedVertex(3060, 1530, 0, 1));
            vertices.add(vertex(3060, 3060));
            vertices.add(typedVertex(1224, 3060, 2, 0));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);

            templates.add(createTemplate("g4_14", ImageResource.ScaleType.TITLE, "template/g4_14.png", collageTemplates, canvasMargin, 22, space));

            collageTemplates = new ArrayList<CollageTemplate>();
//			<frame num="1" angle="0" width="984" height="984" x="371" y="371" cx="863" cy="863" path="template/new/4_n_10/img1.png" />
            vertices = (rectangle(371, 1355, 371, 1355));
            // Built from the frame note's x and width: x 371 plus width 984 gives 1355. The four
            // cells form a 2x2 grid of 984 squares with a 349 gap (1704-1355).
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
//			<frame num="2" angle="0" width="984" height="984" x="1704" y="371" cx="2196" cy="863" path="template/new/4_n_10/img2.png" />
            vertices = (rectangle(1704, 2688, 371, 1355));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
//			<frame num="3" angle="0" width="984" height="984" x="371" y="1704" cx="863" cy="2196" path="template/new/4_n_10/img3.png" />
            vertices = (rectangle(371, 1355, 1704, 2688));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
//			<frame num="4" angle="0" width="984" height="984" x="1704" y="1704" cx="2196" cy="2196" path="template/new/4_n_10/img4.png" />
            vertices = (rectangle(1704, 2688, 1704, 2688));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
            templates.add(createTemplate("g4_n_10", ImageResource.ScaleType.TITLE, "template/g4_n_10.png", collageTemplates, canvasMargin, 23, space));

            // Four masked cells added in the order mask1, mask4, mask2, mask3. The list order, not
            // the file names, sets each cell's position in the item.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = (rectangle(226, 1202, 90, 1491));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g4_n_5/mask1.png", context));
            vertices = (rectangle(1904, 2834, 1595, 2971));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g4_n_5/mask4.png", context));
            vertices = (rectangle(1683, 2868, 90, 1485));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g4_n_5/mask2.png", context));
            vertices = (rectangle(226, 1349, 1586, 2969));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2, "template/mask/4/g4_n_5/mask3.png", context));
            templates.add(createTemplate("g4_n_5", ImageResource.ScaleType.TITLE, "template/g4_n_5.png", collageTemplates, canvasMargin, 24, space));


            // A 2x2 arrangement of near-squares, each about 1130 wide. Two of them are 30 units
            // taller than the others.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = new ArrayList<Vertex>();
//			<frame num="1" angle="0" points_A="270,270;1400,270;1400,1400;270,1400"/>
            vertices.add(vertex(270, 270));
            vertices.add(vertex(1400, 270));
            vertices.add(vertex(1400, 1400));
            vertices.add(vertex(270, 1400));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
//		    <frame num="2" angle="0" points_A="1650,270;2780,270;2780,1430;1650,1430"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1650, 270));
            vertices.add(vertex(2780, 270));
            vertices.add(vertex(2780, 1430));
            vertices.add(vertex(1650, 1430));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
//			<frame num="3" angle="0" points_A="270,1650;1400,1650;1400,2810;270,2810"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(270, 1650));
            vertices.add(vertex(1400, 1650));
            vertices.add(vertex(1400, 2810));
            vertices.add(vertex(270, 2810));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
//		    <frame num="4" angle="0" points_A="1650,1650;2780,1650;2780,2780;1650,2780"/>
            vertices = new ArrayList<Vertex>();
            vertices.add(vertex(1650, 1650));
            vertices.add(vertex(2780, 1650));
            vertices.add(vertex(2780, 2780));
            vertices.add(vertex(1650, 2780));
            collageTemplate = new CollageTemplate(vertices, 10, space, space2);
            collageTemplates.add(collageTemplate);
            templates.add(createTemplate("g4X_2", ImageResource.ScaleType.TITLE, "template/Artboard4_2.png", collageTemplates, canvasMargin, 25, space));

            // Four 1221 squares in a 2x2 grid with a gap of about 110. All four are given the same
            // mask file path.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = rectangle(252, 1473, 256, 1477);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_11/img_1.png", context));
            vertices = rectangle(1583, 2804, 256, 1477);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_11/img_1.png", context));
            vertices = rectangle(252, 1473, 1583, 2804);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_11/img_1.png", context));
            vertices = rectangle(1583, 2804, 1583, 2804);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_11/img_1.png", context));
            templates.add(createTemplate("g4_n_11", ImageResource.ScaleType.TITLE, "template/g4_n_11.png", collageTemplates, canvasMargin, 25, space));

            // A tall left cell of 984 by 2314 beside three 984 by 600 cells stacked on the right.
            // The middle right cell is shifted further right than the others.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = (rectangle(330, 1314, 394, 2708));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
            vertices = (rectangle(1552, 2536, 400, 1000));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
            vertices = (rectangle(1812, 2796, 1256, 1856));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
            vertices = (rectangle(1552, 2536, 2101, 2701));
            collageTemplates.add(new CollageTemplate(vertices, 10, space, space2));
            templates.add(createTemplate("g4_n_13", ImageResource.ScaleType.TITLE, "template/g4_n_13.png", collageTemplates, canvasMargin, 26, space));

            // Nearly the same 2x2 grid of 1221 squares as the earlier one, but with a different
            // mask folder. The coordinates differ by a unit here and there.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = rectangle(254, 1475, 255, 1476);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_12/img_1.png", context));
            vertices = rectangle(1584, 2805, 255, 1476);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_12/img_1.png", context));
            vertices = rectangle(254, 1476, 1583, 2804);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_12/img_1.png", context));
            vertices = rectangle(1584, 2805, 1583, 2804);
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_12/img_1.png", context));
            templates.add(createTemplate("g4_n_12", ImageResource.ScaleType.TITLE, "template/g4_n_12.png", collageTemplates, canvasMargin, 27, space));

            // Four masked cells of different sizes, each using its own mask image from the same
            // folder.
            collageTemplates = new ArrayList<CollageTemplate>();
            vertices = (rectangle(433, 1529, 305, 1570));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_14/img_1.png", context));
            vertices = (rectangle(1505, 2626, 306, 1571));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_14/img_2.png", context));
            vertices = (rectangle(431, 1490, 1590, 2926));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_14/img_3.png", context));
            vertices = (rectangle(1609, 2627, 1628, 2858));
            collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/4/g4_n_14/img_4.png", context));
            templates.add(createTemplate("g4_n_14", ImageResource.ScaleType.TITLE, "template/g4_n_14.png", collageTemplates, canvasMargin, 28, space));

            // The remaining folder layouts with photo count 4. The first five pass "2" as lineNum
            // and the rest pass "3".
            templates.add(createPageTemplate("g4p_3", "template/4/3/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_4", "template/4/4/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_5", "template/4/5/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_6", "template/4/6/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_7", "template/4/7/", 4, 1, "2", space, canvasMargin));
            templates.add(createPageTemplate("g4p_10", "template/4/10/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_11", "template/4/11/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_12", "template/4/12/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_13", "template/4/13/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_14", "template/4/14/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_15", "template/4/15/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_16", "template/4/16/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_17", "template/4/17/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_18", "template/4/18/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_19", "template/4/19/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_20", "template/4/20/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_21", "template/4/21/", 4, 1, "3", space, canvasMargin));
            templates.add(createPageTemplate("g4p_22", "template/4/22/", 4, 1, "3", space, canvasMargin));

        } else if (group == 5) {
            // Groups 5 to 15 are each filled by a new CollageTemplateBuilder. The builder receives
            // the shared templates list, both spacing values and canvasMargin, so its additions
            // land in the same list that getCount reports.
            new CollageTemplateBuilder(context).addTemplates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 6) {
            new CollageTemplateBuilder(context).addGroup6Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 7) {
            new CollageTemplateBuilder(context).addTemplates2(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 8) {
            new CollageTemplateBuilder(context).addTemplates3(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 9) {
            new CollageTemplateBuilder(context).addTemplates4(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 10) {
            new CollageTemplateBuilder(context).addGroup10Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 11) {
            new CollageTemplateBuilder(context).addGroup11Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 12) {
            new CollageTemplateBuilder(context).addGroup12Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 13) {
            new CollageTemplateBuilder(context).addGroup13Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 14) {
            new CollageTemplateBuilder(context).addGroup14Templates(templates, context, space2, space, canvasMargin, 0);
        } else if (group == 15) {
            new CollageTemplateBuilder(context).addGroup15Templates(templates, context, space2, space, canvasMargin, 0);
        }
    }

    /**
     * Appends every group 2 layout to templates in a fixed order, advancing startIndex after each
     * one, and returns the final counter. Each layout holds exactly two cells. Grid-like layouts
     * pass canvasMargin and space2 to CollageTemplate, while masked ones pass 0 and the same space
     * twice.
     */
    private int buildGroupTwo(int space2, int space, int canvasMargin, int startIndex) {
        List<CollageTemplate> collageTemplates = new ArrayList<CollageTemplate>();
        List<Vertex> vertices = new ArrayList<Vertex>();
        CollageTemplate collageTemplate;
        //竖竖
        vertices.add(vertex(0, 0));
        // Two vertical halves that share the divider x=1530 as vertical index 1. The outer corners
        // are plain vertices.
        vertices.add(typedVertex(1530, 0, 1, 0));
        vertices.add(typedVertex(1530, 3060, 1, 0));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(1530, 0, 1, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(typedVertex(1530, 3060, 1, 0));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        // This is the first group 2 item, so it takes position 0 in the list, and the counter
        // passed with it is also 0.
        templates.add(createTemplate("g2_2", ImageResource.ScaleType.TITLE, "template/g2_2.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        //横横
        collageTemplates = new ArrayList<CollageTemplate>();
        // Two horizontal halves that share the divider y=1530 as horizontal index 1.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(typedVertex(3060, 1530, 0, 1));
        vertices.add(typedVertex(0, 1530, 0, 1));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(0, 1530, 0, 1));
        vertices.add(typedVertex(3060, 1530, 0, 1));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_1", ImageResource.ScaleType.TITLE, "template/g2_1.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two masked cells side by side, each about 1430 wide. The right cell reuses the shared
        // circle mask that group 1 also uses.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = (rectangle(243, 1486, 793, 2223));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_7/img2_7_1.png", context));
        vertices = (rectangle(1386, 2820, 794, 2228));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/mask_circle.png", context));
        templates.add(createTemplate("g2_7", ImageResource.ScaleType.TITLE, "template/new/2/g2_7.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two masked cells of different sizes. The left one is 1411 by 1236 and the right one is
        // 1496 by 1436.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = (rectangle(178, 1589, 985, 2221));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_8/img2_8_1.png", context));
        vertices = (rectangle(1380, 2876, 817, 2253));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_8/img2_8_2.png", context));
        templates.add(createTemplate("g2_8", ImageResource.ScaleType.TITLE, "template/new/2/g2_8.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A slanted vertical split from (2040,0) to (1020,3060). Both ends of the cut carry
        // vertical index 1, so the two cells share one slanted divider.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(typedVertex(2040, 0, 1, 0));
        vertices.add(typedVertex(1020, 3060, 1, 0));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(2040, 0, 1, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(typedVertex(1020, 3060, 1, 0));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_15", ImageResource.ScaleType.TITLE, "template/g2_5.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The opposite slant, from (1020,0) to (2040,3060), again tied together by vertical index
        // 1.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(typedVertex(1020, 0, 1, 0));
        vertices.add(typedVertex(2040, 3060, 1, 0));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(1020, 0, 1, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(typedVertex(2040, 3060, 1, 0));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_16", ImageResource.ScaleType.TITLE, "template/g2_6.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Five folder layouts with photo count 2 are placed here, so the counter is advanced by
        // five to keep pace with the five items added.
        templates.add(createPageTemplate("g2_24", "template/2/3/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_28", "template/2/7/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_29", "template/2/8/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_30", "template/2/9/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_31", "template/2/10/", 2, 1, "2", space, canvasMargin));
        startIndex += 5;

        // Two masked portrait cells, staggered vertically: the left one is lower and the right one
        // is higher.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = (rectangle(479, 1472, 896, 2791));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_13/img2_13_1.png", context));
        vertices = (rectangle(1593, 2584, 271, 2165));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_13/img2_13_2.png", context));
        templates.add(createTemplate("g2_13", ImageResource.ScaleType.TITLE, "template/new/2/g2_13.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two masked landscape cells, staggered horizontally: the upper one sits right and the
        // lower one sits left.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = (rectangle(934, 2828, 474, 1567));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_14/img2_14_1.png", context));
        vertices = (rectangle(232, 2126, 1594, 2587));
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_14/img2_14_2.png", context));
        templates.add(createTemplate("g2_14", ImageResource.ScaleType.TITLE, "template/new/2/g2_14.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A slanted horizontal split from (0,1020) to (3060,2040). Both ends carry horizontal
        // index 1.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(typedVertex(3060, 2040, 0, 1));
        vertices.add(typedVertex(0, 1020, 0, 1));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(0, 1020, 0, 1));
        vertices.add(typedVertex(3060, 2040, 0, 1));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_13", ImageResource.ScaleType.TITLE, "template/g2_4.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The opposite slant, from (0,2040) to (3060,1020), sharing horizontal index 1.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(typedVertex(3060, 1020, 0, 1));
        vertices.add(typedVertex(0, 2040, 0, 1));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(typedVertex(0, 2040, 0, 1));
        vertices.add(typedVertex(3060, 1020, 0, 1));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_14", ImageResource.ScaleType.TITLE, "template/g2_3.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        //组图
        collageTemplates = new ArrayList<CollageTemplate>();
        // Two 1970 by 1230 landscape cells on a diagonal, the upper one to the left and the lower
        // one to the right, with a 200 vertical gap.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(240, 200));
        vertices.add(vertex(2210, 200));
        vertices.add(vertex(2210, 1430));
        vertices.add(vertex(240, 1430));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(830, 1630));
        vertices.add(vertex(2800, 1630));
        vertices.add(vertex(2800, 2860));
        vertices.add(vertex(830, 2860));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_x", ImageResource.ScaleType.TITLE, "template/Artboard2_1.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        //组图异形蒙版
        collageTemplates = new ArrayList<CollageTemplate>();
        // Two rectangles of different sizes that both use the mask_heart1 asset. The smaller one
        // overlaps the lower right corner of the larger one.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(108, 208));
        vertices.add(vertex(2316, 208));
        vertices.add(vertex(2316, 2127));
        vertices.add(vertex(108, 2127));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/mask_heart1.png", context);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1682, 1723));
        vertices.add(vertex(2950, 1723));
        vertices.add(vertex(2950, 2869));
        vertices.add(vertex(1682, 2869));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/mask_heart1.png", context);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_7", ImageResource.ScaleType.TITLE, "template/g2_n_7.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;
//		    <frame num="1" angle="0" points_A="0,0;3060,0;3060,3060;0,3060"/>
//		    <frame num="2" angle="0" points_A="1744,1744;2591,1744;2591,2591;1744,2591"/>
        collageTemplates = new ArrayList<CollageTemplate>();
        // A full-square background with a small 847 square near the lower right. Only the small
        // square is made editable and not adjustable.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1744, 1744));
        vertices.add(vertex(2591, 1744));
        vertices.add(vertex(2591, 2591));
        vertices.add(vertex(1744, 2591));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplate.setEditable(true);
        collageTemplate.setAdjustable(false);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_8", ImageResource.ScaleType.TITLE, "template/g2_n_8.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;
//		    <frame num="1" angle="0" points_A="0,0;3060,0;3060,3060;0,3060"/>
//		    <frame num="2" angle="0" points_A="1530,340;2720,1530;1530,2720;340,1530"/>
        collageTemplates = new ArrayList<CollageTemplate>();
        // A full-square background with a diamond reaching 1190 from the centre. The diamond is
        // editable and not adjustable.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1530, 340));
        vertices.add(vertex(2720, 1530));
        vertices.add(vertex(1530, 2720));
        vertices.add(vertex(340, 1530));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplate.setEditable(true);
        collageTemplate.setAdjustable(false);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_9", ImageResource.ScaleType.TITLE, "template/g2_n_9.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A full-square background with a three-point cell. The triangle's top edge runs along
        // y=760 from 398 to 2662, and its tip is at (1530,2720).
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(398, 760));
        vertices.add(vertex(2662, 760));
        vertices.add(vertex(1530, 2720));
        // Unlike the diamond and hexagon overlays nearby, this triangle keeps its default flags.
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_10", ImageResource.ScaleType.TITLE, "template/g2_n_10.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A full-square background with a hexagon whose points sit at top (1530,284) and bottom
        // (1530,2777). The hexagon is editable and not adjustable.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(450, 906));
        vertices.add(vertex(1530, 284));
        vertices.add(vertex(2610, 906));
        vertices.add(vertex(2610, 2154));
        vertices.add(vertex(1530, 2777));
        vertices.add(vertex(450, 2154));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplate.setEditable(true);
        collageTemplate.setAdjustable(false);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_11", ImageResource.ScaleType.TITLE, "template/g2_n_11.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

//		    <frame num="1" angle="0" points_A="0,0;3060,0;3060,3060;0,3060"/>
//		    <frame num="2" angle="0" points_A="386,932;926,475;1530,776;2133,475;2674,932;2674,1740;1530,2756;386,1740"/>
        collageTemplates = new ArrayList<CollageTemplate>();
        // A full-square background with the eight-point outline from the frame note. Here the
        // overlay cell keeps its default flags.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(386, 932));
        vertices.add(vertex(926, 475));
        vertices.add(vertex(1530, 776));
        vertices.add(vertex(2133, 475));
        vertices.add(vertex(2674, 932));
        vertices.add(vertex(2674, 1740));
        vertices.add(vertex(1530, 2756));
        vertices.add(vertex(386, 1740));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_12", ImageResource.ScaleType.TITLE, "template/g2_n_12.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

//		    <frame num="1" angle="0" points_A="0,682;1530,0;1530,2478;0,3060"/>
//		    <frame num="2" angle="0" points_A="1530,0;3060,682;3060,3060;1530,2478"/>
        collageTemplates = new ArrayList<CollageTemplate>();
        // Two halves split at x=1530. Their outer edges are cut at the top by 682 and at the
        // bottom by 582 (3060-2478).
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 682));
        vertices.add(vertex(1530, 0));
        vertices.add(vertex(1530, 2478));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1530, 0));
        vertices.add(vertex(3060, 682));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(1530, 2478));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_6", ImageResource.ScaleType.TITLE, "template/g2_n_6.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two full-width masked bands that overlap between y 1188 and 1872. The masks decide how
        // they meet in that overlap.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 1872));
        vertices.add(vertex(0, 1872));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_n_4/img1.png", context);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 1188));
        vertices.add(vertex(3060, 1188));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_n_4/img2.png", context);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_4", ImageResource.ScaleType.TITLE, "template/g2_n_4.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The vertical version of the previous layout: two full-height masked bands that overlap
        // between x 1188 and 1872.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(1872, 0));
        vertices.add(vertex(1872, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_n_5/1.png", context);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1188, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(1188, 3060));
        collageTemplate = new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_n_5/2.png", context);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_5", ImageResource.ScaleType.TITLE, "template/g2_n_5.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

//			组图
        collageTemplates = new ArrayList<CollageTemplate>();
        // The mirror of the earlier diagonal pair: the upper 1970 by 1230 cell sits right and the
        // lower one sits left.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(830, 200));
        vertices.add(vertex(2800, 200));
        vertices.add(vertex(2800, 1430));
        vertices.add(vertex(830, 1430));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(240, 1630));
        vertices.add(vertex(2210, 1630));
        vertices.add(vertex(2210, 2860));
        vertices.add(vertex(240, 2860));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_x_2", ImageResource.ScaleType.TITLE, "template/Artboard2_2.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two 1250 by 1980 portrait cells, staggered: the left one is lower and the right one is
        // higher.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(170, 880));
        vertices.add(vertex(1420, 880));
        vertices.add(vertex(1420, 2860));
        vertices.add(vertex(170, 2860));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1610, 210));
        vertices.add(vertex(2860, 210));
        vertices.add(vertex(2860, 2190));
        vertices.add(vertex(1610, 2190));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_x_3", ImageResource.ScaleType.TITLE, "template/Artboard2_3.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The same portrait pair with the stagger reversed: the left cell is higher and the right
        // cell is lower.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(180, 210));
        vertices.add(vertex(1430, 210));
        vertices.add(vertex(1430, 2190));
        vertices.add(vertex(180, 2190));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1640, 940));
        vertices.add(vertex(2890, 940));
        vertices.add(vertex(2890, 2920));
        vertices.add(vertex(1640, 2920));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_x_4", ImageResource.ScaleType.TITLE, "template/Artboard2_4.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two equal portrait cells, each 1220 by 2520 and at the same height, separated by a 200
        // gap.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(220, 290));
        vertices.add(vertex(1440, 290));
        vertices.add(vertex(1440, 2810));
        vertices.add(vertex(220, 2810));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(1640, 290));
        vertices.add(vertex(2840, 290));
        vertices.add(vertex(2840, 2810));
        vertices.add(vertex(1640, 2810));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_x_6", ImageResource.ScaleType.TITLE, "template/Artboard2_6.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;


        // Two equal landscape cells, each 2540 by 1250, stacked with a 190 gap.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(260, 180));
        vertices.add(vertex(2800, 180));
        vertices.add(vertex(2800, 1430));
        vertices.add(vertex(260, 1430));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(260, 1620));
        vertices.add(vertex(2800, 1620));
        vertices.add(vertex(2800, 2870));
        vertices.add(vertex(260, 2870));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_x_10", ImageResource.ScaleType.TITLE, "template/Artboard2_10.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two cells divided by a zigzag line between y 1310 and 1747, in steps of about 437. The
        // upper cell traces the line left to right; curvedVertex sets kind 1 on four of its
        // points.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(0, 1310));
        vertices.add(curvedVertex(437, 1747, true));
        vertices.add(curvedVertex(874, 1310, true));
        vertices.add(vertex(1310, 1747));
        vertices.add(vertex(1747, 1310));
        vertices.add(vertex(2184, 1747));
        vertices.add(curvedVertex(2620, 1310, true));
        vertices.add(curvedVertex(3060, 1747, true));
        vertices.add(vertex(3060, 0));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);

        // The lower cell follows the same x steps from right to left but marks a different set of
        // points as curved. The two cells therefore do not carry matching kinds at every shared
        // point.
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 3060));
        vertices.add(curvedVertex(0, 1310, true));
        vertices.add(curvedVertex(437, 1747, true));
        vertices.add(vertex(874, 1310));
        vertices.add(vertex(1310, 1747));
        vertices.add(vertex(1747, 1310));
        vertices.add(curvedVertex(2184, 1747, true));
        vertices.add(curvedVertex(2620, 1310, true));
        vertices.add(vertex(3060, 1747));
        vertices.add(vertex(3060, 3060));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_1", ImageResource.ScaleType.TITLE, "template/g2_n_1.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two cells divided by a staircase line in steps of 765, from (765,3060) up to (3060,765).
        // The points flagged through curvedVertex sit at the outer steps.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(0, 3060));
        vertices.add(curvedVertex(765, 3060, true));
        vertices.add(curvedVertex(765, 2295, true));
        vertices.add(vertex(1530, 2295));
        vertices.add(vertex(1530, 1530));
        vertices.add(vertex(2295, 1530));
        vertices.add(curvedVertex(2295, 765, true));
        vertices.add(curvedVertex(3060, 765, true));
        vertices.add(vertex(3060, 0));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(765, 3060));
        vertices.add(curvedVertex(765, 2295, true));
        vertices.add(curvedVertex(1530, 2295, true));
        vertices.add(vertex(1530, 1530));
        vertices.add(curvedVertex(2295, 1530, true));
        vertices.add(curvedVertex(2295, 765, true));
        vertices.add(vertex(3060, 765));
        vertices.add(vertex(3060, 3060));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_2", ImageResource.ScaleType.TITLE, "template/g2_n_2.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A staircase defined on a 1024 grid and scaled to the canvas: 256 becomes 765, 512
        // becomes 1530 and 768 becomes 2295. The result is the same step size as the previous
        // layout, but running the other way.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(scaledVertex(0, 0));
        vertices.add(scaledVertex(1024, 0));
        vertices.add(scaledVertex(1024, 1024));
        // scaledCurvedVertex applies the same scaling as scaledVertex and also sets kind 1, so
        // scaled and unscaled points on the same step land on the same integers.
        vertices.add(scaledCurvedVertex(768, 1024, true));
        vertices.add(scaledCurvedVertex(768, 768, true));
        vertices.add(scaledVertex(512, 768));
        vertices.add(scaledVertex(512, 512));
        vertices.add(scaledVertex(256, 512));
        vertices.add(scaledCurvedVertex(256, 256, true));
        vertices.add(scaledCurvedVertex(0, 256, true));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = new ArrayList<Vertex>();
        vertices.add(scaledVertex(0, 256));
        vertices.add(scaledCurvedVertex(256, 256, true));
        vertices.add(scaledCurvedVertex(256, 512, true));
        vertices.add(scaledVertex(512, 512));
        vertices.add(scaledCurvedVertex(512, 768, true));
        vertices.add(scaledCurvedVertex(768, 768, true));
        vertices.add(scaledVertex(768, 1024));
        vertices.add(scaledVertex(0, 1024));
        collageTemplate = new CollageTemplate(vertices, 10, space, space2);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_n_3", ImageResource.ScaleType.TITLE, "template/g2_n_3.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two full-width masked cells, an upper one ending at y 1725 and a lower one starting at y
        // 1365, which overlap between those rows.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = rectangle(60, 3001, 61, 1725);
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_9/img2_9_1.png", context));
        vertices = rectangle(60, 2998, 1365, 3007);
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_9/img2_9_2.png", context));
        templates.add(createTemplate("g2_9", ImageResource.ScaleType.TITLE, "template/new/2/g2_9.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // Two full-height masked cells, a left one ending at x 1691 and a right one starting at x
        // 1346.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = rectangle(59, 1691, 59, 2998);
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_10/img2_10_1.png", context));
        vertices = rectangle(1346, 3007, 60, 2999);
        collageTemplates.add(new CollageTemplate(vertices, 0, space, space, "template/mask/2/g2_10/img2_10_2.png", context));
        templates.add(createTemplate("g2_10", ImageResource.ScaleType.TITLE, "template/new/2/g2_10.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // A full-square background with a 917 square overlay in the upper left (582 to 1499 on
        // both axes). The overlay is editable and not adjustable.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        vertices = rectangle(582, 1499, 582, 1499);
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplate.setEditable(true);
        collageTemplate.setAdjustable(false);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_18", ImageResource.ScaleType.TITLE, "template/new/2/g2_18.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplates.add(collageTemplate);

        // A 1145 square overlay whose centre, (957+2102)/2 = 1529.5, rounds to the canvas centre.
        vertices = rectangle(957, 2102, 957, 2102);
        collageTemplate = new CollageTemplate(vertices, canvasMargin, space, space2);
        collageTemplate.setEditable(true);
        collageTemplate.setAdjustable(false);
        collageTemplates.add(collageTemplate);
        templates.add(createTemplate("g2_19", ImageResource.ScaleType.TITLE, "template/new/2/g2_19.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        collageTemplates = new ArrayList<CollageTemplate>();
		/*
		<frame num="1" angle="0" width="1530" height="1530" x="0" y="0" cx="765" cy="765" path="template/new/2_18/img1.png" />
		 */
        vertices = rectangle(0, 1530, 0, 1530);
        // The top-left quarter as its own cell. It comes first, so it is cell 0 of the item, and
        // the L-shaped remainder below is cell 1.
        collageTemplates.add(new CollageTemplate(vertices, canvasMargin, space, space2));
		/*
		<frame num="2" angle="0" points_A="1530,0;3060,0;3060,3060;0,3060;0,1530;1530,1530"/>
		 */
        vertices = new ArrayList<Vertex>();
        // A six-point L shape that goes clockwise around the three quarters not covered by the
        // first cell, cornering in at (1530,1530).
        vertices.add(vertex(1530, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 3060));
        vertices.add(vertex(0, 3060));
        vertices.add(vertex(0, 1530));
        vertices.add(vertex(1530, 1530));
        collageTemplates.add(new CollageTemplate(vertices, canvasMargin, space, space2));
        templates.add(createTemplate("g2_20", ImageResource.ScaleType.TITLE, "template/new/2/g2_20.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The reverse arrangement: an L-shaped cell covering three quarters, followed by the
        // bottom-right quarter as the second cell.
        collageTemplates = new ArrayList<CollageTemplate>();
        vertices = new ArrayList<Vertex>();
        vertices.add(vertex(0, 0));
        vertices.add(vertex(3060, 0));
        vertices.add(vertex(3060, 1530));
        vertices.add(vertex(1530, 1530));
        vertices.add(vertex(1530, 3060));
        vertices.add(vertex(0, 3060));
        collageTemplates.add(new CollageTemplate(vertices, canvasMargin, space, space2));
        vertices = rectangle(1530, 3060, 1530, 3060);
        collageTemplates.add(new CollageTemplate(vertices, canvasMargin, space, space2));
        templates.add(createTemplate("g2_21", ImageResource.ScaleType.TITLE, "template/new/2/g2_21.png", collageTemplates, canvasMargin, startIndex, space));
        startIndex++;

        // The group ends with five more folder layouts, each declaring photo count 2.
        templates.add(createPageTemplate("g2_22", "template/2/1/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_23", "template/2/2/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_25", "template/2/4/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_26", "template/2/5/", 2, 1, "2", space, canvasMargin));
        templates.add(createPageTemplate("g2_27", "template/2/6/", 2, 1, "2", space, canvasMargin));
        startIndex += 4;
        return startIndex;
    }

    // scales a coordinate from the 1024 grid up to the 3060 canvas
    protected Vertex scaledVertex(int i, int j) {
        Vertex v = new Vertex();
        // The factor is 3060/1024 = 2.98828125, stored as a float, and adding 0.5 before the int
        // cast rounds the result. For example, 256 gives 764.99998 + 0.5, which truncates to 765;
        // 512 gives 1530 and 1024 gives 3060.
        v.setPosition(new Point((int) (i * 2.9882812f + 0.5f), (int) (2.9882812f * j + 0.5f)));
        return v;
    }

    /**
     * Builds a vertex with no divider indices and no kind. Multiplying by 1.0f and truncating
     * after adding 0.5 returns the same int for every non-negative coordinate below 2^24, so the
     * point equals (i, j).
     */
    protected Vertex vertex(int i, int j) {
        Vertex v = new Vertex();
        // Float arithmetic is exact for these small integers, so (3060, 765) stays (3060, 765).
        v.setPosition(new Point((int) (i * 1.0f + 0.5f), (int) (1.0f * j + 0.5f)));
        return v;
    }

    // a vertex lying on shared dividing lines, identified by their indices
    protected Vertex typedVertex(int i, int j, int t1, int t2) {
        // Stores the position unchanged, with no rounding. t1 goes to the vertical group and t2 to
        // the horizontal group. For example, typedVertex(1530, 3060, 1, 0) sits on vertical
        // divider 1 and on no horizontal divider.
        Vertex v = new Vertex();
        v.setPosition(new Point(i, j));
        v.setVerticalGroup(t1);
        v.setHorizontalGroup(t2);
        return v;
    }


    /**
     * Combines scaledVertex's 1024-to-3060 rounding with the kind flag: true sets kind 1, and
     * false leaves the kind at whatever Vertex starts with. Every call in this class passes true.
     */
    protected Vertex scaledCurvedVertex(int i, int j, boolean negative) {
        Vertex v = new Vertex();
        Point p = new Point((int) (i * 2.9882812f + 0.5f), (int) (2.9882812f * j + 0.5f));
        if (negative) {
            v.setKind(1);
        }
        v.setPosition(p);
        return v;
    }

    /**
     * The arguments are the left x, right x, top y and bottom y, in that order, not two corner
     * points. So rectangle(371, 1355, 1704, 2688) gives x 371 to 1355 and y 1704 to 2688, with the
     * corners in the usual clockwise order starting at the top left.
     */
    protected List<Vertex> rectangle(int x, int cx, int y, int cy) {
        List<Vertex> vertices = new ArrayList<Vertex>();
        vertices.add(vertex(x, y));
        vertices.add(vertex(cx, y));
        vertices.add(vertex(cx, cy));
        vertices.add(vertex(x, cy));
        return vertices;
    }

    /**
     * Unscaled counterpart of scaledCurvedVertex: keeps (i, j) as given and sets kind 1 when the
     * flag is true.
     */
    protected Vertex curvedVertex(int i, int j, boolean negative) {
        Vertex v = new Vertex();
        Point p = new Point((int) (i * 1.0f + 0.5f), (int) (1.0f * j + 0.5f));
        if (negative) {
            v.setKind(1);
        }
        v.setPosition(p);
        return v;
    }

    /**
     * Builds a CollageItem whose layout is read from files in a folder rather than from vertices.
     * The icon and the layout info file are both named by appending to path, so path must end with
     * a separator. picCount becomes the item's photo count, borderspace becomes its border width,
     * and space sets both spacing directions.
     */
    CollageItem createPageTemplate(String templateName, String path, int picCount, int columnCount, String lineNum, int space, int borderspace) {
        CollageItem template2 = new CollageItem();

        // Unlike items from createTemplate, this item is given the context, so it has one to hand
        // when the info file is read from the folder.
        template2.setContext(context);
        template2.setName(templateName);

        template2.setTemplatePath(path);
        template2.setIconType(ResourceItem.ImageSourceType.ASSERT);
        template2.setPhotoCount(picCount);

        // For "template/3/2/" this gives "template/3/2/icon.png", and the info file below becomes
        // "template/3/2/TemplateInfo.xml".
        template2.setIconFileName(path + "icon.png");

        template2.setTemplateInfoFileName(path + "TemplateInfo.xml");

        // The info file is given the same ASSERT source that the icon type uses, so both resolve
        // from the same place.
        template2.setTemplateInfoSource(ImageSource.ASSERT);


        // The same space value sets both directions and the general spacing, matching what
        // createTemplate does for inline layouts.
        template2.setHorizontalSpace(space);
        template2.setVerticalSpace(space);


        template2.setBorderWidth(borderspace);
        template2.setSpace(space);

        return template2;
    }
}
