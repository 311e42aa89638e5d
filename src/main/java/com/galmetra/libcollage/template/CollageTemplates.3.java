package com.galmetra.libcollage.template;

import android.content.Context;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ImageResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版 - 7张图
 *
 */
public class CollageTemplates {
    
	/**
     * 添加一组拼接模版
     *
     */
    public int addCollageTemplates(List<CollageItem> templates, Context context,
	                               int collageRadius, int mCollageMargin, int cellMargin, int startId) {
        // Every block below consumes exactly one id through id++, so the eleven templates get
        // startId through startId + 10 in the order they are added.
        int id = startId;
		
		{
			// 模版 - g7_n_1
			{
				// The vertices of g7_n_1 lie on a 0 to 1024 grid passed through scaledVertex,
				// unlike the 0 to 3060 grid used with vertex from g7_1 onward.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
                List<Vertex> vertexs1 = new ArrayList<Vertex>();
                // A shared edge only meets cleanly when neighbouring cells list the same
                // coordinates. This cell's corners (302, 0), (340, 225), (206, 512) and (0, 512)
                // are repeated exactly in cells 2, 4 and 5.
                vertexs1.add(scaledVertex(0, 0));
                vertexs1.add(scaledVertex(302, 0));
                vertexs1.add(scaledVertex(340 , 225));
                vertexs1.add(scaledVertex(206, 512));
                vertexs1.add(scaledVertex(0, 512));
                
                // Each cell is added in turn, so its position in cellTemplateList is fixed by the
                // order of these add calls. The same 10, margin and radius are passed to every
                // cell in this file.
                cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

                // The top trapezoid spans x 302 to 722 along the top edge and narrows to 340 to
                // 684 at y 225. That lower edge becomes the top edge of the centre hexagon.
                List<Vertex> vertexs2 = new ArrayList<Vertex>();
                vertexs2.add(scaledVertex(302, 0));
                vertexs2.add(scaledVertex(722, 0));
                vertexs2.add(scaledVertex(684 , 225));
                vertexs2.add(scaledVertex(340, 225));                
                
                cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs3 = new ArrayList<Vertex>();
                // This mirrors cell 1 about x = 512. Its x values 722, 818 and 684 are 1024 minus
                // 302, 206 and 340.
                vertexs3.add(scaledVertex(722, 0));
                vertexs3.add(scaledVertex(1024, 0));
                vertexs3.add(scaledVertex(1024 , 512));
                vertexs3.add(scaledVertex(818, 512));
                vertexs3.add(scaledVertex(684, 225));                
                
                cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs4 = new ArrayList<Vertex>();
                // The centre hexagon is built only from corners shared with the six surrounding
                // cells, so all seven cells tile the 1024 square without gaps.
                vertexs4.add(scaledVertex(340, 225));
                vertexs4.add(scaledVertex(684, 225));
                vertexs4.add(scaledVertex(818 , 512));
                vertexs4.add(scaledVertex(684, 799));
                vertexs4.add(scaledVertex(340, 799));                
                vertexs4.add(scaledVertex(206, 512));                

                cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs5 = new ArrayList<Vertex>();
                // This mirrors cell 1 about y = 512. The values 799 and 1024 pair with 225 and 0,
                // since 1024 - 225 = 799.
                vertexs5.add(scaledVertex(0, 512));
                vertexs5.add(scaledVertex(206, 512));
                vertexs5.add(scaledVertex(340 , 799));
                vertexs5.add(scaledVertex(302, 1024));
                vertexs5.add(scaledVertex(0, 1024));                

                cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs6 = new ArrayList<Vertex>();
                vertexs6.add(scaledVertex(818, 512));
                vertexs6.add(scaledVertex(1024, 512));
                vertexs6.add(scaledVertex(1024 , 1024));
                vertexs6.add(scaledVertex(722, 1024));
                vertexs6.add(scaledVertex(684, 799)); 
                
                cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

                List<Vertex> vertexs7 = new ArrayList<Vertex>();
                // The bottom trapezoid mirrors cell 2 about y = 512, spanning x 340 to 684 at y
                // 799 and 302 to 722 at y 1024.
                vertexs7.add(scaledVertex(340, 799));
                vertexs7.add(scaledVertex(684, 799));
                vertexs7.add(scaledVertex(722 , 1024));
                vertexs7.add(scaledVertex(302, 1024));
                
                cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
				
				// The name, the asset path "template/g7_n_1.png" and the id are passed together.
				// The name and the path use the same g7_n_1 key.
				CollageItem collage = createTemplate("g7_n_1", ImageResource.ScaleType.TITLE, "template/g7_n_1.png", cellTemplateList, 
 		           		                      cellMargin, id++, mCollageMargin);
				                      
 		        // The template is appended to the caller's list, so the list order follows the
 		        // order of the blocks in this method.
 		        templates.add(collage);
			}
			
			// 模版 - g7_n_2
			{
				// g7_n_2 uses the same 0 to 1024 scaled grid. Here the outer cells include
				// triangles (cells 2, 3, 6 and 7), not only quadrilaterals.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
				List<Vertex> vertexs1 = new ArrayList<Vertex>();
				// The top band runs from y 0 to 225. Its right corner (684, 225) is also the
				// top-right corner of the centre hexagon.
				vertexs1.add(scaledVertex(0, 0));
 	            vertexs1.add(scaledVertex(582, 0));
 	            vertexs1.add(scaledVertex(684 , 225));
 	            vertexs1.add(scaledVertex(0, 225));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs2 = new ArrayList<Vertex>();
 	            // This triangle has three vertices; (818, 512) is its lowest point on the right
 	            // side of the centre.
 	            vertexs2.add(scaledVertex(582, 0));
 	            vertexs2.add(scaledVertex(1024, 0));
 	            vertexs2.add(scaledVertex(818 , 512));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs3 = new ArrayList<Vertex>();
 	            // This triangle fills the right edge from the top corner (1024, 0) down to y 799,
 	            // with its inner corner at (684, 799).
 	            vertexs3.add(scaledVertex(1024, 0));
 	            vertexs3.add(scaledVertex(1024, 799));
 	            vertexs3.add(scaledVertex(684 , 799));
 	             
 	            cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs4 = new ArrayList<Vertex>();
 	            // The centre hexagon here has corners at 342, 809, 801 and 212. These are close
 	            // to, but not equal to, the 340, 818, 799 and 206 used by the surrounding cells in
 	            // this block.
 	            vertexs4.add(scaledVertex(342, 225));
 	            vertexs4.add(scaledVertex(684, 225));
 	            vertexs4.add(scaledVertex(809 , 503));
 	            vertexs4.add(scaledVertex(684, 801));
 	            vertexs4.add(scaledVertex(342, 801));                
 	            vertexs4.add(scaledVertex(212, 518));                

 	            cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs5 = new ArrayList<Vertex>();
 	            // The bottom-right band starts at x 340 on y 799 and reaches the bottom edge at x
 	            // 442. That corner (442, 1024) is shared with the bottom-left triangle.
 	            vertexs5.add(scaledVertex(340, 799));
 	            vertexs5.add(scaledVertex(1024, 799));
 	            vertexs5.add(scaledVertex(1024 , 1024));
 	            vertexs5.add(scaledVertex(442, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs6 = new ArrayList<Vertex>();
 	            // This triangle's apex (206, 512) sits on the left side of the centre. Its base
 	            // runs along the bottom edge from x 0 to 442.
 	            vertexs6.add(scaledVertex(206, 512));
 	            vertexs6.add(scaledVertex(442, 1024));
 	            vertexs6.add(scaledVertex(0, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs7 = new ArrayList<Vertex>();
 	            // This triangle fills the left edge from y 225 to 1024, with its top side running
 	            // to (340, 225).
 	            vertexs7.add(scaledVertex(0, 225));
 	            vertexs7.add(scaledVertex(340, 225));
 	            vertexs7.add(scaledVertex(0, 1024));
 	            
 	            cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
				
                  
 		        // This block consumes the next id after g7_n_1.
 		        CollageItem collage = createTemplate("g7_n_2", ImageResource.ScaleType.TITLE, "template/g7_n_2.png", cellTemplateList, 
 		           		                      cellMargin, id++, mCollageMargin);
				 templates.add(collage);
			}
			
			// 模版 - g7_n_3
			{
				// g7_n_3 swaps the roles of x and y from g7_n_1: the centre hexagon's flat sides
				// are vertical at x 225 and 799 instead of horizontal.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();  
				List<Vertex> vertexs1 = new ArrayList<Vertex>();
				// This cell's corners (512, 206), (225, 340) and (0, 302) are repeated in cells 2,
				// 3 and 4.
				vertexs1.add(scaledVertex(0, 0));
 	            vertexs1.add(scaledVertex(512, 0));
 	            vertexs1.add(scaledVertex(512 , 206));
 	            vertexs1.add(scaledVertex(225, 340));
 	            vertexs1.add(scaledVertex(0, 302));
 	       
 	            cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs2 = new ArrayList<Vertex>();
 	            // This mirrors cell 1 about x = 512. The values 1024 - 225 = 799 and the same y
 	            // values, 302 and 340, appear here.
 	            vertexs2.add(scaledVertex(512, 0));
 	            vertexs2.add(scaledVertex(1024, 0));
 	            vertexs2.add(scaledVertex(1024 , 302));
 	            vertexs2.add(scaledVertex(799, 340));
 	            vertexs2.add(scaledVertex(512, 206));
 	            

 	            cellTemplateList.add(new CollageTemplate(vertexs2, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs3 = new ArrayList<Vertex>();
 	            // The left side strip runs from y 302 to 722 at the outer edge and narrows to 340
 	            // to 684 along x 225.
 	            vertexs3.add(scaledVertex(0, 302));
 	            vertexs3.add(scaledVertex(225, 340));
 	            vertexs3.add(scaledVertex(225 , 684));
 	            vertexs3.add(scaledVertex(0, 722));

 	            cellTemplateList.add(new CollageTemplate(vertexs3, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs4 = new ArrayList<Vertex>();
 	            // The centre hexagon has vertical sides at x 225 and 799, a top point at (512,
 	            // 206) and a bottom point at (512, 818).
 	            vertexs4.add(scaledVertex(225, 340));
 	            vertexs4.add(scaledVertex(512, 206));
 	            vertexs4.add(scaledVertex(799 , 340));
 	            vertexs4.add(scaledVertex(799, 684));
 	            vertexs4.add(scaledVertex(512, 818));                
 	            vertexs4.add(scaledVertex(225, 684));                

 	            cellTemplateList.add(new CollageTemplate(vertexs4, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs5 = new ArrayList<Vertex>();
 	            // This mirrors cell 3 about x = 512.
 	            vertexs5.add(scaledVertex(799, 340));
 	            vertexs5.add(scaledVertex(1024, 302));
 	            vertexs5.add(scaledVertex(1024 , 722));
 	            vertexs5.add(scaledVertex(799, 684));

 	            cellTemplateList.add(new CollageTemplate(vertexs5, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs6 = new ArrayList<Vertex>();
 	            // The third corner is (512, 819), while the centre hexagon and cell 7 use (512,
 	            // 818).
 	            vertexs6.add(scaledVertex(0, 722));
 	            vertexs6.add(scaledVertex(225, 684));
 	            vertexs6.add(scaledVertex(512, 819));
 	           vertexs6.add(scaledVertex(512, 1024));
 	           vertexs6.add(scaledVertex(0, 1024));

 	            cellTemplateList.add(new CollageTemplate(vertexs6, 10, mCollageMargin, collageRadius));

 	            List<Vertex> vertexs7 = new ArrayList<Vertex>();
 	            // This mirrors cell 6 about x = 512, closing the bottom-right corner of the
 	            // square.
 	            vertexs7.add(scaledVertex(512, 818));
 	            vertexs7.add(scaledVertex(799, 684));
 	            vertexs7.add(scaledVertex(1024 , 722));
 	           vertexs7.add(scaledVertex(1024, 1024));
              vertexs7.add(scaledVertex(512, 1024));
               
 	            cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));
                 
 		        // This block consumes the next id after g7_n_2.
 		        CollageItem collage = createTemplate("g7_n_3", ImageResource.ScaleType.TITLE, "template/g7_n_3.png", cellTemplateList, 
 		         	     		                     cellMargin, id++, mCollageMargin);
 		      
 		       templates.add(collage);
			}
			
			// 模版 - g7_1
			{
				// From g7_1 on, vertices are passed to vertex on a 0 to 3060 square, which is 3 ×
				// 1020. Each cell is an axis-aligned rectangle.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              // The first six cells form two rows of three 1020 × 1020 squares: x 0, 1020, 2040
              // and 3060 by y 0, 1020 and 2040.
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
              // The last cell spans the full width, 3060, along the bottom row from y 2040 to
              // 3060.
              vertexs7.add(vertex(0, 2040));
              vertexs7.add(vertex(3060, 2040));
              vertexs7.add(vertex(3060, 3060));
              vertexs7.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs7, 10, mCollageMargin, collageRadius));


              // This block consumes the next id after g7_n_3.
              CollageItem collage = createTemplate("g7_1", ImageResource.ScaleType.TITLE, "template/g7_1.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
			
			// 模版 - g7_2
			{
				// g7_2 has three squares on top, one full-width band in the middle and three
				// squares on the bottom, all in 1020 steps.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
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
              // The middle band spans the whole width, x 0 to 3060, and lies between y 1020 and
              // 2040.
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
				// g7_3 has a 2040-wide cell beside a 1020 square on each of the top two rows, then
				// three 1020 squares on the bottom row.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              // This cell is twice the width of a square, 2 × 1020 = 2040, and one row high.
              List<Vertex> vertexs1 = new ArrayList<Vertex>();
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
              // The second row repeats the split of the first row at x = 2040.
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
              // The bottom row splits into thirds at x 1020 and 2040.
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
				// In g7_4 each row splits at a different x: 1224 on top, 1530 in the middle, and
				// 1020 and 2040 on the bottom.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();

              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              vertexs1.add(vertex(0, 0));
              // 1224 is 0.4 × 3060, so the top row splits 1224 : 1836, which is 2 : 3.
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
              vertexs3.add(vertex(0, 1020));
              // 1530 is 3060 / 2, so the middle row is split into two equal halves.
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
              // The bottom row uses the 1020 thirds, like g7_1.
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
				// g7_5 has a left column 2040 wide holding three stacked cells, each one row of
				// 1020 high. The right column is 1020 wide and holds four cells.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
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
              // The right column is divided into quarters of 3060 / 4 = 765: y 0, 765, 1530, 2295
              // and 3060.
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
              // 1530 = 2 × 765 and 2295 = 3 × 765. The quarter boundaries do not line up with the
              // left column's 1020 and 2040.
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
				// g7_6 has a 1020 square and a 2040-wide cell on top, three squares in the middle,
				// and a 2040-wide cell and a square on the bottom.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              vertexs1.add(vertex(0, 0));
              vertexs1.add(vertex(1020, 0));
              vertexs1.add(vertex(1020, 1020));
              vertexs1.add(vertex(0, 1020));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              // The top row splits at x 1020, while the bottom row splits at x 2040.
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
              // The middle row uses the 1020 thirds.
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
				// g7_7 splits the width into quarters of 765. The first quarter is one full-height
				// cell, and the other three are each split at y 1530.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


              List<Vertex> vertexs1 = new ArrayList<Vertex>();
              vertexs1.add(vertex(0, 0));
              // 765 is 3060 / 4, so this cell is 765 wide and the full 3060 high.
              vertexs1.add(vertex(765, 0));
              vertexs1.add(vertex(765, 3060));
              vertexs1.add(vertex(0, 3060));

              cellTemplateList.add(new CollageTemplate(vertexs1, 10, mCollageMargin, collageRadius));


              List<Vertex> vertexs2 = new ArrayList<Vertex>();
              // The columns at x 765 to 1530, 1530 to 2295 and 2295 to 3060 are each split into
              // two 1530-high cells, top then bottom.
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
				// g7_8 has a left column of three 1020 squares. The right area of 2040 × 3060 is
				// split at y 1836, with different x splits above and below.
				List<CollageTemplate> cellTemplateList = new ArrayList<CollageTemplate>();


      
              List<Vertex> vertexs1 = new ArrayList<Vertex>();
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
              vertexs4.add(vertex(1020, 0));
              // The top part runs from y 0 to 1836. 1836 is 0.6 × 3060, so it takes three fifths
              // of the height and splits at x 2240.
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
              // The bottom part runs from y 1836 to 3060 and splits at x 1840 instead of 2240, so
              // the vertical cut is not continuous between the two parts.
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


              // This is the last block, so its id is the highest one assigned in this call.
              CollageItem collage = createTemplate("g7_8", ImageResource.ScaleType.TITLE, "template/g7_8.png", cellTemplateList,
                                            cellMargin, id++, mCollageMargin);

              templates.add(collage);
			}
		}
		
    
        // Because id++ has already moved past the last assigned id, subtracting 1 returns that
        // last id, which is startId + 10. A caller continuing the sequence would start at the
        // returned value + 1.
        return id - 1;
    }
}
