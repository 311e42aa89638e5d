/*
 * Shows one colour swatch per entry of the shared ColorProvider, with a check icon on the selected
 * swatch. getView inflates or reuses a row and resets it through its holder, which recycles the
 * check bitmap and makes the background transparent. It then paints the swatch with the
 * ColorResource at that position. Holders are tracked, so recycleHolders can free every check
 * bitmap. setSelectedPosition calls it before notifyDataSetChanged so all rows bind again with the
 * new selection.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ColorResource;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class ColorAdapter extends BaseAdapter {
	private int selectedPosition = 0;
	/**
	 * This is a process-wide singleton, so every ColorAdapter lists the same colours in the same
	 * order.
	 */
	private ColorProvider provider;
	private List<ColorViewHolder> holders;
	private Context context;
	
	private static class ColorViewHolder {

		public View colorView;

		public ImageView checkIcon;

		/**
		 * The cast requires the check icon's drawable, if any, to be a BitmapDrawable.
		 */
		private void recycleImage(ImageView imageView) {
			if(imageView != null){
				Drawable draw = imageView.getDrawable();
				imageView.setImageBitmap(null);
				if(draw != null){
					BitmapDrawable bd = (BitmapDrawable)draw;
					bd.setCallback(null);
					Bitmap bmp = bd.getBitmap();
					if(bmp != null && !bmp.isRecycled()){
						bmp.recycle();
					}
				}
				
			}
		}

		public void recycle() {
			recycleImage(checkIcon);
			// Resets the swatch so a reused row does not keep the colour from its previous
			// position when no provider is set.
			colorView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public ColorAdapter(Context context) {
		provider = ColorProvider.getInstance(context);
		holders = new ArrayList<ColorViewHolder>();
		this.context = context;
	}
	
	/**
	 * Holders stay tagged on their views after the clear, so rows can still be reused.
	 */
	public void recycleHolders(){
		if(holders!=null&&holders.size()>0){
			for(int index=0;index<holders.size();index++){
			   holders.get(index).recycle();
			}
			holders.clear();
		}
	}

	// 总共的项的个数
	@Override
	public int getCount() {
		// A null provider counts as an empty list.
		return provider!=null?provider.getCount():0;
	}

	// 获取项
	@Override
	public Object getItem(int position) {
		return provider!=null?provider.getRes(position):null;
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
		ColorViewHolder holder = null;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// 根据自定义的Item布局加载布局
			view = LayoutInflater.from(context).inflate(
					R.layout.pc_common_collage_background_color_item_pro, parent, false);
			holder = new ColorViewHolder();
			// 从view中获取控件
			holder.checkIcon = (ImageView) view.findViewById(R.id.img_color);
			holder.colorView = (View) view.findViewById(R.id.ly_color);
			// 这个方法是将holder与view绑定在一起，存在view中。
			view.setTag(holder);
			holders.add(holder);
		} else {
			view = convertView;
			// 通过getTag()获取保存在view中的holder
			holder = (ColorViewHolder) view.getTag();
		}
		// A reused view without a ColorViewHolder tag yields null.
		if (holder == null)
			return null;
		holder.recycle();	
		if(provider!=null)
		  holder.colorView.setBackgroundColor(((ColorResource) provider.getRes(position)).getColor());		
		if (position == selectedPosition) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			// The check bitmap is decoded on each bind of the selected row and recycled on the
			// row's next bind.
			holder.checkIcon.setImageBitmap(BitmapLoader.decodeResource(context.getResources(),
					R.drawable.common_collage_bottombar_color_select));
		} else {
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}

		return view;

	}

	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Frees the check bitmaps first, so the old mark disappears when the rows bind again.
		recycleHolders();
		notifyDataSetChanged();
	}
}
