/*
 * Builds the card-list rows straight from RecommendHelper.item. The package list is taken once at
 * construction, and getItems clears and refills one shared list, so each call also changes the
 * list returned earlier.
 */
package org.calmebex.lib.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendLoader {
	private Context context;
	private List<Map<String, String>> items;
	private List<String> packageNames;

	public RecommendLoader(Context context) {
		this.context = context;
		items = new ArrayList<Map<String, String>>();
		packageNames = RecommendHelper.listPackages(context.getPackageName());
	}

	/**
	 * One row for each recommended app.
	 */
	public List<Map<String, String>> getItems() {
		items.clear();
		for (String packageName : packageNames) {
			items.add(RecommendHelper.item(context, packageName));
		}
		return items;
	}
}
