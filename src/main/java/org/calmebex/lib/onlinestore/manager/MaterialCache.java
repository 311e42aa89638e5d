/*
 * Keeps material lists in process-wide static maps, keyed by a caller-chosen string. loadMaterials
 * fetches a list from MaterialListProvider, drops entries whose content is not on disk, and
 * records a stale flag for that key. getMaterials returns null and isStale returns true until
 * loadMaterials has run for a key, because the maps are created lazily on the first load.
 */
package org.calmebex.lib.onlinestore.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.calmebex.lib.onlinestore.resource.MaterialListProvider;
import org.calmebex.lib.onlinestore.resource.MaterialResource;

/**
 * 素材列表缓存类
 */
public class MaterialCache {
	private static String defaultKey = "default";
	
	private static Map<String, List<MaterialResource>> materialLists;
	private static Map<String, Boolean> staleFlags;
	
	public static void loadMaterials(Context context, String key){
		if(materialLists==null){
			materialLists = new HashMap<String, List<MaterialResource>>();
		}
		if(staleFlags==null){
			staleFlags = new HashMap<String, Boolean>();
		}
		
		// The cached list is this same object, so the removals below also change what getMaterials
		// returns.
		List<MaterialResource> result = MaterialListProvider.getMaterialList(context, key);
		materialLists.put(key, result);
		// The flag starts false and is set to true if any entry is removed below.
		staleFlags.put(key, false);
		
		// 去掉内容未下载的素材，并标记为过时
		Iterator<MaterialResource> iterator = result.iterator();
		while(iterator.hasNext()){
			MaterialResource mr = iterator.next();
			if(!mr.isContentDownloaded()){
				iterator.remove();
				staleFlags.put(key, true);
			}
		}
		
		// An empty list counts as stale even when nothing was removed.
		if(result.size()==0){
			staleFlags.put(key, true);
		}
	}
	
	public static List<MaterialResource> getMaterials(String key){
		return (materialLists!=null)?materialLists.get(key):null;
	}
	
	/**
	 * Only the lists are cleared; the stale flags keep their last values.
	 */
	public static void clearMaterials(){
		if(materialLists!=null){
			materialLists.clear();
		}
	}
	
	/**
	 * 缓存的数据是否已过时
	 */
	public static boolean isStale(String key){
		return (staleFlags==null || staleFlags.get(key)==null)?true:staleFlags.get(key);
	}
}
