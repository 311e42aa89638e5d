/*
 * Lists background images from one of three providers chosen by a source type and puts a check
 * mark on the selected item. getView inflates or reuses a row, has its holder recycle the previous
 * bitmaps, then shows the provider's icon bitmap for that position. Each new holder is tracked, so
 * recycleHolders can free all bitmaps at once. setSelectedPosition calls it before
 * notifyDataSetChanged so rows bind again with the new mark.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * 背景图片适配器
 *
 */
public class ImageAdapter extends BaseAdapter {

	private ImageBgResourceManager provider;
	private int selectedPosition = 0;
	private Context context;

	/**
	 * Fixed in the constructor: 1 selects TitleBackgroundSet1, 2 selects ScaleBackgroundSet, and
	 * any other value selects TitleBackgroundSet2.
	 */
	private int sourceType = 1;
	private List<ImageViewHolder> holders = new ArrayList<ImageViewHolder>();

	private static class ImageViewHolder {

		public ImageView imageView;

		public ImageView iconView;

		/**
		 * The cast requires any drawable set on these views to be a BitmapDrawable.
		 */
		private void recycleImage(ImageView imageView) {
			if (imageView != null) {
				Drawable draw = imageView.getDrawable();
				imageView.setImageBitmap(null);
				if (draw != null) {
					BitmapDrawable bd = (BitmapDrawable) draw;
					bd.setCallback(null);
					Bitmap bmp = bd.getBitmap();
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				}

			}
		}

		public void recycle() {
			recycleImage(imageView);
			recycleImage(iconView);
		}
	}

	/**
	 * 构造函数
	 */
	public ImageAdapter(Context context, int sourceType) {
		this.context = context;
		this.sourceType = sourceType;
		// For example, sourceType 0 and sourceType 3 both reach the last branch and share
		// TitleBackgroundSet2.
		if (this.sourceType == 1) {
			provider = TitleBackgroundSet1.getInstance(context);
		} else if (this.sourceType == 2) {
			provider = ScaleBackgroundSet.getInstance(context);
		} else {
			provider = TitleBackgroundSet2.getInstance(context);
		}
	}

	/**
	 * The holders stay tagged on their views after the clear, so those rows can still be reused.
	 */
	public void recycleHolders() {
		if (holders != null && holders.size() > 0) {
			for (int index = 0; index < holders.size(); index++) {
				holders.get(index).recycle();
			}
			holders.clear();
		}
	}

	// 总共的项的个数
	@Override
	public int getCount() {
		return provider != null ? provider.getCount() : 0;
	}

	// 获取项
	@Override
	public Object getItem(int position) {
		return provider != null ? provider.getRes(position) : null;
	}

	// 获取项的id
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 获取每一项显示的view
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ImageViewHolder holder = null;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// 根据自定义的Item布局加载布局
			view = LayoutInflater
					.from(context)
					.inflate(
							R.layout.pc_common_collage_background_image_item_pro,
							parent, false);
			holder = new ImageViewHolder();
			// 从view中获取控件
			holder.imageView = (ImageView) view.findViewById(R.id.img_main);
			holder.iconView = (ImageView) view.findViewById(R.id.img_icon);

			// 这个方法是将holder与view绑定在一起，存在view中。
			view.setTag(holder);
			holders.add(holder);
		} else {
			view = convertView;
			// 通过getTag()获取保存在view中的holder
			holder = (ImageViewHolder) view.getTag();
		}
		// A reused view without an ImageViewHolder tag yields null.
		if (holder == null)
			return null;
		holder.recycle();
		// The getRes result is dereferenced directly, so the provider must return an item for
		// every position below getCount.
		if(provider!=null)
		  holder.imageView.setImageBitmap(provider.getRes(position)
				  .getIconBitmap());
		
		if (position == selectedPosition) {
			// Row positions are never negative, so a selection of -1 matches no row and every row
			// takes the else branch with its icon hidden.
			if (selectedPosition >= 0) {
				holder.iconView.setVisibility(View.VISIBLE);
				// The check bitmap is decoded again on each bind and recycled on the row's next
				// bind.
				holder.iconView.setImageBitmap(BitmapLoader.decodeResource(context
						.getResources(),
						R.drawable.common_collage_bottombar_checked));
			}
		} else {
			holder.iconView.setVisibility(View.INVISIBLE);
		}

		return view;

	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Frees the tracked bitmaps first, so the old check mark is cleared when rows bind again.
		recycleHolders();
		notifyDataSetChanged();
	}

}
