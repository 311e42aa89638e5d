/*
 * Shows a one-time tip panel, inflated from a layout, with a message and an optional image taken
 * from XML attributes. Whether it appears is decided once in init by reading a stored preference
 * value keyed by the message. The done button stores a value under that key and hides the view, so
 * later instances built with the same message start hidden. While shown, the view takes focus so
 * that the back key can hide it.
 */
package com.galmetra.libfuncview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class TipsView extends FrameLayout {
	private Context context;
	private String message;

	public TipsView(Context context) {
		super(context);
		init(context, null);
	}

	public TipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TipsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.pc_view_tips_window_pro, this, true);

		// Without XML attributes only the layout is inflated, and the visibility is left
		// unchanged.
		if (attrs != null) {
			TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TipsView);
			message = styledAttrs.getString(R.styleable.TipsView_tips_message);
			String showedItem = PreferenceUtils.getString(this.context,"libui_tips_window_show_manager",message );
			// Any non-empty stored value, such as the one the done button writes, means the tip
			// was already dismissed.
			if (showedItem != null && !showedItem.equals("")){
				setVisibility(View.GONE);
			}else {
				setVisibility(View.VISIBLE);
				if (message != null) {
					TextView txt_message = (TextView) this.findViewById(R.id.text_message);
					txt_message.setText(message);
				}
				Drawable tipImgSrc = styledAttrs
						.getDrawable(R.styleable.TipsView_tips_drawable);
				if (tipImgSrc != null) {
					ImageView img_main = (ImageView) this.findViewById(R.id.img_main);
					// Width and height get the same value, so the image area is square, sized from
					// the screen width minus dip2px(60).
					int size = DisplayUtils.getScreenWidth(this.context) - DisplayUtils.dip2px(this.context, 60);
					img_main.getLayoutParams().height = size;
					img_main.getLayoutParams().width = size;
					img_main.setImageDrawable(tipImgSrc);
				}
				findViewById(R.id.txt_done).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setVisibility(View.GONE);
						PreferenceUtils.putString(TipsView.this.context,"libui_tips_window_show_manager",message,"tips_clicked");
					}
				});
				// Focus in touch mode lets the view receive key events such as back without a
				// prior tap.
				view.setFocusableInTouchMode(true);
				view.requestFocusFromTouch();
			}
			styledAttrs.recycle();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setVisibility(View.GONE);
		}

		// Returns true for every key code, so all key events reaching this view are consumed, not
		// only back.
		return true;
	}
}
