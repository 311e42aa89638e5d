/*
 * Draws one line of text inside viewRect, centered vertically and placed left, center or right,
 * with an optional shadow and a stroke width. onDraw uses zoom 1. toBitmap draws the same text
 * into a new bitmap, with every size, offset and rect coordinate multiplied by zoom. Most setters
 * redraw at once, but alignment and max length wait for the next draw.
 */
package com.galmetra.libmag.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TextContentView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Rect viewRect = new Rect();

	private String textString = "";;

	private int textColor = Color.WHITE;

	private float textSize = 15;

	int strokeWidth = 0;

	Align align = Align.CENTER;

	/**
	 * Starts at 0, so setTextString keeps no characters until a limit is set.
	 */
	int textMaxLength = 0;

	boolean isShadow = false;

	int shadowColor = Color.WHITE;
	float shadowDx = 0;
	float shadowDy = 0;
	float shadowRadius = 1;

	Typeface typeface = Typeface.DEFAULT;

	public TextContentView(Context context) {
		super(context);
	}

	public TextContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setViewRect(Rect viewRect) {
		this.viewRect = viewRect;
		invalidate();
	}

	public void setTextString(String string) {
		textString = string;
		// Longer text is cut: with a limit of 5, "Hello world" becomes "Hello". The limit in force
		// at call time applies, and a later setTextMaxLength does not shorten the stored text.
		if (textString.length() > textMaxLength) {
			textString = textString.substring(0, textMaxLength);
		}
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setTextSize(float size) {
		textSize = size;
		invalidate();
	}

	public void setStrokeWidth(int width) {
		strokeWidth = width;
		invalidate();
	}

	public void setmAlign(Align align) {
		this.align = align;
	}

	public void setTextMaxLength(int length) {
		textMaxLength = length;
	}

	public void setIsShadow(boolean isShadow) {
		this.isShadow = isShadow;
		invalidate();
	}

	public void setShadowColor(int color) {
		this.shadowColor = color;
		invalidate();
	}

	public void setShadowOffset(float dx, float dy) {
		this.shadowDx = dx;
		this.shadowDy = dy;
		invalidate();
	}

	public void setShadowRadius(float radius) {
		this.shadowRadius = radius;
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawText(canvas, 1.0f);
		super.onDraw(canvas);
	}

	protected void drawText(Canvas canvas, float zoom) {
		// Reset drops the shadow layer and alignment from the previous draw, so turning the shadow
		// off takes effect.
		paint.reset();
		paint.setTypeface(typeface);
		paint.setStrokeWidth(strokeWidth);
		paint.setTextSize(textSize * zoom);
		paint.setColor(Color.TRANSPARENT);
		Rect rect = new Rect();
		// Adding 0.5 before the int cast rounds the value; left 7 at zoom 1.5 gives 10.5 + 0.5 =
		// 11.
		rect.left = (int) (viewRect.left * zoom + 0.5f);
		rect.top = (int) (viewRect.top * zoom + 0.5f);
		rect.right = (int) (viewRect.right * zoom + 0.5f);
		rect.bottom = (int) (viewRect.bottom * zoom + 0.5f);
		canvas.drawRect(rect, paint);
		paint.setAntiAlias(true);
		paint.setColor(textColor);
		if (isShadow) {
			paint.setShadowLayer(shadowRadius * zoom, shadowDx * zoom, shadowDy
					* zoom, shadowColor);
		}
		FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		
		// Centers the font's top-to-bottom box in the rect, where metrics top is negative. With
		// rect top 0 and bottom 100, and metrics top -40 and bottom 10: (100 - 10 - 40) / 2 = 25,
		// plus 40 gives a baseline of 65, so the glyphs span 25 to 75.
		int baseline = rect.top
				+ (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top)
				/ 2 - fontMetrics.top;
		if (align == Align.CENTER) {
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(textString, rect.centerX(), baseline, paint);
		} else if (align == Align.LEFT) {
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(textString, rect.left, baseline, paint);
		} else {
			// Reached for any alignment other than CENTER or LEFT, including RIGHT; the text is
			// then anchored at the rect's right edge.
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(textString, rect.right, baseline, paint);
		}
	}

	public Bitmap toBitmap(float zoom) {
		// Sized to the zoomed rect, rounded; a 200 by 80 rect at zoom 2 gives a 400 by 160 bitmap.
		// A new ARGB_8888 bitmap starts fully transparent.
		Bitmap bitmap = Bitmap.createBitmap(
				(int) (viewRect.width() * zoom + 0.5f),
				(int) (viewRect.height() * zoom + 0.5f), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable background = getBackground();
		if (background != null) {
			background.draw(canvas);
		} else {
			canvas.drawColor(Color.TRANSPARENT);
		}

		drawText(canvas, zoom);
		return bitmap;
	}
}
