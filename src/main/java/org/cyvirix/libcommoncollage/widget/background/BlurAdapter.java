/*
 * Shows one thumbnail per entry of an integer-keyed path map and marks the selected row with an
 * icon for the current blur level. getView inflates or reuses a row, has its holder free the old
 * bitmaps, then loads the thumbnail from BitmapCache using the path stored under the row's
 * position. Each new holder is also kept in a list, so recycleHolders can free every tracked
 * bitmap at once. setSelectedPosition does that before notifyDataSetChanged, so visible rows bind
 * again. The blur level is read from the shared BackgroundSelection instance, not stored here.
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
import org.calmebex.lib.storage.BitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class BlurAdapter extends BaseAdapter {
	/**
	 * Row that shows the blur icon; it starts at 0, so the first row is marked before any choice
	 * is made.
	 */
	private int selectedPosition = 0;
	/**
	 * Every holder built by getView is added here, so recycleHolders can reach rows that are off
	 * screen; only recycleHolders empties it.
	 */
	private List<BlurViewHolder> holders = new ArrayList<BlurViewHolder>();
	private Context context;
	/**
	 * The map is read with the adapter position as the key, so keys are expected to run from 0 to
	 * size-1.
	 */
	private Map<Integer,String> imagePaths;
	
	private static class BlurViewHolder {

		public ImageView imageView;

		public ImageView iconView;

		/**
		 * Removes the drawable from the view and recycles its bitmap so the memory is freed at
		 * once; the cast requires any drawable set here to be a BitmapDrawable.
		 */
		private void recycleImage(ImageView imageView) {
			if(imageView != null){
				Drawable draw = imageView.getDrawable();
				// The image is cleared before the bitmap is recycled, so the view never draws a
				// recycled bitmap.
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
			recycleImage(imageView);
			recycleImage(iconView);
		}
	}

	public BlurAdapter(Context context,Map<Integer,String> imagePaths) {
		this.context = context;
		this.imagePaths = imagePaths;
	}
	
	/**
	 * Frees the bitmaps of every tracked holder and then forgets them; the holders stay tagged on
	 * their views, so getView can still reuse those rows.
	 */
	public void recycleHolders(){
		if(holders != null && holders.size() > 0){
			for(int i = 0;i<holders.size();i++){
				holders.get(i).recycle();
			}
			holders.clear();
		}
	}

	// 总共的项的个数
	@Override
	public int getCount() {
		// A null map counts as empty, so the list shows no rows.
		return imagePaths!=null?imagePaths.size():0;
	}

	// 获取项
	@Override
	public Object getItem(int position) {
		return imagePaths!=null?imagePaths.get(position):null;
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
		BlurViewHolder holder = null;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// 根据自定义的Item布局加载布局
			view = LayoutInflater.from(context).inflate(
					R.layout.pc_common_collage_background_blur_item_pro, parent, false);
			holder = new BlurViewHolder();
			// 从view中获取控件
			holder.imageView = (ImageView) view.findViewById(R.id.img_main);
			holder.iconView = (ImageView) view.findViewById(R.id.img_icon);
			// 这个方法是将holder与view绑定在一起，存在view中。
			view.setTag(holder);
			holders.add(holder);
		} else {
			view = convertView;
			// 通过getTag()获取保存在view中的holder
			holder = (BlurViewHolder) view.getTag();
		}
		// A reused view without a BlurViewHolder tag yields null.
		if (holder == null)
			return null;

		// Clears both images left from the previous binding, on new and reused rows alike, before
		// new ones are set.
		holder.recycle();
		if(imagePaths!=null)
		   holder.imageView.setImageBitmap(loadBitmap(position));		   
		//判断高斯模糊效果所选择的模糊级别
		if (position == selectedPosition) {
			// A repeat count of 0 or less skips this block, so the icon keeps its old visibility
			// but has no image, because recycle cleared it.
			int blurCountIdx = BackgroundSelection.getInstance().getRepeatCount();
			if (blurCountIdx >= 1) {				
				holder.iconView.setVisibility(View.VISIBLE);
				// For example, a count of 3 selects the blur3 drawable, which is decoded again on
				// each bind.
				int resId = getBlurResId(blurCountIdx);				
				holder.iconView.setImageBitmap(BitmapLoader.decodeResource(context.getResources(),
						resId));
			}
		} else { //未选中时，去除选中状态
			holder.iconView.setVisibility(View.INVISIBLE);
		}

		return view;

	}
	
	/**
	 * A null or empty map returns null, which leaves the thumbnail blank; a key missing from the
	 * map passes null to BitmapCache.get.
	 */
	private Bitmap loadBitmap(int position){
		if(imagePaths!=null&&imagePaths.size()>0){
			return BitmapCache.get(imagePaths.get(position));			
		}
		return null;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Frees the tracked bitmaps before the notify, so each row reloads its images through
		// getView with the new selection.
		recycleHolders();
		notifyDataSetChanged();
	}
	
	/**
	 * Levels 1 to 4 each have their own icon; any other value, such as 0 or 7, falls back to the
	 * level-1 icon.
	 */
	private int getBlurResId(int blurCountIdx){
		int resId = 0;
		switch (blurCountIdx) {
		case 1:
			resId = R.drawable.common_collage_bottombar_blur1;
			break;
        case 2: 
        	resId = R.drawable.common_collage_bottombar_blur2;
			break;           
        case 3: 
        	resId = R.drawable.common_collage_bottombar_blur3;
			break;          
        case 4: 
        	resId = R.drawable.common_collage_bottombar_blur4;
			break;
		default:
			resId = R.drawable.common_collage_bottombar_blur1;
			break;
		}
		
		return resId;
	}
}
