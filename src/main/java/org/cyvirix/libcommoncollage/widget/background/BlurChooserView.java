/*
 * Panel listing blur styles in a horizontal list, with a back control. Each tap records the
 * position in the shared BackgroundSelection and reports the resulting index and repeat count.
 * Back resets that shared state and releases the adapter before telling the listener. Because the
 * selection lives in a singleton, it carries over between separate instances of this view until
 * back is pressed.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.Map;

import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * Blur chooser for common collage background
 * 
 *
 */
public class BlurChooserView extends FrameLayout {

    private StWBHorizontalListView blurList;
    private BlurAdapter adapter;
    private BlurChooserListener listener;
    int viewHeight = 0;
    private Context context;

    /**
     * Handed to BlurAdapter when the list is built.
     */
    private Map<Integer, String> iconPaths;

    public BlurChooserView(Context context, AttributeSet attrs, int height, Map<Integer, String> paths) {
        super(context, attrs);
        this.context = context;
        viewHeight = height;
        this.iconPaths = paths;
        initViews(context);
    }

    public void setOnCommonCollageBackgroundBlurChooseListener(BlurChooserListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.pc_common_collage_background_blur_pro, this, true);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams params = (LayoutParams) rootLayout.getLayoutParams();
        // Same sizing rule as the group panel: the height is the larger of viewHeight and the 70
        // dp minimum.
        int minHeight = DisplayUtils.dip2px(context, 70);
        if (viewHeight > minHeight) {
            params.height = viewHeight;
        } else {
            params.height = minHeight;
        }

        blurList = (StWBHorizontalListView) findViewById(R.id.hrzBackgroundBlur);
        adapter = new BlurAdapter(context, iconPaths);
        blurList.setAdapter(adapter);

        blurList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is null after clearSelection; in that case only the highlight is
                // skipped, and the selection is still recorded and reported.
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                }
                // select must run before the reads below, because it computes the repeat count the
                // listener receives; tapping position 2 three times reports (2,1), (2,2) and
                // (2,3).
                BackgroundSelection.getInstance().select(position);
                if (listener != null) {
                    int index = BackgroundSelection.getInstance().getSelectedIndex();
                    int repeat = BackgroundSelection.getInstance().getRepeatCount();
                    listener.onBlurSelected(index, repeat);
                }
            }
        });
        findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Shared state is reset before the listener removes this view, so the next blur
                // chooser starts with no selection.
                clearSelection();
                if (listener != null) {
                    listener.onBackClicked();
                }
            }
        });
    }
    
    

    /**
     * After this the adapter field is null and item clicks skip the highlight update; it is meant
     * to run as the view is left.
     */
    public void clearSelection() {
        BackgroundSelection.getInstance().select(-1);
        // Needed because select(-1) sets the count to 1, or advances it if -1 was already
        // selected; this forces it back to -1.
        BackgroundSelection.getInstance().setRepeatCount(-1);
        if (adapter != null) {
            adapter.recycleHolders();
            adapter = null;
        }
    }

    public interface BlurChooserListener {
    	
        public void onBackClicked();

        public void onBlurSelected(int index, int repeat);

    }

}
