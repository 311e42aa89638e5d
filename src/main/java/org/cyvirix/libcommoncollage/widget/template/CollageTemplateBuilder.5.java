package org.cyvirix.libcommoncollage.widget.template;

import static org.calmebex.lib.resource.ImageResource.FitType.TITLE;

import android.content.Context;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * createUnitSize 的顶点坐标范围为 0~3060，createScaledSize 的顶点坐标范围约为 0~1024
 */
public class CollageTemplateBuilder {
	/**
	 * Not read by addTemplates4; the method uses the context passed to it.
	 */
	private Context appContext;

    /**
     * Appends one CollageItem per layout to items, in a fixed order, and returns the next free
     * index for the caller's following batch. Every cell template gets the same height and width,
     * and each layout starts at startIndex and counts up as it is added. The list is only appended
     * to, so entries already in items keep their positions.
     */
    public int addTemplates4(List<CollageItem> items , Context context,int width, int height ,int resID , int startIndex) {
    	// Local counter for the layouts built here. Each layout block takes its value with index++
    	// as it is added, so reordering the blocks changes which index a layout receives.
    	int index = startIndex ;
    	
    	{
    	    // One CollageTemplate per photo cell; all nine-cell layouts below hold exactly nine.
    	    // The cell order here is the order passed to createTemplateItem.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    // Cells on the unit grid split the 0..3060 square into thirds of 1020 each (3 ×
    		    // 1020 = 3060), giving a plain 3×3 grid. Cells are filled left to right, then top
    		    // to bottom.
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,    0));
    		    vertices1.add(createUnitSize(1020,    0));
    		    vertices1.add(createUnitSize(1020, 1020));
    		    vertices1.add(createUnitSize(   0, 1020));
    		    // The argument order is height then width, which is the reverse of this method's
    		    // own parameter list. Keep it when adding cells.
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

