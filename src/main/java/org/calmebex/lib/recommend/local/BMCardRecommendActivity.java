/*
 * Shows the recommended apps as cards in a list, with the title bar and title text colors taken
 * from the launching intent. onCreate reads the extras and then calls setupViews, which builds the
 * rows through RecommendLoader and hands them to RecommendCardAdapter. A row's install request and
 * the home button both go through this activity, and onDestroy releases the adapter.
 */
package org.calmebex.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.calmebex.lib.adapter.RecommendCardAdapter;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.market.MarketIntents;
import org.calmebex.lib.sysoperation.R;

public class BMCardRecommendActivity extends
		BMFragmentActivityTemplate implements RecommendCardAdapter.ItemClickListener {

	// View
	ListView listView;
	// Adapter
	RecommendCardAdapter adapter;
	RecommendLoader loader;
	private String nativeAdId;
	private List<Map<String, String>> dataList;
	
	private int bgStyle = 2;
	private int topColor = 0xff000000;
	private int textColor = 0xffffffff;
	private boolean textColorSet = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_st_card_recommend);
		try {
			Intent startIntent = getIntent();
			// Colors arrive as decimal signed ints, e.g. "-1" gives 0xffffffff; a missing or
			// non-numeric value throws into the outer catch, which also skips reading textcolor
			// and nativeAdId.
			topColor = Integer.parseInt(startIntent.getStringExtra("topcolor"));
			
			String _textcolor = startIntent.getStringExtra("textcolor");
			if(_textcolor != null && _textcolor.length() > 0) {
				try {
					textColor = Integer.parseInt(_textcolor);
					// Set only after a successful parse, so the title texts keep their layout
					// color unless a valid textcolor was passed.
					textColorSet = true;
				} catch(Exception e) { }
			}
			
			nativeAdId = startIntent.getStringExtra("nativeAdId");
		} catch (Exception e) {
		}
		
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Returning false for every key leaves the event unconsumed, so default handling still
		// runs after back has called finish.
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 初始化控件
	 */
	public void setupViews() {
		FrameLayout topHome = (FrameLayout) findViewById(R.id.top_home);
		topHome.setOnClickListener(new CloseClickListener());
		FrameLayout topTitleLayout = (FrameLayout) findViewById(R.id.top_relative_temp);
		topTitleLayout.setBackgroundColor(topColor);
		
		TextView topTitle = (TextView) findViewById(R.id.top_title_id);
		TextView bottomTitle = (TextView) findViewById(R.id.txtBack_id);
		if(textColorSet) {
			topTitle.setTextColor(textColor);
			bottomTitle.setTextColor(textColor);
		}

		listView = (ListView) findViewById(R.id.recommendListView);
		
		loader = new RecommendLoader(this);
		// Rows are built synchronously here, one per package from RecommendHelper.listPackages.
		dataList = loader.getItems();
		
		adapter = new RecommendCardAdapter(this, dataList);
		adapter.setItemClickListener(this);
		listView.setAdapter(adapter);
	}

	/**
	 * 关闭监听
	 */
	class CloseClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			BMCardRecommendActivity.this.finish();
		}
	}

	@Override
	public void onInstallRequested(int position, String packageName,
			String startActivityName) {
		MarketIntents.launchApp(this, packageName, startActivityName);
	}
}
