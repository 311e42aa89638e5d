/*
 * Shows a titled group of materials as a horizontal RecyclerView, with a group icon and an
 * optional "more" button. setDataSourceGroup fills the title, loads the icon with Glide and hands
 * the group's items to MaterialAdapter, which binds each item's image, label and ready state. Item
 * size comes from setItemLayoutParams when given and otherwise from dimension resources, and it is
 * applied when each holder is created. Item clicks go with their position to the listener given in
 * setClickListeners, and the more button gets a separate listener.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.hometask.AdBannerItem;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskItem;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialGroup;

/**
 * 热门素材列表
 */
public class HotMaterial extends RelativeLayout {
    private TextView titleView;
    private ImageView iconView;
    private RecyclerView recyclerView;
    private View moreButton;
    /**
     * Read only once in initViews, while it is still true; later changes go through setMore, which
     * updates the button directly.
     */
    private boolean showMore = true;
    private MaterialAdapter adapter;

    public HotMaterial(Context context) {
        this(context, null);
    }

    public HotMaterial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotMaterial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate adds the layout's views to this view, so initViews can look them up.
        inflate(getContext(), R.layout.pc_widget_hot_material_pro, this);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        iconView = (ImageView) findViewById(R.id.icon);
        moreButton = findViewById(R.id.more);
        if (!showMore) {
            moreButton.setVisibility(GONE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Affects only holders created after this call; holders that already exist keep their layout
     * params.
     */
    public void setItemLayoutParams(ViewGroup.LayoutParams params) {
        adapter.setItemLayoutParams(params);
    }

    public void setDataSourceGroup(HotMaterialGroup group) {
        titleView.setText(group.getName());
        // group.getKey() is the Glide load source for the icon.
        Glide.with(getContext()).asBitmap().load(group.getKey()).into(iconView);
        adapter.setItems(group.getItems());
    }

    /**
     * Rebinds only the item at index, which picks up a changed label or ready state.
     */
    public void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    public void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    public void setMore(boolean flag) {
        showMore = flag;
        if (moreButton != null) {
            moreButton.setVisibility(flag ? VISIBLE : GONE);
        }
    }

    /**
     * Both listeners replace any set earlier. A null item listener is skipped on click, and a null
     * more listener removes the click handler.
     */
    public void setClickListeners(MaterialAdapter.OnMaterialClickListener listener, OnClickListener moreListener) {
        adapter.setItemClickListener(listener);
        moreButton.setOnClickListener(moreListener);
    }

    public static class MaterialAdapter extends RecyclerView.Adapter {

        private List<HomeTaskItem> items;

        /**
         * Shared by every holder this adapter creates; null means the default size and margins
         * from resources are used.
         */
        private ViewGroup.LayoutParams itemLayoutParams;

        public interface OnMaterialClickListener {
            void onMaterialClick(int position, HomeTaskItem item);
        }

        private OnMaterialClickListener itemClickListener;

        public MaterialAdapter() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MaterialViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void setItemLayoutParams(ViewGroup.LayoutParams l) {
            itemLayoutParams = l;
        }


        public void setItemClickListener(OnMaterialClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * The list is kept by reference, so changes made to it elsewhere show after refreshItem or
         * refreshAll.
         */
        public void setItems(List<HomeTaskItem> list) {
            this.items = list;
            notifyDataSetChanged();
        }

        public MaterialViewHolder createItemHolder(ViewGroup parent, int type) {
            // Inflated without a parent; the holder then sets its own layout params.
            View view = View.inflate(parent.getContext(), R.layout.pc_adapter_hot_material_pro, null);
            return new MaterialViewHolder(view);
        }

        public void bindItem(MaterialViewHolder viewHolder, int position) {
            // Ignores positions outside the current list, including when the list is null and the
            // count is 0.
            if (position < 0 || position >= getItemCount()) {
                return;
            }

            HomeTaskItem item = items.get(position);
            // AdBannerItem entries and null items skip binding entirely.
            if (item != null && !(item instanceof AdBannerItem)) {
                Glide.with(viewHolder.itemView.getContext()).asBitmap().apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.material_glide_load_default_300))
                        .load(item.getTaskName())
                        .into(viewHolder.thumbnail);
                // This is the only place the info view is made visible; with an empty label, its
                // visibility and text are left as they were.
                if (!TextUtils.isEmpty(item.getLabel())) {
                    viewHolder.infoView.setVisibility(View.VISIBLE);
                    viewHolder.nameView.setText(item.getLabel());
                }
                // Ready items center the name with no padding. Other items show the download view
                // and left-align the name with 10dp of start padding.
                if (item.isMaterialReady()) {
                    viewHolder.downloadView.setVisibility(GONE);
                    viewHolder.nameView.setGravity(Gravity.CENTER);
                    viewHolder.nameView.setPadding(0,0,0,0);
                } else {
                    viewHolder.downloadView.setVisibility(VISIBLE);
                    viewHolder.nameView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    viewHolder.nameView.setPadding(DisplayUtils.dip2px(viewHolder.itemView.getContext(),10),0,0,0);

                }
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        class MaterialViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private TextView nameView;
            private View downloadView;
            private ViewGroup rootLayout;
            private View infoView;

            public MaterialViewHolder(View itemView) {
                super(itemView);
                // Layout_width & Layout_height
                int defaultMargin = (int) (itemView.getResources().getDimension(R.dimen.home_adapter_item_margin));
                // Every holder gets the same params object, and setMargins changes it in place.
                // The caller's margins are replaced by 0, m, 2m, m, where m is
                // home_adapter_item_margin.
                if (itemLayoutParams != null) {
                    itemView.setLayoutParams(itemLayoutParams);
                    if (itemLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((MarginLayoutParams) itemLayoutParams).setMargins(0, defaultMargin, defaultMargin * 2, defaultMargin);
                    }
                } else {
                    // The default is home_adapter_item_size for both width and height, with
                    // margins left 0, top m, right 2m and bottom m; for example, m = 4px gives 0,
                    // 4, 8, 4.
                    int defaultWidth = (int) (itemView.getResources().getDimension(R.dimen.home_adapter_item_size));
                    int defaultLeftMargin = 0;
                    int defaultTopMargin = defaultMargin;
                    int defaultRightMargin = defaultMargin * 2;
                    int defaultBottomMargin = defaultMargin;
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(defaultWidth, defaultWidth);
                    params.setMargins(defaultLeftMargin, defaultTopMargin, defaultRightMargin, defaultBottomMargin);
                    itemView.setLayoutParams(params);
                }
                thumbnail = (ImageView) itemView.findViewById(R.id.item_image);
                nameView = (TextView) itemView.findViewById(R.id.item_name);
                downloadView = itemView.findViewById(R.id.item_download);
                rootLayout = (ViewGroup) itemView.findViewById(R.id.ly_item_root);
                infoView = itemView.findViewById(R.id.item_info);

                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition returns -1 (NO_POSITION) when the holder has no
                        // current position, and the range check drops that case.
                        int position = getAdapterPosition();
                        if (position >= 0 && position < items.size()) {
                            if (itemClickListener != null) {
                                itemClickListener.onMaterialClick(position, items.get(position));
                            }
                        }
                    }
                });
            }
        }
    }

}
