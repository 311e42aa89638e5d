/*
 * List adapter that shows each resource item's icon and optional name, with a border drawable on
 * the selected row. It keeps every holder it creates so releaseHolders can recycle their bitmaps.
 * It also keeps a position-to-holder map of bound rows so a selection change can repaint only the
 * affected rows. Each getView recycles the holder's old bitmap before binding. Filter items load
 * their icon asynchronously, and a result is dropped if the holder has been rebound to another
 * item in the meantime.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class CollageItemAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;
    private ResourceItem[] items;

    /**
     * Maps a position to the holder currently bound to it. getView keeps each holder under at most
     * one key.
     */
    private final SparseArray<CollageItemAdapter.ItemViewHolder> holderCache;
    /**
     * Every holder created, kept so releaseHolders can reach the off-screen ones too.
     */
    private List<ItemViewHolder> holders = new ArrayList<>();


    /**
     * Starts at 0, so the first row shows the border until changed.
     */
    private int selectedIndex = 0;

    /**
     * 0, as set by the two-argument constructor, keeps the layout's own row height.
     */
    private int minHeight = 0;

    public CollageItemAdapter(Context context, ResourceItem[] items) {
        this.context = context;
        this.items = items;


        this.holderCache = new SparseArray<>();

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clamps the height to at least 100dp. Example: if 100dp is 200 px, a minHeight of 150 becomes
     * 200 and 260 stays 260.
     */
    public CollageItemAdapter(Context context, ResourceItem[] items, int minHeight) {
        this(context, items);
        this.minHeight = minHeight;
        if (this.minHeight < DisplayUtils.dip2px(this.context, 100)) {
            this.minHeight = DisplayUtils.dip2px(this.context, 100);
        }
    }

    /**
     * Only rows still bound in holderCache are repainted. Other rows pick up the border at their
     * next getView, which compares against selectedIndex. Passing the current index does nothing.
     */
    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            CollageItemAdapter.ItemViewHolder viewHolder = holderCache.get(selectedIndex);
            if (viewHolder != null) {
                viewHolder.selectedImage.setBackgroundDrawable(null);
            }
            selectedIndex = index;
            viewHolder = holderCache.get(selectedIndex);
            if (viewHolder != null) {
                viewHolder.selectedImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
            }
        }
    }

    /**
     * After this call the rows show no image, and setSelectedIndex repaints nothing until getView
     * binds rows again.
     */
    public void releaseHolders() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycle();
        }
        holders.clear();
        holderCache.clear();
    }

    @Override
    public int getCount() {
        return (items != null) ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws, and there is no bounds check.
        return (items != null) ? items[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollageItemAdapter.ItemViewHolder itemHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pc_collage_template_collage_item_pro, parent, false);

            ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (minHeight > 0)
                layoutParams.height = minHeight;
            layout.setLayoutParams(layoutParams);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectSign = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView textView = (TextView) convertView.findViewById(R.id.txt_name);

            itemHolder = new CollageItemAdapter.ItemViewHolder();
            itemHolder.mainImage = imageView;
            itemHolder.selectImage = selectSign;
            itemHolder.nameText = textView;
            itemHolder.selectedImage = selectedImage;

            convertView.setTag(itemHolder);

            holders.add(itemHolder);
        } else {
            itemHolder = (CollageItemAdapter.ItemViewHolder) convertView.getTag();
        }

        // Only a convertView without a holder tag reaches this branch; null is returned then.
        if (itemHolder == null) {
            convertView = null;
        } else {
            if (items != null) {
                // Recycles the bitmap from the previous binding. Images must be set as bitmaps,
                // because recycleImage casts to BitmapDrawable.
                itemHolder.recycle();

                final ResourceItem item = items[position];
                item.setContext(this.context);
                // The async callback compares against this to detect a rebinding.
                itemHolder.boundItem = item;

                // Set selected visible
                if (position == selectedIndex) {
                    itemHolder.selectedImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
                } else {
                    itemHolder.selectedImage.setBackgroundDrawable(null);
                }

                if (item instanceof FilterRes) {

                    final ItemViewHolder viewHolder = itemHolder;
                    item.getAsyncIconBitmap(new BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            if (bitmap == null) {
                                // When no async bitmap arrives, the filter is applied to the plain
                                // icon instead.
                                bitmap = GPUFilterHelper.applyGpuFilter(context, item.getIconBitmap(),
                                        ((FilterRes) item).getFilterType());
                            }
                            // Drops the result if the holder now shows a different item.
                            if (bitmap != null && viewHolder.boundItem == item) {
                                viewHolder.mainImage.setImageBitmap(bitmap);
                            }
                        }
                    });
                } else {
                    itemHolder.mainImage.setImageBitmap(item.getIconBitmap());
                }
                if (item.getIsShowText()) {
                    itemHolder.nameText.setText(item.getShowText());
                    itemHolder.nameText.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.nameText.setVisibility(View.GONE);
                }
                itemHolder.selectedImage.setVisibility(View.VISIBLE);
            }

            // Removes the holder's old key before adding the new one. Example: a holder reused
            // from position 2 for position 9 loses key 2, so setSelectedIndex leaving 2 will not
            // clear the border on the row now showing 9.
            int stale = holderCache.indexOfValue(itemHolder);
            if (stale >= 0) {
                holderCache.removeAt(stale);
            }
            holderCache.put(position, itemHolder);
        }
        return convertView;
    }

    private static class ItemViewHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public TextView nameText;
        public ImageView selectedImage;
        public ResourceItem boundItem;


        /**
         * Clears the view before recycling so it never draws a recycled bitmap. A drawable that is
         * not a BitmapDrawable throws ClassCastException.
         */
        private void recycleImage(ImageView img) {
            if (img != null) {
                Drawable drawable = img.getDrawable();
                img.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback(null);

                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }
    }
}
