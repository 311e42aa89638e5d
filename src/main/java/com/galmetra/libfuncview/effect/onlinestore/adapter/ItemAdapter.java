/*
 * Shows a list of store items in a RecyclerView using three row layouts: a full-width banner
 * image, a title text row and half-width square image tiles. getItemViewType turns each item's
 * style into a view-type number. onCreateViewHolder inflates the layout for that number, and the
 * holder's constructor sizes it. onBindViewHolder then fills the holder from the item at that
 * position.
 */
package com.galmetra.libfuncview.effect.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreItem;

import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import photoeditor.photocollage.collageframepro.libfuncview.R;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every call, so the row count and row types follow the list's
     * current contents.
     */
    private List<StoreItem> items;

    /**
     * View-type numbers 0, 1 and 2. getItemViewType returns them and onCreateViewHolder picks a
     * layout by them, so the two must stay in agreement.
     */
    private int bigImageViewType = 0;
    private int titleViewType = bigImageViewType + 1;
    private int normalViewType = titleViewType + 1;

    public ItemAdapter(Context context, List<StoreItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the banner or title number gets a grid tile.
        return viewType == bigImageViewType ?
                new BannerImageHolder(
                        LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_ols_style2_vh1_pro, parent, false)):

                viewType == titleViewType?
                        new TitleHolder(
                        LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_ols_style2_vh2_pro, parent, false)):

                        new GridImageHolder(
                                LayoutInflater.from(context).inflate(R.layout.pc_view_adapter_item_ols_style2_vh3_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, and a holder matching
        // none of the three classes is left unbound.
        if (holder instanceof BannerImageHolder)
            ((BannerImageHolder) holder).bind(items, position);
        else if (holder instanceof TitleHolder)
            ((TitleHolder) holder).bind(items, position);
        else if (holder instanceof GridImageHolder)
            ((GridImageHolder) holder).bind(items, position);
    }

    @Override
    public int getItemViewType(int position) {
        StoreItem item = items.get(position);
        // Any style other than BIGIMAGE or TITLE, including a null style, falls through to the
        // grid type.
        return item.getStyle() == StoreItem.ItemStyle.BIGIMAGE ? bigImageViewType
                : item.getStyle() == StoreItem.ItemStyle.TITLE ? titleViewType : normalViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BannerImageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerImageHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_main);
            // Fixes the banner to the full screen width and a height of that width divided by
            // 1.44, so a 1080-pixel-wide screen gives 1080 by 750.
            view.getLayoutParams().width = DisplayUtils.getScreenWidth(context);
            view.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(context) * (1f / 1.44f));
        }

        public void bind(List<StoreItem> items, final int i) {
            StoreItem item = items.get(i);
            // Uses the item's icon file name as the image source, decoded at 720 by 500, with a
            // placeholder shown until it loads.
            Glide.with(context).load(item.getIconFileName())
                    .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_500)
                            .override(720, 500))
                    .into(imageView);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public TitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            view.getLayoutParams().width = DisplayUtils.getScreenWidth(context);
            // 80 dp converted to pixels for the current display.
            view.getLayoutParams().height = DisplayUtils.dip2px(context, 80f);
        }

        public void bind(List<StoreItem> items, final int i) {
            StoreItem item = items.get(i);
            titleView.setText(item.getShowText());
        }
    }

    class GridImageHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        public GridImageHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_main);
            // Two tiles per screen width, each square, so a 1080-pixel screen gives 540 by 540.
            view.getLayoutParams().width = (int) (DisplayUtils.getScreenWidth(context) / 2f);
            view.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(context) / 2f);
        }

        public void bind(List<StoreItem> items, final int i) {
            StoreItem item = items.get(i);
            // Same load as the banner but decoded at 300 by 300 to suit the smaller tile.
            Glide.with(context).load(item.getIconFileName())
                    .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_500)
                            .override(300, 300))
                    .into(imageView);
        }
    }
}
