/*
 * Exposes collage items as a resource manager: getRes delegates to getItem, and a null list counts
 * as empty.
 */
package com.galmetra.libfreecollage.data;

import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class ItemAdapter implements ImageBgResourceManager{
	private List<CollageItem> items;
	
	@Override
	public ResourceItem getRes(int position) {
		return getItem(position);
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public CollageItem getItem(int position)
	{
		// A null or empty list gives null; otherwise an out-of-range position makes List.get
		// throw.
		if(items==null || items.size()<=0)
			return null;

		return items.get(position);
	}

}
