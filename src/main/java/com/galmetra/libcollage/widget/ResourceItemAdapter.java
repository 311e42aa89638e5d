/*
 * Adapts an array of resource items into selectable tiles, each showing an icon in a bordered
 * image view with an optional label, a download marker and a like marker. getView inflates and
 * sizes a tile once, keeps its child views in a ViewHolder set as the view's tag, and on reuse
 * resets highlight and bitmap state before binding the new item. Icons arrive synchronously or
 * through an async callback, and toCircle can crop them to a ringed circle. viewsByPosition links
 * positions to the last view bound to them, for selectPosition and the download-failure handler,
 * and releaseBitmaps recycles every bitmap the adapter holds. Sizes and text styling are read only
 * when a tile is first inflated, so their setters affect only tiles created afterwards.
 */
package com.galmetra.libcollage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.calmebex.lib.view.image.StBorderImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ResourceItemAdapter extends ArrayAdapter<ResourceItem> {

	/**
	 * Caches the child views of one tile, plus the bitmap last set on its icon so that bitmap can
	 * be recycled when the tile is rebound.
	 */
	private class ViewHolder {
		public StBorderImageView borderView;
		public ProgressBar progressBar;
		public ImageView downloadImage;
		public ImageView backgroundImage;
		public ImageView selectImage;
		public ImageView likeImage;
		public TextView textView;
		public Bitmap bitmap;		
	}
	
	private LayoutInflater inflater;
	private String packageName;
	/**
	 * Holds the getIconBitmap result of the most recently bound async item; the rebind recycling
	 * in getView skips it, and releaseBitmaps recycles it.
	 */
	private Bitmap shownBitmap;
	private Context context;
	
	/**
	 * -1 means nothing is selected, since adapter positions start at 0.
	 */
	public int selectedPosition = -1;
	private int borderColor = Color.rgb(0, 235, 232);
	
	/**
	 * The tile currently showing the highlight, so selectPosition can clear it before highlighting
	 * another.
	 */
	StBorderImageView selectedView;
	ViewHolder selectedHolder;
	/**
	 * Maps a position to the view last bound to it; getView keeps at most one entry per view.
	 */
	HashMap<Integer, View> viewsByPosition = new HashMap<Integer, View>();
	private int itemWidth = 52;
	private int itemHeight = 52;
	private int rootHeight = 60;
	private int textBottomMargin  = 0;
	/**
	 * Gets every holder ever created and never drops any, so releaseBitmaps can reach bitmaps on
	 * tiles the list no longer shows.
	 */
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();
	private int textColor = Color.BLACK;
	private int textBackgroundColor = Color.TRANSPARENT;
	private int selectedTextColor = Color.TRANSPARENT;
	private int selectedTextBackground = Color.BLUE;
	private int textWidth = 52;
	/**
	 * Only a value above zero is applied; -1 keeps the label height from the layout.
	 */
	private int textHeight = -1;
	private int textSize = 11;
	private boolean fitWidthToRatio = false;
	/**
	 * Zero means no fixed width; any positive dp value overrides the computed tile width.
	 */
	private int fixedWidth = 0;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	private ImageView.ScaleType selectedScaleType = ImageView.ScaleType.FIT_CENTER;
	private boolean applyScaleType = false;
	private boolean filletEnabled = false;
	private boolean textHighlightMode = false;
	/**
	 * Only a value above zero resizes the select icon; -1 keeps its layout width.
	 */
	private int selectIconWidth = -1;
	private boolean shadowEnabled = false;
	private int shadowRadius = 0;
	private boolean gradientEnabled = false;
	private float gradientAlpha = 0;
	float borderWidth = 5;
	private boolean useSelectedScaleType = false;
	private int textMargin = 6;
	/**
	 * Stays 0 when the constructor gets a null array.
	 */
	int itemCount = 0;

	private boolean showSelectedMask = false;
	private Bitmap selectedMask = null;
	/**
	 * Created on the thread that builds the adapter, so its messages run there. Message 1 carries
	 * a position in obj; the handler restores the download marker on that tile and shows a toast,
	 * and does nothing if no view is bound to that position.
	 */
	private Handler downloadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Throws if obj is null or its string is not an integer.
				int failePosition = Integer.parseInt(msg.obj.toString());
				View view1 = viewsByPosition.get(failePosition);
				if(view1 != null) {
					ViewHolder holder = (ViewHolder) view1.getTag();
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.backgroundImage.setVisibility(View.VISIBLE);
					holder.downloadImage.setVisibility(View.VISIBLE);
					Toast.makeText(context, "Download failed!",Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}

	};


	public ResourceItemAdapter(Context context, ResourceItem[] items) {
		super(context, R.layout.pc_res_view_widget_selectitem_pro,
				items);
		if (items != null)
			this.itemCount = items.length;
		this.inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.packageName = context.getApplicationInfo().packageName;
	}

	public void setBorderWidth(float width) {
		borderWidth = width;
	}
	
	public void setGradient(boolean enable, float gradientAlpha){
		this.gradientEnabled = enable;
		this.gradientAlpha = gradientAlpha;
	}

	/**
	 * The second argument sets the icon width, and the third sets the icon height. All values are
	 * in dp.
	 */
	public void setItemSize(int height, int width, int iconHeight) {
		rootHeight = height;
		itemWidth = width;
		itemHeight = iconHeight;
	};

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		View view = convertView;
		ResourceItem item;
		try{
		item = getItem(position);
		item.setContext(context);
		final ImageResource itemInfo;
		int resLocal = 1;
		if (item instanceof ImageResource) {
			itemInfo = (ImageResource) item;
			resLocal = itemInfo.isImageResInLocal(getContext()) ? 1 : 0;
		}
		boolean isShowTextLike = false;
		if(item instanceof ImageResource) {
			final ImageResource itemIns = (ImageResource) item;
			isShowTextLike = itemIns.getIsShowLikeIcon();
		}
		
		ViewHolder holder;
		// A new tile is sized and styled here once; the reuse branch below changes only selection,
		// markers and bitmap.
		if (view == null) {
			view = inflater.inflate(
					R.layout.pc_res_view_widget_selectitem_pro, viewGroup, false);
			StBorderImageView imageView = (StBorderImageView) view
					.findViewById(R.id.item_icon);
			imageView.setShadow(shadowEnabled, shadowRadius);
			if (filletEnabled) {
				imageView.setFilletState(filletEnabled);
			}
			if (applyScaleType) {
				imageView.setScaleType(scaleType);
			}
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null) {
				params.height = DisplayUtils.dip2px(getContext(), rootHeight);
				// Example: an itemWidth of 52 gives 60 dp. WRAP_CONTENT and MATCH_PARENT are
				// negative, so a layout width given that way is always replaced.
				if (DisplayUtils.dip2px(getContext(), itemWidth + 8) > params.width) {
					params.width = DisplayUtils.dip2px(getContext(), itemWidth + 8);
				}
				// Applied after the minimum check, so a fixed width can also make the tile
				// narrower than itemWidth + 8 dp.
				if (fixedWidth > 0) {
					params.width = DisplayUtils.dip2px(getContext(), fixedWidth);
				}
				if (fitWidthToRatio) {
					// widen the item until the screen ends roughly in the middle of an item
					float screenWidth = DisplayUtils.getScreenWidth(context);
					float itemsPerScreen = screenWidth / params.width;
					float remainNum = itemsPerScreen - (int) itemsPerScreen;
					int tempWidth = params.width;
					// Example: on a 1080 px screen a 150 px tile fits 7.2 times, with fraction
					// 0.2. Widths 151 through 163 leave fractions outside 0.4 to 0.6, and 164 px
					// fits 6.585 times, so the loop stops there. The width only grows, and it
					// stays positive because the minimum width is already set.
					while (remainNum <= 0.4 || remainNum >= 0.6) {
						tempWidth++;
						itemsPerScreen = screenWidth
								/ tempWidth;
						remainNum = itemsPerScreen - (int) itemsPerScreen;
					}
					params.width = tempWidth;
				}
			}
			FrameLayout.LayoutParams imageViewParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
			if (imageViewParams != null) {
				imageViewParams.width = DisplayUtils.dip2px(getContext(),
						itemWidth);
				imageViewParams.height = DisplayUtils.dip2px(getContext(),
						itemHeight);
			}
			if(useSelectedScaleType){
				imageView.setScaleType(selectedScaleType);
			}
			FrameLayout itemLayout = (FrameLayout) view.findViewById(R.id.item_layout);
			FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams)itemLayout.getLayoutParams();
			if(iconLayoutParams != null) {
				iconLayoutParams.width = DisplayUtils.dip2px(getContext(), itemWidth);
				iconLayoutParams.height = DisplayUtils.dip2px(getContext(), itemHeight);
			}
			// Lifts the icon and its frame by textMargin dp to leave room for the label beneath
			// them.
			if(item.getIsShowText()) {
				imageViewParams.bottomMargin = DisplayUtils.dip2px(getContext(), textMargin);
				iconLayoutParams.bottomMargin = DisplayUtils.dip2px(getContext(), textMargin);
			}
			ProgressBar progressBar = (ProgressBar) view
					.findViewById(R.id.progressBar); // 下载进度条
			ImageView downloadImageView = (ImageView) view
					.findViewById(R.id.imageDownload);// 下载图片
			ImageView backGroundImageView = (ImageView) view
					.findViewById(R.id.imageBackGround); // 下载图片背景
			ImageView selectImageView = (ImageView) view
					.findViewById(R.id.imgItemSelect);
			ImageView likeImageView = (ImageView) view.findViewById(R.id.imageLike);
			
			TextView tView = (TextView) view.findViewById(R.id.textView1);
			if (tView != null) {
				tView.setTextColor(textColor);
				// A transparent setting is not applied, so the layout's own background stays.
				if (textBackgroundColor != Color.TRANSPARENT) {
					tView.setBackgroundColor(textBackgroundColor);
				}
				tView.setWidth(DisplayUtils.dip2px(getContext(), textWidth));
				// TextView.setTextSize treats this number as scaled pixels.
				tView.setTextSize(textSize);
				if (textHeight > 0) {
					tView.setHeight(DisplayUtils.dip2px(getContext(),
							textHeight));
				}
				
				if(item.getIsShowText()) {
					tView.setVisibility(View.VISIBLE);
				} else {
					tView.setVisibility(View.INVISIBLE);
				}
				
				if(textBottomMargin != 0) {
					FrameLayout.LayoutParams textViewParams = (FrameLayout.LayoutParams) tView.getLayoutParams();
					textViewParams.bottomMargin = DisplayUtils.dip2px(getContext(), textBottomMargin);
					tView.setLayoutParams(textViewParams);
				}
			}
			if (selectIconWidth > 0) {
				FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) selectImageView.getLayoutParams();
				params1.width = DisplayUtils.dip2px(getContext(),
						selectIconWidth);
				selectImageView.setLayoutParams(params1);
			}
			// The item set as the icon's tag lets the async callback check whether this tile still
			// shows the same item when its bitmap arrives.
			imageView.setTag(item);
			holder = new ViewHolder();
			holder.borderView = imageView;
			holder.progressBar = progressBar;
			holder.downloadImage = downloadImageView;
			holder.backgroundImage = backGroundImageView;
			holder. selectImage = selectImageView;
			holder.likeImage = likeImageView;
			holder.textView = tView;
			// A tile first inflated at the selected position takes the highlight at once and
			// becomes the tracked selection.
			if(selectedPosition == position) {
				selectedView = holder.borderView;
				selectedHolder = holder;
				if(!textHighlightMode) {
					holder.borderView.setBorderColor(borderColor);
					holder.borderView.setShowBorder(true);
					holder.borderView.setBorderWidth(borderWidth);
					holder.borderView.setOverlay(showSelectedMask, selectedMask);
					holder.borderView.setGlow(gradientEnabled, gradientAlpha);
					holder.borderView.invalidate();
				} else {
					if(selectedHolder.textView != null) {
						selectedHolder.textView.setTextColor(selectedTextColor);
						selectedHolder.textView.setBackgroundColor(selectedTextBackground);
					}
				}
			}
			// Local items hide the download marker and its background; remote ones show them half
			// and one fifth opaque.
			if (resLocal == 1) {
				downloadImageView.setVisibility(View.INVISIBLE);
				holder.backgroundImage.setVisibility(View.INVISIBLE);
				applyAlpha(downloadImageView, 0);
				applyAlpha(backGroundImageView, 0);
			} else {
				downloadImageView.setVisibility(View.VISIBLE);
				holder.backgroundImage.setVisibility(View.VISIBLE);
				applyAlpha(downloadImageView, 0.5f);
				applyAlpha(backGroundImageView, 0.2f);
			}
			
			if(isShowTextLike) {
				holder.likeImage.setVisibility(View.VISIBLE);
			} else {
				holder.likeImage.setVisibility(View.INVISIBLE);
			}
			
			view.setTag(holder);
			// Kept for releaseBitmaps.
			holders.add(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			holder.borderView.setTag(item);
			holder.borderView.setShadow(shadowEnabled, shadowRadius);
			// In text highlight mode, a non-selected row resets the colors of its own label.
			// That clears the old highlight when its view is reused for
			// another position.
			if(selectedPosition != position) {
				if(textHighlightMode) {
					if(holder != null) {
						if(holder.textView != null) {
							holder.textView.setTextColor(textColor);
							holder.textView.setBackgroundColor(textBackgroundColor);
						}
					}
				} else {
					holder.borderView.setShowBorder(false);
				}
			} else {
				selectedView = holder.borderView;
				selectedHolder = holder;
				if(textHighlightMode) {
					if(selectedHolder != null) {
						if(selectedHolder.textView != null) {
							selectedHolder.textView.setTextColor(selectedTextColor);
							selectedHolder.textView.setBackgroundColor(selectedTextBackground);
						}
					}
				}else {
					holder.borderView.setBorderColor(borderColor);
					holder.borderView.setShowBorder(true);
					holder.borderView.setBorderWidth(borderWidth);
					holder.borderView.setOverlay(showSelectedMask, selectedMask);
					holder.borderView.setGlow(gradientEnabled, gradientAlpha);
				}
			}
			// The image is cleared before its bitmap is recycled, so the view never draws a
			// recycled bitmap. shownBitmap is skipped here and left for releaseBitmaps.
			holder.borderView.setImageBitmap(null);
			if (holder.bitmap != shownBitmap) {
				if (holder.bitmap != null) {
					if (!holder.bitmap.isRecycled()) {
						holder.bitmap.recycle();
					}
				}
			}
			holder.bitmap = null;
			
			ImageView dlimageView = holder.downloadImage;
			ProgressBar progressBar = holder.progressBar;
				// The progress bar is hidden only for local items; for remote items its visibility
				// stays as it was.
				if (dlimageView != null) {
					if (resLocal == 1) {
						dlimageView.setVisibility(View.INVISIBLE);
						holder.backgroundImage.setVisibility(View.INVISIBLE);
						progressBar.setVisibility(View.INVISIBLE);
					} else {
						dlimageView.setVisibility(View.VISIBLE);
						holder.backgroundImage.setVisibility(View.VISIBLE);
					}
				}

			if(isShowTextLike) {
				holder.likeImage.setVisibility(View.VISIBLE);
			} else {
				holder.likeImage.setVisibility(View.INVISIBLE);
			}
		}
		
		// Color items show only a background color and hold no bitmap to recycle.
		if (item instanceof ColorResource) {
			final ColorResource colorItem = (ColorResource) item;
			holder.borderView.setBackgroundColor(colorItem.getColor());
			holder.bitmap = null;
			if(holder.textView != null) {
				if(item.getIsShowText()) {
					if (item.getTextColor() != 0) {
						holder.textView.setTextColor(item.getTextColor());
					}
					holder.textView.setText(item.getShowText());
				} else {
					holder.textView.setText("");
				}
			}
		} else {
			Bitmap oldBitmap = holder.bitmap;
			Bitmap newBitmap = item.getIconBitmap();
			if (oldBitmap != shownBitmap) {
				if (oldBitmap != null && !oldBitmap.isRecycled()) {
					holder.borderView.setImageBitmap(null);
					oldBitmap.recycle();
				}
			}
			if(holder.textView != null) {
				if(item.getIsShowText()) {
					if (item.getTextColor() != 0) {
						holder.textView.setTextColor(item.getTextColor());
					}
					holder.textView.setText(item.getShowText());
				} else {
					holder.textView.setText("");
				}
			}
			// For async items the getIconBitmap result is not displayed; the icon appears only
			// when the callback delivers a bitmap.
			if (item.getAsyncIcon()) {
				shownBitmap = newBitmap;
				final ViewHolder boundHolder = holder;
				// The callback writes to the holder captured at bind time, but only while that
				// holder is still bound to this item, so a late bitmap does not replace
				// whatever a new item set.
				item.getAsyncIconBitmap(new BitmapCallback() {
					@Override
					public void onBitmapReady(Bitmap bitmap) {
						if(bitmap != null && boundHolder.borderView.getTag() == item) {
							// toCircle may already have recycled its source while scaling, so the
							// source is recycled here only if it is not already recycled.
							if(item.isCircle()) {
								Bitmap bitCircle = toCircle(bitmap);
								if(bitCircle != null && !bitCircle.isRecycled()) {
									if(bitmap != null && !bitmap.isRecycled()) {
										bitmap.recycle();
									}
									bitmap = bitCircle;
								}
							}
							boundHolder.borderView.setImageBitmap(bitmap);
							boundHolder.bitmap = bitmap;
						}
						
					}
				});
			} else {
				// Same circle handling as the async path. If toCircle returns null, the uncropped
				// bitmap is shown.
				if(item.isCircle()) {
					Bitmap bitCircle = toCircle(newBitmap);
					if(bitCircle != null && !bitCircle.isRecycled()) {
						if(newBitmap != null && !newBitmap.isRecycled()) {
							newBitmap.recycle();
						}
						newBitmap = bitCircle;
					}
				}
				holder.borderView.setImageBitmap(newBitmap);
				holder.bitmap =newBitmap;
			}
		}
		// Reapplied on every bind, because a reused tile may have held an item of the other kind.
		if (resLocal == 1) {
			applyAlpha(holder.downloadImage, 0);
			applyAlpha(holder.backgroundImage, 0);
		} else {
			applyAlpha(holder.downloadImage, 0.5f);
			applyAlpha(holder.backgroundImage, 0.2f);
		}
		// The last view bound to each position is remembered for selectPosition and download
		// failure messages. A reused view is first removed from the position it held before.
		viewsByPosition.values().remove(view);
		viewsByPosition.put(position, view);
		}catch(Exception e){e.printStackTrace();}
		return view;
	}

	public void setBorderColor(int color) {
		this.borderColor = color;
	}
	
	/**
	 * Scales the source to a square with side equal to its shorter side, capped at 90 px. It then
	 * masks that square with a filled circle inset 10 px and draws a white 3 px ring. Example: a
	 * 200x120 source becomes 90x90, the circle fills 10 to 80 on both axes, and the ring is
	 * centred at 45 with radius 40. Returns null for a null or recycled source, or if drawing
	 * throws. Once scaling succeeds, the source has been recycled.
	 */
	private Bitmap toCircle(Bitmap bitmap) {
		Bitmap output = null;
		if(bitmap != null && !bitmap.isRecycled()) {
			int height = bitmap.getHeight();
			int width = bitmap.getWidth();
			int shortest = 0;
			if(width > height) {
				shortest = height;
			} else {
				shortest = width;
			}
			if(shortest > 90) {
				shortest = 90;
			}
			Bitmap bit = BitmapUtils.scale(bitmap, shortest,shortest);
			if(bit != null) {
				if(bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				bitmap = bit;
			}
			
			try {
				output = Bitmap.createBitmap(bitmap.getWidth(),
						bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = null;
				try {
					canvas = new Canvas(output);
				} catch(Exception e) {
					e.printStackTrace();
					if(output != null && !output.isRecycled()) {
						output.recycle();
					}
					// If a canvas cannot wrap the new bitmap, a mutable copy of the source is
					// drawn on instead.
					output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
					canvas = new Canvas(output);
				}
				
				
				// 制作一个四方形，这将是我们的区域（所以外面的部分为透明）

				final Rect rect = new Rect(0, 0, shortest, shortest);
				final Paint paint = new Paint();

				paint.setAntiAlias(true);
				// 轮廓都是透明色
				canvas.drawARGB(0, 255, 255, 255);
				// 在画布上画一个新的圆，颜色不改变
				int color = 0xff424242;
				paint.setColor(color);

				int sigh = bitmap.getWidth();
				final RectF rectF = new RectF(10, 10, bitmap.getWidth() - 10,
						bitmap.getHeight() - 10);
				float factor = bitmap.getWidth() / 2.0f - 20;
				// A full 360-degree arc drawn with its centre fills the oval, giving an opaque
				// circular mask. SRC_IN then keeps bitmap pixels only where that mask is opaque,
				// so the corners stay transparent.
				canvas.drawArc(rectF, 0, 360, true, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, rect, rect, paint);
				Paint strokePaint = new Paint();
				strokePaint.setAntiAlias(true);
				strokePaint.setStrokeWidth(3);
				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setColor(Color.WHITE);

				float a = bitmap.getWidth()/2.0f;
				
				// The ring is drawn without the SRC_IN mode, so it lies over the cropped image at
				// 5 px inside the edge.
				canvas.drawCircle(a, a, a-5, strokePaint);
			} catch(Exception e) {
				e.printStackTrace();
				output = null;
			}
			
		}
		
		return output;
	}	

	/**
	 * Always records the position. If no view is bound to it yet, the highlight is applied later
	 * when getView binds that position. Otherwise the previous tile loses its border or label
	 * colors, and the new tile gains them.
	 */
	public void selectPosition(int position) {
		this.selectedPosition = position;
		View view = viewsByPosition.get(position);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			StBorderImageView borderImageView = holder.borderView;
			if (borderImageView != selectedView) {
				if (selectedView != null) {
					if(textHighlightMode) {
						if(selectedHolder != null) {
							if(selectedHolder.textView  != null) {
								selectedHolder.textView.setTextColor(textColor);
								selectedHolder.textView.setBackgroundColor(textBackgroundColor);
							}
						}
					} else {
						selectedView.setShowBorder(false);
						selectedView.setOverlay(showSelectedMask, selectedMask);
						selectedView.invalidate();
					}
				}
				selectedView = borderImageView;
				selectedHolder = holder;
			}
			if(selectedView != null) {
				selectedView.setBorderColor(borderColor);
				selectedView.setBorderWidth(borderWidth);
				if(textHighlightMode) {
					if(selectedHolder != null) {
						if(selectedHolder.textView  != null) {
							selectedHolder.textView.setTextColor(selectedTextColor);
							selectedHolder.textView.setBackgroundColor(selectedTextBackground);
						}
					}
				} else {
					selectedView.setShowBorder(true);
					selectedView.setOverlay(showSelectedMask, selectedMask);
					selectedView.setGlow(gradientEnabled, gradientAlpha);
					selectedView.invalidate();
				}
			}
		}
	}

	/**
	 * Recycles shownBitmap, every holder's bitmap and the selected mask, and clears each icon
	 * first. Tiles then show no image until they are bound again.
	 */
	public void releaseBitmaps() {
		if (shownBitmap != null && !shownBitmap.isRecycled()) {
			shownBitmap.recycle();
		}
		for (int i = 0; i < holders.size(); i++) {
			ViewHolder holder = holders.get(i);
			holder.borderView.setImageBitmap(null);
			if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
				holder.bitmap.recycle();
			}
			holder.bitmap = null;
		}
		if(selectedMask != null) {
			if(!selectedMask.isRecycled()) {
				selectedMask.recycle();
			}
			selectedMask = null;
		}
	}
	
	/**
	 * A zero-length AlphaAnimation with fill-after holds the view at the given opacity, where 0
	 * hides it and 1 shows it fully, while leaving the view's own alpha property untouched.
	 */
	private void applyAlpha(View view, float alpha) {
		AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
		animation.setDuration(0);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}
	
}
