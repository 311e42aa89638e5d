/*
 * Shows one recommended app as an icon, name and description inflated from a layout, and reacts to
 * taps on the description area. A tap acts only when that area's tag holds a RecApp. It launches
 * the app's activity if the package is installed and otherwise opens the package's market page. It
 * then logs an analytics event and stores appId in preferences. Construction also makes sure a
 * cache folder exists on external storage and keeps its path.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.calmebex.lib.recapp.RecApp;
import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.application.AppLauncher;

/**
 * Inflates the recommend layout into itself; only the description view is clickable, and a click
 * acts only when that view carries a RecApp tag.
 */
public class AppRecommendView extends RelativeLayout implements
		View.OnClickListener {

	private final static String APP_CACHE_CATALOG = "rec_button";

	private ImageView thumbnailIcon;
	private TextView appNameView;
	private TextView appDescView;

	private View descriptionView;

	/**
	 * Saved as text by onAppClick, so the starting value -1 is stored as "-1".
	 */
	private int appId = -1;

	private String cacheDirPath = "";

	public AppRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public AppRecommendView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		// attachToRoot true makes the layout's views children of this view, so the findViewById
		// calls below can reach them.
		layoutInflater.inflate(R.layout.pc_view_app_recommend_pro, this, true);

		descriptionView = findViewById(R.id.recommend_description);
		thumbnailIcon = (ImageView) findViewById(R.id.recommend_app_icon);
		appNameView = (TextView) findViewById(R.id.recommend_app_name);
		appDescView = (TextView) findViewById(R.id.recommend_app_desc);

		descriptionView.setOnClickListener(this);
		prepareCacheDir();
	}

	/**
	 * The tag must be a RecApp; onClick filters out a null tag before calling this.
	 */
	private void onAppClick(View view) {
		RecApp appInfo = (RecApp) view.getTag();

		String packageName = appInfo.getPackageName();
		if (AppLauncher.isPackageInstalled(packageName)) {
			AppLauncher.startComponent(packageName, appInfo.getActivityName());
		} else {
			AppLauncher.openInMarket(packageName);
		}

		// The event carries the recommended app's name under "AppName" with a value of 1, so each
		// click counts once.
		Map<String, String> valueMap = new HashMap<String, String>();
		valueMap.put("AppName", appInfo.getBeRecAppName());
		MobclickAgent.onEventValue(getContext(), "RecommendClick", valueMap, 1);

		// Writes appId through PreferenceUtils with the names "recommend_soft" and "id"; the int
		// is turned into its decimal text first.
		PreferenceUtils.putString(getContext(), "recommend_soft", "id",
				String.valueOf(appId));

	}

	private void prepareCacheDir() {
		// The path is the external storage root plus /.collagemaker/rec_button, and mkdirs also
		// creates .collagemaker when it is missing.
		File cacheDir = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/.collagemaker/" + APP_CACHE_CATALOG);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		cacheDirPath = cacheDir.getPath();
	}

	@Override
	public void onClick(View view) {
		if (view.getTag() != null) {
			onAppClick(view);
		}
	}
}
