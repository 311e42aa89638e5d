/*
 * Lays out a recommended-app card with no buttons: a banner, an icon, a name and a description.
 * The constructor sizes the card and banner from the screen width and sets a loading placeholder.
 * bindData fills the texts and starts the image loads, and reset clears both images.
 */
package org.calmebex.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.calmebex.SysRecommend.R;
import org.calmebex.lib.net.onlineImag.BMNetImageView;
import org.calmebex.lib.onlineImage.ImageLoader.ImageLoadCallback;
import org.calmebex.lib.util.DisplayUtils;

public class BMRecommendAppView_Dynamic2 extends RelativeLayout {
	private Context context;
	private TextView appNameText;
	private TextView descText;
	private BMNetImageView iconImage;
	private BMNetImageView mainImage;
	private Bitmap loadingBitmap;

	private int designWidth = 668;
	private int designHeight = 334;
	private int imageWidth;
	private int imageHeight;
	private int rootWidth;
	private int rootHeight;

	public BMRecommendAppView_Dynamic2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.st_view_recommend_app_dynamic2, this, true);
		setBackgroundColor(android.R.color.transparent);

		// The banner is screen width - 60dp wide at the 668 x 334 ratio. The card is screen width
		// - 20dp wide and 110dp taller than the banner. If dp2px gives 180, 60 and 330 on a 1080
		// px screen, that is a banner of 900 x about 450 in a card of 1020 x about 780.
		imageWidth = DisplayUtils.getScreenWidth(context)
				- DisplayUtils.dp2px(context, 60);
		imageHeight = (int) (designHeight / ((float) designWidth / imageWidth));

		rootWidth = DisplayUtils.getScreenWidth(context)
				- DisplayUtils.dp2px(context, 20);
		rootHeight = imageHeight + DisplayUtils.dp2px(context, 110);

		// The card root is a child from the inflated layout, so its params belong to this
		// RelativeLayout. They are changed and set back so the new size applies.
		RelativeLayout rootRly = (RelativeLayout) findViewById(R.id.recView_root);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootRly
				.getLayoutParams();
		lp.width = rootWidth;
		lp.height = rootHeight;
		rootRly.setLayoutParams(lp);

		mainImage = (BMNetImageView) findViewById(R.id.image_main);
		iconImage = (BMNetImageView) findViewById(R.id.img_icon);

		lp = (RelativeLayout.LayoutParams) mainImage.getLayoutParams();
		lp.width = imageWidth;
		lp.height = imageHeight;
		mainImage.setLayoutParams(lp);

		appNameText = (TextView) findViewById(R.id.appName);
		descText = (TextView) findViewById(R.id.txt_Desc);

		// The placeholder stays until a loaded image or reset replaces it.
		mainImage.clearBitmap();
		if (loadingBitmap != null && !loadingBitmap.isRecycled()) {
			loadingBitmap.recycle();
		}
		loadingBitmap = null;
		loadingBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.st_loading);
		mainImage.setImageBitmap(loadingBitmap);
	}

	/**
	 * A null path skips its load, so a skipped banner keeps the placeholder. The empty callbacks
	 * leave load success and failure unhandled here.
	 */
	public void bindData(RecApp info) {
		appNameText.setText(info.getBeRecAppName());
		descText.setText(info.getAppText());
		if (info.getIconPath() != null) {
			Log.v("iconPath", info.getIconPath());
			iconImage.loadImage(info.getIconPath(), new ImageLoadCallback() {
				@Override
				public void onImageLoaded(Bitmap value) {
				}

				@Override
				public void onImageLoadFailed(Exception exp) {
				}
			});
		}

		if (info.getImagePath() != null) {
			Log.v("imagePath", info.getImagePath());
			mainImage.loadImage(info.getImagePath(), new ImageLoadCallback() {
				@Override
				public void onImageLoaded(Bitmap value) {
				}

				@Override
				public void onImageLoadFailed(Exception exp) {
				}
			});
		}
	}

	public void reset() {
		iconImage.clearBitmap();
		mainImage.clearBitmap();
	}
}