    	    // The name, thumbnail path and templateList go together as one layout. index++ hands
    	    // this layout the current value and moves the counter on for the next block.
    	    items.add(createTemplateItem("g9_1", TITLE,"template/g9_1.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // The tilted layouts use the scaled grid, about 0..1024, instead of the 0..3060 unit
    	    // grid. Edges between neighbouring cells share their coordinates, for example
    	    // (330,358) in cells one and two, so the seams meet.
    	    List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    	    {
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    // Each quad is listed clockwise from its top-left corner. Moving a shared corner
    		    // means editing it in every cell that uses it.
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

    	    // This keeps the same rule as the first layout: the index is taken and then advanced
    	    // by one.
    	    items.add(createTemplateItem("g9_n_1", TITLE,"template/g9_n_1.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // This is a mirror-like variant of the previous tilted grid, with slanted seams
    	    // meeting at points such as (372,320) and (696,352). It still holds nine cells and
    	    // reaches 1024 on the outer edges.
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

    	    // Added right after g9_n_1, so it takes the following index.
    	    items.add(createTemplateItem("g9_n_2", TITLE,"template/g9_n_2.png",templateList,resID,index++, height));
    	}


    	{
    	    // This layout has a square centre cell, 298..722 on both axes, framed by eight cells
    	    // whose outer seams sit near 259 and 762. The inner corners are shared with the centre
    	    // square.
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
    		    // The centre cell is a square of 424 on each side (722 − 298).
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

    	    // This is the last scaled-grid layout. The rest switch back to createUnitSize.
    	    items.add(createTemplateItem("g9_n_3", TITLE,"template/g9_n_3.png",templateList,resID,index++, height));
    	}
    	
    	{
    	    // Unit-grid rows of 1020 are split into three cells, then two of 1530 (3060 / 2), then
    	    // four of 765 (3060 / 4). That still gives nine cells.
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
    		    // This middle row holds two halves: 0..1530 and 1530..3060.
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
    		    // This bottom row holds four quarters of 765 each: 0, 765, 1530, 2295 and 3060.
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

    	    // g9_2 here and g9_2 in the XML list further down are separate items. Both are
    	    // appended.
    	    items.add(createTemplateItem("g9_2", TITLE,"template/g9_2.png",templateList,resID,index++, height));
    	}

    	{
    	    // This layout has a top strip of 765 split in halves, a large block of 2040 × 1530 on
    	    // the left, and three stacked cells of 510 each on the right (1530 / 3 = 510). A
    	    // bottom strip of 765 is split in thirds.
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
    		    // This is the large cell: 2040 wide and 765..2295 tall, so 1530 high.
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    vertices1.add(createUnitSize(   0,  765));
    		    vertices1.add(createUnitSize(2040,  765));
    		    vertices1.add(createUnitSize(2040, 2295));
    		    vertices1.add(createUnitSize(   0, 2295));
    		    templateList.add(new CollageTemplate(vertices1, 10, height, width));
    	    }
    	    {
    		    // The right column of 765..2295 is divided at 1275 and 1785, which gives steps of
    		    // 510.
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

    	    // The index keeps increasing; this is the sixth layout built in this method.
    	    items.add(createTemplateItem("g9_3", TITLE,"template/g9_3.png",templateList,resID,index++, height));
    	}

    	{
    	    // This layout has a top row of thirds at height 765. Under it, a left column is split
    	    // at 1730, and a right block 2040 wide is split at 1430. A bottom row of halves runs
    	    // from 2295 to 3060.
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
    		    // The left column splits its 1530 of height (765..2295) unevenly into 965 and 565.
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
    		    // The right block splits the same 1530 of height into 665 and 865.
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

    	    // Added after g9_3, so it takes the following index.
    	    items.add(createTemplateItem("g9_4", TITLE,"template/g9_4.png",templateList,resID,index++, height));
    	}
	    {
    		// This layout has five columns of 612 (3060 / 5 = 612). The first column is full
    		// height, and the other four are each split at 1530 into two halves. That makes 1 + 4
    		// × 2 = 9 cells.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    // This is the single full-height column, 612 wide and 3060 tall.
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

    	    // index++ here advances the counter past g9_5.
    	    items.add(createTemplateItem("g9_5", TITLE,"template/g9_5.png",templateList,resID,index++, height));
    	}
	    {
    		// This layout has a left block 2040 wide. Its top cell is 2040 × 1530, and it has two
    		// rows of two cells of 1020 × 765 below. The right column of 1020 is cut into four
    		// cells of 765 each. That makes 1 + 4 + 4 = 9 cells.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    // This is the largest cell, covering the upper-left two thirds in width and half
    		    // the height.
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

    	    // This call passes index without ++, so the layout after it receives the same value.
    	    items.add(createTemplateItem("g9_7", TITLE,"template/g9_7.png",templateList,resID,index, height));
    	}
	    {
    		// This grid is uneven: 765 | 1530 | 765 in both directions, which puts a 1530 × 1530
    		// cell in the centre. The widths add up as 765 + 1530 + 765 = 3060.
    		List<CollageTemplate> templateList = new ArrayList<CollageTemplate>();
    		{
    		    List<Vertex> vertices1 = new ArrayList<Vertex>();
    		    // This is the corner cell, 765 square. The corners are the smallest cells in this
    		    // layout.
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

    	    // This takes the current index and then advances it.
    	    items.add(createTemplateItem("g9_10", TITLE,"template/g9_10.png",templateList,resID,index++, height));
    	}
	    {
    		// This layout has a top row of thirds, each 1020 × 765, then three rows of halves,
    		// each 1530 × 765. That makes 3 + 3 × 2 = 9 cells, with every row 765 high.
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
    		    // From here down, every row is split at 1530 into two equal halves.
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

    	    // This is the last hand-built layout. After it the counter has moved once for each
    	    // index++ call above.
    	    items.add(createTemplateItem("g9_11", TITLE,"template/g9_11.png",templateList,resID,index++, height));
    	}

    	
    	// These items are built from XML resource folders under template/9/<n>/ rather than from
    	// vertices built in code. The arguments 9, 1 and "2" are passed the same way for every
    	// entry. No index is passed to these calls; the counter is moved forward for them
    	// afterwards.
    	items.add(createTemplateWithInfoXml("g9_1","template/9/1/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_2","template/9/2/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_3","template/9/3/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_4","template/9/4/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_5","template/9/5/",9,1,"2",height,resID));
    	
    	// The entries g9_6, g9_8 and g9_9 appear only in this XML list, with no vertex layout
    	// built above.
    	items.add(createTemplateWithInfoXml("g9_6","template/9/6/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_7","template/9/7/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_8","template/9/8/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_9","template/9/9/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_10","template/9/10/",9,1,"2",height,resID));
    	items.add(createTemplateWithInfoXml("g9_11","template/9/11/",9,1,"2",height,resID));
    	
    	// 每个 XML 模板占用一个序号
    	index += 11;
        // The caller should pass this value as startIndex to the next builder method, so that the
        // batches follow on from each other.
        return index;
    }


}
