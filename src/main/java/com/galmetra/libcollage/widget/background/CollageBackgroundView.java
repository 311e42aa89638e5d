/*
 * Hosts two horizontal background lists in one panel and forwards a chosen item to an
 * OnBgItemClickListener. The primary list shows the request-code-1 set. Tapping its position 2,
 * the Color entry, hides the primary list, shows the colour layout and builds the colour list on
 * first use; the back button shows the primary list again. Taps on other tiles go to the listener
 * with the item and its position in the list that was tapped. clearAdapters detaches both lists
 * and recycles their bitmaps.
 */
package com.galmetra.libcollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libcollage.widget.collage.ViewKeyListener;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class CollageBackgroundView extends FrameLayout implements ViewKeyListener {

    private StWBHorizontalListView primaryList;
    private StWBHorizontalListView secondaryList;

    private BackgroundAdapter primaryAdapter;
    private BackgroundAdapter secondaryAdapter;

    private OnBgItemClickListener listener;

    private View colorLayout, backButton;

    private Context context;

    public void setOnNewBgItemClickListener(OnBgItemClickListener l) {
        listener = l;
    }

    public CollageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public CollageBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_collage_view_image_bg_view_pro, this,
                true);

        primaryList = (StWBHorizontalListView) findViewById(R.id.horizontalListView1);
        primaryList
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Position 2 is the third entry of the code-1 set, the Color tile, and it
                        // never reaches the listener.
                        if (position == 2) {
                            colorLayout.setVisibility(View.VISIBLE);
                            primaryList.setVisibility(View.INVISIBLE);
                            loadSecondaryAdapter();
                        } else if (listener != null && primaryAdapter != null) {
                            listener.onBgItemClick((ResourceItem) primaryAdapter.getItem(position), position);
                        }
                    }
                });
        loadPrimaryAdapter();

        secondaryList = (StWBHorizontalListView) findViewById(R.id.horizontalListView2);
        secondaryList
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position is within the colour list, so the same number can name
                        // different items in the two lists: position 2 is C3 here but the Color
                        // tile in the primary list.
                        if (listener != null && secondaryAdapter != null) {
                            listener.onBgItemClick((ResourceItem) secondaryAdapter.getItem(position), position);
                        }
                    }
                });
        colorLayout = (View) findViewById(R.id.color_layout);
        backButton = findViewById(R.id.ly_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only visibility changes; the colour adapter is kept, so reopening does not
                // rebuild it.
                colorLayout.setVisibility(View.INVISIBLE);
                primaryList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 列出基本背景
     */
    public void loadPrimaryAdapter() {
        // The old adapter's bitmaps are recycled before a fresh adapter replaces it.
        if (primaryAdapter != null) {
            primaryAdapter.releaseItems();
        }
        primaryAdapter = new BackgroundAdapter(context, 1);
        // Sizes are set before setAdapter, so the first tiles are built 60 dp high and 48 dp wide
        // with an 8 dp margin.
        primaryAdapter.setItemSizes(60, 48, 8);
        primaryList.setAdapter(primaryAdapter);
    }

    /**
     * 列出颜色背景，仅在第一次调用时创建
     */
    public void loadSecondaryAdapter() {
        if (secondaryAdapter == null) {
            secondaryAdapter = new BackgroundAdapter(context, 0);
            secondaryAdapter.setItemSizes(60, 48, 8);
            secondaryList.setAdapter(secondaryAdapter);
        }
    }

    /**
     * Each list drops its adapter before that adapter recycles its bitmaps. Both fields end null,
     * and taps reach the listener only after an adapter is loaded again.
     */
    public void clearAdapters() {
        if (secondaryAdapter != null) {
            secondaryList.setAdapter(null);
            secondaryAdapter.releaseItems();
        }
        secondaryAdapter = null;
        if (primaryAdapter != null) {
            primaryList.setAdapter(null);
            primaryAdapter.releaseItems();
        }
        primaryAdapter = null;
    }

    @Override
    public boolean onKeyEvent(final int keyCode, final KeyEvent event) {
        // Returns false for every key, so this view never consumes a key event.
        return false;
    }

    public interface OnBgItemClickListener {
        public void onBgItemClick(final ResourceItem cbi, final int position);
    }

}
