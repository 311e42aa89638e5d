/*
 * Binds recommended-app rows, each a map of values, to list items sized from the screen width.
 * Every bitmap it decodes is stored on the row's ViewHolder, and every holder is kept in holders.
 * A reused row therefore recycles its old bitmaps before loading new ones, and clear() can recycle
 * the rest. The install button of a row reports the row's package and start activity to the
 * registered AppClickListener.
 */
package org.calmebex.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.sysoperation.R;

/**
 * 广告推荐Listview Adapter.
 */
public class RecommendAdapter extends BaseAdapter {

	private List<Map<String, Object>> items;
	private Context context;
	
	private int designWidth = 480;
	private int designHeight = 343;
	private int screenWidth;
	
	private int scaledHeight;
	private int itemHeight;
	
	/**
	 * Every holder ever created, kept so clear() can recycle the bitmaps of all rows, not only
	 * those the list still shows.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();
	private AppClickListener clickListener;
	
	public RecommendAdapter(Context m, List<Map<String, Object>> list) {
		this.context = m;
		screenWidth = DisplayUtils.getScreenWidth(m);
		// Scales the 480x343 design height to the screen width: for a 1080-pixel screen, 343 /
		// (480 / 1080) gives about 771.7, truncated to 771. In float, a width of 0 makes the
		// divisor infinite, so scaledHeight becomes 0 rather than throwing.
		scaledHeight = (int) (((float) designHeight) / ((float)designWidth / screenWidth));
		itemHeight = scaledHeight + DisplayUtils.dip2px(m, 20.0F);
		items = list;
	}
	
	/**
	 * Afterwards getCount returns 0 and holders is empty, so the adapter shows nothing until it is
	 * rebuilt.
	 */
	public void clear() {
		if(items != null) {
			items.clear();
			items = null;
		}
		
		int size = holders.size();
		for(int i = 0; i < size; i++) {
			ViewHolder holder = holders.get(i);
			holder.iconView.setImageBitmap(null);
			if(holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;
			holder.mainImageView.setImageBitmap(null);
			if(holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
				holder.mainBitmap.recycle();
			}
			holder.mainBitmap = null;
		}
		holders.clear();
	}
	
	public void setClickListener(AppClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.st_view_recommend_item, parent, false);
			holder = new ViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_icon);
			holder.mainImageView = (ImageView) convertView.findViewById(R.id.image_main);
			holder.installText = (TextView) convertView.findViewById(R.id.txt_install);
			holder.descText = (TextView) convertView.findViewById(R.id.txt_Desc);
			holder.installButton = (FrameLayout) convertView.findViewById(R.id.install_btn);
			holder.mainLayout = (FrameLayout) convertView.findViewById(R.id.fl_main);
			convertView.setTag(holder);
			holders.add(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A reused row still holds the previous item's bitmaps; they are detached from the
			// views before recycling so a view never draws a recycled bitmap.
			holder.iconView.setImageBitmap(null);
			if(holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
				holder.iconBitmap.recycle();
			}
			holder.iconBitmap = null;
			holder.mainImageView.setImageBitmap(null);
			if(holder.mainBitmap != null && !holder.mainBitmap.isRecycled()) {
				holder.mainBitmap.recycle();
			}
			holder.mainBitmap = null;
		}
		
		int titleHeight = DisplayUtils.dip2px(context, 130.0F);
		// Row height is the scaled image area plus 20dp, plus a fixed 130dp for the rest of the
		// row.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight + titleHeight);
		convertView.setLayoutParams(params);
		
		final Map<String, Object> item = items.get(position);
		
		Bitmap bitmapIcon = null;
		try{
			// A missing key becomes the string "null" via String.valueOf; an OutOfMemoryError
			// while decoding leaves the image empty instead of crashing the list.
			bitmapIcon = BitmapLoader.loadBitmap(context.getResources(), String.valueOf(item.get("image_icon")));
		}catch(OutOfMemoryError e){
		}
		holder.iconBitmap = bitmapIcon;
		holder.iconView.setImageBitmap(bitmapIcon);
		holder.installText.setText(String.valueOf(item.get("txt_install")));
		holder.descText.setText(String.valueOf(item.get("txt_desc")));
		
		Bitmap bitmapMain = null;
		try{
			bitmapMain = BitmapLoader.loadBitmap(context.getResources(), String.valueOf(item.get("image_main")));
		}catch(OutOfMemoryError e){
		}
		
		holder.mainBitmap = bitmapMain;
		holder.mainImageView.setImageBitmap(bitmapMain);
		
		FrameLayout.LayoutParams mparams = (FrameLayout.LayoutParams) holder.mainLayout.getLayoutParams();
		mparams.height = itemHeight;
		
		holder.installButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Integer.valueOf throws unless "type" is numeric; rows from RecommendHelper.item
				// always hold "0" or "1".
				int type = Integer.valueOf(String.valueOf(item.get("type")));
				String app_play = String.valueOf(item.get("packageName"));
				String app_start_activity = String.valueOf(item.get("startActivityName"));
				
				// clickListener is read at click time, so a listener set after the row was bound
				// still receives the click.
				if(clickListener != null) {
					clickListener.onAppClicked(app_play, app_start_activity);
				}
			}
		});
		holder.iconView.invalidate();
		holder.mainImageView.invalidate();
		
		return convertView;
	}
	
	public final class ViewHolder {
		
		public ImageView iconView;
		public Bitmap iconBitmap;
		public ImageView mainImageView;
		public Bitmap mainBitmap;
		public TextView installText;
		public TextView descText;
		public FrameLayout installButton;
		public FrameLayout mainLayout;
		
	}
	
	public interface AppClickListener {
		void onAppClicked(String packageName, String startActivityName);
	}
}
