/*
 * Shows image thumbnails in a GridView with a configurable column count and spacing, and forwards
 * each tap to a SelectListener. Each setter stores its value and applies it at once if the grid is
 * already inflated; otherwise onCreateView applies the stored value. setImages builds a new
 * adapter on every call. onCreateView reuses that adapter if one exists, or creates an empty one.
 * Unlike PhotoGridFragment, taps are only forwarded and SelectionManager is not consulted;
 * resetSelection hands clearing to the adapter.
 */
package org.calmebex.lib.sysphotoselector;

import android.app.Activity;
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

public class ThumbnailGridFragment extends Fragment implements AdapterView.OnItemClickListener{
    private GridView mGridView;
    private ThumbnailAdapter mAdapter;
    private Context mContext;
    private List<BMImageMediaItem> mImages;

    private boolean mSingleMode = false;
    /**
     * Read from the "thumbPicWidth" argument in onCreate; it stays 0 when there are no arguments.
     */
    private int mThumbWidth = 0;
    /**
     * Defaults to 4 columns and is replaced by setColumnCount.
     */
    private int N_COLUMNS = 4;
    private int mColumnsSpacing = 0;
    private int mRowsSpacing = 0;

    /**
     * Storing the width in the arguments bundle lets it survive fragment re-creation; onCreate
     * reads it back.
     */
    public static ThumbnailGridFragment newInstance(int thumbWidth) {
        final ThumbnailGridFragment gridFragment = new ThumbnailGridFragment();
        Bundle args = new Bundle();
        args.putInt("thumbPicWidth", thumbWidth);
        gridFragment.setArguments(args);
        return gridFragment;
    }
    
    public void setSingleMode(boolean singleMode) {
        this.mSingleMode = singleMode;
    }
    
    /**
     * Before onCreateView the value is only stored. Afterwards the grid is updated and, if an
     * adapter exists, cell sizes are recomputed with the same formula onCreateView uses.
     */
    public void setColumnCount(int n) {
        N_COLUMNS = n;
        if (mGridView != null) {
            mGridView.setNumColumns(n);
            
            if (mAdapter != null) {
                // For a 1080-pixel-wide screen, 4 columns and 8-pixel spacing, itemWidth is (1080
                // - 8*5)/4 = 260. On a 1920-pixel-tall screen, itemHeight is (1920/260 + 2)*4 + 3
                // = (7 + 2)*4 + 3 = 39.
                int itemWidth = (DisplayUtils.getScreenWidth(mContext) - mColumnsSpacing*(N_COLUMNS + 1))/N_COLUMNS;
                int itemHeight = ((DisplayUtils.getScreenHeight(mContext) / itemWidth)+2)*N_COLUMNS + 3;
                mAdapter.setItemSize(itemWidth, itemHeight);
            }
            
        }
    }
    
    /**
     * Only the grid's spacing changes here. Cell sizes are not recomputed until the next
     * setColumnCount, setImages or onCreateView.
     */
    public void setSpacing(int columns, int rows) {
        mColumnsSpacing = columns;
        mRowsSpacing = rows;
        if (mGridView != null) {
            mGridView.setVerticalSpacing(mRowsSpacing);
            mGridView.setHorizontalSpacing(mColumnsSpacing);
        }
        
        
    }
    
    private SelectListener mSelectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public ThumbnailGridFragment() {
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Repopulate the GridView with a set of images.
     */
    public void setImages(List<BMImageMediaItem> images, boolean reset) {
        clearImages();
        mImages = images;
        mAdapter = new ThumbnailAdapter(mContext);
        mAdapter.setGridView(mGridView);
        mAdapter.registerDataSetObserver(new AdapterObserver());
        mAdapter.setItems(mImages);
        if (mGridView != null) {
            mGridView.setAdapter(mAdapter);
            mGridView.setNumColumns(N_COLUMNS);
            mGridView.setVerticalSpacing(mRowsSpacing);
            mGridView.setHorizontalSpacing(mColumnsSpacing);
            
            int itemWidth = (DisplayUtils.getScreenWidth(mContext) - mColumnsSpacing*(N_COLUMNS + 1))/N_COLUMNS;
            int itemHeight = ((DisplayUtils.getScreenHeight(mContext) / itemWidth)+2)*N_COLUMNS + 3;
            mAdapter.setItemSize(itemWidth, itemHeight);
            
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // getArguments returns null when the fragment was built without newInstance. The catch
        // then leaves mThumbWidth at 0.
        try {
            mThumbWidth = getArguments().getInt("thumbPicWidth");
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        if (mContext == null) {
            // Unlike PhotoGridFragment, this keeps the Activity itself as the context.
            mContext = getActivity();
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
        
        // Applies the values that setColumnCount and setSpacing stored before the view existed.
        mGridView.setNumColumns(N_COLUMNS);
        mGridView.setVerticalSpacing(mRowsSpacing);
        mGridView.setHorizontalSpacing(mColumnsSpacing);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos, long arg3) {
				if (mSelectListener != null) {
					// mAdapter is non-null here, because it is created below before the grid
					// receives its adapter.
					BMImageMediaItem item = (BMImageMediaItem) mAdapter.getItem(pos);
					mSelectListener.onItemSelected(item, v);
				}
			}
		});
        // A non-null adapter here means setImages ran before the view existed, so its items are
        // kept.
        if (mAdapter == null) {
            mAdapter = new ThumbnailAdapter(getActivity());
            mAdapter.registerDataSetObserver(new AdapterObserver());
        }
        
        mAdapter.setGridView(mGridView);
        
        int itemWidth = (DisplayUtils.getScreenWidth(mContext) - mColumnsSpacing*(N_COLUMNS + 1))/N_COLUMNS;
        int itemHeight = ((DisplayUtils.getScreenHeight(mContext) / itemWidth)+2)*N_COLUMNS + 3;
        mAdapter.setItemSize(itemWidth, itemHeight);
        
        mGridView.setAdapter(mAdapter);

        return rootView;
    }

    public interface SelectListener {
        public void onItemSelected(BMImageMediaItem image, View view);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
    
    /**
     * Empties the current adapter but leaves it attached. Does nothing before any adapter exists.
     */
    public void clearImages() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        
    }
    
    public void resetSelection() {
        if (mAdapter != null) {
            mAdapter.resetSelection();
        }
    }
    
    class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
        }

        @Override
        public void onInvalidated() {
        }
    }
}
