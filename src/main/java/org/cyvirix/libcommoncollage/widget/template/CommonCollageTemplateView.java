/*
 * Shows a horizontal list of collage template thumbnails and reports the tapped template to a
 * TemplateChooseListener. Construction only sizes the layout and finds the list; thumbnails appear
 * once setManager supplies a provider, which populateTemplates reads by index into an adapter. A
 * tap selects that index in the adapter and fetches the same index from the provider, so list
 * positions and provider indices must line up. release drops the provider and adapter and recycles
 * their bitmaps.
 */
package org.cyvirix.libcommoncollage.widget.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class CommonCollageTemplateView extends FrameLayout implements
		AdapterView.OnItemClickListener {
	private StWBHorizontalListView templateList;
	private TemplateCollageProvider manager;
	private Bitmap borderBitmap;
	/**
	 * Initial selection from the constructor; taps do not update it, so another setManager call
	 * selects this index again.
	 */
	private int selectedIndex = 0;
	public Context context;
	/**
	 * 模板切换的监听器
	 */
	public TemplateChooseListener listener;
	public ResourceSelectAdapter thumbnailAdapter;
	/**
	 * 这个控件视图的高度
	 */
	int templateHeight = 0;

	public void setOnCommonCollageTemplateChooseListener(
			TemplateChooseListener listener) {
		this.listener = listener;
	}

	public CommonCollageTemplateView(Context context, AttributeSet attrs,
			int height, int selectIndex) {
		super(context, attrs);
		this.context = context;
		this.templateHeight = height;
		this.selectedIndex = selectIndex;
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_common_collage_template_pro, this, true);
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams rl = (LayoutParams) rootView.getLayoutParams();
		int defaultHeight = DisplayUtils.dip2px(context, 70.0F);
		// Height is at least 70dp, for example 140px at density 2.0 when a smaller value is given.
		if (templateHeight > defaultHeight) {
			rl.height = templateHeight;
		} else {
			rl.height = defaultHeight;
		}

		templateList = (StWBHorizontalListView) findViewById(R.id.hrzTemplate);
	}

	/**
	 * 设置共享的模板实例provider
	 */
	public void setManager(TemplateCollageProvider manager) {
		// A null provider is ignored and leaves any earlier one and its thumbnails in place.
		if (manager != null) {
			this.manager = manager;
			populateTemplates();
		}
	}

	/**
	 * 装载模板
	 */
	private void populateTemplates() {
		int count = manager.getCount();
		ResourceItem[] langs = new ResourceItem[count];
		for (int i = 0; i < count; i++) {
			langs[i] = manager.getCollageItem(i);
		}
		// On a repeated setManager call the previous adapter's thumbnail bitmaps are recycled
		// before it is replaced.
		if (thumbnailAdapter != null) {
			thumbnailAdapter.recycleBitmaps();
		}
		thumbnailAdapter = null;
		thumbnailAdapter = new ResourceSelectAdapter(context, langs);
        thumbnailAdapter.setItemLayout(60, 55, 55);
		borderBitmap = BitmapLoader.loadFromAsset(context.getResources(),
				"common_collage_border_selected.png");
		thumbnailAdapter.setOverlay(true,
				borderBitmap);
		thumbnailAdapter.select(selectedIndex);
		templateList.setAdapter(thumbnailAdapter);
		templateList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes both the adapter and the provider because the adapter array was
		// filled in provider order.
		thumbnailAdapter.select(position);
		CollageItem item = manager.getCollageItem(position);
		if (listener != null) {
			listener.onTemplateChosen(item.getIconBitmap(), item, position);
		}
	}

	public interface TemplateChooseListener {
		public void onTemplateChosen(Bitmap bitmap, ResourceItem item,
				int position);
	}

	public void release() {
		if (manager != null) {
			manager = null;
		}
		if (templateList != null) {
			templateList.setAdapter(null);
			templateList = null;
		}
		if (thumbnailAdapter != null) {
			thumbnailAdapter.recycleBitmaps();
		}
		thumbnailAdapter = null;
		// Repeated release calls do nothing more, because each field is nulled after being freed.
		if (borderBitmap != null) {
			if (!borderBitmap.isRecycled()) {
				borderBitmap.recycle();
			}
			borderBitmap = null;
		}
	}
}
