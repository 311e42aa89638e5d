/*
 * Lists the numbered sub-icons of one StoreResource as square tiles, with one tile highlighted.
 * The tile count is parsed from the resource's icon path. Each tile's image URL is built from the
 * resource's icon URL, its name and the tile's one-based index, and is then loaded with Glide. A
 * click reports the layout position to the DownloadSelectListener, then moves the highlight and
 * rebinds all tiles.
 */
package com.galmetra.libfuncview.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    private Context context;
    private StoreResource                              resource;
    private DownloadSelectListener listener;
    private int                    selectedPosition = 0;
    /**
     * Number of tiles. It is set once in the constructor and never updated, so later changes to
     * the resource do not change the count.
     */
    private int                    itemCount        = 0;

    public DownloadAdapter(Context context, StoreResource resource) {
        this.context = context;
        this.resource = resource;
        // getIconPath must hold a decimal integer such as "12"; anything else makes
        // Integer.valueOf throw NumberFormatException here.
        itemCount = Integer.valueOf(resource.getIconPath());
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.pc_view_onlinestore_download_adapter_item_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        holder.bind(resource, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class DownloadViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView  nameView;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_main);
            nameView = itemView.findViewById(R.id.text_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(getLayoutPosition());
                    }
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
            int width = DisplayUtils.getScreenWidth(context);
            itemView.getLayoutParams().height = width / 4;
            itemView.getLayoutParams().width = width / 4;
            FrameLayout.LayoutParams imgViewLayoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            // Tiles are square at a quarter of the screen width, and a sixteenth of the width on
            // each side leaves about an eighth for the icon. For example, 1080 px gives a 270 px
            // tile, 67 px margins and about 136 px inside.
            imgViewLayoutParams.setMargins(width / 16, width / 16, width / 16, width / 16);
        }

        public void bind(StoreResource resource, int position) {
            String iconu = resource.getIconUrl();
            String[] downloadtemp = iconu.split("/");
            String tempurl = "";
            if (downloadtemp.length > 0) {
                for (int i = 0; i < downloadtemp.length - 1; i++) {
                    tempurl = tempurl + downloadtemp[i] + "/";
                }
            }
            DecimalFormat df = new DecimalFormat("000");
            // Item icons sit in "icon/<name>/" beside the resource's own icon
            String itemIconUrl = tempurl + "icon/" + resource.getName() + "/" + (position + 1) + ".data";

            downloadtemp = iconu.split("/");
            String excludefix = iconu;
            if (downloadtemp != null && downloadtemp.length > 0) {
                excludefix = downloadtemp[downloadtemp.length - 1];
            }
            ImageView imageView = new WeakReference<ImageView>(iconView).get();
            Glide.with(context)
                    .load(itemIconUrl).apply(new RequestOptions().signature(new ObjectKey(excludefix)).override(100, 100)).into(imageView);

            //文本背景色
            if (position == selectedPosition) {
                nameView.setBackgroundColor(0xff00df84);
            } else {
                nameView.setBackgroundColor(0xffffff);
            }
        }
    }

    public void setListener(DownloadSelectListener listener) {
        this.listener = listener;
    }

    public interface DownloadSelectListener {
        void onItemSelected(int position);
    }
}
