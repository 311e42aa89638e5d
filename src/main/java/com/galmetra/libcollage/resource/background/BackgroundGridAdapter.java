/*
 * Supplies the cells of a background-picker grid: loadPage copies one page of up to twelve items
 * for a category from a BackgroundStore, and getView draws each item by its kind. Image items show
 * a decoded icon bitmap, color items paint a square swatch, and gradient items use a gradient
 * drawable as the view background. init must run first, because it sets the context and cell size
 * that loadPage and getView use. Every holder that is created is recorded so release can detach
 * and recycle the bitmaps the cells still hold.
 */
package com.galmetra.libcollage.resource.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.view.image.StBorderImageView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class BackgroundGridAdapter extends BaseAdapter {
	private Context context;
	
	/**
	 * Items build up across loadPage calls; only release clears them, and release also sets the
	 * list to null.
	 */
	private List<ResourceItem> items = new ArrayList<ResourceItem>();
	private int pageSize = 12;
	BackgroundStore dataSource;
	/**
	 * Holds every holder ever inflated, not only those on screen, so release can reach each bitmap
	 * this adapter decoded.
	 */
	private List<ViewHolder> holders = new ArrayList<>();
	
	public void init(Context context){
		this.context = context;
		// The cell height, 60dp converted to pixels; getView relies on it being set here.
		cellSize = DisplayUtils.dip2px(context, 60.0F);
	}
	
	int cellSize;
	
	/**
	 * Appends items page*12 up to page*12+11, stopping at the list's count; for example page 1 of
	 * a 20-item category adds indices 12 through 19. The store is created on first use from the
	 * context set in init.
	 */
	public void loadPage(int page, int category){
		if(dataSource == null)
			dataSource = new BackgroundStore(context);
		BackgroundResourceList list = dataSource.createLoader(-1, category);
		if(list != null){
			pageSize =  12;
			for(int i=page*pageSize;i<pageSize+page*pageSize && i<list.getCount();i++){
				ResourceItem item = list.getRes(i);
	        	items.add(item);
	        }
		}
	}
	
	@Override
	public int getCount() {
		// After release the list is null, so the grid then sees zero items.
		return items == null?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Clears and drops the item list, then recycles each holder's bitmap, so the bitmaps are freed
	 * without waiting for the views to go away.
	 */
	public void release(){
		if(items != null){
			items.clear();
			items = null;
			
		}
		for(int i=0;i<holders.size();i++){
			ViewHolder holder = holders.get(i);
			// The bitmap is detached from the view before it is recycled, so the view never draws
			// a recycled bitmap.
			holder.imageView.setImageBitmap(null);
			if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		holders.clear();
	}
	
	@SuppressLint("NewApi") 
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
        // A new cell is inflated, tagged with its holder and registered for release; a reused cell
        // takes its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.pc_collage_view_template_icon_item_pro, parent, false);
            holder = new ViewHolder();
            holder.imageView = (StBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.container = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused holder still owns the bitmap decoded for its previous item, which is freed
            // here before the cell is filled again.
            holder.imageView.setImageBitmap(null);
			if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
            holder.bitmap = null;
        }
        ResourceItem item = items.get(position);
        if(item instanceof BackgroundImageResource){
        	holder.container.getLayoutParams().height = cellSize;
        	
        	BackgroundImageResource imgItem = (BackgroundImageResource) item;
        	if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
        	holder.bitmap = null;

        	// getIconBitmap can return a new bitmap on each call, so the holder owns it until the
        	// cell is reused or release runs.
        	holder.bitmap = imgItem.getIconBitmap();
        	holder.imageView.setImageBitmap(holder.bitmap);
        }else if(item instanceof ColorResource){
        	holder.container.getLayoutParams().height = cellSize;
        	
        	ColorResource colorItem = (ColorResource)item;
        	// A color cell shows no bitmap; the swatch is the view's background color.
        	holder.imageView.setImageBitmap(null);
        	holder.imageView.setBackgroundColor(colorItem.getColor());
        	
        	// six swatches per row, capped to the cell size minus a margin
        	int width = DisplayUtils.dip2px(context, DisplayUtils.getScreenWidthDp(context)-30)/6;
        	// Example: on a 360dp-wide screen at density 2, (360-30)dp is 660px and one sixth is
        	// 110px; the cell is 120px and the cap is 120-16=104px, so the swatch is 104px square.
        	if(width > cellSize-DisplayUtils.dip2px(context, 8.0F)){
        		width = cellSize-DisplayUtils.dip2px(context, 8.0F);
        	}
        	FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
        	// Existing layout params are resized in place; new params are built only when the view
        	// has none.
        	if(para == null){
        		para = new FrameLayout.LayoutParams(width, width);
        	}else{
        		para.width = width;
        		para.height = width;
        	}
    		holder.imageView.setLayoutParams(para);
    		holder.imageView.invalidate();
        	
        	// Color cells keep no bitmap, so any leftover one is freed.
        	if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
            holder.bitmap = null;
        }else if(item instanceof GradientBackgroundResource){
        	holder.container.getLayoutParams().height = cellSize;
        	
        	GradientBackgroundResource colorItem = (GradientBackgroundResource)item;
        	if(holder.bitmap != null && !holder.bitmap.isRecycled()){
				holder.bitmap.recycle();
			}
        	
        	int width = DisplayUtils.dip2px(context, DisplayUtils.getScreenWidthDp(context)-30)/6;
        	if(width > cellSize-DisplayUtils.dip2px(context, 8.0F)){
        		width = cellSize-DisplayUtils.dip2px(context, 8.0F);
        	}
        	FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams();
        	if(para == null){
        		para = new FrameLayout.LayoutParams(width, width);
        	}else{
        		para.width = width;
        		para.height = width;
        	}
    		holder.imageView.setLayoutParams(para);
        	holder.imageView.setImageBitmap(null);
    		
    		Drawable drawable = colorItem.createDrawable();
    		// The bounds come from the view's current laid-out size.
    		drawable.setBounds(0, 0, holder.imageView.getWidth(), holder.imageView.getHeight());
    		// setBackground exists from API 16; this test sends API 16 and below to the deprecated
    		// setBackgroundDrawable.
    		if(Build.VERSION.SDK_INT > 16){
        		holder.imageView.setBackground(drawable); 
        	}else{
        		holder.imageView.setBackgroundDrawable(drawable);
        	}
		}
        
        holder.imageView.invalidate();
        
        return convertView;
	}
	
	public final class ViewHolder {
    	public StBorderImageView imageView;
    	public View container;
    	public Bitmap bitmap;
    }
}
