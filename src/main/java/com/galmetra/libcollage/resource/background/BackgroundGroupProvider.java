/*
 * Builds the list of background groups shown in the picker: three built-in asset groups, then one
 * group per downloaded online material. Alongside it, a static list records a grid column count
 * for each group position, which getColumnCount serves to other code.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class BackgroundGroupProvider implements ImageBgResourceManager {
	private List<ResourceItem> items = new ArrayList<ResourceItem>();
	
	private Context context;
	
	private int variant;
	
	/**
	 * Static and cleared by every constructor, so it reflects only the most recently built
	 * provider; its first three entries cover the built-in groups.
	 */
	private static List<Integer> columnCounts = new ArrayList<Integer>();
	
	public BackgroundGroupProvider(Context context, int variant, List<MaterialResource> materials) {
		this.context = context;
		items.clear();
		columnCounts.clear();
		columnCounts.add(3);
		columnCounts.add(2);
		columnCounts.add(2);
		
		// add first category
		if (this.variant == 0) {
			items.add(createResourceItem(this.context, "gradient", "bg/total/gradient.png", "bg/total/grid.png"));
			items.add(createResourceItem(this.context, "color", "bg/total/color.png", "bg/total/color.png"));
			items.add(createResourceItem(this.context, "dot", "bg/total/basic.png", "bg/total/basic.png"));
			
		}
		
		// add online category
		if (materials != null){
			for (MaterialResource m : materials){
				addOnlineGroup(m);
				
				String[] contents = new File(m.getContentFilePath()).list();
				if (contents != null){
					int count = 0;
					
					for(String name : contents){
						if (isDigits(name))
							count++;
					}
					
					// Counts file names made only of digits and divides by ten, rounding up: 23
					// such files give 2.3, so 3 columns; none gives 0.
					float f = count / 10.0f;
					int num = (int) f;
					if (f > num)
						num++;
					
					columnCounts.add(num);
				}
			}
		}
		
	}
	
	/**
	 * True when every character is a digit; an empty string also returns true because the loop
	 * never runs.
	 */
	private boolean isDigits(String path){
		int n = path.length();
		while(--n >= 0){
			if (!Character.isDigit(path.charAt(n)))
				return false;
		}
		return true;
	}
	
	private void addOnlineGroup(MaterialResource material){
		// Only downloaded materials get a group. Its icon and image both come from
		// group_icon.pdata in the content directory and are read as cached files instead of
		// assets.
		if (material.isContentDownloaded()){
			BackgroundImageResource item = createResourceItem(context, 
					material.getUniqueName() + "_group_icon",
					material.getContentFilePath() + "/group_icon.pdata",
					material.getContentFilePath() + "/group_icon.pdata");
			
			item.setImageType(ResourceItem.ImageSourceType.CACHE);
			item.setIconType(ResourceItem.ImageSourceType.CACHE);
			
			items.add(item);
		}
	}
	
	/**
	 * Both icon and image are marked as asset paths; callers that need cache files change the
	 * types afterwards. The context argument is ignored in favour of the field.
	 */
	protected BackgroundImageResource createResourceItem(Context context, String resourceName, String resourceIconPath, String thumbPath) {
		BackgroundImageResource item = new BackgroundImageResource();
		item.setContext(this.context);
		item.setName(resourceName);
		
		item.setIconFileName(resourceIconPath);
		item.setIconType(ResourceItem.ImageSourceType.ASSERT);
		
		item.setImageFileName(thumbPath);
		item.setImageType(ResourceItem.ImageSourceType.ASSERT);
		
		return item;
	}

	/**
	 * Falls back to 2 columns for any index past the recorded list.
	 */
	public static int getColumnCount(int index){		
		if (columnCounts.size() > index)
			return columnCounts.get(index);
		else
			return 2;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ResourceItem getRes(int position) {
		return items.get(position);
	}
}
