/*
 * Adapter for a grid that shows the stickers of one page of a single pack. setStickers replaces
 * the page source with a new StickerPageSource holding up to eight items from the given start
 * position, then refreshes the grid. getView binds each item's icon bitmap. Holders created by
 * getView are kept in holders so the bitmaps they show can be recycled when the page changes or
 * the owner calls recycleHolders.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem.ImageSourceType;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

public class StickerGridAdapter extends BaseAdapter {
    private Context context;
    private StickerPageSource pageProvider;
    /**
     * Holders created by getView, kept so all displayed bitmaps can be released at once.
     */
    private List<ViewHolder> holders;
    private Handler handler = new Handler();
    public StickerGridAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<>();
    }

    public void setStickers(StickerItem stickerItem,int startIndex) {
        // The old page's bitmaps are recycled before the new source is built, so no view keeps
        // drawing them.
        recycleHolders();
        pageProvider = new StickerPageSource(context);
        // Only packs whose icon type is CACHE use downloaded file names; any other pack is read as
        // an online pack.
        if(stickerItem != null && stickerItem.getIconType() == ImageSourceType.CACHE) {
            pageProvider.addCachedPage(stickerItem, startIndex);
        } else {
            pageProvider.addOnlinePage(stickerItem, startIndex);
        }
        notifyDataSetChanged();
    }

    public void recycleHolders() {
        for(ViewHolder holder :holders) {
            holder.recycle();
        }
        holders.clear();
    }

    @Override
    public int getCount() {
        return (pageProvider != null)?pageProvider.getCount():0;
    }

    @Override
    public Object getItem(int position) {
        return getSticker(position);
    }

    public StickerItem getSticker(int position) {
        return pageProvider != null ? pageProvider.getPageItem(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pc_ver_list_item_pro, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.list_item_image);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.list_item_select_img);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The bitmap left from the previous position is recycled before the new one is bound.
            holder.recycle();
        }
        if(pageProvider != null) {
            holder.image.setImageBitmap(pageProvider.getPageItem(position).getIconBitmap());
        }
        // The selection marker is hidden on every bind.
        holder.selectImage.setVisibility(View.INVISIBLE);
        return convertView;
    }
    private static class ViewHolder {
        public ImageView image;
        public ImageView selectImage;

        /**
         * Clears the view before recycling so it never draws a recycled bitmap. The cast relies on
         * the drawable being a BitmapDrawable, which holds for images set through setImageBitmap.
         */
        private void recycleImage(ImageView imageView) {
            if(imageView != null) {
                Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if(drawable != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if(bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        /**
         * Only the sticker image is released; the selection image keeps its drawable.
         */
        public void recycle() {
            recycleImage(image);
        }
    }
}
