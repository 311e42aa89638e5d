/*
 * Supplies the fixed set of recommended packages and turns each one into a row map of display
 * strings, image asset paths and launch details. Both loaders call listPackages once when
 * constructed and item once per package on each getItems call.
 */
package org.calmebex.lib.recommend.local;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calmebex.SysRecommend.R;
import org.calmebex.lib.appinfo.AppNames;
import org.calmebex.lib.market.MarketIntents;

public class RecommendHelper {
	/** The apps AppNames names. */
	private static final String[] appPackages = { "photo.photogrid.photocollage.collagemakerplus",
			"com.videoartist.music.supervideo", "photogrid.photoeditor.makeupsticker",
			"photo.collagemaker.photoeffect.beautymakeup.photoeditor",
			"photo.photoeditor.photogrid.collagemaker.videoeditor", "photoeditor.galmetra.collagemaker",
			"photo.photoeditor.makeover.makeupcam.makeupeditor",
			"photo.photoeditor.photoeffect.beautymakeup.collagemaker", "com.photoeditor.beauty.effect",
			"photoeditor.photocollage.collageframepro" };

	/**
	 * Returns a new list of the recommended apps, curPackage left out.
	 */
	public static List<String> listPackages(String curPackage) {
		List<String> packageNames = new ArrayList<String>();
		new AppNames();
		for (String packageName : appPackages) {
			// Dropping the running app's own package keeps it off its own list; the order follows
			// appPackages.
			if (!packageName.equals(curPackage)) {
				packageNames.add(packageName);
			}
		}
		return packageNames;
	}

	/**
	 * One list row: name, texts, asset images, and the activity that opens the app when it is
	 * installed ("type" 1, button "Open"), else none ("type" 0, button "Install").
	 */
	static Map<String, String> item(Context context, String packageName) {
		boolean installed = MarketIntents.isPackageInstalled(context, packageName);
		// getLaunchIntentForPackage can return null, and the intent's component can be null too,
		// so the code below checks both before reading a class name.
		Intent launch = installed ? context.getPackageManager().getLaunchIntentForPackage(packageName) : null;
		Map<String, String> item = new HashMap<String, String>();
		item.put("appName", AppNames.appDisplayName(packageName));
		// The description string comes from the app's R, while the button labels come from the
		// library's R.
		item.put("txt_desc", context.getString(R.string.rec_desc));
		item.put("txt_install", context.getString(installed ? org.calmebex.lib.sysoperation.R.string.recommend_open
				: org.calmebex.lib.sysoperation.R.string.recommend_install));
		item.put("image_icon", "recommend/icon.png");
		item.put("image_main", "recommend/main.png");
		item.put("type", installed ? "1" : "0");
		item.put("packageName", packageName);
		// An empty string means no launch activity was found, for example when the package is not
		// installed.
		item.put("startActivityName", launch != null && launch.getComponent() != null
				? launch.getComponent().getClassName() : "");
		return item;
	}
}
