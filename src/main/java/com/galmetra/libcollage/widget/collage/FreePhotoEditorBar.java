/*
 * A photo-editing toolbar that inflates its layout in the constructor and forwards taps on hide
 * filter, vertical flip, reverse, rotate left and change image to one registered listener, doing
 * nothing while none is set. The filter button instead sets up an embedded filter selector the
 * first time it is tapped, gives it a source bitmap and relays the selector's resource changes to
 * the same listener. The bitmap is held from construction until release(), which disposes the
 * selector and recycles the bitmap, so the bar owns the bitmap it is given.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.cyvirix.libcommoncollage.widget.filter.Common_Collage_SelectorFilterView;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.view.ResourceChangeListener;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class FreePhotoEditorBar extends RelativeLayout {
	
	/**
	 * Callbacks raised by the bar; all except onResourceChanged fire straight from a button tap.
	 */
	public static interface FreePhotoEditorBarListener {
		public void onHideFilter();
		/**
		 * Receives the filter selector's tag as filterName and its operation value as index, in
		 * the order the selector reports them.
		 */
		public void onResourceChanged(ResourceItem item, String filterName, int index, int type);
		public void onFlipVertical();
		public void onReverse();
		public void onRotateLeft();
		public void onChangeImage();
	}

	private FreePhotoEditorBarListener listener;

	/**
	 * Read only when the filter selector is first built and the held bitmap is null or recycled,
	 * so it must be set before the first filter tap to have any effect.
	 */
	Uri imageUri;
	/**
	 * Source for the filter previews; release() recycles it, so a caller must not keep using the
	 * bitmap it passed in after that.
	 */
	protected Bitmap bitmap;
	
	public FreePhotoEditorBar(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap; 
		initViews(context);
	}

	public void setOnViewFreePhotoEditorBarListener(FreePhotoEditorBarListener listener) {
		this.listener = listener;
	}
	
	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}
	
	private View bgView;
	private View hideFilterButton;
	private View itemFilterButton;
	private View updownButton;
	private View reversalButton;
	private View rotateLeftButton;
	private View changeImageButton;
	/**
	 * Inflates the layout into this view and binds each button; each listener call is
	 * null-checked, so taps made before a listener is set are dropped.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_photoeditor_pro, this, true);

		// Swallow clicks on the background
		bgView = findViewById(R.id.bg);

		bgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		hideFilterButton = findViewById(R.id.hide_filter);
		hideFilterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onHideFilter();
				}
			}
		});

		// Filter
		itemFilterButton = findViewById(R.id.item_filter);
		itemFilterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selector is built at most once until release() clears it; taps after that
				// first build do nothing here.
				initFilterView();
			}
		});
		
		// Flip photo vertically
		updownButton = findViewById(R.id.item_updown);
		updownButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onFlipVertical();
				}
			}
		});
		
		// Reverse photo
		reversalButton = findViewById(R.id.item_reversal);
		reversalButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onReverse();
				}
			}
		});
		
		// Rotate photo
		rotateLeftButton = findViewById(R.id.item_rotate_left);
		rotateLeftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRotateLeft();
				}
			}
		});
		
		// Change the selected photo.
		changeImageButton = findViewById(R.id.item_change_image);
		changeImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onChangeImage();
				}
			}
		});
	}

	private Common_Collage_SelectorFilterView viewSelectorFilter;

	/**
	 * Builds the filter selector on first use: it finds the view, settles on a source bitmap,
	 * loads the filters, routes their changes to the listener and shows the view. Later calls
	 * return at once because viewSelectorFilter is no longer null.
	 */
	private void initFilterView() {
		if (viewSelectorFilter == null) {
			viewSelectorFilter = (Common_Collage_SelectorFilterView) findViewById(R.id.viewSelectorFilter);

			// Fall back to the image uri, then to a bundled asset, when no usable bitmap is set
			if (bitmap == null || bitmap.isRecycled()) {
				if (imageUri != null) {
					bitmap = BitmapUtils.loadBitmap(getContext(), imageUri, 300);
				}
				// Checked again after the uri attempt, so a failed load, or no uri at all, still
				// ends with the bundled asset image.
				if (bitmap == null || bitmap.isRecycled()) {
					bitmap = BitmapLoader.loadFromAsset(getContext().getResources(), "filter/mm.jpg");
				}
			}

			viewSelectorFilter.setSrcBitmap(bitmap);
			viewSelectorFilter.loadFilters();
			viewSelectorFilter.setWBOnResourceChangedListener(new ResourceChangeListener() {

				@Override
				public void onResourceChanged(ResourceItem resourceItem, String tag, int operation, int type) {
					if (listener != null) {
						listener.onResourceChanged(resourceItem, tag, operation, type);
					}
				}
			});

			viewSelectorFilter.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Disposes the selector and clears its reference, so the next filter tap builds a fresh one.
	 * The bitmap is recycled and nulled only while still live, which makes a second call harmless;
	 * a later build then falls back to the uri or the asset.
	 */
	public void release() {
		if (viewSelectorFilter != null) {
			viewSelectorFilter.dispose();
		}
		viewSelectorFilter = null;
		
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
