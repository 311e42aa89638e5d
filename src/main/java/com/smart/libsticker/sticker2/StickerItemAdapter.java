/*
 * Supplies one list row per sticker group from the shared StickerManager, showing the icon, the
 * group name, a "new" badge and a lock badge. The icon bitmap comes from the group's loadIcon,
 * which is also given the image and new-badge views. Holders created for new rows are tracked so
 * setSelectedPosition can recycle all their icons before redrawing, and a reused row recycles its
 * previous icon before loading the next one.
 */
package com.smart.libsticker.sticker2;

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

import com.smart.libsticker.R;
import com.smart.libsticker.config.StickerConfig;

import org.calmebex.lib.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerItemAdapter extends BaseAdapter {
    private StickerManager manager;
    private List<ItemViewHolder> viewHolders;

    private int selectedPosition = 0;

    /**
     * Recycles the icon of every tracked holder and empties the list. The row views keep their
     * holders as tags.
     */
    public void recycleHolders() {
        for(ItemViewHolder holder : viewHolders) {
            holder.recycle();
        }
        viewHolders.clear();
    }

    public StickerItemAdapter(Context context) {
        manager = StickerManager.getInstance(context);
        viewHolders = new ArrayList<ItemViewHolder>();
        this.context = context;
    }

    @Override
    public int getCount() {

        return (manager != null) ? manager.getCount() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return (manager != null) ? manager.getSticker(arg0) : null;
    }

    @Override
    public long getItemId(int arg0) {

        // Row ids are simply the positions.
        return arg0;
    }



    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.st_view_sticker_group_item_new, parent, false);
            holder = new ItemViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.sticker_item_image);
            holder.title = (TextView)convertView.findViewById(R.id.sticker_item_text);
            holder.newBadge = (ImageView)convertView.findViewById(R.id.img_sticker_new);
            holder.lockBadge = (ImageView)convertView.findViewById(R.id.img_sticker_lock);
            holder.layout = convertView.findViewById(R.id.sticker_item_layout);
            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            // The previous icon of a reused row is freed before the new one is loaded.
            holder.recycle();
        }


        if (manager != null) {
            // The image and new-badge views are handed to the sticker's loadIcon, and whatever
            // bitmap it returns is then set on the image view.
            Bitmap bmp = manager.getSticker(position).loadIcon(holder.image, holder.newBadge);
            holder.image.setImageBitmap(bmp);

            holder.title.setText(manager.getSticker(position).getName());
        }

        // The new flag is decided by StickerManager when the list is built, from earlier stored
        // configuration or a per-name preference.
        if (manager.getSticker(position).isNew()) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        // The lock badge shows only when the group is marked locked and no preference value is
        // stored under the group's name in StickerConfig.CONFIG_NAME. Any stored value hides it.
        if (manager.getSticker(position).isLocked() && PreferenceUtils.getValue(context, StickerConfig.CONFIG_NAME, manager.getSticker(position).getName()) == null) {
            holder.lockBadge.setVisibility(View.VISIBLE);
        } else {
            holder.lockBadge.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The selected position is stored, every tracked icon is recycled, and then the list is told
     * to redraw.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        recycleHolders();
        notifyDataSetChanged();
    }

    private static class ItemViewHolder {
        public ImageView image;
        public ImageView newBadge;
        public ImageView lockBadge;
        public View layout;
        public TextView title;
        /**
         * Only the icon image is recycled; the badges and the title are left unchanged. The cast
         * requires the icon drawable to be a BitmapDrawable.
         */
        private void recycleImage(ImageView image) {
            if (image != null) {
                Drawable dr = image.getDrawable();
                image.setImageBitmap(null);
                if (dr != null) {
                    BitmapDrawable bDrawable = (BitmapDrawable)dr;
                    bDrawable.setCallback(null);
                    Bitmap bmp = bDrawable.getBitmap();
                    if ((bmp != null) && (!bmp.isRecycled())) {
                        bmp.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(image);
        }
    }
}
