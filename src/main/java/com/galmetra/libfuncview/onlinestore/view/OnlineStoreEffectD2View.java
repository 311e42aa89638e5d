/*
 * Full-screen detail page for one store category. It inflates a layout, shows the first resource's
 * title and image in a header, and lists the category in a two-column grid through
 * StoreStyle2Adapter. Both the on-screen back button and the hardware back key report to a single
 * BackCallback registered by the host.
 */
package com.galmetra.libfuncview.onlinestore.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libfuncview.onlinestore.adapter.StoreStyle2Adapter;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class OnlineStoreEffectD2View extends FrameLayout {
	private Context context;
	private StoreCategory category;
	
	private RecyclerView recyclerView;
	
	private ImageView mainImage;
	private TextView titleText;
	
	private BackCallback callback;
	
	public OnlineStoreEffectD2View(Context context, StoreCategory category) {
		super(context);
		this.context = context;
		this.category = category;
		// With a null category nothing is inflated and the view stays empty.
		if(this.category != null){
			initViews();
		}
	}

	private void initViews(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_view_onlinestore_download_effectd2_pro, this, true);
		
		// Taking focus lets this view receive onKeyDown for the back key.
		this.setFocusableInTouchMode(true);
		this.requestFocusFromTouch();
		
		mainImage = (ImageView) findViewById(R.id.img_main);
		titleText = (TextView) findViewById(R.id.txt_title);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		
		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(callback != null){
					callback.onBack();
				}
			}
		});
		
		LayoutParams layoutParams = (LayoutParams) mainImage.getLayoutParams();
		// The header height follows the screen width: a 1080 px wide screen gives 749 px after the
		// cast truncates.
		layoutParams.height = (int) (DisplayUtils.getScreenWidth(context)*0.6944444f);
		
		// Assumes the resource list is non-empty and its first entry is a StoreResource;
		// otherwise this throws.
		StoreResource resource = (StoreResource) category.getItems().get(0);
		
		titleText.setText(resource.getTitle());
		// Glide loads the saved file path at 720x500 and shows the placeholder until the load
		// finishes.
		Glide
		.with(context)
		.load(resource.getSavePath())
		.apply(new RequestOptions()
			.placeholder(R.drawable.material_glide_load_default_500)
			.override(720, 500))
		.into(mainImage);
		
		recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
		StoreStyle2Adapter adapter = new StoreStyle2Adapter(context, category);
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key and the back button both call onBack; with no callback set nothing happens.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(callback != null){
				callback.onBack();
			}
		}
		// Returns true for every key code, so every key, not only back, is reported as handled.
		return true;
	}
	
	/**
	 * The callback can be set after construction, because the listeners read the field only when
	 * they fire.
	 */
	public void setOnOnlineStoreEffectD2ViewCallBack(BackCallback callback){
		this.callback = callback;
	}
	
	public interface BackCallback{
		void onBack();
	}
}
