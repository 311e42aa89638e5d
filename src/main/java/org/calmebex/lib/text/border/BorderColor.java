/*
 * Holds the drawable and padding of one text background; BorderPainter reads the padding to size
 * the frame and then calls draw with the grown, offset rect.
 */
package org.calmebex.lib.text.border;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.calmebex.lib.text.ShadowTextRenderer;

/**
 * A text's background fill: a drawable stretched over the text's bounds grown by the padding
 * rect (negative left and top reach past the text's top-left).
 */
public class BorderColor {

	private final Drawable drawable;

	private final Rect padding;

	/** The renderer is the text the fill belongs to; its bounds reach the fill through BorderPainter. */
	public BorderColor(ShadowTextRenderer renderer, Drawable drawable, Rect padding) {
		// The renderer argument is not kept.
		this.drawable = drawable;
		this.padding = padding;
	}

	public Rect getPadding() {
		return padding;
	}

	public void draw(Canvas canvas, Rect bounds) {
		// The bounds are set again on every draw, so the last caller's rect always applies.
		drawable.setBounds(bounds);
		drawable.draw(canvas);
	}
}
