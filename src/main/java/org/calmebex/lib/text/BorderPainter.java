/*
 * Works out and paints the frame behind the text of a ShadowTextRenderer. setStyle keeps the
 * BorderColor; updateBounds copies the renderer's text bounds and adds that colour's padding; draw
 * paints the colour over those bounds moved by the gap. updateBounds must run again after the text
 * or the style changes, or the frame keeps its old size. With no colour the bounds are the bare
 * text bounds and draw paints nothing.
 */
package org.calmebex.lib.text;

import android.graphics.Canvas;
import android.graphics.Rect;

import org.calmebex.lib.text.border.BorderColor;

/**
 * The frame behind a text: its bounds follow the text's bounds, grown by the border's padding
 * when a border is set.
 */
public class BorderPainter {

	/** Style parts a border may be given besides its colour; callers pass null for the plain frame. */
	public interface BorderWidth {
	}

	public interface BorderDash {
	}

	public interface BorderCorner {
	}

	public interface BorderShape {
	}

	/** Marker for who watches the border; nothing is reported to it. */
	public interface BorderListener {
	}

	private final ShadowTextRenderer renderer;

	private BorderColor color;

	/**
	 * A single Rect is reused, and getBounds returns this same object, so callers see every later
	 * update.
	 */
	private final Rect bounds = new Rect();

	private int width;

	public BorderPainter(ShadowTextRenderer renderer) {
		this.renderer = renderer;
	}

	public void setStyle(BorderColor color, BorderWidth width, BorderDash dash, BorderCorner corner,
			BorderShape shape) {
		this.color = color;
	}

	public void setListener(BorderListener listener) {
	}

	/** Text bounds, grown by the border's padding (its rect's left and top are negative). */
	public void updateBounds() {
		bounds.set(renderer.getTextBounds());
		if (color != null) {
			Rect padding = color.getPadding();
			// For example, text bounds (0,0,100,40) with padding (-10,-5,10,5) give
			// (-10,-5,110,45).
			bounds.left += padding.left;
			bounds.top += padding.top;
			bounds.right += padding.right;
			bounds.bottom += padding.bottom;
		}
	}

	public Rect getBounds() {
		return bounds;
	}

	public void draw(Canvas canvas, int gapX, int gapY) {
		if (color != null) {
			// Offsetting a copy leaves the stored bounds at the text's own origin for the next
			// draw.
			Rect rect = new Rect(bounds);
			rect.offset(gapX, gapY);
			color.draw(canvas, rect);
		}
	}

	public void reset() {
		color = null;
		// Recomputing after the colour is dropped shrinks the bounds back to the bare text.
		updateBounds();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
