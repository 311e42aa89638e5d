/*
 * Horizontal, centered row of small dot views that serves as a page indicator, with one dot per
 * page. setPageCount rebuilds the dots, and setSelectedPage recolors them.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

/**
 * 现实分页 索引 
 * show the page indicator i.e the dots 
 */
public class VerPageIndicatorView extends LinearLayout {

	private Context context = null ; 
	/**
	 * Both sizes start in dp and are converted to pixels once in initView, which must therefore
	 * run only once per instance.
	 */
	private int dotSize = 5 ; 
	private int dotMargin = 5 ; 
	private List<View> dots = null ; 
	
	public VerPageIndicatorView(Context context){
		this(context, null);
	}
	
	public VerPageIndicatorView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	
	public VerPageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	
	private void initView(Context context){
		this.context = context ; 
		setGravity(Gravity.CENTER); 
		setOrientation(HORIZONTAL); 
		dotSize = DisplayUtils.dip2px(context, dotSize); 
		dotMargin = DisplayUtils.dip2px(context, dotMargin); 
	}

    /**
     * 设置 多少个页面 
     * set the total page count 
     */
	public void setPageCount(final int pageCount){
		if (dots == null){
			dots = new ArrayList<View>(); 
		} else {
			dots.clear(); 
			removeAllViews(); 			
		}
		
		// One LayoutParams object is shared by all dots, each a square of dotSize with dotMargin
		// on every side.
		LayoutParams params = new LayoutParams(dotSize, dotSize) ; 
		params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin); 
		for (int i = 0; i < pageCount; i++){
			View dot = new View(context); 
			dot.setBackgroundResource(R.drawable.bg_white_center); 
			addView(dot, params); 
			dots.add(dot); 
		}
		
		if (dots.size() > 0){
			// After a rebuild, the first dot uses a different highlight drawable from the one
			// setSelectedPage applies.
			dots.get(0).setBackgroundResource(R.drawable.bg_white_fff_center); 
		}
	}

    /**
     * 设置 当前选中的页面 
     * set the selected page index 
     */
	public void setSelectedPage(int position){
		// setPageCount must run first, since dots is null until then. A position outside 0 to
		// size-1 leaves every dot gray, for example position 3 with three dots.
		for (int i = 0; i < dots.size(); i++){
			if (i == position){
				dots.get(i).setBackgroundResource(R.drawable.bg_main_color_center); 
			}else{
				dots.get(i).setBackgroundResource(R.drawable.bg_gray_center); 
			}
		}
	}
}
