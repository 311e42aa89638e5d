/*
 * Shows a strip of toggle cells. Each WrappedResourceItem shows the item it currently holds, and a
 * click switches it. bind reads wrapped.getItem() for the icon and label. The click handler calls
 * switchItem, reports the wrapper to the listener and redraws every row, so the switched cell
 * shows its new item. Items that are not WrappedResourceItem are neither drawn by bind nor handled
 * on click.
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
import com.galmetra.snappic.resource.WrappedResourceItem;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

public class SquareBarAdapter extends RecyclerView.Adapter<SquareBarAdapter.SquareBarViewHolder> {
    private static String defaultText = "";
    private String[] names = new String[0];
    private int selectedPosition = 0;
    private List<ResourceItem> items;
    private Context context;
    private OnSquareBarSelectListener listener;
    public SquareBarAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SquareBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareBarViewHolder holder = new SquareBarViewHolder(LayoutInflater.from(context).
                inflate(R.layout.pc_view_squarebar_recycler_adapter_item_pro, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SquareBarViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnSquareBarSelectListener listener) {
        this.listener = listener;
    }

    class SquareBarViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;

        public SquareBarViewHolder(View itemView) {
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
                        ResourceItem item = items.get(position);

                        // Only wrappers react; a click on any other item does nothing and never
                        // reaches the listener.
                        if(item instanceof WrappedResourceItem) {
                            WrappedResourceItem wrapped = (WrappedResourceItem)item;
                            // switchItem runs before both the listener and the rebind, so each
                            // sees the wrapper's state after the switch.
                            wrapped.switchItem();

                            // The listener receives the wrapper itself, not the inner item;
                            // getItem on it returns what the cell shows.
                            if(listener != null) listener.onItemClick(position, items.get(position), false);
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            int width = DisplayUtils.getScreenWidth(context);
            // The screen width divided by 5.5, e.g. 1080 px gives (int)196.36 = 196 px per cell.
            itemView.getLayoutParams().width = (int)(width / 5.5f);
        }

        public void bind(List<ResourceItem> items, int position) {
            ResourceItem item = items.get(position);

            // show the item currently held by the wrapper
            if(item instanceof WrappedResourceItem) {
                WrappedResourceItem wrapped = (WrappedResourceItem)item;
                // The icon and label come from the inner item, not from the wrapper.
                ResourceItem resourceItem = wrapped.getItem();
                image.setImageBitmap(BitmapLoader.loadFromContext(context, resourceItem.getIconFileName()));
                nameText.setText(resourceItem.getShowText());
            }
        }
    }

    public interface OnSquareBarSelectListener {
        void onItemClick(int position, ResourceItem resourceItem, boolean isLongClick);
    }
}
