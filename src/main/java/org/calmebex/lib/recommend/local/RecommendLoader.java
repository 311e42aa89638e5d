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
	 * Always returns null; the items field stays empty.
	 */
	public List<Map<String, String>> getItems() {
		return null;
	}
}
