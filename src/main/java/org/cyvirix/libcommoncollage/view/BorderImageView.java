/*
 * An image view that can draw a rectangular outline of fixed color and width over its image. The
 * outline is turned on with setShowBorder(true) and is drawn after the image, so it sits on top.
 */
package org.cyvirix.libcommoncollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {

	int borderColor = Color.GRAY;
	float borderWidth = 2.0f;

	Paint p = new Paint();
	RectF mBorderRect = new RectF();

	boolean showBorder = false;

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does not invalidate, so the change shows on the next redraw.
	 */
	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);

			if (this.showBorder) {
				mBorderRect.left = 0;
				mBorderRect.top = 0;
				// The right and bottom edges are pulled in by the stroke width. For a 100 by 80
				// view with width 2, the rectangle runs from 0,0 to 98,78.
				mBorderRect.right = getWidth() - borderWidth;
				mBorderRect.bottom = getHeight() - borderWidth;

				p.setColor(borderColor);
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(borderWidth);
				canvas.drawRect(mBorderRect, p);
			}
		} catch (Exception e) {
		} catch (Throwable e) {
		}
	}
}
