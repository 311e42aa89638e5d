/*
 * Feeds background choices to a list view as fixed-size tiles. Each tile has an optional text
 * label and an icon that shows an image, a solid colour or a gradient, depending on the item's
 * resource type. loadItems copies every item out of a BackgroundItemProvider built for the request
 * code. getView then inflates or reuses a tile, records each new ViewHolder, and keeps the image
 * bitmap it shows in that holder. The adapter owns those bitmaps: it recycles one when its tile is
 * reused and recycles all of them in releaseItems. setItemSizes has to run before the list first
 * asks for views, because tiles take their sizes from the three size fields.
 */
package com.galmetra.libcollage.widget.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.libcollage.resource.background.BackgroundImageResource;
import com.galmetra.libcollage.resource.background.GradientBackgroundResource;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.view.image.StBorderImageView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class BackgroundAdapter extends BaseAdapter {

    private Context context;
    /**
     * Filled only by loadItems and emptied by releaseItems; the position given to getView and
     * getItem indexes straight into it.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    public BackgroundAdapter(Context context, int requestCode) {
        this.context = context;
        // Only the height gets a default here (50 dp in pixels); width and margin stay 0 until
        // setItemSizes is called.
        this.itemHeight = DisplayUtils.dip2px(context, 50.0f);
        loadItems(requestCode);
    }

    /**
     * Arguments are in dp and are converted to pixels, in the order height, width, margin. The
     * root size of a tile is set only when it is inflated, so tiles that already exist keep their
     * old root size; call this before the adapter is attached.
     */
    public void setItemSizes(int height, int width, int margin) {
        itemHeight = DisplayUtils.dip2px(context, height);
        itemWidth = DisplayUtils.dip2px(context, width);
        itemMargin = DisplayUtils.dip2px(context, margin);

    }

    /**
     * Releasing first makes a reload replace the list rather than append to it. A request code the
     * provider does not fill leaves the list empty.
     */
    public void loadItems(int requestCode) {
        releaseItems();
        BackgroundItemProvider itemProvider = new BackgroundItemProvider(context, requestCode);
        if (itemProvider != null) {
            int n = itemProvider.getCount();
            for (int i = 0; i < n; ++i) {
                ResourceItem c = itemProvider.getRes(i);
                items.add(c);
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
     * Empties the item list and recycles the bitmap of every tile this adapter has inflated, then
     * forgets those holders. Afterwards getCount is 0 until loadItems runs again, and the old
     * tiles are left without bitmaps.
     */
    public void releaseItems() {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < holders.size(); ++i) {
            final ViewHolder viewHolder = holders.get(i);
            // The icon's drawable is expected to be a BitmapDrawable here; the null checks cover a
            // tile with no drawable or a drawable with no bitmap.
            BitmapDrawable bd = (BitmapDrawable) viewHolder.icon.getDrawable();
            if (bd != null) {
                // The background and the drawable's callback are detached from the view before the
                // bitmap is recycled.
                viewHolder.icon.setBackgroundResource(0);
                bd.setCallback(null);

                Bitmap bmp = bd.getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }

            viewHolder.icon.setImageBitmap(null);

            // holder.bitmap is the icon bitmap stored by getView; it is checked on its own because
            // the icon may already have been cleared.
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        }

        holders.clear();
    }

    /**
     * Every holder created by getView, kept so releaseItems can reach tiles the list still holds.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    int itemHeight;
    int itemWidth;
    int itemMargin;

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        ViewHolder holder;
        // A new tile gets its root size set once from itemHeight and itemWidth, and its holder is
        // recorded. A reused tile first drops and recycles the bitmap of the item it showed
        // before.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.pc_collage_view_image_bg_icon_item_pro, parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = itemHeight;
            lp.width = itemWidth;

            holder = new ViewHolder();
            holder.icon = (StBorderImageView) view.findViewById(R.id.img_icon);
            holder.container = view.findViewById(R.id.FrameLayout1);
            holder.text = (TextView) view.findViewById(R.id.img_text);
            view.setTag(holder);

            holders.add(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        ResourceItem item = items.get(position);
        // Text settings are applied when the item shows text, and hidden and cleared otherwise,
        // so a reused view does not keep the label of its previous item.
        if (item.getIsShowText()) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(item.getShowText());
            holder.text.setTextColor(item.getTextColor());
            if (item.isSetTextBgColor()) {
                view.findViewById(R.id.img_text_container).getLayoutParams().width = itemWidth;
                view.findViewById(R.id.img_text_container).setBackgroundColor(item.getTextBgColor());
            }
        } else {
            holder.text.setVisibility(View.GONE);
            holder.text.setText("");
            view.findViewById(R.id.img_text_container).setBackgroundColor(0);
        }

        // Each of the three branches sizes the container to itemWidth + itemMargin by itemHeight,
        // and gives the icon itemWidth by itemHeight with half the margin on each side. With a 16
        // px margin the container is 16 px wider than the icon and each side gets 8 px; a margin
        // of 15 gives 7 on each side, losing 1 px to integer division.
        if (item instanceof BackgroundImageResource) {
            BackgroundImageResource bItem = (BackgroundImageResource) item;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + itemMargin;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            lp.leftMargin = itemMargin / 2;
            lp.rightMargin = itemMargin / 2;
            holder.icon.setLayoutParams(lp);
            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            holder.bitmap = null;
            // The holder takes the bitmap returned by the item, so the next reuse of this tile, or
            // releaseItems, recycles it.
            Bitmap bitmap = holder.bitmap = bItem.getIconBitmap();
            holder.icon.setImageBitmap(bitmap);

        } else if (item instanceof ColorResource) {
            // Colour tiles show no image: the colour is drawn as the icon's background, and any
            // bitmap the holder still had is recycled.
            ColorResource bItem = (ColorResource) item;

            holder.icon.setImageBitmap(null);

            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + itemMargin;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            lp.leftMargin = itemMargin / 2;
            lp.rightMargin = itemMargin / 2;
            holder.icon.setLayoutParams(lp);

            holder.icon.setImageBitmap(null);
            ColorDrawable colorDrawable2 = new ColorDrawable(bItem.getColor());
            colorDrawable2.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());
            // setBackground is used on newer API levels and setBackgroundDrawable otherwise; the
            // @SuppressLint("NewApi") on getView keeps lint quiet about the newer call.
            if (Build.VERSION.SDK_INT > 16) {
                holder.icon.setBackground(colorDrawable2);
            } else {
                holder.icon.setBackgroundDrawable(colorDrawable2);
            }
            holder.icon.invalidate();

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        } else if (item instanceof GradientBackgroundResource) {
            GradientBackgroundResource bItem = (GradientBackgroundResource) item;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + itemMargin;

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            lp.leftMargin = itemMargin / 2;
            lp.rightMargin = itemMargin / 2;
            holder.icon.setLayoutParams(lp);
            holder.icon.setImageBitmap(null);

            Drawable gD = bItem.createDrawable();
            gD.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());


            // The background is a new drawable built from the constant state of the one
            // createDrawable returns. The cast requires that constant state to build a
            // GradientDrawable.
            GradientDrawable gDColor = (GradientDrawable) gD.getConstantState().newDrawable();
            if (Build.VERSION.SDK_INT > 16) {
                holder.icon.setBackground(gDColor);
            } else {
                holder.icon.setBackgroundDrawable(gDColor);
            }
        }

        holder.icon.invalidate();
        return view;
    }

    /**
     * Caches the tile's views, so reuse skips findViewById, and the bitmap the tile currently
     * shows, so the adapter can recycle it later.
     */
    public final class ViewHolder {
        public View container;
        public StBorderImageView icon;
        public TextView text;
        public Bitmap bitmap;
    }

}
