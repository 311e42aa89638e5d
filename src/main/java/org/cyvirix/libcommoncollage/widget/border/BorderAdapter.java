/*
 * Fills a horizontal list with frame border thumbnails from a FrameBorderProvider and marks the
 * single selected position with a check image. Each inflated cell's holder is kept so
 * releaseHolders can recycle every bitmap it loaded, and each rebind first recycles the cell's old
 * bitmaps. Changing the selection recycles all held bitmaps and asks the list to redraw, so
 * visible cells reload their images.
 */
package org.cyvirix.libcommoncollage.widget.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;

import com.galmetra.libbecommoncollage.widget.frame.FrameBorderProvider;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class BorderAdapter extends BaseAdapter {
	private FrameBorderProvider	repository;

	/**
	 * Index of the marked item; a value outside 0 to count minus one marks no cell.
	 */
	private int					selectedIndex	= 0;
	private Context				context;
	
	private List<BorderViewHolder> holders;

	public BorderAdapter(Context context) {
		repository = new FrameBorderProvider(context);
		this.holders = new ArrayList<BorderViewHolder>();
		this.context = context;
	}
	
	public void releaseHolders() {
		if (this.holders != null && this.holders.size() > 0) {
			for (int i=0; i<this.holders.size(); i++) {
				BorderViewHolder holder = this.holders.get(i);
				holder.recycle();
			}
			this.holders.clear();
		}
	}
	

	@Override
	public int getCount() {
		return repository != null ? repository.getCount() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Items are the provider's resources, looked up by position on each call.
		return repository != 	null ? repository.getRes(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static class BorderViewHolder {
		public ImageView mainImage;
		public ImageView iconImage;

		/**
		 * Clears the view before recycling its bitmap; the cast expects the BitmapDrawable that
		 * setImageBitmap produces.
		 */
		private void recycleImage(ImageView v) {
			if (v != null) {
				Drawable d = v.getDrawable();
				v.setImageBitmap(null);
				if (d != null) {
					BitmapDrawable bd = (BitmapDrawable) d;
					bd.setCallback(null);
					Bitmap bmp = bd.getBitmap();
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				}
			}
		}
		
		public void recycle() {
			recycleImage(this.mainImage);
			recycleImage(this.iconImage);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BorderViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pc_common_collage_border_item_pro, parent,
					false);
			holder = new BorderViewHolder();
			holder.mainImage = (ImageView) convertView.findViewById(R.id.img_main);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.img_icon);
			convertView.setTag(holder);
			
			this.holders.add(holder);
		} else {
			holder = (BorderViewHolder) convertView.getTag();
		}

		// Covers a reused view that carries no holder tag.
		if (holder == null) {
			return null;
		}
		
		// Drops the previous item's bitmaps before this position's bitmaps are loaded.
		holder.recycle();

		if (repository != null) {
			holder.mainImage.setImageBitmap(repository.getRes(position).getIconBitmap());
		}

		// Only the selected row shows the mark: with selectedIndex 3, position 3 shows it and
		// every other position hides it.
		if (position == selectedIndex) {
			if (selectedIndex >= 0) {
				holder.iconImage.setVisibility(View.VISIBLE);
				// Decoded per cell, because recycling a holder frees whatever bitmap its views
				// show.
				holder.iconImage.setImageBitmap(BitmapLoader.decodeResource(this.context.getResources(), R.drawable.common_collage_border_selected));
			}
		} else {
			holder.iconImage.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Recycles before notifying, so every cell reloads through getView with the new mark.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		releaseHolders();
		notifyDataSetChanged();
	}
}
