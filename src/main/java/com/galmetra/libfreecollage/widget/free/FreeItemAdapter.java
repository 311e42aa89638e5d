/*
 * Selectable list adapter for resource thumbnails. getView inflates or reuses a row, frees the
 * bitmaps that row showed before, binds the item's image and name, and draws the selection border
 * on the row at selectedPosition2. Every holder created is kept in holders2 for bulk recycling.
 * holderByPosition maps each bound position to the holder now showing it, which lets select move
 * the border without a full refresh. Filter items get their image asynchronously and other items
 * synchronously; in local-only mode the selected row shows its full local image instead of the
 * icon.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

/**
 * 
 * Item的选择适配器
 * 
 * 主要用于滤镜、边框、贴片式、背景等使用,具有选择状态.<br>
 * <br>
 * 
 */
public class FreeItemAdapter extends ResourceSelectAdapter {

    @Override
    public ResourceItem getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Views of one row, stored as the row view's tag so a reused view can find them again.
     */
    private static class ItemHolder {
        public ImageView image, selectedBorder;
        public ImageView selectImage;
        public TextView nameText;

        /**
         * Frees the bitmap shown as an image's source. The drawable is cast to BitmapDrawable, so
         * only bitmap-backed sources are expected. The view is cleared first so it never draws the
         * recycled bitmap.
         */
        private void recycleImage(ImageView image) {
            if (image == null) {
                return;
            }
            Drawable d = image.getDrawable();
            image.setImageBitmap(null);
            if (d != null) {
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }


        /**
         * The selection border is drawn as a background, which recycleImage does not touch; only
         * source images are freed.
         */
        public void recycle() {
            recycleImage(image);
            recycleImage(selectedBorder);
        }
    }

    private Context context;
    private LayoutInflater inflater2;

    private ResourceItem[] items;
    /**
     * Position whose row shows the selection border. It starts at 0, so the first row is
     * highlighted until select is called.
     */
    private int selectedPosition2 = 0;

    /**
     * Holds every holder ever created, including rows that have scrolled away, so recycleBitmaps
     * can reach them all.
     */
    private List<ItemHolder> holders2 = new ArrayList<ItemHolder>();
    private final boolean localOnly;

    /**
     * 用于记录当前position的图片对象
     */
    private final SparseArray<ItemHolder> holderByPosition;


    public FreeItemAdapter(Context context, ResourceItem[] items) {
        this(context, items, false);
    }

    public FreeItemAdapter(Context context, ResourceItem[] items, boolean localOnly) {
        super(context, items);
        this.context = context;
        this.items = items;
        inflater2 = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.localOnly = localOnly;
        holderByPosition = new SparseArray<ItemHolder>();
    }


    @Override
    public void select(int position) {
        // Selecting the current position does nothing. Otherwise the border is cleared on the old
        // row and drawn on the new one, each only if that row is tracked; an untracked row picks
        // up its state the next time getView binds it. For example, select(3) after position 1
        // clears the holder at 1 and highlights the holder at 3.
        if (position != selectedPosition2) {
            ItemHolder selectedHolder = holderByPosition.get(selectedPosition2);
            if (null != selectedHolder){
                selectedHolder.selectedBorder.setBackgroundDrawable(null);
            }
            selectedPosition2 = position;
            selectedHolder = holderByPosition.get(selectedPosition2);
            if (null != selectedHolder) {
                selectedHolder.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
            }
        }
    }


    @Override
    public void recycleBitmaps() {
        // Afterwards, rows still on screen keep their holders as tags but are no longer tracked,
        // so select cannot reach them until getView binds them again.
        for (int i = 0; i < holders2.size(); i++) {
            holders2.get(i).recycle();
        }
        holders2.clear();
        holderByPosition.clear();
    }

    @Override
    public int getCount() {
        // A null item array counts as an empty list.
        return items != null ? items.length : 0;
    }

    public ResourceItem getItemAt(int index) {
        return items != null ? items[index] : null;
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater2.inflate(R.layout.pc_collage_template_collage_item_pro, parent, false);
            ViewGroup itemLayout = (ViewGroup)convertView.findViewById(R.id.ly_item);
            itemLayout.setLayoutParams(itemLayout.getLayoutParams());

            ImageView image = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView imgSelect = (ImageView) convertView.findViewById(R.id.img_select);

            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView textName = (TextView) convertView.findViewById(R.id.txt_name);
            holder = new ItemHolder();
            holder.image = image;
            holder.selectImage = imgSelect;
            holder.nameText = textName;
            holder.selectedBorder = selectedImage;
            convertView.setTag(holder);
            holders2.add(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // A reused view with no holder tag produces no row.
        if (holder == null) {
            return null;
        }
        if (items != null) {
            // Frees the bitmaps from the row's previous binding before new ones are assigned.
            holder.recycle();

            // 绑定数据
            final ResourceItem item = items[position];
            item.setContext(context);
            // Marks which item the row now shows; the async callback compares against this tag.
            holder.image.setTag(item);

            if (item instanceof FilterRes) {
                final ItemHolder itemHolder = holder;
                if(position == this.selectedPosition2)
                    holder.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
                else
                    holder.selectedBorder.setBackgroundDrawable(null);

                item.getAsyncIconBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // The row may have been reused for another item before the icon arrived,
                        // so a late callback for the old item is dropped.
                        if (itemHolder.image.getTag() != item) {
                            return;
                        }
                        if (bitmap == null){
                            // When no bitmap is delivered, the filter is applied on the GPU to the
                            // plain icon to build one.
                            bitmap = GPUFilterHelper.applyGpuFilter(context, item.getIconBitmap(), ((FilterRes) item).getFilterType());
                        }
                        if (bitmap != null){
                            itemHolder.image.setImageBitmap(bitmap);
                        }
                    }
                });

            } else if (!localOnly) {
                holder.image.setImageBitmap(item.getIconBitmap());
                if(position == this.selectedPosition2)
                    holder.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
                else
                    holder.selectedBorder.setBackgroundDrawable(null);
            } else {
                // Local-only mode casts the item to ImageResource. The selected row shows its full
                // local image and the others show their icon. select does not swap these images,
                // so a row's image only changes when it is bound again.
                if (position == this.selectedPosition2) {
                    holder.image.setImageBitmap(((ImageResource)item).getLocalImageBitmap());
                    holder.selectedBorder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_selector_border));
                } else {
                    holder.image.setImageBitmap(item.getIconBitmap());
                    holder.selectedBorder.setBackgroundDrawable(null);
                }
            }

            if(item.getIsShowText()){
                holder.nameText.setText(item.getShowText());
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            holder.selectedBorder.setVisibility(View.VISIBLE);
        }
        // A recycled row view is now registered under its new position only.
        int stale = holderByPosition.indexOfValue(holder);
        // indexOfValue compares holders by identity. For example, a holder that showed position 0
        // and is reused for position 7 loses its entry at 0, so a later select away from 0 finds
        // no holder there to clear.
        if (stale >= 0) {
            holderByPosition.removeAt(stale);
        }
        holderByPosition.put(position, holder);
        return convertView;
    }
}
