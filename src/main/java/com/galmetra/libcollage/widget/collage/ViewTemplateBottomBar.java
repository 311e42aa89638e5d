/*
 * A bottom toolbar of seven buttons (template, adjust, background, label, common, frame and
 * sticker), inflated from a layout. Each button reports its BottomBarItem to one listener when
 * tapped. Highlighting is driven from outside: setItemSelected toggles one item's icon state and
 * button background, and clearSelection resets all seven. The button row gets a minimum width
 * derived from the screen width, and setUnShowItems recomputes that width and can take the frame
 * button out of the row.
 */
package com.galmetra.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcollage.R;

/**
 * Template Bottom Bar
 */
public class ViewTemplateBottomBar extends LinearLayout {
	
	/**
	 * Only Template, Adjust, Background, label, Frame, BMSticker and Common have buttons here; the
	 * width calculations count values().length minus one, which is 10 items.
	 */
	public static enum BottomBarItem {
		Template, Adjust, Filter, Background, label, Frame, BMSticker , Common ,Blur,Shadow,Scale
	}
	
	/**
	 * Called with the item of the tapped button; the bar changes no selection state itself, so the
	 * receiver decides what to highlight.
	 */
	public static interface BottomBarItemClickListener {
		void onTemplateBottomBarItemClick(BottomBarItem item);
	}

	BottomBarItemClickListener listener;
	
