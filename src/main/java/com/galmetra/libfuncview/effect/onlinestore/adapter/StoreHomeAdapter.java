/*
 * Turns a flat list of StoreHomeItem rows into three kinds of row, picking the holder from the
 * row's style ordinal so that creation and binding agree. The banner style gets a swipeable pager
 * with dots, the title style a single text, and every other style an effect card. Every tap, from
 * a banner page or a card, goes through one private relay to the listener, which may be set or
 * replaced at any time and is skipped while null. Row heights follow the screen width rather than
 * the layout files.
 */
package com.galmetra.libfuncview.effect.onlinestore.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreHomeItem;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libfuncview.effect.onlinestore.view.HomeTopViewPagerIndicator;
import com.galmetra.libfuncview.onlinestore.adapter.PreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * The store's home list as HomeListBuilder lays it out: the pager of banner effects, then each
 * group's title followed by its effects, each with its icon, its name and whether it is
 * downloaded. A tap on a banner or an effect reports the effect.
 */
public class StoreHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped effect; it is called from click handlers on the main thread.
     */
    public interface EffectClickListener {
        void onEffectClick(StoreResource resource);
    }

    private final Context context;
    /**
     * The list is kept as given, not copied, so a change to it shows only after the matching
     * notify call.
     */
    private final List<StoreHomeItem> items;
    private EffectClickListener listener;

    public StoreHomeAdapter(Context context, List<StoreHomeItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(EffectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The style's enum ordinal doubles as the view type, which onCreateViewHolder compares
        // back against the same ordinals.
        return items.get(position).getStyle().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the banner and title styles get their own layouts; any other style, present or
        // added later, falls through to the effect card.
        if (viewType == StoreHomeItem.HomeItemStyle.VPBANNER.ordinal()) {
            return new BannerHolder(inflater.inflate(R.layout.pc_view_adapter_item_ols_home_banner_pro, parent, false));
        } else if (viewType == StoreHomeItem.HomeItemStyle.TITLE.ordinal()) {
            return new TitleHolder(inflater.inflate(R.layout.pc_view_adapter_item_ols_style2_vh2_pro, parent, false));
        }
        return new EffectHolder(inflater.inflate(R.layout.pc_view_adapter_item_store_list_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreHomeItem item = items.get(position);
        // The holder's class, not the item's style, decides what is bound; the two agree because
        // both come from the same view type.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(item.getResourceList());
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleView.setText(item.getShowText());
        } else {
            ((EffectHolder) holder).bind(item.getResource());
        }
    }

    /**
     * Shared by every banner page and card, so the null check lives in one place.
     */
    private void onEffectClick(StoreResource resource) {
        if (listener != null) {
            listener.onEffectClick(resource);
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        ViewPager pager;
        HomeTopViewPagerIndicator indicator;

        BannerHolder(View view) {
            super(view);
            pager = (ViewPager) view.findViewById(R.id.viewpager);
            indicator = (HomeTopViewPagerIndicator) view.findViewById(R.id.indicator);
            // Keeps the indicator's highlighted dot on the page the user swipes to.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setSelected(position);
                }
            });
        }

        /** With no banners the row takes no room. */
        void bind(List<StoreResource> banners) {
            // Each bind makes fresh page views and a new pager adapter, so a recycled holder never
            // shows the previous row's banners.
            List<View> pages = new ArrayList<>();
            for (final StoreResource resource : banners) {
                ImageView page = new ImageView(context);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(resource.getSavePath())
                        .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_500))
                        .into(page);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEffectClick(resource);
                    }
                });
                pages.add(page);
            }
            // The height keeps a 1.44:1 ratio over the full screen width; for example, a 1080 px
            // wide screen gives 1080 / 1.44 = 750 px.
            itemView.getLayoutParams().height = pages.isEmpty() ? 0
                    : (int) (DisplayUtils.getScreenWidth(context) / 1.44f);
            pager.setAdapter(new PreviewPagerAdapter(context, pages));
            // The dot count follows the page count, so an empty list shows no dots.
            indicator.setViewCount(pages.size());
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);
        }
    }

    class EffectHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView stateView;

        EffectHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.img_main);
            nameView = (TextView) view.findViewById(R.id.text_name);
            stateView = (TextView) view.findViewById(R.id.txt_download);
            // Set once per holder, since the card size depends only on the screen: 354/720 of its
            // width, so 1080 px gives 531 px.
            view.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(context) * 354f / 720f);
        }

        void bind(final StoreResource resource) {
            Glide.with(context).load(resource.getIconUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_350))
                    .into(iconView);
            nameView.setText(resource.getTitle());
            // The downloaded state picks both the label and the button background, so the two
            // never disagree.
            boolean downloaded = resource.isDownloaded();
            stateView.setText(downloaded ? R.string.stickerbar_store_downloaded : R.string.stickerbar_store_downloadget);
            stateView.setBackgroundResource(downloaded ? R.drawable.xml_btn_stickerbar_added
                    : R.drawable.xml_btn_stickerbar_setting_delete);
            // The click handler is replaced on each bind, so a recycled card reports its current
            // effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEffectClick(resource);
                }
            });
        }
    }
}
