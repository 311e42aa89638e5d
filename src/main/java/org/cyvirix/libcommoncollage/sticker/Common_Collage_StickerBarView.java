/*
 * Hosts a sticker picker: a horizontal list of sticker groups above a ViewPager of sticker pages,
 * with back and OK buttons. Choosing a group in the list moves the pager, and paging moves the
 * list highlight and scrolls the list to centre it. A tap on a sticker toggles it in the shared
 * StickerSelection singleton, capped at eight, then refreshes the title count and the pages. OK
 * hands the selection to the OnStickerChooseListener, back calls onCancel, and recycleBitmaps
 * frees the bitmaps this view and its adapters hold.
 */
package org.cyvirix.libcommoncollage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class Common_Collage_StickerBarView extends FrameLayout implements
        AdapterView.OnItemClickListener {
    /**
     * onChoose receives the live list kept by StickerSelection, not a copy, so changing it changes
     * the selection.
     */
    public interface OnStickerChooseListener {
        void onChoose(List<ResourceItem> sd);

        void onCancel();
    }

    private OnStickerChooseListener listener;

    private StWBHorizontalListView groupList;
    private StickerGroupAdapter adapter;
    private ViewPager pager;
    private StickerPagerAdapter pageAdapter;
    private Context context;
    TextView titleText;
    private ImageView topImage;
    private ImageView bottomImage;
    private Bitmap topBitmap;
    private Bitmap bottomBitmap;

    public Common_Collage_StickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public Common_Collage_StickerBarView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public void initViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pc_common_collage_view_tool_sticker_pro,
                this, true);
        // Both buttons do nothing until setOnStickerChooseListener has supplied a listener.
        findViewById(R.id.vBack).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        findViewById(R.id.vOk).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(StickerSelection.getInstance().getSelected());
                }
            }
        });

        groupList = (StWBHorizontalListView) this
                .findViewById(R.id.group_horizontalListView);
        adapter = new StickerGroupAdapter(context);
        groupList.setAdapter(adapter);

        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Setting the pager page also fires onPageSelected below when the page changes,
                // which repeats setSelectedIndex and scrolls the list.
                adapter.setSelectedIndex(position);
                pager.setCurrentItem(position);
            }
        });

        pager = (ViewPager) this.findViewById(R.id.pager);
        pager.setOffscreenPageLimit(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                adapter.setSelectedIndex(position);

                // scroll the group list so the selected group sits in the middle of the screen
                int left = DisplayUtils.dip2px(context, 90f) * position
                        + (DisplayUtils.dip2px(context, 90f) - DisplayUtils
                        .screenWidthPx(context)) / 2;
                // The formula takes each group item as 90dp wide. Example with 90dp = 270 px, a
                // 1080 px screen and position 4: 270*4 + (270-1080)/2 = 1080 - 405 = 675, so item
                // 4, spanning 1080 to 1350, has its centre 1215 at 675 + 540, the middle of the
                // screen.
                groupList.scrollTo(left);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This adapter is also kept in the pageAdapter field, so
        // recycleBitmaps reaches releaseViews.
        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(context);
        pageAdapter = pagerAdapter;
        pager.setAdapter(pagerAdapter);
        pagerAdapter.setItemClickListener(this);

        titleText = (TextView) findViewById(R.id.tx_title);
        // The title shows 0 here whatever StickerSelection already holds; onItemClick rewrites it
        // with the real count.
        String desc = String.format(getResources().getString(R.string.common_collage_selected_sticker_number), 0);
        titleText.setText(desc);


        topImage = (ImageView) findViewById(R.id.img_topbar);
        bottomImage = (ImageView) findViewById(R.id.img_bottombar);
        // The view is cleared before any old bitmap is recycled so it never draws a recycled
        // bitmap; the bottom image and recycleBitmaps keep the same order.
        topImage.setImageBitmap(null);
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
        }
        topBitmap = null;
        topBitmap = BitmapLoader.loadBitmap(getResources(),
                "photoselector/img_photoselector_common_top_bg.png", 4);
        topImage.setImageBitmap(topBitmap);

        bottomImage.setImageBitmap(null);
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
        }
        bottomBitmap = null;
        bottomBitmap = BitmapLoader.loadBitmap(getResources(),
                "photoselector/img_photoselector_common_bottom_bg.png", 4);
        bottomImage.setImageBitmap(bottomBitmap);

    }

    /**
     * Frees the group adapter's icons, the pager adapter's views and both bar bitmaps, leaving the
     * bar images empty; only initViews loads those two again.
     */
    public void recycleBitmaps() {
        if (adapter != null) {
            adapter.recycle();
        }
        if (pageAdapter != null) {
            pageAdapter.releaseViews();
        }

        topImage.setImageBitmap(null);
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
        }
        topBitmap = null;

        bottomImage.setImageBitmap(null);
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
        }
        bottomBitmap = null;
    }

    public void setOnStickerChooseListener(OnStickerChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Handles a tap on a sticker inside a pager page. The page list's tag must hold its
     * StickerManager.StickerType, which is passed to StickerManager.getStickers to look up the
     * sticker at this position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        StickerManager.StickerType st = (StickerManager.StickerType) parent.getTag();
        StickerItem s = StickerManager.getStickers(context, st).getSticker(
                position);

        // The cap applies only when adding: the count plus the index kept in StickerSelection plus
        // the new sticker may not exceed 8. Example: 5 selected and index 3 give 5 + 3 + 1 = 9, so
        // the tap only shows the toast; deselecting is always allowed.
        if (!StickerSelection.getInstance().isSelected(s)
                && StickerSelection.getInstance().getCount()
                + StickerSelection.getInstance().getIndex() + 1 > 8) {
            String desc = String.format(getResources().getString(R.string.common_collage_max_sticker_number), 8);
            Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
            return;
        }
        // Tapping a selected sticker removes it and tapping any other adds it, so repeated taps
        // toggle.
        if (StickerSelection.getInstance().isSelected(s)) {
            StickerSelection.getInstance().removeSticker(s);
        } else {
            StickerSelection.getInstance().addSticker(s);
        }
        String desc = String.format(context.getResources().getString(R.string.common_collage_selected_sticker_number), StickerSelection.getInstance().getCount());
        titleText.setText(desc);

        // Notifies the pager adapter so its pages can redraw after the change.
        pager.getAdapter().notifyDataSetChanged();

    }
}
