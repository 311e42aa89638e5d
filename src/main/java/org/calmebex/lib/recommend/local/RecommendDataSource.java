/*
 * Builds the rows for the local recommendation list. The package list is fixed when the object is
 * created. getItems clears and refills the same list with a mutable Map<String, Object> copy of
 * each RecommendHelper.item row, so a list returned earlier changes too.
 */
package org.calmebex.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机精品推荐界面数据源.
 */
public class RecommendDataSource {
	private boolean instaSquareEnabled = true;
	private Context context;
	private List<Map<String, Object>> items;
	private List<String> packageNames;
	
	public RecommendDataSource(Context ctx) {
		this.context = ctx;
		items = new ArrayList<Map<String, Object>>();
		packageNames = RecommendHelper.listPackages(ctx.getPackageName());
	}
	
	public void setInstaSquareEnabled(boolean enabled) {
		instaSquareEnabled = enabled;
	}

	public List<Map<String, Object>> getItems() {
		items.clear();
		for (String packageName : packageNames) {
			items.add(new HashMap<String, Object>(RecommendHelper.item(context, packageName)));
		}
		return items;
	}
}
