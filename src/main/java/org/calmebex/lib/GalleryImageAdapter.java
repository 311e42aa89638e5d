/*
 * Feeds a Gallery one bordered image view per palette color, painting each view's background with
 * the color at its position.
 */
package org.calmebex.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import org.calmebex.lib.color.ColorPalette;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.view.image.StBorderImageView;

public class GalleryImageAdapter extends BaseAdapter {
	/**
	 * Both stay 0 until setItemSize runs, and new views take whatever size is set then.
	 */
	private int itemWidth = 0;
	private int itemHeight = 0;
	private Context context;

	public GalleryImageAdapter(Context c) {
		context = c;
	}

	/**
	 * Takes sizes in dp and stores them in pixels.
	 */
	public void setItemSize(int width, int height) {
		itemWidth = DisplayUtils.dip2px(context, width);
		itemHeight = DisplayUtils.dip2px(context, height);
	}

	@Override
	public int getCount() {
		return ColorPalette.colorCount;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both just the position, which indexes the palette color.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StBorderImageView iv;
		if (convertView == null) {
			iv = new StBorderImageView(context);
			iv.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
		} else {
			// A recycled view keeps its old layout params, so a later setItemSize only reaches
			// newly created views.
			iv = (StBorderImageView) convertView;
		}

		iv.setBackgroundColor(ColorPalette.getColor(position));
		return iv;
	}

}
