/*
 * Feeds a list of fixed-size rows, one per material in a MaterialListAdapter, each with a name, a
 * background icon and a download-or-delete button. setData supplies the list and one DownloadState
 * that picks the button image for every row. A tap on a row's button passes that row's material to
 * the StickerClickListener. Every holder created is kept so releaseHolders can recycle their
 * bitmaps, and a holder recycles its old bitmaps whenever its row is reused.
 */
package org.calmebex.lib.onlinestore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.onlinestore.R;
import org.calmebex.lib.onlinestore.loader.IconLoader.IconLoadCallback;
import org.calmebex.lib.onlinestore.activity.BMOnlineStickerStoreActivity.DownloadState;
import org.calmebex.lib.onlinestore.manager.MaterialListAdapter;
import org.calmebex.lib.onlinestore.resource.MaterialResource;

public class DownloadListAdapter extends BaseAdapter {

    /**
     * Source of the row count and row data; while it is null the list has no rows.
     */
    private MaterialListAdapter stickerList;

    private Context context;

    private StickerClickListener clickListener;
    
    /**
     * Every holder getView has created, so releaseHolders can also reach rows the list no longer
     * shows.
     */
    private List<StickerViewHolder> holders;
    
    private DownloadState downloadState;

    public DownloadListAdapter(Context context1) {
        context = context1;
        holders = new ArrayList<StickerViewHolder>();
    }

    @Override
    public int getCount() {
        if (stickerList != null)
            return stickerList.getCount();

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Always null; getView reads each row's material from stickerList.getRes instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.st_view_list_downl_item , null);

            // Row height is (screen width - 10dp) / 1.6 and width is screen width - 40dp. If dp2px
            // gives 30 for 10dp and 120 for 40dp, a 1080 px screen yields rows 960 px wide and
            // 1050 / 1.6 = 656 px high.
            int height = (int) ((DisplayUtils.getScreenWidth(context)-DisplayUtils.dp2px(context,10)) / 1.6f);
            int w = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40);
            convertView.setLayoutParams(new AbsListView.LayoutParams(w,
                    height));

            holder = new StickerViewHolder();
            holder.backgroundImage = (ImageView) convertView
                    .findViewById(R.id.down_bg_img);
            holder.nameText = (TextView) convertView.findViewById(R.id.down_text);
            holder.downloadButton = convertView.findViewById(R.id.down_download_btn);
            holder.downloadButtonImage = (ImageView) convertView.findViewById(R.id.down_download_btn_img);
           
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
            // A reused row still holds the previous item's bitmaps, so they are recycled before
            // the new item is bound.
            holder.recycle();
        }

        if (stickerList != null) {
        	
        	final MaterialResource material = (MaterialResource) stickerList.getRes(position);
            
            holder.nameText.setText(material.getName());

            // The listener is replaced on every bind, so a reused row reports the material now at
            // this position, not the one it showed before.
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onStickerClick(material);
                    }
                }
            });
            // One state applies to all rows: noDownload shows the download image, and any other
            // value, null included, shows the delete image.
            if(downloadState==DownloadState.noDownload){
            	holder.downloadButtonImage.setBackgroundResource(R.drawable.st_img_sticker_download);
            }else{
            	holder.downloadButtonImage.setBackgroundResource(R.drawable.st_img_sticker_delete);
            }
	            // 设置图标
            holder.loadIcon(material, context);
        }

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false here and in isEnabled makes no row clickable as a whole; only the
        // download button inside a row reacts.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
    
    /**
     * Recycles the bitmaps of all rows and forgets the holders; rows still on screen are left with
     * empty images.
     */
    public void releaseHolders(){
    	for(StickerViewHolder holder : holders){
    		holder.recycle();
    	}
    	holders.clear();
    }

    public void setStickerClickListener(StickerClickListener listener) {
        clickListener = listener;
    }
    
    /**
     * Takes effect on the following getView calls; nothing here asks the list to redraw.
     */
    public void setData(MaterialListAdapter list,DownloadState state){
    	this.stickerList = list;
    	this.downloadState = state;
    }

    public interface StickerClickListener {
        void onStickerClick(MaterialResource info);
    }

    private static class StickerViewHolder {

        public ImageView backgroundImage;

        public TextView nameText;

        public View downloadButton;
        
        public ImageView downloadButtonImage;

        /**
         * The resource most recently bound to this holder. An icon download that finishes after
         * the row was rebound to another resource fails this comparison and is dropped.
         */
        private MaterialResource boundResource;

        public void loadIcon(final MaterialResource resource, Context context) {
            boundResource = resource;
            Bitmap icon = resource.getIconBitmap();
            // A missing or already recycled icon is downloaded. On success the bitmap is read back
            // from the resource and shown only if this holder is still bound to that same resource
            // and the bitmap is not recycled.
            if(icon==null || (icon!=null && icon.isRecycled())){
	    		resource.downloadIcon(context, new IconLoadCallback() {
					
					@Override
					public void onStart() {
					}

					@Override
					public void onLoaded(Object obj) {
						if(backgroundImage!=null && boundResource==resource){
							Bitmap icon = resource.getIconBitmap();
							if(icon!=null && !icon.isRecycled()){
								backgroundImage.setImageBitmap(icon);
							}
						}
					}
					
					@Override
					public void onProgress(Integer... obj) {
						
					}

					@Override
					public void onLoadFailed() {
					}
				});
            	
            }else{
            	if(backgroundImage!=null){
            		// Earlier images in this holder are recycled before the cached icon is shown.
            		recycle();
	            	backgroundImage.setImageBitmap(icon);
            	}
            }
        }
        
        public void recycle(){
        	recycleImage(backgroundImage);
        	recycleImage(downloadButtonImage);
        }
        
        /**
         * Any image set on the view must be a BitmapDrawable, because it is cast without a check.
         * The view is emptied before its bitmap is recycled, so it never draws a recycled bitmap;
         * a bitmap that is already recycled is left alone.
         */
        private void recycleImage(ImageView view){
        	if(view!=null){
	        	Drawable d = view.getDrawable();
	        	view.setImageBitmap(null);
	        	if(d!=null){
		        	BitmapDrawable bd = (BitmapDrawable) d;
		        	bd.setCallback(null);
		        	Bitmap b = bd.getBitmap();
		        	if(b!=null && !b.isRecycled()){
		        		b.recycle();
		        	}
	        	}
        	}
        }
    }
}
