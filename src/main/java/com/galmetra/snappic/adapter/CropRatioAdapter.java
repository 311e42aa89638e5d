/*
 * Shows crop aspect-ratio choices as a strip of icon-and-label cells, with the selected cell
 * tinted red and the others grey. The holder constructor sets the cell width and the click
 * handler. bind loads the icon through BitmapLoader.loadFromContext, sets the label and applies
 * the tint for the row's state. A click stores the position, notifies the listener and then
 * redraws all rows. There is no public setter for the selection, so only clicks change it.
 */
package com.galmetra.snappic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.stylesnappic.R;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.CropRatioViewHolder> {

    private List<ResourceItem> items;
    private Context context;
    /**
     * 0 highlights the first ratio before any click.
     */
    private int selectedPosition = 0;
    private OnCropRatioClickListener listener;

    public CropRatioAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CropRatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CropRatioViewHolder holder = new CropRatioViewHolder(LayoutInflater.from(context).
                inflate(R.layout.pc_view_crop_ratio_recycler_adapter_item_pro, parent, false)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(CropRatioViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnCropRatioClickListener listener) {
        this.listener = listener;
    }

    class CropRatioViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;

        public CropRatioViewHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.img_main);
            nameText = (TextView)itemView.findViewById(R.id.text_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips NO_POSITION (-1), which getAdapterPosition returns while an update is
                    // pending.
                    if(position >= 0 && position < items.size()) {
                        selectedPosition = position;
                        // The listener is called before the redraw, so the old highlight is still
                        // on screen while it runs.
                        if(listener != null) listener.onItemClick(position, items.get(position), false);
                        notifyDataSetChanged();
                    }
                }
            });

            int width = DisplayUtils.getScreenWidth(context);
            // The screen width divided by 7, e.g. 1080 px gives (int)154.28 = 154 px, so seven
            // cells fit across.
            itemView.getLayoutParams().width = (int)(width / 7.0f);
        }

        public void bind(List<ResourceItem> items, int position) {
            ResourceItem item = items.get(position);
            image.setImageBitmap(BitmapLoader.loadFromContext(context, item.getIconFileName()));
            nameText.setText(item.getShowText());

            // Both branches set the icon tint and the text color, so a recycled cell never keeps a
            // previous highlight.
            if(position == selectedPosition) {
                nameText.setTextColor(context.getResources().getColor(R.color.libui_main_color_red));
                image.setColorFilter(context.getResources().getColor(R.color.libui_main_color_red));
            } else {
                image.setColorFilter(context.getResources().getColor(R.color.libui_barview_icon_grey));
                nameText.setTextColor(context.getResources().getColor(R.color.libui_barview_icon_grey));
            }
        }
    }

    public interface OnCropRatioClickListener {
        void onItemClick(int position, ResourceItem resourceItem, boolean isLongClick);
    }
}
