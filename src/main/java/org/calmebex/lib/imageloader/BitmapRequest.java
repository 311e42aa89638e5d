/*
 * Holds one thumbnail load: the context, the media item and the callback to notify. Its identity
 * is the item's image id, compared ignoring case, which is what BitmapLoader's list remove and
 * contains calls rely on.
 */
package org.calmebex.lib.imageloader;

import android.content.ContentResolver;
import android.content.Context;

import org.calmebex.lib.service.BMImageMediaItem;

public class BitmapRequest {
	private Context context=null;
	private BitmapLoadCallback callback=null;
	private BMImageMediaItem item=null;
	public BitmapRequest(Context context,BMImageMediaItem item,BitmapLoadCallback callback){
		this.callback=callback;
		this.item=item;
		this.context=context;
	}
	public String getImageId() {
		return item.getImgId();
	}
	/**
	 * Queries the content resolver on every call, on whatever thread calls it, including load's
	 * caller thread.
	 */
	public String getImagePath() {
		String retString = "";
		ContentResolver contentResolver=this.context.getContentResolver();
		retString = item.getImagePath(contentResolver,item.getImgId());
		return retString;
	}
	
	public BMImageMediaItem getItem() {
		return item;
	}
	public Context getContext() {
		return context;
	}
	public BitmapLoadCallback getCallback() {
		return callback;
	}
	@Override
	public boolean equals(Object o) {
		boolean retValue = true;
		if(this == o)
			retValue = true;
		else if(o == null)
			retValue = false;
		else if(getClass() != o.getClass())
			retValue = false;
		else{
			BitmapRequest other = (BitmapRequest)o;
			if(!item.getImgId().equalsIgnoreCase(other.getItem().getImgId()))
				retValue = false;
		}
		return retValue;
	}
	@Override
	public String toString() {
		return "BMImageRequest BMImageMediaItem.ImgId=" + item.getImgId();
	}
	
}
