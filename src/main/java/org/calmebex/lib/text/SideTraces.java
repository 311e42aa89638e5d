/*
 * Paints a ShadowTextRenderer's text one character at a time, each at the position the renderer's
 * layout gave it, instead of running the whole string from a single drawText origin.
 */
package org.calmebex.lib.text;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the renderer's characters where its layout put them: first the outline with the stroke
 * paint, then the fill with the text paint.
 */
public class SideTraces {

	private final ShadowTextRenderer renderer;

	public SideTraces(ShadowTextRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * The laid-out bounds have the text's top-left ink at (0,0); gapX and gapY move it. Each
	 * character's own bounds give its offset from the pen position, so the pen goes to the laid-out
	 * left less that offset and the baseline to the laid-out top less the character's top.
	 */
	public void draw(Canvas canvas, int gapX, int gapY) {
		Rect[] bounds = renderer.getCharBounds();
		Rect[] raw = renderer.getRawCharBounds();
		if (bounds == null || raw == null) {
			return;
		}
		String text = renderer.getText();
		// In multi-line layout the line breaks get no bounds of their own.
		if (bounds.length != text.length()) {
			text = text.replace("\n", "");
		}
		// Using the shortest of the three lengths keeps the loop in range when the arrays and the
		// text still disagree.
		int count = Math.min(Math.min(bounds.length, raw.length), text.length());
		for (int i = 0; i < count; ++i) {
			String ch = String.valueOf(text.charAt(i));
			// For example, laid-out left 30, raw left 2 and gapX 5 put the pen at 33; laid-out top
			// 0 and raw top -28 put the baseline at 28 plus gapY.
			float x = gapX + bounds[i].left - raw[i].left;
			float y = gapY + bounds[i].top - raw[i].top;
			// The outline is drawn first so the fill covers its inner half.
			canvas.drawText(ch, x, y, renderer.getStrokePaint());
			canvas.drawText(ch, x, y, renderer.getPaint());
		}
	}
}
