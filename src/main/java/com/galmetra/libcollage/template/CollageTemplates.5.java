package com.galmetra.libcollage.template;

import android.content.Context;
import android.graphics.Point;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource.ScaleType;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the nine-cell collage layouts. Each cell is a four-corner polygon on a 3060 x 3060
 * canvas, and the polygons of one layout tile that canvas edge to edge. Layouts are appended to
 * templates in a fixed order, so a consumer that looks them up by position depends on this
 * sequence.
 */
public class CollageTemplates {
    /**
     * Returns the index2 value given to the last layout added, not one past it. A caller chaining
     * further layouts has to advance it before reusing it.
     */
    public int addGridTemplates(List<CollageItem> templates, Context context, int index, int order, int id, int index2) {
        // First layout: an even 3 x 3 grid of 1020-unit squares, since 3 x 1020 = 3060.
        List<CollageTemplate> templateItems7 = new ArrayList<>();
        List<Vertex> vertexs13 = new ArrayList<>();
        // Corners run top-left, top-right, bottom-right, bottom-left, with y growing downward.
        // Every cell in this file keeps that winding.
        vertexs13.add(vertex(0, 0));
        vertexs13.add(vertex(1020, 0));
        vertexs13.add(vertex(1020, 1020));
        vertexs13.add(vertex(0, 1020));
        // Every cell gets the same 10 plus the caller's order and index. None of them vary per
        // cell.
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

        // createTemplate binds its last three int parameters by position as (index, order, id).
        // Here id becomes the item index, and order becomes the outer, inner and frame width.
        templates.add(createTemplate("g9_1", ScaleType.TITLE, "template/g9_1.png", templateItems7, id, index2, order));
        // Each layout normally takes the next index2 value, so its increment must follow the add.
        index2++;
        // Slanted 3 x 3 layout drawn on a 1024 grid and mapped onto 3060 through scaledVertex.
        // Neighbouring cells repeat the same corner numbers, for example 330,358 and 290,0, so
        // their shared edges meet.
        List<CollageTemplate> templateItems8 = new ArrayList<>();
        List<Vertex> vertexs22 = new ArrayList<>();
        // 1024 maps to 3060, so the outer corners still land exactly on the canvas border.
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
        vertexs30.add(scaledVertex(696, 646));
        vertexs30.add(scaledVertex(1027, 616));
        vertexs30.add(scaledVertex(1027, 1024));
        vertexs30.add(scaledVertex(742, 1024));
        templateItems8.add(new CollageTemplate(vertexs30, 10, order, index));

        templates.add(createTemplate("g9_n_1", ScaleType.TITLE, "template/g9_n_1.png", templateItems8, id, index2, order));
        index2++;
        // Mirror-slanted variant: the inner lines lean the other way from the previous layout,
        // again on the 1024 grid.
        List<CollageTemplate> templateItems9 = new ArrayList<>();
        List<Vertex> vertexs31 = new ArrayList<>();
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
        // The centre cell is the axis-aligned square 298..722. The eight cells around it are
        // trapezoids whose outer corners are pulled in to 259 and 762.
        List<CollageTemplate> templateItems10 = new ArrayList<>();
        List<Vertex> vertexs40 = new ArrayList<>();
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
        vertexs43.add(scaledVertex(722, 298));
        vertexs43.add(scaledVertex(1024, 259));
        vertexs43.add(scaledVertex(1024, 762));
        vertexs43.add(scaledVertex(722, 722));
        templateItems10.add(new CollageTemplate(vertexs43, 10, order, index));
        List<Vertex> vertexs44 = new ArrayList<>();
        vertexs44.add(scaledVertex(298, 298));
        vertexs44.add(scaledVertex(722, 298));
        vertexs44.add(scaledVertex(722, 722));
        vertexs44.add(scaledVertex(298, 722));
        templateItems10.add(new CollageTemplate(vertexs44, 10, order, index));
        List<Vertex> vertexs45 = new ArrayList<>();
        vertexs45.add(scaledVertex(0, 259));
        vertexs45.add(scaledVertex(298, 298));
        vertexs45.add(scaledVertex(298, 722));
        vertexs45.add(scaledVertex(0, 762));
        templateItems10.add(new CollageTemplate(vertexs45, 10, order, index));

        List<Vertex> vertexs46 = new ArrayList<>();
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
        // Rows of 3, 2 and 4 cells. Each row is 1020 high. The widths are 3060/3, 3060/2 = 1530
        // and 3060/4 = 765.
        List<CollageTemplate> templateItems11 = new ArrayList<>();
        List<Vertex> vertexs49 = new ArrayList<>();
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
        // Two 765-high strips on top, a large 2040 x 1530 cell with three 510-high cells stacked
        // to its right, and three 1020-wide cells along the bottom. The right stack splits 1530
        // into 3 x 510 (765 -> 1275 -> 1785 -> 2295).
        List<CollageTemplate> templateItems12 = new ArrayList<>();
        List<Vertex> vertexs58 = new ArrayList<>();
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
        // Top row of three 1020-wide cells. The left column splits at y = 1730 and the wide right
        // block at y = 1430, so the middle band's horizontal lines do not line up. The bottom row
        // has two halves.
        List<CollageTemplate> templateItems13 = new ArrayList<>();
        List<Vertex> vertexs67 = new ArrayList<>();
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
        // Five 612-wide columns (5 x 612 = 3060). The first column is one full-height cell, and
        // the other four are split in half at y = 1530.
        List<CollageTemplate> templateItems14 = new ArrayList<>();
        List<Vertex> vertexs76 = new ArrayList<>();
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
        // A large 2040 x 1530 cell top-left and a 2 x 2 block of 1020 x 765 cells beneath it. Down
        // the right side sit four 765-high cells.
        List<CollageTemplate> templateItems15 = new ArrayList<>();
        List<Vertex> vertexs85 = new ArrayList<>();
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
        // No increment follows this add, so the next layout receives the same index2 value as this
        // one.
        templates.add(createTemplate("g9_7", ScaleType.TITLE, "template/g9_7.png", templateItems15, id, index2, order));


        // 765 / 1530 / 765 split in both directions gives a large centre cell of 1530 x 1530
        // framed by eight border cells.
        List<CollageTemplate> templateItems3 = new ArrayList<>();
        List<Vertex> vertexs94 = new ArrayList<>();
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

        // Top row of three 765-high cells, then three rows of two 1530-wide halves, each 765 high.
        List<CollageTemplate> templateItems4 = new ArrayList<>();
        List<Vertex> vertexs4 = new ArrayList<>();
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
        // The return below passes on this layout's index2 value, because no increment follows.
        templates.add(createTemplate("g9_11", ScaleType.TITLE, "template/g9_11.png", templateItems4, id, index2, order));



        return index2;
    }


