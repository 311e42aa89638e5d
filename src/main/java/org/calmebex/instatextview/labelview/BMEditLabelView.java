/*
 * A full-screen overlay for typing a label's text. showEditLabel loads a renderer into the fixed
 * label view, which is tied to the input field. The Done and Back buttons both hide the overlay
 * and hand control back to the owning BMInstaTextView; Done first puts the label on that view's
 * text layer.
 */
package org.calmebex.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.edit.St_TextFixedView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.text.ShadowTextRenderer;

/**
 * Editor of a picked label's text: shows the label with the typed text on it; Done puts the label
 * on the text layer, Back drops it.
 */
public class BMEditLabelView extends FrameLayout {

	private St_TextFixedView labelView;
	private EditText editText;
	private BMInstaTextView instaTextView;

	public BMEditLabelView(Context context) {
		super(context);
		init();
	}

	public BMEditLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.st_edit_label_view, this, true);
		labelView = (St_TextFixedView) findViewById(R.id.st_label_fixed_view);
		editText = (EditText) findViewById(R.id.st_label_edit_input);
		labelView.setInput(editText);
		findViewById(R.id.st_label_btn_done).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				close(true);
			}
		});
		findViewById(R.id.st_label_btn_back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				close(false);
			}
		});
	}

	public void setInstaTextView(BMInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}

	/**
	 * Loads the renderer before the overlay appears, and focuses the field so typing can start at
	 * once.
	 */
	public void showEditLabel(ShadowTextRenderer renderer) {
		labelView.edit(renderer);
		setVisibility(VISIBLE);
		editText.requestFocus();
	}

	/**
	 * Hides itself first, so without setInstaTextView nothing more happens and Done drops the
	 * label. With an owner, both paths close the label list and editor and show the text layer
	 * again. Only Done, with a renderer in the label view, adds the label.
	 */
	private void close(boolean add) {
		setVisibility(GONE);
		if (instaTextView != null) {
			if (add && labelView.getTextDrawer() != null) {
				instaTextView.getShowTextView().addText(labelView.getTextDrawer());
			}
			instaTextView.onLabelListClosed();
			instaTextView.showTextStickers();
		}
	}

	/** Touches stop here, so the views underneath get none while the label is edited. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}
}
