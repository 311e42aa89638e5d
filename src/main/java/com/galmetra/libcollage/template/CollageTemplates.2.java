package com.galmetra.libcollage.template;

import android.content.Context;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed set of six-area collage layouts. Each layout is a list of six polygons, and
 * each polygon is given as its corner points in order around the edge.
 */
public class CollageTemplates {
    /**
     * Adds the six-area templates, the first one with templateIndex as its index.
     * Returns the index given to the last template added.
     */
    public int addTemplates2(List<CollageItem> templateList, Context context, int w, int h, int netType,
                             int templateIndex) {
        // This list is replaced by a new one before each later layout rather than cleared. If an
        // item keeps a reference to the list it was given, clearing it would empty the areas of a
        // layout already added.
        List<CollageTemplate> collageTemplates = new ArrayList<>();

        //r1

        //area 0

        List<Vertex> verticesR1A0 = new ArrayList<>();
        // Layouts built with vertex() use a 0..3060 square. 3060 divides evenly into the values
        // used below: 1020 is a third, 1530 is a half, 765 is a quarter, 2295 is three quarters
        // and 1836 is three fifths.
        verticesR1A0.add(vertex(0, 0));
        verticesR1A0.add(vertex(1020, 0));
        verticesR1A0.add(vertex(1020, 1530));
        verticesR1A0.add(vertex(0, 1530));

        // The same 10 is passed as the second argument to every area in this method, and h comes
        // before w each time. Keep that order if more areas are added.
        collageTemplates.add(new CollageTemplate(verticesR1A0, 10, h, w));

        //area 1

        List<Vertex> verticesR1A1 = new ArrayList<>();
        // Together with area 0, this fills the left third of the square: area 0 covers rows
        // 0..1530 and this area covers 1530..3060. The layout is three columns of two cells each.
        verticesR1A1.add(vertex(0, 1530));
        verticesR1A1.add(vertex(1020, 1530));
        verticesR1A1.add(vertex(1020, 3060));
        verticesR1A1.add(vertex(0, 3060));

        collageTemplates.add(new CollageTemplate(verticesR1A1, 10, h, w));

        //area 2

        List<Vertex> verticesR1A2 = new ArrayList<>();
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

        // The index is advanced only after the item is added, so each item receives the value
        // templateIndex had before it.
        templateList.add(collageItemR1);
        templateIndex++;

        //r2

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> vertices0 = new ArrayList<>();
        // Layouts built with scaledVertex() use a 0..1024 square with 512 as its middle. 874 is
        // 1024 - 150, so every cut sits 150 in from an edge or 362 out from the middle.
        vertices0.add(scaledVertex(0, 0));
        vertices0.add(scaledVertex(512, 0));
        vertices0.add(scaledVertex(512, 150));
        // The edge from (512,150) to (150,512) is one side of the central diamond. Its corners are
        // (512,150), (874,512), (512,874) and (150,512), and the four outer five-sided areas end
        // on it.
        vertices0.add(scaledVertex(150, 512));
        vertices0.add(scaledVertex(0, 512));

        collageTemplates.add(new CollageTemplate(vertices0, 10, h, w));

        //area 1

        List<Vertex> vertices1 = new ArrayList<>();
        // Mirror of area 0 across x = 512. It shares the edge (512,0) to (512,150) with area 0 and
        // the diamond edge (874,512) to (512,150) with the centre.
        vertices1.add(scaledVertex(512, 0));
        vertices1.add(scaledVertex(1024, 0));
        vertices1.add(scaledVertex(1024, 512));
        vertices1.add(scaledVertex(874, 512));
        vertices1.add(scaledVertex(512, 150));

        collageTemplates.add(new CollageTemplate(vertices1, 10, h, w));

        //area 2

        List<Vertex> vertices2 = new ArrayList<>();
        // Mirror of area 0 across y = 512. Its diamond edge runs from (150,512) to (512,874).
        vertices2.add(scaledVertex(0, 512));
        vertices2.add(scaledVertex(150, 512));
        vertices2.add(scaledVertex(512, 874));
        vertices2.add(scaledVertex(512, 1024));
        vertices2.add(scaledVertex(0, 1024));

        collageTemplates.add(new CollageTemplate(vertices2, 10, h, w));

        //area 3

        List<Vertex> vertices3 = new ArrayList<>();
        // Mirror of area 2 across x = 512, which closes the last side of the diamond at (874,512)
        // to (512,874).
        vertices3.add(scaledVertex(874, 512));
        vertices3.add(scaledVertex(1024, 512));
        vertices3.add(scaledVertex(1024, 1024));
        vertices3.add(scaledVertex(512, 1024));
        vertices3.add(scaledVertex(512, 874));

        collageTemplates.add(new CollageTemplate(vertices3, 10, h, w));

        //area 4

        List<Vertex> vertices4 = new ArrayList<>();
        // The diamond is cut along x = 512. This triangle is its left half, made of the top tip,
        // the bottom tip and the left tip.
        vertices4.add(scaledVertex(512, 150));
        vertices4.add(scaledVertex(512, 874));
        vertices4.add(scaledVertex(150, 512));


        collageTemplates.add(new CollageTemplate(vertices4, 10, h, w));

        //area 5

        List<Vertex> vertices5 = new ArrayList<>();
        // Right half of the diamond. It shares the edge (512,150) to (512,874) with area 4, so the
        // two triangles cover the diamond with no gap or overlap.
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

        templateList.add(ci0);
        templateIndex++;

        //r3

        collageTemplates = new ArrayList<>();

        //area 0

        List<Vertex> verticesR3A0 = new ArrayList<>();
        // The outer four areas repeat the ones in the previous layout exactly. Only the split of
        // the central diamond differs.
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
        // Here the diamond is cut along y = 512 instead: this is the top half, made of the top
        // tip, the right tip and the left tip.
        verticesR3A4.add(scaledVertex(512, 150));
        verticesR3A4.add(scaledVertex(874, 512));
        verticesR3A4.add(scaledVertex(150, 512));

        collageTemplates.add(new CollageTemplate(verticesR3A4, 10, h, w));

        //area 5

        List<Vertex> verticesR3A5 = new ArrayList<>();
        // Bottom half of the diamond. It shares the edge (150,512) to (874,512) with area 4.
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
        // Two columns split at 1530 and three rows split at 1020 and 2040. The areas are listed
        // row by row, left cell first.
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
        // The top row matches the layout above. The middle row is cut into thirds at 1020 and
        // 2040, and area 5 spans the full width of the bottom row.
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
        // One large cell, two thirds by two thirds (0..2040), is placed top-left. The remaining
        // five cells are each one third square: two down the right column and three across the
        // bottom row.
        verticesR6A0.add(vertex(0, 0));
        verticesR6A0.add(vertex(2040, 0));
        verticesR6A0.add(vertex(2040, 2040));
        verticesR6A0.add(vertex(0, 2040));

        collageTemplates.add(new CollageTemplate(verticesR6A0, 10, h, w));

        //area 1

        List<Vertex> verticesR6A1 = new ArrayList<>();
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
        // The left column is 2040 wide and holds four equal bands of 765 each (0, 765, 1530, 2295,
        // 3060). The right column is split at 2295, so its upper cell is three quarters tall.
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
        // Full-width strips of 765 sit at the top and bottom. Between them are two rows split at
        // 1530, covering 765..1530 and 1530..2295.
        verticesR8A0.add(vertex(0, 0));
        verticesR8A0.add(vertex(3060, 0));
        verticesR8A0.add(vertex(3060, 765));
        verticesR8A0.add(vertex(0, 765));

        collageTemplates.add(new CollageTemplate(verticesR8A0, 10, h, w));

        //area 1

        List<Vertex> verticesR8A1 = new ArrayList<>();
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
        // Three rows of 1020. The wide cell is on the left in the top row, on the right in the
        // middle row, and back on the left in the bottom row. The cuts are at 2040, 1020 and 2040.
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
        // Three rows of 1020, each with a one-third cell on the left (0..1020) and a two-thirds
        // cell on the right (1020..3060).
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
        // The left half is split at y = 2040 into a tall cell above and two quarter-width cells
        // below, with the cut at 765. The right half is split at y = 1020 into two quarter-width
        // cells above, with the cut at 2295, and one tall cell below.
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
        // The left third holds three equal squares. The right two thirds are split at 1836 (3060 ×
        // 3/5) into one wide cell above and two cells below, with the cut at 2040.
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
        // Row cuts are at 1020 and 2040. The column cut moves across the rows: 1020 in the top
        // row, 1530 in the middle and 2040 in the bottom.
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

        // The last item is not followed by an increment. That is why the value returned is the
        // index of this item and not the next free one.
        templateList.add(collageItemR13);

        return templateIndex;
    }
}
