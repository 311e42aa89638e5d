/*
 * Shows two seek bars, one for shadow and one for corner, and reports every progress change to a
 * ShadowBarListener. The constructor takes the height and the two starting progress values and
 * applies them while building the layout.
 */
package org.cyvirix.libcommoncollage.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class CommonCollageShadowView extends RelativeLayout {
	private ShadowBarListener shadowListener;

	/**
	 * 这个控件的高度
	 */
	int shadowValue = 0;
	private int shadowProgress = 0;
	private int cornerProgress = 0;
	private Context context;

	public CommonCollageShadowView(Context context, AttributeSet attrs,
			int height, int shadow, int corner) {
		super(context, attrs);
		this.context = context;
		this.shadowValue = height;
		this.shadowProgress = shadow;
		this.cornerProgress = corner;
		initView();
	}

	public void setOnCommonCollageShadowBarClickListener(
			ShadowBarListener listener) {
		this.shadowListener = listener;
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_common_collage_shadow_pro, this, true);
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams rl = (LayoutParams) rootView.getLayoutParams();
		int defaultHeight = DisplayUtils.dip2px(context, 70.0F);
		// Despite its name, shadowValue carries the requested height here; the bar is at least
		// 70dp tall, so at density 2.0 a value of 100 yields 140px.
		if (shadowValue > defaultHeight) {
			rl.height = shadowValue;
		} else {
			rl.height = defaultHeight;
		}

		SeekBar shadowSeekBar = (SeekBar) findViewById(R.id.shadowSeekBar);
		shadowSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// fromUser is ignored, so programmatic progress changes are reported as
						// well as drags.
						if (shadowListener != null) {
							shadowListener.onShadowChanged(progress);
						}
					}
				});
		// Runs inside the constructor, before any listener can be registered, so this initial
		// value is applied without being reported; values outside the bar's range are clamped by
		// SeekBar.
		shadowSeekBar.setProgress(shadowProgress);

		SeekBar cornerSeekBar = (SeekBar) findViewById(R.id.cornerSeekBar);
		cornerSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						if (shadowListener != null) {
							shadowListener.onCornerChanged(progress);
						}
					}
				});
		// As with the shadow bar, the corner start value is set silently during construction.
		cornerSeekBar.setProgress(cornerProgress);
	}

	public interface ShadowBarListener {
		public void onShadowChanged(int p);

		public void onCornerChanged(int p);
	}
}
