/*
 * Shows a grid of image items from an ImageAdapter and turns taps into selections counted in the
 * shared SelectionManager. Callers set the context, maximum count and listener, then push images
 * with setImages. onCreateView builds the adapter once and sizes its cells from the screen. Each
 * tap first asks SelectionManager.hasRoom. If there is room, the item goes to the ItemListener and
 * its path count is incremented; otherwise onLimitReached is called. onDestroy empties the
 * adapter.
 */
package org.calmebex.lib.sysphotoselector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.List;

import org.calmebex.lib.adapter.ImageAdapter;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.service.BMImageMediaItem;

public class PhotoGridFragment extends Fragment {
    private GridView mGridView;
    private ImageAdapter mAdapter;
    private Context mContext;
    private boolean mSingleMode = false;
    /**
     * This value is passed to the ImageAdapter constructor only when onCreateView first builds the
     * adapter, so calling setMaxCount later does not reach an existing adapter.
     */
    private int mMaxCount = 1;
    private int N_COLUMNS = 3;
    private int mColumnsSpacing = 0;
    private int mThumbnailPadding = 0;

    /**
     * The tag is only stored in the arguments bundle; nothing in this class reads it back.
     */
    public static PhotoGridFragment newInstance(String tag) {
        final PhotoGridFragment gridFragment = new PhotoGridFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        gridFragment.setArguments(args);
        return gridFragment;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    /**
     * To store the click listener so later when the items in the GridView
     * are clicked, the callback can be called.
     */
    public static interface ItemListener {
        public void onItemSelected(BMImageMediaItem image, View view);
        public void onLimitReached();
    }

    private ItemListener mItemListener;

    public void setListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    public PhotoGridFragment() {
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Repopulate the GridView with a set of images.
     */
    public void setImages(final List<BMImageMediaItem> images, boolean setSelected) {
        clearImages();
        Handler h = new Handler();
        h.post(new Runnable() {
            
            @Override
            public void run() {
                mAdapter.setItems(images);
                mAdapter.notifyDataSetChanged();
            }
        });
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearImages();
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // When setContext was not called, the adapter receives the application context rather than
        // the Activity.
        if (mContext == null) {
            mContext = getActivity().getApplicationContext();
        }
        View rootView = null;
        if (mSingleMode) {
            rootView = inflater.inflate(
                    R.layout.st_single_image_grid_fragment,
                    container, false);
        } else {
            rootView = inflater.inflate(R.layout.st_mult_image_grid_fragment,
                    container, false);
        }

        mGridView = (GridView) rootView.findViewById(R.id.gridView);

        // Reusing an existing adapter keeps its items when the view is created again.
        if (mAdapter == null) {
            mAdapter = new ImageAdapter(mContext,mMaxCount);
        }

        // With a 1080-pixel-wide screen, no spacing and 3 columns, itemWidth is 1080/3 = 360. On a
        // 1920-pixel-tall screen, integer division gives itemHeight = (1920/360 + 2)*3 + 3 = (5 +
        // 2)*3 + 3 = 24. itemWidth must stay positive, since the next line divides by it.
        int itemWidth = (DisplayUtils.getScreenWidth(mContext) - mColumnsSpacing*(N_COLUMNS + 1))/N_COLUMNS;
        int itemHeight = ((DisplayUtils.getScreenHeight(mContext) / itemWidth)+2)*N_COLUMNS + 3;
        mAdapter.setItemSize(itemWidth, itemHeight);
        mAdapter.setGridView(mGridView);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                if (mItemListener != null) {
                    // The limit is the sum of all counts in SelectionManager, so taps are refused
                    // once that sum reaches its maxCount.
                    if (SelectionManager.getInstance().hasRoom()) {
                        final BMImageMediaItem item = (BMImageMediaItem) mAdapter.getItem(position);
                        // The listener sees the item before its count is raised. Tapping the same
                        // image again adds one more to its path's count rather than toggling it.
                        mItemListener.onItemSelected(item, v);
                        SelectionManager.getInstance().increment(item.getPath());
                        // Redraws the grid after the count change.
                        mAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        mItemListener.onLimitReached();
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Does nothing when no adapter has been built yet.
     */
    public void clearImages() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }
}
