/*
 * Shows a horizontal bar of icon-and-label buttons, drawing the selected one in the theme red and
 * the rest in a fixed grey. The holder constructor sizes each cell and sets the click handler.
 * bind loads the icon, through the item's asynchronous loader for FilterRes items and from the
 * context otherwise, then sets the label and the tint. A click or setSelectedPosition stores
 * selectedPosition and calls notifyDataSetChanged, so the old and new rows are both redrawn. A
 * click also reports the item to the listener.
 */
package com.galmetra.snappic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.stylesnappic.R;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

public class BottomBarAdapter extends RecyclerView.Adapter<BottomBarAdapter.BottomBarViewHolder> {

    private List<ResourceItem> items;
    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until a click or setSelectedPosition.
     */
    private int selectedPosition = -1;
    private OnBottomItemClickListener listener;
    private boolean enabled = true;

    public BottomBarAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BottomBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BottomBarViewHolder holder = new BottomBarViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_bottom_recycler_adapter_item_pro, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BottomBarViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row without calling the listener.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    class BottomBarViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView nameText;

        public BottomBarViewHolder(final View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.img_main);
            nameText = (TextView)itemView.findViewById(R.id.text_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is -1 while an adapter update is pending, and such clicks
                    // are dropped.
                    if(position >= 0 && position < items.size()) {
                        selectedPosition = position;
                        // The rebind is requested before the listener is called, which is the
                        // reverse of the order in the other adapters here.
                        notifyDataSetChanged();

                        if(listener != null) listener.onItemClick(position, items.get(position), false, selectedPosition == position);
                    }
                }
            });

            int width = DisplayUtils.getScreenWidth(context);
            // Width is the screen width divided by 5.5, e.g. 1080 px gives (int)196.36 = 196 px,
            // so five and a half cells fit across.
            itemView.getLayoutParams().width = (int)(width / 5.5f);
        }

        public void bind(List<ResourceItem> items, int position) {
            final ResourceItem item = items.get(position);

            // filter icons are loaded asynchronously; a late icon for a row since bound to another
            // item is dropped
            image.setTag(item);
            if (item instanceof FilterRes) {
                ((FilterRes) item).getAsyncIconBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // Compares by identity with the item captured at bind time, not with
                        // equals.
                        if (image.getTag() == item) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // The tag was still replaced above, so a filter icon still loading for this row's
                // previous item is discarded when it arrives.
                image.setImageBitmap(BitmapLoader.loadFromContext(context, item.getIconFileName()));
            }

            nameText.setText(item.getShowText());

            if(position == selectedPosition) {
                nameText.setTextColor(context.getResources().getColor(R.color.libui_main_color_red));
                image.setColorFilter(context.getResources().getColor(R.color.libui_main_color_red));
            } else {
                // Unselected rows use a hard-coded color literal rather than a color resource.
                // Both branches set the text color and the tint, so a recycled row never keeps the
                // red.
                image.setColorFilter(0xff333333);
                nameText.setTextColor(0xff333333);
            }
        }
    }

    public interface OnBottomItemClickListener {
        void onItemClick(int position, ResourceItem resourceItem, boolean isLongClick, boolean force);
    }
}
