/*
 * Builds the built-in collage layouts and appends each one, as a CollageItem, to a list the caller
 * supplies. A layout is a list of CollageTemplate cells, and each cell is a polygon of Vertex
 * points on a 3060 by 3060 grid. Three helpers make the points: vertex keeps coordinates as given,
 * scaledVertex maps a 1024 grid onto 3060, and createCell keeps coordinates and adds divider group
 * numbers. The five public add methods hold the five-, six-, seven-, eight- and nine-cell layouts;
 * each builds one layout's cells, wraps them with createTemplate and appends the item before it
 * starts the next layout. The methods share only the two scale constants, and each returns a
 * counter so calls can be chained, but addTemplates returns the next unused number while the other
 * four return the number handed to their last layout.
 */
package com.galmetra.libcollage.template;

import android.content.Context;
import android.graphics.Point;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so the add methods can be called on one instance in any order; each
 * call builds new vertex, cell and item objects and appends them, so calling a method twice puts
 * two equal sets of layouts into the list.
 */
public class CollageTemplates {

    // Adds the layouts to the list, numbering them from index on, and returns the next free index.
    public int addTemplates(List<CollageItem> list, Context context, int cornerMode, int padding, int group, int index) {
        // Every layout below follows the same steps: a new cell list, one vertex list per cell
        // built corner by corner, a CollageTemplate per cell, then createTemplate wraps the cells,
        // the item is appended and index is bumped. No cell list is shared between layouts, so
        // each item gets its own cells.
        List<CollageTemplate> template1Cells = new ArrayList<>();
        // g5_14 uses createCell for points that sit on inner dividers. Vertical group 1 marks the
        // x = 1530 split of the top row, horizontal group 1 the y = 1020 line and horizontal group
        // 2 the y = 2040 line; 0 is used where a coordinate lies on no grouped divider, such as
        // the outer frame.
        List<Vertex> template1Cell1 = new ArrayList<>();
        // The top-left corner touches no inner divider, so the plain vertex helper is used; with a
        // scale of 1 it stores (0, 0) unchanged and sets no group.
        template1Cell1.add(vertex(0, 0));
        // createCell(1530, 0, 1, 0) is the top end of the top-row split: x = 1530 is on vertical
        // group 1, and y = 0 is the frame, so its horizontal group is 0.
        template1Cell1.add(createCell(1530, 0, 1, 0));
        template1Cell1.add(createCell(1530, 1020, 1, 1));
        template1Cell1.add(createCell(0, 1020, 0, 1));
        // The constant 10 with padding and cornerMode is what every cell of the five-cell layouts
        // gets except those of g5_n_3; the constructor decides what these values do.
        template1Cells.add(new CollageTemplate(template1Cell1, 10, padding, cornerMode));
        // Cell 2 mirrors cell 1 across x = 1530, covering (1530,0)-(3060,1020); its left corners
        // repeat cell 1's right corners with the same group numbers, so both cells name one
        // divider.
        List<Vertex> template1Cell2 = new ArrayList<>();
        template1Cell2.add(createCell(1530, 0, 1, 0));
        template1Cell2.add(vertex(3060, 0));
        // The right-hand corner (3060, 1020) is on the frame horizontally, so its vertical group
        // is 0 while its horizontal group 1 ties it to the y = 1020 line.
        template1Cell2.add(createCell(3060, 1020, 0, 1));
        template1Cell2.add(createCell(1530, 1020, 1, 1));
        template1Cells.add(new CollageTemplate(template1Cell2, 10, padding, cornerMode));
        // Cell 3 is the full-width band from y = 1020 to 2040; its top corners carry horizontal
        // group 1 like the bottoms of cells 1 and 2, and its bottom corners carry horizontal group
        // 2.
        List<Vertex> template1Cell3 = new ArrayList<>();
        template1Cell3.add(createCell(0, 1020, 0, 1));
        template1Cell3.add(createCell(3060, 1020, 0, 1));
        template1Cell3.add(createCell(3060, 2040, 0, 2));
        template1Cell3.add(createCell(0, 2040, 0, 2));
        template1Cells.add(new CollageTemplate(template1Cell3, 10, padding, cornerMode));
        // Cell 4 is the bottom-left half below y = 2040. Its split at x = 1530 gets vertical group
        // 2, not 1, so the bottom-row divider is numbered apart from the top-row one at the same
        // x.
        List<Vertex> template1Cell4 = new ArrayList<>();
        template1Cell4.add(createCell(0, 2040, 0, 2));
        template1Cell4.add(createCell(1530, 2040, 2, 2));
        // (1530, 3060) keeps vertical group 2 at the bottom frame, so both ends of the bottom-row
        // divider carry the same group.
        template1Cell4.add(createCell(1530, 3060, 2, 0));
        template1Cell4.add(vertex(0, 3060));
        template1Cells.add(new CollageTemplate(template1Cell4, 10, padding, cornerMode));
        // Cell 5 fills (1530,2040)-(3060,3060). Its corners are listed top-left, top-right,
        // bottom-right, bottom-left, the clockwise order (with y growing downward) used by the
        // rectangles above.
        List<Vertex> template1Cell5 = new ArrayList<>();
        template1Cell5.add(createCell(1530, 2040, 2, 2));
        template1Cell5.add(createCell(3060, 2040, 0, 2));
        template1Cell5.add(vertex(3060, 3060));
        template1Cell5.add(createCell(1530, 3060, 2, 0));
        template1Cells.add(new CollageTemplate(template1Cell5, 10, padding, cornerMode));
        // padding, the last argument, becomes this item's border width and both spaces;
        // template/g5_14.png is set as both the icon and the full image, loaded from assets.
        list.add(createTemplate("g5_14", ImageResource.ScaleType.TITLE, "template/g5_14.png", template1Cells, group, index, padding));
        // index is bumped after every append, so each layout in this method is handed the next
        // number in sequence.
        index++;
        // g5_1 puts a full-width band on top (y 0 to 1020) and splits each of the two rows below
        // it at x = 1530, with vertical group 1 for the middle row and group 2 for the bottom row.
        List<CollageTemplate> template2Cells = new ArrayList<>();
        // Top band (0,0)-(3060,1020): its upper corners are frame corners built with vertex, and
        // its lower corners sit on horizontal group 1 at y = 1020.
        List<Vertex> template2Cell1 = new ArrayList<>();
        template2Cell1.add(vertex(0, 0));
        template2Cell1.add(vertex(3060, 0));
        template2Cell1.add(createCell(3060, 1020, 0, 1));
        template2Cell1.add(createCell(0, 1020, 0, 1));
        template2Cells.add(new CollageTemplate(template2Cell1, 10, padding, cornerMode));
        // Middle-left cell (0,1020)-(1530,2040); its right edge at x = 1530 carries vertical group
        // 1 and is shared with the middle-right cell's left edge.
        List<Vertex> template2Cell2 = new ArrayList<>();
        template2Cell2.add(createCell(0, 1020, 0, 1));
        template2Cell2.add(createCell(1530, 1020, 1, 1));
        template2Cell2.add(createCell(1530, 2040, 1, 2));
        template2Cell2.add(createCell(0, 2040, 0, 2));
        template2Cells.add(new CollageTemplate(template2Cell2, 10, padding, cornerMode));
        // Middle-right cell reuses (1530,1020) and (1530,2040) with group 1; it differs from its
        // neighbour only in closing on the x = 3060 frame.
        List<Vertex> template2Cell3 = new ArrayList<>();
        template2Cell3.add(createCell(1530, 1020, 1, 1));
        template2Cell3.add(createCell(3060, 1020, 0, 1));
        template2Cell3.add(createCell(3060, 2040, 0, 2));
        template2Cell3.add(createCell(1530, 2040, 1, 2));
        template2Cells.add(new CollageTemplate(template2Cell3, 10, padding, cornerMode));
        // Bottom row: the split at x = 1530 switches to vertical group 2, so it is numbered apart
        // from the middle-row split directly above it.
        List<Vertex> template2Cell4 = new ArrayList<>();
        template2Cell4.add(createCell(0, 2040, 0, 2));
        template2Cell4.add(createCell(1530, 2040, 2, 2));
        template2Cell4.add(createCell(1530, 3060, 2, 0));
        template2Cell4.add(vertex(0, 3060));
        template2Cells.add(new CollageTemplate(template2Cell4, 10, padding, cornerMode));
        // Cell 5 closes at the frame corner (3060,3060) with vertex; (1530,3060) keeps vertical
        // group 2 and has horizontal group 0 because it lies on the frame.
        List<Vertex> template2Cell5 = new ArrayList<>();
        template2Cell5.add(createCell(1530, 2040, 2, 2));
        template2Cell5.add(createCell(3060, 2040, 0, 2));
        template2Cell5.add(vertex(3060, 3060));
        template2Cell5.add(createCell(1530, 3060, 2, 0));
        template2Cells.add(new CollageTemplate(template2Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_1", ImageResource.ScaleType.TITLE, "template/g5_1.png", template2Cells, group, index, padding));
        index++;
        // g5_2 splits the width at x = 1224 (vertical group 1, running the full height). The left
        // column has two cells split at y = 1530 (horizontal group 1); the right column has three
        // cells split at 1020 and 2040 (groups 2 and 3).
        List<CollageTemplate> template3Cells = new ArrayList<>();
        // Left column top cell (0,0)-(1224,1530). Every one of the five cells in this layout has
        // an edge on the x = 1224 divider.
        List<Vertex> template3Cell1 = new ArrayList<>();
        template3Cell1.add(vertex(0, 0));
        template3Cell1.add(createCell(1224, 0, 1, 0));
        template3Cell1.add(createCell(1224, 1530, 1, 1));
        template3Cell1.add(createCell(0, 1530, 0, 1));
        template3Cells.add(new CollageTemplate(template3Cell1, 10, padding, cornerMode));
        // Left column bottom cell (0,1530)-(1224,3060), listed second so that both left-column
        // cells come before any right-column cell.
        List<Vertex> template3Cell2 = new ArrayList<>();
        template3Cell2.add(createCell(0, 1530, 0, 1));
        template3Cell2.add(createCell(1224, 1530, 1, 1));
        // createCell(1224, 3060, 1, 0) closes the left column at the bottom frame; it keeps
        // vertical group 1, so both ends of the full-height divider share one group.
        template3Cell2.add(createCell(1224, 3060, 1, 0));
        template3Cell2.add(vertex(0, 3060));
        template3Cells.add(new CollageTemplate(template3Cell2, 10, padding, cornerMode));
        // Right column top cell (1224,0)-(3060,1020); 1224 is two fifths of 3060, so this column
        // is 1836 wide.
        List<Vertex> template3Cell3 = new ArrayList<>();
        template3Cell3.add(createCell(1224, 0, 1, 0));
        template3Cell3.add(vertex(3060, 0));
        // The right column's y = 1020 split is horizontal group 2, kept apart from the left
        // column's group 1 at y = 1530 because the two columns are split at different heights.
        template3Cell3.add(createCell(3060, 1020, 0, 2));
        template3Cell3.add(createCell(1224, 1020, 1, 2));
        template3Cells.add(new CollageTemplate(template3Cell3, 10, padding, cornerMode));
        // Right column middle cell (1224,1020)-(3060,2040), 1020 high like its neighbours, lying
        // between horizontal groups 2 and 3.
        List<Vertex> template3Cell4 = new ArrayList<>();
        template3Cell4.add(createCell(1224, 1020, 1, 2));
        template3Cell4.add(createCell(3060, 1020, 0, 2));
        template3Cell4.add(createCell(3060, 2040, 0, 3));
        template3Cell4.add(createCell(1224, 2040, 1, 3));
        template3Cells.add(new CollageTemplate(template3Cell4, 10, padding, cornerMode));
        // Right column bottom cell closes at (3060,3060) and (1224,3060); the latter is still on
        // vertical group 1.
        List<Vertex> template3Cell5 = new ArrayList<>();
        template3Cell5.add(createCell(1224, 2040, 1, 3));
        template3Cell5.add(createCell(3060, 2040, 0, 3));
        template3Cell5.add(vertex(3060, 3060));
        template3Cell5.add(createCell(1224, 3060, 1, 0));
        template3Cells.add(new CollageTemplate(template3Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_2", ImageResource.ScaleType.TITLE, "template/g5_2.png", template3Cells, group, index, padding));
        index++;
        // g5_n_0 places four 1530 by 1530 quadrants and then a centre rectangle that overlaps all
        // four. These cells use plain vertex points, so none carries a divider group, and each
        // cell is built with a mask asset and the context.
        List<CollageTemplate> template4Cells = new ArrayList<>();
        // Top-left quadrant (0,0)-(1530,1530); vertex keeps each coordinate unchanged because
        // GRID_UNIT_SCALE is 1.
        List<Vertex> template4Cell1 = new ArrayList<>();
        template4Cell1.add(vertex(0, 0));
        template4Cell1.add(vertex(1530, 0));
        template4Cell1.add(vertex(1530, 1530));
        template4Cell1.add(vertex(0, 1530));
        // This constructor form also takes an asset path and the Context. Cells go in as top-left,
        // bottom-left, top-right, bottom-right, then the centre, each naming its own mask file
        // under template/mask/5/g_5_h.
        template4Cells.add(new CollageTemplate(template4Cell1, 10, padding, cornerMode, "template/mask/5/g_5_h/img1.png", context));
        // Bottom-left quadrant (0,1530)-(1530,3060), second in the list; its mask file is img4.
        List<Vertex> template4Cell2 = new ArrayList<>();
        template4Cell2.add(vertex(0, 1530));
        template4Cell2.add(vertex(1530, 1530));
        template4Cell2.add(vertex(1530, 3060));
        template4Cell2.add(vertex(0, 3060));
        template4Cells.add(new CollageTemplate(template4Cell2, 10, padding, cornerMode, "template/mask/5/g_5_h/img4.png", context));
        // Top-right quadrant (1530,0)-(3060,1530); its mask file is img2.
        List<Vertex> template4Cell3 = new ArrayList<>();
        template4Cell3.add(vertex(1530, 0));
        template4Cell3.add(vertex(3060, 0));
        template4Cell3.add(vertex(3060, 1530));
        template4Cell3.add(vertex(1530, 1530));
        template4Cells.add(new CollageTemplate(template4Cell3, 10, padding, cornerMode, "template/mask/5/g_5_h/img2.png", context));
        // Bottom-right quadrant (1530,1530)-(3060,3060); all four quadrants meet at (1530,1530),
        // inside the area the centre rectangle covers.
        List<Vertex> template4Cell4 = new ArrayList<>();
        template4Cell4.add(vertex(1530, 1530));
        template4Cell4.add(vertex(3060, 1530));
        template4Cell4.add(vertex(3060, 3060));
        template4Cell4.add(vertex(1530, 3060));
        template4Cells.add(new CollageTemplate(template4Cell4, 10, padding, cornerMode, "template/mask/5/g_5_h/img3.png", context));
        List<Vertex> template4Cell5 = new ArrayList<>();
        // The centre rectangle spans x 622 to 2437 and y 764 to 2295, so it covers the inner
        // corner of every quadrant; over the top-left quadrant, for example, it covers (622,764)
        // to (1530,1530).
        template4Cell5.add(vertex(622, 764));
        template4Cell5.add(vertex(2437, 764));
        template4Cell5.add(vertex(2437, 2295));
        template4Cell5.add(vertex(622, 2295));
        // The centre cell is kept in a variable rather than added inline because it takes one more
        // call before it goes into the list.
        CollageTemplate template4Center = new CollageTemplate(template4Cell5, 10, padding, cornerMode, "template/mask/5/g_5_h/img5.png", context);
        // setAdjustable(false) is applied only to the centre cell; the four quadrants keep
        // whatever the constructor sets.
        template4Center.setAdjustable(false);
        template4Cells.add(template4Center);
        // This is the only five-cell layout that passes 0 as the last createTemplate argument, so
        // its border width and spaces are 0 rather than padding.
        list.add(createTemplate("g5_n_0", ImageResource.ScaleType.TITLE, "template/g5_n_0.png", template4Cells, group, index, 0));
        index++;
        // g5_n_3 surrounds a centre square with four trapezoids, top, right, bottom and left, each
        // running from one frame side in to an inner square spanning roughly 934 to 2123.
        List<CollageTemplate> template5Cells = new ArrayList<>();
        List<Vertex> template5Cell1 = new ArrayList<>();
        // Top trapezoid: the whole top edge (0,0)-(3060,0), narrowing to an inner edge from
        // (934,935) to (2123,935).
        template5Cell1.add(vertex(0, 0));
        template5Cell1.add(vertex(3060, 0));
        template5Cell1.add(vertex(2123, 935));
        template5Cell1.add(vertex(934, 935));
        // Unlike the other layouts in this method, these cells pass 0 as the second argument and
        // padding in the fourth slot, where the others pass cornerMode.
        template5Cells.add(new CollageTemplate(template5Cell1, 0, padding, padding, "template/mask/5/g5_n_3/1.png", context));
        List<Vertex> template5Cell2 = new ArrayList<>();
        // Right trapezoid: the right frame edge from (3060,0) to (3060,3060), narrowing to an
        // inner edge near x = 2123.
        template5Cell2.add(vertex(3060, 0));
        template5Cell2.add(vertex(3060, 3060));
        template5Cell2.add(vertex(2123, 2124));
        template5Cell2.add(vertex(2122, 934));
        template5Cells.add(new CollageTemplate(template5Cell2, 0, padding, padding, "template/mask/5/g5_n_3/2.png", context));
        List<Vertex> template5Cell3 = new ArrayList<>();
        // The bottom trapezoid is listed from its inner edge (934,2123)-(2125,2123) out to the
        // bottom frame corners; its mask is 4.png, while the centre, added last, uses 3.png.
        template5Cell3.add(vertex(934, 2123));
        template5Cell3.add(vertex(2125, 2123));
        template5Cell3.add(vertex(3060, 3060));
        template5Cell3.add(vertex(0, 3060));
        template5Cells.add(new CollageTemplate(template5Cell3, 0, padding, padding, "template/mask/5/g5_n_3/4.png", context));
        List<Vertex> template5Cell4 = new ArrayList<>();
        // Left trapezoid: from the frame corners (0,0) and (0,3060) in to x = 937, with its inner
        // edge between y = 935 and 2123.
        template5Cell4.add(vertex(0, 0));
        template5Cell4.add(vertex(937, 935));
        template5Cell4.add(vertex(937, 2123));
        template5Cell4.add(vertex(0, 3060));
        template5Cells.add(new CollageTemplate(template5Cell4, 0, padding, padding, "template/mask/5/g5_n_3/5.png", context));
        List<Vertex> template5Cell5 = new ArrayList<>();
        // The centre square (689,689)-(2372,2372) extends past the trapezoids' inner edges on
        // every side, so it overlaps all four; it is 1683 units wide.
        template5Cell5.add(vertex(689, 689));
        template5Cell5.add(vertex(2372, 689));
        template5Cell5.add(vertex(2372, 2372));
        template5Cell5.add(vertex(689, 2372));
        CollageTemplate template5Center = new CollageTemplate(template5Cell5, 0, padding, padding, "template/mask/5/g5_n_3/3.png", context);
        // As in g5_n_0, only the centre cell is marked not adjustable.
        template5Center.setAdjustable(false);
        template5Cells.add(template5Center);
        // Border width and spaces come from padding here, unlike g5_n_0, which passes 0.
        list.add(createTemplate("g5_n_3", ImageResource.ScaleType.TITLE, "template/g5_n_3.png", template5Cells, group, index, padding));
        index++;
        // g5_n_1 repeats the g5_n_0 quadrant layout with masks from template/mask/5/g_5x, and a
        // centre square from (838,838) to (2222,2222), 1384 units on each side and centred on
        // 1530.
        List<CollageTemplate> template6Cells = new ArrayList<>();
        List<Vertex> template6Cell1 = new ArrayList<>();
        template6Cell1.add(vertex(0, 0));
        template6Cell1.add(vertex(1530, 0));
        template6Cell1.add(vertex(1530, 1530));
        template6Cell1.add(vertex(0, 1530));
        // The quadrants take masks img2 to img5 in list order: top-left, bottom-left, top-right,
        // bottom-right.
        template6Cells.add(new CollageTemplate(template6Cell1, 10, padding, cornerMode, "template/mask/5/g_5x/img2.png", context));
        // Bottom-left quadrant; it shares the corner (1530,1530) with the other three, and the
        // centre square covers that corner.
        List<Vertex> template6Cell2 = new ArrayList<>();
        template6Cell2.add(vertex(0, 1530));
        template6Cell2.add(vertex(1530, 1530));
        template6Cell2.add(vertex(1530, 3060));
        template6Cell2.add(vertex(0, 3060));
        template6Cells.add(new CollageTemplate(template6Cell2, 10, padding, cornerMode, "template/mask/5/g_5x/img3.png", context));
        List<Vertex> template6Cell3 = new ArrayList<>();
        template6Cell3.add(vertex(1530, 0));
        template6Cell3.add(vertex(3060, 0));
        template6Cell3.add(vertex(3060, 1530));
        template6Cell3.add(vertex(1530, 1530));
        template6Cells.add(new CollageTemplate(template6Cell3, 10, padding, cornerMode, "template/mask/5/g_5x/img4.png", context));
        // Bottom-right quadrant, the last of the four; its mask is img5, so the numbering in this
        // folder starts at img2.
        List<Vertex> template6Cell4 = new ArrayList<>();
        template6Cell4.add(vertex(1530, 1530));
        template6Cell4.add(vertex(3060, 1530));
        template6Cell4.add(vertex(3060, 3060));
        template6Cell4.add(vertex(1530, 3060));
        template6Cells.add(new CollageTemplate(template6Cell4, 10, padding, cornerMode, "template/mask/5/g_5x/img5.png", context));
        List<Vertex> template6Cell5 = new ArrayList<>();
        // (838, 838) and (2222, 2222) are each 692 units from 1530, so the centre cell sits
        // symmetrically over the four quadrants.
        template6Cell5.add(vertex(838, 838));
        template6Cell5.add(vertex(2222, 838));
        template6Cell5.add(vertex(2222, 2222));
        template6Cell5.add(vertex(838, 2222));
        // The centre uses template/mask/mask_circle.png, a path outside this layout's own mask
        // folder.
        CollageTemplate template6Center = new CollageTemplate(template6Cell5, 10, padding, cornerMode, "template/mask/mask_circle.png", context);
        // Only the centre cell is made not adjustable, as in the other two layouts with a centre
        // cell.
        template6Center.setAdjustable(false);
        template6Cells.add(template6Center);
        // Unlike g5_n_0, this layout passes padding as the last createTemplate argument, so its
        // border and spaces are not zero.
        list.add(createTemplate("g5_n_1", ImageResource.ScaleType.TITLE, "template/g5_n_1.png", template6Cells, group, index, padding));
        index++;
        // g5_n_2 is drawn on the 1024 grid: four trapezoids run from the frame in to a centre
        // square at 256..768, which scaledVertex turns into 765..2295, because 256 × 2.98828125 =
        // 765 and 768 × 2.98828125 = 2295 exactly.
        List<CollageTemplate> template7Cells = new ArrayList<>();
        List<Vertex> template7Cell1 = new ArrayList<>();
        // scaledVertex(0, 0) gives (0, 0), and scaledVertex(1024, 0) gives (3060, 0): 1024 ×
        // 2.98828125 = 3060, and adding 0.5 then truncating brings it back to 3060.
        template7Cell1.add(scaledVertex(0, 0));
        template7Cell1.add(scaledVertex(1024, 0));
        template7Cell1.add(scaledVertex(768, 256));
        template7Cell1.add(scaledVertex(256, 256));
        template7Cells.add(new CollageTemplate(template7Cell1, 10, padding, cornerMode));
        List<Vertex> template7Cell2 = new ArrayList<>();
        // The left trapezoid shares the corner (0,0) with the top one and runs in to x = 256,
        // which is 765 after scaling, between y = 765 and 2295.
        template7Cell2.add(scaledVertex(0, 0));
        template7Cell2.add(scaledVertex(256, 256));
        template7Cell2.add(scaledVertex(256, 768));
        template7Cell2.add(scaledVertex(0, 1024));
        template7Cells.add(new CollageTemplate(template7Cell2, 10, padding, cornerMode));
        List<Vertex> template7Cell3 = new ArrayList<>();
        // Right trapezoid: the right frame edge from (1024,0) to (1024,1024), narrowing to an
        // inner edge at x = 768, which is 2295 after scaling.
        template7Cell3.add(scaledVertex(1024, 0));
        template7Cell3.add(scaledVertex(1024, 1024));
        template7Cell3.add(scaledVertex(768, 768));
        template7Cell3.add(scaledVertex(768, 256));
        template7Cells.add(new CollageTemplate(template7Cell3, 10, padding, cornerMode));
        List<Vertex> template7Cell4 = new ArrayList<>();
        // The bottom trapezoid is listed from its inner edge (256,768)-(768,768) out to the bottom
        // frame corners.
        template7Cell4.add(scaledVertex(256, 768));
        template7Cell4.add(scaledVertex(768, 768));
        template7Cell4.add(scaledVertex(1024, 1024));
        template7Cell4.add(scaledVertex(0, 1024));
        template7Cells.add(new CollageTemplate(template7Cell4, 10, padding, cornerMode));
        // The centre cell comes last and becomes (765,765)-(2295,2295) after scaling; it fits the
        // trapezoids' inner corners exactly because both use the same 1024-grid values.
        List<Vertex> template7Cell5 = new ArrayList<>();
        template7Cell5.add(scaledVertex(256, 256));
        template7Cell5.add(scaledVertex(768, 256));
        template7Cell5.add(scaledVertex(768, 768));
        template7Cell5.add(scaledVertex(256, 768));
        template7Cells.add(new CollageTemplate(template7Cell5, 10, padding, cornerMode));
        // Apart from its 1024-grid points, this layout is wrapped like the rest, with padding
        // last.
        list.add(createTemplate("g5_n_2", ImageResource.ScaleType.TITLE, "template/g5_n_2.png", template7Cells, group, index, padding));
        index++;
        // g5_10 uses three 1020-wide columns: the left one is full height, and the middle and
        // right ones are each split at y = 1530, the middle with horizontal group 1 and the right
        // with group 2.
        List<CollageTemplate> template8Cells = new ArrayList<>();
        // Left column (0,0)-(1020,3060) is a single cell; both of its right corners carry vertical
        // group 1.
        List<Vertex> template8Cell1 = new ArrayList<>();
        template8Cell1.add(vertex(0, 0));
        template8Cell1.add(createCell(1020, 0, 1, 0));
        // (1020, 3060) keeps vertical group 1, so the x = 1020 divider runs the full height beside
        // both the left column and the two middle cells.
        template8Cell1.add(createCell(1020, 3060, 1, 0));
        template8Cell1.add(vertex(0, 3060));
        template8Cells.add(new CollageTemplate(template8Cell1, 10, padding, cornerMode));
        // Middle top cell (1020,0)-(2040,1530): left edge on vertical group 1, right edge on group
        // 2, bottom on horizontal group 1.
        List<Vertex> template8Cell2 = new ArrayList<>();
        template8Cell2.add(createCell(1020, 0, 1, 0));
        template8Cell2.add(createCell(2040, 0, 2, 0));
        template8Cell2.add(createCell(2040, 1530, 2, 1));
        template8Cell2.add(createCell(1020, 1530, 1, 1));
        template8Cells.add(new CollageTemplate(template8Cell2, 10, padding, cornerMode));
        // The middle bottom cell shares (1020,1530) and (2040,1530) with the cell above.
        List<Vertex> template8Cell3 = new ArrayList<>();
        template8Cell3.add(createCell(1020, 1530, 1, 1));
        template8Cell3.add(createCell(2040, 1530, 2, 1));
        template8Cell3.add(createCell(2040, 3060, 2, 0));
        template8Cell3.add(createCell(1020, 3060, 1, 0));
        template8Cells.add(new CollageTemplate(template8Cell3, 10, padding, cornerMode));
        // Right top cell (2040,0)-(3060,1530); its left corners are on vertical group 2 and its
        // bottom corners on horizontal group 2.
        List<Vertex> template8Cell4 = new ArrayList<>();
        template8Cell4.add(createCell(2040, 0, 2, 0));
        template8Cell4.add(vertex(3060, 0));
        // The right column's split at y = 1530 is horizontal group 2, not 1, even though it sits
        // at the same height as the middle column's split.
        template8Cell4.add(createCell(3060, 1530, 0, 2));
        template8Cell4.add(createCell(2040, 1530, 2, 2));
        template8Cells.add(new CollageTemplate(template8Cell4, 10, padding, cornerMode));
        // The right bottom cell closes at the frame corner (3060,3060), built with vertex.
        List<Vertex> template8Cell5 = new ArrayList<>();
        template8Cell5.add(createCell(2040, 1530, 2, 2));
        template8Cell5.add(createCell(3060, 1530, 0, 2));
        template8Cell5.add(vertex(3060, 3060));
        template8Cell5.add(createCell(2040, 3060, 2, 0));
        template8Cells.add(new CollageTemplate(template8Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_10", ImageResource.ScaleType.TITLE, "template/g5_10.png", template8Cells, group, index, padding));
        index++;
        // g5_16 has two split rows on top and a full-width band below: the rows y 0..1020 and
        // 1020..2040 are each split at x = 1530, with vertical groups 1 and 2, and the band runs
        // from 2040 to 3060.
        List<CollageTemplate> template9Cells = new ArrayList<>();
        List<Vertex> template9Cell1 = new ArrayList<>();
        // Top-left cell (0,0)-(1530,1020), split from the top-right cell by vertical group 1.
        template9Cell1.add(vertex(0, 0));
        template9Cell1.add(createCell(1530, 0, 1, 0));
        template9Cell1.add(createCell(1530, 1020, 1, 1));
        template9Cell1.add(createCell(0, 1020, 0, 1));
        template9Cells.add(new CollageTemplate(template9Cell1, 10, padding, cornerMode));
        List<Vertex> template9Cell2 = new ArrayList<>();
        template9Cell2.add(createCell(1530, 0, 1, 0));
        template9Cell2.add(vertex(3060, 0));
        template9Cell2.add(createCell(3060, 1020, 0, 1));
        template9Cell2.add(createCell(1530, 1020, 1, 1));
        template9Cells.add(new CollageTemplate(template9Cell2, 10, padding, cornerMode));
        List<Vertex> template9Cell3 = new ArrayList<>();
        // Middle-left cell (0,1020)-(1530,2040). Its split at x = 1530 is vertical group 2, so the
        // two row splits at the same x are numbered separately.
        template9Cell3.add(createCell(0, 1020, 0, 1));
        // createCell(1530, 1020, 2, 1) lies on the row-two divider (vertical group 2) and on the y
        // = 1020 line (horizontal group 1).
        template9Cell3.add(createCell(1530, 1020, 2, 1));
        template9Cell3.add(createCell(1530, 2040, 2, 2));
        template9Cell3.add(createCell(0, 2040, 0, 2));
        template9Cells.add(new CollageTemplate(template9Cell3, 10, padding, cornerMode));
        List<Vertex> template9Cell4 = new ArrayList<>();
        // Middle-right cell, from the group 2 divider to the right frame.
        template9Cell4.add(createCell(1530, 1020, 2, 1));
        template9Cell4.add(createCell(3060, 1020, 0, 1));
        template9Cell4.add(createCell(3060, 2040, 0, 2));
        template9Cell4.add(createCell(1530, 2040, 2, 2));
        template9Cells.add(new CollageTemplate(template9Cell4, 10, padding, cornerMode));
        List<Vertex> template9Cell5 = new ArrayList<>();
        // The bottom band spans the full width from y = 2040; its top corners are on horizontal
        // group 2.
        template9Cell5.add(createCell(0, 2040, 0, 2));
        template9Cell5.add(createCell(3060, 2040, 0, 2));
        // The bottom band's lower corners are frame corners, so plain vertex points hold them.
        template9Cell5.add(vertex(3060, 3060));
        template9Cell5.add(vertex(0, 3060));
        template9Cells.add(new CollageTemplate(template9Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_16", ImageResource.ScaleType.TITLE, "template/g5_16.png", template9Cells, group, index, padding));
        index++;
        // g5_5 has a 2040 square at the top left, a 1020-wide strip to its right, and three 1020
        // squares along the bottom, divided at x = 1020 and 2040 (vertical groups 2 and 3).
        List<CollageTemplate> template10Cells = new ArrayList<>();
        List<Vertex> template10Cell1 = new ArrayList<>();
        // Top-left 2040 square; its right edge is vertical group 1 and its bottom is horizontal
        // group 1.
        template10Cell1.add(vertex(0, 0));
        template10Cell1.add(createCell(2040, 0, 1, 0));
        template10Cell1.add(createCell(2040, 2040, 1, 1));
        template10Cell1.add(createCell(0, 2040, 0, 1));
        template10Cells.add(new CollageTemplate(template10Cell1, 10, padding, cornerMode));
        List<Vertex> template10Cell2 = new ArrayList<>();
        // Top-right strip (2040,0)-(3060,2040), 1020 wide and 2040 high.
        template10Cell2.add(createCell(2040, 0, 1, 0));
        template10Cell2.add(vertex(3060, 0));
        template10Cell2.add(createCell(3060, 2040, 0, 1));
        template10Cell2.add(createCell(2040, 2040, 1, 1));
        template10Cells.add(new CollageTemplate(template10Cell2, 10, padding, cornerMode));
        List<Vertex> template10Cell3 = new ArrayList<>();
        // Bottom-left square (0,2040)-(1020,3060); its right edge is vertical group 2.
        template10Cell3.add(createCell(0, 2040, 0, 1));
        template10Cell3.add(createCell(1020, 2040, 2, 1));
        template10Cell3.add(createCell(1020, 3060, 2, 0));
        template10Cell3.add(vertex(0, 3060));
        template10Cells.add(new CollageTemplate(template10Cell3, 10, padding, cornerMode));
        List<Vertex> template10Cell4 = new ArrayList<>();
        template10Cell4.add(createCell(1020, 2040, 2, 1));
        // (2040, 2040) on the bottom row is vertical group 3, apart from the top divider at the
        // same x, which is group 1.
        template10Cell4.add(createCell(2040, 2040, 3, 1));
        template10Cell4.add(createCell(2040, 3060, 3, 0));
        template10Cell4.add(createCell(1020, 3060, 2, 0));
        template10Cells.add(new CollageTemplate(template10Cell4, 10, padding, cornerMode));
        List<Vertex> template10Cell5 = new ArrayList<>();
        // Bottom-right square from x = 2040 to the frame, closing at (3060,3060).
        template10Cell5.add(createCell(2040, 2040, 3, 1));
        template10Cell5.add(createCell(3060, 2040, 0, 1));
        template10Cell5.add(vertex(3060, 3060));
        template10Cell5.add(createCell(2040, 3060, 3, 0));
        template10Cells.add(new CollageTemplate(template10Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_5", ImageResource.ScaleType.TITLE, "template/g5_5.png", template10Cells, group, index, padding));
        index++;
        // g5_6 has a 2040-wide cell on the left at full height, and the right 1020-wide column is
        // cut into four 765-high cells at y = 765, 1530 and 2295 (horizontal groups 1, 2 and 3).
        List<CollageTemplate> template11Cells = new ArrayList<>();
        List<Vertex> template11Cell1 = new ArrayList<>();
        // Left cell (0,0)-(2040,3060): two thirds of the width at full height.
        template11Cell1.add(vertex(0, 0));
        template11Cell1.add(createCell(2040, 0, 1, 0));
        template11Cell1.add(createCell(2040, 3060, 1, 0));
        template11Cell1.add(vertex(0, 3060));
        template11Cells.add(new CollageTemplate(template11Cell1, 10, padding, cornerMode));
        List<Vertex> template11Cell2 = new ArrayList<>();
        // First of the four stacked right cells, (2040,0)-(3060,765).
        template11Cell2.add(createCell(2040, 0, 1, 0));
        template11Cell2.add(vertex(3060, 0));
        // 765 is 3060 / 4, the first quarter line.
        template11Cell2.add(createCell(3060, 765, 0, 1));
        template11Cell2.add(createCell(2040, 765, 1, 1));
        template11Cells.add(new CollageTemplate(template11Cell2, 10, padding, cornerMode));
        List<Vertex> template11Cell3 = new ArrayList<>();
        // Second right cell, between y = 765 (group 1) and y = 1530 (group 2).
        template11Cell3.add(createCell(2040, 765, 1, 1));
        template11Cell3.add(createCell(3060, 765, 0, 1));
        template11Cell3.add(createCell(3060, 1530, 0, 2));
        template11Cell3.add(createCell(2040, 1530, 1, 2));
        template11Cells.add(new CollageTemplate(template11Cell3, 10, padding, cornerMode));
        List<Vertex> template11Cell4 = new ArrayList<>();
        // Third right cell, between y = 1530 (group 2) and y = 2295 (group 3).
        template11Cell4.add(createCell(2040, 1530, 1, 2));
        template11Cell4.add(createCell(3060, 1530, 0, 2));
        template11Cell4.add(createCell(3060, 2295, 0, 3));
        template11Cell4.add(createCell(2040, 2295, 1, 3));
        template11Cells.add(new CollageTemplate(template11Cell4, 10, padding, cornerMode));
        List<Vertex> template11Cell5 = new ArrayList<>();
        // The last right cell runs from y = 2295 down to the frame.
        template11Cell5.add(createCell(2040, 2295, 1, 3));
        template11Cell5.add(createCell(3060, 2295, 0, 3));
        template11Cell5.add(vertex(3060, 3060));
        // (2040, 3060) carries vertical group 1 like the top end (2040, 0), both ends of the
        // full-height divider.
        template11Cell5.add(createCell(2040, 3060, 1, 0));
        template11Cells.add(new CollageTemplate(template11Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_6", ImageResource.ScaleType.TITLE, "template/g5_6.png", template11Cells, group, index, padding));
        index++;
        // g5_3 has a top row split at x = 1020 (vertical group 1), a full-width middle band from y
        // = 1020 to 2040, and a bottom row split at x = 2040 (vertical group 2).
        List<CollageTemplate> template12Cells = new ArrayList<>();
        List<Vertex> template12Cell1 = new ArrayList<>();
        // Top-left 1020 square; its right edge is vertical group 1.
        template12Cell1.add(vertex(0, 0));
        template12Cell1.add(createCell(1020, 0, 1, 0));
        template12Cell1.add(createCell(1020, 1020, 1, 1));
        template12Cell1.add(createCell(0, 1020, 0, 1));
        template12Cells.add(new CollageTemplate(template12Cell1, 10, padding, cornerMode));
        List<Vertex> template12Cell2 = new ArrayList<>();
        // Top-right cell (1020,0)-(3060,1020), 2040 wide.
        template12Cell2.add(createCell(1020, 0, 1, 0));
        template12Cell2.add(vertex(3060, 0));
        template12Cell2.add(createCell(3060, 1020, 0, 1));
        template12Cell2.add(createCell(1020, 1020, 1, 1));
        template12Cells.add(new CollageTemplate(template12Cell2, 10, padding, cornerMode));
        List<Vertex> template12Cell3 = new ArrayList<>();
        // The middle band (0,1020)-(3060,2040) spans the full width; both of its long edges are
        // horizontal dividers, groups 1 and 2.
        template12Cell3.add(createCell(0, 1020, 0, 1));
        template12Cell3.add(createCell(3060, 1020, 0, 1));
        template12Cell3.add(createCell(3060, 2040, 0, 2));
        template12Cell3.add(createCell(0, 2040, 0, 2));
        template12Cells.add(new CollageTemplate(template12Cell3, 10, padding, cornerMode));
        List<Vertex> template12Cell4 = new ArrayList<>();
        // Bottom-left cell (0,2040)-(2040,3060), 2040 wide; its right edge is vertical group 2.
        template12Cell4.add(createCell(0, 2040, 0, 2));
        template12Cell4.add(createCell(2040, 2040, 2, 2));
        template12Cell4.add(createCell(2040, 3060, 2, 0));
        template12Cell4.add(vertex(0, 3060));
        template12Cells.add(new CollageTemplate(template12Cell4, 10, padding, cornerMode));
        List<Vertex> template12Cell5 = new ArrayList<>();
        // Bottom-right 1020 square; the top and bottom rows put their wide cells on opposite
        // sides.
        template12Cell5.add(createCell(2040, 2040, 2, 2));
        template12Cell5.add(createCell(3060, 2040, 0, 2));
        template12Cell5.add(vertex(3060, 3060));
        template12Cell5.add(createCell(2040, 3060, 2, 0));
        template12Cells.add(new CollageTemplate(template12Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_3", ImageResource.ScaleType.TITLE, "template/g5_3.png", template12Cells, group, index, padding));
        index++;
        // g5_7 has a 2040 square at the top left, the 1020-wide column to its right split at y =
        // 1020 (horizontal group 2), and a bottom row split at x = 1020 (vertical group 2); y =
        // 2040 is horizontal group 1 across the full width.
        List<CollageTemplate> template13Cells = new ArrayList<>();
        List<Vertex> template13Cell1 = new ArrayList<>();
        // Top-left 2040 square; its right edge is vertical group 1 and its bottom is horizontal
        // group 1.
        template13Cell1.add(vertex(0, 0));
        template13Cell1.add(createCell(2040, 0, 1, 0));
        template13Cell1.add(createCell(2040, 2040, 1, 1));
        template13Cell1.add(createCell(0, 2040, 0, 1));
        template13Cells.add(new CollageTemplate(template13Cell1, 10, padding, cornerMode));
        List<Vertex> template13Cell2 = new ArrayList<>();
        // Upper right square (2040,0)-(3060,1020); its bottom is horizontal group 2.
        template13Cell2.add(createCell(2040, 0, 1, 0));
        template13Cell2.add(vertex(3060, 0));
        template13Cell2.add(createCell(3060, 1020, 0, 2));
        template13Cell2.add(createCell(2040, 1020, 1, 2));
        template13Cells.add(new CollageTemplate(template13Cell2, 10, padding, cornerMode));
        List<Vertex> template13Cell3 = new ArrayList<>();
        // Lower right square (2040,1020)-(3060,2040), lying between horizontal groups 2 and 1.
        template13Cell3.add(createCell(2040, 1020, 1, 2));
        template13Cell3.add(createCell(3060, 1020, 0, 2));
        // (3060, 2040) goes back to horizontal group 1, because the right column's bottom is on
        // the same y = 2040 line as the square's bottom.
        template13Cell3.add(createCell(3060, 2040, 0, 1));
        template13Cell3.add(createCell(2040, 2040, 1, 1));
        template13Cells.add(new CollageTemplate(template13Cell3, 10, padding, cornerMode));
        List<Vertex> template13Cell4 = new ArrayList<>();
        // Bottom-left square (0,2040)-(1020,3060); its right edge is vertical group 2.
        template13Cell4.add(createCell(0, 2040, 0, 1));
        template13Cell4.add(createCell(1020, 2040, 2, 1));
        template13Cell4.add(createCell(1020, 3060, 2, 0));
        template13Cell4.add(vertex(0, 3060));
        template13Cells.add(new CollageTemplate(template13Cell4, 10, padding, cornerMode));
        List<Vertex> template13Cell5 = new ArrayList<>();
        // Bottom-right cell (1020,2040)-(3060,3060), 2040 wide.
        template13Cell5.add(createCell(1020, 2040, 2, 1));
        template13Cell5.add(createCell(3060, 2040, 0, 1));
        template13Cell5.add(vertex(3060, 3060));
        template13Cell5.add(createCell(1020, 3060, 2, 0));
        template13Cells.add(new CollageTemplate(template13Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_7", ImageResource.ScaleType.TITLE, "template/g5_7.png", template13Cells, group, index, padding));
        index++;
        // g5_8 has a full-width top band down to y = 1020, a middle row split at x = 1020 (group
        // 1) and a bottom row split at x = 2040 (group 2); the two splits differ in both position
        // and group.
        List<CollageTemplate> template14Cells = new ArrayList<>();
        List<Vertex> template14Cell1 = new ArrayList<>();
        // Top band (0,0)-(3060,1020), with its lower corners on horizontal group 1.
        template14Cell1.add(vertex(0, 0));
        template14Cell1.add(vertex(3060, 0));
        template14Cell1.add(createCell(3060, 1020, 0, 1));
        template14Cell1.add(createCell(0, 1020, 0, 1));
        template14Cells.add(new CollageTemplate(template14Cell1, 10, padding, cornerMode));
        List<Vertex> template14Cell2 = new ArrayList<>();
        // Middle-left square (0,1020)-(1020,2040); its right edge is vertical group 1.
        template14Cell2.add(createCell(0, 1020, 0, 1));
        template14Cell2.add(createCell(1020, 1020, 1, 1));
        template14Cell2.add(createCell(1020, 2040, 1, 2));
        template14Cell2.add(createCell(0, 2040, 0, 2));
        template14Cells.add(new CollageTemplate(template14Cell2, 10, padding, cornerMode));
        List<Vertex> template14Cell3 = new ArrayList<>();
        // Middle-right cell, 2040 wide, from the group 1 divider to the frame.
        template14Cell3.add(createCell(1020, 1020, 1, 1));
        template14Cell3.add(createCell(3060, 1020, 0, 1));
        template14Cell3.add(createCell(3060, 2040, 0, 2));
        template14Cell3.add(createCell(1020, 2040, 1, 2));
        template14Cells.add(new CollageTemplate(template14Cell3, 10, padding, cornerMode));
        List<Vertex> template14Cell4 = new ArrayList<>();
        // Bottom-left cell, 2040 wide; its right edge is vertical group 2.
        template14Cell4.add(createCell(0, 2040, 0, 2));
        template14Cell4.add(createCell(2040, 2040, 2, 2));
        template14Cell4.add(createCell(2040, 3060, 2, 0));
        template14Cell4.add(vertex(0, 3060));
        template14Cells.add(new CollageTemplate(template14Cell4, 10, padding, cornerMode));
        List<Vertex> template14Cell5 = new ArrayList<>();
        // Bottom-right 1020 square, closing at the frame corner.
        template14Cell5.add(createCell(2040, 2040, 2, 2));
        template14Cell5.add(createCell(3060, 2040, 0, 2));
        template14Cell5.add(vertex(3060, 3060));
        template14Cell5.add(createCell(2040, 3060, 2, 0));
        template14Cells.add(new CollageTemplate(template14Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_8", ImageResource.ScaleType.TITLE, "template/g5_8.png", template14Cells, group, index, padding));
        index++;
        // g5_15 has a 1020-wide left column split at y = 2040 (horizontal group 1), two 1020
        // squares across the top right split at x = 2040 (vertical group 2) and closed at y = 1020
        // (horizontal group 2), and one large cell from (1020,1020) to (3060,3060).
        List<CollageTemplate> template15Cells = new ArrayList<>();
        List<Vertex> template15Cell1 = new ArrayList<>();
        // Left column top cell (0,0)-(1020,2040), 2040 high.
        template15Cell1.add(vertex(0, 0));
        template15Cell1.add(createCell(1020, 0, 1, 0));
        template15Cell1.add(createCell(1020, 2040, 1, 1));
        template15Cell1.add(createCell(0, 2040, 0, 1));
        template15Cells.add(new CollageTemplate(template15Cell1, 10, padding, cornerMode));
        List<Vertex> template15Cell2 = new ArrayList<>();
        // Left column bottom cell (0,2040)-(1020,3060).
        template15Cell2.add(createCell(0, 2040, 0, 1));
        template15Cell2.add(createCell(1020, 2040, 1, 1));
        template15Cell2.add(createCell(1020, 3060, 1, 0));
        template15Cell2.add(vertex(0, 3060));
        template15Cells.add(new CollageTemplate(template15Cell2, 10, padding, cornerMode));
        List<Vertex> template15Cell3 = new ArrayList<>();
        // The list puts both left-column cells first; the top-right squares come third and fourth.
        template15Cell3.add(createCell(1020, 0, 1, 0));
        template15Cell3.add(createCell(2040, 0, 2, 0));
        template15Cell3.add(createCell(2040, 1020, 2, 2));
        template15Cell3.add(createCell(1020, 1020, 1, 2));
        template15Cells.add(new CollageTemplate(template15Cell3, 10, padding, cornerMode));
        List<Vertex> template15Cell4 = new ArrayList<>();
        // Top-right square (2040,0)-(3060,1020), bounded by vertical group 2 and horizontal group
        // 2.
        template15Cell4.add(createCell(2040, 0, 2, 0));
        template15Cell4.add(vertex(3060, 0));
        template15Cell4.add(createCell(3060, 1020, 0, 2));
        template15Cell4.add(createCell(2040, 1020, 2, 2));
        template15Cells.add(new CollageTemplate(template15Cell4, 10, padding, cornerMode));
        List<Vertex> template15Cell5 = new ArrayList<>();
        // Cell 5's top-left corner (1020, 1020) is on vertical group 1 and horizontal group 2,
        // where the left column's divider meets the bottom line of the top-right squares.
        template15Cell5.add(createCell(1020, 1020, 1, 2));
        template15Cell5.add(createCell(3060, 1020, 0, 2));
        template15Cell5.add(vertex(3060, 3060));
        template15Cell5.add(createCell(1020, 3060, 1, 0));
        template15Cells.add(new CollageTemplate(template15Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_15", ImageResource.ScaleType.TITLE, "template/g5_15.png", template15Cells, group, index, padding));
        index++;
        // g5_25 uses dividers off the thirds grid: the top row ends at y = 1167 and is split at x
        // = 1105; below it, a left cell reaches x = 1891 and the right column is split at y =
        // 2113.
        List<CollageTemplate> template16Cells = new ArrayList<>();
        List<Vertex> template16Cell1 = new ArrayList<>();
        // Top-left cell (0,0)-(1105,1167).
        template16Cell1.add(vertex(0, 0));
        template16Cell1.add(createCell(1105, 0, 1, 0));
        template16Cell1.add(createCell(1105, 1167, 1, 1));
        template16Cell1.add(createCell(0, 1167, 0, 1));
        template16Cells.add(new CollageTemplate(template16Cell1, 10, padding, cornerMode));
        List<Vertex> template16Cell2 = new ArrayList<>();
        // Top-right cell (1105,0)-(3060,1167), 1955 wide.
        template16Cell2.add(createCell(1105, 0, 1, 0));
        // createCell(3060, 0, 0, 0) places a frame corner with both groups 0, so it is on no
        // divider.
        template16Cell2.add(createCell(3060, 0, 0, 0));
        template16Cell2.add(createCell(3060, 1167, 0, 1));
        template16Cell2.add(createCell(1105, 1167, 1, 1));
        template16Cells.add(new CollageTemplate(template16Cell2, 10, padding, cornerMode));
        List<Vertex> template16Cell3 = new ArrayList<>();
        // Lower-left cell (0,1167)-(1891,3060); its top is on horizontal group 1 and its right
        // edge on vertical group 2.
        template16Cell3.add(createCell(0, 1167, 0, 1));
        template16Cell3.add(createCell(1891, 1167, 2, 1));
        template16Cell3.add(createCell(1891, 3060, 2, 0));
        template16Cell3.add(createCell(0, 3060, 0, 0));
        template16Cells.add(new CollageTemplate(template16Cell3, 10, padding, cornerMode));
        List<Vertex> template16Cell4 = new ArrayList<>();
        // Right column upper cell (1891,1167)-(3060,2113), 946 high.
        template16Cell4.add(createCell(1891, 1167, 2, 1));
        template16Cell4.add(createCell(3060, 1167, 0, 1));
        template16Cell4.add(createCell(3060, 2113, 0, 2));
        template16Cell4.add(createCell(1891, 2113, 2, 2));
        template16Cells.add(new CollageTemplate(template16Cell4, 10, padding, cornerMode));
        List<Vertex> template16Cell5 = new ArrayList<>();
        // Right column lower cell (1891,2113)-(3060,3060), with its bottom-right corner as a plain
        // vertex.
        template16Cell5.add(createCell(1891, 2113, 2, 2));
        template16Cell5.add(createCell(3060, 2113, 0, 2));
        template16Cell5.add(vertex(3060, 3060));
        template16Cell5.add(createCell(1891, 3060, 2, 0));
        template16Cells.add(new CollageTemplate(template16Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_25", ImageResource.ScaleType.TITLE, "template/g5_25.png", template16Cells, group, index, padding));
        index++;
        // g5_17 has three bands: top 0..936, middle 936..2081 split at x = 1022 and 2055 (vertical
        // groups 1 and 2), and bottom 2081..3060; the middle cells are 1022, 1033 and 1005 wide.
        List<CollageTemplate> template17Cells = new ArrayList<>();
        List<Vertex> template17Cell1 = new ArrayList<>();
        // Top band, 936 high; (3060,0) is a frame corner built with createCell and both groups 0.
        template17Cell1.add(vertex(0, 0));
        template17Cell1.add(createCell(3060, 0, 0, 0));
        template17Cell1.add(createCell(3060, 936, 0, 1));
        template17Cell1.add(createCell(0, 936, 0, 1));
        template17Cells.add(new CollageTemplate(template17Cell1, 10, padding, cornerMode));
        List<Vertex> template17Cell2 = new ArrayList<>();
        // Middle-left cell (0,936)-(1022,2081), 1145 high.
        template17Cell2.add(createCell(0, 936, 0, 1));
        template17Cell2.add(createCell(1022, 936, 1, 1));
        template17Cell2.add(createCell(1022, 2081, 1, 2));
        template17Cell2.add(createCell(0, 2081, 0, 2));
        template17Cells.add(new CollageTemplate(template17Cell2, 10, padding, cornerMode));
        List<Vertex> template17Cell3 = new ArrayList<>();
        // Middle cell between vertical groups 1 and 2.
        template17Cell3.add(createCell(1022, 936, 1, 1));
        template17Cell3.add(createCell(2055, 936, 2, 1));
        template17Cell3.add(createCell(2055, 2081, 2, 2));
        template17Cell3.add(createCell(1022, 2081, 1, 2));
        template17Cells.add(new CollageTemplate(template17Cell3, 10, padding, cornerMode));
        List<Vertex> template17Cell4 = new ArrayList<>();
        // Middle-right cell from x = 2055 to the frame.
        template17Cell4.add(createCell(2055, 936, 2, 1));
        template17Cell4.add(createCell(3060, 936, 0, 1));
        template17Cell4.add(createCell(3060, 2081, 0, 2));
        template17Cell4.add(createCell(2055, 2081, 2, 2));
        template17Cells.add(new CollageTemplate(template17Cell4, 10, padding, cornerMode));
        List<Vertex> template17Cell5 = new ArrayList<>();
        // Bottom band, 979 high, from y = 2081 to the frame; its top is horizontal group 2.
        template17Cell5.add(createCell(0, 2081, 0, 2));
        template17Cell5.add(createCell(3060, 2081, 0, 2));
        template17Cell5.add(vertex(3060, 3060));
        template17Cell5.add(createCell(0, 3060, 0, 0));
        template17Cells.add(new CollageTemplate(template17Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_17", ImageResource.ScaleType.TITLE, "template/g5_17.png", template17Cells, group, index, padding));
        index++;
        // g5_18 has slanted splits: in the top band the divider runs from (1970, 0) down to (1689,
        // 1020), and in the bottom band from (1346, 2040) to (1053, 3060). The two ends of each
        // slanted line share one vertical group though their x values differ.
        List<CollageTemplate> template18Cells = new ArrayList<>();
        List<Vertex> template18Cell1 = new ArrayList<>();
        // The top-left cell is a trapezoid: its right edge leans from x = 1970 at the top to 1689
        // at y = 1020.
        template18Cell1.add(vertex(0, 0));
        template18Cell1.add(createCell(1970, 0, 1, 0));
        template18Cell1.add(createCell(1689, 1020, 1, 1));
        template18Cell1.add(createCell(0, 1020, 0, 1));
        template18Cells.add(new CollageTemplate(template18Cell1, 10, padding, cornerMode));
        List<Vertex> template18Cell2 = new ArrayList<>();
        // The top-right cell takes the other side of that leaning edge; both ends carry vertical
        // group 1.
        template18Cell2.add(createCell(1970, 0, 1, 0));
        template18Cell2.add(vertex(3060, 0));
        template18Cell2.add(createCell(3060, 1020, 0, 1));
        template18Cell2.add(createCell(1689, 1020, 1, 1));
        template18Cells.add(new CollageTemplate(template18Cell2, 10, padding, cornerMode));
        List<Vertex> template18Cell3 = new ArrayList<>();
        // Full-width middle band from y = 1020 to 2040, bounded by horizontal groups 1 and 2.
        template18Cell3.add(createCell(0, 1020, 0, 1));
        template18Cell3.add(createCell(3060, 1020, 0, 1));
        template18Cell3.add(createCell(3060, 2040, 0, 2));
        template18Cell3.add(createCell(0, 2040, 0, 2));
        template18Cells.add(new CollageTemplate(template18Cell3, 10, padding, cornerMode));
        List<Vertex> template18Cell4 = new ArrayList<>();
        // Bottom-left trapezoid; its right edge runs from (1346,2040) to (1053,3060) on vertical
        // group 2.
        template18Cell4.add(createCell(0, 2040, 0, 2));
        template18Cell4.add(createCell(1346, 2040, 2, 2));
        template18Cell4.add(createCell(1053, 3060, 2, 0));
        template18Cell4.add(vertex(0, 3060));
        template18Cells.add(new CollageTemplate(template18Cell4, 10, padding, cornerMode));
        List<Vertex> template18Cell5 = new ArrayList<>();
        // The bottom-right cell shares that leaning edge and closes at (3060,3060).
        template18Cell5.add(createCell(1346, 2040, 2, 2));
        template18Cell5.add(createCell(3060, 2040, 0, 2));
        template18Cell5.add(vertex(3060, 3060));
        template18Cell5.add(createCell(1053, 3060, 2, 0));
        template18Cells.add(new CollageTemplate(template18Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_18", ImageResource.ScaleType.TITLE, "template/g5_18.png", template18Cells, group, index, padding));
        index++;
        // g5_19's middle band has slanted top and bottom edges: the top edge goes from y = 1169 at
        // x = 0 to 870 at x = 3060 (horizontal group 1), and the bottom edge goes from 1932 to
        // 2230 (group 2).
        List<CollageTemplate> template19Cells = new ArrayList<>();
        List<Vertex> template19Cell1 = new ArrayList<>();
        // The top cell is full width at y = 0; its lower edge is the slanted group 1 line.
        template19Cell1.add(vertex(0, 0));
        template19Cell1.add(createCell(3060, 0, 0, 0));
        template19Cell1.add(createCell(3060, 870, 0, 1));
        template19Cell1.add(createCell(0, 1169, 0, 1));
        template19Cells.add(new CollageTemplate(template19Cell1, 10, padding, cornerMode));
        List<Vertex> template19Cell2 = new ArrayList<>();
        template19Cell2.add(createCell(0, 1169, 0, 1));
        // (986, 1073) sits on the top edge: 1169 − 986 × 299 / 3060 ≈ 1072.7, so the middle cells
        // follow the band's slanted line instead of forming a step.
        template19Cell2.add(createCell(986, 1073, 0, 1));
        // The vertical splits at x = 986 and 1998 use vertical group 0, so only the two slanted
        // lines are grouped in this layout.
        template19Cell2.add(createCell(986, 2028, 0, 2));
        template19Cell2.add(createCell(0, 1932, 0, 2));
        template19Cells.add(new CollageTemplate(template19Cell2, 10, padding, cornerMode));
        List<Vertex> template19Cell3 = new ArrayList<>();
        // Middle cell between x = 986 and 1998; its corners (1998,975) and (1998,2126) lie within
        // about two units of the two slanted lines.
        template19Cell3.add(createCell(986, 1073, 0, 1));
        template19Cell3.add(createCell(1998, 975, 0, 1));
        template19Cell3.add(createCell(1998, 2126, 0, 2));
        template19Cell3.add(createCell(986, 2028, 0, 2));
        template19Cells.add(new CollageTemplate(template19Cell3, 10, padding, cornerMode));
        List<Vertex> template19Cell4 = new ArrayList<>();
        // The middle-right cell closes on the frame at (3060,870) and (3060,2230), the ends of the
        // two slanted lines.
        template19Cell4.add(createCell(1998, 975, 0, 1));
        template19Cell4.add(createCell(3060, 870, 0, 1));
        template19Cell4.add(createCell(3060, 2230, 0, 2));
        template19Cell4.add(createCell(1998, 2126, 0, 2));
        template19Cells.add(new CollageTemplate(template19Cell4, 10, padding, cornerMode));
        List<Vertex> template19Cell5 = new ArrayList<>();
        // The bottom cell runs from the slanted group 2 line down to the bottom frame.
        template19Cell5.add(createCell(0, 1932, 0, 2));
        template19Cell5.add(createCell(3060, 2230, 0, 2));
        template19Cell5.add(vertex(3060, 3060));
        template19Cell5.add(createCell(0, 3060, 0, 0));
        template19Cells.add(new CollageTemplate(template19Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_19", ImageResource.ScaleType.TITLE, "template/g5_19.png", template19Cells, group, index, padding));
        index++;
        // g5_20 is g5_19 flipped top to bottom: the band's top edge runs from (0, 829) to (3060,
        // 1126), its bottom edge from (0, 2188) to (3060, 1889), and the middle splits are at x =
        // 1058 and 2070.
        List<CollageTemplate> template20Cells = new ArrayList<>();
        List<Vertex> template20Cell1 = new ArrayList<>();
        // Top cell; its lower edge is the group 1 line, lower on the right this time.
        template20Cell1.add(vertex(0, 0));
        template20Cell1.add(createCell(3060, 0, 0, 0));
        template20Cell1.add(createCell(3060, 1126, 0, 1));
        template20Cell1.add(createCell(0, 829, 0, 1));
        template20Cells.add(new CollageTemplate(template20Cell1, 10, padding, cornerMode));
        List<Vertex> template20Cell2 = new ArrayList<>();
        template20Cell2.add(createCell(0, 829, 0, 1));
        // (1058, 933) is on the top line within about a unit: 829 + 1058 × 297 / 3060 ≈ 931.7.
        template20Cell2.add(createCell(1058, 933, 0, 1));
        template20Cell2.add(createCell(1058, 2084, 0, 2));
        template20Cell2.add(createCell(0, 2188, 0, 2));
        template20Cells.add(new CollageTemplate(template20Cell2, 10, padding, cornerMode));
        List<Vertex> template20Cell3 = new ArrayList<>();
        template20Cell3.add(createCell(1058, 933, 0, 1));
        // Middle cell between x = 1058 and 2070; as in g5_19 these x splits carry vertical group
        // 0.
        template20Cell3.add(createCell(2070, 1031, 0, 1));
        template20Cell3.add(createCell(2070, 1986, 0, 2));
        template20Cell3.add(createCell(1058, 2084, 0, 2));
        template20Cells.add(new CollageTemplate(template20Cell3, 10, padding, cornerMode));
        List<Vertex> template20Cell4 = new ArrayList<>();
        template20Cell4.add(createCell(2070, 1031, 0, 1));
        // The middle-right cell reaches the frame at (3060,1126) and (3060,1889).
        template20Cell4.add(createCell(3060, 1126, 0, 1));
        template20Cell4.add(createCell(3060, 1889, 0, 2));
        template20Cell4.add(createCell(2070, 1986, 0, 2));
        template20Cells.add(new CollageTemplate(template20Cell4, 10, padding, cornerMode));
        List<Vertex> template20Cell5 = new ArrayList<>();
        // The bottom cell runs from the slanted group 2 line down to the frame.
        template20Cell5.add(createCell(0, 2188, 0, 2));
        template20Cell5.add(createCell(3060, 1889, 0, 2));
        template20Cell5.add(vertex(3060, 3060));
        template20Cell5.add(createCell(0, 3060, 0, 0));
        template20Cells.add(new CollageTemplate(template20Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_20", ImageResource.ScaleType.TITLE, "template/g5_20.png", template20Cells, group, index, padding));
        index++;
        // g5_21 has a top band down to y = 1551 cut into three by two slanted lines,
        // (869,0)-(1060,1551) and (2184,0)-(1992,1551), groups 1 and 2; the bottom band is cut by
        // (1593,1551)-(1324,3060), group 3.
        List<CollageTemplate> template21Cells = new ArrayList<>();
        List<Vertex> template21Cell1 = new ArrayList<>();
        // The top-left cell widens from 869 at the top to 1060 at y = 1551.
        template21Cell1.add(vertex(0, 0));
        template21Cell1.add(createCell(869, 0, 1, 0));
        template21Cell1.add(createCell(1060, 1551, 1, 1));
        template21Cell1.add(createCell(0, 1551, 0, 1));
        template21Cells.add(new CollageTemplate(template21Cell1, 10, padding, cornerMode));
        List<Vertex> template21Cell2 = new ArrayList<>();
        // The top-middle cell narrows from 1315 at the top (869 to 2184) to 932 at y = 1551 (1060
        // to 1992).
        template21Cell2.add(createCell(869, 0, 1, 0));
        template21Cell2.add(createCell(2184, 0, 2, 0));
        template21Cell2.add(createCell(1992, 1551, 2, 1));
        template21Cell2.add(createCell(1060, 1551, 1, 1));
        template21Cells.add(new CollageTemplate(template21Cell2, 10, padding, cornerMode));
        List<Vertex> template21Cell3 = new ArrayList<>();
        // The top-right cell widens from 876 at the top to 1068 at y = 1551.
        template21Cell3.add(createCell(2184, 0, 2, 0));
        template21Cell3.add(createCell(3060, 0, 0, 0));
        template21Cell3.add(createCell(3060, 1551, 0, 1));
        template21Cell3.add(createCell(1992, 1551, 2, 1));
        template21Cells.add(new CollageTemplate(template21Cell3, 10, padding, cornerMode));
        List<Vertex> template21Cell4 = new ArrayList<>();
        // The bottom-left cell's right edge leans from x = 1593 to 1324, so it narrows toward the
        // bottom.
        template21Cell4.add(createCell(0, 1551, 0, 1));
        template21Cell4.add(createCell(1593, 1551, 3, 1));
        template21Cell4.add(createCell(1324, 3060, 3, 0));
        template21Cell4.add(createCell(0, 3060, 0, 0));
        template21Cells.add(new CollageTemplate(template21Cell4, 10, padding, cornerMode));
        List<Vertex> template21Cell5 = new ArrayList<>();
        // The bottom-right cell shares that edge on vertical group 3.
        template21Cell5.add(createCell(1593, 1551, 3, 1));
        template21Cell5.add(createCell(3060, 1551, 0, 1));
        template21Cell5.add(vertex(3060, 3060));
        template21Cell5.add(createCell(1324, 3060, 3, 0));
        template21Cells.add(new CollageTemplate(template21Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_21", ImageResource.ScaleType.TITLE, "template/g5_21.png", template21Cells, group, index, padding));
        index++;
        // g5_22 is built from plain vertex points: a diamond in the centre with corners
        // (1530,694), (2365,1530), (1530,2365), (694,1530), and four pieces around it whose inner
        // edges run at 45 degrees.
        List<CollageTemplate> template22Cells = new ArrayList<>();
        List<Vertex> template22Cell1 = new ArrayList<>();
        template22Cell1.add(vertex(0, 0));
        template22Cell1.add(vertex(2224, 0));
        // (694, 1530) and (2224, 0) both satisfy x + y = 2224, and so does the diamond corner
        // (1530, 694), so this cell's long edge runs along the diamond's upper-left side.
        template22Cell1.add(vertex(694, 1530));
        template22Cell1.add(vertex(0, 835));
        template22Cells.add(new CollageTemplate(template22Cell1, 10, padding, cornerMode));
        List<Vertex> template22Cell2 = new ArrayList<>();
        template22Cell2.add(vertex(2224, 0));
        template22Cell2.add(vertex(3060, 0));
        template22Cell2.add(vertex(3060, 2224));
        // Cell 2's inner edge from (3060, 2224) to (1530, 694) keeps x − y = 836 at both ends.
        template22Cell2.add(vertex(1530, 694));
        template22Cells.add(new CollageTemplate(template22Cell2, 10, padding, cornerMode));
        List<Vertex> template22Cell3 = new ArrayList<>();
        // The centre diamond is listed top, right, bottom, left; its diagonals are 1671 units long
        // on both axes.
        template22Cell3.add(vertex(1530, 694));
        template22Cell3.add(vertex(2365, 1530));
        template22Cell3.add(vertex(1530, 2365));
        template22Cell3.add(vertex(694, 1530));
        template22Cells.add(new CollageTemplate(template22Cell3, 10, padding, cornerMode));
        List<Vertex> template22Cell4 = new ArrayList<>();
        template22Cell4.add(vertex(2365, 1530));
        template22Cell4.add(vertex(3060, 2224));
        template22Cell4.add(vertex(3060, 3060));
        // (834, 3060) and (2365, 1530) both give x + y = 3894, so cell 4's long edge follows the
        // diamond's lower-right side.
        template22Cell4.add(vertex(834, 3060));
        template22Cells.add(new CollageTemplate(template22Cell4, 10, padding, cornerMode));
        List<Vertex> template22Cell5 = new ArrayList<>();
        // Cell 5 takes the left frame from (0,835) down to (0,3060); its inner edge from (0,835)
        // to (1530,2365) keeps y − x = 835.
        template22Cell5.add(vertex(0, 835));
        template22Cell5.add(vertex(1530, 2365));
        template22Cell5.add(vertex(834, 3060));
        template22Cell5.add(vertex(0, 3060));
        template22Cells.add(new CollageTemplate(template22Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_22", ImageResource.ScaleType.TITLE, "template/g5_22.png", template22Cells, group, index, padding));
        index++;
        // g5_23 is a pinwheel of four rectangles around a centre square (965,965)-(2094,2094): a
        // tall left piece, a wide top piece, a tall right piece and a wide bottom piece, each
        // touching the square along one side.
        List<CollageTemplate> template23Cells = new ArrayList<>();
        List<Vertex> template23Cell1 = new ArrayList<>();
        // Tall left piece (0,0)-(965,2094); its right edge is vertical group 1 and its bottom is
        // horizontal group 1.
        template23Cell1.add(vertex(0, 0));
        template23Cell1.add(createCell(965, 0, 1, 0));
        template23Cell1.add(createCell(965, 2094, 1, 1));
        template23Cell1.add(createCell(0, 2094, 0, 1));
        template23Cells.add(new CollageTemplate(template23Cell1, 10, padding, cornerMode));
        List<Vertex> template23Cell2 = new ArrayList<>();
        // Wide top piece (965,0)-(3060,965); its bottom is horizontal group 2.
        template23Cell2.add(createCell(965, 0, 1, 0));
        template23Cell2.add(vertex(3060, 0));
        // y = 965 is horizontal group 2 and y = 2094 is horizontal group 1, the reverse of the
        // vertical groups, where x = 965 is 1 and x = 2094 is 2.
        template23Cell2.add(createCell(3060, 965, 0, 2));
        template23Cell2.add(createCell(965, 965, 1, 2));
        template23Cells.add(new CollageTemplate(template23Cell2, 10, padding, cornerMode));
        List<Vertex> template23Cell3 = new ArrayList<>();
        // The centre square is bounded by all four groups: vertical 1 and 2, horizontal 2 and 1.
        template23Cell3.add(createCell(965, 965, 1, 2));
        template23Cell3.add(createCell(2094, 965, 2, 2));
        template23Cell3.add(createCell(2094, 2094, 2, 1));
        template23Cell3.add(createCell(965, 2094, 1, 1));
        template23Cells.add(new CollageTemplate(template23Cell3, 10, padding, cornerMode));
        List<Vertex> template23Cell4 = new ArrayList<>();
        // Tall right piece (2094,965)-(3060,3060).
        template23Cell4.add(createCell(2094, 965, 2, 2));
        template23Cell4.add(createCell(3060, 965, 0, 2));
        template23Cell4.add(vertex(3060, 3060));
        template23Cell4.add(createCell(2094, 3060, 2, 0));
        template23Cells.add(new CollageTemplate(template23Cell4, 10, padding, cornerMode));
        List<Vertex> template23Cell5 = new ArrayList<>();
        // Wide bottom piece (0,2094)-(2094,3060), closing the pinwheel.
        template23Cell5.add(createCell(0, 2094, 0, 1));
        template23Cell5.add(createCell(2094, 2094, 2, 1));
        template23Cell5.add(createCell(2094, 3060, 2, 0));
        template23Cell5.add(vertex(0, 3060));
        template23Cells.add(new CollageTemplate(template23Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_23", ImageResource.ScaleType.TITLE, "template/g5_23.png", template23Cells, group, index, padding));
        index++;
        // g5_24 cuts the square into a centre diamond and four right triangles; each corner cell
        // has three vertices, with legs of 1530.
        List<CollageTemplate> template24Cells = new ArrayList<>();
        List<Vertex> template24Cell1 = new ArrayList<>();
        // The top-left triangle's long side, from (1530,0) to (0,1530), is also the diamond's
        // upper-left side.
        template24Cell1.add(vertex(0, 0));
        template24Cell1.add(vertex(1530, 0));
        template24Cell1.add(vertex(0, 1530));
        template24Cells.add(new CollageTemplate(template24Cell1, 10, padding, cornerMode));
        List<Vertex> template24Cell2 = new ArrayList<>();
        // The top-right triangle takes the corner (3060,0) and the midpoints of the top and right
        // sides.
        template24Cell2.add(vertex(1530, 0));
        template24Cell2.add(vertex(3060, 0));
        template24Cell2.add(vertex(3060, 1530));
        template24Cells.add(new CollageTemplate(template24Cell2, 10, padding, cornerMode));
        List<Vertex> template24Cell3 = new ArrayList<>();
        // The centre diamond has its corners at the midpoints of the four frame sides, so it
        // covers half the square, 3060² / 2.
        template24Cell3.add(vertex(1530, 0));
        template24Cell3.add(vertex(3060, 1530));
        template24Cell3.add(vertex(1530, 3060));
        template24Cell3.add(vertex(0, 1530));
        template24Cells.add(new CollageTemplate(template24Cell3, 10, padding, cornerMode));
        List<Vertex> template24Cell4 = new ArrayList<>();
        // Bottom-right triangle with its right angle at (3060,3060).
        template24Cell4.add(vertex(3060, 1530));
        template24Cell4.add(vertex(3060, 3060));
        template24Cell4.add(vertex(1530, 3060));
        template24Cells.add(new CollageTemplate(template24Cell4, 10, padding, cornerMode));
        List<Vertex> template24Cell5 = new ArrayList<>();
        // The bottom-left triangle completes the four corners.
        template24Cell5.add(vertex(0, 1530));
        template24Cell5.add(vertex(1530, 3060));
        template24Cell5.add(vertex(0, 3060));
        template24Cells.add(new CollageTemplate(template24Cell5, 10, padding, cornerMode));
        list.add(createTemplate("g5_24", ImageResource.ScaleType.TITLE, "template/g5_24.png", template24Cells, group, index, padding));
        // No index++ follows the last append, so adding 1 here returns the first number not yet
        // used: a start of 10 returns 34 after 24 layouts.
        return index + 1;
    }

    /**
     * Adds the six-area templates, the first one with templateIndex as its index.
     * Returns the index given to the last template added.
     */
    public int addTemplates2(List<CollageItem> templateList, Context context, int w, int h, int netType,
                             int templateIndex) {
        // Every area in this method is built with 10, h and then w, and every layout is wrapped
        // with h as the last createTemplate argument, so h sets each item's border width and
        // spaces while w reaches only the cells.
        List<CollageTemplate> collageTemplates = new ArrayList<>();

        //r1

        //area 0

        List<Vertex> verticesR1A0 = new ArrayList<>();
        // g6_1 has three 1020-wide columns, each cut at y = 1530, added column by column: left
        // top, left bottom, middle top and so on.
        verticesR1A0.add(vertex(0, 0));
        verticesR1A0.add(vertex(1020, 0));
        verticesR1A0.add(vertex(1020, 1530));
        verticesR1A0.add(vertex(0, 1530));

        collageTemplates.add(new CollageTemplate(verticesR1A0, 10, h, w));

        //area 1

        List<Vertex> verticesR1A1 = new ArrayList<>();
        // Area 1 is the lower half of the left column, sharing the y = 1530 edge with area 0.
        verticesR1A1.add(vertex(0, 1530));
        verticesR1A1.add(vertex(1020, 1530));
        verticesR1A1.add(vertex(1020, 3060));
        verticesR1A1.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR1A1, 10, h, w));

        //area 2

        List<Vertex> verticesR1A2 = new ArrayList<>();
        // Area 2 starts the middle column; x = 1020 is shared with the left column's areas.
        verticesR1A2.add(vertex(1020, 0));
        verticesR1A2.add(vertex(2040, 0));
        verticesR1A2.add(vertex(2040, 1530));
        verticesR1A2.add(vertex(1020, 1530));

        collageTemplates.add(new CollageTemplate(verticesR1A2, 10, h, w));

        //area 3

        List<Vertex> verticesR1A3 = new ArrayList<>();
        verticesR1A3.add(vertex(1020, 1530));
        verticesR1A3.add(vertex(2040, 1530));
        verticesR1A3.add(vertex(2040, 3060));
        verticesR1A3.add(vertex(1020, 3060));

        collageTemplates.add(new CollageTemplate(verticesR1A3, 10, h, w));

        //area 4

        List<Vertex> verticesR1A4 = new ArrayList<>();
        // Areas 4 and 5 form the right column, cut at the same y = 1530 as the other two columns.
        verticesR1A4.add(vertex(2040, 0));
        verticesR1A4.add(vertex(3060, 0));
        verticesR1A4.add(vertex(3060, 1530));
        verticesR1A4.add(vertex(2040, 1530));

        collageTemplates.add(new CollageTemplate(verticesR1A4, 10, h, w));

        //area 5

        List<Vertex> verticesR1A5 = new ArrayList<>();
        verticesR1A5.add(vertex(2040, 1530));
        verticesR1A5.add(vertex(3060, 1530));
        verticesR1A5.add(vertex(3060, 3060));
        verticesR1A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR1A5, 10, h, w));


        //add
        CollageItem collageItemR1 = createTemplate(
                "g6_1",
                ImageResource.ScaleType.TITLE,
                "template/g6_1.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        // The item goes into the list before the counter moves on, so this layout keeps the
        // starting templateIndex.
        templateList.add(collageItemR1);
        templateIndex++;

        //r2

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> vertices0 = new ArrayList<>();
        // g6_n_1 is drawn on the 1024 grid: four corner pentagons leave a centre diamond with
        // corners at 150 and 874 along each axis, and a cut along x = 512 splits the diamond into
        // areas 4 and 5.
        vertices0.add(scaledVertex(0, 0));
        vertices0.add(scaledVertex(512, 0));
        // scaledVertex(512, 150) becomes (1530, 448): 150 × 2.98828125 = 448.24, adding 0.5 gives
        // 448.74, and the cast truncates to 448.
        vertices0.add(scaledVertex(512, 150));
        vertices0.add(scaledVertex(150, 512));
        vertices0.add(scaledVertex(0, 512));

        collageTemplates.add(new CollageTemplate(vertices0, 10, h, w));

        //area 1

        List<Vertex> vertices1 = new ArrayList<>();
        // Area 1 mirrors area 0 across x = 512, listed from the top frame round to the diamond's
        // top corner.
        vertices1.add(scaledVertex(512, 0));
        vertices1.add(scaledVertex(1024, 0));
        vertices1.add(scaledVertex(1024, 512));
        // 874 maps to 2612 (874 × 2.98828125 = 2611.76, plus 0.5, truncated), so the diamond's
        // corners at 448 and 2612 sit symmetrically and add up to 3060.
        vertices1.add(scaledVertex(874, 512));
        vertices1.add(scaledVertex(512, 150));

        collageTemplates.add(new CollageTemplate(vertices1, 10, h, w));

        //area 2

        List<Vertex> vertices2 = new ArrayList<>();
        // Area 2 is area 0 reflected across y = 512, meeting the diamond's bottom corner at (512,
        // 874).
        vertices2.add(scaledVertex(0, 512));
        vertices2.add(scaledVertex(150, 512));
        vertices2.add(scaledVertex(512, 874));
        vertices2.add(scaledVertex(512, 1024));
        vertices2.add(scaledVertex(0, 1024));

        collageTemplates.add(new CollageTemplate(vertices2, 10, h, w));

        //area 3

        List<Vertex> vertices3 = new ArrayList<>();
        // Area 3 takes the bottom-right corner and meets both the right and bottom diamond
        // corners.
        vertices3.add(scaledVertex(874, 512));
        vertices3.add(scaledVertex(1024, 512));
        vertices3.add(scaledVertex(1024, 1024));
        vertices3.add(scaledVertex(512, 1024));
        vertices3.add(scaledVertex(512, 874));

        collageTemplates.add(new CollageTemplate(vertices3, 10, h, w));

        //area 4

        List<Vertex> vertices4 = new ArrayList<>();
        // Area 4 is the diamond's left half: top corner, bottom corner, then the left corner (150,
        // 512), a triangle cut from area 5 along x = 512.
        vertices4.add(scaledVertex(512, 150));
        vertices4.add(scaledVertex(512, 874));
        vertices4.add(scaledVertex(150, 512));


        collageTemplates.add(new CollageTemplate(vertices4, 10, h, w));

        //area 5

        List<Vertex> vertices5 = new ArrayList<>();
        // Area 5 is the right half and shares the top and bottom corners with area 4.
        vertices5.add(scaledVertex(512, 150));
        vertices5.add(scaledVertex(874, 512));
        vertices5.add(scaledVertex(512, 874));

        collageTemplates.add(new CollageTemplate(vertices5, 10, h, w));


        //add
        CollageItem ci0 = createTemplate(
                "g6_n_1",
                ImageResource.ScaleType.TITLE,
                "template/g6_n_1.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        // Wrapped with h last, like every layout in this method.
        templateList.add(ci0);
        templateIndex++;

        //r3

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR3A0 = new ArrayList<>();
        // g6_n_2 reuses g6_n_1's four corner pentagons but cuts the centre diamond along y = 512
        // instead, into a top triangle and a bottom triangle.
        verticesR3A0.add(scaledVertex(0, 0));
        verticesR3A0.add(scaledVertex(512, 0));
        verticesR3A0.add(scaledVertex(512, 150));
        verticesR3A0.add(scaledVertex(150, 512));
        verticesR3A0.add(scaledVertex(0, 512));

        collageTemplates.add(new CollageTemplate(verticesR3A0, 10, h, w));

        //area 1

        List<Vertex> verticesR3A1 = new ArrayList<>();
        verticesR3A1.add(scaledVertex(512, 0));
        verticesR3A1.add(scaledVertex(1024, 0));
        verticesR3A1.add(scaledVertex(1024, 512));
        verticesR3A1.add(scaledVertex(874, 512));
        verticesR3A1.add(scaledVertex(512, 150));

        collageTemplates.add(new CollageTemplate(verticesR3A1, 10, h, w));

        //area 2

        List<Vertex> verticesR3A2 = new ArrayList<>();
        verticesR3A2.add(scaledVertex(0, 512));
        verticesR3A2.add(scaledVertex(150, 512));
        verticesR3A2.add(scaledVertex(512, 874));
        verticesR3A2.add(scaledVertex(512, 1024));
        verticesR3A2.add(scaledVertex(0, 1024));

        collageTemplates.add(new CollageTemplate(verticesR3A2, 10, h, w));

        //area 3

        List<Vertex> verticesR3A3 = new ArrayList<>();
        verticesR3A3.add(scaledVertex(874, 512));
        verticesR3A3.add(scaledVertex(1024, 512));
        verticesR3A3.add(scaledVertex(1024, 1024));
        verticesR3A3.add(scaledVertex(512, 1024));
        verticesR3A3.add(scaledVertex(512, 874));

        collageTemplates.add(new CollageTemplate(verticesR3A3, 10, h, w));

        //area 4

        List<Vertex> verticesR3A4 = new ArrayList<>();
        // Area 4 is the top triangle: top corner, right corner, left corner.
        verticesR3A4.add(scaledVertex(512, 150));
        verticesR3A4.add(scaledVertex(874, 512));
        verticesR3A4.add(scaledVertex(150, 512));

        collageTemplates.add(new CollageTemplate(verticesR3A4, 10, h, w));

        //area 5

        List<Vertex> verticesR3A5 = new ArrayList<>();
        // Area 5 is the bottom triangle, sharing the left and right corners with area 4.
        verticesR3A5.add(scaledVertex(150, 512));
        verticesR3A5.add(scaledVertex(874, 512));
        verticesR3A5.add(scaledVertex(512, 874));

        collageTemplates.add(new CollageTemplate(verticesR3A5, 10, h, w));


        //add
        CollageItem collageItemR3 = createTemplate(
                "g6_n_2",
                ImageResource.ScaleType.TITLE,
                "template/g6_n_2.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR3);
        templateIndex++;

        //r4

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR4A0 = new ArrayList<>();
        // g6_2 has two 1530-wide columns and three 1020-high rows, added row by row.
        verticesR4A0.add(vertex(0, 0));
        verticesR4A0.add(vertex(1530, 0));
        verticesR4A0.add(vertex(1530, 1020));
        verticesR4A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR4A0, 10, h, w));

        //area 1

        List<Vertex> verticesR4A1 = new ArrayList<>();
        verticesR4A1.add(vertex(1530, 0));
        verticesR4A1.add(vertex(3060, 0));
        verticesR4A1.add(vertex(3060, 1020));
        verticesR4A1.add(vertex(1530, 1020));

        collageTemplates.add(new CollageTemplate(verticesR4A1, 10, h, w));

        //area 2

        List<Vertex> verticesR4A2 = new ArrayList<>();
        // The middle row repeats the top row's split at x = 1530, from y = 1020 to 2040.
        verticesR4A2.add(vertex(0, 1020));
        verticesR4A2.add(vertex(1530, 1020));
        verticesR4A2.add(vertex(1530, 2040));
        verticesR4A2.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR4A2, 10, h, w));

        //area 3

        List<Vertex> verticesR4A3 = new ArrayList<>();
        verticesR4A3.add(vertex(1530, 1020));
        verticesR4A3.add(vertex(3060, 1020));
        verticesR4A3.add(vertex(3060, 2040));
        verticesR4A3.add(vertex(1530, 2040));

        collageTemplates.add(new CollageTemplate(verticesR4A3, 10, h, w));

        //area 4

        List<Vertex> verticesR4A4 = new ArrayList<>();
        // The bottom row closes both columns on the frame at y = 3060.
        verticesR4A4.add(vertex(0, 2040));
        verticesR4A4.add(vertex(1530, 2040));
        verticesR4A4.add(vertex(1530, 3060));
        verticesR4A4.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR4A4, 10, h, w));

        //area 5

        List<Vertex> verticesR4A5 = new ArrayList<>();
        verticesR4A5.add(vertex(1530, 2040));
        verticesR4A5.add(vertex(3060, 2040));
        verticesR4A5.add(vertex(3060, 3060));
        verticesR4A5.add(vertex(1530, 3060));

        collageTemplates.add(new CollageTemplate(verticesR4A5, 10, h, w));


        //add
        CollageItem collageItemR4 = createTemplate(
                "g6_2",
                ImageResource.ScaleType.TITLE,
                "template/g6_2.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR4);
        templateIndex++;

        //r5

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR5A0 = new ArrayList<>();
        // g6_6 has a top row of two 1530 halves, a middle row of three 1020 squares and a
        // full-width bottom band from y = 2040.
        verticesR5A0.add(vertex(0, 0));
        verticesR5A0.add(vertex(1530, 0));
        verticesR5A0.add(vertex(1530, 1020));
        verticesR5A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR5A0, 10, h, w));

        //area 1

        List<Vertex> verticesR5A1 = new ArrayList<>();
        verticesR5A1.add(vertex(1530, 0));
        verticesR5A1.add(vertex(3060, 0));
        verticesR5A1.add(vertex(3060, 1020));
        verticesR5A1.add(vertex(1530, 1020));

        collageTemplates.add(new CollageTemplate(verticesR5A1, 10, h, w));

        //area 2

        List<Vertex> verticesR5A2 = new ArrayList<>();
        // The middle row is split at x = 1020 and 2040, not at the top row's 1530.
        verticesR5A2.add(vertex(0, 1020));
        verticesR5A2.add(vertex(1020, 1020));
        verticesR5A2.add(vertex(1020, 2040));
        verticesR5A2.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR5A2, 10, h, w));

        //area 3

        List<Vertex> verticesR5A3 = new ArrayList<>();
        verticesR5A3.add(vertex(1020, 1020));
        verticesR5A3.add(vertex(2040, 1020));
        verticesR5A3.add(vertex(2040, 2040));
        verticesR5A3.add(vertex(1020, 2040));

        collageTemplates.add(new CollageTemplate(verticesR5A3, 10, h, w));

        //area 4

        List<Vertex> verticesR5A4 = new ArrayList<>();
        verticesR5A4.add(vertex(2040, 1020));
        verticesR5A4.add(vertex(3060, 1020));
        verticesR5A4.add(vertex(3060, 2040));
        verticesR5A4.add(vertex(2040, 2040));

        collageTemplates.add(new CollageTemplate(verticesR5A4, 10, h, w));

        //area 5

        List<Vertex> verticesR5A5 = new ArrayList<>();
        // Area 5 is one cell across the full width, 1020 high.
        verticesR5A5.add(vertex(0, 2040));
        verticesR5A5.add(vertex(3060, 2040));
        verticesR5A5.add(vertex(3060, 3060));
        verticesR5A5.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR5A5, 10, h, w));


        //add
        CollageItem collageItemR5 = createTemplate(
                "g6_6",
                ImageResource.ScaleType.TITLE,
                "template/g6_6.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR5);
        templateIndex++;

        //r6

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR6A0 = new ArrayList<>();
        // g6_3 has a 2040 square at the top left, two 1020 squares stacked on its right and three
        // 1020 squares along the bottom.
        verticesR6A0.add(vertex(0, 0));
        verticesR6A0.add(vertex(2040, 0));
        verticesR6A0.add(vertex(2040, 2040));
        verticesR6A0.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR6A0, 10, h, w));

        //area 1

        List<Vertex> verticesR6A1 = new ArrayList<>();
        // Areas 1 and 2 stack in the 1020-wide column beside the square, meeting at y = 1020.
        verticesR6A1.add(vertex(2040, 0));
        verticesR6A1.add(vertex(3060, 0));
        verticesR6A1.add(vertex(3060, 1020));
        verticesR6A1.add(vertex(2040, 1020));

        collageTemplates.add(new CollageTemplate(verticesR6A1, 10, h, w));

        //area 2

        List<Vertex> verticesR6A2 = new ArrayList<>();
        verticesR6A2.add(vertex(2040, 1020));
        verticesR6A2.add(vertex(3060, 1020));
        verticesR6A2.add(vertex(3060, 2040));
        verticesR6A2.add(vertex(2040, 2040));

        collageTemplates.add(new CollageTemplate(verticesR6A2, 10, h, w));

        //area 3

        List<Vertex> verticesR6A3 = new ArrayList<>();
        // Areas 3 to 5 are the bottom row; their dividers at 1020 and 2040 do not line up with
        // anything above except x = 2040.
        verticesR6A3.add(vertex(0, 2040));
        verticesR6A3.add(vertex(1020, 2040));
        verticesR6A3.add(vertex(1020, 3060));
        verticesR6A3.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR6A3, 10, h, w));

        //area 4

        List<Vertex> verticesR6A4 = new ArrayList<>();
        verticesR6A4.add(vertex(1020, 2040));
        verticesR6A4.add(vertex(2040, 2040));
        verticesR6A4.add(vertex(2040, 3060));
        verticesR6A4.add(vertex(1020, 3060));

        collageTemplates.add(new CollageTemplate(verticesR6A4, 10, h, w));

        //area 5

        List<Vertex> verticesR6A5 = new ArrayList<>();
        verticesR6A5.add(vertex(2040, 2040));
        verticesR6A5.add(vertex(3060, 2040));
        verticesR6A5.add(vertex(3060, 3060));
        verticesR6A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR6A5, 10, h, w));


        //add
        CollageItem collageItemR6 = createTemplate(
                "g6_3",
                ImageResource.ScaleType.TITLE,
                "template/g6_3.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR6);
        templateIndex++;

        //r7

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR7A0 = new ArrayList<>();
        // g6_4 has a left column 2040 wide cut into four 765 bands, and a right column cut at y =
        // 2295 into a tall cell and a 765-high one.
        verticesR7A0.add(vertex(0, 0));
        verticesR7A0.add(vertex(2040, 0));
        verticesR7A0.add(vertex(2040, 765));
        verticesR7A0.add(vertex(0, 765));

        collageTemplates.add(new CollageTemplate(verticesR7A0, 10, h, w));

        //area 1

        List<Vertex> verticesR7A1 = new ArrayList<>();
        verticesR7A1.add(vertex(0, 765));
        verticesR7A1.add(vertex(2040, 765));
        verticesR7A1.add(vertex(2040, 1530));
        verticesR7A1.add(vertex(0, 1530));

        collageTemplates.add(new CollageTemplate(verticesR7A1, 10, h, w));

        //area 2

        List<Vertex> verticesR7A2 = new ArrayList<>();
        verticesR7A2.add(vertex(0, 1530));
        verticesR7A2.add(vertex(2040, 1530));
        verticesR7A2.add(vertex(2040, 2295));
        verticesR7A2.add(vertex(0, 2295));

        collageTemplates.add(new CollageTemplate(verticesR7A2, 10, h, w));

        //area 3

        List<Vertex> verticesR7A3 = new ArrayList<>();
        verticesR7A3.add(vertex(0, 2295));
        verticesR7A3.add(vertex(2040, 2295));
        verticesR7A3.add(vertex(2040, 3060));
        verticesR7A3.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR7A3, 10, h, w));

        //area 4

        List<Vertex> verticesR7A4 = new ArrayList<>();
        // Area 4 is 2295 high, the height of the first three left bands combined, so the right
        // column's split lines up with the left column's third line.
        verticesR7A4.add(vertex(2040, 0));
        verticesR7A4.add(vertex(3060, 0));
        verticesR7A4.add(vertex(3060, 2295));
        verticesR7A4.add(vertex(2040, 2295));

        collageTemplates.add(new CollageTemplate(verticesR7A4, 10, h, w));

        //area 5

        List<Vertex> verticesR7A5 = new ArrayList<>();
        verticesR7A5.add(vertex(2040, 2295));
        verticesR7A5.add(vertex(3060, 2295));
        verticesR7A5.add(vertex(3060, 3060));
        verticesR7A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR7A5, 10, h, w));


        //add
        CollageItem collageItemR7 = createTemplate(
                "g6_4",
                ImageResource.ScaleType.TITLE,
                "template/g6_4.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR7);
        templateIndex++;

        //r8

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR8A0 = new ArrayList<>();
        // g6_5 has full-width 765 bands at the top and bottom, with two rows of 1530 halves
        // between them.
        verticesR8A0.add(vertex(0, 0));
        verticesR8A0.add(vertex(3060, 0));
        verticesR8A0.add(vertex(3060, 765));
        verticesR8A0.add(vertex(0, 765));

        collageTemplates.add(new CollageTemplate(verticesR8A0, 10, h, w));

        //area 1

        List<Vertex> verticesR8A1 = new ArrayList<>();
        // Areas 1 to 4 form the two middle rows, each split at x = 1530.
        verticesR8A1.add(vertex(0, 765));
        verticesR8A1.add(vertex(1530, 765));
        verticesR8A1.add(vertex(1530, 1530));
        verticesR8A1.add(vertex(0, 1530));

        collageTemplates.add(new CollageTemplate(verticesR8A1, 10, h, w));

        //area 2

        List<Vertex> verticesR8A2 = new ArrayList<>();
        verticesR8A2.add(vertex(1530, 765));
        verticesR8A2.add(vertex(3060, 765));
        verticesR8A2.add(vertex(3060, 1530));
        verticesR8A2.add(vertex(1530, 1530));

        collageTemplates.add(new CollageTemplate(verticesR8A2, 10, h, w));

        //area 3

        List<Vertex> verticesR8A3 = new ArrayList<>();
        verticesR8A3.add(vertex(0, 1530));
        verticesR8A3.add(vertex(1530, 1530));
        verticesR8A3.add(vertex(1530, 2295));
        verticesR8A3.add(vertex(0, 2295));

        collageTemplates.add(new CollageTemplate(verticesR8A3, 10, h, w));

        //area 4

        List<Vertex> verticesR8A4 = new ArrayList<>();
        verticesR8A4.add(vertex(1530, 1530));
        verticesR8A4.add(vertex(3060, 1530));
        verticesR8A4.add(vertex(3060, 2295));
        verticesR8A4.add(vertex(1530, 2295));

        collageTemplates.add(new CollageTemplate(verticesR8A4, 10, h, w));

        //area 5

        List<Vertex> verticesR8A5 = new ArrayList<>();
        verticesR8A5.add(vertex(0, 2295));
        verticesR8A5.add(vertex(3060, 2295));
        verticesR8A5.add(vertex(3060, 3060));
        verticesR8A5.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR8A5, 10, h, w));


        //add
        CollageItem collageItemR8 = createTemplate(
                "g6_5",
                ImageResource.ScaleType.TITLE,
                "template/g6_5.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR8);
        templateIndex++;

        //r9

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR9A0 = new ArrayList<>();
        // g6_7 is made of 1020-high rows: the top row is 2040 + 1020, the middle 1020 + 2040 and
        // the bottom 2040 + 1020, so the wide cell switches sides from row to row.
        verticesR9A0.add(vertex(0, 0));
        verticesR9A0.add(vertex(2040, 0));
        verticesR9A0.add(vertex(2040, 1020));
        verticesR9A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR9A0, 10, h, w));

        //area 1

        List<Vertex> verticesR9A1 = new ArrayList<>();
        verticesR9A1.add(vertex(2040, 0));
        verticesR9A1.add(vertex(3060, 0));
        verticesR9A1.add(vertex(3060, 1020));
        verticesR9A1.add(vertex(2040, 1020));

        collageTemplates.add(new CollageTemplate(verticesR9A1, 10, h, w));

        //area 2

        List<Vertex> verticesR9A2 = new ArrayList<>();
        verticesR9A2.add(vertex(0, 1020));
        verticesR9A2.add(vertex(1020, 1020));
        verticesR9A2.add(vertex(1020, 2040));
        verticesR9A2.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR9A2, 10, h, w));

        //area 3

        List<Vertex> verticesR9A3 = new ArrayList<>();
        verticesR9A3.add(vertex(1020, 1020));
        verticesR9A3.add(vertex(3060, 1020));
        verticesR9A3.add(vertex(3060, 2040));
        verticesR9A3.add(vertex(1020, 2040));

        collageTemplates.add(new CollageTemplate(verticesR9A3, 10, h, w));

        //area 4

        List<Vertex> verticesR9A4 = new ArrayList<>();
        verticesR9A4.add(vertex(0, 2040));
        verticesR9A4.add(vertex(2040, 2040));
        verticesR9A4.add(vertex(2040, 3060));
        verticesR9A4.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR9A4, 10, h, w));

        //area 5

        List<Vertex> verticesR9A5 = new ArrayList<>();
        verticesR9A5.add(vertex(2040, 2040));
        verticesR9A5.add(vertex(3060, 2040));
        verticesR9A5.add(vertex(3060, 3060));
        verticesR9A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR9A5, 10, h, w));


        //add
        CollageItem collageItemR9 = createTemplate(
                "g6_7",
                ImageResource.ScaleType.TITLE,
                "template/g6_7.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR9);
        templateIndex++;

        //r10

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR10A0 = new ArrayList<>();
        // g6_8 has three 1020-high rows, each a 1020 square on the left and a 2040-wide cell on
        // the right; areas are listed row by row.
        verticesR10A0.add(vertex(0, 0));
        verticesR10A0.add(vertex(1020, 0));
        verticesR10A0.add(vertex(1020, 1020));
        verticesR10A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR10A0, 10, h, w));

        //area 1

        List<Vertex> verticesR10A1 = new ArrayList<>();
        verticesR10A1.add(vertex(1020, 0));
        verticesR10A1.add(vertex(3060, 0));
        verticesR10A1.add(vertex(3060, 1020));
        verticesR10A1.add(vertex(1020, 1020));

        collageTemplates.add(new CollageTemplate(verticesR10A1, 10, h, w));

        //area 2

        List<Vertex> verticesR10A2 = new ArrayList<>();
        verticesR10A2.add(vertex(0, 1020));
        verticesR10A2.add(vertex(1020, 1020));
        verticesR10A2.add(vertex(1020, 2040));
        verticesR10A2.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR10A2, 10, h, w));

        //area 3

        List<Vertex> verticesR10A3 = new ArrayList<>();
        verticesR10A3.add(vertex(1020, 1020));
        verticesR10A3.add(vertex(3060, 1020));
        verticesR10A3.add(vertex(3060, 2040));
        verticesR10A3.add(vertex(1020, 2040));

        collageTemplates.add(new CollageTemplate(verticesR10A3, 10, h, w));

        //area 4

        List<Vertex> verticesR10A4 = new ArrayList<>();
        verticesR10A4.add(vertex(0, 2040));
        verticesR10A4.add(vertex(1020, 2040));
        verticesR10A4.add(vertex(1020, 3060));
        verticesR10A4.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR10A4, 10, h, w));

        //area 5

        List<Vertex> verticesR10A5 = new ArrayList<>();
        verticesR10A5.add(vertex(1020, 2040));
        verticesR10A5.add(vertex(3060, 2040));
        verticesR10A5.add(vertex(3060, 3060));
        verticesR10A5.add(vertex(1020, 3060));

        collageTemplates.add(new CollageTemplate(verticesR10A5, 10, h, w));


        //add
        CollageItem collageItemR10 = createTemplate(
                "g6_8",
                ImageResource.ScaleType.TITLE,
                "template/g6_8.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR10);
        templateIndex++;

        //r11

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR11A0 = new ArrayList<>();
        // g6_9's left half has a tall cell down to y = 2040 with two 765-wide cells below it; its
        // right half has two 765-wide cells down to y = 1020 above a large cell from (1530,1020)
        // to (3060,3060).
        verticesR11A0.add(vertex(0, 0));
        verticesR11A0.add(vertex(1530, 0));
        verticesR11A0.add(vertex(1530, 2040));
        verticesR11A0.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR11A0, 10, h, w));

        //area 1

        List<Vertex> verticesR11A1 = new ArrayList<>();
        verticesR11A1.add(vertex(0, 2040));
        verticesR11A1.add(vertex(765, 2040));
        verticesR11A1.add(vertex(765, 3060));
        verticesR11A1.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR11A1, 10, h, w));

        //area 2

        List<Vertex> verticesR11A2 = new ArrayList<>();
        verticesR11A2.add(vertex(765, 2040));
        verticesR11A2.add(vertex(1530, 2040));
        verticesR11A2.add(vertex(1530, 3060));
        verticesR11A2.add(vertex(765, 3060));

        collageTemplates.add(new CollageTemplate(verticesR11A2, 10, h, w));

        //area 3

        List<Vertex> verticesR11A3 = new ArrayList<>();
        verticesR11A3.add(vertex(1530, 0));
        verticesR11A3.add(vertex(2295, 0));
        verticesR11A3.add(vertex(2295, 1020));
        verticesR11A3.add(vertex(1530, 1020));

        collageTemplates.add(new CollageTemplate(verticesR11A3, 10, h, w));

        //area 4

        List<Vertex> verticesR11A4 = new ArrayList<>();
        verticesR11A4.add(vertex(2295, 0));
        verticesR11A4.add(vertex(3060, 0));
        verticesR11A4.add(vertex(3060, 1020));
        verticesR11A4.add(vertex(2295, 1020));

        collageTemplates.add(new CollageTemplate(verticesR11A4, 10, h, w));

        //area 5

        List<Vertex> verticesR11A5 = new ArrayList<>();
        // Area 5 is 2040 high, mirroring the left half's tall cell upside down.
        verticesR11A5.add(vertex(1530, 1020));
        verticesR11A5.add(vertex(3060, 1020));
        verticesR11A5.add(vertex(3060, 3060));
        verticesR11A5.add(vertex(1530, 3060));

        collageTemplates.add(new CollageTemplate(verticesR11A5, 10, h, w));


        //add
        CollageItem collageItemR11 = createTemplate(
                "g6_9",
                ImageResource.ScaleType.TITLE,
                "template/g6_9.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR11);
        templateIndex++;

        //r12

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR12A0 = new ArrayList<>();
        // g6_10 has a left column of three 1020 squares; the right side has a 2040 by 1836 cell on
        // top and two 1020-wide cells from y = 1836 down.
        verticesR12A0.add(vertex(0, 0));
        verticesR12A0.add(vertex(1020, 0));
        verticesR12A0.add(vertex(1020, 1020));
        verticesR12A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR12A0, 10, h, w));

