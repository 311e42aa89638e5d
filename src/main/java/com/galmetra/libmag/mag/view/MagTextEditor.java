/*
 * Edits a MagTextLayout's text in an EditText that this view holds. setEditView takes the length
 * limit and the typeface from the layout, so it should be called before setMagText. setMagText
 * loads the text with that typeface, focuses the field and asks for the soft keyboard.
 */
package com.galmetra.libmag.mag.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Wraps an EditText, built here, for changing a MagTextLayout's text.
 */
public class MagTextEditor extends FrameLayout {

	/**
	 * Holds only the value last passed to setMagText; typing into the field does not change it.
	 */
	private String magText;

	private OnMagTextListener listener;

	protected MagTextEditor(Context context){
		super(context);
		editText = new EditText(context);
		addView(editText);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	private MagTextLayout editView;
	InputMethodManager inputMethodManager;

	private Typeface typeface;
	private EditText editText;

	public static interface OnMagTextListener {

	}

	public void setOnMagTextListener(OnMagTextListener listener) {
		this.listener = listener;
	}

	public void hideKeyboard() {
		if (inputMethodManager != null && inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public void setEditView(MagTextLayout editView) {
		this.editView = editView;
		// The layout must already hold a piece, because the limit comes from the piece's max
		// count.
		setMaxLengh(this.editView.getTextMagLengh());
		typeface = editView.getmTypeface();
	}

	public void setMaxLengh(int lengh) {
		// Replaces any filters already on the field; input beyond the limit is refused.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(lengh) });
	}

	public void setMagText(String magText) {
		this.magText = magText;
		editText.setText(this.magText);
		editText.setTypeface(typeface);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// Hides any keyboard already showing, then requests it again for the newly focused field.
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		inputMethodManager.showSoftInput(editText, 0);
		invalidate();
	}

	public String getMagText() {
		return magText;
	}

	
}
