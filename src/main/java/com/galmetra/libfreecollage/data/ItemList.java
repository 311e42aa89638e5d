/*
 * A resource item holding an ordered, initially empty list of item positions, to which addItem
 * appends.
 */
package com.galmetra.libfreecollage.data;

import java.util.ArrayList;

import org.calmebex.lib.resource.ResourceItem;

public class ItemList extends ResourceItem {
	
	public ArrayList<ItemPosition> items = new ArrayList<ItemPosition>();
	
	public ItemList()
	{
		
	}
	
	public void addItem(ItemPosition item)
	{
		items.add(item);
	}
}
