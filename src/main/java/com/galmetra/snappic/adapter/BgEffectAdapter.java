/*
 * Shows color swatches as a horizontal strip of fixed-size tiles and keeps one row selected. The
 * holder constructor sizes each tile and sets its click handler. bind tints the main image with
 * the item's color, shows an icon instead for the entry named "none", and shows the select marker
 * on the selected row. A click or setSelectedPosition stores selectedPosition and calls
 * notifyDataSetChanged, so every visible tile rebinds and only the selected position keeps the
 * marker.
 */
package com.galmetra.snappic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmetra.stylesnappic.R;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;

import java.util.List;

public class BgEffectAdapter extends RecyclerView.Adapter<BgEffectAdapter.BgEffectViewHolder> {

    private List<ResourceItem> items;
    private Context context;
    /**
     * Starts at 0, so the first tile shows the marker before any click.
     */
    private int selectedPosition = 0;
    private OnBgEffectSelectListener listener;
    private boolean enabled = true;

    public BgEffectAdapter(Context context, List<ResourceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BgEffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BgEffectViewHolder holder = new BgEffectViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_square_bgeffect_recycler_adapter_item_pro, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BgEffectViewHolder holder, int position) {
        holder.bind(items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnBgEffectSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the marker without calling the listener; an index outside the list leaves no tile
     * marked, since no position equals it.
     */
    public void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }

    class BgEffectViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        ImageView mainImage;
        ImageView noneImage;

        public BgEffectViewHolder(View itemView) {
            super(itemView);
            mainImage = (ImageView)itemView.findViewById(R.id.img_main);
            selectImage = (ImageView)itemView.findViewById(R.id.img_select);
            noneImage = (ImageView)itemView.findViewById(R.id.img_main_color_none);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter
                    // update is pending, so a click in that window is ignored.
                    if(position >= 0 && position < items.size()) {
                        selectedPosition = position;
                        // The listener runs before notifyDataSetChanged, so the tiles still show
                        // the old marker while it runs.
                        if(listener != null) listener.onItemClick(position, items.get(position), false);
                        notifyDataSetChanged();
                    }
                }
            });

            int width = DisplayUtils.getScreenWidth(context);
            // Width is an eighth of the screen width, e.g. 1080 px gives 135 px, so eight tiles
            // fit across; the height is a fixed 60 dp converted to pixels.
            itemView.getLayoutParams().width = (int)((width / 8.0f));
            itemView.getLayoutParams().height = DisplayUtils.dpToPx(context, 60.0f);
        }

        public void bind(List<ResourceItem> items, int position) {
            // Each item must be a ColorResource or this cast throws ClassCastException, and
            // getName() must not return null because equals is called on it.
            ColorResource item = (ColorResource) items.get(position);

            // the "none" entry shows its icon instead of a color
            if (item.getName().equals("none")) {
                String fileName = item.getIconFileName();

                if (fileName != null && !fileName.equals("")) {
                    Bitmap bitmap = BitmapLoader.loadFromContext(context, item.getIconFileName());
                    noneImage.setVisibility(View.VISIBLE);
                    noneImage.setImageBitmap(bitmap);
                }
            } else {
                // Hides the icon view that a recycled tile may still show from a "none" entry.
                noneImage.setVisibility(View.GONE);
                mainImage.setColorFilter(item.getColor());
            }

            // INVISIBLE, unlike GONE, keeps the marker's layout space when it is hidden.
            if(position == selectedPosition) {
                selectImage.setVisibility(View.VISIBLE);
            } else {
                selectImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnBgEffectSelectListener {
        void onItemClick(int position, ResourceItem item, boolean isLongClick);
    }
}
