/*
 * List adapter that renders recommended-app cards from string maps, sizes each card's main image
 * to the screen width, and loads the icon and main bitmaps for each row. Every holder it inflates
 * is kept so release can recycle all bitmaps at once, and reused rows recycle their old bitmaps
 * before new ones load. A selected position with a cached view is served as is, and later rows
 * shift to the previous data entry. The install label reports the row's type, package and start
 * activity to the ItemClickListener.
 */
package org.calmebex.lib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.sysoperation.R;

public class RecommendCardAdapter extends BaseAdapter { 
	
	private Context context;
	private List<Map<String, String>> items;
	private ItemClickListener itemClickListener;
	
	/**
	 * Reference size of the main image; only its 2:1 ratio is used to derive the displayed height.
	 */
	private int sourceWidth = 668;
	private int sourceHeight = 334;
	private int itemWidth;
	private int scaledHeight;
	private int imageHeight;
	
	/**
	 * Grows by one per inflation and is emptied only by release.
	 */
	private List<CardViewHolder> cardHolders = new ArrayList<CardViewHolder>();
	/**
	 * -1 means no selected slot, which keeps position and data index equal.
	 */
	private int selectedPosition = -1;
	private boolean dirty = false;
	private View cachedView;
	private boolean hasCachedView = false;
	
	public RecommendCardAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		
		this.itemWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 50.0F);
		// Scales the reference height by itemWidth/668: a width of 930 gives about 465, since the
		// cast truncates.
		this.scaledHeight = (int)(this.sourceHeight / (this.sourceWidth / (float)this.itemWidth));
		this.imageHeight = this.scaledHeight;
		
		this.items = items;
	}
	
	/**
	 * Empties every map and the list and drops the context, so afterwards getCount is 0. Each
	 * bitmap is recycled only after its view is cleared, so no ImageView draws a recycled bitmap.
	 */
	public void release() {
		if (this.items != null) {
			for (int j = 0; j < this.items.size(); j++) {
				Map<String, String> map = this.items.get(j);
				map.clear();
			}
			this.items.clear();
			this.items = null;
		}
		this.context = null;
		for (int i = 0; i < this.cardHolders.size(); i++) {
			CardViewHolder holder = cardHolders.get(i);
			holder.iconView.setImageBitmap(null);
			if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) holder.iconBitmap.recycle();
			holder.iconBitmap = null;
			holder.mainImageView.setImageBitmap(null);
			if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) holder.mainBitmap.recycle();
			holder.mainBitmap = null;
		}
		this.cardHolders.clear();
	}
	
	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		
		// The cached view is returned untouched, with no rebinding.
		if (position == this.selectedPosition && this.hasCachedView) {
			view = cachedView;
		} else {
			view = convertView;
			// A recycled view without a holder tag is not one of these cards, so a new one is
			// inflated instead.
			if (view != null && view.getTag() == null) view = null;
			CardViewHolder holder = null;
			// Check if an existing view is being reused, otherwise inflate
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.st_view_card_recommend_item, parent, false);
				holder = new CardViewHolder();
				holder.iconView = (ImageView) view.findViewById(R.id.img_icon);
				holder.mainImageView = (ImageView) view.findViewById(R.id.image_main);
				holder.descView = (TextView) view.findViewById(R.id.txt_Desc);
				holder.mainLayout = (RelativeLayout) view.findViewById(R.id.ly_main);
				holder.appNameView = (TextView) view.findViewById(R.id.appName);
				holder.installView = (TextView) view.findViewById(R.id.txt_install);
				view.setTag(holder);
				this.cardHolders.add(holder);
			} else {
				holder = (CardViewHolder) view.getTag();
				// Images are cleared from the views first, so the recycled bitmaps are never
				// drawn.
				holder.iconView.setImageBitmap(null);
				if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) holder.iconBitmap.recycle();
				holder.iconBitmap = null;
				holder.mainImageView.setImageBitmap(null);
				if (holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) holder.mainBitmap.recycle();
				holder.mainBitmap = null;
			}
			
			RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams)holder.mainImageView.getLayoutParams();
			rp.width = this.itemWidth;
			rp.height = this.imageHeight;
			holder.mainImageView.setLayoutParams(rp);
			
			// Row height is the image height plus a fixed 120 dip.
			int listViewItemHeight = imageHeight + DisplayUtils.dip2px(context, 120.0F);
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listViewItemHeight));
			// Positions after the selected slot map to the previous data entry
			int dataPosition = (position > this.selectedPosition && this.selectedPosition >= 0) ? position - 1 : position;	
			// Example: with selectedPosition 2, position 5 shows entry 4 and position 2 shows
			// entry 2.
			final Map<String, String> data = items.get(dataPosition);
			
			Resources res = context.getResources();
			Bitmap iconBitMap = null;
			// An out-of-memory load leaves the bitmap null, so the image view is simply cleared.
			try {
				iconBitMap = BitmapLoader.loadBitmap(res, String.valueOf(data.get("image_icon")));
			} catch(OutOfMemoryError e) {				
			}
			holder.iconBitmap = iconBitMap;
			holder.iconView.setImageBitmap(iconBitMap);
			// String.valueOf turns a missing key into the text "null".
			holder.descView.setText(String.valueOf(data.get("txt_desc")));
			holder.appNameView.setText(String.valueOf(data.get("appName")));
			holder.installView.setText(String.valueOf(data.get("txt_install")));
			Bitmap mainBitMap = null;
			try {
				mainBitMap = BitmapLoader.loadBitmap(res, String.valueOf(data.get("image_main")));
			} catch(OutOfMemoryError e) {				
			}
			holder.mainBitmap = mainBitMap;
			holder.mainImageView.setImageBitmap(mainBitMap);
			holder.installView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Read from the captured map at tap time; a type that is not an integer throws
					// NumberFormatException from the click.
					final int _type = Integer.valueOf(String.valueOf(data.get("type")));
					final String _packageName = String.valueOf(data.get("packageName"));
					final String _startActivityName = String.valueOf(data.get("startActivityName"));
					if (itemClickListener != null){
						itemClickListener.onInstallRequested(_type, _packageName, _startActivityName);
					}
				}
			});
		}
		
		return view;
	}
	
	public final class CardViewHolder {
		public ImageView iconView;
		public Bitmap iconBitmap;
		public ImageView mainImageView;
		public Bitmap mainBitmap;
		public RelativeLayout mainLayout;
		public TextView appNameView;
		public TextView descView;
		public TextView installView;
	}
	
	public interface ItemClickListener {
		public void onInstallRequested(int type, String packageName, String startActivityName);
	}

}
