/*
 * Shows a horizontal strip of filter previews, all rendered from one sample image loaded from the
 * app assets, and passes the user's filter choice to a registered FilterChooseListener. The
 * constructor stores the height, style and label flag before building the layout, because initView
 * reads them. After use, release frees the strip and recycles the sample bitmap.
 */
package org.cyvirix.libcommoncollage.widget.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.view.ResourceChangeListener;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class CommonCollageFilterView extends FrameLayout {

	/**
	 * Read at the moment each choice happens, so it may be set after construction; while it is
	 * null, choices are dropped.
	 */
	private FilterChooseListener filterListener;
	/**
	 * 这个控件的高度
	 */
	int height = 0;
	private Common_Collage_SelectorFilterView filterView;
	private Bitmap sourceBitmap;
	private boolean showLabel;

	private int filterStyle;

	private Context context;

	public CommonCollageFilterView(Context context, AttributeSet attrs,
			int height, int style, boolean showLabel) {
		super(context, attrs);
		this.context = context;
		this.height = height;
		this.filterStyle = style;
		this.showLabel = showLabel;
		initView(context);
	}

	public void setOnCommonCollageFilterChooseListener(
			FilterChooseListener listener) {
		this.filterListener = listener;
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_common_collage_filter_pro, this, true);
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams rl = (LayoutParams) rootView.getLayoutParams();
		int defaultHeight = DisplayUtils.dip2px(this.context, 70.0F);
		// The strip is never shorter than 70dp: at density 2.0 that is 140px, so a requested
		// height of 100 gives 140 while 150 stays 150.
		if (height > defaultHeight) {
			rl.height = height;
		} else {
			rl.height = defaultHeight;
		}

		filterView = (Common_Collage_SelectorFilterView) findViewById(R.id.hrzFilter);
		filterView.setup(this.filterStyle, this.showLabel);
		// The same sample bitmap is handed to the selector as the source for every preview and
		// stays owned here until release recycles it.
		sourceBitmap = BitmapLoader.loadFromAsset(this.context.getResources(), "filter/mm.jpg");
		filterView.setSrcBitmap(sourceBitmap);
		filterView.loadFilters();
		filterView
				.setWBOnResourceChangedListener(new ResourceChangeListener() {

					@Override
					public void onResourceChanged(ResourceItem thumbnailItem,
							String resurcePath, int pos, int id) {
						if (filterListener != null) {
							filterListener.onFilterChosen(thumbnailItem,
									resurcePath, pos, id);
						}
					}
				});
	}

	public void release() {
		if (filterView != null) {
			filterView.dispose();
		}
		filterView = null;
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
	}

	public interface FilterChooseListener {

		public void onFilterChosen(ResourceItem thumbnailItem,
				String resurcePath, int pos, int id);
	}
}
