/*
 * Gives a view pager three pages of labels. Each page is a grid built when the pager asks for it,
 * filled from the .json names in one asset folder and kept in pages by position while it is
 * attached. A tapped label goes to whichever of the two list views the adapter was built with. The
 * icon bitmaps are the grids' own: destroyItem and onHide recycle those in the grids' image views,
 * and onShow has every live grid draw its icons again.
 */
package org.calmebex.instatextview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.lib.text.data.LabelItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The three pages of the label list (new year, love, label), each a grid of the labels in its
 * asset folder (see LabelItem). A tapped label goes to the list view that owns the pager.
 */
public class LabelPagerAdapter extends PagerAdapter {

	/**
	 * Page order is this array's order: page 0 is newyear and page 2 is label.
	 */
	private static final String[] FOLDERS = {"label/newyear", "label/love", "label/label"};

	private final Context context;
	/**
	 * Each constructor sets only one of these two fields, so one is always null.
	 */
	private BMListLabelView textListView;
	private org.calmebex.lib.label.edit.BMListLabelView labelListView;
	/**
	 * Holds only the grids now attached, keyed by page position, so onShow and onHide reach just
	 * those.
	 */
	private final SparseArray<GridView> pages = new SparseArray<>();

	/** Picked labels open in the list's label editor. */
	public LabelPagerAdapter(BMListLabelView listView) {
		this.context = listView.getContext();
		this.textListView = listView;
	}

	/** Picked labels go to the list's listener. */
	public LabelPagerAdapter(org.calmebex.lib.label.edit.BMListLabelView listView) {
		this.context = listView.getContext();
		this.labelListView = listView;
	}

	@Override
	public int getCount() {
		return FOLDERS.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView grid = new GridView(context);
		grid.setNumColumns(3);
		// The labels are read from the assets again each time a page is created.
		final LabelGridAdapter adapter = new LabelGridAdapter(loadLabels(FOLDERS[position]));
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// This position is the tapped cell in the grid, not the page position.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onLabelClick(adapter.labels.get(position));
			}
		});
		container.addView(grid);
		pages.put(position, grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		GridView grid = (GridView) object;
		// The icons are recycled before the grid is dropped, since nothing will show them again.
		releaseIcons(grid);
		pages.remove(position);
		container.removeView(grid);
	}

	private List<LabelItem> loadLabels(String folder) {
		List<LabelItem> labels = new ArrayList<>();
		try {
			// list can give null, which leaves the page empty.
			String[] names = context.getAssets().list(folder);
			if (names != null) {
				// Sorting fixes the grid order by file name, whatever order the assets come back
				// in.
				Arrays.sort(names);
				for (String name : names) {
					if (name.endsWith(".json")) {
						// Cutting the five characters of ".json" turns a01.json in label/love into
						// label/love/a01; files with other endings are skipped.
						labels.add(new LabelItem(context, folder + "/" + name.substring(0, name.length() - 5)));
					}
				}
			}
		} catch (IOException e) {
			// a missing folder gives an empty page
		}
		return labels;
	}

	private void onLabelClick(LabelItem label) {
		// The label-edit list is checked first, so it gets the label when it is set; otherwise the
		// text list shows a renderer with the default text.
		if (labelListView != null) {
			labelListView.notifyLabelSelected(label);
		} else if (textListView != null) {
			textListView.showLabel(label.createRenderer(context.getString(R.string.st_label_default_text)));
		}
	}

	/** The icons are decoded again when the list shows. */
	public void onShow() {
		// Refreshing each adapter makes the grid call getView again, and getView sets a new bitmap
		// from getIconBitmap.
		for (int i = 0; i < pages.size(); i++) {
			((BaseAdapter) pages.valueAt(i).getAdapter()).notifyDataSetChanged();
		}
	}

	/** A hidden list gives back its icons' memory. */
	public void onHide() {
		for (int i = 0; i < pages.size(); i++) {
			releaseIcons(pages.valueAt(i));
		}
	}

	public void onVisible() {
		onShow();
	}

	public void onInvisible() {
		onHide();
	}

	private static void releaseIcons(GridView grid) {
		// Only the child views now in the grid are reached; cells that are not on screen have no
		// view.
		for (int i = 0; i < grid.getChildCount(); i++) {
			// The cast holds because getView only ever makes ImageViews.
			ImageView icon = (ImageView) grid.getChildAt(i);
			Drawable drawable = icon.getDrawable();
			// The drawable is taken off before its bitmap is recycled, so the view is never left
			// drawing a recycled bitmap.
			icon.setImageDrawable(null);
			if (drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	private class LabelGridAdapter extends BaseAdapter {
		final List<LabelItem> labels;

		LabelGridAdapter(List<LabelItem> labels) {
			this.labels = labels;
		}

		public int getCount() {
			return labels.size();
		}

		public Object getItem(int position) {
			return labels.get(position);
		}

		public long getItemId(int position) {
			// The position is the id; labels don't change while a grid exists.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A reused cell is one of the ImageViews made below and only gets a new bitmap.
			ImageView icon = (ImageView) convertView;
			if (icon == null) {
				int size = (int) context.getResources().getDimension(R.dimen.st_label_icon_size);
				icon = new ImageView(context);
				// Fills the column's width, with a fixed height from the dimension resource.
				icon.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
				icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			icon.setImageBitmap(labels.get(position).getIconBitmap());
			return icon;
		}
	}
}
