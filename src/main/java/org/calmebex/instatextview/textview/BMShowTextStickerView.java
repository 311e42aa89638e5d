/*
 * Keeps a list of text stickers, each a renderer plus a top-left position. It draws them in list
 * order, so later ones cover earlier ones. Touches are hit-tested from the top sticker down. A
 * press that moves past the touch slop drags the sticker, and one released without dragging asks
 * the owning StInstaTextView3 to edit that renderer. Texts come in through addText and leave
 * through removeText, both called by the owner when its editor closes.
 */
package org.calmebex.instatextview.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.calmebex.lib.sticker.draw.StickerDrawable;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
import org.calmebex.lib.text.ShadowTextRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer that shows the finished texts as stickers over the picture. A sticker can be dragged;
 * a tap on it opens it in the text editor again.
 */
public class BMShowTextStickerView extends View {

	/**
	 * A sticker's hit box is its top-left corner plus the renderer's drawn size, read at each
	 * test, so it follows size changes to the renderer.
	 */
	private static class TextSticker {
		final ShadowTextRenderer renderer;
		float left;
		float top;

		TextSticker(ShadowTextRenderer renderer) {
			this.renderer = renderer;
		}

		boolean contains(float x, float y) {
			// Half-open bounds: a point on the right or bottom edge misses, so two abutting
			// stickers never both match.
			return x >= left && x < left + renderer.getDrawnWidth() && y >= top && y < top + renderer.getDrawnHeight();
		}
	}

	private final List<TextSticker> stickers = new ArrayList<>();
	private StInstaTextView3 instaTextView;
	private TextSticker touched;
	private float downX;
	private float downY;
	private boolean dragged;
	/** The editor's sticker layer, which the label views put their picture stickers on. */
	protected StStickerCanvasView stickerCanvasView;
	/** The picture sticker selected on the sticker layer, if any. */
	protected StickerDrawable selectedSticker;

	public BMShowTextStickerView(Context context) {
		super(context);
	}

	public BMShowTextStickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws a text with its top-left corner at (left, top): a label's background fills its fixed
	 * size and the text is centred in the background's text box; a plain text is centred in its
	 * bounding box, which leaves room for its frame.
	 */
	public static void drawText(Canvas canvas, ShadowTextRenderer renderer, float left, float top) {
		Rect text = renderer.getTextBounds();
		int gapX;
		int gapY;
		if (renderer.hasBackground()) {
			// Example: background width 200, paddings 20 and 20, and text 100 wide give 20 + (200
			// - 40 - 100) / 2 = 50. Integer division drops an odd pixel.
			gapX = renderer.paddingLeft
					+ (renderer.backgroundWidth - renderer.paddingLeft - renderer.paddingRight - text.width()) / 2;
			gapY = renderer.paddingTop
					+ (renderer.backgroundHeight - renderer.paddingTop - renderer.paddingBottom - text.height()) / 2;
		} else {
			gapX = (renderer.getDrawnWidth() - text.width()) / 2;
			gapY = (renderer.getDrawnHeight() - text.height()) / 2;
		}
		// save and restore undo the translate, so the next sticker is placed from the canvas's own
		// origin.
		canvas.save();
		canvas.translate(left, top);
		renderer.draw(canvas, gapX, gapY);
		canvas.restore();
	}

	/** Frees what the layer holds: its texts. */
	public void releaseResources() {
		stickers.clear();
		invalidate();
	}

	public void setStickerCanvasView(StStickerCanvasView stickerCanvasView) {
		this.stickerCanvasView = stickerCanvasView;
	}

	public void setInstaTextView(StInstaTextView3 instaTextView) {
		this.instaTextView = instaTextView;
	}

	/** Adds the text as a sticker in the middle of the layer. */
	public void addText(ShadowTextRenderer renderer) {
		TextSticker sticker = new TextSticker(renderer);
		// Example: a 1080-wide layer and a 400-wide text give left = 340.
		sticker.left = (getWidth() - renderer.getDrawnWidth()) / 2f;
		sticker.top = (getHeight() - renderer.getDrawnHeight()) / 2f;
		stickers.add(sticker);
		invalidate();
	}

	public void removeText(ShadowTextRenderer renderer) {
		// Goes backwards so that removing an entry doesn't shift the ones still to check. Every
		// entry holding this very renderer goes, matched by identity.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).renderer == renderer) {
				stickers.remove(i);
			}
		}
		invalidate();
	}

	public int getStickerCount() {
		return stickers.size();
	}

	public void setSurfaceVisibility(int visibility) {
		setVisibility(visibility);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (TextSticker sticker : stickers) {
			drawText(canvas, sticker.renderer, sticker.left, sticker.top);
		}
	}

	/** Touches that miss every sticker pass on to the views underneath. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Returning false when no sticker is hit lets the rest of this gesture go to the
				// views underneath.
				touched = null;
				// the last sticker is drawn on top, so it is hit first
				for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
					if (stickers.get(i).contains(x, y)) {
						touched = stickers.get(i);
					}
				}
				downX = x;
				downY = y;
				dragged = false;
				return touched != null;
			case MotionEvent.ACTION_MOVE:
				if (touched == null) {
					return false;
				}
				int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				// Once the slop is passed, dragged stays true, so every later move follows the
				// finger. downX and downY are reset to the last point so the next delta counts
				// only the new movement.
				if (dragged || Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
					touched.left += x - downX;
					touched.top += y - downY;
					downX = x;
					downY = y;
					dragged = true;
					invalidate();
				}
				return true;
			case MotionEvent.ACTION_UP:
				// A release without any drag counts as a tap and reopens this sticker in the
				// editor, rather than adding a new text.
				if (touched != null && !dragged && instaTextView != null) {
					instaTextView.editText(touched.renderer);
				}
				touched = null;
				return true;
			default:
				return touched != null;
		}
	}
}
