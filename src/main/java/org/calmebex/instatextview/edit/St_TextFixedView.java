/*
 * Holds a text renderer and draws it centred in the view, and keeps it in step with an edit field.
 * setInput must come before edit: edit fills the field, and each change to the field comes back
 * through the watcher to setText. The font, colour, fill and border setters act on the renderer
 * that edit installed, so they need it set first.
 */
package org.calmebex.instatextview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.text.BorderPainter;
import org.calmebex.lib.text.ShadowTextRenderer;
import org.calmebex.lib.text.border.BorderColor;

/**
 * Preview of the text being edited: draws its renderer in the middle of the view, and passes the
 * font, colour and background picked in the lists on to the renderer.
 */
public class St_TextFixedView extends View {

	/**
	 * Null until edit is called; only setText and onDraw check for that.
	 */
	private ShadowTextRenderer textDrawer;
	private EditText input;

	public St_TextFixedView(Context context) {
		super(context);
	}

	public St_TextFixedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShadowTextRenderer getTextDrawer() {
		return textDrawer;
	}

	/** The field the text is typed in; what is typed there shows here at once. */
	public void setInput(EditText input) {
		this.input = input;
		input.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Every change reaches the renderer, including the change edit itself makes.
				setText(s.toString());
			}
		});
	}

	/** Shows the renderer and puts its text in the input, the cursor at its end. */
	public void edit(ShadowTextRenderer renderer) {
		// The renderer is set before the field is filled, so the text echoed back by the watcher
		// goes to the new renderer and not the old one.
		this.textDrawer = renderer;
		invalidate();
		input.setText(renderer.getText());
		// Puts the cursor after the last character, so typing carries on at the end.
		input.setSelection(input.length());
	}

	public void setText(String text) {
		if (textDrawer != null) {
			textDrawer.setText(text);
			invalidate();
		}
	}

	public void setTextTypeface(Typeface typeface) {
		// Needs a renderer from edit first; unlike setText it has no null check.
		textDrawer.setTypeface(typeface);
		invalidate();
	}

	/** A plain colour replaces a colour picked as a bitmap fill. */
	public void setTextColor(int color) {
		textDrawer.setShaderBitmap(null);
		textDrawer.setColor(color);
		invalidate();
	}

	public void setShaderBitmap(Bitmap bitmap) {
		textDrawer.setShaderBitmap(bitmap);
		invalidate();
	}

	public void clearTextBorder() {
		// Neither border method calls invalidate, so the change shows at the next redraw.
		textDrawer.resetBorder();
	}

	public void setTextBorder(BorderColor color, BorderPainter.BorderWidth width, BorderPainter.BorderDash dash,
			BorderPainter.BorderCorner corner, BorderPainter.BorderShape shape) {
		textDrawer.setBorderStyle(color, width, dash, corner, shape);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (textDrawer != null) {
			// Centres the drawn text: in a 600px view, text 200px wide starts at x = 200.
			BMShowTextStickerView.drawText(canvas, textDrawer, (getWidth() - textDrawer.getDrawnWidth()) / 2f,
					(getHeight() - textDrawer.getDrawnHeight()) / 2f);
		}
	}
}
