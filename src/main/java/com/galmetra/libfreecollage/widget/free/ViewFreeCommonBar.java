/*
 * Secondary toolbar of ten tappable items, each bound to a fixed index from 0 to 9 that is
 * reported to OnCommonItemClickListener. The first five items are each sized to a fifth of the
 * screen width. Six items have an icon that turns selected on tap, and five of those also have a
 * label that changes colour. A tap never clears another item's selected look, so the host calls
 * resetSelection to clear it.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewFreeCommonBar extends RelativeLayout {

	private View scrapbookItem;  //拼图模板
	private View blurItem;   //模糊背景
	private View stickerItem;  //贴片
	private View ratioItem;  //fit,fill,ratio
	private View frameItem;   //frame
	private View snapItem;
	private View tagItem;
	private View textItem;
	private View filterItem;
	private View backgroundItem;     //背景

	private View scrapbookIcon;
	private View blurIcon;
	private View stickerIcon;
	private View ratioIcon;
	private View frameIcon;
	private View borderIcon;

	private TextView scrapbookText;
	private TextView blurText;
	private TextView stickerText;
	private TextView ratioText;
	private TextView frameText;
	private TextView borderText;


	public interface OnCommonItemClickListener {
		void onItemClicked(int position);
	}

	/**
	 * Public, so it can be assigned directly as well as through the setter.
	 */
	public OnCommonItemClickListener listener;

	public ViewFreeCommonBar(Context context) {
		super(context);
		this.init(context);
	}

	public ViewFreeCommonBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public void setOnCommonClickedListener(
			OnCommonItemClickListener commonItemClickListener) {
		listener = commonItemClickListener;
	}

	private void init(Context context) {

		// Five equal slots across the screen: a 1080px-wide display gives 216px per item.
		int width = DisplayUtils.screenWidthPx(context) / 5;

		((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pc_view_free_common_pro, this, true);

		View layout = findViewById(R.id.item_layout);
		// The params object is changed in place rather than set again, so the new width takes
		// effect when the layout is next measured.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		scrapbookItem = findViewById(R.id.item_layout);
		scrapbookIcon = findViewById(R.id.iv_scrapbook);
		scrapbookText = (TextView)findViewById(R.id.tv_scrapbook);
		bindItem(scrapbookItem, scrapbookIcon, scrapbookText, 0);

		layout = findViewById(R.id.item_blur);
		params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		blurItem = findViewById(R.id.item_blur);
		blurIcon = findViewById(R.id.iv_blur);
		blurText = (TextView)findViewById(R.id.tv_blur);
		bindItem(blurItem, blurIcon, blurText, 1);

		layout = findViewById(R.id.item_sticker);
		params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		stickerItem = findViewById(R.id.item_sticker);
		stickerIcon = findViewById(R.id.iv_sticker);
		stickerText = (TextView)findViewById(R.id.tv_sticker);
		bindItem(stickerItem, stickerIcon, stickerText, 2);

		layout = findViewById(R.id.item_ratio);
		params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		ratioItem = findViewById(R.id.item_ratio);
		ratioIcon = findViewById(R.id.bt_item_ratio);
		ratioText = (TextView)findViewById(R.id.tv_ratio);
		// The ratio item passes a null label, so a tap marks only its icon selected, although
		// resetSelection still recolours ratioText.
		bindItem(ratioItem, ratioIcon, null, 3);

		layout = findViewById(R.id.item_frame);
		params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.width = width;
		frameItem = findViewById(R.id.item_frame);
		frameIcon = findViewById(R.id.iv_frame);
		frameText = (TextView)findViewById(R.id.tv_frame);
		bindItem(frameItem, frameIcon, frameText, 4);

		// Items 5 to 8 pass no icon or label, so a tap on them only reports the index.
		snapItem = findViewById(R.id.item_snap);
		bindItem(snapItem, null, null, 5);

		tagItem = findViewById(R.id.item_tag);
		bindItem(tagItem, null, null, 6);

		textItem = findViewById(R.id.item_text);
		bindItem(textItem, null, null, 7);

		filterItem = findViewById(R.id.item_filter);
		bindItem(filterItem, null, null, 8);

		// The background item, index 9, uses the views whose ids say border for its selected look.
		backgroundItem = findViewById(R.id.item_bg);
		borderIcon = findViewById(R.id.iv_border);
		borderText = (TextView)findViewById(R.id.tv_border);
		bindItem(backgroundItem, borderIcon, borderText, 9);
	}

	private void bindItem(View view, final View imageView, final TextView textView,
			final int index) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Until a listener is set, a tap does nothing, including the selected look.
				if (listener != null) {
					setItemSelected(imageView, textView, true);
					listener.onItemClicked(index);
				}
			}
		});
	}

	private void setItemSelected(View view, TextView textView, boolean b){
		if(view != null)
			view.setSelected(b);
		// Selected labels use the theme colour and unselected labels use the main colour.
		if (textView != null)
		 	textView.setTextColor(getResources().getColor(b? R.color.app_theme_color: R.color.app_main_color));

	}

	/**
	 * Clears the six icon and label pairs that have a selected look; nothing else in this class
	 * returns them to unselected.
	 */
	public void resetSelection() {
		setItemSelected(scrapbookIcon, scrapbookText, false);
		setItemSelected(borderIcon, borderText, false);
		setItemSelected(blurIcon, blurText, false);
		setItemSelected(stickerIcon, stickerText, false);
		setItemSelected(ratioIcon, ratioText, false);
		setItemSelected(frameIcon, frameText, false);
	}

}
