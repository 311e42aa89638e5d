/*
 * Feeds the sticker group list. Each row shows the icon bitmap of one StickerGroupProvider group,
 * drawn at full alpha with a marker for the selected index and at half alpha otherwise. Every
 * holder it creates is kept in a list so that recycle can later recycle the bitmaps their icons
 * show. setSelectedIndex stores the index, recycles those bitmaps and requests a redraw, which
 * rebinds each row through getView.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class StickerGroupAdapter extends BaseAdapter {
    private int selectedIndex = 0;

    private StickerGroupProvider provider;

    /**
     * Holders created since the last recycle; getView adds one only when it inflates a new row.
     */
    private List<ViewHolder> holders;

    private Context context;

    public StickerGroupAdapter(Context context) {
        provider = StickerGroupProvider.getInstance(context);
        holders = new ArrayList<>();
        this.context = context;
    }

    public void recycle() {
        if (holders != null && holders.size() > 0) {
            for (int i = 0; i < holders.size(); i++) {
                holders.get(i).recycle();
            }
            holders.clear();
        }
    }

    @Override
    public int getCount() {
        return provider != null ? provider.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return provider != null ? provider.getGroup(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no view is offered for reuse; otherwise the holder
        // stored in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pc_common_collage_sticker_group_item_pro, parent, false);
            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_sticker_item);
            holder.itemContainer = convertView.findViewById(R.id.ly_image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.img_selected_sticker);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder == null) {
            return null;
        }
        // Recycles the bitmap the reused row last showed before binding the group at this
        // position.
        holder.recycle();

        if (provider != null) {
            holder.iconView.setImageBitmap(provider.getGroup(position).getIconBitmap());
        }

        // Example: with selectedIndex 2, row 2 shows its marker at alpha 1.0, and rows 0, 1 and 3
        // hide it at alpha 0.5.
        if (position == selectedIndex) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.iconView.setAlpha(1.0f);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
            holder.iconView.setAlpha(0.5f);
        }


        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        recycle();
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public ImageView iconView;
        public View itemContainer;
        public ImageView selectedIcon;

        /**
         * Clears the view before recycling so it never draws a recycled bitmap; the drawable is
         * cast to BitmapDrawable, so any other drawable type throws ClassCastException.
         */
        private void recycleImage(ImageView iv) {
            if (iv == null) {
                return;
            }

            Drawable bmpd = iv.getDrawable();

            iv.setImageBitmap(null);
            if (bmpd != null) {
                BitmapDrawable bd = (BitmapDrawable) bmpd;
                bd.setCallback(null);
                Bitmap bmp = bd.getBitmap();
                if (bmp != null && !bmp.isRecycled()) {

                    bmp.recycle();
                }
            }
        }

        public void recycle() {

            recycleImage(iconView);
        }

    }

}
