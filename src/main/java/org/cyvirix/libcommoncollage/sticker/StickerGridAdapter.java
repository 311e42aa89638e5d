/*
 * Binds sticker thumbnails into grid cells for one sticker category at a time. The list comes from
 * StickerManager's per-type cache, and a check mark is shown on cells whose item is in the shared
 * StickerSelection. Each inflated cell's holder is also kept in a list, so releaseHolders can
 * later recycle the bitmaps of every cell this adapter created. Rebinding a cell first drops and
 * recycles the bitmaps it showed before.
 */
package org.cyvirix.libcommoncollage.sticker;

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

import org.cyvirix.libcommoncollage.sticker.StickerManager.StickerType;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class StickerGridAdapter extends BaseAdapter {

	/**
	 * Defaults to the first category, so the constructor loads that list before any setType call.
	 */
	private StickerType selectedType = StickerType.STICKER1;

	private Context context;

	private StickerListProvider stickerSet;

	private List<StickerViewHolder> holders;

	/**
	 * Swaps the backing list to the cached provider for the new type. No notifyDataSetChanged is
	 * made here, so a change after the grid has drawn shows only when the grid next asks for
	 * views.
	 */
	public void setType(StickerType selectedType) {
		this.selectedType = selectedType;
		stickerSet = StickerManager.getStickers(this.context, this.selectedType);
	}

	public StickerGridAdapter(Context context) {
		this.context = context;
		holders = new ArrayList<StickerViewHolder>();
		stickerSet = StickerManager.getStickers(this.context, this.selectedType);
	}
	
	/**
	 * Recycles the bitmaps of every holder created so far and forgets them. The cell views stay
	 * tagged with their holders, so a later getView on one finds empty images and loads them
	 * again.
	 */
	public void releaseHolders() {
		if (this.holders != null && this.holders.size() > 0) {
			for (int i=0; i<this.holders.size(); i++) { 
				StickerViewHolder holder = this.holders.get(i);
				holder.recycle();
			}
			this.holders.clear();
		}
	}

	@Override
	public int getCount() {
		return stickerSet != null ? stickerSet.getCount() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Per-cell view references, stored as the cell's tag so a reused view skips the findViewById
	 * lookups.
	 */
	private static class StickerViewHolder {
		public ImageView iconView;

		public ImageView checkView;
		public View checkContainer;
		
		/**
		 * Clears the view before recycling the bitmap it showed, so the view never draws a
		 * recycled bitmap. The cast expects a BitmapDrawable, which is what setImageBitmap
		 * produces.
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
			recycleImage(this.iconView);
			recycleImage(this.checkView);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StickerViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pc_common_collage_sticker_item_pro, parent, false);
			holder = new StickerViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_item);
			holder.checkView = (ImageView) convertView.findViewById(R.id.stickerCheck);
			holder.checkContainer = convertView.findViewById(R.id.ly_stickerCheck);

			convertView.setTag(holder);
			
			// Kept here so releaseHolders can reach cells the grid still holds.
			holders.add(holder);
		} else {
			holder = (StickerViewHolder) convertView.getTag();
		}
		
		// Frees the previous item's bitmaps before loading the new ones, so a reused cell does not
		// keep both.
		holder.recycle();
		
		ResourceItem resource = stickerSet.getRes(position);
		if (stickerSet != null) {
			holder.iconView.setImageBitmap(resource.getIconBitmap());
			// Each cell decodes its own copy of the check mark, because recycle frees whatever
			// bitmap the view shows.
			holder.checkView.setImageBitmap(BitmapLoader.decodeResource(context.getResources(), R.drawable.common_collage_sticker_selected));
		}

		// Membership is decided by contains, so it follows the equals of the ResourceItem
		// instances in the shared selection.
		List<ResourceItem> selectedStickers = StickerSelection.getInstance().getSelected();
		// A null or empty selection hides the mark, exactly as for an item that is not selected.
		if (selectedStickers != null && selectedStickers.size() > 0) {
			if (selectedStickers.contains(resource)) {
				holder.checkView.setVisibility(View.VISIBLE);
				holder.checkContainer.setVisibility(View.VISIBLE);
			} else {
				holder.checkView.setVisibility(View.INVISIBLE);
				holder.checkContainer.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.checkView.setVisibility(View.INVISIBLE);
			holder.checkContainer.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