    // Maps a point given on a 1024 grid onto the 3060 grid.
    protected Vertex scaledVertex(int x, int y) {
        Vertex vertex = new Vertex();
        vertex.setPosition(new Point((int) (x * GRID_SCALE + 0.5f), (int) (GRID_SCALE * y + 0.5f)));
        return vertex;
    }


    /**
     * Coordinates passed here are already on the 3060 grid. With a unit scale of 1, the +0.5
     * followed by truncation returns the int unchanged, for example 1530 gives 1530.
     */
    protected Vertex vertex(int x, int y) {
        Vertex vertex = new Vertex();
        vertex.setPosition(new Point((int) (x * GRID_UNIT_SCALE + 0.5f), (int) (GRID_UNIT_SCALE * y + 0.5f)));
        return vertex;
    }




    /**
     * Parameters are bound by position, not by the names used at call sites. The int passed third
     * from last becomes the item index, and the last int sets all three frame widths. The order
     * parameter is not read in this method.
     */
    protected CollageItem createTemplate(String name, ScaleType scaleType, String assetFileName, List<CollageTemplate> templateItems, int index, int order, int id) {
        CollageItem collageItem = new CollageItem();
        collageItem.setName(name);
        // The same asset path serves as both the icon and the image, and both are loaded as
        // asset-type sources.
        collageItem.setIconFileName(assetFileName);
        collageItem.setIconType(ImageSourceType.ASSERT);
        collageItem.setOuterFrameWidth(id);
        collageItem.setInnerFrameWidth(id);
        collageItem.setTemplateItems(templateItems);
        collageItem.setIndex(index);
        collageItem.setFrameWidth(id);
        collageItem.setImageFileName(assetFileName);
        collageItem.setImageType(ImageSourceType.ASSERT);
        collageItem.setScaleType(scaleType);
        return collageItem;
    }



    /**
     * Equals 3060 / 1024 = 765 / 256 = 2.98828125. This value is exactly representable as a float,
     * so 1024-grid corners at 1024 land on 3060 with no drift.
     */
    final static float GRID_SCALE = 2.9882812f;
    /**
     * Identity scale for layouts written directly in 3060-grid units.
     */
    final static float GRID_UNIT_SCALE = 1;
    /**
     * Unlike vertex and scaledVertex, this method stores x and y unscaled. It also records the
     * grid column and row counts on the vertex.
     */
    protected Vertex createCell(int x, int y,int gridsX,int gridsY){
        Vertex vertex = new Vertex();
        vertex.setPosition(new Point(x, y));
        vertex.setGridX(gridsX);
        vertex.setGridY(gridsY);
        return vertex;
    }

}
