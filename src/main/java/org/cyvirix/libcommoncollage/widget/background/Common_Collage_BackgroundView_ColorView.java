/*
 * Hosts a horizontal colour list whose height is never below 70dp, and forwards taps and the back
 * button to one listener. initView inflates the layout into this FrameLayout, sizes the root and
 * attaches a ColorAdapter. A tap moves the adapter's check mark and passes the chosen
 * ColorResource to the listener. The back button first frees the adapter's bitmaps, then tells the
 * listener.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

public class Common_Collage_BackgroundView_ColorView extends FrameLayout {

	/**
	 * The requested height in pixels; initView reads it, so it must be set before initView runs.
	 */
	int height = 0;
	
	private Context context;
	/**
	 * 构造函数
	 */
	public Common_Collage_BackgroundView_ColorView(Context context,
			AttributeSet attrs,int height) {
		super(context, attrs);
		  this.context = context;
		  this.height = height;
		// Runs after height is stored, because the sizing in initView depends on it.
		initView(context);
	}
	
	private OnColorChooseListener listener;
	public void setOnCommonCollageBackgroundColorChooseListener(OnColorChooseListener listener) {
		this.listener = listener;
	}
	
	private StWBHorizontalListView colorList;
	
	private ColorAdapter colorAdapter;
	
	private void initView(Context context) {
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.pc_common_collage_background_color_pro, this, true);
		// The root's layout params are changed in place, with no setLayoutParams call.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)((RelativeLayout)findViewById(R.id.ly_root)).getLayoutParams();
	    int o = DisplayUtils.dpToPx(context, 70f);

	    // Heights at or below 70dp become 70dp; for example, at a density of 3 a request of 150px
	    // becomes 210px.
	    if(height>o){
	    	params.height = height;
	    }else{
	    	params.height = o;
	    }
		colorList = findViewById(R.id.hrzBackgroundColor);
		colorAdapter = new ColorAdapter(context);
		colorList.setAdapter(colorAdapter);
		colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				colorAdapter.setSelectedPosition(position);
				if(listener!=null)
				{
					// Reads the item from the same provider singleton the adapter lists, so the
					// position points to the same colour.
					listener.onColorSelected((ColorResource) ColorProvider.getInstance(context).getRes(position));
				}
			}
		});
		
		findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Bitmaps are freed before the listener is told, whether or not a listener is set.
				releaseAdapter();
				if(listener!=null){
				     listener.onBackClicked();
				}
			}
		});
		 
	
		
	}
	
	/**
	 * A second call does nothing, because the field is null after the first.
	 */
	public void releaseAdapter(){
		if(colorAdapter!=null){
			colorAdapter.recycleHolders();
			colorAdapter = null;
		}
	}
	public interface OnColorChooseListener
	{
		void onColorSelected(ColorResource colorRes);
		void onBackClicked();
	}
	
	
}
