package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.calmebex.lib.resource.ResourceItem.ScaleType;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplateBuilder {
	private Context appContext;
	
	/**
	 * Appends thirteen six-piece templates to collageItems in a fixed order and returns the next
	 * id. Two of them are built in code from vertex lists, and the rest are loaded from
	 * per-template asset folders.
	 */
	public int addGroup6Templates(List<CollageItem> collageItems, Context context, int itemId, int container9Id, int deleteId, int id){
		
		CollageItem colItem = createTemplateWithInfoXml("g6_1", "template/6/1/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		// The id is advanced twice here even though createTemplateWithInfoXml takes no id. So
		// g6_n_1 receives the starting id plus 2.
		id++;
		id++;
		
		// Layout g6_n_1 on a 1024 by 1024 grid. Four corner pieces each lose a corner to a central
		// diamond with points at (512,150), (874,512), (512,874) and (150,512). Here 874 is 1024
		// minus 150, which keeps the diamond symmetric.
		List<CollageTemplate> collageDrawTemplateList = new ArrayList<CollageTemplate>();
		List<Vertex> vertexList1 = new ArrayList<Vertex>();
		// Points go through createScaledSize, so shared edges between pieces must use identical
		// grid values to meet without gaps.
		vertexList1.add(createScaledSize(0, 0));
		vertexList1.add(createScaledSize(512, 0));
		vertexList1.add(createScaledSize(512, 150));
		vertexList1.add(createScaledSize(150, 512));
		vertexList1.add(createScaledSize(0, 512));
		CollageTemplate template1 = new CollageTemplate(vertexList1, 10, container9Id, itemId);
		collageDrawTemplateList.add(template1);

		List<Vertex> vertexList2 = new ArrayList<Vertex>();
		vertexList2.add(createScaledSize(512, 0));
		vertexList2.add(createScaledSize(1024, 0));
		vertexList2.add(createScaledSize(1024, 512));
		vertexList2.add(createScaledSize(874, 512));
		vertexList2.add(createScaledSize(512, 150));
		CollageTemplate template2 = new CollageTemplate(vertexList2, 10, container9Id, itemId);
		collageDrawTemplateList.add(template2);

		List<Vertex> vertexList3 = new ArrayList<Vertex>();
		vertexList3.add(createScaledSize(0, 512));
		vertexList3.add(createScaledSize(150, 512));
		vertexList3.add(createScaledSize(512, 874));
		vertexList3.add(createScaledSize(512, 1024));
		vertexList3.add(createScaledSize(0, 1024));
		CollageTemplate template3 = new CollageTemplate(vertexList3, 10, container9Id, itemId);
		collageDrawTemplateList.add(template3);

		List<Vertex> vertexList4 = new ArrayList<Vertex>();
		vertexList4.add(createScaledSize(874, 512));
		vertexList4.add(createScaledSize(1024, 512));
		vertexList4.add(createScaledSize(1024, 1024));
		vertexList4.add(createScaledSize(512, 1024));
		vertexList4.add(createScaledSize(512, 874));
		CollageTemplate template4 = new CollageTemplate(vertexList4, 10, container9Id, itemId);
		collageDrawTemplateList.add(template4);

		// The diamond is cut along the vertical line x = 512. This piece is its left half.
		List<Vertex> vertexList5 = new ArrayList<Vertex>();
		vertexList5.add(createScaledSize(512, 150));
		vertexList5.add(createScaledSize(512, 874));
		vertexList5.add(createScaledSize(150, 512));
		CollageTemplate template5 = new CollageTemplate(vertexList5, 10, container9Id, itemId);
		collageDrawTemplateList.add(template5);

		// This is the right half of the diamond, sharing the edge (512,150) to (512,874) with the
		// left half.
		List<Vertex> vertexList6 = new ArrayList<Vertex>();
		vertexList6.add(createScaledSize(512, 150));
		vertexList6.add(createScaledSize(874, 512));
		vertexList6.add(createScaledSize(512, 874));
		CollageTemplate template6 = new CollageTemplate(vertexList6, 10, container9Id, itemId);
		collageDrawTemplateList.add(template6);
		
		// Each piece in collageDrawTemplateList is one photo slot, so the list holds six entries
		// to match the group size.
		colItem = createTemplateItem("g6_n_1", ScaleType.TITLE, "template/g6_n_1.png", collageDrawTemplateList, deleteId, id, container9Id) ;
		collageItems.add(colItem);
		id++;

		// Layout g6_n_2 uses the same four corner pieces as g6_n_1. Only the two diamond pieces
		// differ.
		collageDrawTemplateList = new ArrayList<CollageTemplate>();
		vertexList1 = new ArrayList<Vertex>();
		vertexList1.add(createScaledSize(0, 0));
		vertexList1.add(createScaledSize(512, 0));
		vertexList1.add(createScaledSize(512,150));
		vertexList1.add(createScaledSize(150, 512));
		vertexList1.add(createScaledSize(0, 512));
		template1 = new CollageTemplate(vertexList1, 10, container9Id, itemId);
		collageDrawTemplateList.add(template1);

		vertexList2 = new ArrayList<Vertex>();
		vertexList2.add(createScaledSize(512, 0));
		vertexList2.add(createScaledSize(1024, 0));
		vertexList2.add(createScaledSize(1024, 512));
		vertexList2.add(createScaledSize(874, 512));
		vertexList2.add(createScaledSize(512, 150));
		template2 = new CollageTemplate(vertexList2, 10, container9Id, itemId);
		collageDrawTemplateList.add(template2);

		vertexList3 = new ArrayList<Vertex>();
		vertexList3.add(createScaledSize(0, 512));
		vertexList3.add(createScaledSize(150, 512));
		vertexList3.add(createScaledSize(512, 874));
		vertexList3.add(createScaledSize(512, 1024));
		vertexList3.add(createScaledSize(0, 1024));
		template3 = new CollageTemplate(vertexList3, 10, container9Id, itemId);
		collageDrawTemplateList.add(template3);

		vertexList4 = new ArrayList<Vertex>();
		vertexList4.add(createScaledSize(874, 512));
		vertexList4.add(createScaledSize(1024, 512));
		vertexList4.add(createScaledSize(1024, 1024));
		vertexList4.add(createScaledSize(512, 1024));
		vertexList4.add(createScaledSize(512, 874));
		template4 = new CollageTemplate(vertexList4, 10, container9Id, itemId);
		collageDrawTemplateList.add(template4);

		// Here the diamond is cut along the horizontal line y = 512 instead. This is the top
		// triangle.
		vertexList5 = new ArrayList<Vertex>();
		vertexList5.add(createScaledSize(512, 150));
		vertexList5.add(createScaledSize(874, 512));
		vertexList5.add(createScaledSize(150, 512));
		template5 = new CollageTemplate(vertexList5, 10, container9Id, itemId);
		collageDrawTemplateList.add(template5);

		// This is the bottom triangle, sharing the edge (150,512) to (874,512) with the top one.
		vertexList6 = new ArrayList<Vertex>();
		vertexList6.add(createScaledSize(150, 512));
		vertexList6.add(createScaledSize(874, 512));
		vertexList6.add(createScaledSize(512, 874));
		template6 = new CollageTemplate(vertexList6, 10, container9Id, itemId);
		collageDrawTemplateList.add(template6);

		
		colItem = createTemplateItem("g6_n_2", ScaleType.TITLE, "template/g6_n_2.png", collageDrawTemplateList, deleteId, id, container9Id) ;
		collageItems.add(colItem);
		id++;

		// The loaded templates continue at g6_4. The code builds no g6_2 or g6_3 entries from XML.
		colItem = createTemplateWithInfoXml("g6_4", "template/6/4/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_5", "template/6/5/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_6", "template/6/6/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_7", "template/6/7/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_8", "template/6/8/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		colItem = createTemplateWithInfoXml("g6_9", "template/6/9/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;
		
		
		colItem = createTemplateWithInfoXml("g6_10", "template/6/10/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_11", "template/6/11/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_12", "template/6/12/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		id++;

		
		colItem = createTemplateWithInfoXml("g6_13", "template/6/13/", 6, 1, "2", container9Id, deleteId);
		collageItems.add(colItem);
		
		// The returned value is the starting id plus 13 and is never handed to g6_13. The first
		// item adds 2, g6_n_1, g6_n_2 and g6_4 to g6_12 add 1 each, and g6_13 adds nothing. A
		// caller that chains the next group from this value will reuse that number unless it
		// advances it itself.
		return id;
	}
	
}
