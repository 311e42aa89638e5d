/*
 * Shows a two-column grid of magazine materials: a banner carousel in row 0, then for each group a
 * full-width title row followed by that group's items. Data comes from the StickerManager
 * singleton. If its group map is empty, the fragment starts a load and refreshes the adapter when
 * the manager notifies its observers. buildGroupPositions turns the group map into title-row
 * positions, and the span lookup, view types, binding and clicks all map an adapter position back
 * to a group and item through groupPositions and positionToGroup. A tap either opens the material
 * for use or leads to a download or coin screen, depending on whether it is ready and whether the
 * host was opened from the theme screen.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.galmetra.libstickercollage.stickervertical.cache.RemoteConfigLoader;
import com.galmetra.libstickercollage.stickervertical.fragment.RoundedCornerImageView;
import photoeditor.photocollage.collageframepro.widget.HomeTopViewPagerIndicator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.onlineImage.StImageViewOnline;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;

public class MaterialFragment extends Fragment implements MagMaterialLib.MaterialCallback {

    /**
     * Name of the group to scroll to on open. It only takes effect if set before onCreateView and
     * the group map is already loaded at that point.
     */
    private String groupName;
    private MaterialAdapter adapter;

    private StickerManager materialManager;
    private List<StickerItem> bannerList;
    private List<StickerItem> featuredList;
    /**
     * Maps each group key to its items. It is null or empty until loaded, and getItemCount returns
     * 0 while it is null.
     */
    private Map<MaterialKey, List<StickerItem>> groupedItems;
    /**
     * Maps a title row's adapter position to its group key. It is filled by buildGroupPositions
     * alongside groupPositions, so binding and clicks see the same group order.
     */
    private Map<Integer, MaterialKey> positionToGroup = new HashMap<>();
    /**
     * Adapter positions of the group title rows, in ascending order. It is null until groups are
     * known; until then every row after 0 is treated as an item row.
     */
    private int[] groupPositions;
    /**
     * Adapter position of the title of the group named groupName, or -1 when no group matches.
     */
    private int scrollTarget = -1;

    /**
     * True when the host activity's intent carries the theme_activity flag. It switches item taps
     * to returning a result or starting screens for a result.
     */
    private boolean fromThemeActivity;
    /**
     * Copied from the host in onAttach. When true, carousel taps start their screen for a result.
     */
    private boolean hasResultCallback = false;
    /**
     * Decides whether a material is ready to use, which picks both the hint icon shown and the
     * screen a tap leads to.
     */
    MaterialManager unlockChecker;

    private FrameLayout adContainer;

    public MaterialFragment() {
        // Created with the fragment so onReady and the asynchronous loader always have an adapter
        // to notify, whether or not the list view exists yet.
        this.adapter = new MaterialAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MagMaterialLib or these casts throw ClassCastException.
        // Registering as its callback lets the host call onReady.
        this.hasResultCallback = ((MagMaterialLib) context).isForResult();
        ((MagMaterialLib) context).setCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Materials are loaded before the list is set up so that, with cached data, groupPositions
        // and scrollTarget already exist when setupRecyclerView decides whether to scroll.
        View view = View.inflate(getContext(), R.layout.pc_fragment_material_pro, null);
        loadMaterials();
        setupRecyclerView(view);
        return view;
    }

    private void loadMaterials() {
        Context context = getContext();
        if (context != null) {
            // Banner and featured lists are read from the singleton as they are; only the group
            // map decides whether a load is started.
            bannerList = StickerManager.getInstance().getBannerStickers();
            featuredList = StickerManager.getInstance().getFilteredStickers();
            groupedItems = StickerManager.getInstance().getGroupMap();
            // With no groups yet, a progress dialog covers the load, and the list stays empty
            // (item count 0 or just the carousel) until the observer below fires.
            if (groupedItems == null || groupedItems.size() == 0) {
                if (getActivity() != null) {
                    ((MagMaterialLib) getActivity()).showProcessDialog();
                }
                String urlName = "https://materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2";
                new RemoteConfigLoader(getContext()).load(getContext(), urlName, 0L);

                materialManager = StickerManager.getInstance();
                materialManager.loadStickers(getContext());
                //更新资源列表
                materialManager.addObserver(new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        if (getActivity() != null) {
                            ((MagMaterialLib) getActivity()).hideProcessDialog();
                        }
                        // The observer removes itself on its first notification, so later
                        // notifications from the manager do not rebuild this list again.
                        materialManager.deleteObserver(this);
                        groupedItems = StickerManager.getInstance().getGroupMap();
                        Context context = getContext();
                        // Positions are rebuilt and the list refreshed when the map now has
                        // groups, while a null map shows the error toast. A scrollTarget found
                        // here is never applied, because scrolling only happens in
                        // setupRecyclerView.
                        if (groupedItems != null && (groupedItems.size() != 0 || context == null)) {
                            //刷新列表
                            buildGroupPositions();
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "Data Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Cached-data path: positions are built synchronously, so the span lookup, view
                // types and scroll target are correct on the first layout.
                buildGroupPositions();
            }
        }

    }

    // Each group title sits after the previous group's title and items; the first one follows the carousel.
    private void buildGroupPositions() {
        Set<MaterialKey> keys = groupedItems.keySet();
        this.groupPositions = new int[keys.size()];
        MaterialKey lastKey = null;
        int count = 0;
        // Keys come in the map's own iteration order. Example: groups of 3, 2 and 4 items put
        // titles at 1, 1+3+1=5 and 5+2+1=8, so items fill rows 2-4, 6-7 and 9-12.
        for (MaterialKey key : keys) {
            if (count == 0) {
                groupPositions[count] = 1;
            } else {
                groupPositions[count] = groupPositions[count-1] + groupedItems.get(lastKey).size() + 1;
            }

            positionToGroup.put(groupPositions[count], key);
            updateScrollTarget(count, key);
            lastKey = key;
            count++;
        }
    }

    private void updateScrollTarget(int count, MaterialKey key) {
        // Only an exact, case-sensitive name match counts; if several groups match, the last one
        // wins because each match overwrites scrollTarget.
        if (!TextUtils.isEmpty(groupName) && groupName.equals(key.getName())) {
            scrollTarget = groupPositions[count];
        }
    }

    private void setupRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fm_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The carousel and title rows take both columns and items take one each, so items
                // sit two per row under each title.
                if (position == 0) {
                    return 2;
                }
                // Linear scan on every call. While this is null, all rows after 0 are
                // single-column items.
                if (groupPositions != null) {
                    for (int pos: groupPositions) {
                        if (position == pos) {
                            return 2;
                        }
                    }
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        unlockChecker = new MaterialManager(getContext());
        // The host context must be an Activity; its intent says whether this screen was opened
        // from the theme screen.
        Intent intent = ((Activity)getContext()).getIntent();
        fromThemeActivity = intent.getBooleanExtra("theme_activity", false);
        recyclerView.setAdapter(adapter);
        // Only scrolls when positions were built synchronously in loadMaterials.
        if (scrollTarget != -1) {
            layoutManager.scrollToPosition(scrollTarget);
        }

    }

    @Override
    public void onReady() {
        // Called by the host through MagMaterialLib.MaterialCallback to redraw all rows, for
        // example after readiness of materials changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @NonNull
    private Class getDownloadClass() {
        Class launchClass = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MagMaterialLib) {
            launchClass = ((MagMaterialLib)activity).getLaunchClass();

            if (launchClass != null) {
                return launchClass;
            }
        }

        return DownloadActivity2.class;
    }

    /**
     * Same host lookup as getDownloadClass, falling back to ThemeActivity.
     */
    private Class getThemeClass() {
        Class launchClass = null;
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MagMaterialLib) {
            launchClass = ((MagMaterialLib)activity).getLaunchClass();

            if (launchClass != null) {
                return launchClass;
            }
        }

        return ThemeActivity.class;
    }



    private class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type ids returned by getItemViewType. Only these three are produced, so
         * onCreateViewHolder's null return is not reached for them.
         */
        private int bannerType = 0;
        private int itemType = 1;
        private int groupTitleType = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == bannerType) {
                return new CarouselViewHolder(View.inflate(getContext(), R.layout.pc_mag_item_carousel_pro, null));
            } else if (viewType == itemType) {
                return new MaterialItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.pc_item_matrial_item__mag_pro, parent, false));
            } else if(viewType == groupTitleType) {
                return new GroupTitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.pc_mag_group_title_layout_pro, parent, false));
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same rules as the span lookup; the two must stay in step, or rows would get
            // one type but a different width.
            if (position == 0) {
                return bannerType;
            }

            if (groupPositions != null) {
                for (int pos: groupPositions) {
                    if (position == pos) {
                        return groupTitleType;
                    }
                }
            }

            return itemType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            // The carousel row just re-reads bannerList: the pager recounts its pages and the
            // indicator is resized to the banner count.
            if (position == 0) {
                if (holder instanceof CarouselViewHolder) {
                    ((CarouselViewHolder)holder).pagerAdapter.notifyDataSetChanged();
                    ((CarouselViewHolder)holder).indicator.setViewCount(bannerList.size());
                }
            } else if (holder instanceof MaterialItemViewHolder) {
                int entryPosition = position;
                // Example with titles at {1,5,8}: position 6 gives group index 1, and entry
                // 6-5-1=0 is that group's first item.
                int groupPosIndex = findGroupIndex(entryPosition);
                if (groupPosIndex != -1) {
                    entryPosition = entryPosition - groupPositions[groupPosIndex] - 1;
                    MaterialKey key = positionToGroup.get(groupPositions[groupPosIndex]);
                    List<StickerItem> stickerSet = groupedItems.get(key);
                    MaterialItemViewHolder viewHolder = (MaterialItemViewHolder)holder;
                    // An index past the end of the group's list falls back to its first item. This
                    // can happen when dataSize allows more rows than the groups actually fill.
                    if (entryPosition >= stickerSet.size()) {
                        entryPosition = 0;
                    }
                    StickerItem resourceItem = stickerSet.get(entryPosition);
                    String url = resourceItem.getImageUrl();
                    // Asset-packaged materials decode a bundled thumbnail synchronously from
                    // assets. A failed open is only logged, and the recycled icon keeps whatever
                    // image it showed before.
                    if (resourceItem.getSourceType() == ResourceItem.ImageSourceType.ASSERT) {
                        try {
                            viewHolder.icon.setImageBitmap(BitmapFactory.decodeStream(getContext().getResources().getAssets()
                                    .open(resourceItem.getResourcePath() + "thumbnail.post")));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Remote images load through Glide, with a placeholder shown until the
                        // image arrives.
                        Glide.with(getActivity()).load(url)
                                .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_300)).into(viewHolder.icon);
                    }

                    viewHolder.nameText.setText(resourceItem.getName());
                    // Padding is saved before the background is set, because a background drawable
                    // with its own padding can replace the view's padding. It is restored below
                    // with zero top and bottom.
                    int left = viewHolder.hintText.getPaddingLeft();
                    int right = viewHolder.hintText.getPaddingRight();
                    // Holders are recycled, so each view changed in one branch below is also set
                    // in the other branch.
                    viewHolder.hintText.setTextColor(0xFFFFBB44);
                    viewHolder.hintText.setBackgroundResource(R.drawable.stroke_not_normal_usually);
                    viewHolder.hintText.setText(getString(R.string.material_free));
                    // VIP items show their coin price and hide the hint icon. Other items hide the
                    // coin badge and show the hint icon only while the material is not ready.
                    if (resourceItem.isVip()) {
                        viewHolder.coinLayout.setVisibility(View.VISIBLE);
                        viewHolder.coinText.setText("" + resourceItem.getVipValue());
                        viewHolder.hintIcon.setVisibility(View.GONE);
                    } else {
                        if (unlockChecker.isMaterialReady(resourceItem)) {
                            viewHolder.hintIcon.setVisibility(View.GONE);
                        } else {
                            viewHolder.hintIcon.setVisibility(View.VISIBLE);
                        }
                        viewHolder.coinLayout.setVisibility(View.GONE);
                    }
                    viewHolder.hintText.setPadding(left, 0, right, 0);
                    // Passing 0 to addRule clears CENTER_IN_PARENT, leaving the name centred only
                    // vertically with an 8dp left margin. The cast assumes the name sits in a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)  viewHolder.nameText.getLayoutParams();
                    params.leftMargin = DisplayUtils.dip2px(getActivity(), 8.0f);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.nameText.setLayoutParams(params);
                }
            } else if (holder instanceof GroupTitleViewHolder) {
                GroupTitleViewHolder viewHolder = (GroupTitleViewHolder) holder;
                // Recovers the title's key from positionToGroup; a title row always has an entry
                // there, since both come from buildGroupPositions.
                for (int pos : groupPositions) {
                    if (position == pos) {
                       MaterialKey key = positionToGroup.get(position);
                       viewHolder.groupName.setText(key.getName());
                    }
                }

            }
        }

        /**
         * Returns the index of the last title before the position, limited by the next title; the
         * last group is open-ended. Row 0, title rows and a null array give -1. With titles
         * {1,5,8}: 5 gives -1, 7 gives 1, 20 gives 2.
         */
        private int findGroupIndex(int position) {
            if (groupPositions != null) {
                for (int i=0; i<groupPositions.length; i++) {
                    if (position > groupPositions[i] && (i == groupPositions.length-1 || position < groupPositions[i+1])) {
                        return i;
                    }
                }
            }

            return -1;
        }

        @Override
        public int getItemCount() {
            if (groupedItems == null) {
                return 0;
            }
            // The count is one carousel row plus one title per group plus dataSize item rows. It
            // matches buildGroupPositions' layout only when dataSize equals the total of all
            // groups' items.
            return StickerManager.getInstance().dataSize+ 1 + groupedItems.size();
        }

        class CarouselViewHolder extends RecyclerView.ViewHolder {
            HomeTopViewPagerIndicator indicator;

            /**
             * Pages are built on demand from bannerList, so a notifyDataSetChanged from binding
             * picks up a changed list.
             */
            private PagerAdapter pagerAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return bannerList.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object o) {
                    // instantiateItem returns the page view itself as its key, so identity
                    // comparison is enough.
                    return view == o;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    if (object instanceof View) {
                        container.removeView((View) object);
                    }
                }

                @Override
                public Object instantiateItem(ViewGroup container, final int position) {
                    View view = View.inflate(getContext(), R.layout.pc_sticker_carousel_item_pro, null);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.mii_img);

                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = DisplayUtils.getScreenWidth(getContext());
                    // The banner image fills the screen width, and its height is a fixed fraction
                    // of that width.
                    params.height = (int) (params.width * 0.64411764705882352941176470588235f);

                    String url = bannerList.get(position).getBannerUrl();
                    // Glide delivers the drawable to a SimpleTarget, which sets it on the image
                    // directly when ready.
                    Glide.with(getActivity()).load(url).into(new SimpleTarget<Drawable>(){
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            imageView.setImageDrawable(resource);
                        }
                    });
                    container.addView(view);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // bannerList is read at tap time, so the captured position must still
                            // be valid in the current list.
                            StickerItem stickerItem = bannerList.get(position);
                            // Ready materials open the theme class with CLEAR_TOP. Others go to
                            // the download class; both carry the item as magres.
                            if (unlockChecker.isMaterialReady(stickerItem)) {
                                intent.setClass(getActivity(), getThemeClass());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("magres", stickerItem);
                            } else {
                                intent.setClass(getActivity(), getDownloadClass());
                                intent.putExtra("magres",stickerItem);
                            }
                            // When started from the fragment, the result comes back to this
                            // fragment's onActivityResult under request code 1639.
                            if (hasResultCallback) {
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

            private void setupPager(View convertView) {
                ViewPager viewPager = (ViewPager) convertView.findViewById(R.id.sticker_view_pager);
                indicator = (HomeTopViewPagerIndicator) convertView.findViewById(R.id.indicator_viewpager);
                adContainer = (FrameLayout) convertView.findViewById(R.id.rl_adSticker);
                // Keeps up to three pages on each side of the current one attached, so nearby
                // banners are not rebuilt while swiping.
                viewPager.setOffscreenPageLimit(3);
                indicator.setSelected(0);
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.width = DisplayUtils.getScreenWidth(getContext());
                // The pager spans the screen width, with a height at a fixed ratio to it.
                params.height = (int) (params.width * 0.63611111111f);

                // Passing true draws pages in reverse order while the transformer scales them.
                viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

                    private static final float MIN_SCALE = 0.85f;
                    private static final float MIN_ALPHA = 1.0f;

                    @Override
                    public void transformPage(View page, float position) {
                        int pageWidth = page.getWidth();
                        int pageHeight = page.getHeight();

                        if (position < -1) { // [-Infinity,-1)
                            // This page is way off-screen to the left.
                            page.setAlpha(0.0f);

                        } else if (position <= 1) { // [-1,1]

                            // Modify the default slide transition to shrink the page as well
                            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                            // Example: position 0.1 gives scale max(0.85, 0.9)=0.9, so the margins
                            // are 5% of the page height and width. From |position| 0.15 outward,
                            // the scale stays at 0.85.
                            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                            // Shifts a shrunken side page back toward the centre by its horizontal
                            // margin, less half its vertical margin.
                            if (position < 0) {
                                page.setTranslationX(horzMargin - vertMargin / 2);
                            } else {
                                page.setTranslationX(-horzMargin + vertMargin / 2);
                            }

                            // Scale the page down (between MIN_SCALE and 1)
                            page.setScaleX(scaleFactor);
                            page.setScaleY(scaleFactor);

                            // With MIN_ALPHA at 1.0, the factor (1 - MIN_ALPHA) is 0, so pages
                            // within ±1 stay fully opaque and only pages beyond ±1 are hidden.
                            page.setAlpha((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA) + MIN_ALPHA);

                        } else { // (1,+Infinity]
                            // This page is way off-screen to the right.
                            page.setAlpha(0.0f);
                        }
                    }
                });
                viewPager.setAdapter(pagerAdapter);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the dot indicator on the page the pager settled on.
                        indicator.setSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

        class MaterialItemViewHolder extends RecyclerView.ViewHolder {
            RoundedCornerImageView icon;
            LinearLayout coinLayout;
            TextView coinText;
            ImageView hintIcon;
            TextView nameText;
            TextView hintText;

            public MaterialItemViewHolder(View view) {
                super(view);
                // Each cell is half the screen width tall, so with two columns the cells come out
                // close to square.
                view.getLayoutParams().height = (int) (DisplayUtils.getScreenWidth(getActivity()) / 2.0f - DisplayUtils.dip2px(getActivity(), 0.0f));
                icon = (RoundedCornerImageView) view.findViewById(R.id.iv_group_icon);
                coinLayout = (LinearLayout) view.findViewById(R.id.view_coin);
                coinText = (TextView) view.findViewById(R.id.txt_bgres_coins);
                icon.setCornerRadius(4.0f);
                hintIcon = (ImageView) view.findViewById(R.id.item_tv_hint_img);
                nameText = (TextView) view.findViewById(R.id.sticker_g_name);
                hintText = (TextView) view.findViewById(R.id.item_tv_hint);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the holder is not laid out, getAdapterPosition returns
                        // RecyclerView.NO_POSITION (-1); findGroupIndex then returns -1 and the
                        // tap does nothing.
                        int adapterPosition = getAdapterPosition();
                        int index = findGroupIndex(adapterPosition);
                        if (index != -1) {
                            adapterPosition = adapterPosition - groupPositions[index] - 1;
                            MaterialKey key = positionToGroup.get(groupPositions[index]);
                            List<StickerItem> items = groupedItems.get(key);
                            Intent intent = new Intent();

                            StickerItem item = items.get(adapterPosition);
                            unlockChecker.isMaterialReady(item);
                            boolean unlocked = unlockChecker.isMaterialReady(item);
                            // Asset-sourced items count as usable even when the checker reports
                            // them not ready.
                            if (unlocked || item.getSourceType() == ResourceItem.ImageSourceType.ASSERT) {
                                // When opened from the theme screen, the chosen item is returned
                                // to the caller as magres with RESULT_OK, and this screen closes.
                                if (fromThemeActivity) {
                                    Intent data = new Intent();
                                    data.putExtra("magres", item);
                                    ((Activity)getContext()).setResult(Activity.RESULT_OK, data);
                                    ((Activity)getContext()).finish();
                                } else {
                                    // Unlike the carousel, taps here go straight to ThemeActivity
                                    // and DownloadActivity2 and do not consult the host's launch
                                    // class.
                                    Intent openTheme = new Intent(getContext(), ThemeActivity.class);
                                    openTheme.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    openTheme.putExtra("magres", item);
                                    getContext().startActivity(openTheme);
                                }
                            } else {
                                if (fromThemeActivity) {
                                    // Online items go to the coin screen, tagged with the magazine
                                    // type; others go to the download screen. Both are started
                                    // from the host activity with request code 1, so the result
                                    // reaches the activity.
                                    if (item.isOnline()) {
                                        intent.setClass(getContext(), SMakerCoinsAct.class);
                                        intent.putExtra("coin_material", "magazine");
                                    } else {
                                        intent.setClass(getContext(), DownloadActivity2.class);
                                    }
                                    intent.putExtra("magres", item);
                                    intent.putExtra("theme_activity", true);
                                    ((Activity)getContext()).startActivityForResult(intent, 1);
                                } else {
                                    intent.setClass(getContext(), DownloadActivity2.class);
                                    intent.putExtra("magres", item);
                                    getContext().startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }
        }

        class GroupTitleViewHolder extends RecyclerView.ViewHolder {
            private TextView groupName;
            private StImageViewOnline groupIcon;


            public GroupTitleViewHolder(View itemView) {
                super(itemView);
                groupName = (TextView) itemView.findViewById(R.id.group_name);
                groupIcon = (StImageViewOnline) itemView.findViewById(R.id.sticker_group_icon);
            }
        }
    }

}
