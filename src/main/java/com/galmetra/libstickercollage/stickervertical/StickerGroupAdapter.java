/*
 * List adapter for the sticker group tabs, backed by a NativeStickerSource. Each row shows the
 * group's icon and name, a highlight when it is the selected position, and new and lock badges.
 * Every ViewHolder that getView creates is kept in holders, so releaseHolders can recycle all icon
 * bitmaps; setSelectedPosition also calls it. VerStickerView uses the page helpers to map pager
 * pages to groups and to grid offsets.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

/**
 * 表情组适配器 ，控制表情组的显示 
 */
public class StickerGroupAdapter extends BaseAdapter {

	private NativeStickerSource dataSource;
	private List<ViewHolder> holders;
	private Context context;
	private int selectedPosition = 0;
	VerStickerView stickerView;

	public StickerGroupAdapter(Context context, VerStickerView stickerView, NativeStickerSource dataSource) {
		this.dataSource = dataSource;
		holders = new ArrayList<ViewHolder>();
		this.context = context;
		this.stickerView = stickerView;
	}

	public void releaseHolders() {
		for (ViewHolder h : holders) {
			h.recycle();
		}
		holders.clear();
	}

	@Override
	public int getCount() {
		return dataSource != null ? dataSource.getCount() : 0;
	}
	
	public StickerItem getGroup(int location){
		return dataSource != null ? dataSource.getSticker(location) : null ; 
	}

	@Override
	public Object getItem(int location) {
		return getGroup(location); 
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		ViewHolder h = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pc_view_sticker_group_item_pro, parent, false);

			h = new ViewHolder();

			h.image = (ImageView) convertView.findViewById(R.id.sticker_item_image);
			h.title = (TextView) convertView.findViewById(R.id.sticker_item_text);
			h.newBadge = (ImageView) convertView.findViewById(R.id.img_sticker_new);
			h.lockBadge = (ImageView) convertView.findViewById(R.id.img_sticker_lock);
			h.container = convertView.findViewById(R.id.sticker_item_layout);
			convertView.setTag(h);
			holders.add(h);
		} else {
			h = (ViewHolder) convertView.getTag();
			// A reused row recycles its old icon bitmap before the new one is bound.
			h.recycle();
		}

        if (selectedPosition == index) {
            h.container.setBackgroundColor(context.getResources().getColor(R.color.alpha_30_app_primary_color));
        } else {
            h.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

		if (dataSource != null) {
			// loadIcon receives both the image view and the new badge, and the bitmap it returns
			// is set directly on the image.
			h.image.setImageBitmap(dataSource.getSticker(index).loadIcon(h.image, h.newBadge));
			h.title.setText(dataSource.getSticker(index).getName());
		}

		if (dataSource.getSticker(index).isNew()) {
			h.newBadge.setVisibility(View.VISIBLE);
		} else {
			h.newBadge.setVisibility(View.GONE);
		}
		// 如果设置为锁，需要检测是否被解锁
		if (dataSource.getSticker(index).isLocked()) {
			// A group counts as unlocked once any string is stored under its name through
			// StickerConfigKeys.configKey; a null result keeps the lock badge shown.
			String pkgName = PreferenceUtils.getString(context, StickerConfigKeys.configKey, dataSource.getSticker(index).getName());
			if (pkgName == null) {
				h.lockBadge.setVisibility(View.VISIBLE);
			} else {
				h.lockBadge.setVisibility(View.GONE);
			}
		} else {
			h.lockBadge.setVisibility(View.GONE);
		}

		return convertView;
	}

	private static class ViewHolder {
		public ImageView image;
		public TextView title;
		public View container;
		public ImageView newBadge;
		public ImageView lockBadge;
		private void recycleImage(ImageView image) {
			if (image != null) {
				Drawable drawable = image.getDrawable();
				image.setImageBitmap(null);
				if (drawable != null) {
					// The cast expects every icon drawable to be a BitmapDrawable; any other type
					// throws ClassCastException.
					BitmapDrawable bd = (BitmapDrawable) drawable;
					bd.setCallback(null);
					Bitmap bm = bd.getBitmap();
					if (bm != null && !bm.isRecycled()) {
						bm.recycle(); // 通知底层系统立即回收内存
					}
				}
			}
		}
		public void recycle() {
			recycleImage(image);
		}
	}
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
        // Changing the selection recycles every tracked icon bitmap and empties holders, so all
        // rows reload their icons on the next rebind.
        releaseHolders();
		notifyDataSetChanged();
	}

    public int getGroupIndex(int pos) {
        return dataSource.findStickerIndex(pos);
    }

    public int calcPageIndex(StickerItem item, int i){
        // Grid offset for one page of this group, 8 per page past the group's first page: start
        // index 3 and page 5 give 4 * 2 * 2 = 16.
        return 4 * (i - item.getStartIndex()) * 2;
    }

    public int findPositionByName(String name) {
        // Empty or null names return -1 without asking the source.
        return (TextUtils.isEmpty(name)) ? -1 : dataSource.indexOfSticker(name);
    }
}
