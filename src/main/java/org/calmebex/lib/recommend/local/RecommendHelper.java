package org.calmebex.lib.recommend.local;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.appinfo.AppNames;

public class RecommendHelper {
	/**
	 * Always returns a new, empty list; curPackage is ignored.
	 */
	public static List<String> listPackages(String curPackage) {
		List<String> packageNames = new ArrayList<String>();
		new AppNames();
		// No packages are listed at present.
		return packageNames;
	}
}