	public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public void setOnTemplateBottomBarItemClickListener(BottomBarItemClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Sets all seven icons to unselected and all seven buttons to the plain background, whichever
	 * one was selected before.
	 */
	public void clearSelection() {
		commonIcon.setSelected(false);
		templateIcon.setSelected(false);
		adjustIcon.setSelected(false);
		backgroundIcon.setSelected(false);
		labelIcon.setSelected(false);
		stickerIcon.setSelected(false);
		frameIcon.setSelected(false);
		
		templateButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		adjustButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		backgroundButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		labelButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		frameButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		stickerButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
		commonButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
	}
	/**
	 * Updates one item in two passes over the same chain of checks, first the icon's selected
	 * state and then the button background. Filter, Blur, Shadow and Scale match neither chain, so
	 * they change nothing. Selecting one item leaves the others as they are, so a caller that
	 * wants a single highlight calls clearSelection first.
	 */
	public void setItemSelected(BottomBarItem item, boolean isSelected) {
		if (item == BottomBarItem.Template) {
			if (isSelected) {
				templateIcon.setSelected(true);
			} else {
				templateIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.Adjust) {
			if (isSelected) {
				adjustIcon.setSelected(true);
			} else {
				adjustIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.Background) {
			if (isSelected) {
				backgroundIcon.setSelected(true);
			} else {
				backgroundIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.label) {
			if (isSelected) {
				labelIcon.setSelected(true);
			} else {
				labelIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.Frame) {
			if (isSelected) {
				frameIcon.setSelected(true);
			} else {
				frameIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.BMSticker) {
			if (isSelected) {
				stickerIcon.setSelected(true);
			} else {
				stickerIcon.setSelected(false);
			}
		} else if (item == BottomBarItem.Common) {
			if (isSelected) {
				commonIcon.setSelected(true);
			} else {
				commonIcon.setSelected(false);
			}
		}
		
		if (item == BottomBarItem.Template) {
			if (isSelected) {
				templateButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				templateButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.Adjust) {
			if (isSelected) {
				adjustButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				adjustButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.Background) {
			if (isSelected) {
				backgroundButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				backgroundButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.label) {
			if (isSelected) {
				labelButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				labelButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.Frame) {
			if (isSelected) {
				frameButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				frameButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.BMSticker) {
			if (isSelected) {
				stickerButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				stickerButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		} else if (item == BottomBarItem.Common) {
			if (isSelected) {
				commonButton.setBackgroundResource(R.drawable.img_bottom_item_select);
			} else {
				commonButton.setBackgroundResource(R.drawable.img_bottom_item_bg);
			}
		}
		
	}

	/**
	 * Button containers whose backgrounds mark selection; the matching icons below hold the
	 * selected state.
	 */
	private View templateButton;
	private View adjustButton;
	private View backgroundButton;
	private View labelButton;
	private View frameButton;
	private View stickerButton;
	private View commonButton;
	
	private ImageView backgroundIcon;
	private ImageView templateIcon;
	private ImageView adjustIcon;
	private ImageView frameIcon;
	private ImageView stickerIcon;
	private ImageView commonIcon;
	private ImageView labelIcon;
	
	/**
	 * Binds each layout container to its item, caches the icons and then sizes the button row. It
	 * runs from the constructor, so every field is set before any public method can be called.
	 */
	protected void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pc_collage_view_template_bottom_bar_pro, this, true);
		
		templateButton = findViewById(R.id.ly_template);
		templateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.Template);
				}
			}
		});
		
		adjustButton = findViewById(R.id.ly_adjust);
		adjustButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.Adjust);
				}
			}
		});
		
		backgroundButton = findViewById(R.id.ly_bg);
		backgroundButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.Background);
				}
			}
		});
		
		labelButton = findViewById(R.id.ly_label);
		labelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.label);
				}
			}
		});
		
		commonButton = findViewById(R.id.ly_common);
		commonButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.Common);
				}
			}
		});
		
		frameButton = findViewById(R.id.ly_frame);
		frameButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.Frame);
				}
			}
		});
		
		stickerButton = findViewById(R.id.ly_sticker);
		stickerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTemplateBottomBarItemClick(BottomBarItem.BMSticker);
				}
			}
		});
		
		templateIcon = (ImageView) findViewById(R.id.img_template);
		backgroundIcon = (ImageView) findViewById(R.id.img_bg);
		adjustIcon = (ImageView) findViewById(R.id.img_adjust);
		frameIcon = (ImageView) findViewById(R.id.img_frame);
		stickerIcon = (ImageView) findViewById(R.id.img_sticker);
		commonIcon = (ImageView) findViewById(R.id.img_common);
		labelIcon = (ImageView) findViewById(R.id.img_label);
		
		// The minimum width is 10 slots, each the screen's dp width divided by 5.5. For a 360 dp
		// screen, 360 / 5.5 truncates to 65, and 65 times 10 gives 650. Since 360 is not above
		// 650, the row gets 650 dp converted to pixels, wider than the screen.
		LinearLayout bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_fl); 
		int width = DisplayUtils.getScreenWidthDp(getContext());
		int mininumWidth = (int) (width / 5.5F) * ( BottomBarItem.values().length - 1);
		if (width > mininumWidth) {
			bottomButtonLayout.setMinimumWidth(DisplayUtils.getScreenWidthPx(getContext()));
			int pading = DisplayUtils.getScreenWidthDp(getContext()) / 7;
		} else {
			bottomButtonLayout.setMinimumWidth(DisplayUtils.dip2px(getContext(), mininumWidth));
		}
	}
	
	/**
	 * Sets the container's height to 79 dp, converted to pixels, by writing into its existing
	 * layout params.
	 */
	public void updateContainerHeight() {
		View container = findViewById(R.id.bottom_container);
		container.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 79.0F); 
	}
	
	/**
	 * Works like the sizing in initViews but with a fixed 56 dp per item. If the screen's dp width
	 * is above 56 times itemCount, the row is the screen width in pixels; otherwise it is that
	 * product converted. For 9 items that is 504 dp, so a 360 dp screen gets 504 dp.
	 */
	private void updateButtonWidth(int itemCount) {
		LinearLayout bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_fl); 
		int width = DisplayUtils.getScreenWidthDp(getContext());
		int mininumWidth = 56 * itemCount;
		if (width > mininumWidth) {
			bottomButtonLayout.setMinimumWidth(DisplayUtils.getScreenWidthPx(getContext()));
		} else {
			bottomButtonLayout.setMinimumWidth(DisplayUtils.dip2px(getContext(), mininumWidth));
		}
	}

	/**
	 * Each listed item lowers the counted buttons by one from the base of 10, so hiding only Frame
	 * sizes the row for 9, and an empty list sizes it for all 10. Only Frame is taken out of the
	 * layout; other listed items change the width alone and their buttons stay in the row.
	 */
	public void setUnShowItems(List<BottomBarItem> items) { 
		updateButtonWidth( BottomBarItem.values().length - items.size() - 1);
		for(int index = 0; index < items.size(); index++) { 
			if (items.get(index) == BottomBarItem.Frame) {
				LinearLayout bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_fl);
				// frameButton still points to the removed container, so clearSelection and
				// setItemSelected keep working on the detached view.
				bottomButtonLayout.removeView(findViewById(R.id.ly_frame));
			}
		}
	}
}
