package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;

import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.part.TemplatePart;
import org.calmebex.lib.collagelib.template.part.TemplatePoint;
import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the collage layouts for seven images. Each layout is a list of polygon parts, and each
 * part is given as its corner points in order.
 */
public class CollageTemplateBuilder {

	private Context appContext;

	// Adds the seven-image templates to l and returns the next free index.
	public int addTemplates2(List<CollageTemplate> l,Context appContext, int sku, int cost, int maxIndex,
			int initindex) {
	
		// The first three layouts use the createScaledSize grid, where coordinates run from 0 to
		// 1024 on each axis. Neighbouring parts reuse the same vertex values, such as (302, 0) and
		// (340, 225), so their shared edges meet with no gap or overlap. If you move a vertex,
		// change it in every part that lists it.
		List<TemplatePart> al = new ArrayList<TemplatePart>();
		List<TemplatePoint> pointlist = new ArrayList<TemplatePoint>();
		pointlist.add(createScaledSize(0, 0));
		pointlist.add(createScaledSize(302, 0));
		pointlist.add(createScaledSize(340, 225));
		pointlist.add(createScaledSize(206, 512));
		pointlist.add(createScaledSize(0, 512));
		// Every part in this method is built with the same value 10, plus the caller's cost and
		// sku.
		TemplatePart part = new TemplatePart(
				pointlist, 10, cost, sku);
		al.add(part);

		List<TemplatePoint> pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createScaledSize(302, 0));
		pointlist1.add(createScaledSize(722, 0));
		pointlist1.add(createScaledSize(684, 225));
		pointlist1.add(createScaledSize(340, 225));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		List<TemplatePoint> pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createScaledSize(722, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(1024, 512));
		pointlist2.add(createScaledSize(818, 512));
		pointlist2.add(createScaledSize(684, 225));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		// This is the six-sided centre cell. Its corners are the inner vertices of the five-sided
		// parts around it, so it has to match them exactly.
		List<TemplatePoint> pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createScaledSize(340, 225));
		pointlist3.add(createScaledSize(684, 225));
		pointlist3.add(createScaledSize(818, 512));
		pointlist3.add(createScaledSize(684, 799));
		pointlist3.add(createScaledSize(340, 799));
		pointlist3.add(createScaledSize(206, 512));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);

		List<TemplatePoint> pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createScaledSize(0, 512));
		pointlist4.add(createScaledSize(206, 512));
		pointlist4.add(createScaledSize(340, 799));
		pointlist4.add(createScaledSize(302, 1024));
		pointlist4.add(createScaledSize(0, 1024));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);

		List<TemplatePoint> pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createScaledSize(818, 512));
		pointlist5.add(createScaledSize(1024, 512));
		pointlist5.add(createScaledSize(1024, 1024));
		pointlist5.add(createScaledSize(722, 1024));
		pointlist5.add(createScaledSize(684, 799));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);
		

		List<TemplatePoint> pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createScaledSize(340, 799));
		pointlist6.add(createScaledSize(684, 799));
		pointlist6.add(createScaledSize(722, 1024));
		pointlist6.add(createScaledSize(302, 1024));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);				

		
		// The resource id and the asset path share the name g7_n_1. Each resource template
		// receives the current initindex, so initindex has to be advanced after every add.
		CollageTemplate template = createTemplateWithResource("g7_n_1", ResourceItem.SourceType.TITLE, "template/g7_n_1.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		// A fresh list is started for each template. Clearing and reusing the old list could
		// change a template that was already built, if that template keeps the list it was given.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createScaledSize(0, 0));
		pointlist1.add(createScaledSize(582, 0));
		pointlist1.add(createScaledSize(684, 225));
		pointlist1.add(createScaledSize(0, 225));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createScaledSize(582, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(818, 512));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createScaledSize(1024, 0));
		pointlist3.add(createScaledSize(1024, 799));
		pointlist3.add(createScaledSize(684, 799));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		// The vertices here (342, 225), (809, 503), (342, 801) and (212, 518) are close to the
		// neighbouring parts' vertices but do not equal them. This cell's edges therefore do not
		// line up exactly with its neighbours'.
		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createScaledSize(342, 225));
		pointlist4.add(createScaledSize(684, 225));
		pointlist4.add(createScaledSize(809, 503));
		pointlist4.add(createScaledSize(684, 801));
		pointlist4.add(createScaledSize(342, 801));
		pointlist4.add(createScaledSize(212, 518));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createScaledSize(340, 799));
		pointlist5.add(createScaledSize(1024, 799));
		pointlist5.add(createScaledSize(1024, 1024));
		pointlist5.add(createScaledSize(442, 1024));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createScaledSize(206, 512));
		pointlist6.add(createScaledSize(442, 1024));
		pointlist6.add(createScaledSize(0, 1024));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		// The variable pointlist6 is pointed at a new list for the seventh part. The sixth part
		// keeps the list it was already given, so both parts stay distinct.
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createScaledSize(0, 225));
		pointlist6.add(createScaledSize(340, 225));
		pointlist6.add(createScaledSize(0, 1024));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		

		template = createTemplateWithResource("g7_n_2", ResourceItem.SourceType.TITLE, "template/g7_n_2.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		// This layout is the second one transposed: its x and y values are swapped, which turns
		// the horizontal bands into vertical ones.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createScaledSize(0, 0));
		pointlist1.add(createScaledSize(512, 0));
		pointlist1.add(createScaledSize(512, 206));
		pointlist1.add(createScaledSize(225, 340));
		pointlist1.add(createScaledSize(0, 302));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createScaledSize(512, 0));
		pointlist2.add(createScaledSize(1024, 0));
		pointlist2.add(createScaledSize(1024, 302));
		pointlist2.add(createScaledSize(799, 340));
		pointlist2.add(createScaledSize(512, 206));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createScaledSize(0, 302));
		pointlist3.add(createScaledSize(225, 340));
		pointlist3.add(createScaledSize(225, 684));
		pointlist3.add(createScaledSize(0, 722));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createScaledSize(225, 340));
		pointlist4.add(createScaledSize(512, 206));
		pointlist4.add(createScaledSize(799, 340));
		pointlist4.add(createScaledSize(799, 684));
		pointlist4.add(createScaledSize(512, 818));
		pointlist4.add(createScaledSize(225, 684));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createScaledSize(799, 340));
		pointlist5.add(createScaledSize(1024, 302));
		pointlist5.add(createScaledSize(1024, 722));
		pointlist5.add(createScaledSize(799, 684));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createScaledSize(0, 722));
		pointlist6.add(createScaledSize(225, 684));
		// This uses y = 819, while the matching vertex in the next part is (512, 818). The two
		// edges are off by one unit.
		pointlist6.add(createScaledSize(512, 819));
		pointlist6.add(createScaledSize(512, 1024));
		pointlist6.add(createScaledSize(0, 1024));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createScaledSize(512, 818));
		pointlist6.add(createScaledSize(799, 684));
		pointlist6.add(createScaledSize(1024, 722));
		pointlist6.add(createScaledSize(1024, 1024));
		pointlist6.add(createScaledSize(512, 1024));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		

		template = createTemplateWithResource("g7_n_3", ResourceItem.SourceType.TITLE, "template/g7_n_3.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		
		
		// From here on the layouts use the createUnitSize grid, with a 3060 by 3060 extent. That
		// is three cells of 1020 each, so 1020 and 2040 are the one-third and two-thirds lines.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(2040, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(0, 1020));
		pointlist4.add(createUnitSize(1020, 1020));
		pointlist4.add(createUnitSize(1020, 2040));
		pointlist4.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(1020, 1020));
		pointlist5.add(createUnitSize(2040, 1020));
		pointlist5.add(createUnitSize(2040, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 1020));
		pointlist6.add(createUnitSize(3060, 1020));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		// The bottom part spans the full width, from 0 to 3060. Three cells in each of the top two
		// rows plus this one band make up the seven parts.
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(0, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_1", ResourceItem.SourceType.TITLE, "template/g7_1.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;

		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(2040, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		// The middle row is a single band across the whole width. There are three cells above it
		// and three below.
		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(0, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_2", ResourceItem.SourceType.TITLE, "template/g7_2.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// The top-left and middle-left parts are each two cells wide (0 to 2040). The right column
		// stays one cell wide.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(2040, 0));
		pointlist1.add(createUnitSize(2040, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(2040, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(2040, 1020));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(2040, 1020));
		pointlist3.add(createUnitSize(2040, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(2040, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(2040, 2040));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_3", ResourceItem.SourceType.TITLE, "template/g7_3.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// The top row splits at 1224, which is 0.4 of 3060. The middle row splits at 1530, which
		// is half of 3060. The bottom row keeps the 1020 thirds.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1224, 0));
		pointlist1.add(createUnitSize(1224, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(1224, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(1224, 1020));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1530, 1020));
		pointlist3.add(createUnitSize(1530, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(1530, 1020));
		pointlist4.add(createUnitSize(3060, 1020));
		pointlist4.add(createUnitSize(3060, 2040));
		pointlist4.add(createUnitSize(1530, 2040));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(0, 2040));
		pointlist5.add(createUnitSize(1020, 2040));
		pointlist5.add(createUnitSize(1020, 3060));
		pointlist5.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(1020, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(1020, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_4", ResourceItem.SourceType.TITLE, "template/g7_4.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// The left column is 2040 wide and holds three stacked bands. The right column, 1020 wide,
		// is cut into four parts of 765 each (3060 / 4), at 765, 1530 and 2295.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(2040, 0));
		pointlist1.add(createUnitSize(2040, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(0, 1020));
		pointlist2.add(createUnitSize(2040, 1020));
		pointlist2.add(createUnitSize(2040, 2040));
		pointlist2.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(0, 2040));
		pointlist3.add(createUnitSize(2040, 2040));
		pointlist3.add(createUnitSize(2040, 3060));
		pointlist3.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(2040, 0));
		pointlist4.add(createUnitSize(3060, 0));
		pointlist4.add(createUnitSize(3060, 765));
		pointlist4.add(createUnitSize(2040, 765));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(2040, 765));
		pointlist5.add(createUnitSize(3060, 765));
		pointlist5.add(createUnitSize(3060, 1530));
		pointlist5.add(createUnitSize(2040, 1530));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 1530));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(3060, 2295));
		pointlist6.add(createUnitSize(2040, 2295));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 2295));
		pointlist6.add(createUnitSize(3060, 2295));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_5", ResourceItem.SourceType.TITLE, "template/g7_5.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// The top row splits 1020 and 2040. The middle row has three equal cells. The bottom row
		// splits 2040 and 1020, which mirrors the top row.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(3060, 0));
		pointlist2.add(createUnitSize(3060, 1020));
		pointlist2.add(createUnitSize(1020, 1020));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1020, 1020));
		pointlist3.add(createUnitSize(1020, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(1020, 1020));
		pointlist4.add(createUnitSize(2040, 1020));
		pointlist4.add(createUnitSize(2040, 2040));
		pointlist4.add(createUnitSize(1020, 2040));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(2040, 1020));
		pointlist5.add(createUnitSize(3060, 1020));
		pointlist5.add(createUnitSize(3060, 2040));
		pointlist5.add(createUnitSize(2040, 2040));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(0, 2040));
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(2040, 3060));
		pointlist6.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2040, 2040));
		pointlist6.add(createUnitSize(3060, 2040));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2040, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_6", ResourceItem.SourceType.TITLE, "template/g7_6.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// There are four columns of 765 each. The first is one tall strip, and each of the other
		// three is halved at y = 1530, giving 1 + 3 × 2 = 7 parts.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(765, 0));
		pointlist1.add(createUnitSize(765, 3060));
		pointlist1.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);

		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(765, 0));
		pointlist2.add(createUnitSize(1530, 0));
		pointlist2.add(createUnitSize(1530, 1530));
		pointlist2.add(createUnitSize(765, 1530));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(765, 1530));
		pointlist3.add(createUnitSize(1530, 1530));
		pointlist3.add(createUnitSize(1530, 3060));
		pointlist3.add(createUnitSize(765, 3060));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);		

		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(1530, 0));
		pointlist4.add(createUnitSize(2295, 0));
		pointlist4.add(createUnitSize(2295, 1530));
		pointlist4.add(createUnitSize(1530, 1530));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);		
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(1530, 1530));
		pointlist5.add(createUnitSize(2295, 1530));
		pointlist5.add(createUnitSize(2295, 3060));
		pointlist5.add(createUnitSize(1530, 3060));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2295, 0));
		pointlist6.add(createUnitSize(3060, 0));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(2295, 1530));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		
		pointlist6 = new ArrayList<TemplatePoint>();
		pointlist6.add(createUnitSize(2295, 1530));
		pointlist6.add(createUnitSize(3060, 1530));
		pointlist6.add(createUnitSize(3060, 3060));
		pointlist6.add(createUnitSize(2295, 3060));
		part = new TemplatePart(pointlist6,
				10, cost, sku);
		al.add(part);		
		

		template = createTemplateWithResource("g7_7", ResourceItem.SourceType.TITLE, "template/g7_7.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		// The left column has three 1020 cells. The remaining area is split at y = 1836, which is
		// 0.6 of 3060. The top half divides at x = 2240 and the bottom half at x = 1840, so their
		// inner edges do not line up.
		al = new ArrayList<TemplatePart>();
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 0));
		pointlist1.add(createUnitSize(1020, 0));
		pointlist1.add(createUnitSize(1020, 1020));
		pointlist1.add(createUnitSize(0, 1020));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);
		
		// Assigning a new list to pointlist3 and pointlist1 here does not affect the parts already
		// added. Each of those parts holds the list it was given.
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(0, 1020));
		pointlist3.add(createUnitSize(1020, 1020));
		pointlist3.add(createUnitSize(1020, 2040));
		pointlist3.add(createUnitSize(0, 2040));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);
		
		pointlist1 = new ArrayList<TemplatePoint>();
		pointlist1.add(createUnitSize(0, 2040));
		pointlist1.add(createUnitSize(1020, 2040));
		pointlist1.add(createUnitSize(1020, 3060));
		pointlist1.add(createUnitSize(0, 3060));
		part = new TemplatePart(pointlist1,
				10, cost, sku);
		al.add(part);
		
		pointlist2 = new ArrayList<TemplatePoint>();
		pointlist2.add(createUnitSize(1020, 0));
		pointlist2.add(createUnitSize(2240, 0));
		pointlist2.add(createUnitSize(2240, 1836));
		pointlist2.add(createUnitSize(1020, 1836));
		part = new TemplatePart(pointlist2,
				10, cost, sku);
		al.add(part);
		
		pointlist3 = new ArrayList<TemplatePoint>();
		pointlist3.add(createUnitSize(2240, 0));
		pointlist3.add(createUnitSize(3060, 0));
		pointlist3.add(createUnitSize(3060, 1836));
		pointlist3.add(createUnitSize(2240, 1836));
		part = new TemplatePart(pointlist3,
				10, cost, sku);
		al.add(part);
		
		pointlist4 = new ArrayList<TemplatePoint>();
		pointlist4.add(createUnitSize(1020, 1836));
		pointlist4.add(createUnitSize(1840, 1836));
		pointlist4.add(createUnitSize(1840, 3060));
		pointlist4.add(createUnitSize(1020, 3060));
		part = new TemplatePart(pointlist4,
				10, cost, sku);
		al.add(part);
		
		pointlist5 = new ArrayList<TemplatePoint>();
		pointlist5.add(createUnitSize(1840, 1836));
		pointlist5.add(createUnitSize(3060, 1836));
		pointlist5.add(createUnitSize(3060, 3060));
		pointlist5.add(createUnitSize(1840, 3060));
		part = new TemplatePart(pointlist5,
				10, cost, sku);
		al.add(part);
		

		template = createTemplateWithResource("g7_8", ResourceItem.SourceType.TITLE, "template/g7_8.png", al, maxIndex, initindex, cost);
		l.add(template);
		initindex += 1;
		
		// These eleven templates are loaded from asset folders under template/7/. They take no
		// initindex, and the return value adds 11 for them instead. Ids g7_1 to g7_8 also appear
		// among the resource templates above, so both kinds of template can carry the same name.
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
		l.add(createTemplateWithInfoXml("g7_11", "template/7/11/", 7, 1, "2", cost, maxIndex));
		// one index is reserved for each of the eleven templates above
		return initindex + 11;
	}
};
