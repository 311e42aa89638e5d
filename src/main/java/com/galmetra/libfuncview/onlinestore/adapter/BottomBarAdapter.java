/*
 * Shows a list of ResourceItem entries, each row with an icon loaded from files bundled with the
 * app and a text label, and one row highlighted. Clicking a row first reports its layout position
 * to the registered BottomBarSelectListener. It then records that position as selectedPosition and
 * rebinds every row, so only that row keeps the highlight. setSelectedPosition moves the highlight
 * the same way from code, without calling the listener.
 */
package com.galmetra.libfuncview.onlinestore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class BottomBarAdapter extends RecyclerView.Adapter<BottomBarAdapter.BottomBarViewHolder> {
    private Context context;
    private List<ResourceItem> items;
    private BottomBarSelectListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * click. It is not range-checked, so a value outside the list highlights no row.
     */
    private int                    selectedPosition = 0;

    public BottomBarAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BottomBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomBarViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_onlinestore_bottombar_adapter_item_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomBarViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BottomBarViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView  nameView;

        public BottomBarViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_main);
            nameView = itemView.findViewById(R.id.text_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener sees the new position before selectedPosition changes, so
                        // during the callback the old selection is still stored.
                        listener.onItemSelected(getLayoutPosition());
                    }
                    selectedPosition = getLayoutPosition();
                    // Rebinding every row, not just the two that changed, is what clears the
                    // highlight from the previously selected row.
                    notifyDataSetChanged();
                }
            });
            int width = DisplayUtils.getScreenWidth(context);
            // Each row takes a quarter of the screen width, e.g. 270 px on a 1080 px screen, so
            // four rows span the screen.
            itemView.getLayoutParams().width = width / 4;

            itemView.getLayoutParams().height = DisplayUtils.dip2px(context, 50.0f);
        }

        public void bind(List<ResourceItem> items, int position) {
            ResourceItem item = items.get(position);
            Bitmap bitmap = BitmapLoader.loadFromContext(context, item.getIconFileName());
            iconView.setImageBitmap(bitmap);
            nameView.setText(item.getShowText());
            if (position== selectedPosition){
                nameView.setBackgroundColor(0xff00df84);
            }else{
                // 0xffffff has a zero alpha byte, so unselected labels get a fully transparent
                // background.
                nameView.setBackgroundColor(0xffffff);
            }
        }
    }

    public void setListener(BottomBarSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface BottomBarSelectListener {
        void onItemSelected(int position);
    }
}
