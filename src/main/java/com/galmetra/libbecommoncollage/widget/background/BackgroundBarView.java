/*
 * A bottom-toolbar panel that lets the user choose the collage background: none, a solid color, a
 * blur of one of the collage's own photos, an image from asset groups 4 to 8, or a picture from
 * the gallery. addContent builds the tile row and wires one click handler per tile. Chooser tiles
 * swap a sub-chooser into subLayout and hide the tile row, and back reverses that. setTemplateView
 * records the current background for onCancel and fills BitmapCache with blurred thumbnails, keyed
 * in blurBitmapKeys, which the blur chooser receives. Blurred or picked bitmaps are stored in
 * BitmapCache under a timestamp key, and the template gets a BackgroundImageItem whose path is
 * that key.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.CollageUtils;
import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;

import java.util.HashMap;
import java.util.Map;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.BlurChooserView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundImageItem;
import org.cyvirix.libcommoncollage.widget.background.Common_Collage_BackgroundView_ColorView;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.storage.ThumbnailSaver;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * templateView is inherited and stays null until setTemplateView, so most handlers below check it
 * before acting.
 */
public class BackgroundBarView extends SubToolbarBase {

	/** The minimum height. */
	int minHeight = 0;

	/** The fragment. */
	private Fragment fragment;

	/** The none view. */
	private ImageView noneView;

	/** The none bitmap. */
	private Bitmap noneBitmap;

	/** The color view. */
	private ImageView colorView;

	/** The color bitmap. */
	private Bitmap colorBitmap;

	/** The blur view. */
	private ImageView blurView;

	/** The blur bitmap. */
	private Bitmap blurBitmap;

	/** The image4 view. */
	private ImageView image4View;

	/** The image4 bitmap. */
	private Bitmap image4Bitmap;

	/** The image5 view. */
	private ImageView image5View;

	/** The image5 bitmap. */
	private Bitmap image5Bitmap;

	/** The image6 view. */
	private ImageView image6View;

	/** The image6 bitmap. */
	private Bitmap image6Bitmap;

	/** The image7 view. */
	private ImageView image7View;

	/** The image7 bitmap. */
	private Bitmap image7Bitmap;

	/** The image8 view. */
	private ImageView image8View;

	/** The add image view. */
	private ImageView addImageView;

	/** The add bitmap. */
	private Bitmap addBitmap;

	/** The sub layout. */
	private FrameLayout subLayout;

	/** The function area. */
	private View functionArea;

	/** The blur bitmap keys. */
	private Map<Integer, String> blurBitmapKeys = new HashMap<Integer, String>();

	/** The default background. */
	private ResourceItem defaultBackground;

