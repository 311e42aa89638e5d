/*
 * Shows a two-column sticker library: position 0 holds a banner carousel, and each sticker group
 * then gets a full-width title row followed by its stickers. initData reads the catalog singleton
 * each time the view is created and works out the position of each group's title row. The span
 * lookup, getItemViewType, onBindViewHolder and the click handler all map an adapter position back
 * to a group and an index inside it through groupStartPositions and positionGroups. Tapping a
 * banner or a sticker opens a detail screen, or a coin screen for paid stickers that are not
 * downloaded, and passes for_result on when the host asked for a result.
 */
package com.galmetra.libstickercollage.stickervertical.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerGroup;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import photoeditor.photocollage.collageframepro.widget.HomeTopViewPagerIndicator;
import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.onlineImage.StImageViewOnline;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

/**
 * Host must be a MaterialLibraryActivity: onAttach casts the context to it unchecked and registers
 * this fragment for onRefresh callbacks.
 */
public class MaterialStickerFragment extends Fragment implements MaterialLibraryActivity.MaterialChangeListener {

    /**
     * Banner pages for the carousel at position 0; the pager's page count follows this list's
     * size.
     */
    private List<StickerMaterial> carouselStickers;
    /**
     * Flat sticker list, used only for its size in getItemCount; positions line up with the
     * grouped lists only when it holds as many entries as all groups together.
     */
    private List<StickerMaterial> stickers;
    private Map<StickerGroup, List<StickerMaterial>> groupedStickers;
    /**
     * Maps a title row's adapter position to its group, so an item's group is found from its
     * group's start position rather than by walking the map again.
     */
    private Map<Integer, StickerGroup> positionGroups = new HashMap<>();
    private StickerAdapter stickerAdapter = new StickerAdapter();
    /**
     * Ascending adapter positions of the group title rows, one per group in map iteration order;
     * empty when the catalog has no groups.
     */
    private int[] groupStartPositions;
    private StickerLoader unlockChecker;
    private FrameLayout adContainer;
    /**
     * Group whose title row should be scrolled to on first layout; set through setGroupName before
     * the view is created, or it has no effect.
     */
    private String groupName;
    /**
     * Adapter position to scroll to after setup; -1 means no group matched groupName.
     */
    private int scrollPosition = -1;
    /**
     * Copied from the host on attach; when true, detail screens are started for a result with
     * request code 1639.
     */
    private boolean forResult = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here, before onCreateView, so click handlers that run later already see the host's
        // mode.
        forResult = ((MaterialLibraryActivity) context).isForResult();
        ((MaterialLibraryActivity) context).setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.pc_fragment_material_pro, null);
        initData();
        setupRecyclerView(contentView);
        return contentView;
    }

    /**
     * Loads catalog data and builds the position tables; must run before the RecyclerView gets its
     * adapter, because every adapter method reads these fields.
     */
    private void initData() {
        unlockChecker = new StickerLoader(getContext());
        carouselStickers = StickerCatalog.getInstance().getCarouselStickers();
        stickers = StickerCatalog.getInstance().getStickers();
        groupedStickers = StickerCatalog.getInstance().getGroupedStickers();

        // On empty data groupStartPositions is left empty, so the span lookup, view type and item
        // count still work once the list lays out.
        if (groupedStickers == null || groupedStickers.size() == 0) {
            Toast.makeText(getContext(), "Data Error", Toast.LENGTH_SHORT).show();
            groupStartPositions = new int[0];
            return;
        }
        Set<StickerGroup> stickerGroups = groupedStickers.keySet();
        // Each group's title position is the previous title position plus the previous group's
        // size plus one for the previous title row itself. Example: group A has 3 stickers and
        // group B has 2, so the starts are 1 and 1+3+1=5. That gives 0 carousel, 1 title A, 2–4 A
        // stickers, 5 title B, and 6–7 B stickers.
        groupStartPositions = new int[stickerGroups.size()];
        int index = 0;
        StickerGroup preStickerGroup = null;
        for (StickerGroup stickerGroup : stickerGroups) {
            if(index == 0) {
                groupStartPositions[index] = 1;
            } else {
                groupStartPositions[index] = groupStartPositions[index - 1] + groupedStickers.get(preStickerGroup).size() + 1;
            }
            positionGroups.put(groupStartPositions[index], stickerGroup);
            // Checked for each group, so with duplicate names the last matching group wins.
            markScrollTarget(index, stickerGroup);
            ++index;
            preStickerGroup = stickerGroup;
        }
    }

    private void markScrollTarget(int index, StickerGroup stickerGroup) {
        // With no name set, scrollPosition stays -1 and the list opens at the top.
        if(!TextUtils.isEmpty(groupName)) {
            if (groupName.equals(stickerGroup.getName())) {
                scrollPosition = groupStartPositions[index];
            }
        }
    }

    private void setupRecyclerView(View contentView) {
        RecyclerView stickerView = (RecyclerView) contentView.findViewById(R.id.fm_rv);
        // Two spans per row: stickers take one span each (two per row), while the carousel and
        // title rows take both spans.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0)
                    return 2;
                // Same test as getItemViewType, so full-width spans fall exactly on title rows.
                for (int i:groupStartPositions) {
                    if(position == i)
                        return 2;
                }
                return 1;
            }
        });
        stickerView.setLayoutManager(gridLayoutManager);
        stickerView.setAdapter(stickerAdapter);
        // Scrolls only when markScrollTarget matched a group during initData.
        if (scrollPosition != -1) {
            gridLayoutManager.scrollToPosition(scrollPosition);
        }
    }

    @Override
    public void onRefresh() {
        // Rebinds every row, so the download state is read again from unlockChecker and the
        // apply/free and price badges are redrawn.
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Empties the banner holder's container; adContainer is assigned in setupPager just before
     * this is called, so calling it earlier would hit null.
     */
    private void removeAdViews() {
        adContainer.removeAllViews();
    }

    /**
     * Lays out positions as carousel, then title row plus stickers for each group; view type and
     * span size both come from groupStartPositions.
     */
    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int VIEW_TYPE_CAROUSEL = 0;
        private int VIEW_TYPE_ITEM = 1;
        private int VIEW_TYPE_GROUP = 2;

        class CarouselViewHolder extends RecyclerView.ViewHolder {
            HomeTopViewPagerIndicator indicator;
            private PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return carouselStickers.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    if(object instanceof View) {
                        container.removeView((View) object);
                    }
                }

                // Builds one banner page sized to the full screen width and adds it to the pager;
                // the returned view is the key that isViewFromObject and destroyItem compare
                // against.
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = View.inflate(getContext(), R.layout.pc_sticker_carousel_item_pro, null);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.mii_img);
                    //适配
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = DisplayUtils.getScreenWidth(getContext());
                    // Fixed banner aspect ratio: height is about 0.567 of the width, e.g. 1080 px
                    // wide gives (int)(1080 × 0.56666666) = 611 px.
                    lp.height = (int) (lp.width * 0.56666666F);

                    String url = carouselStickers.get(position).getBannerUrl();
                    // Loads into a SimpleTarget and sets the drawable by hand, so the image view's
                    // size does not depend on Glide.
                    Glide.with(getActivity()).load(url).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }
                    });
                    container.addView(view);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Reads the page's own position when clicked, so the click opens the
                            // banner that was tapped.
                            StickerMaterial material = carouselStickers.get(position);

                            // Paid and not yet downloaded goes to the coin screen, marked with
                            // coin_material; everything else goes to the normal detail screen.
                            if (material.needsCoins()
                                    && !unlockChecker.isDownloaded(material)) {
                                intent.setClass(getActivity(), getCoinDetailClass());
                                intent.putExtra("coin_material", "sticker");
                            } else {
                                intent.setClass(getActivity(), getStickerDetailClass());
                            }

                            intent.putExtra("sticker", material);
                            if(forResult) {
                                intent.putExtra("for_result", true);
                                startActivityForResult(intent, 1639);
                            } else {
                                startActivity(intent);
                            }
                        }
                    });
                    return view;
                }
            };
            public CarouselViewHolder(View itemView) {
                super(itemView);
                setupPager(itemView);
            }

            private void setupPager(View itemView) {
                ViewPager pager = (ViewPager) itemView.findViewById(R.id.sticker_view_pager);
                indicator = (HomeTopViewPagerIndicator) itemView.findViewById(R.id.indicator_viewpager);
                // Stored in the fragment field, so it points at the container of the most recently
                // created carousel holder.
                adContainer = (FrameLayout) itemView.findViewById(R.id.rl_adSticker);
                // 清空广告容器
                removeAdViews();

                // Keeps up to three pages on each side of the current one alive, so nearby banners
                // are not inflated and reloaded while swiping.
                pager.setOffscreenPageLimit(3);
                // Starts the indicator on the first page, matching the pager's initial item.
                indicator.setSelected(0);
                //动态设置
                ViewGroup.LayoutParams lp = pager.getLayoutParams();
                lp.width = DisplayUtils.getScreenWidth(getContext());
                // Same 0.567 ratio as each banner page, so the page fills the pager.
                lp.height = (int) (lp.width * 0.56666666F);
                pager.setPageTransformer(true, new ViewPager.PageTransformer() {
                    private static final float MIN_SCALE = 0.85f;
                    private static final float MIN_ALPHA = 1.0f;

                    @Override
                    public void transformPage(View page, float position) {
                        int pageWidth = page.getWidth();
                        int pageHeight = page.getHeight();

                        // Position is the page's offset from the centre in page widths: 0 is
                        // centred, -1 is one page to the left, +1 one page to the right.
                        if (position < -1) { // [-Infinity,-1)
                            // This page is way off-screen to the left.
                            page.setAlpha(0);
                        } else if (position <= 1) { // [-1,1]
                            // Modify the default slide transition to shrink the page as well
                            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                            // Example: at position 0.1, scale = max(0.85, 0.9) = 0.9, so each
                            // margin is 5% of the page's height or width. From |position| 0.15 up
                            // to 1 the scale stays at the 0.85 floor.
                            float vMargin = pageHeight * (1 - scaleFactor) / 2;
                            float hMargin = pageWidth * (1 - scaleFactor) / 2;
                            if (position < 0) {
                                // Shifts a shrunken side page back toward the centre, to the right
                                // when it is on the left and to the left when it is on the right,
                                // so neighbours sit closer than a plain slide would leave them.
                                page.setTranslationX(hMargin - vMargin / 2);
                            } else {
                                page.setTranslationX(-hMargin + vMargin / 2);
                            }

                            // Scale the page down (between MIN_SCALE and 1)
                            page.setScaleX(scaleFactor);
                            page.setScaleY(scaleFactor);

                            // Because MIN_ALPHA is 1.0, the fade term is multiplied by zero and
                            // visible pages always stay fully opaque; only pages beyond one width
                            // get alpha 0.
                            page.setAlpha(MIN_ALPHA +
                                    (scaleFactor - MIN_SCALE) /
                                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                        } else { // (1,+Infinity]
                            // This page is way off-screen to the right.
                            page.setAlpha(0);
                        }
                    }
                });
                pager.setAdapter(pagerAdapter);
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the indicator dots on the selected page; scroll and state
                        // callbacks need nothing.
                        indicator.setSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

        class StickerItemViewHolder extends RecyclerView.ViewHolder {

            RoundedCornerImageView coverImage;
            ImageView hintImage;
            TextView nameText;
            TextView hintText;
            TextView coinText;
            LinearLayout coinLayout;

            public StickerItemViewHolder(View itemView) {
                super(itemView);

                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                // Row height follows the screen width, matching one of the two equal grid columns,
                // rather than the layout's own height.
                lp.height = (int) (DisplayUtils.getScreenWidth(getActivity()) / 2.0F
                        - DisplayUtils.dip2px(getActivity(), 0));

                coverImage = (RoundedCornerImageView) itemView.findViewById(R.id.iv_group_icon);
                coinLayout = (LinearLayout) itemView.findViewById(R.id.view_coin);
                coinText = (TextView) itemView.findViewById(R.id.txt_bgres_coins);
                // Radius is in pixels, since setCornerRadius passes it straight to
                // RoundedBitmapDrawable.
                coverImage.setCornerRadius(4f);
                hintImage = (ImageView) itemView.findViewById(R.id.item_tv_hint_img);
                nameText = (TextView) itemView.findViewById(R.id.sticker_g_name);
                hintText = (TextView) itemView.findViewById(R.id.item_tv_hint);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, so it
                        // stays correct after items move. NO_POSITION (-1) falls through
                        // findGroupIndex as -1 and the click is ignored.
                        int position = getAdapterPosition();
                        int i = findGroupIndex(position);
                        if(i == -1)
                            return;

                        // Index inside the group: subtract the group's title position and one for
                        // the title row. Example: starts 1 and 5, position 7 gives group 1 and
                        // 7-5-1 = 1, the second sticker of group B.
                        int groupPosition = position - groupStartPositions[i] - 1;
                        List<StickerMaterial> stickers = groupedStickers.get(positionGroups.get(groupStartPositions[i]));
                        Intent intent = new Intent();
                        StickerMaterial material = stickers.get(groupPosition);

                        if (material.needsCoins()
                                && !unlockChecker.isDownloaded(material)) {
                            intent.setClass(getActivity(), getCoinDetailClass());
                            intent.putExtra("coin_material", "sticker");
                        } else {
                            intent.setClass(getActivity(), getStickerDetailClass());
                        }

                        intent.putExtra("sticker", material);
                        //如果该界面以提取结果的方式启动，则以 for_result 方式打开详情页
                        if(forResult) {
                            intent.putExtra("for_result", true);
                            startActivityForResult(intent, 1639);
                        } else {
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        class GroupTitleViewHolder extends RecyclerView.ViewHolder {

            private TextView groupNameView;
            private StImageViewOnline groupIconView;

            public GroupTitleViewHolder(View itemView) {
                super(itemView);
                groupNameView = (TextView) itemView.findViewById(R.id.group_name);
                groupIconView = (StImageViewOnline) itemView.findViewById(R.id.sticker_group_icon);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each view type is created by its own branch; the three values match getItemViewType.
            if(viewType == VIEW_TYPE_CAROUSEL) {
                View carouselItemView = View.inflate(getContext(), R.layout.pc_sticker_item_carousel_pro, null);
                return new CarouselViewHolder(carouselItemView);
            } else if(viewType == VIEW_TYPE_ITEM) {
                View stickerItemView = LayoutInflater.from(getContext()).inflate(R.layout.pc_item_matrial_item_pro, parent, false);
                return new StickerItemViewHolder(stickerItemView);
            } else if(viewType == VIEW_TYPE_GROUP){
                View groupTitleView = LayoutInflater.from(getContext()).inflate(R.layout.pc_sticker_group_title_layout_pro, parent, false);
                return new GroupTitleViewHolder(groupTitleView);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The carousel is rebound by refreshing its pager and telling the indicator how many
            // pages there are, so the dots follow the current banner list.
            if(position == 0) {
                if(holder instanceof CarouselViewHolder) {
                    ((CarouselViewHolder) holder).pagerAdapter.notifyDataSetChanged();
                    ((CarouselViewHolder) holder).indicator.setViewCount(carouselStickers.size());
                }
            } else if(holder instanceof StickerItemViewHolder) {
                int i = findGroupIndex(position);
                if(i == -1)
                    return;
                // Same position-to-index mapping as the click handler; title rows and position 0
                // never reach here because findGroupIndex returns -1 for them.
                int groupPosition = position - groupStartPositions[i] - 1;
                List<StickerMaterial> stickers = groupedStickers.get(positionGroups.get(groupStartPositions[i]));

                StickerItemViewHolder viewHolder = (StickerItemViewHolder) holder;
                StickerMaterial sticker = stickers.get(groupPosition);
                String url = sticker.getIconUrl();
                Glide.with(getActivity())
                        .load(url)
                        .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_300))
                        .into(viewHolder.coverImage);
                viewHolder.nameText.setText(sticker.getName());

                // Holders are recycled, so both branches set every view they change: text, colour,
                // background, padding, the visibility of the coin and hint views, and the name's
                // layout rules.
                if (unlockChecker.isDownloaded(sticker)) {
                    // setBackgroundResource can replace a view's padding with the drawable's own,
                    // so the horizontal padding is read first and put back with zero vertical
                    // padding.
                    int paddingleft = viewHolder.hintText.getPaddingLeft();
                    int paddignright = viewHolder.hintText.getPaddingRight();
                    viewHolder.hintText.setTextColor(getResources().getColor(R.color.white));
                    viewHolder.hintText.setBackgroundResource(R.drawable.solid_not_normal_usually);
                    viewHolder.hintText.setText(getString(R.string.material_apply));
                    viewHolder.hintText.setPadding(paddingleft,0, paddignright,0);

                    viewHolder.hintImage.setVisibility(View.GONE);
                    viewHolder.coinLayout.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.nameText.getLayoutParams();
                    lp.leftMargin = 0;
                    // Downloaded items show only the name, centred in the cell with no left
                    // margin.
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    viewHolder.nameText.setLayoutParams(lp);
                }else{
                    int paddingleft = viewHolder.hintText.getPaddingLeft();
                    int paddignright = viewHolder.hintText.getPaddingRight();
                    viewHolder.hintText.setTextColor(0xFFFFBB44);
                    viewHolder.hintText.setBackgroundResource(R.drawable.stroke_not_normal_usually);
                    viewHolder.hintText.setText(getString(R.string.material_free));
                    // Paid stickers show the coin price in place of the hint image; free ones show
                    // the hint image and hide the coin view.
                    if (sticker.needsCoins()){
                        viewHolder.coinLayout.setVisibility(View.VISIBLE);
                        viewHolder.coinText.setText(sticker.getPrice() + "");
                        viewHolder.hintImage.setVisibility(View.GONE);
                    }else{
                        viewHolder.hintImage.setVisibility(View.VISIBLE);
                        viewHolder.coinLayout.setVisibility(View.GONE);
                    }
                    viewHolder.hintText.setPadding(paddingleft, 0, paddignright, 0);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.nameText.getLayoutParams();
                    lp.leftMargin = DisplayUtils.dip2px(getActivity(), 8);
                    // Passing 0 clears the CENTER_IN_PARENT rule a recycled downloaded row may
                    // have set, leaving the name 8 dp from the left and centred vertically.
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.nameText.setLayoutParams(lp);
                }

            } else if(holder instanceof GroupTitleViewHolder) {
                GroupTitleViewHolder viewHolder = (GroupTitleViewHolder) holder;
                // Only a position equal to a group start is bound, taking the group name from
                // positionGroups.
                for (int i:groupStartPositions) {
                    if(position == i) {
                        StickerGroup stickerGroup = positionGroups.get(position);
                        viewHolder.groupNameView.setText(stickerGroup.getName());
                    }
                }
            }
        }

        /**
         * Finds the group whose stickers contain the position: i with start[i] < position <
         * start[i+1], or the last group when the position is past the last start. Example with
         * starts 1 and 5: position 3 gives 0, position 7 gives 1, and positions 5, 1, 0 and -1
         * give -1 because title rows and the carousel belong to no group.
         */
        private int findGroupIndex(int position) {
            int groupIndex = -1;
            for (int i = 0; i < groupStartPositions.length; i++) {
                if(position > groupStartPositions[i]) {
                    if(i == groupStartPositions.length - 1) {
                        return i;
                    }
                    if(position < groupStartPositions[i+1]) {
                        groupIndex = i;
                        break;
                    }
                }
            }
            return groupIndex;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return VIEW_TYPE_CAROUSEL;
            }
            for(int i:groupStartPositions) {
                if(position == i)
                    return VIEW_TYPE_GROUP;
            }
            return VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // One carousel row, one title row per group and one row per sticker; the example with
            // 3 and 2 stickers gives 1+5+2 = 8.
            return 1 + stickers.size() + groupedStickers.size();
        }
    }

    @NonNull
    private Class getStickerDetailClass() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MaterialLibraryActivity) {
            Class primaryFragmentClass = ((MaterialLibraryActivity) activity).getPrimaryFragmentClass();
            if(primaryFragmentClass != null){
                return primaryFragmentClass;
            }
        }
        return StickerMaterialDetailActivity.class;
    }

    /**
     * Coin screen for paid stickers not yet downloaded: the host's secondary class when set, else
     * the same default detail activity.
     */
    private Class getCoinDetailClass() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof MaterialLibraryActivity) {
            Class secondaryFragmentClass = ((MaterialLibraryActivity) activity).getSecondaryFragmentClass();
            if(secondaryFragmentClass != null){
                return secondaryFragmentClass;
            }
        }
        return StickerMaterialDetailActivity.class;
    }
}
