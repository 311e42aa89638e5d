/*
 * Feeds a list of frame thumbnails from a SnapTagRepository: getView inflates a row or reuses one
 * and shows the item's icon bitmap. Every holder getView creates is kept in holders, so
 * releaseHolders can later recycle the bitmaps still shown. A reused row recycles the bitmap it
 * was showing before it takes the next icon, so a bitmap is recycled as soon as its row moves on
 * to another position.
 */
package com.galmetra.libbecommoncollage.widget.snap;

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

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class SnapFrameAdapter extends BaseAdapter {

    private SnapTagRepository dataSource = null;
    private Context context;
    /**
     * Every holder getView has created, including rows still on screen; only releaseHolders
     * empties it.
     */
    private List<FrameViewHolder> holders;

    public SnapFrameAdapter(Context context, SnapTagRepository dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        holders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null repository makes the list empty.
        return (dataSource != null ? dataSource.getCount() : 0);
    }

    @Override
    public Object getItem(int arg0) {
        return (dataSource != null ? dataSource.getItem(arg0) : null);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FrameViewHolder holder;
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root layout params from the XML are not applied.
            convertView = li.inflate(R.layout.pc_text_frame_item_pro, null);
            holder = new FrameViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.text_frame_iamge);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (FrameViewHolder) convertView.getTag();
            // Recycles the previous icon before the new one is bound below.
            holder.recycle();
        }

        if (dataSource != null) {
            SnapFrameConfig model = dataSource.getItem(position);
            holder.imageView.setImageBitmap(model.getIconBitmap());
        }
        return convertView;
    }

    private static class FrameViewHolder {
        public ImageView imageView;

        private void recycleBitmap(ImageView imageView) {
            if (imageView != null) {
                Drawable d = imageView.getDrawable();
                imageView.setImageBitmap(null);
                if (d != null) {
                    // The cast expects the drawable that setImageBitmap installed in getView; the
                    // image is cleared first so the view no longer holds the bitmap being
                    // recycled.
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleBitmap(imageView);
        }
    }

    /**
     * Recycles the bitmap in every tracked row and forgets the holders; rows created after this
     * are tracked again.
     */
    public void releaseHolders() {
        for (FrameViewHolder holder : holders) {
            holder.recycle();
        }
        holders.clear();
    }

}
