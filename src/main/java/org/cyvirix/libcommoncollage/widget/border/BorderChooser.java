/*
 * A panel that hosts a horizontal list of frame borders backed by a BorderAdapter and reports the
 * tapped border to one listener. The starting selection is applied at construction. A tap moves
 * the check mark and then passes the border resource at that position, together with its index.
 * The root gets the larger of the given minimum height and 70 dp, and release frees the adapter's
 * bitmaps.
 */
package org.cyvirix.libcommoncollage.widget.border;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;

import com.galmetra.libbecommoncollage.widget.frame.FrameBorderProvider;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class BorderChooser extends FrameLayout {
	int minHeight = 0;

	private Context context;

	private int selectedIndex = 0;

	public BorderChooser(Context context, AttributeSet attrs, int minHeight,
			int selectedIndex) {
		super(context, attrs);
		this.context = context;
		this.minHeight = minHeight;
		this.selectedIndex = selectedIndex;
		initView(context);
	}

	public interface OnBorderChosenListener {
		void onBorderChosen(FrameResource border, int position);
	}

	private OnBorderChosenListener listener;

	public void setOnCommonCollageBorderChooseListener(
			OnBorderChosenListener listener) {
		this.listener = listener;
	}

	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_common_collage_border_pro, this, true);
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams params = (FrameLayout.LayoutParams) rootLayout
				.getLayoutParams();
		// At a density of 2 this is 140 px, so any minHeight at or below 140 yields 140.
		int lyHeight = DisplayUtils.dip2px(this.context, 70.0f);
		if (minHeight > lyHeight) {
			params.height = minHeight;
		} else {
			params.height = lyHeight;
		}

		borderList = (StWBHorizontalListView) findViewById(R.id.hrzBorder);
		adapter = new BorderAdapter(context);

		borderList.setAdapter(adapter);

		// Applied after the adapter is attached, so the first drawn mark sits at the given index.
		adapter.setSelectedIndex(selectedIndex);

		borderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// adapter is null after release, so later taps only reach the listener.
				if (adapter != null) {
					adapter.setSelectedIndex(position);
				}
				if (listener != null) {
					// A fresh provider is built on each tap to look up the resource; the cast
					// expects its items to be FrameResource.
					FrameResource r = (FrameResource) new FrameBorderProvider(BorderChooser.this.context).getRes(position);
					listener.onBorderChosen(r, position);
				}
			}
		});
	}

	private BorderAdapter adapter;
	private StWBHorizontalListView borderList;

	/**
	 * The list keeps its own reference to the adapter; only this field is cleared.
	 */
	public void release() {
		if (adapter != null) {
			adapter.releaseHolders();
			adapter = null;
		}
	}
}
