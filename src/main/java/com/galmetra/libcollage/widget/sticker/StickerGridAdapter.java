/*
 * Backs one grid page of sticker icons. loadPage copies a slice of up to ten items from the
 * catalog's list into the adapter's own list, getView shows each item's icon bitmap in a recycled
 * row, and release recycles the bitmaps held by every row holder. setContext must run before
 * loadPage and getView, because both use the context and the icon height derived from it.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.view.image.StBorderImageView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;

    StickerCatalog catalog;
    /**
     * Holds only this page's items; release sets it to null, after which getCount reports zero.
     */
    private List<ResourceItem> stickers = new ArrayList<ResourceItem>();

    /**
     * Per-row cache of the views and of the bitmap currently shown, so that bitmap can be recycled
     * when the row is reused or released.
     */
    public final class ViewHolder {
        public StBorderImageView imageView;
        public Bitmap bitmap;
        public View frameLayout;
    }

    private int pageSize = 10;

    int iconSize;

    /**
     * Every holder ever created is kept here so release can reach all bitmaps, including rows that
     * are off screen.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    public void setContext(Context c) {
        this.context = c;
        // Row height in pixels for 65 dp, applied to each sticker row in getView.
        this.iconSize = DisplayUtils.dpToPx(c, 65.0F);
    }

    public void loadPage(int page, int type) {
        int index;
        if (catalog == null) {
            catalog = new StickerCatalog(context);
        }
        StickerResourceList resourceList = catalog.getStickers(-1, type);
        if (resourceList != null) {
            pageSize = 10;
            // Takes indices page*10 up to page*10+9, capped by the list size; for example, page 2
            // of a 24-item list copies indices 20 to 23. Items are appended, so a second call adds
            // to the list instead of replacing it.
            for (index = page * pageSize; index < pageSize + page *pageSize &&  index < resourceList.getCount(); index++) {
                ResourceItem item = resourceList.getRes(index);
                stickers.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void release() {
        if (stickers != null) {
            stickers.clear();
            stickers = null;
        }
        for (int i = 0; i < holders.size(); i++){
            ViewHolder holder = holders.get(i);
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null) {
                if (!holder.bitmap.isRecycled())
                    holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.pc_collage_view_template_icon_item_pro, parent,
                    false);
            holder = new ViewHolder();
            holder.imageView = (StBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frameLayout = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row still shows the previous item's bitmap, so it is detached from the view
            // before being recycled and the view never draws a recycled bitmap.
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null) {
                if (!holder.bitmap.isRecycled())
                    holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        ResourceItem item = stickers.get(position);
        // Only StickerResource items get an icon and the fixed row height.
        if (item instanceof StickerResource) {
            holder.frameLayout.getLayoutParams().height = iconSize;
            StickerResource resource = (StickerResource) item;
            if (holder.bitmap != null) {
                if (!holder.bitmap.isRecycled())
                    holder.bitmap.recycle();
            }
            holder.bitmap = null;
            Bitmap bmp = resource.getIconBitmap();
            holder.bitmap = bmp;
            holder.imageView.setImageBitmap(bmp);
        }
        holder.imageView.invalidate();
        return convertView;
    }

}
