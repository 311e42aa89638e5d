/*
 * Sticker picker panel: a horizontal list of sticker groups sits above a ViewPager whose pages
 * span every group's sticker pages, with page dots below. Each constructor first runs initView,
 * which inflates the layout and wires the buttons to OnStickerChooseListener. It then runs
 * setupAdapter, which asks NativeStickerSource to load and builds the pager only when loading
 * completes, so pageScroller and the grids exist only after that. Tab taps and page swipes stay in
 * sync through StickerGroupAdapter.getGroupIndex and selectPosition, and a grid tap hands one
 * StickerItem to the listener. resetStickers rebuilds everything, while releaseResources only
 * recycles holders.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.onlineImage.StImageViewOnline;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

public class VerStickerView extends FrameLayout {

    /**
     * 表情选择事件响应接口
     */
    public interface OnStickerChooseListener {
        /**
         * Always receives a one-element list built by deliverGroup.
         */
        void onStickersSelected(List<ResourceItem> ts);

        /**
         * Sent by the ly_confirm button, while onSureClicked comes from fl_sure.
         */
        void onConfirmed();

        void onSureClicked();

        /**
         * Raised by both the btn_addmore button and the bottom_store button.
         */
        void onStoreRequested();

        /**
         * Raised by the download button of a recommend card, with the catalog material matched to
         * it.
         */
        void onStickerDownloadRequested(StickerMaterial sticker);
    }

    public void setOnStickerNewChooseListener(
            final OnStickerChooseListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnStickerChooseListener listener = null;
    StWBHorizontalListView tabList;
    NativeStickerSource stickerStore;
    private StickerGroupAdapter stickerAdapter = null;
    /**
     * Gains five adapters on each setupPager call and is emptied only in resetStickers.
     */
    private final List<StickerGridAdapter> gridAdapters = new ArrayList<>();
    private Context context;
    private ViewPager viewPager;
    private PageScroller pageScroller;
    //for templates
    private boolean normalShow = true,
            fromTemplate = false;
    private StickerMaterial template;

    /**
     * With showAll false, the finished load jumps to the group whose name is stored in preferences
     * instead of staying on the first group.
     */
    public VerStickerView(Context context, boolean showAll) {
        super(context);
        normalShow = showAll;
        initView(context);
        setupAdapter();
    }

    /**
     * The finished load jumps once to the group with the template's name, then clears fromTemplate
     * so that a later resetStickers reload stays on the first group.
     */
    public VerStickerView(Context context, StickerMaterial template) {
        super(context);
        normalShow = true;
        fromTemplate = true;
        this.template = template;
        initView(context);
        setupAdapter();
    }

    /**
     * Keeps the defaults, normalShow true and fromTemplate false, so no automatic jump happens.
     */
    public VerStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupAdapter();
    }

    /**
     * Only affects loads that complete after this call, since onComplete reads the flag.
     */
    public void setNormalShow(boolean normalShow) {
        this.normalShow = normalShow;
    }

    public void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.pc_st_view_sticker_v_pro, this);
        findViewById(R.id.fl_sure).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onSureClicked();
                }
            }
        });
        //前往商店
        findViewById(R.id.btn_addmore).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onStoreRequested();
                }
            }
        });
        findViewById(R.id.bottom_store).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onStoreRequested();
                }
            }
        });
        //确定选择
        findViewById(R.id.ly_confirm).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onConfirmed();
                }
            }
        });
        ((TextView) findViewById(R.id.sub_toolbar_title)).setText(getContext().getString(R.string.sticker));

        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    /**
     * 启动适配器， 准备表情页面数据
     */
    private void setupAdapter() {
        stickerStore = new NativeStickerSource(getContext());
        stickerAdapter = new StickerGroupAdapter(getContext(), this, stickerStore);
        // Runs while the source is still empty; it also releases holders, of which a new adapter
        // has none.
        stickerAdapter.setSelectedPosition(0);
        tabList = (StWBHorizontalListView) findViewById(R.id.HorizontalListView);
        tabList.setAdapter(stickerAdapter);
        tabList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPosition(i, true);
            }
        });

        // The pager, the indicator and the automatic selection are built only here, after loading
        // finishes.
        stickerStore.load(new NativeStickerSource.LoadCallback() {
            @Override
            public void onComplete() {
                stickerAdapter.notifyDataSetChanged();
                setupPager();
                if (!normalShow) {
                    String showName = PreferenceUtils.getString(context, "sp_smd", "key_smd_apply");
                    // findPositionByName gives -1 for an empty or unknown name, and in that case
                    // the jump is skipped.
                    final int targetPosition = stickerAdapter.findPositionByName(showName);
                    if (targetPosition != -1) {
                        // The selection runs after 300 ms through a Handler tied to the Looper of
                        // the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectPosition(targetPosition, false);
                            }
                        }, 300);
                    }
                } else if (fromTemplate) {
                    fromTemplate = false;
                    String name = template.getName();
                    final int targetPosition = stickerAdapter.findPositionByName(name);
                    if (targetPosition != -1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectPosition(targetPosition, false);
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * 选择表情组
     */
    public void selectPosition(int position, boolean from_user_select) {
        if (!from_user_select) {
            // Programmatic selections center the tab, each tab being 60 dp wide: with 180-pixel
            // tabs on a 1080-pixel screen, position 4 scrolls to 720 - 450 = 270.
            int unitLen = DisplayUtils.dip2px(getContext(), 60.0F);
            int offset = unitLen * position - (DisplayUtils.getScreenWidth(getContext()) - unitLen) / 2;
            tabList.scrollTo(offset);
        }
        StickerItem m = stickerAdapter.getGroup(position);
        // Jumps to the group's first page; pageScroller is only set in setupPager, so this needs
        // the load to have finished.
        pageScroller.scrollToPage(m.getStartIndex(), false);
    }

    /**
     * 表情组被重置了，重新准备适配器数据
     */
    public void resetStickers() {
        // Order matters: holders and grid holders are recycled and the pager adapter is detached
        // before setupAdapter builds a fresh source, fresh adapters and five new grids.
        if (stickerAdapter != null) {
            stickerAdapter.releaseHolders();
        }
        stickerAdapter = null;
        for (StickerGridAdapter adapter : gridAdapters) {
            adapter.recycleHolders();
        }
        viewPager.setAdapter(null);
        gridAdapters.clear();
        setupAdapter();
    }

    /**
     * 做页面上的适配
     */
    private void setupPager() {
        final List<GridView> gridViews = new ArrayList<>();
        // Five GridViews serve every page, picked by position % 5. This holds while at most five
        // consecutive pages are alive, and ViewPager's default offscreen limit keeps three.
        for (int i = 0; i < 5; i++) {
            final GridView gridView = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.pc_ver_gridview_pro, null, false);
            gridViews.add(gridView);
            final StickerGridAdapter gridAdapter = new StickerGridAdapter(getContext());
            gridAdapters.add(gridAdapter);
            gridView.setAdapter(gridAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    deliverGroup(gridAdapter.getSticker(i));
                }
            });
        }

        pageScroller = new PageScroller(viewPager);

        final VerPageIndicatorView pageIndicator = (VerPageIndicatorView) findViewById(R.id.vp_indicator);

        // Holds the group of page 0, which becomes the highlighted tab and sets the initial dots.
        int count = stickerAdapter.getGroupIndex(0);
        stickerAdapter.setSelectedPosition(count);
        StickerItem stick = stickerAdapter.getGroup(count);
        if (stick != null && stick.isRecommend()) {
            pageIndicator.setVisibility(View.GONE);
        }
        if (stick != null) {
            pageIndicator.setPageCount(stick.getPageCount());
            // Page 0 relative to the group's start, so dot 0 is lit when the group starts at page
            // 0.
            pageIndicator.setSelectedPage(0 - stick.getStartIndex());
        }

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Total pages across all groups, not the number of groups.
                return stickerStore.getPageCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int groupIndex = stickerAdapter.getGroupIndex(position);

                final StickerItem item = stickerAdapter.getGroup(groupIndex);
                View v;
                // Recommend groups get a download card matched to a catalog material by name;
                // without a match the card is still added, with its views unset.
                if (item.isRecommend()) {
                    StickerMaterial recommend = null;
                    for (StickerMaterial s : StickerCatalog.getInstance().getMaterials()) {
                        if (item.getName().equals(s.getName())) {
                            recommend = s;
                            break;
                        }
                    }
                    v = LayoutInflater.from(getContext()).inflate(R.layout.pc_sticker_bar_item_style_one_pro, null, false);
                    if (recommend != null) {
                        ((StImageViewOnline) v.findViewById(R.id.rec_icon)).setImageBitmapFromUrl(recommend.getIconUrl());
                        ((TextView) v.findViewById(R.id.rec_name)).setText(recommend.getName());
                        final StickerMaterial tmp = recommend;
                        v.findViewById(R.id.rec_download)
                                .setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (tmp != null) {
                                            if (listener != null) {
                                                listener.onStickerDownloadRequested(tmp);
                                            }
                                        }

                                    }
                                });
                    }
                    container.addView(v);
                    return v;
                }

                // Page 7 uses grid 2, whose adapter is refilled with this group's stickers
                // starting at the offset from calcPageIndex.
                int target = position % 5;
                gridAdapters.get(target).setStickers(item, stickerAdapter.calcPageIndex(item, position));

                GridView gridView = gridViews.get(target);
                v = gridView;
                // A view can have only one parent, so the shared grid is detached from any
                // previous page container first; otherwise addView would throw.
                ViewGroup parent = (ViewGroup) gridView.getParent();
                if (parent != null) {
                    parent.removeView(v);
                }
                container.addView(v);
                return v;
            }

            // Only recommend cards are removed here, so the shared grids stay attached until the
            // next instantiateItem moves them.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (!gridViews.contains(object)) {
                    container.removeView((View) object);
                }
            }
        };
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swipes drive the tabs: the page's group becomes selected, which also recycles
                // the tab icons, and the list scrolls by 60 dp per group index.
                int currGroupIndex = stickerAdapter.getGroupIndex(i);
                stickerAdapter.setSelectedPosition(currGroupIndex);

                tabList.scrollTo(DisplayUtils.dip2px(context, 60.0F) * currGroupIndex);

                StickerItem item = stickerAdapter.getGroup(currGroupIndex);
                if (item.isRecommend()) {
                    // Recommend groups empty and hide the dots; other groups rebuild them from
                    // their page count.
                    pageIndicator.setPageCount(0);
                    pageIndicator.setVisibility(View.GONE);
                } else {
                    pageIndicator.setPageCount(item.getPageCount());
                    pageIndicator.setVisibility(View.VISIBLE);
                }
                // The dot index is the page's position within its group: a group starting at page
                // 4 shows dot 2 on page 6.
                pageIndicator.setSelectedPage(i - item.getStartIndex());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 向外传递贴纸组
     */
    private void deliverGroup(StickerItem group) {
        // Nothing is built or changed without a listener.
        if (listener != null) {
            List<ResourceItem> list = new ArrayList<>();
            if (group.isIconOnly()) {
                // Icon-only groups are switched in place to use their icon file as an asset image,
                // so the shared StickerItem stays changed for later uses.
                group.setImageType(ResourceItem.ImageSourceType.ASSERT);
                group.setImageFileName(group.getIconFileName());
                group.setIconType(ResourceItem.ImageSourceType.ASSERT);
            }
            list.add(group);
            listener.onStickersSelected(list);
        }
    }

    /**
     * Unlike resetStickers, this keeps the source, adapters and pager attached and only asks the
     * tab and grid adapters to recycle their holders.
     */
    public void releaseResources() {
        if (stickerAdapter != null) {
            stickerAdapter.releaseHolders();
        }
        if (gridAdapters != null) {
            for (StickerGridAdapter gridAdapter : gridAdapters) {
                gridAdapter.recycleHolders();
            }
        }
    }
}
