/*
 * Fills one page of a sticker grid from a StickerBarItem's children. Every page has
 * StickerPager.pageSize cells, and the cell at position p on page n shows child n * pageSize + p,
 * so each page's adapter covers a contiguous slice of the category. Cells past the end of the list
 * are still created, but they get no image and ignore clicks. Taps are forwarded to the registered
 * OnStickerClickListener.
 */
package com.galmetra.libfuncview.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StickerGridAdapter extends RecyclerView.Adapter {
    private int pageIndex = 0;

    private Context context;
    private StickerBarItem bar;

    private OnStickerClickListener clickListener;

    public interface OnStickerClickListener{
        /**
         * position is the cell's index within this page, not within the category; this adapter
         * always passes false for isShopAction.
         */
        void onItemClick(int position, ResourceItem item, boolean isShopAction);
    }

    public StickerGridAdapter(Context context, StickerBarItem bar, int pageIndex) {
        this.context = context;
        this.bar = bar;
        this.pageIndex = pageIndex;
    }

    @Override
    public StickerGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerGridViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_sticker_grid_item_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((StickerGridViewHolder) viewHolder).bind(bar, position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at the page size even on a last, partly filled page, so the grid
        // keeps the same shape.
        return StickerPager.pageSize;
    }

    public void setClickListener(OnStickerClickListener clickListener){
        this.clickListener = clickListener;
    }

    class StickerGridViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView nameView;

        public StickerGridViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.img_main);
            nameView = (TextView) itemView.findViewById(R.id.text_name);

            // Each cell is a square a quarter of the screen width, with the icon inset by a
            // sixteenth on all sides; on a 1080-pixel screen that is 270 pixels with 67-pixel
            // margins after integer division.
            int width = DisplayUtils.getScreenWidth(context);

            // Fit view.
            itemView.getLayoutParams().height = width / 4;
            itemView.getLayoutParams().width = width / 4;
            int padding = width / 16;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) (icon.getLayoutParams());
            lp.setMargins(padding, padding, padding, padding);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 while the holder has no position, and the offset
                    // check skips empty trailing cells. For example, if pageSize were 8, cell 3 on
                    // page 2 would report position 3 and item 19.
                    if (clickListener != null && getAdapterPosition() >= 0 && (getAdapterPosition() + pageIndex * StickerPager.pageSize) < bar.getChildren().size()) {
                        clickListener.onItemClick(getAdapterPosition(),
                                (ResourceItem) bar.getChildren().get(getAdapterPosition() + pageIndex * StickerPager.pageSize),
                                false);
                    }
                }
            });

            // The background colour is read from the adapter's bar once, when the holder is
            // created, so a later setStyle call does not recolour existing cells.
            itemView.setBackgroundColor(bar.getPrimaryColor());
        }

        public void bind(StickerBarItem bar, int position) {
            List<ResourceItem> stickerList = bar.getChildren();
            if (pageIndex * StickerPager.pageSize + position < stickerList.size()) {
                ResourceItem item = stickerList.get(pageIndex * StickerPager.pageSize + position);
                // Bundled icons are loaded through the context and online ones through
                // BitmapLoader.loadBitmap. Both are scaled to 150 by 150 pixels, and any other
                // icon type leaves the image unchanged.
                if (item.getIconType() == ResourceItem.ImageSourceType.ASSERT){
                    Bitmap image = BitmapUtils.scale(BitmapLoader.loadFromContext(context, item.getIconFileName()), 150, 150);
                    icon.setImageBitmap(image);
                }else if (item.getIconType() == ResourceItem.ImageSourceType.ONLINE){
                    Bitmap image = BitmapUtils.scale(BitmapLoader.loadBitmap(item.getIconFileName(), 0), 150, 150);
                    icon.setImageBitmap(image);
                }
            }
        }
    }
}
