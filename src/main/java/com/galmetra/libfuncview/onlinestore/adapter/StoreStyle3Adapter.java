/*
 * Lists store categories as banner rows, each showing the icon of the category's first resource
 * loaded with Glide, with a separator under every row except the last. A row click hands the whole
 * StoreCategory at that position to the Style3ItemClickListener.
 */
package com.galmetra.libfuncview.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StoreStyle3Adapter extends RecyclerView.Adapter<StoreStyle3Adapter.Style3ViewHolder> {

    private Context context;
    private List<StoreCategory>       stores;
    private Style3ItemClickListener listener;

    public StoreStyle3Adapter(Context context, List<StoreCategory> stores) {
        this.context = context;
        this.stores = stores;
    }

    public void setListener(Style3ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Style3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Style3ViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_store_list_style3_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(Style3ViewHolder holder, int position) {
        holder.bind(stores, position);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    class Style3ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        View      bottomLine;

        public Style3ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_main);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            // Height follows a 700:350 banner over the screen width minus 10 dp, plus 5 dp. For
            // example, on a 1080 px screen where dip2px gives 30 and 15, the height is 0.5 * (1080
            // - 30) + 15 = 540 px.
            itemView.getLayoutParams().height = (int) (350f / 700f * (DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 10.0f)) + DisplayUtils.dip2px(context, 5.0f));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreCategory source = null;
                    // source stays null when the row has no adapter position (-1) or the position
                    // is past the end of the list; the listener is still called.
                    if (stores != null && getAdapterPosition() >= 0 && stores.size() > getAdapterPosition()) {
                        source = stores.get(getAdapterPosition());
                    }
                    if (listener != null) {
                        listener.onItemClick(itemView, getAdapterPosition(), source);
                    }
                }
            });
        }

        public void bind(List<StoreCategory> stores, int position) {
            // When called from onBindViewHolder, the parameter and the adapter's own list are the
            // same object, so the emptiness check on the field covers the list being read.
            if (stores == null || StoreStyle3Adapter.this.stores.size() <= 0) {
                return;
            }
            StoreCategory effectItem = stores.get(position);
            // A category with no resources has no icon to show, so the row keeps whatever a
            // previous binding left. getItems must not return null here.
            if (effectItem == null || effectItem.getItems().size() <= 0) {
                return;
            }
            StoreResource resource = effectItem.getItems().get(0);

            if (resource == null) {
                return;
            }

            String path = resource.getIconUrl();
            // Unlike the other store adapters, no cache signature is set, so Glide caches by URL
            // alone.
            Glide.with(context)
                    .load(path).apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_350).override(700, 350)).into(iconView);
            // Hiding the last row's separator rather than removing it keeps all rows the same
            // height.
            if (position == StoreStyle3Adapter.this.stores.size() - 1) {
                bottomLine.setVisibility(View.INVISIBLE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Style3ItemClickListener {
        void onItemClick(View view, int position, StoreCategory resource);
    }
}
