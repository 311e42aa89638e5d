package com.galmetra.libcollage.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;

/**
 * 所有拼图模板
 */
public class CollageTemplates {

    /**
     * Appends eight-cell layouts to templates in a fixed order and hands each layout an id counted
     * up from idStart. Every layout here is a square canvas whose cells tile it edge to edge, so
     * every cell edge must match its neighbour's coordinates exactly. The value returned is the id
     * given to the last layout, g8_5.
     */
    public int addTemplates3(List<CollageItem> templates, Context context, int bgColor, int boderColor, int boderWidth, int idStart) {
        // g8_13
        List<CollageTemplate> g8_13 = new ArrayList<>();
        // 3060 * 3060
        {

            // Each cell is a four-point outline listed top-left, top-right, bottom-right,
            // bottom-left (with y growing downwards). Keep that order when adding cells so every
            // outline runs the same way round.
            List<Vertex> vertices1 = new ArrayList<>();
            vertices1.add(vertex(0, 0));
            vertices1.add(vertex(1020, 0));
            vertices1.add(vertex(1020, 1020));
            vertices1.add(vertex(0, 1020));
            // Every cell gets the fixed value 10 along with the border and background colours. The
            // boderWidth argument goes only to createTemplate for the whole layout.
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

            // The middle column is split in half at y = 1530, unlike the side columns, which are
            // split into thirds at 1020 and 2040. The right column starts again at x = 2040, so
            // the three columns are each 1020 wide.
            List<Vertex> vertices4 = new ArrayList<>();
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
        // Post-increment, so this layout gets the current idStart and the next layout gets idStart
        // + 1.
        templates.add(createTemplate("g8_13", ImageResource.ScaleType.TITLE, "template/g8_13.png", g8_13, boderWidth, idStart++, boderColor));
        // g8_n_1
        List<CollageTemplate> g8_n_1 = new ArrayList<>();
        // 1024 * 1024
        {
            // This layout uses scaledVertex on a 1024 × 1024 grid, while the 3060 layouts use
            // vertex. The two helpers are kept apart to match the grid each layout was drawn on.
            // The cut lines slant, so each cell is a general quadrilateral, not a rectangle.
            List<Vertex> vertices1 = new ArrayList<>();
            vertices1.add(scaledVertex(0, 0));
            vertices1.add(scaledVertex(370, 0));
            vertices1.add(scaledVertex(430, 290));
            vertices1.add(scaledVertex(0, 323));

            // Cells 1 and 2 share the slanted edge from (370, 0) to (430, 290). Cells 3 and 4
            // continue the divider from (430, 289) down to (484, 556), and the lower cells carry
            // it on to (540, 823) and (582, 1024). Moving one of these points means changing it in
            // every cell that uses it.
            g8_n_1.add(new CollageTemplate(vertices1, 10, boderColor, bgColor));

            List<Vertex> vertices2 = new ArrayList<>();
            vertices2.add(scaledVertex(370, 0));
            vertices2.add(scaledVertex(1024, 0));
            vertices2.add(scaledVertex(1024, 257));
            vertices2.add(scaledVertex(430, 290));
            g8_n_1.add(new CollageTemplate(vertices2, 10, boderColor, bgColor));

            List<Vertex> vertices3 = new ArrayList<>();
            vertices3.add(scaledVertex(0, 322));
            vertices3.add(scaledVertex(430, 289));
            vertices3.add(scaledVertex(484, 556));
            vertices3.add(scaledVertex(0, 522));
            g8_n_1.add(new CollageTemplate(vertices3, 10, boderColor, bgColor));

            List<Vertex> vertices4 = new ArrayList<>();
            vertices4.add(scaledVertex(430, 289));
            // The right end of the second cross cut sits at y = 256/257. It is shared with cell
            // 2's bottom-right corner, so both cells have to be changed together.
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
            vertices6.add(scaledVertex(484, 556));
            vertices6.add(scaledVertex(1024, 602));
            vertices6.add(scaledVertex(1024, 786));
            vertices6.add(scaledVertex(540, 823));
            g8_n_1.add(new CollageTemplate(vertices6, 10, boderColor, bgColor));

            List<Vertex> vertices7 = new ArrayList<>();
            // The left-edge split point here (850) and cell 5's lower-left point (854) each belong
            // to a single cell. Changing one does not move the other.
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

        templates.add(createTemplate("g8_n_1", ImageResource.ScaleType.TITLE, "template/g8_n_1.png", g8_n_1, boderWidth, idStart++, boderColor));

        // g8_n_2
        List<CollageTemplate> g8_n_2 = new ArrayList<>();
        // 1024 * 1024
        {
            // This is the mirror style of g8_n_1: the divider starts at x = 656 on the top edge
            // and leans left, passing through (598, 288), (540, 558) and (488, 816) before it
            // reaches (448, 1024).
            List<Vertex> vertices1 = new ArrayList<>();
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
            // The shared divider points here are written with a few units' difference from cells 1
            // and 2 (252 against 256, 284 against 288). The neighbouring cells depend on these
            // exact values.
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
            vertices7.add(scaledVertex(0, 786));
            vertices7.add(scaledVertex(488, 816));
            vertices7.add(scaledVertex(448, 1024));
            vertices7.add(scaledVertex(0, 1024));
            g8_n_2.add(new CollageTemplate(vertices7, 10, boderColor, bgColor));

            List<Vertex> vertices8 = new ArrayList<>();
            // The coordinates 1026 go two units past the 1024 grid edge. Any bounds check added on
            // vertices must accept them, or this cell will be rejected.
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
            // The left two-thirds (x from 0 to 2040) holds two wide rows of height 1142 and 1153,
            // then a bottom row of height 765 split into two 1020-wide cells. The right third is
            // four rows of 765 each (3060 / 4).
            List<Vertex> vertices1 = new ArrayList<>();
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

            // This is a 2 × 4 grid. Each column is 1530 wide (3060 / 2) and each row is 765 tall
            // (3060 / 4). Cells are listed down the left column first, then down the right.
            List<Vertex> vertices1 = new ArrayList<>();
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

            // One large cell covers 2040 × 1530 at the top left. Below it are 2 × 2 cells of 1020
            // × 765. The right column is 1530 tall on top, then two 765 rows.
            List<Vertex> vertices1 = new ArrayList<>();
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
            // This is a 3 × 3 grid of 1020 cells, but cell 4 covers both the left and centre
            // squares of the middle row (0 to 2040). That makes eight cells, not nine.
            List<Vertex> vertices1 = new ArrayList<>();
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
            // This is like g8_6, except the middle row is split at the centre, 1530, giving two
            // halves of 1530 × 1020 instead of a 2040 + 1020 split.
            List<Vertex> vertices1 = new ArrayList<>();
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

            // Four rows of 765 each. The row splits alternate between x = 1020 and x = 2040, so
            // the short and wide cells change sides from one row to the next.
            List<Vertex> vertices1 = new ArrayList<>();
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

            // Top and bottom rows are cut into thirds of 1020. The two middle rows of 765 each run
            // the full 3060 width as single cells.
            List<Vertex> vertices1 = new ArrayList<>();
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

        // This is the id already assigned to g8_5, not the next unused one.
        return idStart;
    }
}
