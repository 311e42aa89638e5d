/*
 * Serves a list of MaterialResource objects by index through the ImageBgResourceManager interface;
 * it starts empty and shows whatever list setMaterials hands it.
 */
package org.calmebex.lib.onlinestore.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * 素材列表适配器
 *
 */
public class MaterialListAdapter implements ImageBgResourceManager{
	Context context;
	private List<MaterialResource> materials;

	public MaterialListAdapter(Context context){
		this.context = context;
		this.materials = new ArrayList<MaterialResource>();
	}
	

	@Override
	public int getCount() {
		return materials.size();
	}

	@Override
	public ResourceItem getRes(int index) {
		// An index at or past the size gives null instead of throwing.
		return (materials!=null && materials.size()>index)?materials.get(index):null;
	}
	

	/**
	 * The list is kept by reference, so later changes to it show up in getCount and getRes.
	 */
	public void setMaterials(List<MaterialResource> materials){
		this.materials = materials;
	}

}
