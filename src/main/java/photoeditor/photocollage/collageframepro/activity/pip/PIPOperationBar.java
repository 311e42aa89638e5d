/*
 * Builds the editor's bottom control bar. It shows the template list, filled from the shared
 * template manager, plus a tab that switches to the filter panel, and inside the effect area icons
 * that pick foreground filters, background filters or the blur slider. It keeps no editing state
 * of its own beyond the selected index and the two layer bitmaps. Every user action is forwarded
 * through PipOpListener, and each call is skipped while no listener is set, so the owner should
 * call setPipOpListener before setPositionFromIndex and reselectMaterial.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.R;

public class PIPOperationBar extends RelativeLayout {
    private ImageView moduleIcon;
    private ImageView iconImage;
    private ImageView foreGroundIcon;
    private ImageView backGroundIcon;
    private PipOpListener opListener;
    /**
     * Unfiltered layer bitmaps supplied by setOriginalBitmaps; they are only read to make filter
     * thumbnails.
     */
    private   Bitmap backBitmap;
    private   Bitmap foreBitmap;
    private SeekBar blurSeekBar;
    private FrameLayout filterContainer;
    private Context context;
    private PipAdapter itemAdapter;
    /**
     * Style value passed to every new filter view.
     */
    private int filterStyle = 0;
    private PIPFilterView backFilterView;
    private PIPFilterView foreFilterView;
    /**
     * Index of the highlighted template. It starts at 1 and is changed by list clicks or by
     * setPositionFromIndex.
     */
    private int selectedIndex = 1;
    private StWBHorizontalListView materialList;

    public PIPOperationBar(Context context) {
        super(context);
        initView(context);
    }

    public PIPOperationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PIPOperationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The adapter is created before the list is looked up so the list can be bound to it
     * immediately. Tapping the thumbnail image asks the owner to pick a new photo.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_pip_op_bar, this, true);
        initAdapter();
        filterContainer = (FrameLayout) findViewById(R.id.filter_container);
        iconImage = (ImageView) findViewById(R.id.img_icon);
        materialList = (StWBHorizontalListView) findViewById(R.id.pip_list);
        materialList.setAdapter(itemAdapter);
        // Records the clicked index before selectMaterial, which highlights whatever selectedIndex
        // holds.
        materialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setUmengDotEvent("pip_material_" + position );
                selectedIndex = position;
                selectMaterial(position);
            }
        });
        findViewById(R.id.img_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opListener != null) {
                    opListener.onPickPhotoRequested();
                }
            }
        });
        initBlurSeekBar();
        initTabs();
        bindModuleIcons();
    }


    /**
     * Foreground filtering is the initially highlighted mode. This only marks the icon and does
     * not build a filter view yet.
     */
    private void bindModuleIcons(){
        moduleIcon = (ImageView) findViewById(R.id.pip_module_iv);
        foreGroundIcon = (ImageView) findViewById(R.id.pip_fore_g_iv);
        backGroundIcon = (ImageView) findViewById(R.id.pip_back_g_iv);
        moduleIcon.setOnClickListener(tabClickListener);
        foreGroundIcon.setOnClickListener(tabClickListener);
        backGroundIcon.setOnClickListener(tabClickListener);
        resetModuleIcons();
        foreGroundIcon.setSelected(true);
    }

    private void resetModuleIcons(){
        moduleIcon.setSelected(false);
        foreGroundIcon.setSelected(false);
        backGroundIcon.setSelected(false);
    }
    /**
     * The foreground and background icons show the filter container and hide the blur slider. The
     * module icon does the reverse.
     */
    private View.OnClickListener tabClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pip_fore_g_iv:
                    filterContainer.setVisibility(VISIBLE);
                    blurSeekBar.setVisibility(GONE);
                    showForeFilter();
                    break;
                case R.id.pip_back_g_iv:
                    filterContainer.setVisibility(VISIBLE);
                    blurSeekBar.setVisibility(GONE);
                    showBackFilter();
                    break;
                case R.id.pip_module_iv:
                    filterContainer.setVisibility(GONE);
                    blurSeekBar.setVisibility(VISIBLE);
                    resetModuleIcons();
                    moduleIcon.setSelected(true);
                    break;
            }
        }
    };

    /**
     * Switches between the template panel and the filter panel by toggling visibility and tab
     * colours.
     */
    private void initTabs() {
        final TextView tabText = (TextView) findViewById(R.id.pip_tab);
        final ImageView tabIcon = (ImageView) findViewById(R.id.pip_tab_icon);
        final TextView filterTabText = (TextView) findViewById(R.id.pip_filter_tab);
        final ImageView filterTabIcon = (ImageView) findViewById(R.id.pip_filter_tab_icon);
        FrameLayout pipContainer = (FrameLayout) findViewById(R.id.pip_tab_container);
        pipContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIcon.setVisibility(View.VISIBLE);
                filterTabIcon.setVisibility(View.INVISIBLE);
                tabText.setTextColor(getResources().getColor(R.color.appColorPrimary));
                filterTabText.setTextColor(0xFF333333);
                findViewById(R.id.pip_filter_op).setVisibility(View.GONE);
                findViewById(R.id.ll_bar_container).setVisibility(View.VISIBLE);
                if (opListener != null) {
                    opListener.onEffectTabSelected();
                }
            }
        });

        FrameLayout filterContainer = (FrameLayout) findViewById(R.id.pip_filter_tab_container);
        filterContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTabIcon.setVisibility(View.VISIBLE);
                tabIcon.setVisibility(View.INVISIBLE);
                filterTabText.setTextColor(getResources().getColor(R.color.appColorPrimary));
                tabText.setTextColor(0xFF333333);
                findViewById(R.id.pip_filter_op).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_bar_container).setVisibility(View.GONE);
                if (opListener != null) {
                    opListener.onFilterTabSelected();
                }
                // After announcing the tab, the bar asks the owner for fresh layer bitmaps, which
                // comes back through setOriginalBitmaps and builds the foreground filter view.
                if(opListener != null){
                    opListener.onRefreshFilterBitmaps();
                }
            }
        });
    }

    /**
     * Notifies the owner only when the adapter returns an item at that position, but always moves
     * the highlight to selectedIndex.
     */
    private void selectMaterial(int position) {
        PipItem item = (PipItem) itemAdapter.getItem(position);
        if (item != null) {
            if (opListener != null) {
                opListener.onItemSelected(item);
            }
        }
        itemAdapter.setSelected(selectedIndex);
    }

    /**
     * The load listener is registered before load() so that items loaded later are appended. Items
     * the manager already holds are added first.
     */
    private void initAdapter() {
        itemAdapter = new PipAdapter(context);
        PipManager.getInstance().setListener(new PipManager.PipLoadListener() {
            @Override
            public void onItemsLoaded(List<PipItem> items) {
                itemAdapter.addItems(items);
            }
        });
        itemAdapter.addItems(PipManager.getInstance().getItems());
        PipManager.getInstance().load(context);
    }

    private void initBlurSeekBar() {
        blurSeekBar = (SeekBar) findViewById(R.id.pip_blur_seek_bar);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The blur value is reported once when the drag ends, not on every progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (opListener != null) {
                    opListener.onBlurChanged(seekBar.getProgress());
                }
            }
        });
    }

    public void setImg_icon(Bitmap bitmap) {
        iconImage.setImageBitmap(bitmap);
    }

    /**
     * Clears the container, then builds a new background filter view with a thumbnail about 58 dp
     * square scaled by 1/1.5. At density 3.0 that is 58 * 3 / 1.5 = 116 pixels.
     */
    private void showBackFilter() {
        resetModuleIcons();
        backGroundIcon.setSelected(true);
        clearFilterViews();
        backFilterView = new PIPFilterView(context, filterStyle);
        // Without a usable background bitmap the new view is never added, and the container stays
        // empty.
        if(backBitmap != null && !backBitmap.isRecycled()) {
            int size = (int)(58f * getResources().getDisplayMetrics().density/1.5);
            Bitmap thumb = BitmapUtils.scale(backBitmap,size,size);
            backFilterView.setFiterBitmap(thumb);
            int pos = filterContainer.indexOfChild(backFilterView);
            backFilterView.setOnSquareUiFilterToolBarViewListener(new PIPFilterView.FilterItemListener() {
                @Override
                public void onItemSelected(ResourceItem item, int shader, int pos, String name) {
                    if (opListener != null) {
                        opListener.onBackFilterChanged(item, shader, pos, name);
                    }
                }
            });
            // After clearFilterViews the index is always -1, so the fresh view is added.
            if (pos == -1) {
                filterContainer.addView(backFilterView);
            }
        }
    }

    /**
     * Mirrors showBackFilter for the foreground layer and reports choices through
     * onFrontFilterChanged.
     */
    private void showForeFilter() {
        resetModuleIcons();
        foreGroundIcon.setSelected(true);
        clearFilterViews();
        foreFilterView = new PIPFilterView(context,filterStyle);
        if(foreBitmap != null && !foreBitmap.isRecycled()) {
            int size = (int)(58f * getResources().getDisplayMetrics().density/1.5);
            Bitmap thumb = BitmapUtils.scale(foreBitmap,size,size);
            foreFilterView.setFiterBitmap(thumb);
            int pos = filterContainer.indexOfChild(foreFilterView);
            foreFilterView.setOnSquareUiFilterToolBarViewListener(new PIPFilterView.FilterItemListener() {
                @Override
                public void onItemSelected(ResourceItem item, int shader, int pos, String name) {
                    if (opListener != null) {
                        opListener.onFrontFilterChanged(item, shader, pos, name);
                    }
                }
            });
            if (pos == -1) {
                filterContainer.addView(foreFilterView);
            }
        }
    }

    /**
     * Stores both layers and always opens the foreground filter view, whichever filter icon was
     * selected before.
     */
    public void setOriginalBitmaps(Bitmap backBitmap, Bitmap foreBitmap) {
        this.foreBitmap = foreBitmap;
        this.backBitmap = backBitmap;
        showForeFilter();
    }

    /**
     * Detaches the views first, then releases each filter view and drops the reference, so at most
     * one filter view exists at a time.
     */
    private void clearFilterViews() {
        filterContainer.removeAllViews();
        if (backFilterView != null) {
            backFilterView.release();
        }
        backFilterView = null;
        if (foreFilterView != null) {
            foreFilterView.release();
        }
        foreFilterView = null;
    }

    public void setPipOpListener(PipOpListener listener) {
        this.opListener = listener;
    }

    /**
     * Callbacks to the owning screen, one per user action in the bar.
     */
    public interface PipOpListener {
        void onItemSelected(PipItem pipItem);

        void onRefreshFilterBitmaps();

        void onFrontFilterChanged(ResourceItem item, int shader, int pos, String name);

        void onBackFilterChanged(ResourceItem item, int shader, int pos, String name);

        void onBlurChanged(int value);

        void onPickPhotoRequested();

        void onEffectTabSelected();

        void onFilterTabSelected();
    }

    /**
     * Accepts only 1 <= i < item count. With 10 items, 5 is taken, while 0 or 10 keeps the current
     * index. The count here is whatever the adapter holds at call time.
     */
    public void setPositionFromIndex(int i) {
        if(i < 1 ||itemAdapter == null || i >= itemAdapter.getCount()){
            return;
        }
        selectedIndex = i;
    }

    /**
     * Re-sends the current template to the listener, for example right after setup.
     */
    public void reselectMaterial(){
        selectMaterial(selectedIndex);
    }

    private void setUmengDotEvent(String info) {
    }
}
