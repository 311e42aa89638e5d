/*
 * Inflates the toolbar layout into this LinearLayout and routes five button clicks to the matching
 * callbacks of one listener. Each click reads the listener field when it happens, so a listener
 * set after construction still receives clicks. Clicks are ignored while the listener is null.
 */
package com.galmetra.libmag.mag.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import photoeditor.photocollage.collageframepro.squaremaker.R;

public class MagToolBar extends LinearLayout {

	/**
	 * One callback per toolbar button: change photo, filter, rotate, mirror and the tv_down
	 * button.
	 */
	public static interface OnMagToolItemClickListener {
		void onFilterClick();
		void onMirrorClick();
		void onRotateClick();
		void onChangePhotoClick();
		void onDownClick();
	}

	private OnMagToolItemClickListener listener;
	
	public void setOnMagToolItemClickListener(OnMagToolItemClickListener listener) {
		this.listener = listener;
	}

	public MagToolBar(Context context) {
		super(context);
		initViews();
	}

	public void initViews() {
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching the inflated views to this view makes the buttons its children, which the
		// findViewById calls below rely on.
		li.inflate(R.layout.pc_mag_tool_pro, this, true);
		findViewById(R.id.mag_change_photo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onChangePhotoClick();
				}
			}
		});
		findViewById(R.id.mag_filter).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onFilterClick();
				}
			}
		});
		findViewById(R.id.mag_rotate).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRotateClick();
				}
			}
		});
		findViewById(R.id.mag_mirror).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onMirrorClick();
				}
			}
		});
		findViewById(R.id.tv_down).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDownClick();
				}
			}
		});
	}
}
