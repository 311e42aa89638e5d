/*
 * Lists the resources of one StoreCategory as full-width banner rows, each showing the resource's
 * icon, a download-state label and a separator line. Icons come from bundled assets, from a bitmap
 * the resource already holds, or from Glide over the network, in that order of preference. Row
 * clicks are forwarded to the StoreItemClickListener together with the resource at that position;
 * the adapter itself starts no download.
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

import java.lang.ref.WeakReference;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.galmetra.libfuncview.onlinestore.resource.EffectCacheUtil;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    private Context context;
    private StoreCategory     store;
    private StoreItemClickListener listener;
    private SimpleTarget<Bitmap>   bitmapTarget;

    public StoreListAdapter(Context context, StoreCategory store) {
        this.context = context;
        this.store = store;
    }

    public void setListener(StoreItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_store_list_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(store, position);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null store with a non-null item list, since the count reads it directly.
        return store.getItems().size();
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView  downloadButton;
        View      bottomLine;

        public StoreViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_main);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            downloadButton = itemView.findViewById(R.id.txt_download);
            // Row height keeps the 720:354 banner ratio at full screen width, e.g. 1080 * 354 /
            // 720 = 531 px, which matches the size Glide is asked to load.
            itemView.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(context) * 354f / 720f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreResource source = null;
                    // getAdapterPosition is -1 while the row has no adapter position. In that
                    // case, or when the position is past the end of the list, source stays null.
                    if (store != null && store.getItems() != null && getAdapterPosition() >= 0 && store.getItems().size() > getAdapterPosition()) {
                        source = store.getItems().get(getAdapterPosition());
                    }
                    if (listener != null) {
                        // The listener is called even when source is null, and it still receives
                        // the raw adapter position, which can be -1.
                        listener.onItemClick(itemView, getAdapterPosition(), source);
                    }
                }
            });
        }

        public void bind(StoreCategory item, int position) {
            // Returns without touching the views when there is nothing to show, so a recycled row
            // then keeps whatever the previous binding set.
            if (item == null || item.getItems() == null || store.getItems().size() <= 0) {
                return;
            }
            List<StoreResource> resources = item.getItems();
            if (resources == null || resources.size() <= position) {
                return;
            }
            final StoreResource resource = resources.get(position);
            if (resource == null) {
                return;
            }

            bitmapTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    synchronized (iconView) {
                        iconView.setImageBitmap(bitmap);
                        EffectCacheUtil.saveBitmap(bitmap,
                                resource.getIconFileName());
                    }
                }
            };
            if (resource.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                // Asset icons are decoded synchronously by file name while the row is being bound.
                Bitmap bitmap = BitmapLoader.loadBitmap(context.getResources(), resource.getIconFileName());
                iconView.setImageBitmap(bitmap);
            } else {
                String iconu = resource.getIconUrl();
                String[] downloadtemp = iconu.split("/");
                String excludefix = iconu;
                if (downloadtemp != null && downloadtemp.length > 0) {
                    excludefix = downloadtemp[downloadtemp.length - 1];
                }
                ImageView imageView = new WeakReference<ImageView>(iconView).get();
                Bitmap tempit = resource.getIconBitmap();
                // A bitmap already attached to the resource is reused unless it has been recycled,
                // since a recycled bitmap can no longer be drawn.
                if (tempit != null && (tempit == null || !tempit.isRecycled())) {
                    iconView.setImageBitmap(tempit);
                } else {
                    Glide.with(context).load(resource.getIconUrl())
                            .apply(new RequestOptions().signature(new ObjectKey(excludefix)).override(720, 354)).into(imageView);
                }
            }

            // Resources whose icons come from bundled assets are always labelled as downloaded.
            if (resource.isDownloaded() || resource.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                downloadButton.setText(context.getResources().getString(R.string.stickerbar_store_downloaded));
                downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xml_btn_stickerbar_added));
            } else {
                downloadButton.setText(context.getResources().getString(R.string.stickerbar_store_downloadget));
                downloadButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xml_btn_stickerbar_setting_delete));
            }
            // The separator under the last row is hidden but still takes up its space.
            if (position == store.getItems().size() - 1) {
                bottomLine.setVisibility(View.INVISIBLE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface StoreItemClickListener {
        void onItemClick(View view, int position, StoreResource resource);
    }
}
