/*
 * Shows the filter list in a horizontal strip with a return button and explicit teardown. The
 * constructor decodes a thumbnail from a bundled asset, then inflates the layout and builds the
 * list. A tap on the return area calls onReturn4 on the listener set through
 * setOnFreedomFilterAllStyleListener. release drops the view, adapter and filter list references
 * and recycles the adapter's bitmaps.
 */
package com.galmetra.libfreecollage.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

import com.galmetra.libsquare.background.FilterList;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.instafilter.activity.part.FilterViewScrollSelectorBase;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewSelectorFilterAll extends FilterViewScrollSelectorBase
{
	FilterList filterAdapter;
	private FrameLayout returnLayout;
	private Bitmap thumbnail;

	public ViewSelectorFilterAll(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		filterAdapter = new FilterList(context);

		AssetManager assetManager = context.getAssets();
		InputStream istr;
		try
		{
			// If the asset cannot be opened, the stack trace is printed and thumbnail stays null,
			// so entries get a null source.
			istr = assetManager.open("img_filter.png");
			thumbnail = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_sel_filter_all_pro, this, true);
		listView = (StWBHorizontalListView) findViewById(R.id.horizontalListView2);
		// Runs after the asset decode, so every entry built here shares the loaded thumbnail.
		setDataAdapter(filterAdapter);

		// The return area must exist in the inflated layout, since it is used without a null
		// check.
		returnLayout = (FrameLayout) findViewById(R.id.ly_return);
		returnLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (styleListener != null)
					{
						styleListener.onReturn4();
					}
				}
			});
	}

	public interface OnReturnClickListener
	{
		void onReturn4();
	}

	/**
	 * Clicks on the return area are ignored while this is null.
	 */
	private OnReturnClickListener styleListener;

	public void setOnFreedomFilterAllStyleListener(OnReturnClickListener fp_styleListener)
	{
		styleListener = fp_styleListener;
	}

	public void setSrcBitmap(Bitmap src)
	{
		// Replaces the asset thumbnail, but entries receive it only when setDataAdapter runs
		// again.
		thumbnail = scaleAndCropSquare(src, 130);
	}

	// Scales so the shorter side equals size and crops the centered square;
	// a bitmap not larger than size on both sides is returned unchanged.
	public static Bitmap scaleAndCropSquare(Bitmap src, int size)
	{
		if (src == null || size <= 0)
			return null;

		int w = src.getWidth();
		int h = src.getHeight();

		// If either side is at or below size, src itself is returned, so the result may not be
		// square.
		if (w <= size || h <= size)
			return src;

		int scaledWidth = 0;
		int scaledHeight = 0;
		int cropPosX = 0;
		int cropPosY = 0;

		int maxSize = Math.max(w, h);
		int minSize = Math.min(w, h);
		// Truncating division: a 300x600 source with size 130 gives 130*600/300 = 260, so the
		// scaled bitmap is 130x260.
		int scaledSize = size * maxSize / minSize;
		if (w > h)
		{
			scaledWidth = scaledSize;
			scaledHeight = size;
		} else
		{
			scaledWidth = size;
			scaledHeight = scaledSize;
		}

		Bitmap scaledBmp = null;
		try
		{
			scaledBmp = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
			cropPosX = (scaledWidth - size) / 2;
			// For 130x260 the crop starts at x = 0 and y = (260-130)/2 = 65, keeping the vertical
			// middle.
			cropPosY = (scaledHeight - size) / 2;
		} catch (Exception ex)
		{
			return null;
		}

		Bitmap cropBmp = null;
		try
		{
			cropBmp = Bitmap.createBitmap(scaledBmp, cropPosX, cropPosY, size, size);
			// Only the intermediate is recycled; an exception in either step makes the method
			// return null.
			scaledBmp.recycle();
		} catch (Exception ex)
		{
			return null;
		}

		return cropBmp;
	}

	@Override
	public void setDataAdapter(ImageBgResourceManager srcAdapter)
	{
		int count = srcAdapter.getCount();
		FilterRes resourceItems[] = new FilterRes[count];

		for (int i = 0; i < count; i++)
		{
			resourceItems[i] = (FilterRes) srcAdapter.getRes(i);
			resourceItems[i].setSRC(thumbnail);
		}

		if (listAdapter != null)
			listAdapter.recycleBitmaps();

		listAdapter = null;
		listAdapter = new ResourceSelectAdapter(getContext(), resourceItems);

		listAdapter.setItemLayout(150, 60, 45);

		// listView is used here without a null check, so setDataAdapter must not be called after
		// release.
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
		listAdapter.setTextColor(Color.WHITE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long id)
	{
		// listAdapter is null after release, so this must not run after it.
		ResourceItem res = listAdapter.getItem(position);
		if (resourceChangedListener != null)
			resourceChangedListener.onResourceChanged(res, "", listAdapter.getCount(), position);
	}

	public void release()
	{
		if (filterAdapter != null)
		{
			filterAdapter = null;
		}
		if (listView != null)
		{
			// Detaching first leaves the list without the adapter whose bitmaps are recycled next.
			listView.setAdapter(null);
			listView = null;
		}

		if (listAdapter != null)
			listAdapter.recycleBitmaps();

		listAdapter = null;
	}
}
