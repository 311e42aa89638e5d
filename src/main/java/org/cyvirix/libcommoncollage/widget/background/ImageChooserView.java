/*
 * Panel listing the background images of one group in a horizontal list, with a back control. The
 * group number given at construction picks what the adapter shows and which background set a
 * tapped position is looked up in. The item found is passed to the listener. Back releases the
 * adapter and then notifies the listener.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * Image chooser for common collage background
 * 
 *
 */
public class ImageChooserView extends FrameLayout {

    private StWBHorizontalListView imageList;
    private ImageAdapter adapter;
    private ImageChooserListener listener;
    int viewHeight = 0;
    private Context context;
    /**
     * 1 selects TitleBackgroundSet1, 2 selects ScaleBackgroundSet, and any other value selects
     * TitleBackgroundSet2; the same number is given to ImageAdapter.
     */
    private int imageGroup = 1;
    private int selectedIndex = 0;

    public ImageChooserView(Context context, AttributeSet attrs, int height, int group) {
        super(context, attrs);
        this.context = context;
        viewHeight = height;
        this.imageGroup = group;
        initViews(context);
    }

    public void setOnCommonCollageBackgroundImageChooseListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.pc_common_collage_background_image_pro, this, true);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams params = (LayoutParams) rootLayout.getLayoutParams();
        // Same sizing rule as the other panels: the larger of viewHeight and the 70 dp minimum.
        int minHeight = DisplayUtils.dip2px(context, 70);
        if (viewHeight > minHeight) {
            params.height = viewHeight;
        } else {
            params.height = minHeight;
        }

        imageList = (StWBHorizontalListView) findViewById(R.id.hrzBackgroundImage);
        adapter = new ImageAdapter(context, imageGroup);
        imageList.setAdapter(adapter);
        // Starts with no item highlighted, since -1 matches no list position.
        adapter.setSelectedPosition(-1);

        imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The adapter is null once clearSelection has run; the tap is still reported.
            	if (adapter != null) {
            	    adapter.setSelectedPosition(position);
            	}
                if (listener != null) {
                    // The position is looked up in the set for this group; e.g. group 3 and
                    // position 4 report TitleBackgroundSet2's getRes(4).
                    if (imageGroup == 1) {
                        listener.onImageSelected(TitleBackgroundSet1.getInstance(context).getRes(position));
                    } else if (imageGroup == 2) {
                        listener.onImageSelected(ScaleBackgroundSet.getInstance(context).getRes(position));
                    } else {
                        listener.onImageSelected(TitleBackgroundSet2.getInstance(context).getRes(position));
                    }
                }
            }
        });
        findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Releases the adapter before the listener removes this view; unlike
                // BlurChooserView, there is no shared selection state to reset here.
                clearSelection();
                if (listener != null) {
                    listener.onBackClicked();
                }
            }
        });
    }
    
    /**
     * Releases adapter holders and nulls the adapter; item clicks after this skip the highlight
     * update.
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.recycleHolders();
            adapter = null;
        }
    }

    public interface ImageChooserListener {
    	
        public void onBackClicked();

        public void onImageSelected(ResourceItem image);

    }

}