        //area 1

        List<Vertex> verticesR12A1 = new ArrayList<>();
        verticesR12A1.add(vertex(0, 1020));
        verticesR12A1.add(vertex(1020, 1020));
        verticesR12A1.add(vertex(1020, 2040));
        verticesR12A1.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR12A1, 10, h, w));

        //area 2

        List<Vertex> verticesR12A2 = new ArrayList<>();
        verticesR12A2.add(vertex(0, 2040));
        verticesR12A2.add(vertex(1020, 2040));
        verticesR12A2.add(vertex(1020, 3060));
        verticesR12A2.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR12A2, 10, h, w));

        //area 3

        List<Vertex> verticesR12A3 = new ArrayList<>();
        verticesR12A3.add(vertex(1020, 0));
        verticesR12A3.add(vertex(3060, 0));
        verticesR12A3.add(vertex(3060, 1836));
        verticesR12A3.add(vertex(1020, 1836));

        collageTemplates.add(new CollageTemplate(verticesR12A3, 10, h, w));

        //area 4

        List<Vertex> verticesR12A4 = new ArrayList<>();
        // 1836 is three fifths of 3060, so the two lower right cells are 1224 high.
        verticesR12A4.add(vertex(1020, 1836));
        verticesR12A4.add(vertex(2040, 1836));
        verticesR12A4.add(vertex(2040, 3060));
        verticesR12A4.add(vertex(1020, 3060));

        collageTemplates.add(new CollageTemplate(verticesR12A4, 10, h, w));

        //area 5

        List<Vertex> verticesR12A5 = new ArrayList<>();
        verticesR12A5.add(vertex(2040, 1836));
        verticesR12A5.add(vertex(3060, 1836));
        verticesR12A5.add(vertex(3060, 3060));
        verticesR12A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR12A5, 10, h, w));


        //add
        CollageItem collageItemR12 = createTemplate(
                "g6_10",
                ImageResource.ScaleType.TITLE,
                "template/g6_10.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        templateList.add(collageItemR12);
        templateIndex++;

        //r13

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR13A0 = new ArrayList<>();
        // g6_12 has a top row of 1020 + 2040, a middle row of two 1530 halves and a bottom row of
        // 2040 + 1020.
        verticesR13A0.add(vertex(0, 0));
        verticesR13A0.add(vertex(1020, 0));
        verticesR13A0.add(vertex(1020, 1020));
        verticesR13A0.add(vertex(0, 1020));

        collageTemplates.add(new CollageTemplate(verticesR13A0, 10, h, w));

        //area 1

        List<Vertex> verticesR13A1 = new ArrayList<>();
        verticesR13A1.add(vertex(1020, 0));
        verticesR13A1.add(vertex(3060, 0));
        verticesR13A1.add(vertex(3060, 1020));
        verticesR13A1.add(vertex(1020, 1020));

        collageTemplates.add(new CollageTemplate(verticesR13A1, 10, h, w));

        //area 2

        List<Vertex> verticesR13A2 = new ArrayList<>();
        verticesR13A2.add(vertex(0, 1020));
        verticesR13A2.add(vertex(1530, 1020));
        verticesR13A2.add(vertex(1530, 2040));
        verticesR13A2.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR13A2, 10, h, w));

        //area 3

        List<Vertex> verticesR13A3 = new ArrayList<>();
        verticesR13A3.add(vertex(1530, 1020));
        verticesR13A3.add(vertex(3060, 1020));
        verticesR13A3.add(vertex(3060, 2040));
        verticesR13A3.add(vertex(1530, 2040));

        collageTemplates.add(new CollageTemplate(verticesR13A3, 10, h, w));

        //area 4

        List<Vertex> verticesR13A4 = new ArrayList<>();
        verticesR13A4.add(vertex(0, 2040));
        verticesR13A4.add(vertex(2040, 2040));
        verticesR13A4.add(vertex(2040, 3060));
        verticesR13A4.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR13A4, 10, h, w));

        //area 5

        List<Vertex> verticesR13A5 = new ArrayList<>();
        verticesR13A5.add(vertex(2040, 2040));
        verticesR13A5.add(vertex(3060, 2040));
        verticesR13A5.add(vertex(3060, 3060));
        verticesR13A5.add(vertex(2040, 3060));

        collageTemplates.add(new CollageTemplate(verticesR13A5, 10, h, w));


        //add
        CollageItem collageItemR13 = createTemplate(
                "g6_12",
                ImageResource.ScaleType.TITLE,
                "template/g6_12.png",
                collageTemplates,
                netType,
                templateIndex,
                h);

        // The last item is added without moving templateIndex on.
        templateList.add(collageItemR13);

        // Returns the number handed to the last layout, not the next free one: a start of 20
        // returns 32 after 13 layouts, so the next unused number is this value plus 1.
        return templateIndex;
    }

    /*
     * 模版 - 7张图
     *
     */
    
	/**
     * 添加一组拼接模版
     *
     */
    public int addCollageTemplates(List<CollageItem> templates, Context context,
	                               int collageRadius, int mCollageMargin, int cellMargin, int startId) {
        // id is post-incremented in each createTemplate call, so the first layout gets startId and
        // id always holds the next unused number.
        int id = startId;
		
		{
			// 模版 - g7_n_1
			{
				// Every cell below gets 10, mCollageMargin and collageRadius, and every item gets
				// mCollageMargin as its last createTemplate argument, which becomes its border
				// width and spaces.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
                List<Vertex> vertexs1 = new ArrayList<Vertex>();
                // g7_n_1 is on the 1024 grid: a centre hexagon with corners (340,225), (684,225),
                // (818,512), (684,799), (340,799), (206,512), and six pieces around it: a
                // trapezoid above, one below, and two pieces on each side split at y = 512.
                vertexs1.add(scaledVertex(0, 0));
                vertexs1.add(scaledVertex(302, 0));
                // scaledVertex(340, 225) lands on (1016, 672): 340 × 2.98828125 = 1016.02 and 225
                // × 2.98828125 = 672.36, each truncated after adding 0.5.
                vertexs1.add(scaledVertex(340 , 225));
                vertexs1.add(scaledVertex(206, 512));
                vertexs1.add(scaledVertex(0, 512));
                
                cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs2 = new ArrayList<Vertex>();
                // The top trapezoid spans 302 to 722 at the frame and narrows to the hexagon's top
                // edge, 340 to 684.
                vertexs2.add(scaledVertex(302, 0));
                vertexs2.add(scaledVertex(722, 0));
                vertexs2.add(scaledVertex(684 , 225));
                vertexs2.add(scaledVertex(340, 225));                
                
                cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs3 = new ArrayList<Vertex>();
                // The top-right piece mirrors the top-left one across x = 512: 1024 − 302 = 722
                // and 1024 − 340 = 684.
                vertexs3.add(scaledVertex(722, 0));
                vertexs3.add(scaledVertex(1024, 0));
                vertexs3.add(scaledVertex(1024 , 512));
                vertexs3.add(scaledVertex(818, 512));
                vertexs3.add(scaledVertex(684, 225));                
                
                cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs4 = new ArrayList<Vertex>();
                // The hexagon is the fourth cell, listed clockwise from its top-left corner.
                vertexs4.add(scaledVertex(340, 225));
                vertexs4.add(scaledVertex(684, 225));
                vertexs4.add(scaledVertex(818 , 512));
                vertexs4.add(scaledVertex(684, 799));
                vertexs4.add(scaledVertex(340, 799));                
                // The hexagon closes back at (206, 512), where the left pieces 1 and 5 meet.
                vertexs4.add(scaledVertex(206, 512));                

                cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs5 = new ArrayList<Vertex>();
                // The bottom-left piece mirrors the top-left across y = 512: 1024 − 225 = 799.
                vertexs5.add(scaledVertex(0, 512));
                vertexs5.add(scaledVertex(206, 512));
                vertexs5.add(scaledVertex(340 , 799));
                vertexs5.add(scaledVertex(302, 1024));
                vertexs5.add(scaledVertex(0, 1024));                

                cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs6 = new ArrayList<Vertex>();
                // The bottom-right piece meets the hexagon at (818,512) and (684,799).
                vertexs6.add(scaledVertex(818, 512));
                vertexs6.add(scaledVertex(1024, 512));
                vertexs6.add(scaledVertex(1024 , 1024));
                vertexs6.add(scaledVertex(722, 1024));
                vertexs6.add(scaledVertex(684, 799)); 
                
                cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs7 = new ArrayList<Vertex>();
                // The bottom trapezoid mirrors the top one, running from the hexagon's bottom edge
                // out to 302..722 on the bottom frame.
                vertexs7.add(scaledVertex(340, 799));
                vertexs7.add(scaledVertex(684, 799));
                vertexs7.add(scaledVertex(722 , 1024));
                vertexs7.add(scaledVertex(302, 1024));
                
                cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
				
				// id is read first and then incremented, so this layout gets startId.
				CollageItem collage = createTemplate("g7_n_1", ImageResource.ScaleType.TITLE, "template/g7_n_1.png", cellTemplateList, 
 		           		                      cellMargin, id++, mCollageMargin);
				                      
 		        templates.add(collage);
			}
			
			// 模版 - g7_n_2
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
				List<Vertex> vertexs1 = new ArrayList<Vertex>();
				// g7_n_2 puts a centre hexagon, area 4 from (342,225) to (212,518), inside a ring
				// of two quadrilaterals and four triangles.
				vertexs1.add(scaledVertex(0, 0));
 	            vertexs1.add(scaledVertex(582, 0));
 	            vertexs1.add(scaledVertex(684 , 225));
 	            vertexs1.add(scaledVertex(0, 225));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs2 = new ArrayList<Vertex>();
 	            // Areas 2, 3, 6 and 7 have only three vertices each; each list still follows its
 	            // polygon's outline.
 	            vertexs2.add(scaledVertex(582, 0));
 	            vertexs2.add(scaledVertex(1024, 0));
 	            vertexs2.add(scaledVertex(818 , 512));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs3 = new ArrayList<Vertex>();
 	            vertexs3.add(scaledVertex(1024, 0));
 	            vertexs3.add(scaledVertex(1024, 799));
 	            vertexs3.add(scaledVertex(684 , 799));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs4 = new ArrayList<Vertex>();
 	            vertexs4.add(scaledVertex(342, 225));
 	            vertexs4.add(scaledVertex(684, 225));
 	            vertexs4.add(scaledVertex(809 , 503));
 	            vertexs4.add(scaledVertex(684, 801));
 	            vertexs4.add(scaledVertex(342, 801));                
 	            vertexs4.add(scaledVertex(212, 518));                

 	            cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs5 = new ArrayList<Vertex>();
 	            // Area 5 is a four-sided band from (340,799) along the right frame down to
 	            // (442,1024) on the bottom.
 	            vertexs5.add(scaledVertex(340, 799));
 	            vertexs5.add(scaledVertex(1024, 799));
 	            vertexs5.add(scaledVertex(1024 , 1024));
 	            vertexs5.add(scaledVertex(442, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs6 = new ArrayList<Vertex>();
 	            vertexs6.add(scaledVertex(206, 512));
 	            vertexs6.add(scaledVertex(442, 1024));
 	            vertexs6.add(scaledVertex(0, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs7 = new ArrayList<Vertex>();
 	            vertexs7.add(scaledVertex(0, 225));
 	            vertexs7.add(scaledVertex(340, 225));
 	            vertexs7.add(scaledVertex(0, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
				
                  
 		        // Same wrapping as the other seven-cell layouts; id moves on by one.
 		        CollageItem collage = createTemplate("g7_n_2", ImageResource.ScaleType.TITLE, "template/g7_n_2.png", cellTemplateList, 
 		           		                      cellMargin, id++, mCollageMargin);
				 templates.add(collage);
			}
			
			// 模版 - g7_n_3
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
				List<Vertex> vertexs1 = new ArrayList<Vertex>();
				// g7_n_3 turns g7_n_1 on its side: the centre hexagon (225,340), (512,206),
				// (799,340), (799,684), (512,818), (225,684) has points at top and bottom, with
				// pieces split at x = 512 above and below it and side strips to its left and
				// right.
				vertexs1.add(scaledVertex(0, 0));
 	            vertexs1.add(scaledVertex(512, 0));
 	            vertexs1.add(scaledVertex(512 , 206));
 	            vertexs1.add(scaledVertex(225, 340));
 	            vertexs1.add(scaledVertex(0, 302));
 	       
 	            cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs2 = new ArrayList<Vertex>();
 	            // The top-right piece mirrors the top-left across x = 512, since 1024 − 225 = 799.
 	            vertexs2.add(scaledVertex(512, 0));
 	            vertexs2.add(scaledVertex(1024, 0));
 	            vertexs2.add(scaledVertex(1024 , 302));
 	            vertexs2.add(scaledVertex(799, 340));
 	            vertexs2.add(scaledVertex(512, 206));
 	            

 	            cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs3 = new ArrayList<Vertex>();
 	            // The left strip runs from y = 302 to 722 on the frame and narrows to the
 	            // hexagon's left side, 340 to 684.
 	            vertexs3.add(scaledVertex(0, 302));
 	            vertexs3.add(scaledVertex(225, 340));
 	            vertexs3.add(scaledVertex(225 , 684));
 	            vertexs3.add(scaledVertex(0, 722));

 	            cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs4 = new ArrayList<Vertex>();
 	            // The hexagon is again the fourth cell, listed clockwise from its upper-left
 	            // corner.
 	            vertexs4.add(scaledVertex(225, 340));
 	            vertexs4.add(scaledVertex(512, 206));
 	            vertexs4.add(scaledVertex(799 , 340));
 	            vertexs4.add(scaledVertex(799, 684));
 	            vertexs4.add(scaledVertex(512, 818));                
 	            vertexs4.add(scaledVertex(225, 684));                

 	            cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs5 = new ArrayList<Vertex>();
 	            // The right strip mirrors the left one across x = 512.
 	            vertexs5.add(scaledVertex(799, 340));
 	            vertexs5.add(scaledVertex(1024, 302));
 	            vertexs5.add(scaledVertex(1024 , 722));
 	            vertexs5.add(scaledVertex(799, 684));

 	            cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs6 = new ArrayList<Vertex>();
 	            vertexs6.add(scaledVertex(0, 722));
 	            vertexs6.add(scaledVertex(225, 684));
 	            vertexs6.add(scaledVertex(512, 819));
 	           vertexs6.add(scaledVertex(512, 1024));
 	           vertexs6.add(scaledVertex(0, 1024));

 	            cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs7 = new ArrayList<Vertex>();
 	            // The bottom-right piece meets the hexagon's lower-right side and the bottom-right
 	            // corner of the frame.
 	            vertexs7.add(scaledVertex(512, 818));
 	            vertexs7.add(scaledVertex(799, 684));
 	            vertexs7.add(scaledVertex(1024 , 722));
 	           vertexs7.add(scaledVertex(1024, 1024));
              vertexs7.add(scaledVertex(512, 1024));
               
 	            cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
                 
 		        // Wrapped with mCollageMargin last, like the others.
 		        CollageItem collage = createTemplate("g7_n_3", ImageResource.ScaleType.TITLE, "template/g7_n_3.png", cellTemplateList, 
 		         	     		                     cellMargin, id++, mCollageMargin);
 		      
 		       templates.add(collage);
			}
			
			// 模版 - g7_1
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_1 uses plain vertex points: two rows of three 1020 squares and a full-width
              // band from y = 2040 to 3060.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1020, 0));
              vertexs1.add(vertex(1020, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(1020, 0));
              vertexs2.add(vertex(2040, 0));
              vertexs2.add(vertex(2040, 1020));
              vertexs2.add(vertex(1020, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

      
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(2040, 0));
              vertexs3.add(vertex(3060, 0));
              vertexs3.add(vertex(3060, 1020));
              vertexs3.add(vertex(2040, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              vertexs4.add(vertex(0, 1020));
              vertexs4.add(vertex(1020, 1020));
              vertexs4.add(vertex(1020, 2040));
              vertexs4.add(vertex(0, 2040));

             cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(1020, 1020));
              vertexs5.add(vertex(2040, 1020));
              vertexs5.add(vertex(2040, 2040));
              vertexs5.add(vertex(1020, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(2040, 1020));
              vertexs6.add(vertex(3060, 1020));
              vertexs6.add(vertex(3060, 2040));
              vertexs6.add(vertex(2040, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              // The seventh cell spans the full width, 1020 high, under the six squares.
              vertexs7.add(vertex(0, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_1", ImageResource.ScaleType.TITLE, "template/g7_1.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_2
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_2 has a row of three 1020 squares, a full-width band from 1020 to 2040, and
              // another row of three squares.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1020, 0));
              vertexs1.add(vertex(1020, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(1020, 0));
              vertexs2.add(vertex(2040, 0));
              vertexs2.add(vertex(2040, 1020));
              vertexs2.add(vertex(1020, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

      
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(2040, 0));
              vertexs3.add(vertex(3060, 0));
              vertexs3.add(vertex(3060, 1020));
              vertexs3.add(vertex(2040, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              // The middle band is a single cell, so this layout keeps seven cells with three
              // squares above and three below.
              vertexs4.add(vertex(0, 1020));
              vertexs4.add(vertex(3060, 1020));
              vertexs4.add(vertex(3060, 2040));
              vertexs4.add(vertex(0, 2040));

             cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));
              
              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(0, 2040));
              vertexs5.add(vertex(1020, 2040));
              vertexs5.add(vertex(1020, 3060));
              vertexs5.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(1020, 2040));
              vertexs6.add(vertex(2040, 2040));
              vertexs6.add(vertex(2040, 3060));
              vertexs6.add(vertex(1020, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2040, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2040, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_2", ImageResource.ScaleType.TITLE, "template/g7_2.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_3
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_3 has two rows that each hold a 2040-wide cell beside a 1020 square, then three
              // 1020 squares along the bottom.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(2040, 0));
              vertexs1.add(vertex(2040, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(2040, 0));
              vertexs2.add(vertex(3060, 0));
              vertexs2.add(vertex(3060, 1020));
              vertexs2.add(vertex(2040, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(0, 1020));
              vertexs3.add(vertex(2040, 1020));
              vertexs3.add(vertex(2040, 2040));
              vertexs3.add(vertex(0, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              vertexs4.add(vertex(2040, 1020));
              vertexs4.add(vertex(3060, 1020));
              vertexs4.add(vertex(3060, 2040));
              vertexs4.add(vertex(2040, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              // The bottom row is split at x = 1020 and 2040; only x = 2040 continues from the
              // rows above.
              vertexs5.add(vertex(0, 2040));
              vertexs5.add(vertex(1020, 2040));
              vertexs5.add(vertex(1020, 3060));
              vertexs5.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(1020, 2040));
              vertexs6.add(vertex(2040, 2040));
              vertexs6.add(vertex(2040, 3060));
              vertexs6.add(vertex(1020, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2040, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2040, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_3", ImageResource.ScaleType.TITLE, "template/g7_3.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_4
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_4 has a top row split at x = 1224, a middle row split at 1530 and a bottom row
              // of three 1020 squares; the top split gives widths 1224 and 1836.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1224, 0));
              vertexs1.add(vertex(1224, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(1224, 0));
              vertexs2.add(vertex(3060, 0));
              vertexs2.add(vertex(3060, 1020));
              vertexs2.add(vertex(1224, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              // The middle row is split at x = 1530, into halves 1530 wide.
              vertexs3.add(vertex(0, 1020));
              vertexs3.add(vertex(1530, 1020));
              vertexs3.add(vertex(1530, 2040));
              vertexs3.add(vertex(0, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              vertexs4.add(vertex(1530, 1020));
              vertexs4.add(vertex(3060, 1020));
              vertexs4.add(vertex(3060, 2040));
              vertexs4.add(vertex(1530, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));
              
              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(0, 2040));
              vertexs5.add(vertex(1020, 2040));
              vertexs5.add(vertex(1020, 3060));
              vertexs5.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(1020, 2040));
              vertexs6.add(vertex(2040, 2040));
              vertexs6.add(vertex(2040, 3060));
              vertexs6.add(vertex(1020, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2040, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2040, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_4", ImageResource.ScaleType.TITLE, "template/g7_4.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_5
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_5 has a left column 2040 wide in three 1020 bands and a right column in four
              // 765 bands; the list takes the whole left column first.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(2040, 0));
              vertexs1.add(vertex(2040, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(0, 1020));
              vertexs2.add(vertex(2040, 1020));
              vertexs2.add(vertex(2040, 2040));
              vertexs2.add(vertex(0, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));
              
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(0, 2040));
              vertexs3.add(vertex(2040, 2040));
              vertexs3.add(vertex(2040, 3060));
              vertexs3.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              // The right column's bands are 765 high, so its lines at 765 and 2295 do not line up
              // with the left bands' 1020 and 2040.
              vertexs4.add(vertex(2040, 0));
              vertexs4.add(vertex(3060, 0));
              vertexs4.add(vertex(3060, 765));
              vertexs4.add(vertex(2040, 765));

              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(2040, 765));
              vertexs5.add(vertex(3060, 765));
              vertexs5.add(vertex(3060, 1530));
              vertexs5.add(vertex(2040, 1530));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(2040, 1530));
              vertexs6.add(vertex(3060, 1530));
              vertexs6.add(vertex(3060, 2295));
              vertexs6.add(vertex(2040, 2295));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2040, 2295));
              vertexs7.add(vertex(3060, 2295));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2040, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_5", ImageResource.ScaleType.TITLE, "template/g7_5.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_6
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_6 has a top row of a 1020 square and a 2040 cell, a middle row of three
              // squares, and a bottom row of a 2040 cell and a 1020 square.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1020, 0));
              vertexs1.add(vertex(1020, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(1020, 0));
              vertexs2.add(vertex(3060, 0));
              vertexs2.add(vertex(3060, 1020));
              vertexs2.add(vertex(1020, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(0, 1020));
              vertexs3.add(vertex(1020, 1020));
              vertexs3.add(vertex(1020, 2040));
              vertexs3.add(vertex(0, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));


              
              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              vertexs4.add(vertex(1020, 1020));
              vertexs4.add(vertex(2040, 1020));
              vertexs4.add(vertex(2040, 2040));
              vertexs4.add(vertex(1020, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));
              
              

              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(2040, 1020));
              vertexs5.add(vertex(3060, 1020));
              vertexs5.add(vertex(3060, 2040));
              vertexs5.add(vertex(2040, 2040));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              // The bottom row puts the wide cell on the left, the opposite of the top row.
              vertexs6.add(vertex(0, 2040));
              vertexs6.add(vertex(2040, 2040));
              vertexs6.add(vertex(2040, 3060));
              vertexs6.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2040, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2040, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_6", ImageResource.ScaleType.TITLE, "template/g7_6.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_7
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_7 has a 765-wide strip down the left, then three 765-wide columns each cut at y
              // = 1530.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(765, 0));
              vertexs1.add(vertex(765, 3060));
              vertexs1.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              // Each of the three right columns is listed top cell first, then bottom.
              vertexs2.add(vertex(765, 0));
              vertexs2.add(vertex(1530, 0));
              vertexs2.add(vertex(1530, 1530));
              vertexs2.add(vertex(765, 1530));

              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(765, 1530));
              vertexs3.add(vertex(1530, 1530));
              vertexs3.add(vertex(1530, 3060));
              vertexs3.add(vertex(765, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

              
              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              vertexs4.add(vertex(1530, 0));
              vertexs4.add(vertex(2295, 0));
              vertexs4.add(vertex(2295, 1530));
              vertexs4.add(vertex(1530, 1530));

              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));
              
              

              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(1530, 1530));
              vertexs5.add(vertex(2295, 1530));
              vertexs5.add(vertex(2295, 3060));
              vertexs5.add(vertex(1530, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              vertexs6.add(vertex(2295, 0));
              vertexs6.add(vertex(3060, 0));
              vertexs6.add(vertex(3060, 1530));
              vertexs6.add(vertex(2295, 1530));

              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(2295, 1530));
              vertexs7.add(vertex(3060, 1530));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(2295, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_7", ImageResource.ScaleType.TITLE, "template/g7_7.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_8
			{
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


      
              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // g7_8 has a left column of three 1020 squares; the right side is cut at y = 1836,
              // its upper part split at x = 2240 and its lower part at x = 1840, giving widths
              // 1220 + 820 above and 820 + 1220 below.
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1020, 0));
              vertexs1.add(vertex(1020, 1020));
              vertexs1.add(vertex(0, 1020));
              
              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));
              
              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              vertexs2.add(vertex(0, 1020));
              vertexs2.add(vertex(1020, 1020));
              vertexs2.add(vertex(1020, 2040));
              vertexs2.add(vertex(0, 2040));
              
              cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

              List<Vertex> vertexs3 = new ArrayList<Vertex>();
              vertexs3.add(vertex(0, 2040));
              vertexs3.add(vertex(1020, 2040));
              vertexs3.add(vertex(1020, 3060));
              vertexs3.add(vertex(0, 3060));
              
              cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

              List<Vertex> vertexs4 = new ArrayList<Vertex>();
              // The upper right cells run from y = 0 to 1836, which is three fifths of the height.
              vertexs4.add(vertex(1020, 0));
              vertexs4.add(vertex(2240, 0));
              vertexs4.add(vertex(2240, 1836));
              vertexs4.add(vertex(1020, 1836));
              
              cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));
        
              List<Vertex> vertexs5 = new ArrayList<Vertex>();
              vertexs5.add(vertex(2240, 0));
              vertexs5.add(vertex(3060, 0));
              vertexs5.add(vertex(3060, 1836));
              vertexs5.add(vertex(2240, 1836));
              
              cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));
        
              List<Vertex> vertexs6 = new ArrayList<Vertex>();
              // The lower right cells are 1224 high, from 1836 to the frame.
              vertexs6.add(vertex(1020, 1836));
              vertexs6.add(vertex(1840, 1836));
              vertexs6.add(vertex(1840, 3060));
              vertexs6.add(vertex(1020, 3060));
              
              cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));
        
              List<Vertex> vertexs7 = new ArrayList<Vertex>();
              vertexs7.add(vertex(1840, 1836));
              vertexs7.add(vertex(3060, 1836));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(1840, 3060));
              
              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              CollageItem collage = createTemplate("g7_8", ImageResource.ScaleType.TITLE, "template/g7_8.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
		}
		
    
        // id was incremented after the last call, so id − 1 is the number given to g7_8: a startId
        // of 40 returns 50 after 11 layouts.
        return id - 1;
    }

    /*
     * 所有拼图模板
     */
    public int addTemplates3(List<CollageItem> templates, Context context, int bgColor, int boderColor, int boderWidth, int idStart) {
        // g8_13
        List<CollageTemplate> g8_13 = new ArrayList<>();
        // 3060 * 3060
        {

            // g8_13 has left and right columns of three 1020 squares, with the 1020-wide middle
            // column cut at y = 1530; the list fills the left column, then the middle, then the
            // right.
            List<Vertex> vertices1 = new ArrayList<>();
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 1020));
            vertices1.add(vertex(0, 1020));
            // Each cell gets 10 with boderColor and bgColor in the constructor's third and fourth
            // slots, the slots other methods fill with margin, padding or radius values.
            g8_13.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(0, 1020));
            vertices2.add(vertex(1020, 1020));
            vertices2.add(vertex(1020, 2040));
            vertices2.add(vertex(0, 2040));
            g8_13.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(0, 2040));
            vertices3.add(vertex(1020, 2040));
            vertices3.add(vertex(1020, 3060));
            vertices3.add(vertex(0, 3060));
            g8_13.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            // The middle column's two cells are 1530 high, so its split falls between the side
            // columns' lines at 1020 and 2040.
            vertices4.add(vertex(1020, 0));
            vertices4.add(vertex(2040, 0));
            vertices4.add(vertex(2040, 1530));
            vertices4.add(vertex(1020, 1530));
            g8_13.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(1020, 1530));
            vertices5.add(vertex(2040, 1530));
            vertices5.add(vertex(2040, 3060));
            vertices5.add(vertex(1020, 3060));
            g8_13.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(2040, 0));
            vertices6.add(vertex(3060, 0));
            vertices6.add(vertex(3060, 1020));
            vertices6.add(vertex(2040, 1020));
            g8_13.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(2040, 1020));
            vertices7.add(vertex(3060, 1020));
            vertices7.add(vertex(3060, 2040));
            vertices7.add(vertex(2040, 2040));
            g8_13.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2040));
            vertices8.add(vertex(3060, 2040));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_13.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        // createTemplate stores its last argument, here boderColor, as the border width and both
        // spaces; idStart++ gives this layout the current number and moves the counter on.
        templates.add(createTemplate("g8_13", ImageResource.ScaleType.TITLE, "template/g8_13.png", g8_13, boderWidth, idStart++, boderColor));
        // g8_n_1
        List<CollageTemplate> g8_n_1 = new ArrayList<>();
        // 1024 * 1024
        {
            List<Vertex> vertices1 = new ArrayList<>();
            // g8_n_1 is on the 1024 grid: a slanted layout of two columns and four rows. The
            // column divider runs from (370, 0) through (430, 290), (484, 556) and (540, 823) to
            // (582, 1024), and each row line crosses it at a slight tilt.
            vertices1.add(scaledVertex(0, 0));
            vertices1.add(scaledVertex(370, 0));
            vertices1.add(scaledVertex(430, 290));
            vertices1.add(scaledVertex(0, 323));

            g8_n_1.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            // The top-right cell runs from the divider to the right frame, with its bottom edge
            // ending at y = 257 on the frame.
            vertices2.add(scaledVertex(370, 0));
            vertices2.add(scaledVertex(1024, 0));
            vertices2.add(scaledVertex(1024, 257));
            vertices2.add(scaledVertex(430, 290));
            g8_n_1.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            // The third cell opens row two of the left column; its top edge runs from the left
            // frame to the divider near (430, 290).
            vertices3.add(scaledVertex(0, 322));
            vertices3.add(scaledVertex(430, 289));
            vertices3.add(scaledVertex(484, 556));
            vertices3.add(scaledVertex(0, 522));
            g8_n_1.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(scaledVertex(430, 289));
            vertices4.add(scaledVertex(1024, 256));
            vertices4.add(scaledVertex(1024, 602));
            vertices4.add(scaledVertex(484, 556));
            g8_n_1.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(scaledVertex(0, 522));
            vertices5.add(scaledVertex(484, 556));
            vertices5.add(scaledVertex(540, 823));
            vertices5.add(scaledVertex(0, 854));
            g8_n_1.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            // Row three's right cell spans 602 to 786 on the right frame, its narrowest height at
            // the frame, 184 units.
            vertices6.add(scaledVertex(484, 556));
            vertices6.add(scaledVertex(1024, 602));
            vertices6.add(scaledVertex(1024, 786));
            vertices6.add(scaledVertex(540, 823));
            g8_n_1.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            // The bottom-left cell meets the bottom frame at x = 582, the divider's lower end.
            vertices7.add(scaledVertex(0, 850));
            vertices7.add(scaledVertex(540, 822));
            vertices7.add(scaledVertex(582, 1024));
            vertices7.add(scaledVertex(0, 1024));
            g8_n_1.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(scaledVertex(540, 823));
            vertices8.add(scaledVertex(1024, 786));
            vertices8.add(scaledVertex(1024, 1024));
            vertices8.add(scaledVertex(582, 1024));
            g8_n_1.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }

        // Wrapped with boderWidth, idStart++ and boderColor, like every layout in this method
        // except the last.
        templates.add(createTemplate("g8_n_1", ImageResource.ScaleType.TITLE, "template/g8_n_1.png", g8_n_1, boderWidth, idStart++, boderColor));

        // g8_n_2
        List<CollageTemplate> g8_n_2 = new ArrayList<>();
        // 1024 * 1024
        {
            List<Vertex> vertices1 = new ArrayList<>();
            // g8_n_2 slants its column divider the other way, from (656, 0) through (598, 288),
            // (540, 558) and (488, 816) to (448, 1024).
            vertices1.add(scaledVertex(0, 0));
            vertices1.add(scaledVertex(656, 0));
            vertices1.add(scaledVertex(598, 288));
            vertices1.add(scaledVertex(0, 256));
            g8_n_2.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(scaledVertex(656, 0));
            vertices2.add(scaledVertex(1024, 0));
            vertices2.add(scaledVertex(1024, 316));
            vertices2.add(scaledVertex(598, 288));
            g8_n_2.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            // Row two's left cell spans y 252 to 600 at the left frame, while its right neighbour
            // spans 316 to 516 at the right frame.
            vertices3.add(scaledVertex(0, 252));
            vertices3.add(scaledVertex(598, 284));
            vertices3.add(scaledVertex(540, 554));
            vertices3.add(scaledVertex(0, 600));
            g8_n_2.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(scaledVertex(598, 288));
            vertices4.add(scaledVertex(1024, 316));
            vertices4.add(scaledVertex(1024, 516));
            vertices4.add(scaledVertex(540, 558));
            g8_n_2.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(scaledVertex(0, 604));
            vertices5.add(scaledVertex(540, 558));
            vertices5.add(scaledVertex(488, 816));
            vertices5.add(scaledVertex(0, 786));
            g8_n_2.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(scaledVertex(540, 558));
            vertices6.add(scaledVertex(1024, 516));
            vertices6.add(scaledVertex(1024, 848));
            vertices6.add(scaledVertex(488, 816));
            g8_n_2.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            // The bottom-left cell reaches the bottom frame at x = 448, the divider's lower end.
            vertices7.add(scaledVertex(0, 786));
            vertices7.add(scaledVertex(488, 816));
            vertices7.add(scaledVertex(448, 1024));
            vertices7.add(scaledVertex(0, 1024));
            g8_n_2.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(scaledVertex(488, 818));
            vertices8.add(scaledVertex(1024, 850));
            vertices8.add(scaledVertex(1024, 1026));
            vertices8.add(scaledVertex(448, 1026));
            g8_n_2.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_n_2", ImageResource.ScaleType.TITLE, "template/g8_n_2.png", g8_n_2, boderWidth, idStart++, boderColor));


        // g8_1
        List<CollageTemplate> g8_1 = new ArrayList<>();
        // 3060 * 3060
        {
            List<Vertex> vertices1 = new ArrayList<>();
            // g8_1 has a left block 2040 wide with two bands, 0..1142 and 1142..2295, above two
            // 1020-by-765 cells; on the right is a column of four 765 bands.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(2040, 0));
            vertices1.add(vertex(2040, 1142));
            vertices1.add(vertex(0, 1142));
            g8_1.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(0, 1142));
            vertices2.add(vertex(2040, 1142));
            vertices2.add(vertex(2040, 2295));
            vertices2.add(vertex(0, 2295));
            g8_1.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            // The left block's bottom row starts at 2295, the same line as the right column's last
            // band.
            vertices3.add(vertex(0, 2295));
            vertices3.add(vertex(1020, 2295));
            vertices3.add(vertex(1020, 3060));
            vertices3.add(vertex(0, 3060));
            g8_1.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(1020, 2295));
            vertices4.add(vertex(2040, 2295));
            vertices4.add(vertex(2040, 3060));
            vertices4.add(vertex(1020, 3060));
            g8_1.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(2040, 0));
            vertices5.add(vertex(3060, 0));
            vertices5.add(vertex(3060, 765));
            vertices5.add(vertex(2040, 765));
            g8_1.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(2040, 765));
            vertices6.add(vertex(3060, 765));
            vertices6.add(vertex(3060, 1530));
            vertices6.add(vertex(2040, 1530));
            g8_1.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(2040, 1530));
            vertices7.add(vertex(3060, 1530));
            vertices7.add(vertex(3060, 2295));
            vertices7.add(vertex(2040, 2295));
            g8_1.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2295));
            vertices8.add(vertex(3060, 2295));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_1.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_1", ImageResource.ScaleType.TITLE, "template/g8_1.png", g8_1, boderWidth, idStart++, boderColor));

        // g8_2
        List<CollageTemplate> g8_2 = new ArrayList<>();
        // 3060 * 3060
        {

            List<Vertex> vertices1 = new ArrayList<>();
            // g8_2 has two 1530-wide columns, each cut into four 765-high cells, listed left
            // column first.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1530, 0));
            vertices1.add(vertex(1530, 765));
            vertices1.add(vertex(0, 765));
            g8_2.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(0, 765));
            vertices2.add(vertex(1530, 765));
            vertices2.add(vertex(1530, 1530));
            vertices2.add(vertex(0, 1530));
            g8_2.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(0, 1530));
            vertices3.add(vertex(1530, 1530));
            vertices3.add(vertex(1530, 2295));
            vertices3.add(vertex(0, 2295));
            g8_2.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(0, 2295));
            vertices4.add(vertex(1530, 2295));
            vertices4.add(vertex(1530, 3060));
            vertices4.add(vertex(0, 3060));
            g8_2.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(1530, 0));
            vertices5.add(vertex(3060, 0));
            vertices5.add(vertex(3060, 765));
            vertices5.add(vertex(1530, 765));
            g8_2.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(1530, 765));
            vertices6.add(vertex(3060, 765));
            vertices6.add(vertex(3060, 1530));
            vertices6.add(vertex(1530, 1530));
            g8_2.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(1530, 1530));
            vertices7.add(vertex(3060, 1530));
            vertices7.add(vertex(3060, 2295));
            vertices7.add(vertex(1530, 2295));
            g8_2.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(1530, 2295));
            vertices8.add(vertex(3060, 2295));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(1530, 3060));
            g8_2.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_2", ImageResource.ScaleType.TITLE, "template/g8_2.png", g8_2, boderWidth, idStart++, boderColor));

        // g8_3

        List<CollageTemplate> g8_3 = new ArrayList<>();
        // 3060 * 3060
        {

            List<Vertex> vertices1 = new ArrayList<>();
            // g8_3 has a 2040 by 1530 cell at the top left with four 1020-by-765 cells below it,
            // and a right column of one 1530-high cell and then two 765-high cells.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(2040, 0));
            vertices1.add(vertex(2040, 1530));
            vertices1.add(vertex(0, 1530));
            g8_3.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(0, 1530));
            vertices2.add(vertex(1020, 1530));
            vertices2.add(vertex(1020, 2295));
            vertices2.add(vertex(0, 2295));
            g8_3.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(1020, 1530));
            vertices3.add(vertex(2040, 1530));
            vertices3.add(vertex(2040, 2295));
            vertices3.add(vertex(1020, 2295));
            g8_3.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(0, 2295));
            vertices4.add(vertex(1020, 2295));
            vertices4.add(vertex(1020, 3060));
            vertices4.add(vertex(0, 3060));
            g8_3.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(1020, 2295));
            vertices5.add(vertex(2040, 2295));
            vertices5.add(vertex(2040, 3060));
            vertices5.add(vertex(1020, 3060));
            g8_3.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            // The right column's first cell is 1530 high, level with the top-left block's bottom
            // edge.
            vertices6.add(vertex(2040, 0));
            vertices6.add(vertex(3060, 0));
            vertices6.add(vertex(3060, 1530));
            vertices6.add(vertex(2040, 1530));
            g8_3.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(2040, 1530));
            vertices7.add(vertex(3060, 1530));
            vertices7.add(vertex(3060, 2295));
            vertices7.add(vertex(2040, 2295));
            g8_3.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2295));
            vertices8.add(vertex(3060, 2295));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_3.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_3", ImageResource.ScaleType.TITLE, "template/g8_3.png", g8_3, boderWidth, idStart++, boderColor));

        // g8_6
        List<CollageTemplate> g8_6 = new ArrayList<>();
        // 3060 * 3060
        {
            List<Vertex> vertices1 = new ArrayList<>();
            // g8_6 has three 1020 squares on top, a 2040-wide cell and a square in the middle row,
            // and three squares at the bottom.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 1020));
            vertices1.add(vertex(0, 1020));
            g8_6.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(1020, 0));
            vertices2.add(vertex(2040, 0));
            vertices2.add(vertex(2040, 1020));
            vertices2.add(vertex(1020, 1020));
            g8_6.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(2040, 0));
            vertices3.add(vertex(3060, 0));
            vertices3.add(vertex(3060, 1020));
            vertices3.add(vertex(2040, 1020));
            g8_6.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(0, 1020));
            vertices4.add(vertex(2040, 1020));
            vertices4.add(vertex(2040, 2040));
            vertices4.add(vertex(0, 2040));
            g8_6.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(2040, 1020));
            vertices5.add(vertex(3060, 1020));
            vertices5.add(vertex(3060, 2040));
            vertices5.add(vertex(2040, 2040));
            g8_6.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(0, 2040));
            vertices6.add(vertex(1020, 2040));
            vertices6.add(vertex(1020, 3060));
            vertices6.add(vertex(0, 3060));
            g8_6.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(1020, 2040));
            vertices7.add(vertex(2040, 2040));
            vertices7.add(vertex(2040, 3060));
            vertices7.add(vertex(1020, 3060));
            g8_6.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2040));
            vertices8.add(vertex(3060, 2040));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_6.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_6", ImageResource.ScaleType.TITLE, "template/g8_6.png", g8_6, boderWidth, idStart++, boderColor));

        // g8_12
        List<CollageTemplate> g8_12 = new ArrayList<>();
        // 3060 * 3060

        {
            List<Vertex> vertices1 = new ArrayList<>();
            // g8_12 has three squares on top, two 1530 halves in the middle row and three squares
            // at the bottom.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 1020));
            vertices1.add(vertex(0, 1020));
            g8_12.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(1020, 0));
            vertices2.add(vertex(2040, 0));
            vertices2.add(vertex(2040, 1020));
            vertices2.add(vertex(1020, 1020));
            g8_12.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(2040, 0));
            vertices3.add(vertex(3060, 0));
            vertices3.add(vertex(3060, 1020));
            vertices3.add(vertex(2040, 1020));
            g8_12.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(0, 1020));
            vertices4.add(vertex(1530, 1020));
            vertices4.add(vertex(1530, 2040));
            vertices4.add(vertex(0, 2040));
            g8_12.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(1530, 1020));
            vertices5.add(vertex(3060, 1020));
            vertices5.add(vertex(3060, 2040));
            vertices5.add(vertex(1530, 2040));
            g8_12.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(0, 2040));
            vertices6.add(vertex(1020, 2040));
            vertices6.add(vertex(1020, 3060));
            vertices6.add(vertex(0, 3060));
            g8_12.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(1020, 2040));
            vertices7.add(vertex(2040, 2040));
            vertices7.add(vertex(2040, 3060));
            vertices7.add(vertex(1020, 3060));
            g8_12.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2040));
            vertices8.add(vertex(3060, 2040));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_12.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_12", ImageResource.ScaleType.TITLE, "template/g8_12.png", g8_12, boderWidth, idStart++, boderColor));

        // g8_4
        List<CollageTemplate> g8_4 = new ArrayList<>();
        // 3060 * 3060
        {

            List<Vertex> vertices1 = new ArrayList<>();
            // g8_4 has four 765-high rows that alternate the side of the 2040-wide cell: narrow
            // then wide, wide then narrow, narrow then wide, wide then narrow.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 765));
            vertices1.add(vertex(0, 765));
            g8_4.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(1020, 0));
            vertices2.add(vertex(3060, 0));
            vertices2.add(vertex(3060, 765));
            vertices2.add(vertex(1020, 765));
            g8_4.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(0, 765));
            vertices3.add(vertex(2040, 765));
            vertices3.add(vertex(2040, 1530));
            vertices3.add(vertex(0, 1530));
            g8_4.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(vertex(2040, 765));
            vertices4.add(vertex(3060, 765));
            vertices4.add(vertex(3060, 1530));
            vertices4.add(vertex(2040, 1530));
            g8_4.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(0, 1530));
            vertices5.add(vertex(1020, 1530));
            vertices5.add(vertex(1020, 2295));
            vertices5.add(vertex(0, 2295));
            g8_4.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(1020, 1530));
            vertices6.add(vertex(3060, 1530));
            vertices6.add(vertex(3060, 2295));
            vertices6.add(vertex(1020, 2295));
            g8_4.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(0, 2295));
            vertices7.add(vertex(2040, 2295));
            vertices7.add(vertex(2040, 3060));
            vertices7.add(vertex(0, 3060));
            g8_4.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2295));
            vertices8.add(vertex(3060, 2295));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_4.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        templates.add(createTemplate("g8_4", ImageResource.ScaleType.TITLE, "template/g8_4.png", g8_4, boderWidth, idStart++, boderColor));

        // g8_5
        List<CollageTemplate> g8_5 = new ArrayList<>();
        // 3060 * 3060
        {

            List<Vertex> vertices1 = new ArrayList<>();
            // g8_5 has three 1020-by-765 cells, two full-width 765 bands, then three more
            // 1020-by-765 cells.
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 765));
            vertices1.add(vertex(0, 765));
            g8_5.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(vertex(1020, 0));
            vertices2.add(vertex(2040, 0));
            vertices2.add(vertex(2040, 765));
            vertices2.add(vertex(1020, 765));
            g8_5.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(vertex(2040, 0));
            vertices3.add(vertex(3060, 0));
            vertices3.add(vertex(3060, 765));
            vertices3.add(vertex(2040, 765));
            g8_5.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            // The two full-width bands span y = 765 to 2295, half the height in the middle.
            vertices4.add(vertex(0, 765));
            vertices4.add(vertex(3060, 765));
            vertices4.add(vertex(3060, 1530));
            vertices4.add(vertex(0, 1530));
            g8_5.add(new CollageTemplate(vertices4, 10, boderColor, bgColor));

            List<Vertex> vertices5 = new ArrayList<>();
            vertices5.add(vertex(0, 1530));
            vertices5.add(vertex(3060, 1530));
            vertices5.add(vertex(3060, 2295));
            vertices5.add(vertex(0, 2295));
            g8_5.add(new CollageTemplate(vertices5, 10, boderColor, bgColor));

            List<Vertex> vertices6 = new ArrayList<>();
            vertices6.add(vertex(0, 2295));
            vertices6.add(vertex(1020, 2295));
            vertices6.add(vertex(1020, 3060));
            vertices6.add(vertex(0, 3060));
            g8_5.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            vertices7.add(vertex(1020, 2295));
            vertices7.add(vertex(2040, 2295));
            vertices7.add(vertex(2040, 3060));
            vertices7.add(vertex(1020, 3060));
            g8_5.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            vertices8.add(vertex(2040, 2295));
            vertices8.add(vertex(3060, 2295));
            vertices8.add(vertex(3060, 3060));
            vertices8.add(vertex(2040, 3060));
            g8_5.add(new CollageTemplate(vertices8, 10, boderColor, bgColor));
        }
        // the last template keeps its id; the caller continues from the returned id
        templates.add(createTemplate("g8_5", ImageResource.ScaleType.TITLE, "template/g8_5.png", g8_5, boderWidth, idStart, boderColor));

        // A start of 60 returns 69: the ten layouts take 60 to 69, and the counter is not moved
        // past the last one.
        return idStart;
    }

    public int addGridTemplates(List<CollageItem> templates, Context context, int index, int order, int id, int index2) {
        // Every cell gets 10, order and index, in that order, and every layout is wrapped with id,
        // index2 and then order, so order becomes each item's border width and spaces.
        List<CollageTemplate> templateItems7 = new ArrayList<>();
        List<Vertex> vertexs13 = new ArrayList<>();
        // g9_1 is a plain 3 by 3 grid of 1020 squares, listed row by row.
        vertexs13.add(vertex(0, 0));
        vertexs13.add(vertex(1020, 0));
        vertexs13.add(vertex(1020, 1020));
        vertexs13.add(vertex(0, 1020));
        templateItems7.add(new CollageTemplate(vertexs13, 10, order, index));
        List<Vertex> vertexs14 = new ArrayList<>();
        vertexs14.add(vertex(1020, 0));
        vertexs14.add(vertex(2040, 0));
        vertexs14.add(vertex(2040, 1020));
        vertexs14.add(vertex(1020, 1020));
        templateItems7.add(new CollageTemplate(vertexs14, 10, order, index));
        List<Vertex> vertexs15 = new ArrayList<>();
        vertexs15.add(vertex(2040, 0));
        vertexs15.add(vertex(3060, 0));
        vertexs15.add(vertex(3060, 1020));
        vertexs15.add(vertex(2040, 1020));
        templateItems7.add(new CollageTemplate(vertexs15, 10, order, index));

        List<Vertex> vertexs16 = new ArrayList<>();
        // Second row, y = 1020 to 2040; its squares share edges with the row above at y = 1020.
        vertexs16.add(vertex(0, 1020));
        vertexs16.add(vertex(1020, 1020));
        vertexs16.add(vertex(1020, 2040));
        vertexs16.add(vertex(0, 2040));
        templateItems7.add(new CollageTemplate(vertexs16, 10, order, index));
        List<Vertex> vertexs17 = new ArrayList<>();
        vertexs17.add(vertex(1020, 1020));
        vertexs17.add(vertex(2040, 1020));
        vertexs17.add(vertex(2040, 2040));
        vertexs17.add(vertex(1020, 2040));
        templateItems7.add(new CollageTemplate(vertexs17, 10, order, index));
        List<Vertex> vertexs18 = new ArrayList<>();
        vertexs18.add(vertex(2040, 1020));
        vertexs18.add(vertex(3060, 1020));
        vertexs18.add(vertex(3060, 2040));
        vertexs18.add(vertex(2040, 2040));
        templateItems7.add(new CollageTemplate(vertexs18, 10, order, index));

        List<Vertex> vertexs19 = new ArrayList<>();
        // Third row, closing all three columns at the bottom frame.
        vertexs19.add(vertex(0, 2040));
        vertexs19.add(vertex(1020, 2040));
        vertexs19.add(vertex(1020, 3060));
        vertexs19.add(vertex(0, 3060));
        templateItems7.add(new CollageTemplate(vertexs19, 10, order, index));
        List<Vertex> vertexs20 = new ArrayList<>();
        vertexs20.add(vertex(1020, 2040));
        vertexs20.add(vertex(2040, 2040));
        vertexs20.add(vertex(2040, 3060));
        vertexs20.add(vertex(1020, 3060));
        templateItems7.add(new CollageTemplate(vertexs20, 10, order, index));
        List<Vertex> vertexs21 = new ArrayList<>();
        vertexs21.add(vertex(2040, 2040));
        vertexs21.add(vertex(3060, 2040));
        vertexs21.add(vertex(3060, 3060));
        vertexs21.add(vertex(2040, 3060));
        templateItems7.add(new CollageTemplate(vertexs21, 10, order, index));

        // g9_1 is handed the starting index2; the increment below readies the number for the next
        // layout.
        templates.add(createTemplate("g9_1", ScaleType.TITLE, "template/g9_1.png", templateItems7, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems8 = new ArrayList<>();
        List<Vertex> vertexs22 = new ArrayList<>();
        // g9_n_1 is a 3 by 3 grid on the 1024 grid whose column lines lean right going down, from
        // x = 290 and 620 at the top to 412 and 742 at the bottom, and whose row lines rise toward
        // the right, from y = 390 to 288 and from 714 to 618.
        vertexs22.add(scaledVertex(0, 0));
        vertexs22.add(scaledVertex(290, 0));
        vertexs22.add(scaledVertex(330, 358));
        vertexs22.add(scaledVertex(0, 390));
        templateItems8.add(new CollageTemplate(vertexs22, 10, order, index));
        List<Vertex> vertexs23 = new ArrayList<>();
        vertexs23.add(scaledVertex(290, 0));
        vertexs23.add(scaledVertex(620, 0));
        vertexs23.add(scaledVertex(660, 322));
        vertexs23.add(scaledVertex(330, 358));
        templateItems8.add(new CollageTemplate(vertexs23, 10, order, index));
        List<Vertex> vertexs24 = new ArrayList<>();
        vertexs24.add(scaledVertex(616, 0));
        vertexs24.add(scaledVertex(1024, 0));
        vertexs24.add(scaledVertex(1024, 288));
        vertexs24.add(scaledVertex(656, 324));
        templateItems8.add(new CollageTemplate(vertexs24, 10, order, index));

        List<Vertex> vertexs25 = new ArrayList<>();
        // The second row starts on the left frame near y = 388 and meets the first column line at
        // (330, 356).
        vertexs25.add(scaledVertex(0, 388));
        vertexs25.add(scaledVertex(330, 356));
        vertexs25.add(scaledVertex(370, 678));
        vertexs25.add(scaledVertex(0, 714));
        templateItems8.add(new CollageTemplate(vertexs25, 10, order, index));
        List<Vertex> vertexs26 = new ArrayList<>();
        vertexs26.add(scaledVertex(330, 356));
        vertexs26.add(scaledVertex(660, 322));
        vertexs26.add(scaledVertex(696, 646));
        vertexs26.add(scaledVertex(370, 682));
        templateItems8.add(new CollageTemplate(vertexs26, 10, order, index));
        List<Vertex> vertexs27 = new ArrayList<>();
        vertexs27.add(scaledVertex(658, 322));
        vertexs27.add(scaledVertex(1024, 288));
        vertexs27.add(scaledVertex(1024, 618));
        vertexs27.add(scaledVertex(694, 648));
        templateItems8.add(new CollageTemplate(vertexs27, 10, order, index));

        List<Vertex> vertexs28 = new ArrayList<>();
        // Bottom row: the column lines end at x = 412 and 742 on the bottom frame.
        vertexs28.add(scaledVertex(0, 710));
        vertexs28.add(scaledVertex(370, 676));
        vertexs28.add(scaledVertex(412, 1024));
        vertexs28.add(scaledVertex(0, 1024));
        templateItems8.add(new CollageTemplate(vertexs28, 10, order, index));
        List<Vertex> vertexs29 = new ArrayList<>();
        vertexs29.add(scaledVertex(370, 678));
        vertexs29.add(scaledVertex(696, 646));
        vertexs29.add(scaledVertex(742, 1024));
        vertexs29.add(scaledVertex(412, 1024));
        templateItems8.add(new CollageTemplate(vertexs29, 10, order, index));
        List<Vertex> vertexs30 = new ArrayList<>();
        // The bottom-right cell reaches x = 1027 on the right, a little past the 1024 frame.
        vertexs30.add(scaledVertex(696, 646));
        vertexs30.add(scaledVertex(1027, 616));
        vertexs30.add(scaledVertex(1027, 1024));
        vertexs30.add(scaledVertex(742, 1024));
        templateItems8.add(new CollageTemplate(vertexs30, 10, order, index));

        templates.add(createTemplate("g9_n_1", ScaleType.TITLE, "template/g9_n_1.png", templateItems8, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems9 = new ArrayList<>();
        List<Vertex> vertexs31 = new ArrayList<>();
        // g9_n_2 leans the other way: its column lines run from x = 408 and 736 at the top to 290
        // and 622 at the bottom, and its row lines fall toward the right, from y = 286 to 382 and
        // from 616 to 710.
        vertexs31.add(scaledVertex(0, 0));
        vertexs31.add(scaledVertex(408, 0));
        vertexs31.add(scaledVertex(372, 320));
        vertexs31.add(scaledVertex(0, 286));
        templateItems9.add(new CollageTemplate(vertexs31, 10, order, index));
        List<Vertex> vertexs32 = new ArrayList<>();
        vertexs32.add(scaledVertex(408, 0));
        vertexs32.add(scaledVertex(736, 0));
        vertexs32.add(scaledVertex(696, 352));
        vertexs32.add(scaledVertex(372, 320));
        templateItems9.add(new CollageTemplate(vertexs32, 10, order, index));
        List<Vertex> vertexs33 = new ArrayList<>();
        vertexs33.add(scaledVertex(736, 0));
        vertexs33.add(scaledVertex(1024, 0));
        vertexs33.add(scaledVertex(1024, 382));
        vertexs33.add(scaledVertex(696, 352));
        templateItems9.add(new CollageTemplate(vertexs33, 10, order, index));

        List<Vertex> vertexs34 = new ArrayList<>();
        // The second row's left cell is bounded above by the first row line, from (0,286) to
        // (372,320).
        vertexs34.add(scaledVertex(0, 286));
        vertexs34.add(scaledVertex(372, 320));
        vertexs34.add(scaledVertex(330, 644));
        vertexs34.add(scaledVertex(0, 616));
        templateItems9.add(new CollageTemplate(vertexs34, 10, order, index));
        List<Vertex> vertexs35 = new ArrayList<>();
        vertexs35.add(scaledVertex(372, 320));
        vertexs35.add(scaledVertex(696, 352));
        vertexs35.add(scaledVertex(656, 678));
        vertexs35.add(scaledVertex(330, 644));
        templateItems9.add(new CollageTemplate(vertexs35, 10, order, index));
        List<Vertex> vertexs36 = new ArrayList<>();
        vertexs36.add(scaledVertex(696, 352));
        vertexs36.add(scaledVertex(1024, 382));
        vertexs36.add(scaledVertex(1024, 710));
        vertexs36.add(scaledVertex(656, 678));
        templateItems9.add(new CollageTemplate(vertexs36, 10, order, index));

        List<Vertex> vertexs37 = new ArrayList<>();
        // The bottom row's column lines meet the bottom frame at x = 290 and 622.
        vertexs37.add(scaledVertex(0, 616));
        vertexs37.add(scaledVertex(330, 644));
        vertexs37.add(scaledVertex(290, 1024));
        vertexs37.add(scaledVertex(0, 1024));
        templateItems9.add(new CollageTemplate(vertexs37, 10, order, index));
        List<Vertex> vertexs38 = new ArrayList<>();
        vertexs38.add(scaledVertex(330, 644));
        vertexs38.add(scaledVertex(656, 678));
        vertexs38.add(scaledVertex(622, 1024));
        vertexs38.add(scaledVertex(290, 1024));
        templateItems9.add(new CollageTemplate(vertexs38, 10, order, index));
        List<Vertex> vertexs39 = new ArrayList<>();
        vertexs39.add(scaledVertex(656, 678));
        vertexs39.add(scaledVertex(1024, 710));
        vertexs39.add(scaledVertex(1024, 1024));
        vertexs39.add(scaledVertex(622, 1024));
        templateItems9.add(new CollageTemplate(vertexs39, 10, order, index));

        templates.add(createTemplate("g9_n_2", ScaleType.TITLE, "template/g9_n_2.png", templateItems9, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems10 = new ArrayList<>();
        List<Vertex> vertexs40 = new ArrayList<>();
        // g9_n_3 has a centre square (298,298)-(722,722) on the 1024 grid, four corner
        // quadrilaterals, and four edge pieces that narrow toward the square; the top piece, for
        // example, spans 259..762 at the frame but 296..720 at the square.
        vertexs40.add(scaledVertex(0, 0));
        vertexs40.add(scaledVertex(259, 0));
        vertexs40.add(scaledVertex(298, 296));
        vertexs40.add(scaledVertex(0, 259));
        templateItems10.add(new CollageTemplate(vertexs40, 10, order, index));
        List<Vertex> vertexs41 = new ArrayList<>();
        vertexs41.add(scaledVertex(259, 0));
        vertexs41.add(scaledVertex(762, 0));
        vertexs41.add(scaledVertex(720, 298));
        vertexs41.add(scaledVertex(296, 298));
        templateItems10.add(new CollageTemplate(vertexs41, 10, order, index));
        List<Vertex> vertexs42 = new ArrayList<>();
        vertexs42.add(scaledVertex(758, 0));
        vertexs42.add(scaledVertex(1024, 0));
        vertexs42.add(scaledVertex(1024, 259));
        vertexs42.add(scaledVertex(722, 296));
        templateItems10.add(new CollageTemplate(vertexs42, 10, order, index));

        List<Vertex> vertexs43 = new ArrayList<>();
        // The right edge piece runs from y = 259 to 762 on the frame and narrows to the square's
        // right side.
        vertexs43.add(scaledVertex(722, 298));
        vertexs43.add(scaledVertex(1024, 259));
        vertexs43.add(scaledVertex(1024, 762));
        vertexs43.add(scaledVertex(722, 722));
        templateItems10.add(new CollageTemplate(vertexs43, 10, order, index));
        List<Vertex> vertexs44 = new ArrayList<>();
        // The centre square scales to (891,891)-(2158,2158): 298 × 2.98828125 = 890.51 and 722 ×
        // 2.98828125 = 2157.54, each rounded up by the added 0.5; it is the fifth cell in the
        // list.
        vertexs44.add(scaledVertex(298, 298));
        vertexs44.add(scaledVertex(722, 298));
        vertexs44.add(scaledVertex(722, 722));
        vertexs44.add(scaledVertex(298, 722));
        templateItems10.add(new CollageTemplate(vertexs44, 10, order, index));
        List<Vertex> vertexs45 = new ArrayList<>();
        // The left edge piece mirrors the right one across x = 512: 1024 − 762 = 262 at the frame,
        // close to its 259.
        vertexs45.add(scaledVertex(0, 259));
        vertexs45.add(scaledVertex(298, 298));
        vertexs45.add(scaledVertex(298, 722));
        vertexs45.add(scaledVertex(0, 762));
        templateItems10.add(new CollageTemplate(vertexs45, 10, order, index));

        List<Vertex> vertexs46 = new ArrayList<>();
        // The bottom-left corner piece meets the square's corner near (298, 722).
        vertexs46.add(scaledVertex(0, 762));
        vertexs46.add(scaledVertex(299, 722));
        vertexs46.add(scaledVertex(259, 1024));
        vertexs46.add(scaledVertex(0, 1024));
        templateItems10.add(new CollageTemplate(vertexs46, 10, order, index));
        List<Vertex> vertexs47 = new ArrayList<>();
        vertexs47.add(scaledVertex(298, 722));
        vertexs47.add(scaledVertex(722, 722));
        vertexs47.add(scaledVertex(762, 1024));
        vertexs47.add(scaledVertex(259, 1024));
        templateItems10.add(new CollageTemplate(vertexs47, 10, order, index));
        List<Vertex> vertexs48 = new ArrayList<>();
        vertexs48.add(scaledVertex(722, 722));
        vertexs48.add(scaledVertex(1024, 762));
        vertexs48.add(scaledVertex(1024, 1024));
        vertexs48.add(scaledVertex(762, 1024));
        templateItems10.add(new CollageTemplate(vertexs48, 10, order, index));

        templates.add(createTemplate("g9_n_3", ScaleType.TITLE, "template/g9_n_3.png", templateItems10, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems11 = new ArrayList<>();
        List<Vertex> vertexs49 = new ArrayList<>();
        // g9_2 has three 1020 squares on top, two 1530 halves in the middle and four 765-wide
        // cells along the bottom.
        vertexs49.add(vertex(0, 0));
        vertexs49.add(vertex(1020, 0));
        vertexs49.add(vertex(1020, 1020));
        vertexs49.add(vertex(0, 1020));
        templateItems11.add(new CollageTemplate(vertexs49, 10, order, index));
        List<Vertex> vertexs50 = new ArrayList<>();
        vertexs50.add(vertex(1020, 0));
        vertexs50.add(vertex(2040, 0));
        vertexs50.add(vertex(2040, 1020));
        vertexs50.add(vertex(1020, 1020));
        templateItems11.add(new CollageTemplate(vertexs50, 10, order, index));
        List<Vertex> vertexs51 = new ArrayList<>();
        vertexs51.add(vertex(2040, 0));
        vertexs51.add(vertex(3060, 0));
        vertexs51.add(vertex(3060, 1020));
        vertexs51.add(vertex(2040, 1020));
        templateItems11.add(new CollageTemplate(vertexs51, 10, order, index));

        List<Vertex> vertexs52 = new ArrayList<>();
        vertexs52.add(vertex(0, 1020));
        vertexs52.add(vertex(1530, 1020));
        vertexs52.add(vertex(1530, 2040));
        vertexs52.add(vertex(0, 2040));
        templateItems11.add(new CollageTemplate(vertexs52, 10, order, index));
        List<Vertex> vertexs53 = new ArrayList<>();
        vertexs53.add(vertex(1530, 1020));
        vertexs53.add(vertex(3060, 1020));
        vertexs53.add(vertex(3060, 2040));
        vertexs53.add(vertex(1530, 2040));
        templateItems11.add(new CollageTemplate(vertexs53, 10, order, index));

        List<Vertex> vertexs54 = new ArrayList<>();
        // The bottom row is cut at x = 765, 1530 and 2295, so only its middle line meets the
        // halves above.
        vertexs54.add(vertex(0, 2040));
        vertexs54.add(vertex(765, 2040));
        vertexs54.add(vertex(765, 3060));
        vertexs54.add(vertex(0, 3060));
        templateItems11.add(new CollageTemplate(vertexs54, 10, order, index));
        List<Vertex> vertexs55 = new ArrayList<>();
        vertexs55.add(vertex(765, 2040));
        vertexs55.add(vertex(1530, 2040));
        vertexs55.add(vertex(1530, 3060));
        vertexs55.add(vertex(765, 3060));
        templateItems11.add(new CollageTemplate(vertexs55, 10, order, index));
        List<Vertex> vertexs56 = new ArrayList<>();
        vertexs56.add(vertex(1530, 2040));
        vertexs56.add(vertex(2295, 2040));
        vertexs56.add(vertex(2295, 3060));
        vertexs56.add(vertex(1530, 3060));
        templateItems11.add(new CollageTemplate(vertexs56, 10, order, index));
        List<Vertex> vertexs57 = new ArrayList<>();
        vertexs57.add(vertex(2295, 2040));
        vertexs57.add(vertex(3060, 2040));
        vertexs57.add(vertex(3060, 3060));
        vertexs57.add(vertex(2295, 3060));
        templateItems11.add(new CollageTemplate(vertexs57, 10, order, index));
        templates.add(createTemplate("g9_2", ScaleType.TITLE, "template/g9_2.png", templateItems11, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems12 = new ArrayList<>();
        List<Vertex> vertexs58 = new ArrayList<>();
        // g9_3 has two 1530 halves in a 765-high top row, a 2040 by 1530 block with three 510-high
        // cells to its right, and three 1020-by-765 cells at the bottom.
        vertexs58.add(vertex(0, 0));
        vertexs58.add(vertex(1530, 0));
        vertexs58.add(vertex(1530, 765));
        vertexs58.add(vertex(0, 765));
        templateItems12.add(new CollageTemplate(vertexs58, 10, order, index));
        List<Vertex> vertexs59 = new ArrayList<>();
        vertexs59.add(vertex(1530, 0));
        vertexs59.add(vertex(3060, 0));
        vertexs59.add(vertex(3060, 765));
        vertexs59.add(vertex(1530, 765));
        templateItems12.add(new CollageTemplate(vertexs59, 10, order, index));

        List<Vertex> vertexs60 = new ArrayList<>();
        vertexs60.add(vertex(0, 765));
        vertexs60.add(vertex(2040, 765));
        vertexs60.add(vertex(2040, 2295));
        vertexs60.add(vertex(0, 2295));
        templateItems12.add(new CollageTemplate(vertexs60, 10, order, index));
        List<Vertex> vertexs61 = new ArrayList<>();
        // The right column of the middle band is cut at 1275 and 1785, three 510-high cells
        // filling 765..2295.
        vertexs61.add(vertex(2040, 765));
        vertexs61.add(vertex(3060, 765));
        vertexs61.add(vertex(3060, 1275));
        vertexs61.add(vertex(2040, 1275));
        templateItems12.add(new CollageTemplate(vertexs61, 10, order, index));
        List<Vertex> vertexs62 = new ArrayList<>();
        vertexs62.add(vertex(2040, 1275));
        vertexs62.add(vertex(3060, 1275));
        vertexs62.add(vertex(3060, 1785));
        vertexs62.add(vertex(2040, 1785));
        templateItems12.add(new CollageTemplate(vertexs62, 10, order, index));
        List<Vertex> vertexs63 = new ArrayList<>();
        vertexs63.add(vertex(2040, 1785));
        vertexs63.add(vertex(3060, 1785));
        vertexs63.add(vertex(3060, 2295));
        vertexs63.add(vertex(2040, 2295));
        templateItems12.add(new CollageTemplate(vertexs63, 10, order, index));

        List<Vertex> vertexs64 = new ArrayList<>();
        vertexs64.add(vertex(0, 2295));
        vertexs64.add(vertex(1020, 2295));
        vertexs64.add(vertex(1020, 3060));
        vertexs64.add(vertex(0, 3060));
        templateItems12.add(new CollageTemplate(vertexs64, 10, order, index));
        List<Vertex> vertexs65 = new ArrayList<>();
        vertexs65.add(vertex(1020, 2295));
        vertexs65.add(vertex(2040, 2295));
        vertexs65.add(vertex(2040, 3060));
        vertexs65.add(vertex(1020, 3060));
        templateItems12.add(new CollageTemplate(vertexs65, 10, order, index));
        List<Vertex> vertexs66 = new ArrayList<>();
        vertexs66.add(vertex(2040, 2295));
        vertexs66.add(vertex(3060, 2295));
        vertexs66.add(vertex(3060, 3060));
        vertexs66.add(vertex(2040, 3060));
        templateItems12.add(new CollageTemplate(vertexs66, 10, order, index));
        templates.add(createTemplate("g9_3", ScaleType.TITLE, "template/g9_3.png", templateItems12, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems13 = new ArrayList<>();
        List<Vertex> vertexs67 = new ArrayList<>();
        // g9_4 has three 1020-by-765 cells on top; in the 1530-high middle band, the left column
        // is cut at y = 1730 and the 2040-wide right part at 1430; two 1530 halves sit at the
        // bottom.
        vertexs67.add(vertex(0, 0));
        vertexs67.add(vertex(1020, 0));
        vertexs67.add(vertex(1020, 765));
        vertexs67.add(vertex(0, 765));
        templateItems13.add(new CollageTemplate(vertexs67, 10, order, index));
        List<Vertex> vertexs68 = new ArrayList<>();
        vertexs68.add(vertex(1020, 0));
        vertexs68.add(vertex(2040, 0));
        vertexs68.add(vertex(2040, 765));
        vertexs68.add(vertex(1020, 765));
        templateItems13.add(new CollageTemplate(vertexs68, 10, order, index));
        List<Vertex> vertexs69 = new ArrayList<>();
        vertexs69.add(vertex(2040, 0));
        vertexs69.add(vertex(3060, 0));
        vertexs69.add(vertex(3060, 765));
        vertexs69.add(vertex(2040, 765));
        templateItems13.add(new CollageTemplate(vertexs69, 10, order, index));

        List<Vertex> vertexs70 = new ArrayList<>();
        // The left middle cells are 965 and 565 high, split at y = 1730.
        vertexs70.add(vertex(0, 765));
        vertexs70.add(vertex(1020, 765));
        vertexs70.add(vertex(1020, 1730));
        vertexs70.add(vertex(0, 1730));
        templateItems13.add(new CollageTemplate(vertexs70, 10, order, index));
        List<Vertex> vertexs71 = new ArrayList<>();
        vertexs71.add(vertex(0, 1730));
        vertexs71.add(vertex(1020, 1730));
        vertexs71.add(vertex(1020, 2295));
        vertexs71.add(vertex(0, 2295));
        templateItems13.add(new CollageTemplate(vertexs71, 10, order, index));
        List<Vertex> vertexs72 = new ArrayList<>();
        // The right middle cells are 665 and 865 high, split at y = 1430, so the two middle splits
        // do not line up.
        vertexs72.add(vertex(1020, 765));
        vertexs72.add(vertex(3060, 765));
        vertexs72.add(vertex(3060, 1430));
        vertexs72.add(vertex(1020, 1430));
        templateItems13.add(new CollageTemplate(vertexs72, 10, order, index));
        List<Vertex> vertexs73 = new ArrayList<>();
        vertexs73.add(vertex(1020, 1430));
        vertexs73.add(vertex(3060, 1430));
        vertexs73.add(vertex(3060, 2295));
        vertexs73.add(vertex(1020, 2295));
        templateItems13.add(new CollageTemplate(vertexs73, 10, order, index));
        List<Vertex> vertexs74 = new ArrayList<>();
        vertexs74.add(vertex(0, 2295));
        vertexs74.add(vertex(1530, 2295));
        vertexs74.add(vertex(1530, 3060));
        vertexs74.add(vertex(0, 3060));
        templateItems13.add(new CollageTemplate(vertexs74, 10, order, index));
        List<Vertex> vertexs75 = new ArrayList<>();
        vertexs75.add(vertex(1530, 2295));
        vertexs75.add(vertex(3060, 2295));
        vertexs75.add(vertex(3060, 3060));
        vertexs75.add(vertex(1530, 3060));
        templateItems13.add(new CollageTemplate(vertexs75, 10, order, index));
        templates.add(createTemplate("g9_4", ScaleType.TITLE, "template/g9_4.png", templateItems13, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems14 = new ArrayList<>();
        List<Vertex> vertexs76 = new ArrayList<>();
        // g9_5 has a 612-wide strip down the left and four 612-wide columns, each cut at y = 1530;
        // 612 × 5 = 3060.
        vertexs76.add(vertex(0, 0));
        vertexs76.add(vertex(612, 0));
        vertexs76.add(vertex(612, 3060));
        vertexs76.add(vertex(0, 3060));
        templateItems14.add(new CollageTemplate(vertexs76, 10, order, index));
        List<Vertex> vertexs77 = new ArrayList<>();
        vertexs77.add(vertex(612, 0));
        vertexs77.add(vertex(1224, 0));
        vertexs77.add(vertex(1224, 1530));
        vertexs77.add(vertex(612, 1530));
        templateItems14.add(new CollageTemplate(vertexs77, 10, order, index));
        List<Vertex> vertexs78 = new ArrayList<>();
        vertexs78.add(vertex(612, 1530));
        vertexs78.add(vertex(1224, 1530));
        vertexs78.add(vertex(1224, 3060));
        vertexs78.add(vertex(612, 3060));
        templateItems14.add(new CollageTemplate(vertexs78, 10, order, index));

        List<Vertex> vertexs79 = new ArrayList<>();
        // Each 612-wide column is listed top cell first, then bottom, from left to right.
        vertexs79.add(vertex(1224, 0));
        vertexs79.add(vertex(1836, 0));
        vertexs79.add(vertex(1836, 1530));
        vertexs79.add(vertex(1224, 1530));
        templateItems14.add(new CollageTemplate(vertexs79, 10, order, index));
        List<Vertex> vertexs80 = new ArrayList<>();
        vertexs80.add(vertex(1224, 1530));
        vertexs80.add(vertex(1836, 1530));
        vertexs80.add(vertex(1836, 3060));
        vertexs80.add(vertex(1224, 3060));
        templateItems14.add(new CollageTemplate(vertexs80, 10, order, index));
        List<Vertex> vertexs81 = new ArrayList<>();
        vertexs81.add(vertex(1836, 0));
        vertexs81.add(vertex(2448, 0));
        vertexs81.add(vertex(2448, 1530));
        vertexs81.add(vertex(1836, 1530));
        templateItems14.add(new CollageTemplate(vertexs81, 10, order, index));
        List<Vertex> vertexs82 = new ArrayList<>();
        vertexs82.add(vertex(1836, 1530));
        vertexs82.add(vertex(2448, 1530));
        vertexs82.add(vertex(2448, 3060));
        vertexs82.add(vertex(1836, 3060));
        templateItems14.add(new CollageTemplate(vertexs82, 10, order, index));

        List<Vertex> vertexs83 = new ArrayList<>();
        vertexs83.add(vertex(2448, 0));
        vertexs83.add(vertex(3060, 0));
        vertexs83.add(vertex(3060, 1530));
        vertexs83.add(vertex(2448, 1530));
        templateItems14.add(new CollageTemplate(vertexs83, 10, order, index));
        List<Vertex> vertexs84 = new ArrayList<>();
        vertexs84.add(vertex(2448, 1530));
        vertexs84.add(vertex(3060, 1530));
        vertexs84.add(vertex(3060, 3060));
        vertexs84.add(vertex(2448, 3060));
        templateItems14.add(new CollageTemplate(vertexs84, 10, order, index));
        templates.add(createTemplate("g9_5", ScaleType.TITLE, "template/g9_5.png", templateItems14, id, index2, order));
        index2++;
        List<CollageTemplate> templateItems15 = new ArrayList<>();
        List<Vertex> vertexs85 = new ArrayList<>();
        // g9_7 has a 2040 by 1530 block at the top left, four 1020-by-765 cells below it and a
        // right column of four 765 bands: g8_3's shape with the right column's top cell cut in
        // two.
        vertexs85.add(vertex(0, 0));
        vertexs85.add(vertex(2040, 0));
        vertexs85.add(vertex(2040, 1530));
        vertexs85.add(vertex(0, 1530));
        templateItems15.add(new CollageTemplate(vertexs85, 10, order, index));
        List<Vertex> vertexs86 = new ArrayList<>();
        vertexs86.add(vertex(0, 1530));
        vertexs86.add(vertex(1020, 1530));
        vertexs86.add(vertex(1020, 2295));
        vertexs86.add(vertex(0, 2295));
        templateItems15.add(new CollageTemplate(vertexs86, 10, order, index));
        List<Vertex> vertexs87 = new ArrayList<>();
        vertexs87.add(vertex(1020, 1530));
        vertexs87.add(vertex(2040, 1530));
        vertexs87.add(vertex(2040, 2295));
        vertexs87.add(vertex(1020, 2295));
        templateItems15.add(new CollageTemplate(vertexs87, 10, order, index));

        List<Vertex> vertexs88 = new ArrayList<>();
        vertexs88.add(vertex(0, 2295));
        vertexs88.add(vertex(1020, 2295));
        vertexs88.add(vertex(1020, 3060));
        vertexs88.add(vertex(0, 3060));
        templateItems15.add(new CollageTemplate(vertexs88, 10, order, index));
        List<Vertex> vertexs89 = new ArrayList<>();
        vertexs89.add(vertex(1020, 2295));
        vertexs89.add(vertex(2040, 2295));
        vertexs89.add(vertex(2040, 3060));
        vertexs89.add(vertex(1020, 3060));
        templateItems15.add(new CollageTemplate(vertexs89, 10, order, index));

        List<Vertex> vertexs90 = new ArrayList<>();
        // The right column's four bands start here, each 1020 wide and 765 high.
        vertexs90.add(vertex(2040, 0));
        vertexs90.add(vertex(3060, 0));
        vertexs90.add(vertex(3060, 765));
        vertexs90.add(vertex(2040, 765));
        templateItems15.add(new CollageTemplate(vertexs90, 10, order, index));
        List<Vertex> vertexs91 = new ArrayList<>();
        vertexs91.add(vertex(2040, 765));
        vertexs91.add(vertex(3060, 765));
        vertexs91.add(vertex(3060, 1530));
        vertexs91.add(vertex(2040, 1530));
        templateItems15.add(new CollageTemplate(vertexs91, 10, order, index));

        List<Vertex> vertexs92 = new ArrayList<>();
        vertexs92.add(vertex(2040, 1530));
        vertexs92.add(vertex(3060, 1530));
        vertexs92.add(vertex(3060, 2295));
        vertexs92.add(vertex(2040, 2295));
        templateItems15.add(new CollageTemplate(vertexs92, 10, order, index));
        List<Vertex> vertexs93 = new ArrayList<>();
        vertexs93.add(vertex(2040, 2295));
        vertexs93.add(vertex(3060, 2295));
        vertexs93.add(vertex(3060, 3060));
        vertexs93.add(vertex(2040, 3060));
        templateItems15.add(new CollageTemplate(vertexs93, 10, order, index));
        templates.add(createTemplate("g9_7", ScaleType.TITLE, "template/g9_7.png", templateItems15, id, index2, order));


        List<CollageTemplate> templateItems3 = new ArrayList<>();
        List<Vertex> vertexs94 = new ArrayList<>();
        // g9_10 is a 3 by 3 grid whose outer rows and columns are 765 wide with a 1530 middle, so
        // the centre cell runs from 765 to 2295 on both axes.
        vertexs94.add(vertex(0, 0));
        vertexs94.add(vertex(765, 0));
        vertexs94.add(vertex(765, 765));
        vertexs94.add(vertex(0, 765));
        templateItems3.add(new CollageTemplate(vertexs94, 10, order, index));
        List<Vertex> vertexs95 = new ArrayList<>();
        vertexs95.add(vertex(765, 0));
        vertexs95.add(vertex(2295, 0));
        vertexs95.add(vertex(2295, 765));
        vertexs95.add(vertex(765, 765));
        templateItems3.add(new CollageTemplate(vertexs95, 10, order, index));
        List<Vertex> vertexs96 = new ArrayList<>();
        vertexs96.add(vertex(2295, 0));
        vertexs96.add(vertex(3060, 0));
        vertexs96.add(vertex(3060, 765));
        vertexs96.add(vertex(2295, 765));
        templateItems3.add(new CollageTemplate(vertexs96, 10, order, index));

        List<Vertex> vertexs97 = new ArrayList<>();
        vertexs97.add(vertex(0, 765));
        vertexs97.add(vertex(765, 765));
        vertexs97.add(vertex(765, 2295));
        vertexs97.add(vertex(0, 2295));
        templateItems3.add(new CollageTemplate(vertexs97, 10, order, index));
        List<Vertex> vertexs98 = new ArrayList<>();
        // The centre cell (765,765)-(2295,2295) is the fifth of nine and the largest in this
        // layout.
        vertexs98.add(vertex(765, 765));
        vertexs98.add(vertex(2295, 765));
        vertexs98.add(vertex(2295, 2295));
        vertexs98.add(vertex(765, 2295));
        templateItems3.add(new CollageTemplate(vertexs98, 10, order, index));
        List<Vertex> vertexs99 = new ArrayList<>();
        vertexs99.add(vertex(2295, 765));
        vertexs99.add(vertex(3060, 765));
        vertexs99.add(vertex(3060, 2295));
        vertexs99.add(vertex(2295, 2295));
        templateItems3.add(new CollageTemplate(vertexs99, 10, order, index));

        List<Vertex> vertexs100 = new ArrayList<>();
        vertexs100.add(vertex(0, 2295));
        vertexs100.add(vertex(765, 2295));
        vertexs100.add(vertex(765, 3060));
        vertexs100.add(vertex(0, 3060));
        templateItems3.add(new CollageTemplate(vertexs100, 10, order, index));
        List<Vertex> vertexs101 = new ArrayList<>();
        vertexs101.add(vertex(765, 2295));
        vertexs101.add(vertex(2295, 2295));
        vertexs101.add(vertex(2295, 3060));
        vertexs101.add(vertex(765, 3060));
        templateItems3.add(new CollageTemplate(vertexs101, 10, order, index));
        List<Vertex> vertexs102 = new ArrayList<>();
        vertexs102.add(vertex(2295, 2295));
        vertexs102.add(vertex(3060, 2295));
        vertexs102.add(vertex(3060, 3060));
        vertexs102.add(vertex(2295, 3060));
        templateItems3.add(new CollageTemplate(vertexs102, 10, order, index));
        templates.add(createTemplate("g9_10", ScaleType.TITLE, "template/g9_10.png", templateItems3, id, index2, order));
        index2++;

        List<CollageTemplate> templateItems4 = new ArrayList<>();
        List<Vertex> vertexs4 = new ArrayList<>();
        // g9_11 has three 1020-by-765 cells on top, then three rows of two 1530 halves starting at
        // y = 765, 1530 and 2295.
        vertexs4.add(vertex(0, 0));
        vertexs4.add(vertex(1020, 0));
        vertexs4.add(vertex(1020, 765));
        vertexs4.add(vertex(0, 765));
        templateItems4.add(new CollageTemplate(vertexs4, 10, order, index));
        List<Vertex> vertexs5 = new ArrayList<>();
        vertexs5.add(vertex(1020, 0));
        vertexs5.add(vertex(2040, 0));
        vertexs5.add(vertex(2040, 765));
        vertexs5.add(vertex(1020, 765));
        templateItems4.add(new CollageTemplate(vertexs5, 10, order, index));
        List<Vertex> vertexs6 = new ArrayList<>();
        vertexs6.add(vertex(2040, 0));
        vertexs6.add(vertex(3060, 0));
        vertexs6.add(vertex(3060, 765));
        vertexs6.add(vertex(2040, 765));
        templateItems4.add(new CollageTemplate(vertexs6, 10, order, index));

        List<Vertex> vertexs7 = new ArrayList<>();
        vertexs7.add(vertex(0, 765));
        // Each of the three lower rows is split at x = 1530, so the halves line up in two columns
        // from y = 765 down.
        vertexs7.add(vertex(1530, 765));
        vertexs7.add(vertex(1530, 1530));
        vertexs7.add(vertex(0, 1530));
        templateItems4.add(new CollageTemplate(vertexs7, 10, order, index));
        List<Vertex> vertexs8 = new ArrayList<>();
        vertexs8.add(vertex(1530, 765));
        vertexs8.add(vertex(3060, 765));
        vertexs8.add(vertex(3060, 1530));
        vertexs8.add(vertex(1530, 1530));
        templateItems4.add(new CollageTemplate(vertexs8, 10, order, index));

        List<Vertex> vertexs9 = new ArrayList<>();
        vertexs9.add(vertex(0, 1530));
        vertexs9.add(vertex(1530, 1530));
        vertexs9.add(vertex(1530, 2295));
        vertexs9.add(vertex(0, 2295));
        templateItems4.add(new CollageTemplate(vertexs9, 10, order, index));
        List<Vertex> vertexs10 = new ArrayList<>();
        vertexs10.add(vertex(1530, 1530));
        vertexs10.add(vertex(3060, 1530));
        vertexs10.add(vertex(3060, 2295));
        vertexs10.add(vertex(1530, 2295));
        templateItems4.add(new CollageTemplate(vertexs10, 10, order, index));
        List<Vertex> vertexs11 = new ArrayList<>();
        vertexs11.add(vertex(0, 2295));
        vertexs11.add(vertex(1530, 2295));
        vertexs11.add(vertex(1530, 3060));
        vertexs11.add(vertex(0, 3060));
        templateItems4.add(new CollageTemplate(vertexs11, 10, order, index));
        List<Vertex> vertexs12 = new ArrayList<>();
        vertexs12.add(vertex(1530, 2295));
        vertexs12.add(vertex(3060, 2295));
        vertexs12.add(vertex(3060, 3060));
        vertexs12.add(vertex(1530, 3060));
        templateItems4.add(new CollageTemplate(vertexs12, 10, order, index));
        templates.add(createTemplate("g9_11", ScaleType.TITLE, "template/g9_11.png", templateItems4, id, index2, order));



        // Returns the number handed to g9_11, the last layout, rather than the next free one:
        // starting from 5 it returns 14.
        return index2;
    }


    // Maps a point given on a 1024 grid onto the 3060 grid.
    protected Vertex scaledVertex(int x, int y) {
        // Each call builds a new Vertex and Point, so cells that list the same corner still hold
        // separate point objects.
        Vertex vertex = new Vertex();
        // Adding 0.5 before the int cast rounds non-negative results to the nearest integer: 150
        // gives 448.24 + 0.5, truncated to 448, and 1024 gives exactly 3060. A negative input
        // would be truncated toward zero instead.
        vertex.setPosition(new Point((int) (x * GRID_SCALE + 0.5f), (int) (GRID_SCALE * y + 0.5f)));
        return vertex;
    }


    protected Vertex vertex(int x, int y) {
        // Same construction as scaledVertex, but with a scale of 1: x * 1 + 0.5 truncates back to
        // x for any non-negative int up to 2^24, so (1530, 1020) stays (1530, 1020).
        Vertex vertex = new Vertex();
        vertex.setPosition(new Point((int) (x * GRID_UNIT_SCALE + 0.5f), (int) (GRID_UNIT_SCALE * y + 0.5f)));
        return vertex;
    }




    /**
     * Parameters are bound by position, not by the names used at call sites. The int passed third
     * from last is not stored, and the last int sets the border width and the spaces. The order
     * parameter is not read in this method.
     */
    protected CollageItem createTemplate(String name, ScaleType scaleType, String assetFileName, List<CollageTemplate> templateItems, int index, int order, int id) {
        // A new item is built on each call, so two layouts never share one CollageItem.
        CollageItem collageItem = new CollageItem();
        collageItem.setName(name);
        // The same asset path is set as both icon and full image, and both are typed
        // ImageSourceType.ASSERT, so a layout's preview and its image come from one file.
        collageItem.setIconFileName(assetFileName);
        collageItem.setIconType(ImageSourceType.ASSERT);
        // Border width, space and horizontal space all receive one value, so this method cannot
        // give an item different values for them.
        collageItem.setBorderWidth(id);
        collageItem.setSpace(id);
        collageItem.setCollageTemplates(templateItems);
        collageItem.setHorizontalSpace(id);
        collageItem.setImageFileName(assetFileName);
        collageItem.setImageType(ImageSourceType.ASSERT);
        // scaleType is passed straight through; every caller in this class passes TITLE.
        collageItem.setScaleType(scaleType);
        return collageItem;
    }



    /**
     * 3060 / 1024 = 2.98828125, which a float holds exactly, so the literal rounds to that value
     * and scaledVertex(1024, y) reaches the 3060 edge.
     */
    final static float GRID_SCALE = 2.9882812f;
    /**
     * A scale of 1 leaves vertex coordinates unchanged; the float type sends vertex through the
     * same multiply-and-round path as scaledVertex.
     */
    final static float GRID_UNIT_SCALE = 1;
    /**
     * Unlike vertex and scaledVertex, this method stores x and y unscaled. It also records the
     * divider column and row it sits on as the vertex's vertical and horizontal group.
     */
    protected Vertex createCell(int x, int y,int gridsX,int gridsY){
        // No scale or rounding is applied; this matches vertex only because GRID_UNIT_SCALE is 1,
        // so layouts that mix createCell and vertex points line up only while that stays 1.
        Vertex vertex = new Vertex();
        vertex.setPosition(new Point(x, y));
        // gridsX goes to the vertical group: a point on a vertical divider, for example
        // createCell(1530, 0, 1, 0) in g5_14, carries vertical group 1 and horizontal group 0.
        vertex.setVerticalGroup(gridsX);
        vertex.setHorizontalGroup(gridsY);
        return vertex;
    }
}
