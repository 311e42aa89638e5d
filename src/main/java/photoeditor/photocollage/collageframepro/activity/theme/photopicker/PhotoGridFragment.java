/*
 * Shows a grid of media thumbnails for picking photos and passes taps on to an outside
 * ItemClickListener. newInstance or newInstanceWithMode fixes the thumbnail width and the adapter
 * mode, and onCreate reads both back. The adapter is made either by loadItems, which also supplies
 * the media list, or by onCreateView when none exists yet. The grid is sized and bound only once a
 * GridView exists, so these two methods may run in either order. Selected paths live in the
 * adapter, so the selection methods need an adapter first.
 */
package photoeditor.photocollage.collageframepro.activity.theme.photopicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.service.BMImageMediaItem;

import photoeditor.photocollage.collageframepro.R;

/**
 * 选择素材的页面，碎片
 *
 */
public class PhotoGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * 传递参数
     */
    public static final String PARAMS_THUMB_PIC_WIDTH = "thumbPicWidth";
    /**
     * gridMode belongs to each instance and is kept in the arguments, so every fragment keeps
     * the adapter type chosen by its own factory.
     */
    private PhotoGridAdapter adapter;
    private static final String PARAMS_GRID_MODE = "gridMode";
    private int gridMode;
    private GridView gridView;
    private List<BMImageMediaItem> mediaItems;
    private Context context;
    private ItemClickListener itemClickListener;
    private boolean singleImage = false;
    private int thumbWidth = 0;

    /**
     * Mode 0 makes loadItems and onCreateView use the adapter's one-argument constructor. Only the
     * width goes into the arguments, and onCreate falls back to the field for the mode.
     */
    public static PhotoGridFragment newInstance(int thumbWidth) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_THUMB_PIC_WIDTH, thumbWidth);
        fragment.setArguments(bundle);
        fragment.gridMode = 0;
        return fragment;
    }

    /**
     * Mode 1 makes loadItems and onCreateView build the adapter with its two-argument constructor
     * and false. The mode is written both to the arguments and to the field.
     */
    public static PhotoGridFragment newInstanceWithMode(int thumbWidth, boolean useCropCursor) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMS_THUMB_PIC_WIDTH, thumbWidth);
        fragment.setArguments(bundle);
        bundle.putInt(PARAMS_GRID_MODE, 1);
        fragment.gridMode = 1;
        return fragment;
    }

    /**
     * Needs the adapter made by loadItems or onCreateView; while adapter is null this call throws
     * NullPointerException, as do setImagePaths and removePath.
     */
    private void addSelection(String path) {
        // 通知adapter添加选中状态
        adapter.addSelectedPath(path);
    }

    public void setImagePaths(List<String> imagePaths) {
        adapter.setSelectedPaths(imagePaths);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * loadItems uses this context for the adapter and the screen-size math; onCreateView fills it
     * from the activity only when nothing was set here.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 加载每个item（媒体对象）
     * @param media
     * @param isPlickPhotos
     */
    public void loadItems(List<BMImageMediaItem> media, boolean isPlickPhotos) {
        releaseAdapter();
        mediaItems = media;
        // Same mode choice as in onCreateView, so a reload keeps the adapter type.
        if(gridMode == 1) {
            adapter = new PhotoGridAdapter(context, false);
        } else {
            adapter = new PhotoGridAdapter(context);
        }
        adapter.setGridView(gridView);
        adapter.registerDataSetObserver(new GridDataObserver());
        adapter.setItems(media);
        // Before onCreateView the grid is null, so the new adapter keeps its items but gets no
        // size; onCreateView later reuses, sizes and binds it.
        if(gridView != null) {
			gridView.setAdapter(adapter);
            int itemWidth = 90;
            if(singleImage) {
                // Three columns with 30px of total padding, e.g. a 1080x1920 screen: (1080-30)/3 =
                // 350, 1920/350 = 5, addNum 7, itemViewCount 3*7+3 = 24.
                itemWidth = (int) (DisplayUtils.getScreenWidth(context) - 30) / 3;
                int addNum = (int) (DisplayUtils.getScreenHeight(context) / itemWidth) + 2;
                int itemViewCount = 3 * addNum + 3;
                adapter.setItemSize(itemWidth, itemViewCount);
                adapter.setItemSize(itemWidth, itemViewCount);
            } else {
                // Widths below 90 are raised to 90: a thumbWidth of 120 stays 120, 60 becomes 90.
                if(thumbWidth >= itemWidth) {
                    itemWidth = thumbWidth;
                }
                // Counts 80px cells across and down, plus one each: 1080x1920 gives (13+1)*(24+1)
                // = 350.
                int itemViewCount = ((int) (DisplayUtils.getScreenWidth(context) / 80) + 1) * ((int) (DisplayUtils.getScreenHeight(context) / 80) + 1);
                adapter.setItemSize(itemWidth, itemViewCount);
            }
        }
        adapter.setItemListener(new ItemSelectionListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        try {
            thumbWidth = getArguments().getInt(PARAMS_THUMB_PIC_WIDTH);
            // Mode-0 fragments carry no gridMode key, so the default is the field's current value;
            // the catch also covers getArguments() returning null.
            gridMode = getArguments().getInt(PARAMS_GRID_MODE, gridMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parentLayout, Bundle savedInstanceState) {
        /**
         * 获取上下文
         */
        if(context == null) {
            context = getActivity();
        }
        View mainView;

		// Both layouts must contain a GridView with id gridView.
		if(singleImage) {
			mainView = inflater.inflate(R.layout.st_single_image_grid_fragment, parentLayout, false);
		} else {
			mainView = inflater.inflate(R.layout.st_mult_image_grid_fragment_pro, parentLayout, false);
		}
		gridView = (GridView) mainView.findViewById(R.id.gridView);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if(itemClickListener != null) {
					// Grid taps look the item up by position in the adapter and call the View
					// overload of the listener.
					BMImageMediaItem media  = (BMImageMediaItem) adapter.getItem(position);
					itemClickListener.onItemClicked(media, view);
				}
			}
		});

        // An adapter made earlier by loadItems is kept with its items; only when none exists is an
        // empty one built, which a later loadItems replaces.
        if(adapter == null) {
            if(gridMode == 1) {
                adapter = new PhotoGridAdapter(getActivity(), false);
            } else {
                adapter = new PhotoGridAdapter(getActivity());
            }

            adapter.registerDataSetObserver(new GridDataObserver());
        }
        adapter.setGridView(gridView);
        int itemWidth = 90;
        if(singleImage) {
            itemWidth = (int) (DisplayUtils.getScreenWidth(context) - 30) / 3;
            int addNum = (int) (DisplayUtils.getScreenHeight(context) / itemWidth) + 2;
            int itemViewCount = 3 * addNum + 3;
            adapter.setItemSize(itemWidth, itemViewCount);
        } else {
            if(thumbWidth >= itemWidth) {
                itemWidth = thumbWidth;
            }
            int itemViewCount = ((int) (DisplayUtils.getScreenWidth(context) / 80) + 1) * ((int) (DisplayUtils.getScreenHeight(context) / 80) + 1);
            adapter.setItemSize(itemWidth, itemViewCount);
        }

        adapter.setItemListener(new ItemSelectionListener());
        gridView.setAdapter(adapter);

        return mainView;
    }

    /**
     * Only empties the adapter; the reference stays, so the selection methods still find it.
     */
    public void releaseAdapter() {
        if(adapter != null) {
            adapter.clear();
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Taps on the grid pass a plain View, while selections from the adapter pass the
     * PhotoItemView, so implementers get both.
     */
    public interface ItemClickListener {
        public void onItemClicked(BMImageMediaItem media, PhotoItemView itemView);

        public void onItemClicked(BMImageMediaItem media, View v);
    }

    /**
     * theView must be a PhotoItemView, or the cast throws ClassCastException; the path goes to the
     * adapter and the cell's count rises by one, up to nine.
     */
    public void onItemPicked(BMImageMediaItem media, View theView) {
        addSelection(media.getPath());
        ((PhotoItemView) theView).increaseCount();
    }

    public void removePath(String path) {
        adapter.removeSelectedPath(path);
    }

    /**
     * theView has the static type PhotoItemView, so Java calls the PhotoItemView overload of
     * onItemClicked here.
     */
    class ItemSelectionListener implements PhotoGridAdapter.ItemListener {

        @Override
        public void onItemSelected(BMImageMediaItem media, PhotoItemView theView) {
            if(itemClickListener != null) {
                itemClickListener.onItemClicked(media, theView);
            }
        }
    }

    class GridDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {

        }

        @Override
        public void onInvalidated() {

        }
    }
}
