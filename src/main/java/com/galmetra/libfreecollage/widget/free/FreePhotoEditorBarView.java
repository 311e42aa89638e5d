/*
 * Builds an editing bar for one photo whose buttons ask for a vertical flip, a horizontal flip or
 * the filter list, and passes each request to a FreePhotoEditorBarListener without changing the
 * image itself. initViews inflates the layout into this view and wires the buttons. The filter
 * button hides the button menu and connects the ExpandableFilterView the first time, and that
 * view's selections come back through onFilterSelected. While the filter list shows, the hide
 * button first brings the menu back, and it reports onHideFilter only when the menu is already
 * visible.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmetra.libfilter.filterbar.ExpandableFilterView;

import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class FreePhotoEditorBarView extends RelativeLayout implements ExpandableFilterView.OnExpandableFilterViewListener {
    /**
     * Bitmap handed in at construction; release recycles it, so the caller must not draw it
     * afterwards.
     */
    protected Bitmap bitmap;
    Uri imageUri;
    /**
     * 图片上下翻转按钮
     */
    private View updownButton;
    /**
     * 图片左右翻转按钮
     */
    private View reversalButton;
    /**
     * 滤镜按钮
     */
    private View filterButton;
    /**
     * 显示 滤镜 菜单
     */
    private View menuView;
    /**
     * 隐藏 滤镜 菜单
     */
    private View hideFilterButton;
    private FreePhotoEditorBarListener listener;
    /**
     * 滤镜控件
     */
    private ExpandableFilterView filterView;


    public FreePhotoEditorBarView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        initViews(context);
    }

    public void setOnViewFreePhotoEditorBarListener(FreePhotoEditorBarListener listener) {
        this.listener = listener;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_free_photoeditor_pro, this, true);

        // 隐藏滤镜列表按钮
        hideFilterButton = findViewById(R.id.hide_filter);
        // menuView is looked up only after this listener is attached, which works because the
        // listener reads it at click time, after initViews has finished.
        hideFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An INVISIBLE menu means showFilterView swapped it for the filter list, so this
                // press only restores the menu; a press while the menu shows asks the listener to
                // hide the filter panel.
                if (menuView.getVisibility() == View.INVISIBLE) {
                    menuView.setVisibility(View.VISIBLE);
                } else {
                    if (listener != null) {
                        listener.onHideFilter();
                    }
                }
            }
        });
        // menu显示控件
        menuView = findViewById(R.id.menu_view);

        // 滤镜按钮
        filterButton = findViewById(R.id.item_filter);
        filterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterView();
            }
        });

        // 上下翻转按钮
        updownButton = findViewById(R.id.item_updown);
        updownButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUpdown();
                }
            }
        });

        // 左右翻转按钮
        reversalButton = findViewById(R.id.item_reversal);
        reversalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReversal();
                }
            }
        });

    }

    private void showFilterView() {
        menuView.setVisibility(View.INVISIBLE);
        // The filter view is fetched and given this listener only on first use; later presses just
        // hide the menu again.
        if (filterView == null) {
            filterView = (ExpandableFilterView) findViewById(R.id.viewSelectorFilter);
            filterView.setOnExpandableFilterViewListener(this);
        }
    }

    public void release() {
        if (filterView != null) {
            filterView.release();
        }
        // Clearing the field means a later showFilterView looks the view up again and reattaches
        // the listener.
        filterView = null;
        // The isRecycled check and the nulling make a second release call do nothing to the
        // bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onFilterSelected(ResourceItem resourceItem, int position, int index, String name) {
        if (listener != null) {
            // Only the resource and its list position reach the listener: the filter name goes out
            // as null, the colour as 0, and the index and name arguments are dropped.
            listener.onFilterSelected(resourceItem, null, 0, position);
        }
    }

    public interface FreePhotoEditorBarListener {
        void onFilterSelected(ResourceItem resourceItem, String filterName, int color, int id);

        void onHideFilter();

        void onUpdown();

        void onReversal();

    }

}
