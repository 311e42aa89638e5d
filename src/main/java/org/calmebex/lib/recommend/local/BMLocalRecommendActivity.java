/*
 * Shows the recommended apps in a list whose top bar color comes from the "topcolor" extra.
 * onCreate sets up the views, and then loadRecommendations fills the list through
 * RecommendDataSource and RecommendAdapter. A tapped row button is passed to
 * MarketIntents.launchApp, and onDestroy clears the adapter so its bitmaps are recycled.
 */
package org.calmebex.lib.recommend.local;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.market.MarketIntents;
import org.calmebex.lib.sysoperation.R;

/**
 * 手机精品推荐.
 */
public class BMLocalRecommendActivity extends
		BMFragmentActivityTemplate implements RecommendAdapter.AppClickListener {

	// View
	ListView listView;
	// Adapter
	RecommendAdapter adapter;
	
	boolean showInstaSquare = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_st_recommend);

		Intent startIntent = getIntent();
		// A missing or non-numeric "topcolor" leaves the top layout's default background.
		String _topColor = startIntent.getStringExtra("topcolor");
		// Defaults to true when the extra is absent; the value is handed to the data source before
		// its items are built.
		showInstaSquare = startIntent.getBooleanExtra("isRecInstaSquare", true);
		
		FrameLayout topLayout = (FrameLayout) findViewById(R.id.top_rec);
		try {
			int _bgstyle = Integer.parseInt(_topColor);
			topLayout.setBackgroundColor(_bgstyle);
		} catch (NumberFormatException e) {
			// Keep the layout's own background.
		}
		FrameLayout topHome = (FrameLayout) findViewById(R.id.top_home);
		topHome.setOnClickListener(new BMFragmentActivityTemplate.FinishClickListener());
		
		listView = (ListView) findViewById(R.id.recommendListView);
		
		loadRecommendations();
	}

	/**
	 * Builds a fresh data source and adapter on each call and replaces the list's adapter, so
	 * listView must already be set.
	 */
	public void loadRecommendations() {
		RecommendDataSource loader = new RecommendDataSource(this);
		
		loader.setInstaSquareEnabled(showInstaSquare);
		
		List<Map<String, Object>> dataList = loader.getItems();
		
		adapter = new RecommendAdapter(this, dataList);
		adapter.setClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
	}

	@Override
	public void onAppClicked(String packageName, String startActivityName) {
		MarketIntents.launchApp(this, packageName, startActivityName);
	}
	
}
