/*
 * Shows a recommended-app card with a description label, an optional network ad image, a download
 * button and a close button. The constructor inflates the layout into this view and sizes its
 * areas from the screen width. updateInfo then fills the card from a RecommendAppInfo2. Button
 * taps go to the RecommendAppListener given through the setOnClickListener overload.
 */
package org.calmebex.lib.recapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.calmebex.SysRecommend.R;
import org.calmebex.lib.net.onlineImag.BMNetImageView;
import org.calmebex.lib.onlineImage.ImageLoader.ImageLoadCallback;
import org.calmebex.lib.util.DisplayUtils;

public class BMRecommendAppView extends FrameLayout {
	private Context context;
	private RelativeLayout adLayout;
	private BMNetImageView adImage;
	private View closeButton;
	private View imageAdLayout;
	private View baseLayout;

	private RecommendAppInfo2 recommendInfo;
	RecommendAppListener listener;

	public BMRecommendAppView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.st_view_recommend_app, this, true);
		setBackgroundColor(android.R.color.transparent);

		adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
		imageAdLayout = findViewById(R.id.layout_imgad);
		baseLayout = findViewById(R.id.layout_base);

		adImage = (BMNetImageView) findViewById(R.id.img_ad);

		// The image area becomes screen width wide and 1 px taller than that, and the base area
		// gets a further 80dp: on a 1080 px screen that is 1081 px, then 1081 px plus dp2px(80).
		// The params are changed in place, and requestLayout at the end of the constructor applies
		// them.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageAdLayout
				.getLayoutParams();
		if (params != null) {
			params.width = DisplayUtils.getScreenWidth(getContext());
			params.height = (int) (1.0f * DisplayUtils.getScreenWidth(getContext())) + 1;
		}

		params = (RelativeLayout.LayoutParams) baseLayout.getLayoutParams();
		if (params != null) {
			params.width = DisplayUtils.getScreenWidth(getContext());
			params.height = (int) (1.0f * DisplayUtils.getScreenWidth(getContext())) + 1 +
                    DisplayUtils.dp2px(getContext(), 80);
		}

		recommendInfo = new RecommendAppInfo2();
		ImageView downImage = (ImageView) findViewById(R.id.imageDownload);
		// Both buttons call the listener only when one is set, so taps before setOnClickListener
		// do nothing.
		downImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onInstallClick();
				}
			}
		});

		closeButton = findViewById(R.id.imageClose);
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCloseClick();
				}
			}
		});

		loadingText = (TextView) findViewById(R.id.tx_loading);
		requestLayout();
	}

    public interface RecommendAppListener {
        public void onInstallClick();

        public void onCloseClick();
    }

	TextView loadingText;
	/**
	 * A non-null description replaces the loading label text. Without an image URL the ad area
	 * gets height 0 and both it and the image are hidden. With one, the image loads from the
	 * network and the label is hidden whether the load succeeds or fails.
	 */
	public void updateInfo(RecommendAppInfo2 info) {
		
		if (info.getIconUrl() == null) {

		}

		if (info.getDesc() != null) {
			this.loadingText.setText(info.getDesc());
		}

		if (info.getImageUrl() == null) {
			{
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adLayout
						.getLayoutParams();
				params.height = 0;
				adLayout.setVisibility(View.INVISIBLE);
                adImage.setVisibility(View.INVISIBLE);
			}
		} else {
			Log.v("rec_app_url", info.getImageUrl());
			adImage.loadImage(info.getImageUrl(), new ImageLoadCallback() {

				@Override
				public void onImageLoaded(Bitmap value) {
					loadingText.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onImageLoadFailed(Exception exp) {
					loadingText.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	/**
	 * Overloads View.setOnClickListener with a different parameter type, so the plain View
	 * listener is left as it is; this one receives the install and close taps.
	 */
	public void setOnClickListener(RecommendAppListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
}
