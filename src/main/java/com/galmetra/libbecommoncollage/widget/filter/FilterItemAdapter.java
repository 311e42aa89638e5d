/*
 * Feeds filter thumbnails to a list. Each row holds a main icon, a selection overlay, a check
 * image and two text views. getView loads the icon asynchronously and tags the row with its item
 * so that a late callback cannot draw into a row that was reused. It also records which row is
 * selected and maps each position to its current view. Through that map, setSelectedPosition can
 * move the highlight straight between visible rows without rebinding the list. clearHolders
 * recycles the bitmaps of every holder this adapter has created.
 */
package com.galmetra.libbecommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class FilterItemAdapter extends BaseAdapter {
	private ResourceItem[] items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Every holder ever created, kept so that clearHolders can reach rows the list no longer
	 * shows.
	 */
	private List<ViewHolder> holders = new ArrayList<FilterItemAdapter.ViewHolder>();
	private int selectedPosition = 0;
	/**
	 * Views of the row now showing the selection; setSelectedPosition hides them before it marks a
	 * new row.
	 */
	ImageView selectedImage;
	private ImageView selectedCheck;
	private TextView selectedText;
	
	public FilterItemAdapter(Context context, ResourceItem[] items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		// A position with no cached view only updates selectedPosition, and getView applies it
		// when that row is next bound.
		View selectedView = viewCache.get(position);
		if(selectedView != null) {
			ViewHolder holder = (ViewHolder) selectedView.getTag();
			ImageView mainImage = holder.selectImage;
			ImageView mainCheck = holder.checkImage;
			TextView mainText = holder.selectedText;
			// Example: with row 2 highlighted, a tap on row 5 hides row 2's overlay, check and
			// text, then shows row 5's; a tap on the already highlighted row skips the hiding and
			// shows the same views again.
			if(mainImage != this.selectedImage) {
				if(this.selectedImage != null) {
					selectedImage.setVisibility(View.INVISIBLE);
					selectedImage.invalidate();
					selectedCheck.setVisibility(View.INVISIBLE);
					selectedCheck.invalidate();
					selectedText.setVisibility(View.INVISIBLE);
					selectedText.invalidate();
				}
				this.selectedImage = mainImage;
				this.selectedCheck = mainCheck;
				this.selectedText = mainText;
			}
			if( selectedImage != null) {
				selectedImage.setVisibility(View.VISIBLE);
				selectedImage.invalidate();
				selectedCheck.setVisibility(View.VISIBLE);
				selectedCheck.invalidate();
				selectedText.setVisibility(View.VISIBLE);
				selectedText.invalidate();
			}
		}
	}
	
	public void clearHolders() {
		for(int i = 0; i < holders.size(); i++) {
			holders.get(i).recycle();
		}
		holders.clear();
	}
	
	@Override
	public int getCount() {
		// A null item array gives an empty list.
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items[position] : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}
	
	private  static  class ViewHolder {
		public ImageView mainImage;
		public ImageView selectImage;
		public TextView nameText;
		public ImageView checkImage;
		public TextView selectedText;
		
		private void recycleImage(ImageView v) {
			if(v != null) {
				Drawable d = v.getDrawable();
				v.setImageBitmap(null);
				if(d != null) {
					// The cast expects every drawable set on these images to be a BitmapDrawable.
					BitmapDrawable bd = (BitmapDrawable) d;
					bd.setCallback(null);
					Bitmap bmp = bd.getBitmap();
					// mainImage and checkImage are given the same bitmap, so the second call finds
					// it already recycled, and this check skips it.
					if(bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				}
			}
		}
		
		public void recycle() {
			recycleImage(mainImage);
			recycleImage(checkImage);
		}
	}
	/**
	 * Maps each position to the view last returned for it; a reused view stands only under its
	 * latest position.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	private int itemHeight = 0;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder = null;
		if(v == null) {
			v = inflater.inflate(R.layout.pc_common_adapter_filter_item_pro, parent,false);
			ViewGroup mainLayout = (ViewGroup) v.findViewById(R.id.ly_item);
			ViewGroup.LayoutParams lp = mainLayout.getLayoutParams();
			// Only a positive itemHeight overrides the height from the layout.
			if(itemHeight > 0) {
				lp.height = itemHeight;
			}
			mainLayout.setLayoutParams(lp);
			ImageView mainImage = (ImageView) v.findViewById(R.id.img_main);
			ImageView selectImage = (ImageView) v.findViewById(R.id.img_select);
			TextView nameText = (TextView) v.findViewById(R.id.txt_name);
			ImageView checkImage = (ImageView) v.findViewById(R.id.img_selected);
			TextView selectedText = (TextView) v.findViewById(R.id.txt_selected);
			holder = new ViewHolder();
			holder.mainImage = mainImage;
			holder.selectImage = selectImage;
			holder.nameText = nameText;
			holder.checkImage = checkImage;
			holder.selectedText = selectedText;
			v.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// A reused view with no holder tag yields no row.
		if(holder == null) {
			return null;
		}
		if(items != null) {
			// Frees the bitmaps of the item this row showed before, ahead of binding the new one.
			holder.recycle();
			final ResourceItem item = items[position];
			item.setContext(context);
			final ViewHolder holderRef = holder;
			// The tag marks which item the row now shows; the callback compares against it.
			holderRef.mainImage.setTag(item);
			item.getAsyncIconBitmap(new BitmapCallback() {

				@Override
				public void onBitmapReady(Bitmap bmp) {
					// The row has since been bound to another item
					if(holderRef.mainImage.getTag() != item) {
						return;
					}
					// Fall back to the synchronously loaded icon
					if(bmp == null) {
						bmp = item.getIconBitmap();
					}
					if(bmp != null) {
						holderRef.mainImage.setImageBitmap(bmp);
						holderRef.checkImage.setImageBitmap(bmp);
					}
				}
			});
			// The selected-state text is updated only when the item shows text.
			if(item.getIsShowText()) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(item.getShowText());
				holder.selectedText.setText(item.getShowText());
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// The selected row records its views so that a later setSelectedPosition can hide
			// them.
			if(position == selectedPosition) {
				holder.selectImage.setVisibility(View.VISIBLE);
				holder.checkImage.setVisibility(View.VISIBLE);
				holder.selectedText.setVisibility(View.VISIBLE);
				selectedImage = holder.selectImage;
				selectedCheck = holder.checkImage;
				selectedText = holder.selectedText;
			} else {
				holder.selectImage.setVisibility(View.INVISIBLE);
				holder.checkImage.setVisibility(View.INVISIBLE);
				holder.selectedText.setVisibility(View.INVISIBLE);
			}
		}
		// Clears the entry for the position this view held before; without that step, one reused
		// view would be listed under two positions, and a highlight could go to a row that now
		// shows another item.
		viewCache.values().remove(v);
		viewCache.put(position, v);
		return v;
	}
	
	
}
