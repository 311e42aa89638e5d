/*
 * List adapter that shows collage template previews and marks the selected row with a background
 * on its main image. Each CollageItem preview is built on a background thread by a CollageBuilder
 * from the bitmaps given through setBitmaps, then posted to the UI thread. A preview is shown only
 * if its holder is still mapped to the same position in holderCache. Holder bookkeeping, selection
 * repainting and bitmap recycling work as in the list's other item adapter, but items that are not
 * CollageItem are left with an empty image.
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

import org.cyvirix.libcommoncollage.mask.CollageBuilder;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;

import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateItemAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;
    private ResourceItem[] items;

    /**
     * Maps a position to its bound holder. It is read and written only in getView,
     * setSelectedIndex, releaseHolders and the UI-thread runnable, which is what the staleness
     * check relies on.
     */
    private final SparseArray<ItemViewHolder> holderCache;
    private List<ItemViewHolder> holders = new ArrayList<>();

    /**
     * Starts at 0, so the first row is marked until changed.
     */
    private int selectedIndex = 0;

    private int minHeight = 0;

    /**
     * Shared with every CollageBuilder and read on the worker thread when a build runs. It is null
     * until setBitmaps is called.
     */
    private List<Bitmap> bitmaps;

    public TemplateItemAdapter(Context context, ResourceItem[] items) {
        this.context = context;
        this.items = items;

        this.holderCache = new SparseArray<>();

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rows not bound in holderCache get the right background at their next getView. Passing the
     * current index does nothing.
     */
    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            ItemViewHolder viewHolder = holderCache.get(selectedIndex);
            if (viewHolder != null) {
                viewHolder.mainImage.setBackgroundDrawable(null);
            }
            selectedIndex = index;
            viewHolder = holderCache.get(selectedIndex);
            if (viewHolder != null) {
                viewHolder.mainImage.setBackgroundResource(R.drawable.pc_template_item_bg);
            }
        }
    }

    /**
     * Clearing holderCache also makes any pending preview fail its check and be dropped.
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
        // An out-of-range position throws, and with no items the result is null.
        return (items != null) ? items[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pc_collage_template_item_pro, parent, false);


            ViewGroup layout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (minHeight > 0)
                layoutParams.height = minHeight;
            layout.setLayoutParams(layoutParams);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectSign = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView textView = (TextView) convertView.findViewById(R.id.txt_name);

            itemHolder = new ItemViewHolder();
            itemHolder.mainImage = imageView;
            itemHolder.selectImage = selectSign;
            itemHolder.nameText = textView;
            itemHolder.selectedImage = selectedImage;

            convertView.setTag(itemHolder);

            holders.add(itemHolder);
        } else {
            itemHolder = (ItemViewHolder) convertView.getTag();
        }

        // Only a convertView without a holder tag reaches this branch; null is returned then.
        if (itemHolder == null) {
            convertView = null;
        } else {
            if (items != null) {
                // The old preview is recycled first, so the row stays blank until its new preview
                // arrives.
                itemHolder.recycle();

                final ResourceItem item = items[position];
                item.setContext(this.context);

                // Set selected visible
                if (position == selectedIndex) {
                    itemHolder.mainImage.setBackgroundResource(R.drawable.pc_template_item_bg);
                } else {
                    itemHolder.mainImage.setBackgroundDrawable(null);
                }

                // Only CollageItem entries get a preview. Name text and other views are left as
                // inflated.
                if (item instanceof CollageItem) {
                    final CollageItem collageItem = (CollageItem) item;
                    final ItemViewHolder viewHolder = itemHolder;
                    final int boundPosition = position;
                    // Build the preview in the background, then show it on the UI thread
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            CollageBuilder collageBuilder = new CollageBuilder(context, collageItem);
                            collageBuilder.setBitmaps(bitmaps);
                            // The preview size is the adapter_item_icon_size dimension in pixels,
                            // truncated to int. A null result shows nothing.
                            final Bitmap bitmap = collageBuilder.createCollage((int) (context.getResources().getDimension(R.dimen.adapter_item_icon_size)));
                            if (bitmap != null) {
                                // Shown only if the view is still bound to this position.
                                BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the bitmap if the holder has moved to another
                                        // position or the cache was cleared. If two builds for the
                                        // same position both pass, the one that finishes last
                                        // stays on screen.
                                        if (holderCache.get(boundPosition) == viewHolder) {
                                            viewHolder.mainImage.setImageBitmap(bitmap);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }

            // Removing the holder's previous key is what lets the check above reject a preview
            // built for that old position.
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


        /**
         * Clears the view before recycling its bitmap. A drawable that is not a BitmapDrawable
         * throws ClassCastException.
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

    /**
     * Affects only previews built after this call. Rows already shown keep their preview until
     * getView runs again.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }
}