	/**
	 * Every view reference that the handlers, setupViews and release use is captured here, so this
	 * must run before any of them.
	 */
	@Override
	protected void addContent(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.pc_common_collage_background_group_pro, null, false);
		container.addView(view);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.ly_root);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rl.getLayoutParams();
		// The root height is the larger of minHeight and (bottom bar + common bar − close layout).
		// For example, with dimensions 50, 48 and 20 and minHeight 0, the root gets 78.
		int minHeight2 = (int) (this.getResources().getDimension(R.dimen.bottom_bar_height) + this.getResources().getDimension(R.dimen.collage_common_bar_height)
				- this.getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));
		if (minHeight > minHeight2)
			lp.height = minHeight;
		else {
			lp.height = minHeight2;
		}

		noneView = (ImageView) view.findViewById(R.id.img_background_none);
		colorView = (ImageView) view.findViewById(R.id.img_background_color);
		blurView = (ImageView) view.findViewById(R.id.img_background_blur);
		image4View = (ImageView) view.findViewById(R.id.img_background_image4);
		image5View = (ImageView) view.findViewById(R.id.img_background_image5);
		image6View = (ImageView) view.findViewById(R.id.img_background_image6);
		image7View = (ImageView) view.findViewById(R.id.img_background_image7);
		image8View = (ImageView) view.findViewById(R.id.img_background_image8);
		addImageView = (ImageView) view.findViewById(R.id.img_background_add);

		// Icons for none, color and add come from drawables, and groups 5 to 7 use each group's
		// bg_group_icon.png asset. The blur tile's icon is set later by buildBlurIcons.
		Bitmap defaultBitmap = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
		noneBitmap = defaultBitmap;
		Bitmap defaultBitmap2 = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_color);
		colorBitmap = defaultBitmap2;
		image5Bitmap = BitmapLoader.loadFromAsset(getResources(), "common_bg/bg5/bg_group_icon.png");
		image6Bitmap = BitmapLoader.loadFromAsset(getResources(), "common_bg/bg6/bg_group_icon.png");
		image7Bitmap = BitmapLoader.loadFromAsset(getResources(), "common_bg/bg7/bg_group_icon.png");
		Bitmap defaultBitmap3 = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_add);
		addBitmap = defaultBitmap3;

		noneView.setImageBitmap(defaultBitmap);
		colorView.setImageBitmap(defaultBitmap2);
		image5View.setImageBitmap(image5Bitmap);
		image6View.setImageBitmap(image6Bitmap);
		image7View.setImageBitmap(image7Bitmap);
		addImageView.setImageBitmap(defaultBitmap3);
		subLayout = (FrameLayout) view.findViewById(R.id.ly_background_sub);
		functionArea = (View) view.findViewById(R.id.function_area);

		// Resets the icons, then shows the none tile as selected and clears the template
		// background. It does nothing before a template view is set.
		noneView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (templateView != null) {
					setupViews();
					noneBitmap = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none_selected);
					noneView.setImageBitmap(noneBitmap);
					templateView.clearBackground();

				}
			}
		});

		colorView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the color chooser in place of the tile row. A chosen color applies only
				// once a template view exists, and back removes the chooser and shows the row
				// again.
				Common_Collage_BackgroundView_ColorView backContainerView = new Common_Collage_BackgroundView_ColorView(getContext(), null, minHeight);
				backContainerView.setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {
					@Override
					public void onColorSelected(ColorResource colorResource) {
						if (templateView != null) {
							setupViews();
							templateView.setBackgroundResource(colorResource);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				// INVISIBLE rather than GONE keeps the row's space, so the bar does not change
				// size while a chooser is shown.
				functionArea.setVisibility(View.INVISIBLE);
				// Clearing first keeps at most one chooser in subLayout at a time.
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		blurView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The blur chooser is handed blurBitmapKeys, which buildBlurIcons fills during
				// setTemplateView with one cache key per photo index.
				BlurChooserView backContainerView = new BlurChooserView(getContext(), null, minHeight,blurBitmapKeys);
				backContainerView.setOnCommonCollageBackgroundBlurChooseListener(new BlurChooserView.BlurChooserListener() {
					@Override
					public void onBlurSelected(int blurBitmapIndex, int levelIndex) {

						if (templateView != null) {
							setupViews();
							// blurBitmapIndex selects the collage photo and levelIndex the
							// strength; see applyBlurBackground for the mapping.
							applyBlurBackground(blurBitmapIndex, levelIndex);
						}

					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		image4View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Group 4 chooser. The size entry passed is sizeTable[group − 1], and the same
				// pattern repeats for groups 5 to 8 below.
				BackgroundChooserView backContainerView = new BackgroundChooserView(getContext(), null, minHeight, 4, ScreenSizeHelper.sizeTable[3]);
				backContainerView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {
					@Override
					public void onBackgroundChosen(ResourceItem resourceItem) {
						if (templateView != null) {
							setupViews();
							// The chosen ResourceItem becomes the background directly, followed by
							// a redraw.
							templateView.setBackgroundResource(resourceItem);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		image5View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundChooserView backContainerView = new BackgroundChooserView(getContext(), null, minHeight, 5, ScreenSizeHelper.sizeTable[4]);
				backContainerView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {
					@Override
					public void onBackgroundChosen(ResourceItem resourceItem) {
						if (templateView != null) {
							setupViews();
							templateView.setBackgroundResource(resourceItem);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		image6View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundChooserView backContainerView = new BackgroundChooserView(getContext(), null, minHeight, 6, ScreenSizeHelper.sizeTable[5]);
				backContainerView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {
					@Override
					public void onBackgroundChosen(ResourceItem resourceItem) {
						if (templateView != null) {
							setupViews();
							templateView.setBackgroundResource(resourceItem);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		image7View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundChooserView backContainerView = new BackgroundChooserView(getContext(), null, minHeight, 7, ScreenSizeHelper.sizeTable[6]);
				backContainerView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {
					@Override
					public void onBackgroundChosen(ResourceItem resourceItem) {
						if (templateView != null) {
							setupViews();
							templateView.setBackgroundResource(resourceItem);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		image8View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BackgroundChooserView backContainerView = new BackgroundChooserView(getContext(), null, minHeight, 8, ScreenSizeHelper.sizeTable[7]);
				backContainerView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {
					@Override
					public void onBackgroundChosen(ResourceItem resourceItem) {
						if (templateView != null) {
							setupViews();
							templateView.setBackgroundResource(resourceItem);
							templateView.invalidateCollage();
						}
					}

					@Override
					public void onBackClicked() {
						subLayout.removeAllViews();
						functionArea.setVisibility(View.VISIBLE);
					}
				});
				functionArea.setVisibility(View.INVISIBLE);
				subLayout.removeAllViews();
				subLayout.addView(backContainerView);
			}
		});

		addImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (templateView != null) {
					setupViews();
					// Opens the system picker over external images with request code 256. The
					// result is delivered to the fragment's onActivityResult, so setFragment must
					// have been called before this tile is clicked.
					Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType("image/*");
					fragment.startActivityForResult(intent, 256);
				}
			}
		});

		LinearLayout ll_Pager = (LinearLayout) view.findViewById(R.id.layout_pager);
		int screenWidth = DisplayUtils.getScreenWidth(getContext());
		// The pager needs room for five item containers. With 60px items, needWidth is 300, so a
		// 720px screen uses the window width as the minimum, while a 280px screen gets 300.
		int needWidth = (int) getResources().getDimension(R.dimen.adapter_item_container_size) * 5;
		if (screenWidth > needWidth)
			ll_Pager.setMinimumWidth(DisplayUtils.getWindowWidth(getContext()));
		else
			ll_Pager.setMinimumWidth(needWidth);
	}

	/**
	 * Instantiates a new background bar view.
	 *
	 * @param context the context
	 */
	public BackgroundBarView(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new background bar view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public BackgroundBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * 模糊效果列表
	 */
	private void buildBlurIcons() {
		// For each photo index i, a 100×100 blurred thumbnail is cached under "iconBlurBitmap" + i
		// and recorded in blurBitmapKeys. Because blurIcon never returns null, every index gets a
		// key.
		for (int i = 0; i < templateView.bitmaps.size(); i++) {
			Bitmap result = templateView.bitmaps.get(i);
			Bitmap blurBitmap = blurIcon(result);
			if (blurBitmap != null) {
				BitmapCache.put("iconBlurBitmap" + i, blurBitmap);
				// The local thumbnail is recycled once it has been put in the cache, unless it is
				// the source photo object itself.
				if (blurBitmap != null && blurBitmap != result && !blurBitmap.isRecycled()) {
					blurBitmap.recycle();
				}
				blurBitmapKeys.put(i, "iconBlurBitmap" + i);
			}
		}
		// The blur tile's icon is derived from the entry for photo index 0.
		blurBitmap = getIconBitmap();
		blurView.setImageBitmap(blurBitmap);
	}

	/**
	 * Gets the icon bitmap.
	 *
	 * @return the icon bitmap
	 */
	public Bitmap getIconBitmap() {
		// Looks up the first photo's cached thumbnail. If it is absent or recycled, the icon is a
		// 100×100 tile in the main color with the blur overlay centered at its natural size.
		Bitmap bitmap = BitmapCache.get(blurBitmapKeys.get(0));
		if (bitmap == null || bitmap.isRecycled()) {

			bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
			Bitmap overlayBitmap = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
				canvas.drawBitmap(overlayBitmap, (int) ((bitmap.getWidth() - overlayBitmap.getWidth()) / 2f), (int) ((bitmap.getHeight() - overlayBitmap.getHeight()) / 2f), null);

				if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
					overlayBitmap.recycle();
				}
			}

		} else {
			// Otherwise the thumbnail is redrawn into a new RGB_565 bitmap of the same size, the
			// cached bitmap is recycled, and the overlay is drawn on the copy at 80% of its size.
			Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = result;

			Bitmap overlayBitmap = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
			if (overlayBitmap != null && !overlayBitmap.isRecycled()) {

				// Centers the 80% overlay. For a 100×100 base and a 60×60 overlay: left = (100 −
				// 48) / 2 = 26 and right = 26 + 48 = 74.
				int left = (int) ((bitmap.getWidth() - overlayBitmap.getWidth() * 0.8) / 2);
				int top = (int) ((bitmap.getHeight() - overlayBitmap.getHeight() * 0.8) / 2);
				int right = (int) ((left + overlayBitmap.getWidth() * 0.8));
				int bottom = (int) ((top + overlayBitmap.getHeight() * 0.8));
				Rect rect = new Rect(left, top, right, bottom);

				// Bitmap filtering smooths the downscaled overlay.
				Paint mPaint = new Paint();
				mPaint.setAntiAlias(true);
				mPaint.setFilterBitmap(true);

				canvas.drawBitmap(overlayBitmap, null, rect, mPaint);

				if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
					overlayBitmap.recycle();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 重置布局
	 */
	public void setupViews() {
		// Restores the none tile's unselected icon. Every background change calls this first, so
		// the selected state from a none click lasts only until the next choice. The old bitmap is
		// detached before it is recycled so the view never draws a recycled bitmap.
		noneView.setImageBitmap(null);
		if (noneBitmap != null) {
			if (!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}
		noneBitmap = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
		noneView.setImageBitmap(noneBitmap);
	}

	@Override
	public void release() {
		// Each tile's bitmap is detached before it is recycled. The fragment reference is then
		// dropped before the base class releases.
		noneView.setImageBitmap(null);
		if (noneBitmap != null) {
			if (!noneBitmap.isRecycled()) {
				noneBitmap.recycle();
			}
			noneBitmap = null;
		}
		colorView.setImageBitmap(null);
		if (colorBitmap != null) {
			if (!colorBitmap.isRecycled()) {
				colorBitmap.recycle();
			}
			colorBitmap = null;
		}
		blurView.setImageBitmap(null);
		if (blurBitmap != null) {
			if (!blurBitmap.isRecycled()) {
				blurBitmap.recycle();
			}
			blurBitmap = null;
		}
		image4View.setImageBitmap(null);
		if (image4Bitmap != null) {
			if (!image4Bitmap.isRecycled()) {
				image4Bitmap.recycle();
			}
			image4Bitmap = null;
		}
		addImageView.setImageBitmap(null);
		if (addBitmap != null) {
			if (!addBitmap.isRecycled()) {
				addBitmap.recycle();
			}
			addBitmap = null;
		}
		fragment = null;
		super.release();
	}

	/**
	 * Sets the template view.
	 *
	 * @param value the value
	 * @return the sub toolbar base
	 */
	@Override
	public SubToolbarBase setTemplateView(TemplateView value) {
		// Records the template's current background as defaultBackground, which onCancel restores.
		super.setTemplateView(value);

		if (templateView != null) {
			defaultBackground = templateView.getBackgroundResource(getContext());
		}
		// Needs templateView set: buildBlurIcons() reads its bitmaps with no null check.
		buildBlurIcons();
		return this;
	}

	/**
	 * Application blur background.
	 *
	 * @param blurBitmapIndex the blur bitmap index
	 * @param levelIndex the level index
	 */
	private void applyBlurBackground(int blurBitmapIndex, int levelIndex) {
		// An out-of-range photo index is ignored. The chosen photo is scaled to 200×200 before
		// blurring.
		if (templateView.bitmaps != null && templateView.bitmaps.size() > 0 && blurBitmapIndex < templateView.bitmaps.size()) {
			Bitmap bitmap = templateView.bitmaps.get(blurBitmapIndex);
			bitmap = BitmapUtils.scale(bitmap, 200, 200);
			float seekValue = 0;
			// Levels map to radius int(55 × value): 1 → 5, 2 → 16, 3 → 27, 4 → 38, and any other
			// level, including 0, uses 0.9 → 49.
			switch (levelIndex) {
			case 1:
				seekValue = 0.1f;
				break;
			case 2:
				seekValue = 0.3f;
				break;
			case 3:
				seekValue = 0.5f;
				break;
			case 4:
				seekValue = 0.7f;
				break;
			default:
				seekValue = 0.9f;
			}
			if (seekValue != 0) {
				bitmap = BlurFilter.blur(bitmap, (int) (55 * seekValue), true);
			}
			if (bitmap != null && !bitmap.isRecycled()) {
				// The new background is passed by key: the bitmap goes into BitmapCache, and the
				// BackgroundImageItem carries that key as its path.
				String key = "backgroundBitmap_" + System.currentTimeMillis();
				BitmapCache.put(key, bitmap);
				BackgroundImageItem imageItem = new BackgroundImageItem();
				imageItem.setPath(key);
				templateView.setBackgroundResource(imageItem);
				templateView.invalidateCollage();
				// Recycled after invalidateCollage(), so the template view is relied on to have
				// taken what it needs from the cache by then.
				bitmap.recycle();

			}
		}
	}

	/**
	 * Sets the fragment.
	 *
	 * @param fragment the fragment
	 * @return the background bar view
	 */
	public BackgroundBarView setFragment(Fragment fragment) {
		// Returns this for chaining. The fragment is what starts the gallery pick.
		this.fragment = fragment;
		return this;
	}

	/**
	 * 得到模糊效果
	 *
	 * @param bitmap the bitmap
	 * @return the bitmap
	 */
	private Bitmap blurIcon(Bitmap bitmap) {
		// Scales the photo to 100×100 and blurs it with radius 11. A null or recycled photo, or a
		// failed blur, yields a 100×100 RGB_565 tile filled with the main color, so the result is
		// never null.
		int width = 100;
		int height = 100;
		Bitmap result = null;
		if (bitmap != null && !bitmap.isRecycled()) {
			Bitmap smallBitmap = BitmapUtils.scale(bitmap, width, height);

			result = BlurFilter.blur(smallBitmap, 11, true);

			if (result == null || result.isRecycled()) {
				result = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
				Canvas canvas = new Canvas(result);
				canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
			}

		} else {
			result = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(result);
			canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
		}

		return result;
	}

	/**
	 * Handle activity result.
	 *
	 * @param requestCode the request code
	 * @param resultCode the result code
	 * @param data the data
	 */
	@Override
	public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Any result other than RESULT_OK is ignored, and requestCode is not consulted.
		if (resultCode == Activity.RESULT_OK) {
			Uri uri = data.getData();
			Bitmap newBitmap = null;
			// With no URI, the "data" extra thumbnail is saved by ThumbnailSaver and loaded from the
			// URI it returns, or used as it is when it cannot be saved.
			if (uri == null && data.getExtras() != null) {
				uri = ThumbnailSaver.extractImageUri(data);
				if (uri == null) {
					newBitmap = (Bitmap) data.getExtras().get("data");
				}

			}
			// A URI is decoded using the template view's current width and height as the target
			// size.
			if (newBitmap == null && uri != null) {
				int width = templateView.getWidth();
				int height = templateView.getHeight();
				newBitmap = CollageUtils.loadScaledBitmap(getContext(), uri, width, height);
			}

			if (newBitmap != null && !newBitmap.isRecycled()) {
				// Stored the same way as a blur background: the bitmap is cached under a timestamp
				// key that the BackgroundImageItem path names.
				String key = "backgroundBitmap_" + System.currentTimeMillis();
				BitmapCache.put(key, newBitmap);
				BackgroundImageItem imageItem = new BackgroundImageItem();
				imageItem.setPath(key);
				templateView.setBackgroundResource(imageItem);
				templateView.invalidateCollage();
				newBitmap.recycle();
			}
		}
	}

	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	@Override
	protected String getTitle() {
		// Falls back to the base title only when there is no context.
		return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_border);
	}

	/**
	 * On cancel.
	 */
	@Override
	protected void onCancel() {

		// Restores the background captured in setTemplateView and redraws. With no template view
		// or no captured background, nothing changes.
		if (templateView != null && defaultBackground != null) {

			templateView.setBackgroundResource(defaultBackground);

			if (defaultBackground instanceof BackgroundImageItem) {
				templateView.invalidateCollage();
			} else {
				templateView.invalidateCollage();
			}
		}
	};
}
