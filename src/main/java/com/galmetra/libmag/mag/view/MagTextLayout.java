/*
 * Shows one text piece as a child TextContentView, with a MagBorderView marking the same area.
 * setmTextPuzzlePiece copies the piece's text, size, color, font, alignment and shadow into the
 * text view. After that call, the text accessors read and write through the piece, so they need a
 * piece to be set first. setTextRect places both views and briefly shows the border.
 */
package com.galmetra.libmag.mag.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.galmetra.libmag.mag.material.font.FontLoader;
import com.galmetra.libmag.mag.model.TextPuzzlePiece;
import org.calmebex.lib.DateFormatter;

import java.util.Locale;

public class MagTextLayout extends FrameLayout {

	Context context;
	MagBorderView borderView;
	TextContentView textView;

	TextPuzzlePiece piece = null;

	/**
	 * Set only when a cached custom font loads or when setmTypeFace is called; the default-font
	 * and download branches keep the previous value.
	 */
	private Typeface typeface = Typeface.DEFAULT;

	Rect textRect;

	public MagTextLayout(Context context) {
		super(context);
		this.context = context;
		borderView = new MagBorderView(this.context);
		textView = new TextContentView(context);
		addView(textView);
	}

	/**
	 * render to an bitmap.
	 */
	public Bitmap renderBitmap(float zoom) {
		return textView.toBitmap(zoom);
	}

	/**
	 * Applies the text, font, alignment and shadow settings of the piece to the text view.
	 */
	public void setmTextPuzzlePiece(TextPuzzlePiece piece) {
		this.piece = piece;
		// Size is the font size times the line spacing, so 20 and 1.5 give 30.
		textView.setTextSize(this.piece.getFontSize()*this.piece.getLineSpacing());
		textView.setTextColor(this.piece.getColor());
		String language = this.piece.getLanguage();
		String format = this.piece.getFormat();
		// en_US, cn_CN and cn_TW map to fixed locales, and any other code keeps the device
		// default; the locale is used only for date text. getLanguage and getFont must not return
		// null here.
		Locale locale = Locale.getDefault();
		if (language.equals("en_US")) {
			locale = Locale.US;
		} else if (language.equals("cn_CN")) {
			locale = Locale.CHINA;
		} else if (language.equals("cn_TW")) {
			locale = Locale.CHINESE;
		}
		// Set before the text, so that setTextString truncates with this piece's limit rather than
		// the old one.
		textView.setTextMaxLength(this.piece.getMaxCount());
		String text = this.piece.getText();
		// Type 1 replaces the piece's text with the current time in the piece's format; type 2
		// leaves the view's text as it was; any other type shows the stored text.
		if (this.piece.getType() == 1) {
			String date = DateFormatter.formatCurrentTime(format, locale);
			this.piece.setText(date);
			textView.setTextString(date);
		} else if (this.piece.getType() == 2) {
		} else {
			textView.setTextString(text);
		}
		String type = this.piece.getFont();
		if (type.equals("default")) {
			textView.setTypeface(Typeface.DEFAULT);
		} else {
			String suffix = this.piece.getFontSuffix();
			String path = piece.getFontLocation();
			if (FontLoader.isFontCached(context, type + suffix, path)) {
				Typeface typeface = FontLoader.createTypeface(context, type
						+ suffix, path);
				textView.setTypeface(typeface);
				setmTypeFace(typeface);
			} else {
				// When the font is not yet cached, a download starts and the default typeface is
				// shown in the meantime.
				FontLoader loader = new FontLoader();
				loader.downloadFont(context, type, null);
				textView.setTypeface(Typeface.DEFAULT);
			}
		}
		
		textView.setStrokeWidth(this.piece.getCaseType());
		textView.setmAlign(this.piece.getAlign());
		textView.setIsShadow(this.piece.isShadow());
		textView.setShadowRadius(this.piece.getShadowRadius());
		textView.setShadowOffset(this.piece.getShadowOffsetX(),
				this.piece.getShadowOffsetY());
		textView.setShadowColor(this.piece.getShadowColor());
	}

	public void setmTypeFace(Typeface face) {
		this.typeface = face;
		textView.setTypeface(typeface);
	}

	public Typeface getmTypeface() {
		return typeface;
	}

	public void setTextString(String string) {
		piece.setText(string);
		textView.setTextString(string);
	}

	public String getTextString() {
		return piece.getText();
	}

	public int getTextMagLengh() {
		return piece.getMaxCount();
	}

	public void setTextRect(Rect rect) {
		textRect = rect;
		textView.setViewRect(rect);
		borderView.setViewRect(rect);
		// The border fades from half to zero opacity over one second, starting after 200 ms.
		ObjectAnimator alpha = ObjectAnimator.ofFloat(borderView, "alpha", 0.5f, 0f);
		alpha.setDuration(1000);
		alpha.setRepeatCount(0);
		alpha.setStartDelay(200);
		alpha.setInterpolator(new AccelerateDecelerateInterpolator());
		alpha.start();
	}
}
