/*
 * Full-screen popup that shows one recommended app from a JSON list passed in the launch intent.
 * The popItemJson extra is parsed into RecApp entries, the popIndex extra picks one, and the
 * chosen app is bound to the recommendation view. Tapping the content opens that app's store page,
 * and tapping close just finishes.
 */
package org.calmebex.lib.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

import org.json.JSONObject;
import org.calmebex.SysRecommend.R;
import org.calmebex.lib.recapp.BMRecommendAppView_Dynamic2;
import org.calmebex.lib.recapp.RecApp;

public class BMRecommendAppActivity_Dynamic2 extends BMFragmentActivityTemplate {

	BMRecommendAppView_Dynamic2 recommendView;
	private ImageView closeButton;
	RecApp currentApp;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置全屏幕显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		//Activity布局
		setContentView(R.layout.activity_st_recommend_app_dynamic2);
		//***********************获取布局元素 Begin
		recommendView = (BMRecommendAppView_Dynamic2)findViewById(R.id.recommendAppView);
		closeButton = (ImageView)findViewById(R.id.btn_close);
		//***********************获取布局元素 End
		
		//***********************关闭按钮点击动作Begin
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				close();
			}
		});
		//***********************关闭按钮点击动作End
		findViewById(R.id.rl_rec_content).setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				openStore();			
			}
		});
		
		try {
			// Without the popItemJson extra there is nothing to show, so the activity finishes.
			final String popJson = this.getIntent().getStringExtra("popItemJson");
			if (popJson == null) {
				this.finish();
			} else {
				// popIndex arrives as a string: "2" selects the third entry, while a missing or
				// unparsable value keeps the first.
				int popIndex1 = 0;
				String popIndex1Str = this.getIntent().getStringExtra("popIndex");
				if (popIndex1Str != null) {
					try {
						popIndex1 = Integer.parseInt(popIndex1Str);
					} catch(Exception ex) {}
				}
				JSONObject jsonObj = new JSONObject(popJson);
				if (jsonObj != null) {
					final List<RecApp> recApps = RecApp.parseList(jsonObj);
					if (recApps == null || recApps.size() <= 0) {
						this.finish();
					}
					if (recApps.size() <= popIndex1) {
						this.finish();
					}
					currentApp = recApps.get(popIndex1);
				}
				if (currentApp == null) this.finish();
				recommendView.bindData(currentApp);
			}
		} catch(Exception ex) {
			// Any failure in parsing or binding, such as malformed JSON, ends the activity.
			this.finish();
		}
	}
	
	public void openStore() {	
		// The package name fills both arguments, so an empty name makes launchStore finish the
		// activity instead of opening a store.
		launchStore(this, currentApp.getPackageName(), currentApp.getPackageName());
	}
	
	public void close() {
		finish();
	}
	
	/**
	 * Tries the market scheme first, and if no activity handles it, opens the Play Store web page
	 * for the same package. The activity finishes after either launch, while other errors are
	 * ignored and leave it open.
	 */
	private void launchStore(Context context, String startActivityName, String packageName) {
		if (packageName != null && packageName.length() > 0) {
			try {
				Uri localUri = Uri.parse("market://details?id=" + packageName);
				Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
				context.startActivity(localIntent);
				finish();
			} catch (ActivityNotFoundException anfe) {
				Uri localUri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
				Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
				context.startActivity(localIntent);
				finish();
			} catch(Exception ex) {
				
			}
		} else if (startActivityName == null || startActivityName.length() <= 0) {
			this.finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// The view is reset before the activity's own teardown.
		recommendView.reset();
		super.onDestroy();
	}

}
