/*
 * Backs a grid of sticker icons for one category. loadCategory copies every image resource of the
 * category's sticker pack into the item list, and getView binds each item's icon bitmap to a
 * reused cell. Each cell's holder owns the bitmap it shows and recycles it before taking a new
 * one. All holders are kept, so releaseBitmaps can recycle every bitmap still shown and drop the
 * item list. setContext must be called first, since both the cell size and the store depend on the
 * context.
 */
package org.calmebex.lib.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instasticker.R;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.sticker.manager.StickerCategoryStore;
import org.calmebex.lib.sticker.preset.StickerPack;
import org.calmebex.lib.util.DisplayUtils;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;
    List<ImageResource> items = new ArrayList<ImageResource>();
    /**
     * Every holder ever inflated, so releaseBitmaps can still reach the bitmaps of cells attached
     * to the grid.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    int iconSize;

    StickerCategoryStore store;

    public void setContext(Context context) {
        this.context = context;

        // Cell height is a quarter of the screen width less 3 pixels, with integer division: a
        // 1080-pixel screen gives 1077 / 4 = 269.
        iconSize = (DisplayUtils.getScreenWidth(context)-3)/4;
    }

    public void loadCategory(StickerCategoryStore.StickerCategory category) {
        // The store is created on the first load and reused afterwards, even if a later setContext
        // passes another context.
        if (this.store == null) {
            this.store = new StickerCategoryStore(context);
        }

        StickerPack pack = this.store.getStickerPack(category);
        if (pack != null) {
            pack.setContext(context);

            // populate fills the pack before its count and items are read.
            pack.populate();

            int size = pack.getCount();
            int i = 0;
            // Items are appended and never replaced, so loading again, or loading a second
            // category, adds to what is already listed.
            while (i < size) {
                ImageResource item = pack.getItem(i);
                items.add(item);
                i++;
            }
        }

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public void releaseBitmaps() {

        if (items != null) {
            items.clear();
            // Left null afterwards, and getCount then reports 0.
            items = null;
        }

        ViewHolder holder;
        for (int i = 0; i < holders.size(); i++) {
            holder = holders.get(i);
            holder.icon.setImageBitmap(null);
            // A bitmap that is already recycled is only unset, not recycled again.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        holders.clear();
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        ViewHolder holder = null;
        if (arg1 == null) {
            arg1 = LayoutInflater.from(context)
                    .inflate(R.layout.view_st_sticker_icon_item, arg2, false);

            holder = new ViewHolder();

            holder.icon = (ImageView) arg1.findViewById(R.id.img_icon);
            holder.frame = (FrameLayout)arg1.findViewById(R.id.FrameLayout1);

            arg1.setTag(holder);

            holders.add(holder);
        } else {
            // For a reused cell, the old bitmap is detached from the view before it is recycled,
            // so the ImageView never holds a recycled bitmap.
            holder = (ViewHolder) arg1.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        ImageResource r = items.get(arg0);

        // Changes the height directly on the frame's existing layout params.
        holder.frame.getLayoutParams().height = iconSize;

        // The holder takes ownership of this bitmap and recycles it when the cell is reused or
        // released, so getIconBitmap must hand out a bitmap not shown elsewhere.
        holder.bitmap = r.getIconBitmap();
        holder.icon.setImageBitmap(holder.bitmap);

        holder.icon.invalidate();

        return arg1;
    }

    public final class ViewHolder {

        public FrameLayout frame;
        public ImageView icon;
        public Bitmap bitmap;
    }

}
