/*
 * A panel with inner and outer seek bars that forwards each progress change to one listener
 * through its two callbacks. The panel root gets the larger of the given minimum height and 70 dp.
 * Starting values are applied during construction, before any listener can be set, so those first
 * setProgress calls reach no listener.
 */
package org.cyvirix.libcommoncollage.widget.adjust;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class AdjustBar extends RelativeLayout {
	int minHeight = 0;
	private AdjustBarListener listener;
	/**
	 * Starting values for the two bars; the constructor overwrites both.
	 */
	private int innerProgress = 10;
	private int outerProgress = 10;
	private Context context;

	public interface AdjustBarListener {

		public void onInnerProgressChanged(int progress);

		public void onOuterProgressChanged(int progress);
	}

	/**
	 * minHeight is in pixels, since it is compared with a dip2px result.
	 */
	public AdjustBar(Context context, AttributeSet attrs,int minHeight, int innerProgress, int outerProgress) {
		super(context, attrs);
		this.context = context;
		this.minHeight = minHeight;
		this.innerProgress = innerProgress;
		this.outerProgress = outerProgress;
		initView();
	}

	public void setOnCommonCollageAdjustBarClickListener(AdjustBarListener listener){ 
		this.listener = listener;
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_common_collage_adjust_pro, this, true);

		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.ly_root);
		LayoutParams params = (android.widget.RelativeLayout.LayoutParams)rootLayout.getLayoutParams();
		int lyHeight = DisplayUtils.dip2px(context, 70.0f);
		// With a density of 2, lyHeight is 140 px, so a minHeight of 120 gives 140 and a minHeight
		// of 200 gives 200.
		if(minHeight > lyHeight){
			params.height = minHeight;
		}else{
			params.height = lyHeight;
		}
		SeekBar outterSeekBar = (SeekBar)findViewById(R.id.outterSeekBar);
		outterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(listener != null){
					listener.onOuterProgressChanged(progress);
				}
			}
		});
		outterSeekBar.setProgress(outerProgress);
		
		SeekBar innerSeekBar = (SeekBar)findViewById(R.id.innerSeekBar);
		innerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(listener != null){
					listener.onInnerProgressChanged(progress);
				}
			}

		});
		innerSeekBar.setProgress(innerProgress);
	}
}
