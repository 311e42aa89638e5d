/*
 * Sticker picker panel that shows the stickers of one StickerType in a grid, lets six tab images
 * switch the grid to another type, and reports back taps and sticker taps to an
 * OnStickerChooseListener. gridView, adapter and currentType are the shared state behind every
 * handler. Each tab switch detaches the adapter, clears it, and then builds a fresh
 * IconGridAdapter from a new StickerLibrary. clear() runs the same teardown without building a
 * replacement.
 */
package com.smart.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.libsticker.adapter.IconGridAdapter;
import com.smart.libsticker.sticker.StickerLibrary;
import com.smart.libsticker.sticker.StickerLibrary.StickerType;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;

public class BMStickerLibChooseView extends FrameLayout {
	/**
	 * Host callbacks; both fire only from click handlers and only when a listener has been set.
	 */
	public interface OnStickerChooseListener {
		void onBack();

		void onStickerChosen(ResourceItem resourceItem);
	}

	private OnStickerChooseListener listener;
	private GridView gridView;
	private IconGridAdapter adapter;
	/**
	 * The type now shown in the grid; the tab handlers compare against it, so tapping the tab that
	 * is already active does nothing.
	 */
	private StickerLibrary.StickerType currentType;
	/**
	 * Tab images; after a switch only the tapped one shows its select drawable, because
	 * resetEmojiButtons runs first.
	 */
	private ImageView emojiButton1;
	private ImageView emojiButton2;
	private ImageView emojiButton3;
	private ImageView emojiButton4;
	private ImageView emojiButton5;
	private ImageView emojiButton6;

	/**
	 * This two-argument constructor is the only one defined, so the view can be inflated from XML
	 * but not built from a Context alone.
	 */
	public BMStickerLibChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * May be set at any time; while it is null, back and sticker taps do nothing.
	 */
	public void setOnStickerChooseListener(OnStickerChooseListener l) {
		listener = l;
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views become children of this FrameLayout and the
		// findViewById calls below can reach them.
		layoutInflater.inflate(R.layout.st_sticker_lib_choose_view, this, true);
		// Drawable alpha runs from 0 to 255, so 95 leaves the background about 37% opaque.
		findViewById(R.id.layout_bg).getBackground().setAlpha(95);
		emojiButton1 = (ImageView) findViewById(R.id.img_imoji_1);
		// The first tab starts selected to match the STICKER1 library loaded below.
		emojiButton1.setImageResource(R.drawable.st_emoji_one_select);

		gridView = (GridView) findViewById(R.id.sticker_gridView);
		adapter = new IconGridAdapter();
		// bindContext must run before the grid asks for views, since it supplies the inflation
		// context and the cell height.
		adapter.bindContext(getContext());

		StickerLibrary lib1 = new StickerLibrary(getContext(),
				StickerType.STICKER1);
		// currentType is set together with the initial STICKER1 load so that the first tab's
		// handler skips a needless reload.
		currentType = StickerType.STICKER1;
		adapter.addStickers(lib1);
		gridView.setAdapter(adapter);

		findViewById(R.id.vChooseStickerBack).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onBack();
						}
					}
				});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the current adapter's sticker list, and the item goes to the
				// listener unchanged.
				ImageResource sticker = (ImageResource) adapter
						.getItem(position);
				if (listener != null) {
					listener.onStickerChosen(sticker);
				}
			}
		});
		// Switch order: reset the tab images, mark this tab, detach the adapter from the grid,
		// then clear and drop the old adapter, load the new type into a fresh adapter and attach
		// it. Detaching first stops the grid from asking for views while the old list and bitmaps
		// are being cleared.
		emojiButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER1) {
					resetEmojiButtons();
					emojiButton1
							.setImageResource(R.drawable.st_emoji_one_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER1);
					currentType = StickerType.STICKER1;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});

		// Tabs two to six repeat the first tab's handler and differ only in StickerType and
		// selected drawable, so any change to the switch order must be copied into all six.
		emojiButton2 = (ImageView) findViewById(R.id.img_imoji_2);
		emojiButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER2) {
					resetEmojiButtons();
					emojiButton2
							.setImageResource(R.drawable.st_emoji_two_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER2);
					currentType = StickerType.STICKER2;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});

		emojiButton3 = (ImageView) findViewById(R.id.img_imoji_3);
		emojiButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER3) {
					resetEmojiButtons();
					emojiButton3
							.setImageResource(R.drawable.st_emoji_three_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER3);
					currentType = StickerType.STICKER3;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});

		emojiButton4 = (ImageView) findViewById(R.id.img_imoji_4);
		emojiButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER4) {
					resetEmojiButtons();
					emojiButton4
							.setImageResource(R.drawable.st_emoji_four_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER4);
					currentType = StickerType.STICKER4;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});

		emojiButton5 = (ImageView) findViewById(R.id.img_imoji_5);
		emojiButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER5) {
					resetEmojiButtons();
					emojiButton5
							.setImageResource(R.drawable.st_emoji_five_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER5);
					currentType = StickerType.STICKER5;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});

		emojiButton6 = (ImageView) findViewById(R.id.img_imoji_6);
		emojiButton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != StickerType.STICKER6) {
					resetEmojiButtons();
					emojiButton6
							.setImageResource(R.drawable.st_emoji_six_select);
					gridView.setAdapter(null);
					if (adapter != null) {
						adapter.clearAll();
					}
					adapter = null;
					StickerLibrary lib = new StickerLibrary(getContext(),
							StickerType.STICKER6);
					currentType = StickerType.STICKER6;
					adapter = new IconGridAdapter();
					adapter.bindContext(getContext());
					adapter.addStickers(lib);
					gridView.setAdapter(adapter);
				}
			}
		});
		// The tab strip gets a minimum width: the full screen width on screens wider than 510dp,
		// otherwise 510dp. For example, on a 360dp-wide screen the strip is at least 510dp and so
		// extends past the screen.
		LinearLayout containner = (LinearLayout) findViewById(R.id.ly_group_container);

		if (DisplayUtils.screenWidthDp(getContext()) > 510) {
			containner.setMinimumWidth(DisplayUtils.screenWidthPx(getContext()));
		} else {
			containner.setMinimumWidth(DisplayUtils.dpToPx(getContext(), 510));
		}
	}

	/**
	 * Sets every tab back to its unselected drawable; each caller then marks one tab as selected.
	 */
	private void resetEmojiButtons() {
		emojiButton1.setImageResource(R.drawable.st_emoji_one);
		emojiButton2.setImageResource(R.drawable.st_emoji_two);
		emojiButton3.setImageResource(R.drawable.st_emoji_three);
		emojiButton4.setImageResource(R.drawable.st_emoji_four);
		emojiButton5.setImageResource(R.drawable.st_emoji_five);
		emojiButton6.setImageResource(R.drawable.st_emoji_six);
	}

	/**
	 * Runs the same teardown as a tab switch but builds no replacement. The grid then stays empty
	 * until a tab for a different type is tapped, because the tab for the unchanged currentType
	 * does nothing.
	 */
	public void clear() {
		gridView.setAdapter(null);
		if (adapter != null) {
			adapter.clearAll();
		}
		adapter = null;
	}
}
