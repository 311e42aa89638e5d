/*
 * Builds one sticker grid page per sticker category up front and hands those same views to a
 * ViewPager as it asks for pages. Each page is a GridView tagged with its type and backed by its
 * own StickerGridAdapter. Destroying a page or calling releaseViews recycles that grid's bitmaps
 * through releaseHolders. setItemClickListener installs one listener on all pages, which can read
 * the type from the clicked grid's tag.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.libcommoncollage.sticker.StickerManager.StickerType;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class StickerPagerAdapter extends PagerAdapter {
	private Context context;

	private List<GridView> gridViews;

	public StickerPagerAdapter(Context context) {
		this.context = context;

		gridViews = new ArrayList<GridView>();

		// Page index follows the constant's position among the types after STICKERALL: page 0 is
		// STICKER1 and page 8 is STICKER9.
		for (StickerType type : StickerType.values()) {
			if (type != StickerType.STICKERALL) {
				GridView gridView = (GridView) LayoutInflater.from(this.context).inflate(
						R.layout.pc_common_collage_sticker_pager_gridview_pro, null, false);
				gridView.setTag(type);

				StickerGridAdapter gridAdapter = new StickerGridAdapter(this.context);
				gridAdapter.setType(type);

				gridView.setAdapter(gridAdapter);

				gridViews.add(gridView);
			}
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in gridViews, so instantiateItem can add it back later; only its bitmaps
		// are recycled, and its cells reload when shown again.
		GridView gv = gridViews.get(position);
		if (gv != null) {
			StickerGridAdapter gridAdapter = (StickerGridAdapter) gv.getAdapter();
			if (gridAdapter != null) {
				gridAdapter.releaseHolders();
			}
		}
		container.removeView(gv);
	}
	
	/**
	 * Afterwards the list is empty and getCount returns zero, so no page can be shown again from
	 * this adapter.
	 */
	public void releaseViews() {
		if (gridViews != null && gridViews.size() > 0) {
			for (int i=0; i<gridViews.size(); i++) {
				GridView gv = gridViews.get(i);
				if (gv != null) {
					StickerGridAdapter gridAdapter = (StickerGridAdapter) gv.getAdapter();
					if (gridAdapter != null) {
						gridAdapter.releaseHolders();
					}
				}
			}
			gridViews.clear();
		}
	}

	@Override
	public int getCount() {
		return (gridViews != null && gridViews.size() >= 0) ? gridViews.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
		// is called.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view object is added each time, so destroyItem must have removed it first; a
		// view cannot be added while it still has a parent.
		container.addView(gridViews.get(position));
		return gridViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity comparison is
		// enough.
		return view == object;
	}

	/**
	 * Reaches only the pages that exist at the time of the call; after releaseViews there are
	 * none.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		if (gridViews != null && gridViews.size() > 0) {
			for (int i = 0; i < gridViews.size(); i++) {
				GridView gv = gridViews.get(i);
				if (gv != null) {
					gv.setOnItemClickListener(listener);
				}
			}
		}
	}
}
