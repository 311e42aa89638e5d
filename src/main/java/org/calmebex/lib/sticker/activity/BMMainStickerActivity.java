/*
 * Shows a full-screen pager of sticker categories with a tab indicator, and returns the chosen
 * sticker to the activity that started it. The pager adapter builds one fragment per category and
 * passes taps back here through the select listener. onStickerSelected then puts the sticker name
 * and a category code into the result intent and finishes. The back key or the top back frame
 * finishes without setting a result.
 */
package org.calmebex.lib.sticker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.calmebex.instasticker.R;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.sticker.adapter.StickerPagerAdapter;
import org.calmebex.lib.sticker.fragment.StickerFragment;
import org.calmebex.lib.sticker.manager.StickerCategoryStore.StickerCategory;
import org.calmebex.viewpagerindicator.BMTabPageIndicator;

public class BMMainStickerActivity extends FragmentActivity implements StickerFragment.StickerSelectListener  {
	
	ViewPager pager;
	StickerPagerAdapter pagerAdapter;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_st_sticker);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 初始化ViewPager
        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), BMMainStickerActivity.this);
        // Set before the pager gets its adapter, so every fragment the adapter creates already
        // carries this listener.
        pagerAdapter.setListener(BMMainStickerActivity.this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        
        // Bound only after setAdapter, so the indicator can read the pager's pages and titles.
        BMTabPageIndicator indicator = (BMTabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        FrameLayout vBack = (FrameLayout) findViewById(R.id.vTopBack);
        vBack.setOnClickListener(new BackClickListener());
    }
    
    /** Sticker select event. **/
	@Override
	public void onStickerSelected(ImageResource sticker,
			StickerCategory category) {
		
		Intent data = new Intent();
		
		String type;
		// Category code for the caller: EMOJI gives "1", HEART gives "2", and every other
		// category, null included, gives "3".
		if (category == StickerCategory.EMOJI) {
			type = "1";
		} else if (category == StickerCategory.HEART) {
			type = "2";
		} else {
			type = "3";
		}
		
		// The caller reads both extras from the result intent. The name comes from the image
		// resource and the type from the branch above.
		data.putExtra("stickerResName", sticker.getName());
		data.putExtra("stickerType", type);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
	
	/**
	 * Releases only the fragment the adapter created most recently. Does nothing when onCreate
	 * never built the adapter.
	 */
	public void releaseAdapter() {
    	if (pagerAdapter != null) {
    		pagerAdapter.releaseFragment();
    	}
    }
	
	@Override
    protected void onDestroy() {
        // Fragment resources are released before the superclass tears the activity down.
        releaseAdapter();
        super.onDestroy();
    }
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Finishing here sets no result, so the caller sees a cancelled result unless a sticker
        // was picked first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	finish(); 
        }
        return false;  
    } 
	
	protected class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            BMMainStickerActivity.this.finish();
        }
    }
}
