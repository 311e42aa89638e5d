/*
 * Shows the filter list in a horizontal strip, with each entry given a square thumbnail of the
 * source image. The constructor inflates the layout, finds the list view and passes the filter
 * list to setDataAdapter. setDataAdapter wraps every entry in a fresh select adapter, and taps are
 * forwarded to the resource-changed listener. setSrcBitmap only stores the thumbnail, so entries
 * pick it up on the next setDataAdapter call.
 */
package com.galmetra.libfreecollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewSelectorFilter extends FilterViewScrollSelectorBase{
	
	FilterList filterAdapter;
	/**
	 * Null until setSrcBitmap runs, so entries built by the constructor receive a null source.
	 */
	private Bitmap thumbnail;
	public ViewSelectorFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterAdapter = new FilterList(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_sel_filter_pro, this,true);
		listView = (StWBHorizontalListView) findViewById(R.id.horizontalListView2);
		setDataAdapter(filterAdapter);
	}
	
	public void setSrcBitmap(Bitmap src)
	{
		thumbnail = scaleAndCropSquare(src,130);
	}
	
	// Scales so the shorter side equals size and crops the centered square;
	// a bitmap not larger than size on both sides is returned unchanged.
	public static Bitmap scaleAndCropSquare(Bitmap src, int size)
	{
		if(src==null || size<=0)
			return null;
		
		int w = src.getWidth();
		int h = src.getHeight();
		
		// Returns src itself when either side is at most size, so a 200x100 source with size 130
		// comes back unscaled and not square.
		if(w<=size || h<=size)
			return src;
		
		int scaledWidth = 0;
		int scaledHeight = 0;
		int cropPosX = 0;
		int cropPosY = 0;
		
		int maxSize = Math.max(w, h);
		int minSize = Math.min(w, h);
		// The longer side is scaled in proportion with truncation: a 400x300 source with size 130
		// gives 130*400/300 = 173, so 173x130.
		int scaledSize = size * maxSize / minSize;
		if(w>h)
		{
			scaledWidth = scaledSize;
			scaledHeight = size;
		}
		else
		{
			scaledWidth = size;
			scaledHeight = scaledSize;			
		}

		Bitmap scaledBmp = null;
		try {
			scaledBmp = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
			// Centers the crop; for 173x130 that is x = (173-130)/2 = 21 and y = 0.
			cropPosX = (scaledWidth-size)/2;
			cropPosY = (scaledHeight-size)/2;
		}
		catch (Exception ex)
		{
			return null;
		}
		
		Bitmap cropBmp = null;
		try {
			cropBmp = Bitmap.createBitmap(scaledBmp, cropPosX, cropPosY, size, size);
			// The intermediate scaled bitmap is freed once the crop exists; the caller owns only
			// the returned one.
			scaledBmp.recycle();
		}
		catch (Exception ex)
		{
			return null;
		}
		
		return cropBmp;
	}
	
	@Override
	public void setDataAdapter(ImageBgResourceManager srcAdapter) {
		int count = srcAdapter.getCount();
		FilterRes resourceItems[] = new FilterRes[count];
		
		for(int i=0; i<count; i++)
		{
			// Every resource must be a FilterRes or the cast throws. All items share the same
			// thumbnail bitmap instance.
			resourceItems[i] = (FilterRes) srcAdapter.getRes(i);
			resourceItems[i].setSRC(thumbnail);
		}
		
		// Bitmaps held by the previous adapter are recycled before it is replaced.
		if(listAdapter!=null)
			listAdapter.recycleBitmaps();
		
		listAdapter = null;
		listAdapter = new ResourceSelectAdapter(getContext(), resourceItems);

		listAdapter.setItemLayout(120, 62, 62);
		
		// listView is null if the inflated layout lacks that id; the adapter is then built but not
		// shown.
		if (listView != null)
		{
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(this);
			listAdapter.setTextColor(Color.WHITE);
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long id)
	{
		// The listener receives the tapped item, an empty string, the item count and the position;
		// without a listener the tap does nothing.
		ResourceItem res = listAdapter.getItem(position);
		if (resourceChangedListener != null)
			resourceChangedListener.onResourceChanged(res,"", listAdapter.getCount(), position);
	}
}
