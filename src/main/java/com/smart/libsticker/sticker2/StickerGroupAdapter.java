/*
 * Supplies one list row per sticker group held by the shared StickerManager, showing the group's
 * icon and highlighting the selected position. Each getView call decodes a fresh icon through
 * getIconBitmap, so a reused row first recycles the bitmap it was showing. Holders created for new
 * rows are tracked in viewHolders, so setSelectedPosition can free all their bitmaps before asking
 * the list to redraw.
 */
package com.smart.libsticker.sticker2;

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

import com.smart.libsticker.R;

import java.util.ArrayList;
import java.util.List;

public class StickerGroupAdapter extends BaseAdapter {
    private StickerManager manager;
    private List<GroupViewHolder> viewHolders;

    private int selectedPosition = 0;

    /**
     * Frees the bitmap of every tracked holder and empties the list. The row views still keep
     * their holders as tags.
     */
    public void recycleHolders() {
        for(GroupViewHolder holder : viewHolders) {
            holder.recycle();
        }
        viewHolders.clear();
    }

    public StickerGroupAdapter(Context context) {
        manager = StickerManager.getInstance(context);
        viewHolders = new ArrayList<GroupViewHolder>();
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
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.st_view_sticker_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.sticker_item_image);
            holder.layout = convertView.findViewById(R.id.sticker_item_layout);
            convertView.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
            // Each getView decodes a new icon bitmap, so the one this row showed before is
            // recycled here, or it would stay allocated.
            holder.recycle();
        }

        if (manager != null) {
            // The bitmap comes from getIconBitmap on the group, so its source depends on that
            // group's icon type.
            Bitmap bmp = manager.getSticker(position).getIconBitmap();

            holder.image.setImageBitmap(bmp);
        }

        // The background is set in both branches because a reused row may still carry the
        // highlight from another position.
        if (position == selectedPosition) {
            holder.layout.setBackgroundResource(R.drawable.st_sticker_group_icon_shape_press);
        } else {
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    /**
     * All tracked icons are recycled before notifyDataSetChanged, and the redraw then decodes new
     * icons for the visible rows.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        recycleHolders();
        notifyDataSetChanged();
    }

    private static class GroupViewHolder {
        public ImageView image;
        public View layout;
        /**
         * The drawable is cast to BitmapDrawable, so the image must only ever be given bitmaps.
         * The view is cleared before the bitmap is recycled, so it never draws a freed bitmap.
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
