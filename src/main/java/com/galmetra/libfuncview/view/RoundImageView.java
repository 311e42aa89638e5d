/*
 * Clips an ImageView's drawing to a rectangle with rounded corners whose radius comes from a
 * dimension resource. onLayout records the current size, and onDraw builds the outline from that
 * size before letting ImageView draw inside it.
 */
package com.galmetra.libfuncview.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import photoeditor.photocollage.collageframepro.libfuncview.R;

public class RoundImageView extends ImageView {
	float viewWidth, viewHeight;
	float cornerRadius;

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so on
		// those devices this view draws in software.
		if (Build.VERSION.SDK_INT < 18) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		Resources res = context.getResources();
		cornerRadius = res.getDimension(R.dimen.libui_imgview_corner);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		viewWidth = getWidth();
		viewHeight = getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Before the first layout both sizes are 0, so no clip is applied. Each corner is a
		// quadratic curve whose control point is the rectangle corner: for a 200x100 view with
		// radius 10, the top edge runs from x=10 to x=190 and then curves to (200,10).
		if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
			Path path = new Path();
			path.moveTo(cornerRadius, 0);
			path.lineTo(viewWidth - cornerRadius, 0);
			path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
			path.lineTo(viewWidth, viewHeight - cornerRadius);
			path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius,
					viewHeight);
			path.lineTo(cornerRadius, viewHeight);
			path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
			path.lineTo(0, cornerRadius);
			path.quadTo(0, 0, cornerRadius, 0);

			canvas.clipPath(path);
		}

		// Any exception from the ImageView drawing is discarded, so onDraw returns normally.
		try {
			super.onDraw(canvas);
		} catch (Exception ignored) {
		}
	}
}
