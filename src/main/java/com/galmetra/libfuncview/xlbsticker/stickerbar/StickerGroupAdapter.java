/*
 * Drives a row of category tabs, one tab per StickerBarItem. Each tab shows the category's own
 * icon file or, if it has none, the image of its first sticker. The tab at selectedPosition is
 * highlighted. The selection changes either from a tap, which first notifies OnGroupClickListener
 * and then rebinds every tab, or from setSelectedPosition called by the owner.
 */
package com.galmetra.libfuncview.xlbsticker.stickerbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.cyvirix.libcommoncollage.sticker.StickerItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StickerGroupAdapter extends RecyclerView.Adapter {
    private OnGroupClickListener clickListener;
    private Context context;
    private List<StickerBarItem> items;

    /**
     * Index of the highlighted tab; it starts at the first tab and is compared with the bound
     * position in bind.
     */
    private int selectedPosition = 0;

    public interface OnGroupClickListener{
        void onGroupClick(int position);
    }

    public StickerGroupAdapter(Context context, List<StickerBarItem> datas) {
        this.context = context;
        items = datas;
    }

    @Override
    public StickerGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerGroupViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_sticker_groupview_item_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((StickerGroupViewHolder) viewHolder).bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnGroupClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Rebinds every tab because both the old and the new selection need new backgrounds.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class StickerGroupViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView nameView;
        FrameLayout root;
        int size;

        public StickerGroupViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.img_main_center);
            nameView = (TextView) itemView.findViewById(R.id.text_name);
            root = (FrameLayout) itemView.findViewById(R.id.ly_root_container);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        // The listener runs before the local selection is updated and the tabs are
                        // redrawn.
                        clickListener.onGroupClick(getLayoutPosition());
                    }
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });

            // Tabs are a sixth of the screen wide and a ninth high, with the icon inset by a 24th
            // horizontally and a 72nd vertically; on a 1080-pixel screen that is 180 by 120 with
            // 45 and 15 pixel margins.
            size = DisplayUtils.getScreenWidth(context);

            itemView.getLayoutParams().width = size / 6;
            itemView.getLayoutParams().height = size / 9;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) (icon.getLayoutParams());
            lp.setMargins(size / 24, size / 72, size / 24, size / 72);
        }

        public void bind(List<StickerBarItem> items, int position) {
            if (position < items.size()) {
                StickerBarItem bar = items.get(position);
                // Margins are set again on every bind because holders are reused and the settings
                // branch below widens them.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) (icon.getLayoutParams());
                lp.setMargins(size / 24, size / 72, size / 24, size / 72);
                if (bar != null && bar.getChildren() != null && bar.getChildren().size() > 0) {
                    // The first child is cast to StickerItem, so categories here must hold
                    // StickerItem children; an empty or null child list leaves the icon as it was.
                    StickerItem item = (StickerItem)bar.getChildren().get(0);
                    if (item.getImageType() == ResourceItem.ImageSourceType.ASSERT) {
                        Bitmap iconBitmap;
                        if (bar.getIconFileName() != null)
                            iconBitmap = BitmapLoader.loadFromContext(context, bar.getIconFileName());
                        else
                            iconBitmap = BitmapLoader.loadFromContext(context, item.getImageFileName());
                        icon.setImageBitmap(iconBitmap);
                    } else if (item.getImageType() == ResourceItem.ImageSourceType.ONLINE){
                        Bitmap iconBitmap;
                        // For online categories the names are read as file paths by
                        // BitmapFactory.decodeFile, which returns null when the file can't be
                        // decoded, and that clears the icon.
                        if (bar.getIconFileName() != null)
                            iconBitmap = BitmapFactory.decodeFile(bar.getIconFileName());
                        else
                            iconBitmap = BitmapFactory.decodeFile(item.getImageFileName());
                        icon.setImageBitmap(iconBitmap);
                    }
                }
            }else if (position == items.size()){
                Bitmap iconBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.img_stikcerbar_setting);
                icon.setImageBitmap(iconBitmap);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) (icon.getLayoutParams());
                lp.setMargins(size / 18, size / 54, size / 18, size / 54);
            }

            // The selected tab gets opaque backgrounds on both the name strip and the root
            // container. Every other tab gets fully transparent ones, which clears a highlight
            // left on a reused holder.
            if (position == selectedPosition){
                nameView.setBackgroundColor(0xFF00df84);
                root.setBackgroundColor(0xFF1a1b1b);
            }else{
                nameView.setBackgroundColor(0x00000000);
                root.setBackgroundColor(0x00000000);
            }
        }
    }
}
