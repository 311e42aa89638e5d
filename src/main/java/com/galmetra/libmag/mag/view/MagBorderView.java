/*
 * Draws the rectangle given to setViewRect as a semi-transparent filled area with a dashed yellow
 * outline 3 pixels wide. setViewRect must be called before the first draw, because onDraw reads
 * viewRect without a null check.
 */
package com.galmetra.libmag.mag.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public class MagBorderView extends View {

	Rect viewRect = null;

	private int borderColor = Color.YELLOW;

	private int fillColor = Color.parseColor("#88ffaa22");

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MagBorderView(Context context) {
		super(context);
	}

	public void setViewRect(Rect rect) {
		viewRect = rect;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(fillColor);
		paint.setStyle(Paint.Style.FILL);
		// Clears the dash effect left over from the previous draw so that the fill is solid.
		paint.setPathEffect(null);
		canvas.drawRect(viewRect, paint);
		paint.setColor(borderColor);
		// Dashes are 5 on and 5 off, starting 2 units into the pattern.
		DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5, },
				2);
		paint.setPathEffect(effects);
		// The style stays STROKE on the shared paint until the fill above resets it on the
		// next redraw.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		Path path = new Path();
		path.moveTo(viewRect.left, viewRect.top);
		path.lineTo(viewRect.right, viewRect.top);
		path.lineTo(viewRect.right, viewRect.bottom);
		path.lineTo(viewRect.left, viewRect.bottom);
		// Ending at the start corner closes the outline, so all four sides are stroked.
		path.lineTo(viewRect.left, viewRect.top);
		canvas.drawPath(path, paint);
	}
}
