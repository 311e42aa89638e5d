/*
 * Builds a recommended-app panel with a banner, an icon, name and description texts, and cancel
 * and download buttons. The constructor sizes the banner from the screen width at the 668 x 334
 * design ratio, splits the button row at half that width and shows a loading placeholder. bindData
 * fills the texts and starts loading both images, and reset clears them. Button taps go to the
 * DynamicAppListener when one is set.
 */
package org.calmebex.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.calmebex.SysRecommend.R;
import org.calmebex.lib.net.onlineImag.BMNetImageView;
import org.calmebex.lib.onlineImage.ImageLoader.ImageLoadCallback;
import org.calmebex.lib.util.DisplayUtils;

public class BMRecommendAppView_Dynamic extends FrameLayout {
	private Context context;

	private TextView appNameText;
	private TextView descText;
	private TextView cancelText;
	private TextView okText;
	private BMNetImageView iconImage;
	private BMNetImageView mainImage;
	private Bitmap loadingBitmap;

	/**
	 * Only the ratio of these two sizes is used, which keeps the banner height at about half its
	 * width.
	 */
	private int designWidth = 668;
	private int designHeight = 334;
	private int imageWidth;
	private int imageHeight;
	private int bannerHeight;
	DynamicAppListener listener;

	public BMRecommendAppView_Dynamic(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.st_view_recommend_app_dynamic, this, true);
		setBackgroundColor(android.R.color.transparent);

		imageWidth = DisplayUtils.getScreenWidth(context)
				- DisplayUtils.dp2px(context, 32);
		// Height = 334 / (668 / width): a width of 984 px gives about 492 px, truncated by the int
		// cast.
		imageHeight = (int) (designHeight / ((float) designWidth / imageWidth));
		bannerHeight = imageHeight;

		mainImage = (BMNetImageView) findViewById(R.id.image_main);
		iconImage = (BMNetImageView) findViewById(R.id.img_icon);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mainImage
				.getLayoutParams();
		lp.width = imageWidth;
		lp.height = bannerHeight;
		mainImage.setLayoutParams(lp);

		int halfWidth = (int) (imageWidth / 2.0f);
		View downLy = findViewById(R.id.ly_download);
		// Taken from the existing RelativeLayout.LayoutParams, so margins and rules from the
		// layout file carry over.
		lp = (RelativeLayout.LayoutParams) downLy.getLayoutParams();
		// The download button starts at the banner's midpoint. The cancel button gets half the
		// banner width less 10 px.
		lp.leftMargin = halfWidth;
		downLy.setLayoutParams(lp);
		downLy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDownloadClick();
				}
			}
		});

		View cancellayout = findViewById(R.id.ly_cancel);
		lp = (RelativeLayout.LayoutParams) cancellayout.getLayoutParams();
		lp.width = halfWidth - 10;
		cancellayout.setLayoutParams(lp);

		cancelText = (TextView) findViewById(R.id.btnCancel);
		cancellayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCancelClick();
				}
			}
		});

		appNameText = (TextView) findViewById(R.id.appName);
		descText = (TextView) findViewById(R.id.txt_Desc);
		okText = (TextView) findViewById(R.id.btnOk);

		// The banner shows the st_loading placeholder until a later image load or reset changes
		// it.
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
	 * A null icon or image path skips that load, so the banner keeps its placeholder. Both load
	 * callbacks do nothing, so success and failure look the same here.
	 */
	public void bindData(RecApp info) {
		appNameText.setText(info.getBeRecAppName());
		descText.setText(info.getAppText());
		cancelText.setText(info.getCancelBtnText());
		okText.setText(info.getOkBtnText());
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

	public interface DynamicAppListener {
		public void onDownloadClick();

		public void onCancelClick();
	}

	public void setOnClickListener(DynamicAppListener listener) {
		this.listener = listener;
	}

	/**
	 * Clears both images, placeholder included, so bindData has to run again before they show
	 * anything.
	 */
	public void reset() {
		iconImage.clearBitmap();
		mainImage.clearBitmap();
	}
}
