/*
 * Grid adapter that holds a flat list of StickerResource items copied from StickerLibrary objects
 * and shows each one's icon bitmap in an inflated cell. bindContext must be called before any
 * getView call, because it sets the inflation context and the cell height. Each holder keeps the
 * bitmap it displays, and the adapter recycles that bitmap both when the cell is reused and in
 * clearAll.
 */
package com.smart.libsticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smart.libsticker.R;
import com.smart.libsticker.sticker.StickerLibrary;
import com.smart.libsticker.sticker.StickerResource;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ImageResource;

public class IconGridAdapter extends BaseAdapter {

	/**
	 * Per-cell view references plus the bitmap now shown, kept so that bitmap can be recycled
	 * later.
	 */
	public final class ViewHolder {
		public ImageView icon;
		public Bitmap bitmap;
		public FrameLayout frame;
	}

	private Context context;

	List<StickerResource> stickers = new ArrayList<StickerResource>();

	/**
	 * Every holder created so far, kept so clearAll can release their bitmaps; only clearAll
	 * removes entries.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	int itemSize;

	public IconGridAdapter() {
		super();
	}

	public void bindContext(Context context) {
		this.context = context;
		// Cell height is the screen width minus 3px, divided by 4 with integer division: a 1080px
		// screen gives (1080 - 3) / 4 = 269px.
		itemSize = (DisplayUtils.screenWidthPx(context) - 3) / 4;
	}

	/**
	 * Appends rather than replaces, so adding the same library twice lists its stickers twice;
	 * nothing notifies the grid, so call this before setAdapter.
	 */
	public void addStickers(StickerLibrary sticker) {
		int stickerCount = sticker.getStickerCount();
		for (int i = 0; i < stickerCount; i++) {
			StickerResource resource = sticker.getSticker(i);
			stickers.add(resource);
		}
	}

	@Override
	public int getCount() {
		return stickers == null ? 0 : stickers.size();
	}

	@Override
	public Object getItem(int position) {
		return stickers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	/**
	 * Afterwards the adapter has no items and every tracked bitmap has been recycled; each
	 * ImageView is cleared first so no view keeps drawing a recycled bitmap.
	 */
	public void clearAll() {
		if (stickers != null) {
			stickers.clear();
		}
		for (int i = 0; i < holders.size(); i++) {
			ViewHolder holder = holders.get(i);
			holder.icon.setImageBitmap(null);
			if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		holders.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.st_sticker_lib_icon_grid_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.frame = (FrameLayout) convertView
					.findViewById(R.id.FrameLayout1);
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A reused cell releases its previous bitmap before loading the new one, so each cell
			// holds at most one icon bitmap.
			holder.icon.setImageBitmap(null);
			if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		ImageResource sticker = stickers.get(position);
		// Only the frame height is set; the width comes from the grid's column layout.
		holder.frame.getLayoutParams().height = itemSize;
		holder.bitmap = sticker.getIconBitmap();
		holder.icon.setImageBitmap(holder.bitmap);
		holder.icon.invalidate();
		return convertView;
	}

}
